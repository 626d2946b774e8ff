/*
 * Declares the account screen's contract: Model returns Observables for the favourite list by
 * parameter map and an SMS code by URL. Presenter offers callback-based binding, favourites,
 * captcha and error display.
 */
package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CommonErrorData;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.FavouriteData;
import cn.talvilia.coremodel.http.entities.RucaptchaData;
import cn.talvilia.luckypower.callback.ResultCallback;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Favourites and SMS codes have Model requests; the captcha request comes from HttpRequests.
 */
public interface AccountContract extends HttpApi {
    interface Model extends HttpRequests {
        Observable<FavouriteData> requestFavourite(Map<String, String> params);

        /**
         * Takes only a URL, so the caller must put every request parameter into it.
         */
        Observable<CommonPlainData> requestSmsCode(String url);

    }

    interface Presenter {
        /**
         * 获取短信验证码
         *
         * @param authToken
         * @param oldPasswork
         * @param newPassword
         * @param bodyBuilder
         */
        void showBindResult(String authToken, String oldPasswork, String newPassword, ResultCallback bodyBuilder);

        /**
         * 获取收藏列表
         *
         * @param listCacherInput
         * @param dataCallback
         */
        void showFavourite(Map<String, String> listCacherInput, DataCallback<FavouriteData> dataCallback);

        /**
         * 获取验证码
         *
         */
        void showCaptcha(DataCallback<RucaptchaData> rucaptchaDataDataCallback);

        /**
         * Reports a parsed error through ResultCallback instead of a DataCallback.
         */
        void showError(CommonErrorData commonErrorData, ResultCallback resultCallback);

    }
}
