package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.UserInfoData;

import io.reactivex.Observable;

import java.util.List;

public interface ProfileContract extends HttpApi {

    /**
     * requestUserInfo takes a url here, while LoginContract and FavouriteUserContract pass an auth
     * token.
     */
    interface Model extends HttpRequests {

        /**
         * The raw response becomes an Integer in Presenter.showProfileResult, so the conversion happens
         * in the implementation.
         */
        Observable<com.alibaba.fastjson.JSONObject> requestTotal(String url);

        Observable<UserInfoData> requestUserInfo(String url);

        /**
         * An untyped List, so callers cast the elements themselves.
         */
        Observable<List> requestGroupApplications(String url);
    }

    interface Presenter {

        /**
         * 资料-获取用户信息
         *
         * @param bodyBuilder
         */
        void fetchUserInfo(DataCallback<UserInfoData> bodyBuilder);

        /**
         * 资料-获取钱包余额
         *
         * @param token
         * @param callback
         * @param strategy
         */
        void showProfileResult(String token, DataCallback<Integer> callback, DataCallback<Throwable> strategy);

        /**
         * 获取团体认证申请列表
         *
         * @param listDataCallback
         */
        void fetchUserGroups(DataCallback<List> listDataCallback);
    }
}
