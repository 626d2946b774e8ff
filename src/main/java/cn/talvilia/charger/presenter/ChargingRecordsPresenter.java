/*
 * Fetches pages of charging records from a URL the caller supplies and passes each
 * ChargingRecordsData page to the callback. The presenter holds no field besides its repository,
 * so paging state such as the page URL stays with the caller.
 */
package cn.talvilia.charger.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.api.RecordsApi;
import cn.talvilia.charger.impl.RecordsRequestsImpl;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.coremodel.http.entities.ChargingRecordsData;
import cn.talvilia.luckypower.base.BasePresenter;

/**
 * Paged charging records. refresh and fetch only forward to loadData; the isRefresh
 * flag alone decides the loading indicator.
 */
public class ChargingRecordsPresenter extends BasePresenter<HttpApi.ApiListener> implements RecordsApi.RecordsCallbacks, RequestCallback<ChargingRecordsData> {
    private RecordsApi.RecordsRequests repository = new RecordsRequestsImpl();

    @Override
    public void refresh(String url, boolean isRefresh, DataCallback<ChargingRecordsData> callback) {
        loadData(url, isRefresh, callback);
    }

    @Override
    public void fetch(String url, boolean isRefresh, DataCallback<ChargingRecordsData> callback) {
        loadData(url, isRefresh, callback);
    }

    @Override
    public void loadData(String url, boolean isRefresh, DataCallback<ChargingRecordsData> callback) {
        // A detached view ends the call before any request is made, so there is no indicator and
        // no callback.
        if (!isViewAttached()) return;
        if (isRefresh)
            view.showLoading();
        repository.a(url)
                .compose(RxSchedulers.<ChargingRecordsData>observableIoToMain())
                .as(view.<ChargingRecordsData>bindLifecycle())
                .subscribe(result -> {
                    if (isRefresh) {
                        // The lambda reads the same isRefresh as the show call above, so
                        // loadData(url, false, cb) neither shows nor hides the indicator at any
                        // point.
                        view.hideLoading();
                    }
                    callback.onResult(result);
                }, error -> {
                    if (isRefresh) {
                        view.hideLoading();
                    }
                    // The error is shown regardless of isRefresh, and the callback is not invoked
                    // on failure.
                    view.showError(error);
                    handleError(error);
                });
    }
}
