/*
 * Pairs one request that fetches a charging record's detail as an Observable with a callback
 * loader that passes the same ChargingRecordDetailData to a DataCallback.
 */
package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.ChargingRecordDetailData;
import cn.talvilia.coremodel.callback.DataCallback;

import io.reactivex.Observable;

public interface RecordDetailApi extends HttpApi {
    interface RecordDetailRequests extends HttpRequests {
        Observable<ChargingRecordDetailData> a(String url);
    }

    interface RecordDetailCallbacks {
        void loadRecordDetail(String url, DataCallback<ChargingRecordDetailData> chargingRecordDetailDataCallback);
    }
}
