/*
 * Adapts the update library's HttpManager interface to the app's own request layer. Version checks
 * go through ApiRequest as Rx streams that run on an IO thread and deliver on the main thread,
 * each watched by a ProgressDialogObserver tied to the stored context. APK downloads go through
 * ApiRequest.enqueue with a FileDownloadCallback whose hooks forward to the library's
 * FileCallback.
 */
package cn.talvilia.utils.update;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ProgressDialogObserver;
import cn.talvilia.coremodel.http.request.ApiRequest;

import com.klc.cdz.R;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

public class UpdateHttpManager implements HttpManager {

    /**
     * Used both for the progress dialog and to read the localized error text, so it must have
     * resources for the whole request.
     */
    private Context context;

    public UpdateHttpManager(Context context) {
        this.context = context;
    }

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull HttpManager.Callback callback) {
        ApiRequest.get(url, String.class).compose(RxSchedulers.observableIoToMain())
                .subscribe(new ProgressDialogObserver(context, false) {
                    @Override
                    public void onNext(Object o) {
                        // The request asks for String.class, so the emitted object is cast back to
                        // the raw response body.
                        handleVersion((String) o);
                    }

                    public void handleVersion(String result) {
                        callback.onResponse(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The throwable is dropped; the library always gets the same localized
                        // message.
                        callback.onError(UpdateHttpManager.this.context.getResources().getString(R.string.getting_version_information_error));
                    }
                });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull HttpManager.Callback callback) {
        // Same flow as asyncGet, with params sent as a form body.
        ApiRequest.postForm(url, params, String.class).compose(RxSchedulers.observableIoToMain())
                .subscribe(new ProgressDialogObserver(context, false) {
                    @Override
                    public void onNext(Object o) {
                        handleVersion((String) o);
                    }

                    public void handleVersion(String result) {
                        callback.onResponse(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.onError(UpdateHttpManager.this.context.getResources().getString(R.string.getting_version_information_error));
                    }
                });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull HttpManager.FileCallback callback) {
        ApiRequest.enqueue(url, new FileDownloadCallback(path, fileName) {
            @Override
            void onStart() {
            }

            // Values arrive in KB, as computed by FileDownloadCallback.
            @Override
            void onProgress(float percentage, long total) {
                callback.onProgress(percentage, total);
            }

            // A null file here means the download failed; it is passed through unchanged.
            @Override
            void onDownloaded(File file) {
                callback.onResponse(file);
            }
        });
    }

}
