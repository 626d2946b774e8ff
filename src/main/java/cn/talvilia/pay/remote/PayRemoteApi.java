/*
 * Implements the three order queries as form posts through ApiRequest.postForm, each parsing the
 * response into its own type: a WeChat order, a plain result or an Alipay order. URLs and
 * parameters pass through unchanged, and each method returns the Observable for the presenter to
 * subscribe to.
 */
package cn.talvilia.pay.remote;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.pay.payment.PayService;
import cn.talvilia.pay.utils.ServerOrderDetailAliPay;
import cn.talvilia.pay.utils.ServerOrderDetailWechatPay;

import io.reactivex.Observable;

import java.util.Map;

public class PayRemoteApi extends HttpRequestsImpl implements PayService.OrderService {
    @Override
    public Observable<ServerOrderDetailWechatPay> queryWechatOrder(String url, Map<String, String> params) {
        return ApiRequest.postForm(url, params, ServerOrderDetailWechatPay.class);
    }

    @Override
    public Observable<CommonPlainData> queryPlainOrder(String url, Map<String, String> params) {
        return ApiRequest.postForm(url, params, CommonPlainData.class);
    }

    @Override
    public Observable<ServerOrderDetailAliPay> queryAlipayOrder(String url, Map<String, String> params) {
        return ApiRequest.postForm(url, params, ServerOrderDetailAliPay.class);
    }
}
