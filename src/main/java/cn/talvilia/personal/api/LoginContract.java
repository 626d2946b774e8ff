/*
 * Declares the sign-in contract. Presenter covers captcha refresh, phone sign-in with separate
 * success and Throwable callbacks, account binding and user lookup. It also covers WeChat and
 * Weibo login and cancelling Weibo authorization. Model returns RxJava Observables for plain data,
 * login and user info, which the implementation subscribes to. Presenter results arrive through
 * DataCallback or ResultCallback.
 */
package cn.talvilia.personal.api;

import android.app.Activity;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CommonErrorData;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.RucaptchaData;
import cn.talvilia.coremodel.http.entities.SignInData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.callback.ResultCallback;

import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.Observable;

import java.util.Map;

import org.json.JSONObject;

public interface LoginContract extends HttpApi {
    interface Presenter {
        /**
         *  重新获取验证码
         *
         * @param rucaptchaDataDataCallback
         */
        void showCaptcha(DataCallback<RucaptchaData> rucaptchaDataDataCallback);

        /**
         * 确定（输入手机号页面）
         *
         * @param authToken
         * @param jsonObject
         * @param dataCallback
         * @param dataCallbackError
         */
        void showLoginResult(String authToken, JSONObject jsonObject, DataCallback<SignInData> dataCallback, DataCallback<Throwable> dataCallbackError);

        /**
         * 获取验证码
         *
         * @param authToken
         * @param icon
         * @param nickname
         */
        void showBindResult(String authToken, String icon, String nickname, ResultCallback resultCallback);

        /**
         * 获取用户绑定状态
         *
         * @param authToken
         * @param userInfoDataDataCallback
         */
        void showUser(String authToken, DataCallback<UserInfoData> userInfoDataDataCallback);

        /**
         * 微信登录
         *
         * @param iwxapi
         */
        void wechatLogin(IWXAPI iwxapi);

        /**
         * 微博授权
         *
         * @param activity
         */
        void weiBoLogin(Activity activity, DataCallback<SignInData> bodyBuilder, DataCallback<Throwable> strategy);

        /**
         * 撤销微博授权
         */
        void onLoginCancel();

        /**
         * Reports a parsed error through ResultCallback, as showBindResult does, rather than
         * through the DataCallback pair that the login calls use.
         */
        void showError(CommonErrorData commonErrorData, ResultCallback resultCallback);
    }

    /**
     * requestPlainData only takes a url, while requestLogin sends a JSON body with explicit headers.
     */
    interface Model extends HttpRequests {
        Observable<CommonPlainData> requestPlainData(String url);

        Observable<SignInData> requestLogin(JSONObject jsonObject, Map<String, String> headers);

        /**
         * Takes the auth token directly, as Presenter.showUser also receives it.
         */
        Observable<UserInfoData> requestUser(String authToken);

    }
}
