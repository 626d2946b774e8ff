/*
 * Handles receipts for an attached view through ReceiptDetailService: loading a receipt's detail,
 * submitting a request, submitting content and reading a numeric field. The first two show the
 * loading indicator and hide it on both outcomes, while the last two run without it. Results are
 * passed on as parsed objects or as single values pulled from JSON. Every failure goes to
 * showError and then handleError without calling the callback.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.api.ReceiptApi;
import cn.talvilia.common.http.ReceiptDetailService;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.ReceiptDetailData;
import cn.talvilia.luckypower.base.BasePresenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class ReceiptPresenter extends BasePresenter<HttpApi.ApiListener> implements ReceiptApi.ReceiptCallback {
    private ReceiptApi.ReceiptRxApi model = new ReceiptDetailService();

    @Override
    public void loadReceiptDetail(String id, DataCallback<ReceiptDetailData> dataCallback) {
        if (isViewAttached()) {
            view.showLoading();
            // The id is handed to the service as is, and the parsed ReceiptDetailData is
            // forwarded.
            model.observeReceiptDetail(id).compose(RxSchedulers.<ReceiptDetailData>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(commonPlainData -> {
                        ((HttpApi.ApiListener) view).hideLoading();
                        dataCallback.onResult(commonPlainData);
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).hideLoading();
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    @Override
    public void submitReceiptRequest(String id, Map<String, String> params, DataCallback<Boolean> dataCallback) {
        if (isViewAttached()) {
            view.showLoading();
            // putWithParams takes the id as its first argument. The callback gets the result field
            // of the JSON reply, or null if that field is missing.
            model.putWithParams(id, params).compose(RxSchedulers.<String>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(response -> {
                        ((HttpApi.ApiListener) view).hideLoading();
                        dataCallback.onResult(JSON.parseObject(response).getBoolean("result"));
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).hideLoading();
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    @Override
    public void submitReceiptContent(String id, Map<String, String> params, DataCallback<String> dataCallback) {
        if (isViewAttached()) {
            // Unlike submitReceiptRequest, this submission shows no loading indicator.
            model.observeReceiptSubmit(id, params).compose(RxSchedulers.<CommonPlainData>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(response -> {
                        // Only the result text of the CommonPlainData reply is passed on, so
                        // callers compare it themselves.
                        dataCallback.onResult(response.getResult());
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }

    @Override
    public void loadReceiptAmount(String id, DataCallback<Long> dataCallback) {
        if (isViewAttached()) {
            // The id is passed to getAuthenticated as its URL argument. The callback gets the time
            // field as a Long, or null when that field is absent.
            model.getAuthenticated(id).compose(RxSchedulers.<String>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(response -> {
                        JSONObject jsonObject = JSON.parseObject(response);
                        dataCallback.onResult(jsonObject.getLong("time"));
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }
}
