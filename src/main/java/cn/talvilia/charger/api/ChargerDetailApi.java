package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.ChargerDetailData;
import cn.talvilia.coremodel.callback.DataCallback;

import io.a.ab;

public interface ChargerDetailApi extends HttpApi {
    /**
     * Implemented with the access token appended to the URL before the GET.
     */
    interface ChargerDetailRequests extends HttpRequests {
        ab<ChargerDetailData> a(String url);
    }

    interface ChargerDetailCallbacks {
        void a(String url, DataCallback<ChargerDetailData> chargerDetailDataCallback);
    }
}
