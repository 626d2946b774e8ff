/*
 * Serves the login contract: plain GETs for codes and user data, and a JSON sign-in post that also
 * sends headers given by the caller.
 */
package cn.talvilia.personal.model;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.SignInData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.personal.api.LoginContract;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

public class LoginRepository extends HttpRequestsImpl implements LoginContract.Model {
    @Override
    public Observable<CommonPlainData> requestPlainData(String url) {
        return ApiRequest.get(url, CommonPlainData.class);
    }

    @Override
    public Observable<SignInData> requestLogin(JSONObject jsonObject, Map<String, String> headers) {
        // The body is an org.json JSONObject, not a fastjson one, and the headers map is passed
        // through as given; the target is always SIGN_IN_URL.
        return ApiRequest.postJsonWithHeaders(ApiUrls.SIGN_IN_URL, jsonObject, headers, SignInData.class);
    }

    @Override
    public Observable<UserInfoData> requestUser(String url) {
        return ApiRequest.get(url, UserInfoData.class);
    }
}
