/*
 * Runs account-related requests for a view and hands each parsed result to a DataCallback supplied
 * by the caller. Every method first checks that a view is attached, then subscribes to one
 * repository request through RxSchedulers and the view's bindLifecycle. Three of the methods build
 * the request URL from ApiUrls constants, and one of those appends the stored access token. Errors
 * go to an error callback, to the inherited handleError, or to both, and the choice differs from
 * method to method.
 */
package cn.talvilia.charger.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.api.UserApi;
import cn.talvilia.charger.impl.UserRequestsImpl;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargingGunsBillingRulesData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.base.BaseView;
import cn.talvilia.pay.presenter.PayPresenter;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import retrofit2.HttpException;

public class AccountPresenter<V extends BaseView> extends PayPresenter<HttpApi.ApiListener> implements UserApi.UserCallbacks {
    /**
     * Created with the presenter and used by all five methods, so every network call in this class
     * goes through this single instance.
     */
    private UserApi.UserRequests repository = new UserRequestsImpl();

    @Override
    public void postUserText(String text, DataCallback<String> callback, DataCallback<Throwable> errorCallback) {
        // When no view is attached the method returns at once: no request is sent and neither
        // callback is ever invoked.
        if (!isViewAttached()) return;
        view.showLoading();
        // The text is appended to CHARGERS_API_URL as it is, with no separator or encoding added,
        // so text "123" gives CHARGERS_API_URL followed directly by "123".
        String formatUrl = ApiUrls.CHARGERS_API_URL + text;
        repository.getAuthenticated(formatUrl)
                .compose(RxSchedulers.<String>observableIoToMain())
                .as(view.<String>bindLifecycle())
                .subscribe(
                        result -> {
                            // The indicator shown before the request is hidden on both outcomes,
                            // and before the callback runs. Errors here go only to errorCallback,
                            // never to showError or handleError.
                            view.hideLoading();
                            callback.onResult(result);
                        },
                        error -> {
                            view.hideLoading();
                            errorCallback.onResult(error);
                        }
                );
    }


    @Override
    public void postUserParams(Map<String, String> params, DataCallback<String> callback, DataCallback<Throwable> errorCallback) {
        if (!isViewAttached()) return;
        // The "id" entry of params fills the format placeholder of START_CHARGING_URL. The same
        // map, id included, is also sent as the request parameters.
        String formatUrl = String.format(ApiUrls.START_CHARGING_URL, params.get("id"));
        repository.postAuthenticatedWithParams(formatUrl, params)
                .compose(RxSchedulers.<String>observableIoToMain())
                .as(view.<String>bindLifecycle())
                .subscribe(result -> {
                            // On success only the callback runs; this method shows no indicator of
                            // its own.
                            callback.onResult(result);
                        },
                        error -> {
                            // HTTP errors go to the caller, anything else to the common handler
                            if (error instanceof HttpException) {
                                errorCallback.onResult(error);
                            } else {
                                handleError(error);
                            }
                            // Both error branches end here, so an HttpException is also shown on
                            // the view after the caller's errorCallback has received it.
                            view.showError(error);
                            view.hideLoading();
                        }
                );

    }

    @Override
    public void loadUserSettings(DataCallback<JSONObject> callback) {
        if (!isViewAttached()) return;
        // The token is read from AppPreferences at call time and appended right after
        // USER_BALANCE_URL with no separator added here, so that constant has to end where a query
        // parameter can begin.
        String formatUrl = ApiUrls.USER_BALANCE_URL + "access_token=" + AppPreferences.getInstance().getAccessToken();
        repository.a(formatUrl)
                .compose(RxSchedulers.<JSONObject>observableIoToMain())
                .as(view.<JSONObject>bindLifecycle())
                .subscribe(result -> {
                    callback.onResult(result);
                }, error -> {
                    // There is no error callback, so on failure the caller's callback simply never
                    // fires; the error only reaches the view and handleError.
                    view.showError(error);
                    view.hideLoading();
                    handleError(error);
                });
    }

    @Override
    public void loadUserInfo(DataCallback<UserInfoData> callback) {
        if (!isViewAttached()) return;
        repository.a()
                .compose(RxSchedulers.<UserInfoData>observableIoToMain())
                .as(view.<UserInfoData>bindLifecycle())
                .subscribe(result -> {
                    callback.onResult(result);
                }, error -> {
                    // Same failure handling as loadUserSettings: the view and handleError get the
                    // error, and callback is not invoked.
                    view.showError(error);
                    view.hideLoading();
                    handleError(error);
                });
    }

    @Override
    public void loadBillingRules(String orderNumber, DataCallback<ChargingGunsBillingRulesData> callback, DataCallback<Throwable> errorCallback) {
        if (!isViewAttached()) return;
        repository.b(orderNumber)
                .compose(RxSchedulers.<ChargingGunsBillingRulesData>observableIoToMain())
                .as(view.<ChargingGunsBillingRulesData>bindLifecycle())
                .subscribe(result -> {
                    callback.onResult(result);
                }, error -> {
                    // No loading indicator is shown or hidden for this request; on failure the
                    // view and handleError receive the error.
                    view.showError(error);
                    handleError(error);
                });
    }
}
