/*
 * Serves the transaction screens: wallet summary, paged payment records and monthly payment
 * statistics. loadWallet and loadPaymentStatistics build their URLs from an access token, while
 * refresh, fetch and request take a ready URL and load TransactionRecordData. Every call runs only
 * while a view is attached. Apart from loadWallet, failures are reported to the view and
 * handleError and then null is passed to the UI callback, so callers must treat null as a failed
 * load.
 */
package cn.talvilia.personal.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.PaymentDetailStatisticalData;
import cn.talvilia.coremodel.http.entities.TransactionRecordData;
import cn.talvilia.luckypower.base.BasePresenter;
import cn.talvilia.personal.api.PaymentStatisticsContract;
import cn.talvilia.personal.impl.TransactionModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import cn.talvilia.coremodel.data.source.RequestCallback;

/**
 * 交易记录
 */
public class TransactionPresenter extends BasePresenter<HttpApi.ApiListener> implements
        RequestCallback<TransactionRecordData>, PaymentStatisticsContract.Presenter {
    private PaymentStatisticsContract.Model model = new TransactionModel();

    @Override
    public void loadWallet(DataCallback<JSONObject> uiCallback) {
        if (isViewAttached()) {
            // No '?' is added here, so USER_BALANCE_URL has to end where a query parameter can
            // follow.
            String url = ApiUrls.USER_BALANCE_URL + "access_token=" + AppPreferences.getInstance().getAccessToken();
            model.requestSummary(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(data -> uiCallback.onResult(data),
                            e -> {
                                view.showError(e);
                                handleError(e);
                            });
        }
    }

    @Override
    public void refresh(String url, boolean isShowLoading, DataCallback<TransactionRecordData>
            uiCallback) {
        // Same as fetch: both hand their arguments to request unchanged.
        request(url, isShowLoading, uiCallback);
    }

    /**
     * @param url            access_token
     * @param totalMonths    显示几个月的数据
     * @param uiCallback     相关回调
     */
    @Override
    public void loadPaymentStatistics(String url, String totalMonths,
                               DataCallback<List<PaymentDetailStatisticalData>> uiCallback) {
        if (isViewAttached()) {
            // The url argument arrives holding the token and is replaced by the full path.
            // Example: url t and totalMonths 6 give
            // /api/payment/details/months?access_token=t&total_months=6.
            url = "/api/payment/details/months?access_token=" + url + "&total_months=" + totalMonths;
            // The reply string is parsed by fastjson as a JSON array of
            // PaymentDetailStatisticalData before it reaches the callback.
            model.getAuthenticated(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(s -> uiCallback.onResult(JSON.parseArray(s, PaymentDetailStatisticalData.class)),
                            e -> {
                                view.showError(e);
                                handleError(e);
                                // null, not an empty list, marks the failure, so the callback can
                                // tell a failed load from a period with no data.
                                uiCallback.onResult(null);
                            });
        }
    }

    @Override
    public void fetch(String url, boolean isShowLoading, DataCallback<TransactionRecordData>
            uiCallback) {
        request(url, isShowLoading, uiCallback);
    }

    @Override
    public void request(String url, boolean isShowLoading, DataCallback<TransactionRecordData>
            uiCallback) {
        if (isViewAttached()) {
            // isShowLoading guards both showLoading and hideLoading so the two stay paired.
            if (isShowLoading) {
                view.showLoading();
            }
            model.requestPaymentRecords(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(data -> {
                                if (isShowLoading) {
                                    view.hideLoading();
                                }
                                uiCallback.onResult(data);
                            },
                            e -> {
                                if (isShowLoading) {
                                    view.hideLoading();
                                }
                                view.showError(e);
                                handleError(e);
                                // As in loadPaymentStatistics, null tells the caller the load
                                // failed.
                                uiCallback.onResult(null);
                            });
        }
    }
}
