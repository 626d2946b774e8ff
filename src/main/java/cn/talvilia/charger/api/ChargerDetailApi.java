/*
 * Pairs one request that fetches charger detail as an Observable with a callback loader that
 * delivers the same ChargerDetailData entity to a DataCallback.
 */
package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.ChargerDetailData;
import cn.talvilia.coremodel.callback.DataCallback;

import io.reactivex.Observable;

public interface ChargerDetailApi extends HttpApi {
    interface ChargerDetailRequests extends HttpRequests {
        Observable<ChargerDetailData> a(String url);
    }

    interface ChargerDetailCallbacks {
        void loadChargerDetail(String url, DataCallback<ChargerDetailData> chargerDetailDataCallback);
    }
}
