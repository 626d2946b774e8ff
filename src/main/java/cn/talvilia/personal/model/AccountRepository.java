/*
 * Serves the account contract: user info and SMS codes by GET, and sign-in by a form POST.
 */
package cn.talvilia.personal.model;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.SignInData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.personal.api.UserContract;

import io.reactivex.Observable;

import java.util.Map;

public class AccountRepository extends HttpRequestsImpl implements UserContract.Model {
    @Override
    public Observable<UserInfoData> requestUserInfo() {
        // The token is read fresh on each call and concatenated into the query string as is,
        // giving for example USER_INFO_URL?access_token=abc.
        return ApiRequest.get(ApiUrls.USER_INFO_URL + "?access_token=" + AppPreferences.getInstance().getAccessToken(), UserInfoData.class);
    }

    @Override
    public Observable<SignInData> requestSignIn(Map<String, String> params) {
        // No token is added here; the params map alone goes to SIGN_IN_URL as a form.
        return ApiRequest.postForm(ApiUrls.SIGN_IN_URL, params, SignInData.class);
    }

    @Override
    public Observable<CommonPlainData> requestSmsCode(String url) {
        return ApiRequest.get(url, CommonPlainData.class);
    }
}
