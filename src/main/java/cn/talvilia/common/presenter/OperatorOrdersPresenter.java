/*
 * Loads operator orders from a caller-built URL for an attached view through
 * OperatorOrdersService, showing the loading indicator while the request runs. On success it hides
 * the indicator and forwards the parsed OperatorOrdersData. On failure it hides the indicator,
 * then calls showError and handleError without invoking the callback.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.api.OperatorOrdersApi;
import cn.talvilia.common.http.OperatorOrdersService;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.entities.OperatorOrdersData;
import cn.talvilia.luckypower.base.BasePresenter;

public class OperatorOrdersPresenter extends BasePresenter<HttpApi.ApiListener> implements OperatorOrdersApi.OperatorOrdersCallback {
    private OperatorOrdersApi.OperatorOrdersRxApi model = new OperatorOrdersService();

    @Override
    public void loadOperatorOrders(String url, DataCallback<OperatorOrdersData> dataCallback) {
        if (isViewAttached()) {
            view.showLoading();
            // url is used as given, so any paging or query parameters must already be part of it.
            model.observeOperatorOrders(url).compose(RxSchedulers.<OperatorOrdersData>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(operatorOrdersData -> {
                        ((HttpApi.ApiListener) view).hideLoading();
                        dataCallback.onResult(operatorOrdersData);
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).hideLoading();
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }
}
