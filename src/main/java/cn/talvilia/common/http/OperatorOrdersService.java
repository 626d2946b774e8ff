/*
 * Fetches operator orders with a GET on the caller's URL, parsed into OperatorOrdersData.
 */
package cn.talvilia.common.http;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.OperatorOrdersApi;
import cn.talvilia.coremodel.http.entities.OperatorOrdersData;
import cn.talvilia.coremodel.http.request.ApiRequest;

import io.reactivex.Observable;

public class OperatorOrdersService extends HttpRequestsImpl
        implements OperatorOrdersApi.OperatorOrdersRxApi {

    @Override
    public Observable<OperatorOrdersData> observeOperatorOrders(String url) {
        // Any query parameters or token must already be in the URL.
        return ApiRequest.get(url, OperatorOrdersData.class);
    }
}
