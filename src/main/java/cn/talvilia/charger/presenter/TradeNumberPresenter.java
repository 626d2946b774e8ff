/*
 * Reads orders, posts order parameters and loads group discounts. loadTradeNumber reads an order
 * from ORDERS_URL with the stored access token. postTradeNumberWithParams sends a parameter map
 * built by the caller to a URL the caller gives, and loadGroupDiscount passes a query to the
 * repository, showing the indicator only when asked. All three return their data through a
 * DataCallback and report errors to the view and handleError; the two that take an errorCallback
 * call it last.
 */
package cn.talvilia.charger.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.api.OrderApi;
import cn.talvilia.charger.impl.OrderRequestsImpl;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.CouponAndGroupDiscountData;
import cn.talvilia.coremodel.http.entities.OrdersTradeNumberData;
import cn.talvilia.luckypower.base.BasePresenter;

import java.util.Map;

public class TradeNumberPresenter extends BasePresenter<HttpApi.ApiListener> implements OrderApi.OrderCallbacks {
    private OrderApi.OrderRequests repository = new OrderRequestsImpl();

    @Override
    public void loadTradeNumber(String orderNumber, DataCallback<OrdersTradeNumberData> callback) {
        if (!isViewAttached()) return;
        view.showLoading();
        // With orderNumber "abc" the URL is ORDERS_URL + "abc?access_token=" + the token read at
        // call time.
        repository.a(ApiUrls.ORDERS_URL + orderNumber + "?access_token=" + AppPreferences.getInstance().getAccessToken())
                .compose(RxSchedulers.<OrdersTradeNumberData>observableIoToMain())
                .as(view.<OrdersTradeNumberData>bindLifecycle())
                .subscribe(result -> {
                    view.hideLoading();
                    callback.onResult(result);
                }, error -> {
                    view.hideLoading();
                    view.showError(error);
                    handleError(error);
                });
    }

    @Override
    public void loadGroupDiscount(String query, boolean showLoading, DataCallback<CouponAndGroupDiscountData> callback, DataCallback<Throwable> errorCallback) {
        if (!isViewAttached()) return;
        // The same showLoading flag gates the show here and both hides below, so passing false
        // leaves the indicator untouched for the whole request.
        if (showLoading) {
            view.showLoading();
        }
        repository.b(query)
                .compose(RxSchedulers.<CouponAndGroupDiscountData>observableIoToMain())
                .as(view.<CouponAndGroupDiscountData>bindLifecycle())
                .subscribe(result -> {
                    if (showLoading) {
                        view.hideLoading();
                    }
                    callback.onResult(result);
                }, error -> {
                    if (showLoading) {
                        view.hideLoading();
                    }
                    view.showError(error);
                    handleError(error);
                    // errorCallback runs after the view and handleError; when showLoading is true
                    // the indicator is already hidden by then.
                    errorCallback.onResult(error);
                });
    }

    @Override
    public void postTradeNumberWithParams(String url, Map<String, String> params, DataCallback<OrdersTradeNumberData> callback, DataCallback<Throwable> errorCallback) {
        if (!isViewAttached()) return;
        // The indicator is always shown here and hidden first on both result paths.
        view.showLoading();
        // url and params go to the repository unchanged, and nothing is added to them here, not
        // even the access token.
        repository.a(url, params)
                .compose(RxSchedulers.<OrdersTradeNumberData>observableIoToMain())
                .as(view.<OrdersTradeNumberData>bindLifecycle())
                .subscribe(result -> {
                    view.hideLoading();
                    callback.onResult(result);
                }, error -> {
                    view.hideLoading();
                    view.showError(error);
                    handleError(error);
                    // The caller's errorCallback is told last, after the indicator is hidden and
                    // the view and handleError have seen the error.
                    errorCallback.onResult(error);
                });
    }
}
