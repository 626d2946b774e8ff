/*
 * Serves the account contract with a form POST to UNBIND_ACCOUNTS_AUTH_URL and a GET for SMS
 * codes.
 */
package cn.talvilia.personal.model;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.FavouriteData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.personal.api.AccountContract;

import io.reactivex.Observable;

import java.util.Map;

public class FavouriteRepository extends HttpRequestsImpl implements AccountContract.Model {
    @Override
    public Observable<FavouriteData> requestFavourite(Map<String, String> params) {
        // The target is always UNBIND_ACCOUNTS_AUTH_URL and no token is added, so params hold
        // everything the request sends.
        return ApiRequest.postForm(ApiUrls.UNBIND_ACCOUNTS_AUTH_URL, params, FavouriteData.class);
    }

    @Override
    public Observable<CommonPlainData> requestSmsCode(String url) {
        return ApiRequest.get(url, CommonPlainData.class);
    }
}
