/*
 * Declares the home page requests for carousels, news, a station list and app functions, each once
 * with a DataCallback and once as an Observable of the same data type.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.HomePageAppFunctionData;
import cn.talvilia.coremodel.http.entities.HomePageCarouselsData;
import cn.talvilia.coremodel.http.entities.HomePageStationListItemData;
import cn.talvilia.coremodel.http.entities.NewsData;

import io.reactivex.Observable;

public interface HomeApi extends HttpApi {

    interface HomeCallback {

        /**
         * Carousels need no url; the other three requests are addressed by the url passed in.
         */
        void loadCarousels(DataCallback<HomePageCarouselsData> dataCallback);

        void loadNews(String url, DataCallback<NewsData> dataCallback);

        /**
         * Only the station list takes the extra boolean.
         */
        void loadStationList(String url, boolean loading, DataCallback<HomePageStationListItemData> dataCallback);

        void loadAppFunctions(String url, DataCallback<HomePageAppFunctionData> dataCallback);
    }

    interface HomeRxApi extends HttpApi.HttpRequests {

        Observable<HomePageCarouselsData> observeCarousels();

        Observable<NewsData> observeNews(String url);

        Observable<HomePageStationListItemData> observeStationList(String url);

        Observable<HomePageAppFunctionData> observeAppFunctions(String url);
    }
}
