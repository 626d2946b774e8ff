// Stand-in for update-app's DownloadService; here only its callback type (UpdateAppManager downloads).
package com.vector.update_app.service;

import java.io.File;

public class DownloadService {
    public interface DownloadCallback {
        void onStart();

        void setMax(long totalSize);

        void onProgress(float progress, long totalSize);

        /** true: install the APK now. */
        boolean onFinish(File file);

        boolean onInstallAppAndAppOnForeground(File file);

        void onError(String msg);
    }
}
