/*
 * Manages favourite stations for an attached view: adding one, removing one, checking whether a
 * station is a favourite, and loading the list. Add and remove report success by comparing the
 * server's result text with fixed strings, while the check reads a boolean from raw JSON. The
 * RequestCallback methods refresh and fetch both route to refreshFavourites. When the loading
 * indicator is shown there, it is hidden on success and on failure before the callback or error
 * display runs.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.api.FavouritesApi;
import cn.talvilia.common.http.FavouritesService;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.FavouritesListData;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.luckypower.base.BasePresenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rxjava.rxlife.ObservableLife;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class FavouritesPresenter extends BasePresenter<HttpApi.ApiListener> implements FavouritesApi.FavouritesCallback, RequestCallback<FavouritesListData> {
    private FavouritesApi.FavouritesRxApi model = new FavouritesService();

    @Override
    public void addFavourite(String id, DataCallback<Boolean> dataCallback) {
        if (isViewAttached()) {
            // Sends the stored access token and the id as serial_number. The callback receives
            // true only for the exact result "Create_succeed", and false for anything else,
            // including null, because the comparison starts from the constant.
            String url = ApiUrls.FAVOURITES_URL_ALT;
            Map<String, String> params = new HashMap<>();
            params.put("access_token", AppPreferences.getInstance().getAccessToken());
            params.put("serial_number", id);
            ((ObservableLife) model.observeFavouriteUpdate(url, params).compose(RxSchedulers.observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle()))
                    .subscribe((Consumer<CommonPlainData>) commonPlainData -> dataCallback.onResult("Create_succeed".equals(commonPlainData.getResult())), (Consumer<Throwable>) throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    @Override
    public void refresh(String status, boolean loading, DataCallback<FavouritesListData> dataCallback) {
        // The status string is passed through unchanged, so refresh behaves exactly like
        // refreshFavourites.
        refreshFavourites(status, loading, dataCallback);
    }


    @Override
    public void refreshFavourites(String status, boolean loading, DataCallback<FavouritesListData> dataCallback) {
        if (isViewAttached()) {
            if (loading) {
                view.showLoading();
            }
            model.observeFavourites(status).compose(RxSchedulers.observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(favouritesListData -> {
                        if (loading) {
                            ((HttpApi.ApiListener) view).hideLoading();
                        }
                        dataCallback.onResult(favouritesListData);
                    }, throwable -> {
                        if (loading) {
                            ((HttpApi.ApiListener) view).hideLoading();
                        }
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    @Override
    public void removeFavourite(String id, DataCallback<Boolean> dataCallback) {
        if (isViewAttached()) {
            // Removal targets FAVOURITES_URL_ALT + "/" + id, so id 42 gives FAVOURITES_URL_ALT/42.
            // It counts as success only when the result is exactly "Delete_succeed".
            String url = ApiUrls.FAVOURITES_URL_ALT + "/" + id;
            model.observeFavouriteResult(url).compose(RxSchedulers.<CommonPlainData>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(commonPlainData -> {
                        dataCallback.onResult("Delete_succeed".equals(commonPlainData.getResult()));
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    @Override
    public void fetch(String url, boolean loading, DataCallback<FavouritesListData> dataCallback) {
        // fetch hands its url argument to refreshFavourites as the status, so callers of fetch
        // must pass a status value.
        refreshFavourites(url, loading, dataCallback);
    }

    @Override
    public void checkFavourite(String stationId, DataCallback<Boolean> dataCallback) {
        if (isViewAttached()) {
            String url = ApiUrls.FAVOURITES_URL_ALT + "/" + stationId;
            model.getAuthenticated(url).compose(RxSchedulers.<String>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(response -> {
                        // getBoolean returns null when is_favourite is missing, so the callback
                        // can receive null as well as true or false.
                        JSONObject favourite = JSON.parseObject(response);
                        dataCallback.onResult(favourite.getBoolean("is_favourite"));
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }
}
