/*
 * Loads the trade number record of an order for an attached view, building the URL from
 * ORDERS_URL, the order id and the stored access token. The loading indicator is shown for the
 * request and hidden on both outcomes.
 */
package cn.talvilia.common.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.api.TradeNumberApi;
import cn.talvilia.common.http.OrdersTradeNumberService;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.OrdersTradeNumberData;
import cn.talvilia.luckypower.base.BasePresenter;

public class TradeNumberPresenter extends BasePresenter<HttpApi.ApiListener> implements TradeNumberApi.TradeNumberCallback {
    private TradeNumberApi.TradeNumberRxApi model = new OrdersTradeNumberService();

    @Override
    public void loadTradeNumber(String id, DataCallback<OrdersTradeNumberData> dataCallback) {
        // A null id skips the request entirely, with no indicator and no callback. Example: id 57
        // with token t produces ORDERS_URL + "57?access_token=t".
        if (isViewAttached()&&id!=null) {
            view.showLoading();
            model.observeTradeNumber(ApiUrls.ORDERS_URL + id + "?access_token=" + AppPreferences.getInstance().getAccessToken()).compose(RxSchedulers.<OrdersTradeNumberData>observableIoToMain())
                    .as(((HttpApi.ApiListener) view).bindLifecycle())
                    .subscribe(ordersTradeNumberData -> {
                        ((HttpApi.ApiListener) view).hideLoading();
                        dataCallback.onResult(ordersTradeNumberData);
                    }, throwable -> {
                        ((HttpApi.ApiListener) view).hideLoading();
                        ((HttpApi.ApiListener) view).showError(throwable);
                        handleError(throwable);
                    });
        }
    }
}
