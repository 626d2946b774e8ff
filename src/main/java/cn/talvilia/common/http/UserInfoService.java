/*
 * Fetches user data with a GET on the caller's URL, either as an untyped fastjson JSONObject or
 * parsed into UserInfoData.
 */
package cn.talvilia.common.http;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.UserApi;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.coremodel.http.request.ApiRequest;

import io.reactivex.Observable;

public class UserInfoService extends HttpRequestsImpl implements UserApi.UserRxApi {

    @Override
    public Observable<com.alibaba.fastjson.JSONObject> observeUserJson(String url) {
        // Returns the untyped tree so callers can read fields that UserInfoData does not map.
        return ApiRequest.get(url, com.alibaba.fastjson.JSONObject.class);
    }

    @Override
    public Observable<UserInfoData> observeUserInfo(String url) {
        return ApiRequest.get(url, UserInfoData.class);
    }
}
