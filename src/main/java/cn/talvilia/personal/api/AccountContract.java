package cn.talvilia.personal.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CommonErrorData;
import cn.talvilia.coremodel.http.entities.FavouriteData;
import cn.talvilia.coremodel.http.entities.RucaptchaData;
import cn.talvilia.luckypower.callback.ResultCallback;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Only favourites have a Model request. The password and captcha calls appear only in View2.
 */
public interface AccountContract extends HttpApi {
    interface Model extends HttpRequests {
        Observable<FavouriteData> getFavourites(Map<String, String> params);

    }

    interface View2 {
        /**
         * 修改密码
         *
         * @param authToken
         * @param oldPasswork
         * @param newPassword
         * @param bodyBuilder
         */
        void changePassword(String authToken, String oldPasswork, String newPassword, ResultCallback bodyBuilder);

        /**
         * 获取收藏列表
         *
         * @param listCacherInput
         * @param dataCallback
         */
        void getFavourites(Map<String, String> listCacherInput, DataCallback<FavouriteData> dataCallback);

        /**
         * 获取验证码
         *
         */
        void getCaptcha(DataCallback<RucaptchaData> rucaptchaDataDataCallback);

        /**
         * Receives the parsed error body together with the callback that should learn of the
         * failure.
         */
        void handleError(CommonErrorData commonErrorData, ResultCallback resultCallback);

    }
}
