/*
 * Fetches a charging record's detail with a plain ApiRequest GET to the caller's url, without
 * appending the access token as some sibling request classes do.
 */
package cn.talvilia.charger.impl;

import cn.talvilia.charger.api.RecordDetailApi;
import cn.talvilia.coremodel.http.entities.ChargingRecordDetailData;
import cn.talvilia.coremodel.http.request.ApiRequest;

import io.reactivex.Observable;

public class RecordDetailRequestsImpl extends HttpRequestsImpl implements RecordDetailApi.RecordDetailRequests {
    @Override
    public Observable<ChargingRecordDetailData> a(String url) {
        return ApiRequest.get(url, ChargingRecordDetailData.class);
    }
}
