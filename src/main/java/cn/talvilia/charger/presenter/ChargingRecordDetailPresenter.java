/*
 * Loads the details of one charging record from a URL the caller builds in full. The loading
 * indicator stays up for the length of the request, and the ChargingRecordDetailData goes to the
 * callback.
 */
package cn.talvilia.charger.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.api.RecordDetailApi;
import cn.talvilia.charger.impl.RecordDetailRequestsImpl;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.entities.ChargingRecordDetailData;
import cn.talvilia.luckypower.base.BasePresenter;

public class ChargingRecordDetailPresenter extends BasePresenter<HttpApi.ApiListener> implements RecordDetailApi.RecordDetailCallbacks {
    private RecordDetailApi.RecordDetailRequests repository = new RecordDetailRequestsImpl();

    @Override
    public void loadRecordDetail(String url, DataCallback<ChargingRecordDetailData> callback) {
        if (!isViewAttached()) return;
        view.showLoading();
        repository.a(url)
                .compose(RxSchedulers.<ChargingRecordDetailData>observableIoToMain())
                .as(view.<ChargingRecordDetailData>bindLifecycle())
                .subscribe(result -> {
                    view.hideLoading();
                    callback.onResult(result);
                }, error -> {
                    // The indicator is hidden before anything else on both paths. On failure the
                    // callback is skipped and the error goes to showError and handleError.
                    view.hideLoading();
                    view.showError(error);
                    handleError(error);
                });
    }
}
