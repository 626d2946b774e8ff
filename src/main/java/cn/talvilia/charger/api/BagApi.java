package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.AvailableChargingBagListData;
import cn.talvilia.coremodel.callback.DataCallback;

import io.a.ab;

public interface BagApi extends HttpApi {
    interface BagRequests extends HttpRequests {
        ab<AvailableChargingBagListData> a(String url);
    }

    /**
     * a, b and c have identical parameter lists and differ only by name, so calling the wrong one
     * still compiles.
     */
    interface BagCallbacks {
        void a(String url, boolean refresh, DataCallback<AvailableChargingBagListData> dataCallback);

        void b(String url, boolean refresh, DataCallback<AvailableChargingBagListData> dataCallback);

        void c(String url, boolean refresh, DataCallback<AvailableChargingBagListData> dataCallback);
    }
}
