package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CommonErrorData;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.RucaptchaData;
import cn.talvilia.coremodel.http.entities.SignInData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.callback.ResultCallback;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Model holds the requests and Presenter the callback-style operations for sign-in and user data.
 */
public interface UserContract extends HttpApi {
    interface Model extends HttpRequests {
        Observable<UserInfoData> requestUserInfo();

        /**
         * Takes form parameters as a map, unlike LoginContract.Model.requestLogin, which takes a
         * JSONObject plus headers.
         */
        Observable<SignInData> requestSignIn(Map<String, String> params);

        Observable<CommonPlainData> requestSmsCode(String url);
    }

    interface Presenter {
        /**
         * 登录-获取验证码
         *
         * @param authToken
         * @param icon
         * @param nickname
         * @param userListener
         */
        void showUpdateResult(String authToken, String icon, String nickname, ResultCallback userListener);

        /**
         * 登录-获取登录信息
         *
         * @param params
         * @param verificationCodeListener
         */
        void showSignIn(Map<String, String> params, DataCallback<SignInData> verificationCodeListener);

        /**
         * 登录-确定按钮(输入密码页面）
         *
         * @param userDataBeanDataCallback
         */
        void showUserInfo(DataCallback<UserInfoData> userDataBeanDataCallback);

        /**
         * 登录-重新获取验证码
         *
         * @param rucaptchaDataDataCallback
         */
        void showCaptcha(DataCallback<RucaptchaData> rucaptchaDataDataCallback);

        /**
         * Receives the parsed error body together with the callback that should learn of the
         * failure.
         */
        void showError(CommonErrorData commonErrorData, ResultCallback resultCallback);
    }
}
