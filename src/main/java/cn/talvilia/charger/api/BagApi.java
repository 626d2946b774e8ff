package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.AvailableChargingBagListData;
import cn.talvilia.coremodel.callback.DataCallback;

import io.reactivex.Observable;

public interface BagApi extends HttpApi {
    interface BagRequests extends HttpRequests {
        Observable<AvailableChargingBagListData> a(String url);
    }

    /**
     * refresh, fetch and loadData have identical parameter lists and differ only by name, so calling the wrong one
     * still compiles.
     */
    interface BagCallbacks {
        void refresh(String url, boolean refresh, DataCallback<AvailableChargingBagListData> dataCallback);

        void fetch(String url, boolean refresh, DataCallback<AvailableChargingBagListData> dataCallback);

        void loadData(String url, boolean refresh, DataCallback<AvailableChargingBagListData> dataCallback);
    }
}
