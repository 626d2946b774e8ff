/*
 * Fetches charging records with a GET on the caller's URL, parsed into ChargingRecordsData.
 */
package cn.talvilia.common.http;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.ChargingRecordsApi;
import cn.talvilia.coremodel.http.entities.ChargingRecordsData;
import cn.talvilia.coremodel.http.request.ApiRequest;

import io.reactivex.Observable;

public class ChargingRecordsService extends HttpRequestsImpl
        implements ChargingRecordsApi.ChargingRecordsRxApi {

    @Override
    public Observable<ChargingRecordsData> observeChargingRecords(final String url) {
        // Paging or filter parameters must already be in the URL.
        return ApiRequest.get(url, ChargingRecordsData.class);
    }
}
