package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.ChargingRecordsData;
import cn.talvilia.coremodel.callback.DataCallback;

import io.a.ab;

public interface RecordsApi extends HttpApi {
    interface RecordsRequests extends HttpRequests {
        ab<ChargingRecordsData> a(String url);
    }

    /**
     * a, b and c have identical parameter lists and differ only by name, so calling the wrong one
     * still compiles.
     */
    interface RecordsCallbacks {
        void a(String url, boolean appendData, DataCallback<ChargingRecordsData> chargingRecordsDataCallback);

        void b(String url, boolean appendData, DataCallback<ChargingRecordsData> chargingRecordsDataCallback);

        void c(String url, boolean appendData, DataCallback<ChargingRecordsData> chargingRecordsDataCallback);
    }
}
