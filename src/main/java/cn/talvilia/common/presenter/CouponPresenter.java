/*
 * Loads coupon lists for an attached view by fetching a URL through HttpRequestsImpl. The JSON
 * array response is turned into a CouponData whose results are ResultsBean objects. refresh and
 * fetch from RequestCallback both funnel into loadCouponsWithError, which hides the loading
 * indicator on either outcome when it was shown.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.CouponApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.entities.CouponData;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.luckypower.base.BasePresenter;

import com.alibaba.fastjson.JSON;

public class CouponPresenter extends BasePresenter<HttpApi.ApiListener> implements CouponApi.CouponCallback, RequestCallback<CouponData> {
    private HttpApi.HttpRequests model = new HttpRequestsImpl();


    @Override
    public void loadCouponsWithError(String url, boolean show, DataCallback<CouponData> dataCallback, DataCallback<Throwable> errorCallback) {
        if (isViewAttached()) {
            if (show) {
                view.showLoading();
            }
            model.getAuthenticated(url).compose(RxSchedulers.<String>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(response -> {
                        if (show) {
                            ((HttpApi.ApiListener) view).hideLoading();
                        }
                        // parseArray needs the response to be a bare JSON array, so the CouponData
                        // wrapper is built here and filled with the parsed list.
                        CouponData couponData = new CouponData();
                        couponData.setResults(JSON.parseArray(response, CouponData.ResultsBean.class));
                        dataCallback.onResult(couponData);
                    }, throwable -> {
                        if (show) {
                            ((HttpApi.ApiListener) view).hideLoading();
                        }
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                        // errorCallback is optional. When it is null, a failure reaches only the
                        // view's showError and handleError.
                        if (errorCallback != null) {
                            errorCallback.onResult(throwable);
                        }
                    });
        }
    }

    @Override
    public void refresh(String url, boolean loading, DataCallback<CouponData> dataCallback) {
        // Both refresh and fetch pass show as true and no error callback, whatever value loading
        // has.
        loadCouponsWithError(url, true, dataCallback, null);
    }

    @Override
    public void fetch(String url, boolean loading, DataCallback<CouponData> dataCallback) {
        loadCouponsWithError(url, true, dataCallback, null);
    }
}
