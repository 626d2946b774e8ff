/*
 * Gives the user-profile screens their network calls, each a one-line hand-off to ApiRequest or
 * TokenApiRequest with its reply class. Only requestFavourite fixes its own url and token; the
 * others take the full url from the caller.
 */
package cn.talvilia.personal.impl;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.FavouriteData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.coremodel.http.request.TokenApiRequest;
import cn.talvilia.personal.api.FavouriteUserContract;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class FavouriteUserModel extends HttpRequestsImpl implements FavouriteUserContract.Model {
    /**
     * The caller builds the body; this method only chooses a PUT through putJson, with
     * FavouriteData as the reply type.
     */
    @Override
    public Observable<FavouriteData> requestAvatarUpload(String url, RequestBody requestBody) {
        return ApiRequest.putJson(url, requestBody, FavouriteData.class);
    }

    @Override
    public Observable<FavouriteData> requestFavourite(Map<String, String> params) {
        // Always targets USER_INFO_URL and reads the access token when called, so a token stored
        // after login is the one sent.
        return TokenApiRequest.putForm(ApiUrls.USER_INFO_URL, params, FavouriteData.class, AppPreferences.getInstance().getAccessToken());
    }

    @Override
    public Observable<UserInfoData> requestUserInfo(String url) {
        return ApiRequest.get(url, UserInfoData.class);
    }

    @Override
    public Observable<CommonPlainData> requestSmsCode(String url) {
        return ApiRequest.get(url, CommonPlainData.class);
    }
}
