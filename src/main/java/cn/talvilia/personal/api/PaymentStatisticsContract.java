package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.PaymentDetailStatisticalData;
import cn.talvilia.coremodel.http.entities.TransactionRecordData;

import io.reactivex.Observable;

import java.util.List;

/**
 * Uses TransactionRecordData, not the NewTransactionRecordData of TransactionRecordContract.
 */
public interface PaymentStatisticsContract extends HttpApi {
    interface Model extends HttpRequests {
        /**
         * Model takes a url, but Presenter.loadWallet takes only the callback.
         */
        Observable<com.alibaba.fastjson.JSONObject> requestSummary(String url);

        Observable<TransactionRecordData> requestPaymentRecords(String url);
    }

    /**
     * Record getters take a url and an isRefresh flag. loadPaymentStatistics passes year and type as
     * Strings and delivers a list.
     */
    interface Presenter {
        /**
         * 获取可以提现金额
         * @param callback
         */
        void loadWallet(DataCallback<com.alibaba.fastjson.JSONObject> callback);

        /**
         * 获取消费相关的消费明细
         * @param url
         * @param isRefresh
         * @param callback
         */
        void refresh(String url, boolean isRefresh, DataCallback<TransactionRecordData> callback);

        /**
         * 获取充值相关的消费明细
         * @param url
         * @param isRefresh
         * @param callback
         */
        void fetch(String url, boolean isRefresh, DataCallback<TransactionRecordData> callback);

        /**
         * 获取提现相关的提现明细
         * @param url
         * @param isRefresh
         * @param callback
         */
        void request(String url, boolean isRefresh, DataCallback<TransactionRecordData> callback);

        /**
         * 获取统计数据
         * @param year
         * @param type
         * @param callback
         */
        void loadPaymentStatistics(String year, String type, DataCallback<List<PaymentDetailStatisticalData>> callback);
    }
}
