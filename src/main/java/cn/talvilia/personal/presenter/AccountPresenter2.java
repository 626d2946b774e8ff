/*
 * Drives the account screens: loading the user profile, saving profile edits, uploading an avatar
 * and requesting an SMS code, with a captcha step when the server asks for one. Each method runs
 * only while a view is attached. It takes an Observable from the shared FavouriteUserModel, passes
 * it through the RxSchedulers transformer and the view's bindLifecycle, and hands the result to
 * the caller's callback. Failures normally go to view.showError and then handleError. The SMS path
 * is the one branching chain: a failed code request can lead into showError, which fetches a
 * captcha and returns it through the same ResultCallback.
 */
package cn.talvilia.personal.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.JsonUtil;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.CommonErrorData;
import cn.talvilia.coremodel.http.entities.FavouriteData;
import cn.talvilia.coremodel.http.entities.RucaptchaData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.base.BasePresenter;
import cn.talvilia.luckypower.callback.ResultCallback;
import cn.talvilia.personal.api.FavouriteUserContract;
import cn.talvilia.personal.impl.FavouriteUserModel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.HttpException;

/**
 * 用户信息
 */
public class AccountPresenter2 extends BasePresenter<HttpApi.ApiListener> implements FavouriteUserContract.Presenter {

    /**
     * One model instance serves all six methods, so swapping it changes the data source for every
     * request below.
     */
    private FavouriteUserContract.Model model = new FavouriteUserModel();

    @Override
    public void showUserInfo(DataCallback<UserInfoData> uiCallback) {
        // With no view attached the method returns without a request and the callback is never
        // called; the caller gets neither a result nor an error.
        if (isViewAttached()) {
            // The token is read from AppPreferences at call time and appended as a query
            // parameter, so a changed token is used from the next call on.
            String url = ApiUrls.USER_INFO_URL + "?access_token=" + AppPreferences.getInstance().getAccessToken();
            model.requestUserInfo(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(data -> uiCallback.onResult(data),
                            e -> {
                                view.showError(e);
                                handleError(e);
                            });
        }
    }

    @Override
    public void updateUserInfo(Map<String, String> params, DataCallback<FavouriteData> callback) {
        if (isViewAttached()) {
            // Loading is shown before the request and hidden first thing on both the success and
            // the error path.
            view.showLoading();
            model.requestFavourite(params)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(data -> {
                                view.hideLoading();
                                callback.onResult(data);

                            },
                            e -> {
                                view.hideLoading();
                                view.showError(e);
                                handleError(e);
                            });
        }
    }

    @Override
    public void showAvatarUpload(String url, RequestBody requestBody, DataCallback<FavouriteData> callback) {
        if (isViewAttached()) {
            model.requestAvatarUpload(url, requestBody)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(data -> callback.onResult(data),
                            e -> {
                                view.showError(e);
                                handleError(e);
                            });
        }
    }

    @Override
    public void showBindResult(String phone, String rucaptchaKey, String computation, ResultCallback
            callback) {
        if (isViewAttached()) {
            // Example: phone p, key k and computation c give
            // SMS_CODE_URL?phone_number=p&rucaptcha_key=k&computation=c; if either captcha value
            // is null, neither is appended and only the phone is sent.
            String url = ApiUrls.SMS_CODE_URL + "?phone_number=" + phone;
            if (rucaptchaKey != null && computation != null) {
                url = url + "&rucaptcha_key=" + rucaptchaKey + "&computation=" + computation;
            }
            model.requestSmsCode(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(data -> {
                                // The callback may be null, in which case a successful result is
                                // dropped.
                                if (callback != null) {
                                    callback.onStringResult(data.getResult());
                                }
                            },
                            e -> {
                                if (e instanceof HttpException) {
                                    HttpException httpException = (HttpException) e;
                                    // HttpException carries the HTTP response, so the server's
                                    // JSON error body is read and parsed into CommonErrorData to
                                    // get its numeric code.
                                    CommonErrorData data = JsonUtil.fromJson(httpException.response().errorBody().string(), CommonErrorData.class);

                                    // An error body that does not parse gives null data, which
                                    // goes to the view, as do errors that are not HttpException.
                                    int code = data != null ? data.getCode() : 0;
                                    // 这几个错误码需要先获取图形验证码
                                    if (data != null && (code == 1001 || code == 1002 || code == 1003 || code == 1004 || code == 1005)) {
                                        // Codes 1001 to 1005 start the captcha round: showError
                                        // fetches a captcha and returns it with this error's code
                                        // and message instead of reporting a plain error.
                                        showError(data, callback);
                                    } else if (data != null) {
                                        if (callback != null) {
                                            // Other parsed server errors go to the caller through
                                            // onCommonError, not to the view, and handleError is
                                            // not run on this branch.
                                            callback.onCommonError(data);
                                        }
                                    } else {
                                        view.showError(e);
                                    }
                                } else {
                                    // Failures that are not HttpException, for example a
                                    // connection failure, get the usual showError plus
                                    // handleError.
                                    view.showError(e);
                                    handleError(e);
                                }
                            });
        }
    }

    /**
     * Fetches a new captcha rather than showing anything itself; errorData must be non-null
     * whenever callback is non-null, since its code and message are copied into the captcha data.
     * With a null callback the captcha is fetched and discarded.
     */
    @Override
    public void showError(CommonErrorData errorData, ResultCallback callback) {
        if (isViewAttached()) {
            model.requestCaptcha()
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(data -> {
                                if (callback != null) {
                                    // Overwriting code and result lets the receiver show why the
                                    // captcha is needed alongside it.
                                    data.setCode(errorData.getCode());
                                    data.setResult(errorData.getError());
                                    callback.onRucaptchaResult(data);
                                }
                            },
                            e -> {
                                view.showError(e);
                                handleError(e);
                            });
        }
    }

    @Override
    public void showCaptcha(DataCallback<RucaptchaData> callback) {
        if (isViewAttached()) {
            // Plain captcha fetch with no error context attached; the callback must be non-null.
            model.requestCaptcha()
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(data -> callback.onResult(data),
                            e -> {
                                view.showError(e);
                                handleError(e);
                            });
        }
    }
}
