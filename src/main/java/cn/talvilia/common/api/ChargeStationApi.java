/*
 * Declares the charging station requests in two forms: a callback interface that delivers each
 * result through a DataCallback, and an Rx interface extending HttpApi.HttpRequests whose methods
 * return Observables.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.ChargeStationDataV3;
import cn.talvilia.coremodel.http.entities.ChargerStationDetailData;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.MapFilterOptionsData;
import cn.talvilia.coremodel.http.entities.TopUpData;

import com.amap.api.maps.model.LatLng;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ChargeStationApi extends HttpApi {

    interface ChargeStationCallback {

        /**
         * Location queries take an amap LatLng and report their result as a String.
         */
        void loadAddress(LatLng value, DataCallback<String> dataCallback);

        void submitWithParams(Map<String, String> params, DataCallback<String> dataCallback);

        void loadAddressNearby(LatLng value, float distance, DataCallback<String> dataCallback);

        void loadStationDetail(String id, DataCallback<ChargerStationDetailData> dataCallback);

        void loadFilterOptions(DataCallback<MapFilterOptionsData> dataCallback);

        /**
         * Keyed here by the charger's serial number, while observeStationInfoV3 takes a url.
         */
        void loadStationInfoV3(String serialNumber, boolean loading, DataCallback<ChargeStationDataV3> dataCallback);

        /**
         * The three station checks each report a single Boolean.
         */
        void checkStationState(String id, DataCallback<Boolean> dataCallback);

        void checkStationOnline(String id, DataCallback<Boolean> dataCallback);

        void checkStationAvailable(String id, DataCallback<Boolean> dataCallback);

        void loadTopUpOptions(DataCallback<List<TopUpData>> dataCallback);
    }

    interface ChargeStationRxApi extends HttpApi.HttpRequests {

        Observable<ChargerStationDetailData> observeStationDetail(String url);

        Observable<MapFilterOptionsData> observeFilterOptions();

        Observable<ChargeStationDataV3> observeStationInfoV3(String url);

        /**
         * On this side, posts and status checks come back as CommonPlainData, while the callback
         * side hands on a String or a Boolean.
         */
        Observable<CommonPlainData> observePostResult(String url, Map<String, String> params);

        Observable<CommonPlainData> observeStatus(String url);
    }
}
