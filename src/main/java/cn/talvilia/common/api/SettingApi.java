/*
 * Declares one callback request that sends setting changes as string parameters and reports a
 * Boolean.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;

import java.util.Map;

public interface SettingApi extends HttpApi {

    interface SettingCallback {

        void updateSetting(Map<String, String> params, DataCallback<Boolean> dataCallback);
    }
}
