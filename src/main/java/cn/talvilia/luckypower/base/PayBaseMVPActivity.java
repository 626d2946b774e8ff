/*
 * Activity base that adds payment flows to the MVP base. Alipay runs on a worker thread and, on a
 * success status, passes the order to checkPayOrder. A WeChat result arrives as a local broadcast
 * whose code picks checkPayStatus, a failure toast or a cancel toast. Both checks end in
 * registerNetworkReceiver when the check reports success, or checkNetworkState otherwise. orderId
 * is the state shared between starting a payment and checking it.
 */
package cn.talvilia.luckypower.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.luckypower.R;
import cn.talvilia.utils.ToastUtil;

import com.orhanobut.logger.Logger;
import com.alipay.sdk.app.PayTask;
import com.rxjava.rxlife.RxConverter;
import com.rxjava.rxlife.RxLife;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public abstract class PayBaseMVPActivity<T extends BasePresenter> extends BaseActivity implements BaseView {

    protected T presenter;
    private static final int REQUEST_CODE = 1;
    /**
     * Compared with the code extra of the WeChat pay broadcast; an intent without that extra reads
     * as -1, the failure code.
     */
    private final int SUCCESS_CODE = 0;
    private final int FAILED_CODE = -1;
    private final int CANCEL_CODE = -2;
    /**
     * Order id of the payment in progress, set by startAlipayPay and read by both result handlers.
     */
    protected String orderId = "";
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver payResultReceiver;
    /**
     * Action the WeChat pay result broadcast must carry to reach payResultReceiver.
     */
    public static final String WECHAT_PAY_ACTION = "wechat_pay";
    protected IWXAPI wxApi;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.detachView();
        }
        // The receiver unregisters itself after one result, so it is still registered here only
        // when no result arrived before destruction.
        if (broadcastManager != null && payResultReceiver != null) {
            broadcastManager.unregisterReceiver(payResultReceiver);
            payResultReceiver = null;
        }
        super.onDestroy();
        hideLoading2();
    }

    @Override
    public <T> RxConverter<T> bindLifecycle() {
        return RxLife.as(this);
    }

    @Override
    public void showLoading() {
        showLoading2();
    }

    @Override
    public void hideLoading() {
        hideLoading2();
    }

    @Override
    public void showError(Throwable error) {

        if (error == null) {
            return;
        }
        Logger.e("error msg:= " + error.getMessage());
        if (error.getCause() != null) {
            Logger.e("  cause reason:=" + error.getCause().getMessage());
        }
    }

    /**
     * Empty here; subclasses override these to verify the order and answer through the callbacks.
     */
    protected void checkPayOrder(String orderId, String productOrderId, DataCallback<Boolean> dataCallback, DataCallback<Throwable> errorCallback) {
    }

    protected void checkPayStatus(String orderId, DataCallback<Boolean> callback, DataCallback<Throwable> errorCallback) {
    }

    /**
     * Registers a one-shot receiver for the WeChat pay result; it must be registered before the
     * result broadcast is sent or that result is missed.
     */
    protected void showNetworkTips() {
        broadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WECHAT_PAY_ACTION);
        payResultReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (WECHAT_PAY_ACTION.equals(intent.getAction())) {
                    // For example, code 0 checks the order status, -1 shows the failure text, -2
                    // the cancel text, and any other value does nothing.
                    int code = intent.getIntExtra("code", -1);
                    switch (code) {
                        case SUCCESS_CODE:
                            checkPayStatus(orderId, success -> {
                                if (success) {
                                    registerNetworkReceiver();
                                } else {
                                    checkNetworkState();
                                }

                            }, error -> {

                                showError(error);
                                checkNetworkState();
                            });
                            break;
                        case FAILED_CODE:
                            ToastUtil.show(getResources().getString(R.string.pay_failed));
                            break;
                        case CANCEL_CODE:
                            ToastUtil.show(getResources().getString(R.string.pay_cancel));
                            break;
                        default:
                            break;
                    }
                    // Unregistering after any matching result keeps the receiver one-shot, and
                    // onDestroy then finds the field null.
                    broadcastManager.unregisterReceiver(payResultReceiver);
                    payResultReceiver = null;
                }
            }
        };
        broadcastManager.registerReceiver(payResultReceiver, intentFilter);

    }

    protected void startAlipayPay(String orderId, String orderString, String productOrderId) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // handleAlipayResult runs on this worker thread too, not the main thread.
                PayBaseMVPActivity.this.orderId = orderId;
                PayTask alipay = new PayTask(PayBaseMVPActivity.this);
                // payV2 blocks until the Alipay flow finishes, which is why this runs off the main
                // thread.
                Map<String, String> result = alipay.payV2(orderString, true);
                // The product order id rides along in the result map so the handler can pass it to
                // checkPayOrder.
                result.put("productOrderId",productOrderId);
                handleAlipayResult(result);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void handleAlipayResult(Map<String, String> result) {
        String resultStatus = result.get("resultStatus");
        // Only resultStatus "9000" goes on to checkPayOrder; any other status shows the memo text
        // from the result.
        if ("9000".equals(resultStatus)) {
            checkPayOrder(orderId, result.get("productOrderId"), success -> {
                if (success) {
                    registerNetworkReceiver();
                } else {
                    checkNetworkState();
                }
            }, error -> {
                showError(error);
                checkNetworkState();
            });
        } else {
            ToastUtil.show(result.get("memo"));
        }
    }

    protected void registerNetworkReceiver() {

    }

    protected void checkNetworkState() {

    }
}
