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
        Observable<FavouriteData> requestFavourite(String url);
    }

    /**
     * Check and resubmit report a Boolean and the application reports a String. Only the check has a separate
     * Throwable callback.
     */
    interface Presenter {
        /**
         * 查询团体码是否有效
         *
         * @param token
         * @param callback
         * @param checkStrategy
         */
        void checkGroupCode(String token, DataCallback<Boolean> callback, DataCallback<Throwable> checkStrategy);

        /**
         * 提交团体认证申请
         *
         * @param token
         * @param formMap
         * @param callback
         */
        void postGroupApplication(String token, Map<String, String> formMap, DataCallback<String> callback);

        /**
         * 重新提交团体认证申请
         *
         * @param token
         * @param fieldValue
         * @param callback
         */
        void resubmitGroupApplication(String token, Map<String, String> fieldValue, DataCallback<Boolean> callback);
    }
}
