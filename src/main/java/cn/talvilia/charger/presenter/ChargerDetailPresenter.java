/*
 * Loads the details of one charger. loadChargerDetail appends productId to CHARGERS_API_URL, shows
 * the loading indicator while the request runs, and hands the resulting ChargerDetailData to the
 * callback.
 */
package cn.talvilia.charger.presenter;

import cn.talvilia.charger.api.ChargerDetailApi;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.impl.ChargerDetailRequestsImpl;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargerDetailData;
import cn.talvilia.luckypower.base.BasePresenter;

public class ChargerDetailPresenter extends BasePresenter<HttpApi.ApiListener> implements ChargerDetailApi.ChargerDetailCallbacks {
    private ChargerDetailApi.ChargerDetailRequests repository = new ChargerDetailRequestsImpl();

    @Override
    public void loadChargerDetail(String productId, DataCallback<ChargerDetailData> callback) {
        // Without an attached view nothing is requested and the callback is never called.
        if (!isViewAttached()) return;
        view.showLoading();
        String formatUrl = ApiUrls.CHARGERS_API_URL + productId;
        repository.a(formatUrl)
                .compose(RxSchedulers.<ChargerDetailData>observableIoToMain())
                .as(view.<ChargerDetailData>bindLifecycle())
                .subscribe(result -> {
                    view.hideLoading();
                    callback.onResult(result);
                }, error -> {
                    // The indicator is hidden first on both paths. On failure the callback is
                    // skipped and the error goes to the view and to handleError.
                    view.hideLoading();
                    view.showError(error);
                    handleError(error);
                });
    }
}
