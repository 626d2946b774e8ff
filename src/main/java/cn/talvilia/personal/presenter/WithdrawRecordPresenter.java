/*
 * Loads withdrawal records for the view. refresh and fetch both go straight to request, which can
 * show a loading indicator, asks the model for WithdrawRecordData at the given URL and passes the
 * data to the callback. On failure it hides the indicator if it was shown, reports to the view and
 * handleError, and passes null to the callback.
 */
package cn.talvilia.personal.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.entities.WithdrawRecordData;
import cn.talvilia.luckypower.base.BasePresenter;
import cn.talvilia.personal.api.WithdrawRecordContract;
import cn.talvilia.personal.impl.WithdrawRecordModel;

import cn.talvilia.coremodel.data.source.RequestCallback;

/**
 * 提现记录
 */
public class WithdrawRecordPresenter extends BasePresenter<HttpApi.ApiListener> implements
        RequestCallback<WithdrawRecordData>, WithdrawRecordContract.Presenter {
    private WithdrawRecordContract.Model model = new WithdrawRecordModel();

    @Override
    public void refresh(String url, boolean isShowLoading, DataCallback<WithdrawRecordData>
            uiCallback) {
        // No difference from fetch; the url alone decides what is loaded.
        request(url, isShowLoading, uiCallback);
    }

    @Override
    public void fetch(String url, boolean isShowLoading, DataCallback<WithdrawRecordData>
            uiCallback) {
        request(url, isShowLoading, uiCallback);
    }

    @Override
    public void request(String url, boolean isShowLoading, DataCallback<WithdrawRecordData>
            uiCallback) {
        if (isViewAttached()) {
            if (isShowLoading) {
                view.showLoading();
            }
            model.requestWithdrawRecords(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(data -> {
                                if (isShowLoading) {
                                    view.hideLoading();
                                }
                                uiCallback.onResult(data);
                            },
                            e -> {
                                if (isShowLoading) {
                                    view.hideLoading();
                                }
                                view.showError(e);
                                handleError(e);
                                // null marks a failed load, so the callback must handle it; it is
                                // sent whether or not isShowLoading is set.
                                uiCallback.onResult(null);
                            });
        }
    }
}
