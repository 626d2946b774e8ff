/*
 * Declares the order trade number request by url, once with a DataCallback and once as an
 * Observable of OrdersTradeNumberData.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.OrdersTradeNumberData;

import io.reactivex.Observable;

public interface TradeNumberApi extends HttpApi {

    interface TradeNumberCallback {

        void loadTradeNumber(String url, DataCallback<OrdersTradeNumberData> dataCallback);
    }

    interface TradeNumberRxApi extends HttpApi.HttpRequests {

        Observable<OrdersTradeNumberData> observeTradeNumber(String url);
    }
}
