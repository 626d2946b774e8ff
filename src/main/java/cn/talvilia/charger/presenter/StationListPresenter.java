/*
 * Loads station lists, favourites and stations near a location, and creates payment trades. The
 * keyword and location searches fill a parameter map, turn it into a query string with
 * buildQueryString and append that to CHARGE_STATIONS_V2_URL. The favourites and list loaders
 * fetch a URL directly. Both payment methods create a trade at THIRD_PARTY_TRADES_URL with the
 * stored access token. The WeChat path copies the returned signature into an order and hands it to
 * launchWechatPay, while the Alipay path only returns a PayResult to the caller.
 */
package cn.talvilia.charger.presenter;

import android.util.Log;

import cn.talvilia.charger.api.FavouriteApi;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.impl.FavouriteRequestsImpl;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.Base64;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargeStationFavouritesData;
import cn.talvilia.coremodel.http.entities.HomePageStationListItemData;
import cn.talvilia.luckypower.base.BaseView;
import cn.talvilia.pay.presenter.PayPresenter;
import cn.talvilia.pay.utils.ServerOrderDetailWechatPay;
import cn.talvilia.pay.utils.ThirdPartyTradeReponseData;

import com.amap.api.maps.model.LatLng;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashMap;
import java.util.Map;

public class StationListPresenter<V extends BaseView> extends PayPresenter<HttpApi.ApiListener> implements FavouriteApi.FavouriteCallbacks {
    private FavouriteApi.FavouriteRequests repository = new FavouriteRequestsImpl();

    @Override
    public void loadFavouriteText(String text, DataCallback<String> callback) {
        // A detached view means no request is made and the callback never runs.
        if (!isViewAttached()) return;
        Map<String, String> params = new HashMap<>();
        params.put("type", "list");
        // Both search methods ask for the list type with a page size of 10000 in a single request.
        params.put("q[page_size]", "10000");
        params.put("q[search][keyword]", text);
        params.put("q[search][sort]", "available");
        String url = ApiUrls.CHARGE_STATIONS_V2_URL + buildQueryString(params);
        repository.getAuthenticated(url)
                .compose(RxSchedulers.<String>observableIoToMain())
                .as(view.<String>bindLifecycle())
                .subscribe(
                        result -> {
                            // The raw response string is passed on without parsing. Failures never
                            // reach the caller, only the view and handleError.
                            callback.onResult(result);
                        },
                        error -> {
                            view.showError(error);
                            handleError(error);
                        }
                );
    }

    @Override
    public void loadHomeStations(String url, boolean isRefresh, DataCallback<HomePageStationListItemData> callback) {
        if (!isViewAttached()) return;
        // isRefresh gates both the show here and the hides in each lambda, so the indicator stays
        // paired.
        if (isRefresh)
            view.showLoading();
        repository.a(url)
                .compose(RxSchedulers.<HomePageStationListItemData>observableIoToMain())
                .as(view.<HomePageStationListItemData>bindLifecycle())
                .subscribe(result -> {
                    if (isRefresh) {
                        view.hideLoading();
                    }
                    callback.onResult(result);
                }, error -> {
                    if (isRefresh) {
                        view.hideLoading();
                    }
                    view.showError(error);
                    handleError(error);
                });
    }

    @Override
    public void loadFavourites(DataCallback<ChargeStationFavouritesData> callback) {
        // FAVOURITES_URL is used as it is; no token or query is added here.
        repository.b(ApiUrls.FAVOURITES_URL)
                .compose(RxSchedulers.<ChargeStationFavouritesData>observableIoToMain())
                .as(view.<ChargeStationFavouritesData>bindLifecycle())
                .subscribe(result -> {
                    callback.onResult(result);
                }, error -> {
                    view.showError(error);
                    handleError(error);
                });
    }

    @Override
    public void loadStationByLocation(LatLng latLng, float radius, DataCallback<String> callback) {
        if (!isViewAttached()) return;
        Map<String, String> params = new HashMap<>();
        params.put("type", "list");
        params.put("q[page_size]", "10000");
        // The sort key is distance, whereas the keyword search above sorts by "available".
        params.put("q[search][sort]", "distance");
        // The radius is given in metres, the query expects kilometres
        params.put("q[search][distance]", String.valueOf(radius / 1000));
        // Coordinates are formatted with Double.toString, so a longitude of 116.4 becomes "116.4".
        params.put("q[search][longitude]", Double.toString(latLng.longitude));
        params.put("q[search][latitude]", Double.toString(latLng.latitude));
        String url = ApiUrls.CHARGE_STATIONS_V2_URL + buildQueryString(params);
        // The full URL, coordinates included, is logged at info level under the "mapData" tag.
        Log.i("mapData", "loadData:" + url);
        repository.getAuthenticated(url)
                .compose(RxSchedulers.<String>observableIoToMain())
                .as(view.<String>bindLifecycle())
                .subscribe(result -> {
                    callback.onResult(result);
                }, error -> {
                    view.showError(error);
                    handleError(error);
                });
    }

    @Override
    public void payWithWeChat(IWXAPI api, int amount, String pid, DataCallback<String> callback, DataCallback<Throwable> errorCallback) {
        if (!isViewAttached()) return;
        String formatUrl = ApiUrls.THIRD_PARTY_TRADES_URL;
        Map<String, String> params = new HashMap<>();
        params.put("trade_type", "wechat");
        params.put("product_id", pid);
        // The token is read at call time and sent as a parameter, not in the URL.
        params.put("access_token", AppPreferences.getInstance().getAccessToken());
        params.put("wechat_payinfo[body]", "充值");
        // The int is sent as its decimal text with no unit conversion here, so 100 becomes "100".
        // The body text is fixed.
        params.put("wechat_payinfo[total_fee]", amount + "");

        repository.a(formatUrl, params)
                .compose(RxSchedulers.<ThirdPartyTradeReponseData>observableIoToMain())
                .as(view.<ThirdPartyTradeReponseData>bindLifecycle())
                .subscribe(result -> {
                    // The caller receives the trade number before launchWechatPay runs, so the
                    // callback has already fired even if the launch fails.
                    callback.onResult(result.getTradeNumber());
                    // Copy the server's WeChat signature into the order handed to the SDK
                    ServerOrderDetailWechatPay wechatPay = new ServerOrderDetailWechatPay();
                    // A new BodyBean has to be set first, because every setter below writes
                    // through getBody().
                    wechatPay.setBody(new ServerOrderDetailWechatPay.BodyBean());
                    wechatPay.getBody().setAppid(result.getWechatSignature().getAppid());
                    wechatPay.getBody().setPartnerid(result.getWechatSignature().getPartnerid());
                    wechatPay.getBody().setPackageValue(result.getWechatSignature().getPackageValue());
                    wechatPay.getBody().setPrepayid(result.getWechatSignature().getPrepayid());
                    wechatPay.getBody().setNoncestr(result.getWechatSignature().getNoncestr());
                    wechatPay.getBody().setSign(result.getWechatSignature().getSign());
                    wechatPay.getBody().setTimestamp(result.getWechatSignature().getTimestamp());
                    // Hands the assembled order and the caller's IWXAPI to the inherited
                    // launchWechatPay.
                    launchWechatPay(api, wechatPay);
                }, error -> {
                    view.showError(error);
                    handleError(error);
                    // On failure the view, handleError and errorCallback each receive the error in
                    // that order, and the SDK is never launched.
                    errorCallback.onResult(error);

                });

    }

    @Override
    public void payFavourite(double amount, String pid, DataCallback<PayResult> callback, DataCallback<Throwable> errorCallback) {
        if (!isViewAttached()) return;
        Map<String, String> params = new HashMap<>();
        // The JSON is built by string concatenation around the double amount, so 50 prints as 50.0
        // in total_fee and inside the body text. The subject and the body prefix are fixed.
        String payInfo = "{" +
                " \"subject\": \"充值\"," +
                " \"total_fee\": " + amount + "," +
                " \"body\": " + "\"充值" + amount + "元\"}";
        params.put("trade_type", "alipay");
        params.put("product_id", pid);
        // The JSON is turned into bytes with the platform default charset, then encoded with this
        // project's Base64 class before it is sent.
        params.put("alipay_payinfo[info]", Base64.encode(payInfo.getBytes()));
        params.put("access_token", AppPreferences.getInstance().getAccessToken());
        String formatUrl = ApiUrls.THIRD_PARTY_TRADES_URL;

        repository.b(formatUrl, params)
                .compose(RxSchedulers.<ThirdPartyTradeReponseData>observableIoToMain())
                .as(view.<ThirdPartyTradeReponseData>bindLifecycle())
                .subscribe(result -> {
                    // Nothing is launched here. The caller gets a PayResult holding the trade
                    // number, the Alipay signature and the product order id.
                    callback.onResult(new PayResult(result.getTradeNumber(), result.getAlipaySignature(), result.getProductOrderId()));

                }, error -> {
                    view.showError(error);
                    handleError(error);
                    // errorCallback runs last, after the view and handleError have received the
                    // error.
                    errorCallback.onResult(error);
                });
    }
}
