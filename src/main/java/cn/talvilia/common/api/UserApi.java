/*
 * Declares the user requests keyed by an access token, a status as an Integer and the user's info,
 * both through callbacks.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.UserInfoData;

import com.alibaba.fastjson.JSONObject;

import io.reactivex.Observable;

public interface UserApi extends HttpApi {

    interface UserCallback {

        void loadUserStatus(String accessToken, DataCallback<Integer> dataCallback);

        void loadUserInfo(String accessToken, DataCallback<UserInfoData> dataCallback);
    }

    interface UserRxApi extends HttpApi.HttpRequests {

        /**
         * The Rx side takes a url instead; one method returns a raw fastjson JSONObject and the
         * other parsed UserInfoData.
         */
        Observable<JSONObject> observeUserJson(String url);

        Observable<UserInfoData> observeUserInfo(String url);
    }
}
