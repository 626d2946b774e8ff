/*
 * Signs a user in through a LoginRepository. It sends login JSON with a User-Agent header that
 * describes the device, loads the user profile for a token, starts WeChat and Weibo authorization,
 * revokes a Weibo token, and runs the SMS-code and captcha flow. Weibo login runs in steps:
 * weiBoLogin starts the OAuth flow, and its onComplete hands the returned map to
 * handleWeiboAuthResult. That method stores the token in weiboToken, wraps it with the uid as JSON
 * and calls showLoginResult. onLoginCancel reads the stored token, so it depends on a Weibo
 * authorization having run first. Network methods do nothing without an attached view and deliver
 * on the main thread under the view's lifecycle.
 */
package cn.talvilia.personal.presenter;

import android.app.Activity;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.JsonUtil;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.CommonErrorData;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.RucaptchaData;
import cn.talvilia.coremodel.http.entities.SignInData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.base.BasePresenter;
import cn.talvilia.luckypower.callback.ResultCallback;
import cn.talvilia.personal.model.LoginRepository;
import cn.talvilia.personal.api.LoginContract;
import cn.talvilia.utils.ToastUtil;

import com.klc.cdz.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class LoginPresenter extends BasePresenter<HttpApi.ApiListener> implements LoginContract.Presenter {

    private LoginContract.Model model = new LoginRepository();
    /**
     * Written by handleWeiboAuthResult and read by onLoginCancel. It stays null until a Weibo
     * authorization completes.
     */
    private String weiboToken;

    @Override
    public void showLoginResult(String pushSDKID, JSONObject jsonObject, DataCallback<SignInData> callback, DataCallback<Throwable> throwableDataCallback) {
        if (isViewAttached()) {
            StringBuilder userAgent = new StringBuilder();
            // Produces a string such as
            // "DeviceBrand:B;DeviceModel:M;OS:Android;OSVersion:13;JPushRegistrationKey:abc", with
            // pushSDKID appended as given.
            userAgent.append("DeviceBrand").append(":").append(android.os.Build.BRAND).append(";").append("DeviceModel").append(":").append(android.os.Build.MODEL).append(";").append("OS").append(":").append("Android").append(";").append("OSVersion").append(":").append(android.os.Build.VERSION.RELEASE).append(";").append("JPushRegistrationKey").append(":").append(pushSDKID);
            Map<String, String> headerMap = new HashMap<>();
            // A new header map is built on each call, and User-Agent is its only entry.
            headerMap.put("User-Agent", userAgent.toString());
            // No loading indicator is shown for the login request itself.
            model.requestLogin(jsonObject, headerMap)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (SignInData signInData) -> {
                                callback.onResult(signInData);
                            },
                            (Throwable throwable) -> {
                                view.showError(throwable);
                                handleError(throwable);
                                // A failure is reported three ways: to the view, to the base
                                // class, and finally to throwableDataCallback so the caller also
                                // learns of it. The success callback is not called on failure.
                                throwableDataCallback.onResult(throwable);
                            }
                    );
        }
    }

    @Override
    public void showUser(String token, DataCallback<UserInfoData> callback) {
        if (isViewAttached()) {
            // The token is put straight into the query string, as "?access_token=" followed by the
            // token.
            model.requestUser(ApiUrls.USER_INFO_URL + "?access_token=" + token)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (UserInfoData userInfoData) -> {
                                callback.onResult(userInfoData);
                            },
                            (Throwable throwable) -> {
                                view.showError(throwable);
                                handleError(throwable);
                            }
                    );
        }
    }

    @Override
    public void wechatLogin(IWXAPI api) {
        // Unlike the network methods, this one does not check for an attached view. It only sends
        // the authorization request, and no response is handled in this class.
        final SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks WeChat for access to the user's profile, not only a
        // silent login.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    @Override
    public void weiBoLogin(Activity activity, DataCallback<SignInData> callback, DataCallback<Throwable> throwableDataCallback) {
        // Starts Sina Weibo OAuth. Exactly one of onComplete, onError or onCancel then decides
        // what the callbacks receive.
        UMShareAPI.get(activity).doOauthVerify(activity, SHARE_MEDIA.SINA, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int code, Map<String, String> map) {
                // The authorization map is turned into a login request, and the final result comes
                // back through showLoginResult's callbacks.
                handleWeiboAuthResult(activity, map, callback, throwableDataCallback);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int code, Throwable throwable) {
                Log.i("LoginViewModel", "doWeiBoLogin:" + throwable.getMessage());
                // On error the success callback receives null and throwableDataCallback is not
                // used, so callers must read a null SignInData as a failed or cancelled login.
                callback.onResult(null);
                ToastUtil.show(R.string.login_fail);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int code) {
                Log.i("LoginViewModel", "doWeiBoLogin  cancel");
                // A cancel is reported the same way as an error, with a null result and a toast.
                callback.onResult(null);
                ToastUtil.show(R.string.login_cancel);
            }
        });
    }

    @Override
    public void onLoginCancel() {
        if (isViewAttached()) {
            // Revokes the token stored by the last Weibo authorization, which is appended
            // unencoded to the revoke URL.
            model.requestPlainData("https://api.weibo.com/oauth2/revokeoauth2" + "?access_token=" + weiboToken).
                    compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (CommonPlainData commonPlainData) -> {
                                // A successful revocation is only logged, and no callback is
                                // involved.
                                com.orhanobut.logger.Logger.i("AuthListener", "weiBo token cancel authorization:" + commonPlainData.getResult());
                            },
                            (Throwable throwable) -> {
                                view.showError(throwable);
                                handleError(throwable);
                            }
                    );
        }
    }

    @Override
    public void showBindResult(String phone, String rucaptchaKey, String computation, ResultCallback callback) {
        if (isViewAttached()) {
            // Phone 12345 gives SMS_CODE_URL + "?phone_number=12345". Key k and computation 7,
            // when both are present, add "&rucaptcha_key=k&computation=7".
            String url = ApiUrls.SMS_CODE_URL + "?phone_number=" + phone;
            if (rucaptchaKey != null && computation != null) {
                url = url + "&rucaptcha_key=" + rucaptchaKey + "&computation=" + computation;
            }
            // The same generic plain-data request serves both this SMS call and the Weibo
            // revocation.
            model.requestPlainData(url)
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (CommonPlainData commonPlainData) -> {
                                if (callback != null) {
                                    // A null callback is tolerated here, and the result is then
                                    // dropped.
                                    callback.onStringResult(commonPlainData.getResult());
                                }
                            },
                            (Throwable throwable) -> {
                                // HTTP errors whose body can't be parsed (errorCode is then 0)
                                // reach no callback; other errors go to the view.
                                if (throwable instanceof HttpException) {
                                    CommonErrorData commonErrorData = JsonUtil.fromJson(((HttpException) throwable).response().errorBody().string(), CommonErrorData.class);
                                    final int ERROR_AVOID = 1001;
                                    final int ERROR_CHALLENGE = 1002;
                                    final int ERROR_INCORRECT = 1003;
                                    final int ERROR_REGISTER = 1004;
                                    final int ERROR_VALID_CHALLENGE = 1005;
                                    int errorCode = commonErrorData != null ? commonErrorData.getCode() : 0;
                                    // These error codes are answered with a fresh captcha
                                    if (commonErrorData != null && (errorCode == ERROR_AVOID || errorCode == ERROR_CHALLENGE || errorCode == ERROR_INCORRECT || errorCode == ERROR_REGISTER || errorCode == ERROR_VALID_CHALLENGE)) {
                                        // For example, code 1005 takes this path: a fresh captcha
                                        // is fetched and returned through onRucaptchaResult.
                                        showError(commonErrorData, callback);
                                    } else if (commonErrorData != null) {
                                        if ( null != callback) {
                                            // Any other parsed code, such as 2000, goes to the
                                            // caller through onCommonError, and the view is not
                                            // notified.
                                            callback.onCommonError(commonErrorData);
                                        }
                                    } else {
                                        view.showError(throwable);
                                    }
                                } else {
                                    view.showError(throwable);
                                    // Only non-HTTP failures also go through handleError.
                                    handleError(throwable);
                                }
                            }
                    );
        }
    }

    @Override
    public void showError(CommonErrorData commonErrorData, ResultCallback callback) {
        if (isViewAttached()) {
            // Fetches a new captcha after one of the captcha-related error codes, so the user can
            // retry.
            model.requestCaptcha()
                    .compose(RxSchedulers.observableIoToMain())
                    .as(view.bindLifecycle())
                    .subscribe(
                            (RucaptchaData data) -> {
                                if (callback != null) {
                                    // The original code and message are copied onto the captcha
                                    // object before delivery, so the caller gets the image and the
                                    // reason together.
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

    /**
     * Turns a Weibo OAuth result map into the login payload and sends it through showLoginResult,
     * which reuses the normal login path with this device's push registration ID.
     */
    private void handleWeiboAuthResult(Activity activity, Map<String, String> map, DataCallback<SignInData> callback, DataCallback<Throwable> throwableDataCallback) {
        String keyOfWeiboToken = "access_token";
        // The token key depends on whether the Weibo client is installed: "accessToken" when it
        // is, "access_token" when authorization went through the web flow.
        if (UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
            keyOfWeiboToken = "accessToken";
        }
        JSONObject weiboAuthorizationJsonData = new JSONObject();
        JSONObject weiboAuthorizationData = new JSONObject();
        try {
            // The token is stored in the field first, so onLoginCancel can revoke it even if
            // building the JSON fails afterwards.
            weiboToken = map.get(keyOfWeiboToken);
            weiboAuthorizationData.put("weibo_access_token", weiboToken);
            weiboAuthorizationData.put("weibo_uid", map.get("uid"));
            // The payload looks like
            // {"type":"Weibo","info":{"weibo_access_token":"t","weibo_uid":"u"}}.
            weiboAuthorizationJsonData.put("type", "Weibo");
            weiboAuthorizationJsonData.put("info", weiboAuthorizationData);
            showLoginResult(JPushInterface.getRegistrationID(activity), weiboAuthorizationJsonData, callback, throwableDataCallback);
        } catch (JSONException e) {
            Log.e("LoginViewModel", "doWeiBoLogin JSONException:" + e.getMessage());
            // A JSON failure is reported like an OAuth error: the success callback receives null
            // and no request is sent.
            callback.onResult(null);
        }
    }
}
