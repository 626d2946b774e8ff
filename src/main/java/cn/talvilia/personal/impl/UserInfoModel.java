/*
 * Supplies the profile screen's three GETs, each passing the caller's url to ApiRequest with the
 * reply type to read.
 */
package cn.talvilia.personal.impl;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.personal.api.ProfileContract;

import io.reactivex.Observable;

import java.util.List;

public class UserInfoModel extends HttpRequestsImpl implements ProfileContract.Model {
    @Override
    public Observable<com.alibaba.fastjson.JSONObject> requestTotal(String url) {
        return ApiRequest.get(url, com.alibaba.fastjson.JSONObject.class);
    }

    @Override
    public Observable<UserInfoData> requestUserInfo(String url) {
        return ApiRequest.get(url, UserInfoData.class);
    }

    /**
     * Typed with the raw List class, so the elements are untyped and the caller must read and cast
     * each one.
     */
    @Override
    public Observable<List> requestGroupApplications(String url) {
        return ApiRequest.get(url, List.class);
    }
}
