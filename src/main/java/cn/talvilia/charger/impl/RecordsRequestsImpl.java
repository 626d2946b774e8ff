/*
 * Fetches the charging records list with a plain ApiRequest GET to the caller's url, without
 * appending the stored access token.
 */
package cn.talvilia.charger.impl;

import cn.talvilia.charger.api.RecordsApi;
import cn.talvilia.coremodel.http.entities.ChargingRecordsData;
import cn.talvilia.coremodel.http.request.ApiRequest;

import io.reactivex.Observable;

public class RecordsRequestsImpl extends HttpRequestsImpl implements RecordsApi.RecordsRequests {
    @Override
    public Observable<ChargingRecordsData> a(String url) {
        return ApiRequest.get(url, ChargingRecordsData.class);
    }
}
