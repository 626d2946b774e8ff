/*
 * Fetches an order trade number with a GET on the caller's URL, parsed into OrdersTradeNumberData.
 */
package cn.talvilia.common.http;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.TradeNumberApi;
import cn.talvilia.coremodel.http.entities.OrdersTradeNumberData;
import cn.talvilia.coremodel.http.request.ApiRequest;

import io.reactivex.Observable;

public class OrdersTradeNumberService extends HttpRequestsImpl
        implements TradeNumberApi.TradeNumberRxApi {

    @Override
    public Observable<OrdersTradeNumberData> observeTradeNumber(String url) {
        // Any order identifiers must already be in the URL.
        return ApiRequest.get(url, OrdersTradeNumberData.class);
    }
}
