// Stand-in for update-app's UpdateAppManager: asks the HttpManager for the version JSON (GET or POST),
// lets the callback parse it and says whether update is "Yes"; download() fetches the APK into the
// target path through the HttpManager and, when onFinish answers true, opens it with the package installer.
package com.vector.update_app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.vector.update_app.service.DownloadService;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final boolean post;
    private final String targetPath;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        this.activity = builder.activity;
        this.httpManager = builder.httpManager;
        this.updateUrl = builder.updateUrl;
        this.post = builder.post;
        this.targetPath = builder.targetPath;
    }

    /**
     * Calls no onBefore or onAfter around the request, whereas the library's UpdateCallback
     * receives both.
     */
    public void checkNewApp(final UpdateCallback callback) {
        // Always empty here, whereas the library sends the parameters given to its builder.
        Map<String, String> params = new HashMap<>();
        HttpManager.Callback response = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                updateApp = callback.parseJson(result);
                if (updateApp != null && "Yes".equals(updateApp.update)) {
                    callback.hasNewApp(updateApp, UpdateAppManager.this);
                } else {
                    callback.noNewApp("没有新版本");
                }
            }

            @Override
            public void onError(String error) {
                callback.noNewApp(error);
            }
        };
        if (post) {
            httpManager.asyncPost(updateUrl, params, response);
        } else {
            httpManager.asyncGet(updateUrl, params, response);
        }
    }

    public void download(final DownloadService.DownloadCallback callback) {
        if (updateApp == null || updateApp.apkFileUrl == null || updateApp.apkFileUrl.isEmpty()) {
            callback.onError("no apk to download");
            return;
        }
        String url = updateApp.apkFileUrl;
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (!fileName.endsWith(".apk")) {
            fileName = fileName + ".apk";
        }
        new File(targetPath).mkdirs();
        callback.onStart();
        httpManager.download(url, targetPath, fileName, new HttpManager.FileCallback() {
            private boolean maxSent;

            @Override
            public void onProgress(float progress, long total) {
                if (!maxSent) {
                    callback.setMax(total);
                    maxSent = true;
                }
                callback.onProgress(progress, total);
            }

            @Override
            public void onResponse(File file) {
                // As the library: a failed download (no file) opens no installer.
                if (callback.onFinish(file) && file != null) {
                    install(file);
                }
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String authority = fileProviderAuthority();
        Uri uri = authority != null ? FileProvider.getUriForFile(activity, authority, apk) : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /** Authority of the app's FileProvider, or null when it declares none. */
    private String fileProviderAuthority() {
        try {
            ProviderInfo[] providers = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            if (providers != null) {
                for (ProviderInfo provider : providers) {
                    if (FileProvider.class.getName().equals(provider.name)) {
                        return provider.authority.split(";")[0];
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private boolean post;
        private String targetPath;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setTargetPath(String targetPath) {
            this.targetPath = targetPath;
            return this;
        }

        public UpdateAppManager build() {
            if (targetPath == null) {
                targetPath = activity.getCacheDir().getAbsolutePath();
            }
            return new UpdateAppManager(this);
        }
    }
}
