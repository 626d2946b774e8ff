package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.ChargingRecordDetailData;
import cn.talvilia.coremodel.callback.DataCallback;

import io.a.ab;

public interface RecordDetailApi extends HttpApi {
    /**
     * Same signature and result type as ChargeStopRequests.a; both implementations issue a plain
     * GET.
     */
    interface RecordDetailRequests extends HttpRequests {
        ab<ChargingRecordDetailData> a(String url);
    }

    interface RecordDetailCallbacks {
        void a(String url, DataCallback<ChargingRecordDetailData> chargingRecordDetailDataCallback);
    }
}
