/*
 * Declares the payment contract as an HttpApi extension with two nested interfaces. PayCallbacks
 * groups callback-style operations, such as querying or confirming a payment and starting a WeChat
 * or Alipay flow, each reporting through a success DataCallback and a Throwable error
 * DataCallback. OrderService extends HttpRequests and returns RxJava Observables for order
 * lookups.
 */
package cn.talvilia.pay.payment;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.pay.presenter.PayPresenter;
import cn.talvilia.pay.utils.ServerOrderDetailAliPay;
import cn.talvilia.pay.utils.ServerOrderDetailWechatPay;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;

import java.util.Map;

public interface PayService extends HttpApi {

    /**
     * The WeChat operations take an IWXAPI instance, while the Alipay-style ones return a
     * PayResult to their success callback.
     */
    interface PayCallbacks {
        void queryPayResult(String orderId, String type,
                DataCallback<Boolean> successCallback,
                DataCallback<Throwable> errorCallback);

        void confirmPayment(String orderId,
                DataCallback<Boolean> successCallback,
                DataCallback<Throwable> errorCallback);

        void requestWechatUnifiedPay(IWXAPI iwxapi, DataCallback<String> successCallback,
                DataCallback<Throwable> errorCallback);

        void requestPayment(DataCallback<PayPresenter.PayResult> successCallback,
               DataCallback<Throwable> errorCallback);

        void sendWechatPay(IWXAPI iwxapi, int serviceType,
               DataCallback<String> successCallback,
               DataCallback<Throwable> errorCallback);

        void createOrder(int serviceType, DataCallback<PayPresenter.PayResult> successCallback,
               DataCallback<Throwable> errorCallback);
    }

    /**
     * Each order lookup takes an order id plus a map of request options, and each variant returns
     * its own entity type.
     */
    interface OrderService extends HttpRequests {
        Observable<ServerOrderDetailAliPay> queryAlipayOrder(String orderId, Map<String, String> requestOption);

        Observable<ServerOrderDetailWechatPay> queryWechatOrder(String orderId, Map<String, String> requestOption);

        Observable<CommonPlainData> queryPlainOrder(String orderId, Map<String, String> requestOption);
    }
}
