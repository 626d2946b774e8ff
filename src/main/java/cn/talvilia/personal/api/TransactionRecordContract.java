package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.NewTransactionRecordData;

import io.reactivex.Observable;

/**
 * The three View2 getters differ only by name. Each takes its own url and an isRefresh flag.
 */
public interface TransactionRecordContract extends HttpApi {
    interface Model extends HttpRequests {
        Observable<NewTransactionRecordData> getTransactionRecords(String url);
    }

    interface View2 {
        /**
         * 消费
         */
        void getConsumptionRecords(String url, boolean isRefresh, DataCallback<NewTransactionRecordData> callback);

        /**
         * 充值
         */
        void getRechargeRecords(String url, boolean isRefresh, DataCallback<NewTransactionRecordData> callback);

        /**
         * 提现
         */
        void getWithdrawRecords(String url, boolean isRefresh, DataCallback<NewTransactionRecordData> callback);

        /**
         * Delivers the raw response as a String.
         */
        void request(String s, DataCallback<String> dataCallback);
    }
}
