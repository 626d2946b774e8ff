/*
 * Declares loading and saving the group discount pay setting, through callbacks or through
 * Observables.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.GroupDiscountPaySettingData;

import io.reactivex.Observable;

import java.util.Map;

public interface GroupDiscountApi extends HttpApi {

    interface GroupDiscountCallback {

        void loadGroupDiscountSetting(DataCallback<GroupDiscountPaySettingData> dataCallback);

        /**
         * Saving takes a String-to-Object map, so values of any type can be sent, unlike the
         * string-only parameter maps of the other requests.
         */
        void saveGroupDiscountSetting(Map<String, Object> data, DataCallback<String> dataCallback);
    }

    interface GroupDiscountRxApi extends HttpApi.HttpRequests {

        Observable<GroupDiscountPaySettingData> observeGroupDiscountSetting();

        /**
         * The save result comes back as a plain String.
         */
        Observable<String> observeGroupDiscountSave(String url, Map<String, Object> params);
    }
}
