/*
 * Loads station data: the V3 station detail, a body posted for a product, lists of chargers and
 * the first comments. Each method makes one repository call and passes its result to a
 * DataCallback. loadNearbyChargers and loadFilteredChargers forward unchanged to loadChargers, so
 * all three share one path and differ only in the URL they are given. Errors update the view and
 * go to handleError, except in loadStationDetail, which hands them to the caller's errorCallback
 * instead.
 */
package cn.talvilia.charger.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.api.StationApi;
import cn.talvilia.charger.impl.StationRequestsImpl;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargerStationDetailDataV3;
import cn.talvilia.coremodel.http.entities.ChargersData;
import cn.talvilia.coremodel.http.entities.CommentListData;
import cn.talvilia.luckypower.base.BasePresenter;

import java.util.List;

import okhttp3.RequestBody;

public class StationDetailPresenter extends BasePresenter<HttpApi.ApiListener> implements StationApi.StationCallbacks {
    private StationApi.StationRequests repository = new StationRequestsImpl();

    @Override
    public void loadStationDetail(String id, DataCallback<ChargerStationDetailDataV3> callback, DataCallback<Throwable> errorCallback) {
        if (!isViewAttached()) return;
        view.showLoading();
        // The id is joined to CHARGE_STATIONS_V3_URL with a slash, so id "42" gives
        // CHARGE_STATIONS_V3_URL + "/42".
        repository.a(ApiUrls.CHARGE_STATIONS_V3_URL + "/" + id)
                .compose(RxSchedulers.observableIoToMain())
                .as(view.<ChargerStationDetailDataV3>bindLifecycle())
                .subscribe(result -> {
                    view.hideLoading();
                    callback.onResult(result);
                }, error -> {
                    // Only errorCallback sees the failure; nothing is shown on the view and
                    // handleError is not called here.
                    view.hideLoading();
                    errorCallback.onResult(error);
                });
    }

    @Override
    public void postStationForm(String productId, RequestBody requestBody, DataCallback<String> callback) {
        if (!isViewAttached()) return;
        // productId and the prepared body go to the repository as given. No indicator is shown,
        // and the callback receives the raw String response.
        repository.postBody(productId, requestBody)
                .compose(RxSchedulers.<String>observableIoToMain())
                .as(view.<String>bindLifecycle())
                .subscribe(result -> {
                    callback.onResult(result);
                }, error -> {
                    view.showError(error);
                    handleError(error);
                });
    }

    @Override
    public void loadChargers(String url, boolean isRefresh, DataCallback<List<ChargersData.ChargersBean>> callback) {
        if (!isViewAttached()) return;
        // The blank lines do not change the control flow: the if still governs only the
        // showLoading call below it.
        if (isRefresh)

            view.showLoading();

        repository.b(url)
                .compose(RxSchedulers.<ChargersData>observableIoToMain())
                .as(view.<ChargersData>bindLifecycle())
                .subscribe(result -> {
                    if (isRefresh) {
                        view.hideLoading();
                    }
                    // The callback receives result.getResults() rather than the whole
                    // ChargersData, so callers only ever see the list.
                    callback.onResult(result.getResults());
                }, error -> {
                    if (isRefresh) {
                        view.hideLoading();
                    }
                    view.showError(error);
                    handleError(error);
                });
    }

    @Override
    public void loadComments(final String query, final DataCallback<CommentListData> callback) {
        if (isViewAttached()) {
            // Only the first three comments are fetched
            String formatUrl =ApiUrls.CHARGER_STATION_COMMENT_LIST_URL + query + "?page=1&page_size=3";
            repository.c(formatUrl)
                    .compose(RxSchedulers.<CommentListData>observableIoToMain())
                    .as(view.<CommentListData>bindLifecycle())
                    .subscribe(result -> callback.onResult(result), error -> {
                        view.showError(error);
                        handleError(error);
                    });

        }
    }

    @Override
    public void loadNearbyChargers(String url, boolean isRefresh, DataCallback<List<ChargersData.ChargersBean>> callback) {
        // Gets the same isRefresh indicator rule and error handling as loadChargers.
        loadChargers(url, isRefresh, callback);
    }

    @Override
    public void loadFilteredChargers(String url, boolean isRefresh, DataCallback<List<ChargersData.ChargersBean>> callback) {
        loadChargers(url, isRefresh, callback);
    }
}
