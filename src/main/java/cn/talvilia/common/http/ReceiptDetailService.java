/*
 * Handles receipts: a GET that reads ReceiptDetailData and a form PUT that submits changes, both
 * on caller-built URLs.
 */
package cn.talvilia.common.http;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.ReceiptApi;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.ReceiptDetailData;
import cn.talvilia.coremodel.http.request.ApiRequest;

import io.reactivex.Observable;

import java.util.Map;

public class ReceiptDetailService extends HttpRequestsImpl
        implements ReceiptApi.ReceiptRxApi {


    @Override
    public Observable<ReceiptDetailData> observeReceiptDetail(String url) {
        return ApiRequest.get(url, ReceiptDetailData.class);
    }

    @Override
    public Observable<CommonPlainData> observeReceiptSubmit(String url, Map<String, String> params) {
        // Params go as a form-encoded PUT body, and the reply is parsed as CommonPlainData.
        return ApiRequest.putForm(url, params, CommonPlainData.class);
    }
}
