/*
 * Stops a charging session and reads back its record; both calls are keyed by a trade number and
 * carry the access token from AppPreferences. stopCharging sends the token and trade number in a
 * parameter map, while loadChargingRecord puts them into an ORDERS_URL address. Neither method
 * shows a loading indicator.
 */
package cn.talvilia.charger.presenter;

import cn.talvilia.charger.api.ChargeStopApi;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.impl.ChargeStopRequestsImpl;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargeOrdertData;
import cn.talvilia.coremodel.http.entities.ChargingRecordDetailData;
import cn.talvilia.luckypower.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ChargingStopPresenter extends BasePresenter<HttpApi.ApiListener> implements ChargeStopApi.ChargeStopCallbacks {
    private ChargeStopApi.ChargeStopRequests repository = new ChargeStopRequestsImpl();

    @Override
    public void stopCharging(String tradeNumber, DataCallback<ChargeOrdertData> callback, DataCallback<Throwable> errorCallback) {
        if (!isViewAttached()) return;
        // The map is built fresh on every call, so it always carries the token that is current at
        // call time.
        Map<String, String> params = new HashMap<>();
        params.put("access_token", AppPreferences.getInstance().getAccessToken());
        params.put("trade_number", tradeNumber);
        repository.stopCharging(ApiUrls.STOP_CHARGE_URL, params)
                .compose(RxSchedulers.<ChargeOrdertData>observableIoToMain())
                .as(view.<ChargeOrdertData>bindLifecycle())
                .subscribe(result -> {
                    callback.onResult(result);
                }, error -> {
                    // The error reaches the view, then handleError, then errorCallback, so the
                    // caller is told last.
                    view.showError(error);
                    handleError(error);
                    errorCallback.onResult(error);
                });
    }

    @Override
    public void loadChargingRecord(String tradeNumber, DataCallback<ChargingRecordDetailData> callback) {
        if (!isViewAttached()) return;
        // With tradeNumber "abc" the URL is ORDERS_URL + "abc?access_token=" + token, so
        // ORDERS_URL has to end where the trade number segment begins.
        String formatUrl = ApiUrls.ORDERS_URL + tradeNumber + "?access_token=" + AppPreferences.getInstance().getAccessToken();
        repository.a(formatUrl)
                .compose(RxSchedulers.<ChargingRecordDetailData>observableIoToMain())
                .as(view.<ChargingRecordDetailData>bindLifecycle())
                .subscribe(result -> {
                    callback.onResult(result);
                }, error -> {
                    // Failures go only to the view and handleError; callback is not called.
                    view.showError(error);
                    handleError(error);
                });
    }
}
