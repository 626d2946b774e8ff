/*
 * Supplies home page content to an attached view: carousels, news, station lists and app function
 * entries, each fetched from HomePageService. Two public inner adapters, NewsCallback and
 * StationListCallback, expose loadNews and loadStationList through the RequestCallback refresh and
 * fetch interface. Only loadStationList can show a loading indicator. It is also the one loader
 * whose callback fires on failure, and it passes null.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.api.HomeApi;
import cn.talvilia.common.http.HomePageService;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.entities.HomePageAppFunctionData;
import cn.talvilia.coremodel.http.entities.HomePageCarouselsData;
import cn.talvilia.coremodel.http.entities.HomePageStationListItemData;
import cn.talvilia.coremodel.http.entities.NewsData;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.luckypower.base.BasePresenter;

public class HomePresenter extends BasePresenter<HttpApi.ApiListener> implements HomeApi.HomeCallback {
    private HomeApi.HomeRxApi model = new HomePageService();
    /**
     * These are inner, non-static instances, so each adapter calls back into this presenter's own
     * view and model.
     */
    public NewsCallback newsCallback = new NewsCallback();
    public StationListCallback stationListCallback = new StationListCallback();

    @Override
    public void loadCarousels(DataCallback<HomePageCarouselsData> dataCallback) {
        if (isViewAttached()) {
            model.observeCarousels().compose(RxSchedulers.<HomePageCarouselsData>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(homePageCarouselsData -> {
                        dataCallback.onResult(homePageCarouselsData);
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });

        }
    }

    @Override
    public void loadNews(String platform, DataCallback<NewsData> dataCallback) {
        if (isViewAttached()) {
            // platform is forwarded to observeNews unchanged, and failures do not reach the
            // callback.
            model.observeNews(platform).compose(RxSchedulers.<NewsData>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(newsData -> {
                        dataCallback.onResult(newsData);
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    @Override
    public void loadStationList(String url, boolean loading, DataCallback<HomePageStationListItemData> dataCallback) {
        if (isViewAttached()) {
            // When loading is true, the indicator is shown before subscribing and hidden first in
            // whichever branch completes.
            if (loading) {
                view.showLoading();
            }
            model.observeStationList(url).compose(RxSchedulers.<HomePageStationListItemData>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(homePageStationListItemData -> {
                        if (loading) {
                            ((HttpApi.ApiListener) view).hideLoading();
                        }
                        dataCallback.onResult(homePageStationListItemData);
                    }, throwable -> {
                        if (loading) {
                            ((HttpApi.ApiListener) view).hideLoading();
                        }
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                        // After showError and handleError, the callback is given null so the
                        // caller still hears about the failure. Any DataCallback passed here must
                        // therefore accept null.
                        dataCallback.onResult(null);
                    });
        }
    }

    @Override
    public void loadAppFunctions(String platform, DataCallback<HomePageAppFunctionData> dataCallback) {
        // Like loadCarousels, this runs without a loading indicator and leaves the callback
        // uncalled on error.
        if (isViewAttached()) {
            model.observeAppFunctions(platform).compose(RxSchedulers.<HomePageAppFunctionData>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(homePageAppFunctionData -> {
                        dataCallback.onResult(homePageAppFunctionData);
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    /**
     * The first argument, named status in this interface, is passed to loadNews as the platform.
     * loading is not used, so news never shows the indicator.
     */
    public class NewsCallback implements RequestCallback<NewsData> {

        @Override
        public void refresh(String status, boolean loading, DataCallback<NewsData> dataCallback) {
            loadNews(status, dataCallback);
        }

        @Override
        public void fetch(String status, boolean loading, DataCallback<NewsData> dataCallback) {
            loadNews(status, dataCallback);
        }
    }

    /**
     * Both methods pass all three arguments straight through, so refresh and fetch behave the same
     * for station lists.
     */
    public class StationListCallback implements RequestCallback<HomePageStationListItemData> {

        @Override
        public void refresh(String url, boolean loading, DataCallback<HomePageStationListItemData> dataCallback) {
            loadStationList(url, loading, dataCallback);
        }

        @Override
        public void fetch(String url, boolean loading, DataCallback<HomePageStationListItemData> dataCallback) {
            loadStationList(url, loading, dataCallback);
        }
    }
}
