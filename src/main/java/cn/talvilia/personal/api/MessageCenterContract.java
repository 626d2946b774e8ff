/*
 * Declares the message center contract. Model fetches message lists by URL and posts read and
 * delete requests with a RequestBody. Presenter turns these into callbacks: MessageCenterData for
 * list loads and a Boolean for read and delete.
 */
package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.MessageCenterData;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface MessageCenterContract extends HttpApi {
    interface Model extends HttpRequests {
        Observable<MessageCenterData> requestMessages(String url);

        Observable<CommonPlainData> requestMessageRead(String url, RequestBody requestBody);

        /**
         * Same shape as requestMessageRead; the caller's url picks the action.
         */
        Observable<CommonPlainData> requestMessageDelete(String url, RequestBody requestBody);
    }

    /**
     * showMessageFeed, refresh and fetch share one signature, so the URL each caller passes
     * decides which list is loaded.
     */
    interface Presenter {
        /**
         * 全部消息对应的返回数据
         */
        void showMessageFeed(String url, boolean isRefresh, DataCallback<MessageCenterData> callback);

        /**
         * 对消息列表全部已读操作
         */
        void showMessageRead(String url, RequestBody requestBody, DataCallback<Boolean> callback);

        /**
         * 系统消息对应的返回数据
         */
        void refresh(String url, boolean isRefresh, DataCallback<MessageCenterData> callback);

        /**
         * 对消息列表系统全部已读操作
         */
        void showMessageDelete(String url, RequestBody requestBody, DataCallback<Boolean> callback);

        void fetch(String url, boolean isRefresh, DataCallback<MessageCenterData> callback);
    }
}
