/*
 * Declares a car brand list contract whose three Presenter methods share one signature: a URL, a
 * refresh flag and a CarBrandData callback.
 */
package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CarBrandData;

public interface CarBrandContract extends HttpApi {
    interface Presenter {
        /**
         * 全部车型
         */
        void request(String url, boolean isRefresh, DataCallback<CarBrandData> callback);

        /**
         * 华晨
         */
        void refresh(String url, boolean isRefresh, DataCallback<CarBrandData> callback);

        /**
         * 比亚迪
         */
        void fetch(String url, boolean isRefresh, DataCallback<CarBrandData> callback);
    }
}
