/*
 * Runs the in-app update flow from one static entry point: checkUpdate asks the server for the
 * current version's update info, a dialog offers the new version, and a chosen download reports
 * progress to both the dialog's bar and a system notification. All state is static and shared, so
 * only one flow is tracked at a time and later calls overwrite the activity, callback and dialog
 * of earlier ones. The DataCallback hears true when no update exists or an optional one is
 * dismissed, and false when a download starts or a forced update is cancelled.
 */
package cn.talvilia.utils.update;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.utils.AppUtil;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.view.UpdateAppDialog;

import com.klc.cdz.R;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;
import com.vector.update_app.view.NumberProgressBar;

import java.io.File;

public class UpdateManager {

    /**
     * Set by checkUpdate and read by every other method, so none of them may run before it.
     */
    public static FragmentActivity activity;
    /**
     * Fetched lazily from the dialog on the first progress message and kept afterwards.
     */
    private static NumberProgressBar progressBar;
    private static int notificationId = 1;
    private static NotificationCompat.Builder notificationBuilder;
    private static NotificationManager notificationManager;
    /**
     * Last percentage pushed to the notification, used to skip repeat updates for the same value.
     */
    private static int lastProgress = 0;

    private static DataCallback<Boolean> callback = null;

    /**
     * inBackground becomes true once an optional update is dismissed; after that onCancel does
     * nothing, so the callback is not told twice.
     */
    private static boolean isDownloading = false, inBackground = false;
    private static UpdateAppDialog updateDialog;

    static void initNotification() {
        showNotification();
    }

    public static void checkUpdate(FragmentActivity context, DataCallback<Boolean> callback) {
        activity = context;
        UpdateManager.callback = callback;
        // getExternalFilesDir returns null when external storage is unavailable, so this line
        // needs it mounted.
        String updateDir = context.getExternalFilesDir(null).getAbsolutePath() + "/update";
        // The version name is appended directly to the URL, and setPost(false) routes the check
        // through UpdateHttpManager.asyncGet.
        new UpdateAppManager.Builder().setActivity(context)
                .setHttpManager(new UpdateHttpManager(activity)).setUpdateUrl(ApiUrls.VERSION_UPDATE_URL + AppUtil.getVersionName(activity))
                .setPost(false).setTargetPath(updateDir).build()
                .checkNewApp(new JsonUpdateParser() {
                    @Override
                    protected void hasNewApp(UpdateAppBean update, UpdateAppManager manager) {
                        showUpdateDialog(update, manager);
                    }

                    @Override
                    protected void noNewApp(String msg) {
                        super.noNewApp(msg);
                        UpdateManager.callback.onResult(true);
                    }
                });
    }

    private static void showUpdateDialog(final UpdateAppBean update, final UpdateAppManager manager) {
        // Posts the work to the main thread, where the fragment and toast must be created,
        // whichever thread the library callback runs on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (update.isConstraint()) {
                    Toast.makeText(activity, R.string.forced_upgrade_hint, Toast.LENGTH_SHORT).show();
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("updateApp", update);
                updateDialog = UpdateAppDialog.newInstance(bundle);
                updateDialog.setListener(new UpdateAppDialog.UpdateDialogListener() {
                    @Override
                    public void onUpdate(Dialog dialog) {
                        // Set before the download starts so a cancel during the download takes the
                        // first branch of onCancel.
                        isDownloading = true;
                        initNotification();
                        startDownload(manager);
                        callback.onResult(false);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                        // During a download the dialog closes and false is reported; for a forced
                        // update false is reported without dismissing here, with a hint once
                        // progress has shown; otherwise true is reported and further cancels are
                        // ignored.
                        if(!inBackground) {
                            if(isDownloading) {
                                callback.onResult(false);
                                dialog.dismiss();
                            }else if (update.isConstraint()) { // 强制更新
                                callback.onResult(false);
                                if(progressBar != null && progressBar.getProgress() > 0) {
                                    ToastUtil.show(R.string.background_download_hint);
                                }
                            }else {
                                callback.onResult(true);
                                inBackground = true;
                            }
                        }
                    }
                });
                updateDialog.show(activity.getFragmentManager(), "update");
            }
        });
    }

    private static void startDownload(UpdateAppManager manager) {
        // 开始下载任务
        manager.download(new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {
                Log.i("download", "start");
            }

            @Override
            public void setMax(long max) {
            }

            @Override
            public void onProgress(float progress, long total) {
                Message message = new Message();
                // Both arguments are in KB from FileDownloadCallback, so 512 of 2048 gives
                // round(25.0) = 25; the Integer is sent as what 1 to be handled on the handler's
                // thread.
                message.obj = Math.round((progress * 100) / total);
                message.what = 1;
                progressHandler.sendMessage(message);
            }

            @Override
            public boolean onFinish(File file) {
                // onFinish and the foreground-install callback both close the dialog and
                // notification; they differ only in the value returned to the library.
                onDownloadFinished();
                isDownloading = false;
                return true;
            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                onDownloadFinished();
                isDownloading = false;
                return false;
            }

            @Override
            public void onError(String msg) {
                dismissDialog();
                isDownloading = false;
            }
        });
    }

    private static void onDownloadFinished() {
        dismissDialog();
        cancelNotification();
    }

    private static void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    private static void dismissDialog() {
        // Relies on showUpdateDialog having created updateDialog.
        Dialog dialog = updateDialog.getDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static void showNotification() {
        // Starts with an ongoing notification saying the server is being contacted; the handler
        // replaces its text with the percentage under the same id.
        notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(activity);
        notificationBuilder.setContentTitle(activity.getResources().getString(R.string.update_Start_download_hint))
                .setContentText(activity.getResources().getString(R.string.update_connect_server_hint))
                .setSmallIcon(R.mipmap.ic_launcher).setOngoing(true).setAutoCancel(true)
                .setWhen(System.currentTimeMillis());
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * Created without a Looper, so it handles messages on the thread that first loads
     * UpdateManager, normally the main thread via checkUpdate. Messages with a what other than 1
     * are ignored.
     */
    public static Handler progressHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // msg.obj holds a boxed Integer; converting it through its text recovers the
                    // percentage.
                    int progress = Integer.parseInt(msg.obj.toString());
                    if (progressBar == null) {
                        progressBar = updateDialog.getProgressBar();
                        progressBar.setMax(100);
                    }
                    progressBar.setProgress(progress);
                    // Only a changed percentage rebuilds the notification, so repeated 25%
                    // messages from small chunks post nothing new.
                    if (lastProgress != progress) {
                        if (notificationBuilder != null) {
                            notificationBuilder
                                    .setContentTitle(
                                            activity.getResources().getString(R.string.update_notification_title))
                                    .setContentText(progress + "%").setProgress(100, progress, false)
                                    .setWhen(System.currentTimeMillis());
                            Notification notification = notificationBuilder.build();
                            // Assigning flags replaces the builder's: FLAG_ONLY_ALERT_ONCE keeps
                            // each update silent and FLAG_AUTO_CANCEL lets a tap clear it, while
                            // the ongoing flag from showNotification is dropped.
                            notification.flags = Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_AUTO_CANCEL;
                            notificationManager.notify(notificationId, notification);
                        }
                        lastProgress = progress;
                    }
                    break;
            }
        }
    };

}
