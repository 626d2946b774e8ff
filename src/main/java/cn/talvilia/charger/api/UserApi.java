/*
 * Declares user requests for a generic fastjson JSONObject, the user's info and charging gun
 * billing rules, along with matching callbacks. User info is requested with no URL argument. The
 * text, params and billing loaders report failures through a separate Throwable callback.
 */
package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.ChargingGunsBillingRulesData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.coremodel.callback.DataCallback;

import io.reactivex.Observable;

import java.util.Map;

public interface UserApi extends HttpApi {
    interface UserRequests extends HttpRequests {
        Observable<com.alibaba.fastjson.JSONObject> a(String url);

        /**
         * Overloads a(url) by arity; the implementation builds this URL itself from ApiUrls and
         * the stored token.
         */
        Observable<UserInfoData> a();

        Observable<ChargingGunsBillingRulesData> b(String url);
    }

    interface UserCallbacks {
        void postUserText(String url, DataCallback<String> dataCallback, DataCallback<Throwable> throwableDataCallback);

        void postUserParams(Map<String, String> parasMap, DataCallback<String> dataCallback, DataCallback<Throwable> throwableDataCallback);

        /**
         * loadUserSettings and loadUserInfo cannot share one name: with DataCallback's type argument erased, both would be
         * (DataCallback) and clash.
         */
        void loadUserSettings(DataCallback<com.alibaba.fastjson.JSONObject> dataCallback);

        void loadUserInfo(DataCallback<UserInfoData> dataCallback);

        void loadBillingRules(String url, DataCallback<ChargingGunsBillingRulesData> dataCallback, DataCallback<Throwable> throwableDataCallback);
    }
}
