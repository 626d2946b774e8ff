/*
 * Declares HeaderStringCallback, a GET contract that takes an API path and string parameters and
 * returns the response body as a string.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;

import java.util.Map;

public interface HeaderStringRequester  extends HttpApi {

    interface HeaderStringCallback {

        void get(String api, Map<String, String> param, DataCallback<String> resultCallback);
    }
}
