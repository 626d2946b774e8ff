package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.UserInfoData;

import io.reactivex.Observable;

import java.util.List;

public interface ProfileContract extends HttpApi {

    /**
     * getUserInfo takes a url here, while LoginContract and FavouriteUserContract pass an auth
     * token.
     */
    interface Model extends HttpRequests {

        /**
         * The raw response becomes an Integer in View2.getWalletBalance, so the conversion happens
         * in the implementation.
         */
        Observable<com.alibaba.fastjson.JSONObject> getWalletBalance(String url);

        Observable<UserInfoData> getUserInfo(String url);

        /**
         * An untyped List, so callers cast the elements themselves.
         */
        Observable<List> getCertifiedCars(String url);
    }

    interface View2 {

        /**
         * 资料-获取用户信息
         *
         * @param bodyBuilder
         */
        void getUserInfo(DataCallback<UserInfoData> bodyBuilder);

        /**
         * 资料-获取钱包余额
         *
         * @param token
         * @param callback
         * @param strategy
         */
        void getWalletBalance(String token, DataCallback<Integer> callback, DataCallback<Throwable> strategy);

        /**
         * 获取车主认证成功的车辆
         *
         * @param listDataCallback
         */
        void getCertifiedCars(DataCallback<List> listDataCallback);
    }
}
