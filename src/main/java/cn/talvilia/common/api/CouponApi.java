/*
 * Declares one coupon request that reports data and errors through two separate callbacks rather
 * than one.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CouponData;

public interface CouponApi extends HttpApi {

    interface CouponCallback {

        void loadCouponsWithError(String url, boolean show, DataCallback<CouponData> dataCallback, DataCallback<Throwable> errorCallback);
    }
}
