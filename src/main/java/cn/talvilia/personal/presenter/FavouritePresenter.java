/*
 * Handles the favourites list and the phone-binding flow through a FavouriteRepository: fetching
 * favourites with the caller's parameters, requesting an SMS code and fetching captchas. Each
 * method does nothing without an attached view. Otherwise the request runs on IO, is delivered on
 * the main thread and is bound to the view's lifecycle. showBindResult sorts HTTP error bodies by
 * code, and for codes 1001 to 1005 it chains into showError, which downloads a new captcha and
 * returns it carrying the server's code and message. Only showFavourite shows a loading indicator.
 */
package cn.talvilia.personal.presenter;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.JsonUtil;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.CommonErrorData;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.FavouriteData;
import cn.talvilia.coremodel.http.entities.RucaptchaData;
import cn.talvilia.luckypower.base.BasePresenter;
import cn.talvilia.luckypower.callback.ResultCallback;
import cn.talvilia.personal.model.FavouriteRepository;
import cn.talvilia.personal.api.AccountContract;

import java.util.Map;

import retrofit2.HttpException;

public class FavouritePresenter extends BasePresenter<HttpApi.ApiListener> implements AccountContract.Presenter {

    /**
     * All requests of this presenter, favourites as well as SMS and captcha, use this single
     * repository.
     */
    private AccountContract.Model model = new FavouriteRepository();

    @Override
    public void showFavourite(Map<String, String> requestBody, DataCallback<FavouriteData> callback) {
        if (isViewAttached()) {
            // The loading indicator is hidden again in both the success and the error branch.
            view.showLoading();
            // The map of request parameters is handed to the repository as given.
            model.requestFavourite(requestBody)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (FavouriteData favouriteData) -> {
                                view.hideLoading();
                                callback.onResult(favouriteData);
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
    public void showBindResult(String phone, String rucaptchaKey, String computation, ResultCallback callback) {
        if (isViewAttached()) {
            // For example, phone 12345 gives SMS_CODE_URL + "?phone_number=12345", with the phone
            // appended unencoded.
            String url = ApiUrls.SMS_CODE_URL + "?phone_number=" + phone;
            // Captcha fields are appended only when both are non-null: key k and computation 7 add
            // "&rucaptcha_key=k&computation=7".
            if (rucaptchaKey != null && computation != null) {
                url = url + "&rucaptcha_key=" + rucaptchaKey + "&computation=" + computation;
            }
            model.requestSmsCode(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (CommonPlainData commonPlainData) -> {
                                // A null callback is allowed here, and the result is then dropped.
                                if (callback != null) {
                                    callback.onStringResult(commonPlainData.getResult());
                                }
                            },
                            (Throwable throwable) -> {
                                // HttpException errors are parsed; any other throwable is
                                // shown on the view.
                                if (throwable instanceof HttpException) {
                                    CommonErrorData commonErrorData = JsonUtil.fromJson(((HttpException) throwable).response().errorBody().string(), CommonErrorData.class);
                                    final int ERROR_AVOID = 1001;
                                    final int ERROR_CHALLENGE = 1002;
                                    final int ERROR_INCORRECT = 1003;
                                    final int ERROR_REGISTER = 1004;
                                    final int ERROR_VALID_CHALLENGE = 1005;
                                    // An unparseable body leaves commonErrorData null and
                                    // errorCode 0, and goes to the view.
                                    int errorCode = commonErrorData != null ? commonErrorData.getCode() : 0;
                                    // These error codes are answered with a fresh captcha
                                    if (commonErrorData != null && (errorCode == ERROR_AVOID || errorCode == ERROR_CHALLENGE || errorCode == ERROR_INCORRECT || errorCode == ERROR_REGISTER || errorCode == ERROR_VALID_CHALLENGE)) {
                                        // For example, code 1002 leads here: a new captcha is
                                        // fetched and delivered through onRucaptchaResult, not
                                        // onCommonError.
                                        showError(commonErrorData, callback);
                                    } else if (commonErrorData != null) {
                                        if (callback != null) {
                                            // Any other parsed code, such as 2000, goes to the
                                            // caller unchanged, and the view is not notified.
                                            callback.onCommonError(commonErrorData);
                                        }
                                    } else {
                                        view.showError(throwable);
                                    }
                                } else {
                                    view.showError(throwable);
                                    // Only non-HTTP failures also reach handleError. The HTTP
                                    // branch above never calls it.
                                    handleError(throwable);
                                }
                            }
                    );
        }
    }

    @Override
    public void showError(CommonErrorData commonErrorData, ResultCallback callback) {
        // Reached from the SMS-code error path. It fetches a fresh captcha so the user can answer
        // it and retry.
        if (isViewAttached()) {
            model.requestCaptcha()
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (RucaptchaData data) -> {
                                if (callback != null) {
                                    // The server's code and message are copied onto the captcha
                                    // object, so one callback call carries both. Nothing happens
                                    // when the callback is null.
                                    data.setCode(commonErrorData.getCode());
                                    data.setResult(commonErrorData.getError());
                                    callback.onRucaptchaResult(data);
                                }
                            },
                            (Throwable throwable) -> {
                                view.showError(throwable);
                                handleError(throwable);
                            }
                    );
        }
    }

    @Override
    public void showCaptcha(DataCallback<RucaptchaData> callback) {
        if (isViewAttached()) {
            // A plain captcha fetch with no error details attached. The callback must be non-null.
            model.requestCaptcha()
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (RucaptchaData rucaptchaData) -> {
                                callback.onResult(rucaptchaData);
                            },
                            (Throwable throwable) -> {
                                view.showError(throwable);
                                handleError(throwable);
                            }
                    );
        }
    }
}
