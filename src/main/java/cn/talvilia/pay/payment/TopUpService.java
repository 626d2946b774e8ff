/*
 * Declares the top-up contract as an HttpApi extension: a callback that delivers a list of
 * TopUpData, and an empty view interface extending HttpRequests.
 */
package cn.talvilia.pay.payment;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.TopUpData;

import java.util.List;

public interface TopUpService extends HttpApi {
    interface TopUpCallbacks {
        void fetchTopUpList(DataCallback<List<TopUpData>> callback);
    }

    interface TopUpServiceView extends HttpRequests {

    }
}
