/*
 * Sends the stop-charge form as a PUT and fetches a charging record's detail with a plain GET;
 * neither request attaches the access token in this class.
 */
package cn.talvilia.charger.impl;

import cn.talvilia.charger.api.ChargeStopApi;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargeOrdertData;
import cn.talvilia.coremodel.http.entities.ChargingRecordDetailData;
import cn.talvilia.coremodel.http.request.ApiRequest;

import io.reactivex.Observable;

import java.util.Map;

public class ChargeStopRequestsImpl extends HttpRequestsImpl implements ChargeStopApi.ChargeStopRequests {
    @Override
    public Observable<ChargeOrdertData> stopCharging(String url, Map<String, String> map) {
        // The target is fixed at ApiUrls.STOP_CHARGE_URL, whatever url the caller passes, and the
        // map travels as PUT form fields.
        return ApiRequest.putForm(ApiUrls.STOP_CHARGE_URL ,map, ChargeOrdertData.class);
    }

    @Override
    public Observable<ChargingRecordDetailData> a(String url) {
        return ApiRequest.get(url, ChargingRecordDetailData.class);
    }
}
