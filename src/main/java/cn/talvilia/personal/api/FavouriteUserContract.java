package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CommonErrorData;
import cn.talvilia.coremodel.http.entities.FavouriteData;
import cn.talvilia.coremodel.http.entities.RucaptchaData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.callback.ResultCallback;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * Name submission, user info updates, captcha and favourites under one contract.
 */
public interface FavouriteUserContract extends HttpApi {
    interface Model extends HttpRequests {
        /**
         * Returns FavouriteData even though it submits a name.
         */
        Observable<FavouriteData> submitName(String url, RequestBody requestBody);

        Observable<FavouriteData> getFavourites(Map<String, String> params);

        /**
         * Takes the auth token itself, while View2.getUserInfo only takes the callback.
         */
        Observable<UserInfoData> getUserInfo(String authToken);
    }

    interface View2 {
        /**
         * 确定按钮（姓名页面）
         *
         * @param authToken
         * @param postBody
         * @param dataCallback
         */
        void submitName(String authToken, RequestBody postBody, DataCallback<FavouriteData> dataCallback);

        /**
         * 修改用户输入后信息
         *
         * @param authToken
         * @param prop
         * @param value
         * @param bodyBuilder
         */
        void updateUserInfo(String authToken, String prop, String value, ResultCallback bodyBuilder);

        /**
         * 获取用户信息
         *
         * @param dataCallback
         */
        void getUserInfo(DataCallback<UserInfoData> dataCallback);

        /**
         * 获取验证码
         *
         * @param dataCallback
         */
        void getCaptcha(DataCallback<RucaptchaData> dataCallback);

        /**
         * 获取收藏列表
         *
         * @param mapParams
         * @param callback
         */
        void getFavourites(Map<String, String> mapParams, DataCallback<FavouriteData> callback);

        /**
         * Receives the parsed error body together with the callback that should learn of the
         * failure.
         */
        void handleError(CommonErrorData commonErrorData, ResultCallback resultCallback);
    }
}
