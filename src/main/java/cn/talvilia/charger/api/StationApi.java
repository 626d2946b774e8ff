/*
 * Declares the station detail, charger list and comment requests as Observables, together with the
 * callbacks that receive them. Only loadStationDetail takes a separate error callback, and
 * postStationForm sends a raw okhttp RequestBody rather than a form map.
 */
package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.ChargerStationDetailDataV3;
import cn.talvilia.coremodel.http.entities.ChargersData;
import cn.talvilia.coremodel.http.entities.CommentListData;
import cn.talvilia.coremodel.callback.DataCallback;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface StationApi extends HttpApi {
    interface StationRequests extends HttpRequests {
        Observable<ChargerStationDetailDataV3> a(String url);

        Observable<ChargersData> b(String url);

        Observable<CommentListData> c(String url);
    }

    interface StationCallbacks {
        void loadStationDetail(String url, DataCallback<ChargerStationDetailDataV3> chargerStationDataDataCallback,
               DataCallback<Throwable> errorCallback);

        void postStationForm(String url, RequestBody body, DataCallback<String> stringDataCallback);

        /**
         * The three charger loaders have identical parameters. Each delivers a List of
         * ChargersBean rather than the ChargersData wrapper that b(url) returns, so calling the
         * wrong one still compiles.
         */
        void loadChargers(String url, boolean appendData, DataCallback<List<ChargersData.ChargersBean>> availableChargersDataCallback);

        void loadNearbyChargers(String url, boolean appendData, DataCallback<List<ChargersData.ChargersBean>> availableChargersDataCallback);

        void loadFilteredChargers(String url, boolean appendData, DataCallback<List<ChargersData.ChargersBean>> availableChargersDataCallback);

        void loadComments(String url, DataCallback<CommentListData> commentListDataCallback);
    }
}
