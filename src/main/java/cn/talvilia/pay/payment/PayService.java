package cn.talvilia.pay.payment;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.pay.presenter.PayPresenter;
import cn.talvilia.pay.utils.ServerOrderDetailAliPay;
import cn.talvilia.pay.utils.ServerOrderDetailWechatPay;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.a.ab;

import java.util.Map;

public interface PayService extends HttpApi {

    interface PayCallbacks {
        void queryPayOrder(String orderId, String type,
                DataCallback<Boolean> successCallback,
                DataCallback<Throwable> errorCallback);

        void queryPayStatus(String orderId,
                DataCallback<Boolean> successCallback,
                DataCallback<Throwable> errorCallback);

        void requestWechatOrder(IWXAPI iwxapi, DataCallback<String> successCallback,
                DataCallback<Throwable> errorCallback);

        void requestAlipayOrder(DataCallback<PayPresenter.PayResult> successCallback,
               DataCallback<Throwable> errorCallback);

        void requestWechatOrder(IWXAPI iwxapi, int serviceType,
               DataCallback<String> successCallback,
               DataCallback<Throwable> errorCallback);

        void requestAlipayOrder(int serviceType, DataCallback<PayPresenter.PayResult> successCallback,
               DataCallback<Throwable> errorCallback);
    }

    interface OrderService extends HttpRequests {
        ab<ServerOrderDetailAliPay> getAlipayOrderDetail(String orderId, Map<String, String> requestOption);

        ab<ServerOrderDetailWechatPay> getWechatOrderDetail(String orderId, Map<String, String> requestOption);

        ab<CommonPlainData> getPlainData(String orderId, Map<String, String> requestOption);
    }
}
