/*
 * Declares the operator orders request by url, once with a DataCallback and once as an Observable
 * of OperatorOrdersData.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.OperatorOrdersData;

import io.reactivex.Observable;

public interface OperatorOrdersApi extends HttpApi {

    interface OperatorOrdersCallback {

        void loadOperatorOrders(String url, DataCallback<OperatorOrdersData> dataCallback);
    }

    interface OperatorOrdersRxApi extends HttpApi.HttpRequests {

        Observable<OperatorOrdersData> observeOperatorOrders(String url);
    }
}
