/*
 * Declares StringCallback, a GET contract that takes an API path with string parameters and
 * delivers the response as a string.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;

import java.util.Map;

public interface StringRequester extends HttpApi {

    interface StringCallback {

        void get(String api, Map<String, String> param, DataCallback<String> resultCallback);
    }
}
