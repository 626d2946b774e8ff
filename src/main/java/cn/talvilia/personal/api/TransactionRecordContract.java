package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.NewTransactionRecordData;

import io.reactivex.Observable;

/**
 * The three Presenter getters differ only by name. Each takes its own url and an isRefresh flag.
 */
public interface TransactionRecordContract extends HttpApi {
    interface Model extends HttpRequests {
        Observable<NewTransactionRecordData> requestTransactions(String url);
    }

    interface Presenter {
        /**
         * 消费
         */
        void refresh(String url, boolean isRefresh, DataCallback<NewTransactionRecordData> callback);

        /**
         * 充值
         */
        void fetch(String url, boolean isRefresh, DataCallback<NewTransactionRecordData> callback);

        /**
         * 提现
         */
        void showTransactionFeed(String url, boolean isRefresh, DataCallback<NewTransactionRecordData> callback);

        /**
         * Delivers the raw response as a String.
         */
        void showTransactionCount(String s, DataCallback<String> dataCallback);
    }
}
