/*
 * Loads home page data: carousels, news, the station list and app function entries. Carousels and
 * news use the plain ApiRequest with no token. The station list and app functions use
 * TokenApiRequest, which is given the stored access token.
 */
package cn.talvilia.common.http;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.HomeApi;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.entities.HomePageAppFunctionData;
import cn.talvilia.coremodel.http.entities.HomePageCarouselsData;
import cn.talvilia.coremodel.http.entities.HomePageStationListItemData;
import cn.talvilia.coremodel.http.entities.NewsData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.coremodel.http.request.TokenApiRequest;

import io.reactivex.Observable;

public class HomePageService extends HttpRequestsImpl
        implements HomeApi.HomeRxApi {

    @Override
    public Observable<HomePageCarouselsData> observeCarousels() {
        // Fixed path with no token and no caller-supplied URL.
        return ApiRequest.get("/api/carousels", HomePageCarouselsData.class);
    }

    @Override
    public Observable<NewsData> observeNews(String url) {
        return ApiRequest.get(url, NewsData.class);
    }

    @Override
    public Observable<HomePageStationListItemData> observeStationList(String url) {
        // Each call reads the current token again, so a newly signed-in user's token is picked up.
        return TokenApiRequest.get(url, HomePageStationListItemData.class,
                AppPreferences.getInstance().getAccessToken());
    }

    @Override
    public Observable<HomePageAppFunctionData> observeAppFunctions(String url) {
        // Same token handling as observeStationList, parsed into HomePageAppFunctionData.
        return TokenApiRequest.get(url, HomePageAppFunctionData.class,
                AppPreferences.getInstance().getAccessToken());
    }
}
