package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CommonErrorData;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.FavouriteData;
import cn.talvilia.coremodel.http.entities.RucaptchaData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.callback.ResultCallback;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Avatar upload, user info updates, SMS codes and captcha under one contract.
 */
public interface FavouriteUserContract extends HttpApi {
    interface Model extends HttpRequests {
        /**
         * Returns FavouriteData even though it uploads an avatar.
         */
        Observable<FavouriteData> requestAvatarUpload(String url, RequestBody requestBody);

        Observable<FavouriteData> requestFavourite(Map<String, String> params);

        /**
         * Takes the auth token itself, while Presenter.showUserInfo only takes the callback.
         */
        Observable<UserInfoData> requestUserInfo(String authToken);

        Observable<CommonPlainData> requestSmsCode(String url);
    }

    interface Presenter {
        /**
         * 上传头像
         *
         * @param authToken
         * @param postBody
         * @param dataCallback
         */
        void showAvatarUpload(String authToken, RequestBody postBody, DataCallback<FavouriteData> dataCallback);

        /**
         * 获取短信验证码
         *
         * @param authToken
         * @param prop
         * @param value
         * @param bodyBuilder
         */
        void showBindResult(String authToken, String prop, String value, ResultCallback bodyBuilder);

        /**
         * 获取用户信息
         *
         * @param dataCallback
         */
        void showUserInfo(DataCallback<UserInfoData> dataCallback);

        /**
         * 获取验证码
         *
         * @param dataCallback
         */
        void showCaptcha(DataCallback<RucaptchaData> dataCallback);

        /**
         * 修改用户输入后信息
         *
         * @param mapParams
         * @param callback
         */
        void updateUserInfo(Map<String, String> mapParams, DataCallback<FavouriteData> callback);

        /**
         * Receives the parsed error body together with the callback that should learn of the
         * failure.
         */
        void showError(CommonErrorData commonErrorData, ResultCallback resultCallback);
    }
}
