package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.ChargingRecordsData;
import cn.talvilia.coremodel.callback.DataCallback;

import io.reactivex.Observable;

public interface RecordsApi extends HttpApi {
    interface RecordsRequests extends HttpRequests {
        Observable<ChargingRecordsData> a(String url);
    }

    /**
     * refresh, fetch and loadData have identical parameter lists and differ only by name, so calling the wrong one
     * still compiles.
     */
    interface RecordsCallbacks {
        void refresh(String url, boolean appendData, DataCallback<ChargingRecordsData> chargingRecordsDataCallback);

        void fetch(String url, boolean appendData, DataCallback<ChargingRecordsData> chargingRecordsDataCallback);

        void loadData(String url, boolean appendData, DataCallback<ChargingRecordsData> chargingRecordsDataCallback);
    }
}
