/*
 * Loads lists of available charging bags from a URL the caller supplies. refresh and fetch both
 * forward unchanged to loadData, so any difference between them comes only from the url and
 * isRefresh values the caller passes in.
 */
package cn.talvilia.charger.presenter;

import cn.talvilia.charger.api.BagApi;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.impl.BagRequestsImpl;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.entities.AvailableChargingBagListData;
import cn.talvilia.luckypower.base.BasePresenter;

public class ChargingBagPresenter extends BasePresenter<HttpApi.ApiListener> implements BagApi.BagCallbacks, RequestCallback<AvailableChargingBagListData> {
    private BagApi.BagRequests repository = new BagRequestsImpl();

    @Override
    public void refresh(String url, boolean isRefresh, DataCallback<AvailableChargingBagListData> callback) {
        loadData(url, isRefresh, callback);
    }

    @Override
    public void fetch(String url, boolean isRefresh, DataCallback<AvailableChargingBagListData> callback) {
        loadData(url, isRefresh, callback);
    }

    @Override
    public void loadData(String url, boolean isRefresh, DataCallback<AvailableChargingBagListData> callback) {
        if (!isViewAttached()) return;
        // isRefresh decides whether the indicator is shown. Both lambdas capture the same flag to
        // decide whether to hide it, so showing and hiding always come in pairs.
        if (isRefresh)
            view.showLoading();
        repository.a(url)
                .compose(RxSchedulers.<AvailableChargingBagListData>observableIoToMain())
                .as(view.<AvailableChargingBagListData>bindLifecycle())
                .subscribe(result -> {
                    if (isRefresh) {
                        view.hideLoading();
                    }
                    callback.onResult(result);
                }, error -> {
                    if (isRefresh) {
                        view.hideLoading();
                    }
                    // The error is shown on the view whatever the flag is, and the callback is not
                    // called on failure.
                    view.showError(error);
                    handleError(error);
                });
    }
}
