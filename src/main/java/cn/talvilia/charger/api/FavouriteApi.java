/*
 * Groups the contracts for favourites, station listing and payment. Request methods return
 * Observables of favourites, home-page station items and third-party trade responses. The
 * callbacks report results, and the two payment calls also report failures through a second,
 * Throwable-typed DataCallback.
 */
package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.ChargeStationFavouritesData;
import cn.talvilia.coremodel.http.entities.HomePageStationListItemData;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.pay.presenter.PayPresenter;
import cn.talvilia.pay.utils.ThirdPartyTradeReponseData;

import com.amap.api.maps.model.LatLng;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;

import java.util.Map;

public interface FavouriteApi extends HttpApi {
    interface FavouriteRequests extends HttpRequests {
        Observable<ChargeStationFavouritesData> b(String url);

        Observable<HomePageStationListItemData> a(String url);

        /**
         * This method and b(url, map) have identical parameter and return types, so only the name
         * separates them at the call site.
         */
        Observable<ThirdPartyTradeReponseData> a(String url, Map<String, String> map);

        Observable<ThirdPartyTradeReponseData> b(String url, Map<String, String> map);
    }

    interface FavouriteCallbacks {
        void payFavourite(double amount, String orderId, DataCallback<PayPresenter.PayResult> dataCallback, DataCallback<Throwable> dataCallback1);

        /**
         * origPrice is an int while payFavourite takes its amount as a double, so the two payment
         * paths do not share one amount type.
         */
        void payWithWeChat(IWXAPI wxApi, int origPrice , String tradeNumber, DataCallback<String> dataCallback, DataCallback<Throwable> dataCallback1);

        void loadStationByLocation(LatLng latLng, float distance, DataCallback<String> dataCallback);

        void loadFavourites(DataCallback<ChargeStationFavouritesData> dataCallback);

        void loadHomeStations(String url, boolean appendData, DataCallback<HomePageStationListItemData> dataCallback);

        void loadFavouriteText(String url, DataCallback<String> dataCallback);
    }
}
