/*
 * Gives the base implementation of every generic request, and the feature request classes extend
 * it. Some methods append the stored token to the URL through appendAccessToken before calling
 * ApiRequest. Others hand the token to TokenApiRequest, and the rest add no token here. The token
 * is read from AppPreferences on each call, never cached.
 */
package cn.talvilia.charger.impl;

import cn.talvilia.charger.api.HttpApi.HttpRequests;
import cn.talvilia.coremodel.http.entities.RucaptchaData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.coremodel.http.request.TokenApiRequest;
import cn.talvilia.coremodel.callback.AppPreferences;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

public class HttpRequestsImpl implements HttpRequests {
    @Override
    public Observable<String> getAuthenticated(String url) {
        return ApiRequest.get(appendAccessToken(url), String.class);
    }

    @Override
    public Observable<String> e(String url) {
        return TokenApiRequest.get(url, String.class, AppPreferences.getInstance().getAccessToken());
    }

    @Override
    public Observable<String> deleteAuthenticated(String url) {
        return ApiRequest.delete(appendAccessToken(url), String.class);
    }

    @Override
    public Observable<String> postWithParams(String url, Map<String, String> map) {
        return ApiRequest.postForm(url, map, String.class);
    }

    @Override
    public Observable<String> d(String url, Map<String, String> map) {
        return TokenApiRequest.putForm(url, map, String.class, AppPreferences.getInstance().getAccessToken());
    }

    @Override
    public Observable<String> putWithParams(String url, Map<String, String> map) {
        return ApiRequest.putForm(url, map, String.class);
    }

    @Override
    public Observable<String> postAuthenticatedWithParams(String url, Map<String, String> map) {
        return TokenApiRequest.postForm(url, map, String.class, AppPreferences.getInstance().getAccessToken());
    }

    @Override
    public Observable<String> g(String url, Map<String, String> map) {
        return ApiRequest.patchForm(url, map, String.class);
    }

    @Override
    public Observable<String> postBody(String url, RequestBody body) {
        return ApiRequest.postBody(url, body, String.class);
    }

    @Override
    public Observable<RucaptchaData> g(String url) {
        return ApiRequest.get(url, RucaptchaData.class);
    }

    @Override
    public Observable<RucaptchaData> requestCaptcha() {
        // Uses a fixed path, unlike g(url), which fetches the same RucaptchaData type from a URL
        // the caller gives.
        return ApiRequest.get("/api/sms/rucaptcha", RucaptchaData.class);
    }

    // Adds the stored access token as a query parameter unless there is none or the URL already carries one.
    public String appendAccessToken(String url) {
        String accessToken = AppPreferences.getInstance().getAccessToken();
        // Because the || chain short-circuits, a null url throws NullPointerException only when a
        // non-empty token exists. The existing-token check is a plain substring test, so
        // "/a?my_access_token=1" also matches and comes back unchanged.
        if (accessToken == null || accessToken.equals("") || url.contains("access_token=")) return url;
        // Picks the separator. With token "abc", "/a?b=1" becomes "/a?b=1&access_token=abc" and
        // "/a" becomes "/a?access_token=abc"; the token is concatenated without URL encoding.
        if (url.contains("?")) {
            return url + "&access_token=" + accessToken;
        } else {
            return url + "?access_token=" + accessToken;
        }
    }
}
