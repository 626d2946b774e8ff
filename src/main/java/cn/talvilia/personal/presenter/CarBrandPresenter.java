/*
 * Loads car brand lists for the view. refresh and fetch both go through request, which fetches the
 * URL as a raw string, parses it as a JSON array with fastjson and wraps the list in a
 * CarBrandData. The loading indicator is used only when isShowLoading is true. Errors go to
 * view.showError and then handleError.
 */
package cn.talvilia.personal.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.entities.CarBrandData;
import cn.talvilia.luckypower.base.BasePresenter;
import cn.talvilia.personal.api.CarBrandContract;

import com.alibaba.fastjson.JSON;

import cn.talvilia.coremodel.data.source.RequestCallback;

public class CarBrandPresenter extends BasePresenter<HttpApi.ApiListener> implements RequestCallback<CarBrandData>, CarBrandContract.Presenter {
    /**
     * This model returns the body as a string, which is why this presenter parses the JSON itself.
     */
    private HttpApi.HttpRequests model = new HttpRequestsImpl();

    @Override
    public void refresh(String url, boolean isShowLoading, DataCallback<CarBrandData> callback) {
        // refresh and fetch behave the same; only the url passed in decides what is loaded.
        request(url, isShowLoading, callback);
    }

    @Override
    public void fetch(String url, boolean isShowLoading, DataCallback<CarBrandData> callback) {
        request(url, isShowLoading, callback);
    }

    @Override
    public void request(String url, boolean isShowLoading, DataCallback<CarBrandData> callback) {
        if (isViewAttached()) {
            if (isShowLoading) {
                view.showLoading();
            }
            model.getAuthenticated(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(results -> {
                                // The same flag guards both show and hide, so a silent request
                                // never hides an indicator that some other call put up.
                                if (isShowLoading) {
                                    view.hideLoading();
                                }
                                // 接口返回的是数组，包装成 CarBrandData
                                CarBrandData carBrandData = new CarBrandData();
                                // An empty array gives an empty results list, not null.
                                carBrandData.setResults(JSON.parseArray(results, CarBrandData.ResultsBean.class));
                                callback.onResult(carBrandData);
                            },
                            e -> {
                                if (isShowLoading) {
                                    view.hideLoading();
                                }
                                view.showError(e);
                                handleError(e);
                            });
        }
    }
}
