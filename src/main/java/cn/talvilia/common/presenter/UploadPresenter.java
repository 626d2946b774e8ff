/*
 * Uploads a prepared request body to a caller-supplied URL for an attached view and returns the
 * response string. The loading indicator stays visible until the request finishes either way. A
 * failure calls showError and handleError instead of the callback.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.FileUploadApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.luckypower.base.BasePresenter;

import okhttp3.RequestBody;

public class UploadPresenter extends BasePresenter<HttpApi.ApiListener> implements FileUploadApi.FileUploadCallback {
    private HttpApi.HttpRequests model = new HttpRequestsImpl();

    @Override
    public void uploadFile(String url, RequestBody requestBody, DataCallback<String> dataCallback) {
        if (isViewAttached()) {
            view.showLoading();
            // The body is built by the caller, so its content type and encoding are fixed before
            // this call.
            model.postBody(url, requestBody).compose(RxSchedulers.<String>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(response -> {
                        ((HttpApi.ApiListener) view).hideLoading();
                        dataCallback.onResult(response);
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).hideLoading();
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }
}
