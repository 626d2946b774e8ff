/*
 * Fetches the top-up reward rules shown in the banner and inherits every payment request from
 * PayPresenter.
 */
package cn.talvilia.pay.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.entities.TopUpData;
import cn.talvilia.luckypower.base.BaseView;
import cn.talvilia.pay.payment.TopUpService;
import cn.talvilia.pay.remote.TopUpRemoteApi;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class TopUpPresenter<V extends BaseView> extends PayPresenter<HttpApi.ApiListener> implements TopUpService.TopUpCallbacks {

    /**
     * Separate from PayPresenter's private remote field and used only for the rule list.
     */
    private TopUpService.TopUpServiceView remoteApi = new TopUpRemoteApi();

    @Override
    public void fetchTopUpList(DataCallback<List<TopUpData>> successCallback) {
        if (isViewAttached()) {
            // The token travels in the query string, and the response text is parsed as a JSON
            // array of TopUpData.
            String url = "/api/triggers?access_token=" + AppPreferences.getInstance().getAccessToken();
            remoteApi.getAuthenticated(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            s -> {
                                List<TopUpData> charger = JSON.parseArray(s, TopUpData.class);
                                successCallback.onResult(charger);
                            },
                            e -> {
                                // On failure the error is shown but successCallback never runs.
                                view.showError(e);
                                handleError(e);
                            }
                    );
        }
    }
}
