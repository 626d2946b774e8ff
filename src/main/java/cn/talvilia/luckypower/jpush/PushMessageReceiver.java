/*
 * Handles the JPush SDK callbacks and turns custom messages into local notifications. onMessage
 * reads the current message index from UnreadMessageCounter, lazily creates the notification
 * manager, channel and one shared builder, registers a local receiver for the clear broadcasts on
 * first use, and then showNotification parses the JSON extra and picks the tap target by its
 * "type". The message index is both the PendingIntent request code and the notification id, so a
 * clear broadcast carrying "messageIndex" cancels the matching notification. Tag, alias and
 * mobile-number results go to PushOperationHandler; the other callbacks only log.
 */
package cn.talvilia.luckypower.jpush;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.talvilia.common.activity.CouponActivity;
import cn.talvilia.common.activity.CouponCardActivity;
import cn.talvilia.common.activity.MainActivity;
import cn.talvilia.coremodel.util.UnreadMessageCounter;
import cn.talvilia.luckypower.R;
import cn.talvilia.personallibrary.activity.ChargingRecordDetailActivity;
import cn.talvilia.charger.activity.ChargingRecordsActivity;
import cn.talvilia.personallibrary.activity.MessageDetailActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";
    /**
     * Both are created together in initNotificationChannel. The one builder is reused, so each
     * message overwrites the title, text and intent of the one before.
     */
    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mNotificationBuilder;

    private String messageType;
    private String messageId;
    /**
     * Read from the counter on each custom message; it is used as the notification id and as the
     * PendingIntent request code.
     */
    private int messageIndex = 0;
    private String pushToken;

    private UnreadMessageCounter unreadCounter;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Registered with the local broadcast manager the first time a custom message reaches this
     * instance.
     */
    private BroadcastReceiver clearReceiver;

    @Override
    public void onMessage(Context context, CustomMessage message) {
        Log.e(TAG, "[onMessage] " + message);

        // The index is read afresh on every message, so each notification takes whatever index the
        // counter holds at that moment.
        unreadCounter = new UnreadMessageCounter(context);
        messageIndex = unreadCounter.getMessageIndex();

        // Must run before showNotification, which uses the manager and builder without checking
        // them for null.
        initNotificationChannel(context);
        registerClearReceiver(context);
        showNotification(context, message);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageOpened] " + notificationMessage);
        // Any failure while building or starting the intent is swallowed, so a failed open only
        // leaves the log line.
        try {
            Intent mainIntent = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
            bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
            mainIntent.putExtras(bundle);
            // NEW_TASK lets the activity start from a non-activity context; CLEAR_TOP removes
            // activities stacked above an existing MainActivity.
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(mainIntent);
        } catch (Throwable w) {
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        // Without the action extra there is no button to identify, so the callback only logs and
        // returns.
        if (nActionExtra == null) {
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }

        // The three known values and the fallback only log; no action is taken for any button.
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onRegister(Context context, String s) {
        Log.e(TAG, "[onRegister] " + s);
    }

    @Override
    public void onConnected(Context context, boolean connected) {
        Log.e(TAG, "[onConnected] " + connected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The handler sees each result before the base class processes it.
        PushOperationHandler.getInstance().onTagOperatorResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushOperationHandler.getInstance().onCheckTagOperatorResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushOperationHandler.getInstance().onAliasOperatorResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }


    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushOperationHandler.getInstance().onMobileNumberOperatorResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    /**
     * The extra must be JSON with "type", "msg_id" and "token". The types are compared
     * case-sensitively: "Message", "notification", "Coupon" and "Order" each open their own
     * screen, and any other type gets an empty intent.
     */
    private void showNotification(Context context, CustomMessage customMessage) {
        String message = customMessage.extra;
        String title = customMessage.title;
        String content = customMessage.message;
        JSONObject json = JSON.parseObject(message);
        messageType = json.getString("type");
        messageId = json.getString("msg_id");
        pushToken = json.getString("token");
        mNotificationBuilder.setContentTitle(title);
        mNotificationBuilder.setContentText(content);
        mNotificationBuilder.setTicker(title);
        mNotificationBuilder.setAutoCancel(true);
        Bundle bundle = new Bundle();
        PendingIntent pendingIntent;
        if ("Message".equals(messageType)) {
            bundle.putString("messageId", messageId);
            bundle.putInt("messageIndex", messageIndex);
            Intent intent = new Intent(context, MessageDetailActivity.class);
            intent.putExtras(bundle);
            // Same request code and flag as buildPendingIntent, but built inline so the message id
            // and index go into the extras.
            pendingIntent = PendingIntent.getActivity(context, messageIndex, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            mNotificationBuilder.setContentIntent(pendingIntent);
            // Tells local listeners that the unread count should be refreshed.
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent().setAction("updateUnReadMessage"));
        } else if ("notification".equals(messageType)) {
            pendingIntent = buildPendingIntent(context, bundle, ChargingRecordsActivity.class);
            mNotificationBuilder.setContentIntent(pendingIntent);
        } else if ("Coupon".equals(messageType)) {
            pendingIntent = buildPendingIntent(context, bundle, CouponActivity.class);
            mNotificationBuilder.setContentIntent(pendingIntent);
            // Besides setting the tap target, the coupon card opens at once, without waiting for a
            // tap.
            openCouponCard(context);
        } else if ("Order".equals(messageType)) {
            // For orders, msg_id is passed as the trade number.
            bundle.putString("tradeNumber", messageId);
            pendingIntent = buildPendingIntent(context, bundle, ChargingRecordDetailActivity.class);
            mNotificationBuilder.setContentIntent(pendingIntent);
        } else {
            Intent intent = new Intent();
            intent.putExtras(bundle);
            // Request code 0 with no flags, so every message of an unknown type shares the same
            // PendingIntent slot.
            pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
            mNotificationBuilder.setContentIntent(pendingIntent);
        }
        // Posting under an id already shown replaces that notification rather than adding a new
        // one.
        mNotificationManager.notify(messageIndex, mNotificationBuilder.build());
    }

    private void openCouponCard(Context context) {
        // NEW_TASK is needed because the receiver context is not an activity.
        context.startActivity(new Intent(context, CouponCardActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * The request code is the message index and the flag is FLAG_UPDATE_CURRENT, so each index
     * keeps its own intent, and a repeated index gets its extras replaced.
     */
    private PendingIntent buildPendingIntent(Context context, Bundle bundle, Class targetActivity) {
        Intent intent;
        // A null target gives an intent with no component, carrying only the extras.
        if (targetActivity != null) {
            intent = new Intent(context, targetActivity);
        } else {
            intent = new Intent();
        }
        intent.putExtras(bundle);
        return PendingIntent.getActivity(context, messageIndex, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void initNotificationChannel(Context context) {
        // The whole setup runs once per receiver instance; later calls reuse the manager and
        // builder.
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The int is widened to double for this comparison, so it behaves the same as checking
            // for level 26 or above.
            if (Build.VERSION.SDK_INT >= 26.0) {
                String channelId = "channel_01";
                String channelName = "talvilia";
                String channelDescription = "notification";
                // High importance lets notifications on this channel appear as heads-up.
                NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription(channelDescription);
                channel.enableLights(true);
                channel.enableVibration(true);
                // Under the standard vibration pattern rules, the values alternate off and on
                // durations in milliseconds, starting with a 100 ms wait.
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 100});
                mNotificationManager.createNotificationChannel(channel);
            }
            // The channel id passed here must match the one created above, or the notifications
            // post to a channel that does not exist.
            mNotificationBuilder = new NotificationCompat.Builder(context, "channel_01");
            // The later DEFAULT_ALL call replaces this 0, so sound, vibration and lights defaults
            // apply.
            mNotificationBuilder.setDefaults(0);
            mNotificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            // Set only once, when the builder is created, so every later notification from this
            // builder carries this same time.
            mNotificationBuilder.setWhen(System.currentTimeMillis());
            mNotificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        }
    }

    private void registerClearReceiver(Context context) {
        if (localBroadcastManager == null) {
            localBroadcastManager = LocalBroadcastManager.getInstance(context);
            IntentFilter filter = new IntentFilter();
            filter.addAction("ClearAllNotification");
            filter.addAction("ClearOneNotification");
            clearReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // ClearAllNotification cancels every notification this manager posted;
                    // ClearOneNotification cancels only the id given.
                    if (intent.getAction().equals("ClearAllNotification")) {
                        if (mNotificationManager != null) {
                            mNotificationManager.cancelAll();
                        }
                    } else if (intent.getAction().equals("ClearOneNotification")) {
                        // A missing extra defaults to 0, which cancels the notification posted
                        // under id 0.
                        int messageCount = intent.getIntExtra("messageIndex", 0);
                        if (mNotificationManager != null) {
                            mNotificationManager.cancel(messageCount);
                        }
                    }
                }
            };
            localBroadcastManager.registerReceiver(clearReceiver, filter);
        }
    }
}
