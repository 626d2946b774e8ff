/*
 * Handles favourites: a form POST to update, a DELETE to remove and a GET to list. Every URL first
 * passes through the inherited appendAccessToken, so callers pass URLs without the token.
 */
package cn.talvilia.common.http;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.FavouritesApi;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.FavouritesListData;
import cn.talvilia.coremodel.http.request.ApiRequest;

import io.reactivex.Observable;

import java.util.Map;

public class FavouritesService extends HttpRequestsImpl
        implements FavouritesApi.FavouritesRxApi {

    @Override
    public Observable<CommonPlainData> observeFavouriteUpdate(String url, Map<String, String> params) {
        // Params go as a form body, and the token is added only to the URL.
        return ApiRequest.postForm(appendAccessToken(url), params, CommonPlainData.class);
    }

    @Override
    public Observable<CommonPlainData> observeFavouriteResult(String url) {
        // Removal carries no body; the URL and token identify the request.
        return ApiRequest.delete(appendAccessToken(url), CommonPlainData.class);
    }

    @Override
    public Observable<FavouritesListData> observeFavourites(String url) {
        return ApiRequest.get(appendAccessToken(url), FavouritesListData.class);
    }

}
