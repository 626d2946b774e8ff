package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.ChargerStationDetailDataV3;
import cn.talvilia.coremodel.http.entities.ChargersData;
import cn.talvilia.coremodel.http.entities.CommentListData;
import cn.talvilia.coremodel.callback.DataCallback;

import io.a.ab;

import java.util.List;

import okhttp3.ad;

/**
 * Station requests and their callback-style counterparts, both built on the shared request set
 * from HttpApi.
 */
public interface StationApi extends HttpApi {
    interface StationRequests extends HttpRequests {
        ab<ChargerStationDetailDataV3> a(String url);

        ab<ChargersData> b(String url);

        ab<CommentListData> c(String url);
    }

    /**
     * The a methods are overloads told apart only by parameter lists, so changing one parameter
     * type can rebind existing calls or break them.
     */
    interface StationCallbacks {
        void a(String url, DataCallback<ChargerStationDetailDataV3> chargerStationDataDataCallback,
               DataCallback<Throwable> errorCallback);

        void a(String url, ad body, DataCallback<String> stringDataCallback);

        void a(String url, boolean appendData, DataCallback<List<ChargersData.ChargersBean>> availableChargersDataCallback);

        void b(String url, boolean appendData, DataCallback<List<ChargersData.ChargersBean>> availableChargersDataCallback);

        void c(String url, boolean appendData, DataCallback<List<ChargersData.ChargersBean>> availableChargersDataCallback);

        void a(String url, DataCallback<CommentListData> commentListDataCallback);
    }
}
