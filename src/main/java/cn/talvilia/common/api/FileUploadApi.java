/*
 * Declares one upload that sends a prepared okhttp RequestBody to a url and reports a String.
 */
package cn.talvilia.common.api;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;

import okhttp3.RequestBody;

public interface FileUploadApi extends HttpApi {

    interface FileUploadCallback {

        void uploadFile(String url, RequestBody requestBody, DataCallback<String> dataCallback);
    }
}
