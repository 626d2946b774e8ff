/*
 * Declares the charging records page request, once with a DataCallback and once as an Observable
 * of the same ChargingRecordsData, both addressed by a full url.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.ChargingRecordsData;

import io.reactivex.Observable;

public interface ChargingRecordsApi extends HttpApi {

    interface ChargingRecordsCallback {

        void loadPage(String url, boolean showLoading, DataCallback<ChargingRecordsData> dataCallback);
    }

    interface ChargingRecordsRxApi extends HttpApi.HttpRequests {

        Observable<ChargingRecordsData> observeChargingRecords(String url);
    }
}
