package cn.talvilia.charger.api;

import cn.talvilia.coremodel.http.entities.ChargingGunsBillingRulesData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.coremodel.callback.DataCallback;

import io.a.ab;

import java.util.Map;

public interface UserApi extends HttpApi {
    interface UserRequests extends HttpRequests {
        ab<com.alibaba.a.e> a(String url);

        /**
         * Takes no URL, because UserRequestsImpl builds the address and adds the token itself.
         */
        ab<UserInfoData> a();

        ab<ChargingGunsBillingRulesData> b(String url);
    }

    interface UserCallbacks {
        void a(String url, DataCallback<String> dataCallback, DataCallback<Throwable> throwableDataCallback);

        void a(Map<String, String> parasMap, DataCallback<String> dataCallback, DataCallback<Throwable> throwableDataCallback);

        /**
         * a and b cannot share one name: with DataCallback's type argument erased, both would be
         * (DataCallback) and clash.
         */
        void a(DataCallback<com.alibaba.a.e> dataCallback);

        void b(DataCallback<UserInfoData> dataCallback);

        void b(String url, DataCallback<ChargingGunsBillingRulesData> dataCallback, DataCallback<Throwable> throwableDataCallback);
    }
}
