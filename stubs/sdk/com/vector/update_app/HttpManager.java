// Stand-in for update-app's HttpManager: the app's own HTTP access used to fetch the version JSON and the APK.
package com.vector.update_app;

import android.support.annotation.NonNull;

import java.io.File;
import java.util.Map;

public interface HttpManager {
    void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack);

    void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull Callback callBack);

    void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    /**
     * Lacks onBefore and onError, which the library's FileCallback declares.
     */
    interface FileCallback {
        void onProgress(float progress, long total);

        void onResponse(File file);
    }
}
