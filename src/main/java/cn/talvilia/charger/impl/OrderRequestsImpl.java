/*
 * Fetches trade numbers and discount data and updates trade numbers. The plain trade-number GET
 * adds no token in this class, while the discount GET and the trade-number PUT pass the stored
 * token to TokenApiRequest.
 */
package cn.talvilia.charger.impl;

import cn.talvilia.charger.api.OrderApi;
import cn.talvilia.coremodel.http.entities.CouponAndGroupDiscountData;
import cn.talvilia.coremodel.http.entities.OrdersTradeNumberData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.coremodel.http.request.TokenApiRequest;
import cn.talvilia.coremodel.callback.AppPreferences;

import io.reactivex.Observable;

import java.util.Map;

public class OrderRequestsImpl extends HttpRequestsImpl implements OrderApi.OrderRequests {
    @Override
    public Observable<OrdersTradeNumberData> a(String url) {
        return ApiRequest.get(url, OrdersTradeNumberData.class);
    }

    @Override
    public Observable<CouponAndGroupDiscountData> b(String url) {
        return TokenApiRequest.get(url, CouponAndGroupDiscountData.class, AppPreferences.getInstance().getAccessToken());
    }

    @Override
    public Observable<OrdersTradeNumberData> a(String url, Map<String, String> map) {
        // Sends the map as PUT form fields and reads the token at call time, so a token changed
        // after login is picked up.
        return TokenApiRequest.putForm(url, map, OrdersTradeNumberData.class, AppPreferences.getInstance().getAccessToken());
    }
}
