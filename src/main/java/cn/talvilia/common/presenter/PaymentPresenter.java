/*
 * Fetches the response of a URL as text for an attached view and passes the string back unparsed.
 * The loading indicator stays visible until the request succeeds or fails.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.api.BannerApi;
import cn.talvilia.common.api.TextApi;
import cn.talvilia.common.http.BannerActivitiesService;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.luckypower.base.BasePresenter;

/**
 * Text presenter. It reuses the banner service model only for getAuthenticated.
 */
public class PaymentPresenter extends BasePresenter<HttpApi.ApiListener> implements TextApi.TextCallback {
    private BannerApi.BannerRxApi model = new BannerActivitiesService();

    @Override
    public void loadText(String url, DataCallback<String> dataCallback) {
        if (isViewAttached()) {
            view.showLoading();
            // getAuthenticated receives url unchanged. On failure the indicator is hidden before
            // showError and handleError, and dataCallback is skipped.
            model.getAuthenticated(url).compose(RxSchedulers.<String>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(response -> {
                        ((HttpApi.ApiListener) view).hideLoading();
                        dataCallback.onResult(response);
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).hideLoading();
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }
}
