/*
 * Sends a parameter map to the feedbacks endpoint for an attached view and reports the boolean
 * result field of the JSON reply. The loading indicator is shown during the request and hidden on
 * both outcomes.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.impl.HttpRequestsImpl;
import cn.talvilia.common.api.SettingApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.luckypower.base.BasePresenter;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public class OperationPresenter extends BasePresenter<HttpApi.ApiListener> implements SettingApi.SettingCallback {
    private HttpApi.HttpRequests model = new HttpRequestsImpl();


    @Override
    public void updateSetting(Map<String, String> params, DataCallback<Boolean> dataCallback) {
        if (isViewAttached()) {
            view.showLoading();
            model.postWithParams(ApiUrls.FEEDBACKS_URL, params).compose(RxSchedulers.<String>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(response -> {
                        ((HttpApi.ApiListener) view).hideLoading();
                        // getBoolean returns null when result is absent, so the callback may see
                        // null. A failed request never reaches the callback, only showError and
                        // handleError.
                        dataCallback.onResult(JSON.parseObject(response).getBoolean("result"));
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).hideLoading();
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }
}
