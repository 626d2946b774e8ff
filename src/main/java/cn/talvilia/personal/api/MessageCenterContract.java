package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.MessageCenterData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * Getters take a full url plus an isRefresh flag. The mark-read calls send a request body and
 * report a Boolean.
 */
public interface MessageCenterContract extends HttpApi {
    interface Model extends HttpRequests {
        Observable<MessageCenterData> getMessages(String url);

        Observable<CommonPlainData> markAllRead(String url, RequestBody requestBody);

        /**
         * Same shape as markAllRead and limited to system messages.
         */
        Observable<CommonPlainData> markSystemRead(String url, RequestBody requestBody);
    }

    interface View2 {
        /**
         * 全部消息对应的返回数据
         */
        void getAllMessages(String url, boolean isRefresh, DataCallback<MessageCenterData> callback);

        /**
         * 对消息列表全部已读操作
         */
        void markAllRead(String url, RequestBody requestBody, DataCallback<Boolean> callback);

        /**
         * 系统消息对应的返回数据
         */
        void getSystemMessages(String url, boolean isRefresh, DataCallback<MessageCenterData> callback);

        /**
         * 对消息列表系统全部已读操作
         */
        void markSystemRead(String url, RequestBody requestBody, DataCallback<Boolean> callback);

        /**
         * Same signature as the other message getters, for business messages.
         */
        void getBusinessMessages(String url, boolean isRefresh, DataCallback<MessageCenterData> callback);
    }
}
