/*
 * Declares the receipt requests: loading a detail or an amount by url, and submitting a request or
 * its content as string parameters.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.ReceiptDetailData;

import io.reactivex.Observable;

import java.util.Map;

public interface ReceiptApi extends HttpApi {

    interface ReceiptCallback {

        void loadReceiptDetail(String url, DataCallback<ReceiptDetailData> dataCallback);

        /**
         * The two submissions differ only in what they report: a Boolean here and a String for
         * submitReceiptContent.
         */
        void submitReceiptRequest(String url, Map<String, String> params, DataCallback<Boolean> dataCallback);

        void submitReceiptContent(String url, Map<String, String> params, DataCallback<String> dataCallback);

        void loadReceiptAmount(String url, DataCallback<Long> dataCallback);
    }

    interface ReceiptRxApi extends HttpApi.HttpRequests {

        Observable<ReceiptDetailData> observeReceiptDetail(String url);

        /**
         * The Rx side has a single submit form, which returns CommonPlainData.
         */
        Observable<CommonPlainData> observeReceiptSubmit(String url, Map<String, String> params);
    }
}
