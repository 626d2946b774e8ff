/*
 * Builds form requests for WeChat and Alipay orders and for payment status checks, posts them
 * through a PayService.OrderService, and reports results through pairs of DataCallbacks. Each
 * request except the order sync post adds the stored access token. Responses move from the IO
 * thread to the main thread via RxSchedulers and are bound to the view's lifecycle. When no view
 * is attached, requests are skipped and neither callback runs. Every failure is shown on the view,
 * passed to handleError and then sent to the error callback.
 */
package cn.talvilia.pay.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.luckypower.base.BasePresenter;
import cn.talvilia.luckypower.base.BaseView;
import cn.talvilia.pay.payment.PayService;
import cn.talvilia.pay.remote.PayRemoteApi;
import cn.talvilia.coremodel.callback.Base64;
import cn.talvilia.pay.utils.ServerOrderDetailAliPay;
import cn.talvilia.pay.utils.ServerOrderDetailWechatPay;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class PayPresenter<V extends BaseView> extends BasePresenter<HttpApi.ApiListener> implements PayService.PayCallbacks {

    /**
     * Every call on this object posts a form and returns an Observable of the parsed response
     * type.
     */
    private PayService.OrderService remoteApi = new PayRemoteApi();

    private void sendWechatOrder(IWXAPI wxApi, String url, Map<String, String> params, DataCallback<String> successCallback, DataCallback<Throwable> errorCallback) {
        if (isViewAttached()) {
            remoteApi.queryWechatOrder(url, params)
                    .compose(RxSchedulers.<ServerOrderDetailWechatPay>observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            data -> {
                                // The trade number is reported before the pay request is sent, so
                                // the caller can record it before WeChat takes over.
                                successCallback.onResult(data.getTradeNumber());
                                launchWechatPay(wxApi, data);
                            },
                            e -> {
                                view.showError(e);
                                handleError(e);
                                errorCallback.onResult(e);
                            }
                    );
        }
    }

    /**
     * Copies the server-signed order fields into a PayReq unchanged and hands it to the WeChat
     * SDK; the client does no signing.
     */
    protected void launchWechatPay(IWXAPI wxApi, ServerOrderDetailWechatPay data) {
        PayReq payReq = new PayReq();
        payReq.appId = data.getBody().getAppid();
        payReq.partnerId = data.getBody().getPartnerid();
        payReq.packageValue = data.getBody().getPackageValue();
        payReq.prepayId = data.getBody().getPrepayid();
        payReq.nonceStr = data.getBody().getNoncestr();
        payReq.sign = data.getBody().getSign();
        payReq.timeStamp = data.getBody().getTimestamp();
        wxApi.sendReq(payReq);
    }

    @Override
    public void requestWechatUnifiedPay(IWXAPI wxApi, DataCallback<String> successCallback, DataCallback<Throwable> errorCallback) {
        // Unlike sendWechatPay, this sends no total_fee, only the body and the token.
        String url = ApiUrls.WEPAY_UNIFIED_URL;
        Map<String, String> params = new HashMap<>();
        params.put("body", "充值");
        params.put("access_token", AppPreferences.getInstance().getAccessToken());
        sendWechatOrder(wxApi, url, params, s -> successCallback.onResult(s), e -> errorCallback.onResult(e));
    }

    @Override
    public void sendWechatPay(IWXAPI wxApi, int amount, DataCallback<String> successCallback, DataCallback<Throwable> errorCallback) {
        String url = ApiUrls.WEPAY_RECHARGE_URL;
        Map<String, String> params = new HashMap<>();
        params.put("access_token", AppPreferences.getInstance().getAccessToken());
        params.put("body", "充值");
        // Amount is multiplied by 100 and sent as a string, so 100 becomes "10000"; createOrder
        // sends its amount unscaled.
        params.put("total_fee", amount * 100 + "");
        sendWechatOrder(wxApi, url, params, s -> successCallback.onResult(s), e -> errorCallback.onResult(e));
    }

    @Override
    public void confirmPayment(String tradeNumber, DataCallback<Boolean> successCallback, DataCallback<Throwable> errorCallback) {
        if (isViewAttached()) {
            Map<String, String> params = new HashMap<>();
            params.put("access_token", AppPreferences.getInstance().getAccessToken());
            params.put("trade_number", tradeNumber);
            String url = ApiUrls.WEPAY_CHECK_ORDER_URL;
            remoteApi.queryPlainOrder(url, params)
                    .compose(RxSchedulers.<CommonPlainData>observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            data -> {
                                // Only the exact result "success" gives true; any other value,
                                // including null, gives false.
                                if ("success".equals(data.getResult())) {
                                    successCallback.onResult(true);
                                } else {
                                    successCallback.onResult(false);
                                }
                            },
                            (Consumer<Throwable>) e -> {
                                view.showError(e);
                                handleError(e);
                                errorCallback.onResult(e);
                            }
                    );
        }
    }

    @Override
    public void requestPayment(DataCallback<PayResult> successCallback, DataCallback<Throwable> errorCallback) {
        // Posts only the access token and returns the Alipay order that results.
        Map<String, String> params = new HashMap<>();
        String url = ApiUrls.PAY_ORDER_URL;
        params.put("access_token", AppPreferences.getInstance().getAccessToken());
        requestAlipayOrder(url, params, successCallback, errorCallback);
    }

    @Override
    public void createOrder(int amount, DataCallback<PayResult> successCallback, DataCallback<Throwable> errorCallback) {
        Map<String, String> params = new HashMap<>();
        // JSON is built by concatenation with the amount in whole units, so 100 gives total_fee
        // 100 and body "充值100元"; the bytes, in the platform default charset, are Base64-encoded
        // into the info field.
        String payInfo = "{ \"subject\": \" 充值 \", \"total_fee\": " + amount + ", \"body\": \"充值" + amount + "元\"}";
        params.put("info", Base64.encode(payInfo.getBytes()));
        params.put("access_token", AppPreferences.getInstance().getAccessToken());
        requestAlipayOrder(ApiUrls.PAY_URL, params, payResult -> successCallback.onResult(payResult), e -> errorCallback.onResult(e));
    }

    private void requestAlipayOrder(String aliAlias, Map<String, String> params, DataCallback<PayResult> successCallback, DataCallback<Throwable> errorCallback) {
        if (isViewAttached()) {
            remoteApi.queryAlipayOrder(aliAlias, params)
                    .compose(RxSchedulers.<ServerOrderDetailAliPay>observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            data -> {
                                // The order body is passed unchanged as PayResult.body, and extra
                                // is always empty here.
                                successCallback.onResult(new PayResult(data.getTradeNumber(), data.getBody(), ""));
                            },
                            e -> {
                                view.showError(e);
                                handleError(e);
                                errorCallback.onResult(e);
                            }
                    );
        }
    }

    @Override
    public void queryPayResult(String tradeNumber, String userTexts, DataCallback<Boolean> successCallback, DataCallback<Throwable> errorCallback) {
        if (isViewAttached()) {
            // A non-empty userTexts selects the order sync endpoint; null or empty falls back to
            // the trade-number check.
            if (userTexts != null && !userTexts.equals("")) {
                postUserText(userTexts, successCallback, errorCallback);
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("access_token", AppPreferences.getInstance().getAccessToken());
                params.put("trade_number", tradeNumber);
                String url = ApiUrls.PAY_CHECK_ORDER_URL;
                remoteApi.queryPlainOrder(url, params)
                        .compose(RxSchedulers.<CommonPlainData>observableIoToMain())
                        .as(view.bindLifecycle())
                        .subscribe(
                                data -> {
                                    if ("success".equals(data.getResult())) {
                                        successCallback.onResult(true);
                                    } else {
                                        successCallback.onResult(false);
                                    }
                                },
                                (Consumer<Throwable>) e -> {
                                    view.showError(e);
                                    handleError(e);
                                    errorCallback.onResult(e);
                                }
                        );
            }
        }
    }

    private void postUserText(String userTexts, DataCallback<Boolean> successCallback, DataCallback<Throwable> errorCallback) {
        // userTexts fills the URL template, and the post carries an empty map, so no access token
        // is added on this path.
        String url = String.format(ApiUrls.PRODUCT_ORDER_SYNC_STATUS_URL, userTexts);
        remoteApi.postAuthenticatedWithParams(url, new HashMap<>())
                .compose(RxSchedulers.<String>observableIoToMain())
                .as(view.bindLifecycle())
                .subscribe(
                        data -> {
                            // Success is a substring test on the raw response for the quoted word
                            // paid, not a parsed field.
                            if (data.contains("\"paid\"")) {
                                successCallback.onResult(true);
                            } else {
                                successCallback.onResult(false);
                            }
                        },
                        e -> {
                            view.showError(e);
                            handleError(e);
                            errorCallback.onResult(e);
                            // After the error callback, the success callback also runs with false,
                            // so callers on this path receive both.
                            successCallback.onResult(false);
                        }
                );
    }

    /**
     * A static nested class, so the same PayResult type is used by the PayCallbacks interface and
     * by every PayPresenter subclass.
     */
    public static class PayResult {
        public String tradeNumber;
        public String body;
        public String extra;

        public PayResult(String tradeNumber, String body, String extra) {
            this.tradeNumber = tradeNumber;
            this.body = body;
            this.extra = extra;
        }
    }
}
