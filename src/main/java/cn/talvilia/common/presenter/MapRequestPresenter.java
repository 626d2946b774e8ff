/*
 * Posts a parameter map to a caller-supplied URL for an attached view and passes back the response
 * string. The loading indicator is shown before the request and hidden in both branches, before
 * the callback or showError and handleError run.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.ParamApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.luckypower.base.BasePresenter;

import java.util.Map;

public class MapRequestPresenter extends BasePresenter<HttpApi.ApiListener> implements ParamApi.ParamCallback  {
    private HttpApi.HttpRequests model = new HttpRequestsImpl();

    @Override
    public void postParams(String url, Map<String, String> params, DataCallback<String> dataCallback) {
        if (isViewAttached()) {
            view.showLoading();
            // The response is not parsed here, and on failure dataCallback is not called.
            model.postWithParams(url,params).compose(RxSchedulers.<String>observableIoToMain())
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
