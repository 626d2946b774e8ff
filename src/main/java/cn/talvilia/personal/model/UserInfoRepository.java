/*
 * Answers the user info contract with one GET of a caller-built url, read as UserInfoData; no
 * token is added here.
 */
package cn.talvilia.personal.model;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.personal.api.UserInfoContract;

import io.reactivex.Observable;

public class UserInfoRepository extends HttpRequestsImpl implements UserInfoContract.Model {
    @Override
    public Observable<UserInfoData> requestUserInfo(String url) {
        return ApiRequest.get(url, UserInfoData.class);
    }
}
