package cn.talvilia.utils.update;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ProgressDialogObserver;
import cn.talvilia.coremodel.http.request.ApiRequest;

import com.klc.cdz.R;
import com.vector.update_app.b_2;

import java.io.File;
import java.util.Map;

public class UpdateHttpManager implements b_2 {

    private Context context;

    public UpdateHttpManager(Context context) {
        this.context = context;
    }

    @Override
    public void a(@NonNull String url, @NonNull Map<String, String> params, @NonNull b_2.a_2 callback) {
        ApiRequest.get(url, String.class).compose(RxSchedulers.observableIoToMain())
                .subscribe(new ProgressDialogObserver(context, false) {
                    @Override
                    public void onNext(Object o) {
                        handleVersion((String) o);
                    }

                    public void handleVersion(String result) {
                        callback.a(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.b(UpdateHttpManager.this.context.getResources().getString(R.string.getting_version_information_error));
                    }
                });
    }

    @Override
    public void b(@NonNull String url, @NonNull Map<String, String> params, @NonNull b_2.a_2 callback) {
        ApiRequest.postForm(url, params, String.class).compose(RxSchedulers.observableIoToMain())
                .subscribe(new ProgressDialogObserver(context, false) {
                    @Override
                    public void onNext(Object o) {
                        handleVersion((String) o);
                    }

                    public void handleVersion(String result) {
                        callback.a(result);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callback.b(UpdateHttpManager.this.context.getResources().getString(R.string.getting_version_information_error));
                    }
                });
    }

    @Override
    public void a(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull b_2.b_3 callback) {
        ApiRequest.enqueue(url, new FileDownloadCallback(path, fileName) {
            @Override
            void onStart() {
            }

            @Override
            void onProgress(float percentage, long total) {
                callback.a(percentage, total);
            }

            @Override
            void onDownloaded(File file) {
                callback.a(file);
            }
        });
    }

}
