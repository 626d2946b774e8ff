/*
 * Fetches banner activity data for an attached view and hands each result to the caller's
 * DataCallback. Both loaders follow one pattern. They check that the view is attached and take an
 * observable from the BannerActivitiesService model. They compose it with RxSchedulers and the
 * view's bindLifecycle, then subscribe. The success branch forwards the value, and the error
 * branch calls showError and then handleError.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.api.BannerApi;
import cn.talvilia.common.http.BannerActivitiesService;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.entities.BannerActivitiesData;
import cn.talvilia.luckypower.base.BasePresenter;

public class BannerPresenter extends BasePresenter<HttpApi.ApiListener> implements BannerApi.BannerCallback {

    private BannerApi.BannerRxApi model = new BannerActivitiesService();


    @Override
    public void loadBanners(DataCallback<BannerActivitiesData> dataCallback) {
        // With no view attached nothing is requested and the callback is never invoked. It is not
        // invoked on failure either, so callers must not wait on it.
        if (isViewAttached()) {
            model.observeBanners().compose(RxSchedulers.<BannerActivitiesData>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(bannerActivitiesData -> {
                        dataCallback.onResult(bannerActivitiesData);
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    @Override
    public void loadBannerActivity(String id, DataCallback<BannerActivitiesData.ActivitiesBean> dataCallback) {
        if (isViewAttached()) {
            model.observeBannerActivity(id).compose(RxSchedulers.<BannerActivitiesData.ActivitiesBean>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(activitiesBean -> {
                        dataCallback.onResult(activitiesBean);
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }
}
