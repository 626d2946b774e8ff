package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.FavouriteData;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Favourites are read by url here, while AccountContract and FavouriteUserContract read them with
 * a parameter map.
 */
public interface FavouriteContract extends HttpApi {
    interface Model extends HttpRequests {
        Observable<FavouriteData> getFavourites(String url);
    }

    /**
     * Check and add report a Boolean and remove reports a String. Only the check has a separate
     * Throwable callback.
     */
    interface View2 {
        /**
         * 查询是否收藏
         *
         * @param token
         * @param callback
         * @param checkStrategy
         */
        void checkFavourite(String token, DataCallback<Boolean> callback, DataCallback<Throwable> checkStrategy);

        /**
         * 移除收藏夹
         *
         * @param token
         * @param formMap
         * @param callback
         */
        void removeFavourite(String token, Map<String, String> formMap, DataCallback<String> callback);

        /**
         * 添加收藏夹
         *
         * @param token
         * @param fieldValue
         * @param callback
         */
        void addFavourite(String token, Map<String, String> fieldValue, DataCallback<Boolean> callback);
    }
}
