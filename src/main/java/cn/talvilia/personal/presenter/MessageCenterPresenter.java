/*
 * Loads, marks as read and deletes message-center entries through a MessageRepository, each
 * request using a URL built by the caller. Each method does nothing without an attached view, and
 * results come back on the main thread bound to the view's lifecycle. refresh and fetch both
 * reload the feed through showMessageFeed with the same arguments. Read and delete report a
 * Boolean derived from the response text. Failures go to the view and the base class's handleError
 * and never to the callback.
 */
package cn.talvilia.personal.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.MessageCenterData;
import cn.talvilia.luckypower.base.BasePresenter;
import cn.talvilia.personal.model.MessageRepository;
import cn.talvilia.personal.api.MessageCenterContract;

import okhttp3.RequestBody;

public class MessageCenterPresenter extends BasePresenter<HttpApi.ApiListener> implements RequestCallback<MessageCenterData>, MessageCenterContract.Presenter {

    /**
     * The feed, read and delete requests all go through this repository.
     */
    private MessageCenterContract.Model model = new MessageRepository();

    @Override
    public void showMessageFeed(String url, boolean needLoading, DataCallback<MessageCenterData> callback) {
        if (isViewAttached()) {
            // needLoading controls both showing and hiding, so a silent load such as a background
            // refresh never touches the indicator and the show and hide stay paired.
            if (needLoading) {
                view.showLoading();
            }
            model.requestMessages(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (MessageCenterData messageCenterData) -> {
                                if (needLoading) {
                                    view.hideLoading();
                                }
                                callback.onResult(messageCenterData);
                            },
                            (Throwable throwable) -> {
                                if (needLoading) {
                                    view.hideLoading();
                                }
                                // On failure the callback is not called, so a caller waiting on it
                                // gets no answer.
                                view.showError(throwable);
                                handleError(throwable);
                            }
                    );
        }
    }

    @Override
    public void showMessageRead(String url , RequestBody requestBody, DataCallback<Boolean> booleanDataCallback) {
        if (isViewAttached()) {
            view.showLoading();
            model.requestMessageRead(url, requestBody)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (CommonPlainData commonPlainData) -> {
                                view.hideLoading();
                                // The result is true when the response text contains "success"
                                // anywhere: a reply of {"status":"success"} gives true, and
                                // "failed" gives false.
                                booleanDataCallback.onResult(commonPlainData.getResult().contains("success"));
                            },
                            (Throwable throwable) -> {
                                view.hideLoading();
                                view.showError(throwable);
                                handleError(throwable);
                            }
                    );
        }

    }

    @Override
    public void showMessageDelete(String url, RequestBody requestBody, DataCallback<Boolean> booleanDataCallback) {
        if (isViewAttached()) {
            view.showLoading();
            // The URL and body come from the caller unchanged, and the reply is judged by the same
            // "success" substring test as showMessageRead.
            model.requestMessageDelete(url, requestBody).
                    compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (CommonPlainData commonPlainData) -> {
                                view.hideLoading();
                                booleanDataCallback.onResult(commonPlainData.getResult().contains("success"));
                            },
                            (Throwable throwable) -> {
                                view.hideLoading();
                                view.showError(throwable);
                                handleError(throwable);
                            }
                    );
        }
    }

    @Override
    public void refresh(String url, boolean needLoading, DataCallback<MessageCenterData> callback) {
        // refresh and fetch have identical bodies, so the difference between a first page and a
        // reload lies entirely in the URL the caller passes.
        showMessageFeed(url, needLoading, callback);
    }

    @Override
    public void fetch(String url, boolean needLoading, DataCallback<MessageCenterData> callback) {
        showMessageFeed(url, needLoading, callback);
    }
}
