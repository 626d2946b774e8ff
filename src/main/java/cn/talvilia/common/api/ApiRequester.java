/*
 * Declares a string-based request contract, StringCallbackPair. It posts or gets an API path with
 * string parameters, sending the response text to one callback and any Throwable to the other.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;

import java.util.Map;

public interface ApiRequester extends HttpApi {

    interface StringCallbackPair {

        void post(String api, Map<String, String> param, DataCallback<String> resultCallback, DataCallback<Throwable> errorCallback);

        void get(String api, Map<String, String> param, DataCallback<String> resultCallback, DataCallback<Throwable> errorCallback);
    }
}
