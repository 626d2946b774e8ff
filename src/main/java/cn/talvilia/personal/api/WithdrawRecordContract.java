package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.WithdrawRecordData;

import io.reactivex.Observable;

/**
 * Every variant delivers WithdrawRecordData, the same shape WithdrawRecordActivity maps into list
 * rows.
 */
public interface WithdrawRecordContract extends HttpApi {
    interface Model extends HttpRequests {
        Observable<WithdrawRecordData> requestWithdrawRecords(String url);
    }

    /**
     * All three getters take a full url and an isRefresh flag and differ only in which records
     * they name.
     */
    interface Presenter {
        /**
         * 提现记录-请求数据
         * @param url
         * @param isRefresh 是否刷新
         * @param callback
         */
        void request(String url, boolean isRefresh, DataCallback<WithdrawRecordData> callback);

        /**
         * 提现记录-请求under_review数据
         * @param url
         * @param isRefresh
         * @param callback
         */
        void refresh(String url, boolean isRefresh, DataCallback<WithdrawRecordData> callback);

        /**
         * 提现记录-请求transferred数据
         * @param url
         * @param isRefresh
         * @param callback
         */
        void fetch(String url, boolean isRefresh, DataCallback<WithdrawRecordData> callback);
    }
}
