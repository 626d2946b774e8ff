/*
 * Declares the favourite station requests. Adding, removing and checking by id each report a
 * Boolean through a callback, and the list is refreshed by url.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.FavouritesListData;

import io.reactivex.Observable;

import java.util.Map;

public interface FavouritesApi extends HttpApi {

    interface FavouritesCallback {

        void addFavourite(String id, DataCallback<Boolean> dataCallback);

        void refreshFavourites(String url, boolean loading, DataCallback<FavouritesListData> dataCallback);

        void removeFavourite(String id, DataCallback<Boolean> dataCallback);

        void checkFavourite(String stationId, DataCallback<Boolean> dataCallback);
    }

    interface FavouritesRxApi extends HttpApi.HttpRequests {

        /**
         * On the Rx side, updates post parameters and checks read a url, both returning
         * CommonPlainData, while the list comes back as FavouritesListData.
         */
        Observable<CommonPlainData> observeFavouriteUpdate(String url, Map<String, String> params);

        Observable<CommonPlainData> observeFavouriteResult(String url);

        Observable<FavouritesListData> observeFavourites(String url);
    }
}
