/*
 * Declares a general request that posts string parameters to any url and reports a String.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;

import java.util.Map;

public interface ParamApi extends HttpApi {

    interface ParamCallback {

        void postParams(String url, Map<String, String> params, DataCallback<String> dataCallback);
    }
}
