/*
 * Declares the contracts for stopping a charge session and loading its charging record. Request
 * methods return RxJava Observables of parsed entities, and the callback methods hand the same
 * entities to DataCallback listeners.
 */
package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.ChargeOrdertData;
import cn.talvilia.coremodel.http.entities.ChargingRecordDetailData;
import cn.talvilia.coremodel.callback.DataCallback;

import io.reactivex.Observable;

import java.util.Map;

public interface ChargeStopApi extends HttpApi {
    interface ChargeStopRequests extends HttpRequests {
        Observable<ChargeOrdertData> stopCharging(String url, Map<String, String> map);
        Observable<ChargingRecordDetailData> a(String url);
    }

    interface ChargeStopCallbacks {
        /**
         * Failures reach a separate Throwable-typed callback here, while loadChargingRecord takes
         * only a success callback.
         */
        void stopCharging(String url, DataCallback<ChargeOrdertData> chargeOrdertDataCallback, DataCallback<Throwable> throwableDataCallback);
        void loadChargingRecord(String url, DataCallback<ChargingRecordDetailData> chargingRecordDetailDataCallback);
    }
}
