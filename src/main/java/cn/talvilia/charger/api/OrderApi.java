/*
 * Describes order requests that fetch or update a trade number and that fetch coupon and group
 * discount data. Matching callbacks deliver those entities to DataCallback listeners, and the
 * posting and discount loaders add a separate Throwable callback for failures.
 */
package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.CouponAndGroupDiscountData;
import cn.talvilia.coremodel.http.entities.OrdersTradeNumberData;
import cn.talvilia.coremodel.callback.DataCallback;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderApi extends HttpApi {
    interface OrderRequests extends HttpRequests {
        Observable<OrdersTradeNumberData> a(String url);

        /**
         * Overloads a(url): passing a form map selects this variant, which the implementation
         * sends as a token-bearing PUT rather than a plain GET.
         */
        Observable<OrdersTradeNumberData> a(String url, Map<String, String> map);

        Observable<CouponAndGroupDiscountData> b(String url);
    }

    interface OrderCallbacks {
        void loadTradeNumber(String url, DataCallback<OrdersTradeNumberData> ordersTradeNumberDataCallback);

        void postTradeNumberWithParams(String url, Map<String, String> parasMap, DataCallback<OrdersTradeNumberData> ordersTradeNumberDataCallback, DataCallback<Throwable> throwableDataCallback);

        void loadGroupDiscount(String url, boolean appendData, DataCallback<CouponAndGroupDiscountData> couponAndGroupDiscountDataCallback, DataCallback<Throwable> throwableDataCallback);
    }
}
