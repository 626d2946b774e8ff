/*
 * Gives the message centre a GET for the message list and two POSTs, mark-read and delete, each
 * sending the caller's body to the caller's url.
 */
package cn.talvilia.personal.model;

import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.MessageCenterData;
import cn.talvilia.coremodel.http.request.ApiRequest;
import cn.talvilia.personal.api.MessageCenterContract;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public class MessageRepository extends HttpRequestsImpl implements MessageCenterContract.Model {
    @Override
    public Observable<MessageCenterData> requestMessages(String url) {
        return ApiRequest.get(url, MessageCenterData.class);
    }

    @Override
    public Observable<CommonPlainData> requestMessageRead(String url, RequestBody requestBody) {
        // Mark-read and delete differ only in the url and body the caller passes; both go through
        // ApiRequest.postBody with CommonPlainData as the reply.
        return ApiRequest.postBody(url, requestBody, CommonPlainData.class);
    }

    @Override
    public Observable<CommonPlainData> requestMessageDelete(String url, RequestBody requestBody) {
        return ApiRequest.postBody(url, requestBody, CommonPlainData.class);
    }
}
