/*
 * Declares one callback request that loads text from a url as a String.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;

public interface TextApi extends HttpApi {

    interface TextCallback {

        void loadText(String url, DataCallback<String> dataCallback);
    }
}
