/*
 * Declares the banner requests in two forms: a callback interface whose results arrive through
 * DataCallback, and an Rx interface extending HttpApi.HttpRequests whose methods return
 * Observables of the same data types.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.BannerActivitiesData;

import io.reactivex.Observable;

public interface BannerApi extends HttpApi {

    interface BannerCallback {

        void loadBanners(DataCallback<BannerActivitiesData> dataCallback);

        void loadBannerActivity(String id, DataCallback<BannerActivitiesData.ActivitiesBean> dataCallback);
    }

    interface BannerRxApi extends HttpApi.HttpRequests {

        Observable<BannerActivitiesData> observeBanners();

        Observable<BannerActivitiesData.ActivitiesBean> observeBannerActivity(String id);
    }
}
