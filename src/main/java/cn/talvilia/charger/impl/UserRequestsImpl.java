/*
 * Fetches a generic JSON object, the current user's info and billing rules, each through a plain
 * ApiRequest GET, with the URL built differently in each method.
 */
package cn.talvilia.charger.impl;

import cn.talvilia.charger.api.UserApi.UserRequests;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargingGunsBillingRulesData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.coremodel.callback.AppPreferences;

import io.reactivex.Observable;

public class UserRequestsImpl extends HttpRequestsImpl implements UserRequests {
    @Override
    public Observable<com.alibaba.fastjson.JSONObject> a(String url) {
        return ApiRequest.get(url, com.alibaba.fastjson.JSONObject.class);
    }

    @Override
    public Observable<UserInfoData> a() {
        // Unlike appendAccessToken, this concatenates unconditionally, so a null token becomes the
        // literal text "null" in the query.
        return ApiRequest.get(ApiUrls.USER_INFO_URL + "?access_token=" + AppPreferences.getInstance().getAccessToken(), UserInfoData.class);
    }

    @Override
    public Observable<ChargingGunsBillingRulesData> b(String url) {
        // The caller's url is a String.format argument for BILLING_RULES_URL, so callers pass the
        // value for its placeholder, not a complete URL.
        return ApiRequest.get(String.format(ApiUrls.BILLING_RULES_URL, url), ChargingGunsBillingRulesData.class);
    }
}
