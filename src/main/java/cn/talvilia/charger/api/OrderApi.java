package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.CouponAndGroupDiscountData;
import cn.talvilia.coremodel.http.entities.OrdersTradeNumberData;
import cn.talvilia.coremodel.callback.DataCallback;

import io.a.ab;

import java.util.Map;

public interface OrderApi extends HttpApi {
    /**
     * a(url) is a plain GET and a(url, map) a form PUT with the token; both return
     * OrdersTradeNumberData.
     */
    interface OrderRequests extends HttpRequests {
        ab<OrdersTradeNumberData> a(String url);

        ab<OrdersTradeNumberData> a(String url, Map<String, String> map);

        ab<CouponAndGroupDiscountData> b(String url);
    }

    interface OrderCallbacks {
        void a(String url, DataCallback<OrdersTradeNumberData> ordersTradeNumberDataCallback);

        void a(String url, Map<String, String> parasMap, DataCallback<OrdersTradeNumberData> ordersTradeNumberDataCallback, DataCallback<Throwable> throwableDataCallback);

        void a(String url, boolean appendData, DataCallback<CouponAndGroupDiscountData> couponAndGroupDiscountDataCallback, DataCallback<Throwable> throwableDataCallback);
    }
}
