/*
 * Maps the charge-station API calls onto ApiRequest. Every method except observeFilterOptions
 * takes a full URL built by the caller, and each one picks an HTTP verb and the entity class the
 * response is parsed into. No token handling happens here, so any access token must already be in
 * the URL.
 */
package cn.talvilia.common.http;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.ChargeStationApi;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargeStationDataV3;
import cn.talvilia.coremodel.http.entities.ChargerStationDetailData;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.MapFilterOptionsData;
import cn.talvilia.coremodel.http.request.ApiRequest;

import io.reactivex.Observable;

import java.util.Map;

public class ChargerStationService extends HttpRequestsImpl
        implements ChargeStationApi.ChargeStationRxApi {

    @Override
    public Observable<ChargerStationDetailData> observeStationDetail(String url) {
        // GET on the caller's URL, parsed into ChargerStationDetailData.
        return ApiRequest.get(url, ChargerStationDetailData.class);
    }

    @Override
    public Observable<MapFilterOptionsData> observeFilterOptions() {
        // The only call with a fixed URL: ApiUrls.MAP_FILTER_OPTIONS_URL.
        return ApiRequest.get(ApiUrls.MAP_FILTER_OPTIONS_URL, MapFilterOptionsData.class);
    }

    @Override
    public Observable<ChargeStationDataV3> observeStationInfoV3(String url) {
        return ApiRequest.get(url, ChargeStationDataV3.class);
    }

    @Override
    public Observable<CommonPlainData> observePostResult(String url, Map<String, String> params) {
        // Sends params as a form-encoded POST body and parses the reply as CommonPlainData.
        return ApiRequest.postForm(url, params, CommonPlainData.class);
    }

    @Override
    public Observable<CommonPlainData> observeStatus(String url) {
        // Issues a DELETE on the URL and parses the reply as CommonPlainData.
        return ApiRequest.delete(url, CommonPlainData.class);
    }
}
