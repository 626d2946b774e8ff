package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.ChargeStationFavouritesData;
import cn.talvilia.coremodel.http.entities.HomePageStationListItemData;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.pay.presenter.PayPresenter;
import cn.talvilia.pay.utils.ThirdPartyTradeReponseData;

import com.amap.api.maps.model.LatLng;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.a.ab;

import java.util.Map;

public interface FavouriteApi extends HttpApi {
    /**
     * a and b each come as a one-argument GET and a two-argument form POST; both POST overloads
     * have identical bodies in FavouriteRequestsImpl.
     */
    interface FavouriteRequests extends HttpRequests {
        ab<ChargeStationFavouritesData> b(String url);

        ab<HomePageStationListItemData> a(String url);

        ab<ThirdPartyTradeReponseData> a(String url, Map<String, String> map);

        ab<ThirdPartyTradeReponseData> b(String url, Map<String, String> map);
    }

    /**
     * Six overloads share the name a. Generic type arguments are erased, so a new (String,
     * DataCallback) variant of another type would clash with the existing one.
     */
    interface FavouriteCallbacks {
        void a(double amount, String orderId, DataCallback<PayPresenter.PayResult> dataCallback, DataCallback<Throwable> dataCallback1);

        void a(IWXAPI wxApi, int origPrice , String tradeNumber, DataCallback<String> dataCallback, DataCallback<Throwable> dataCallback1);

        void a(LatLng latLng, float distance, DataCallback<String> dataCallback);

        void a(DataCallback<ChargeStationFavouritesData> dataCallback);

        void a(String url, boolean appendData, DataCallback<HomePageStationListItemData> dataCallback);

        void a(String url, DataCallback<String> dataCallback);
    }
}
