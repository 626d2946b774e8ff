/*
 * JPush receiver that turns each custom message into a system notification. The message's extra
 * JSON supplies a type and msg_id, and the type decides which screen the notification opens and
 * with what extras. A Coupon message also opens the coupon card at once, and a Message also sends
 * updateUnReadMessage locally. A local receiver, registered on the first notification, cancels all
 * notifications or one by its messageIndex.
 */
package cn.talvilia.luckypower.jpush;

import android.annotation.TargetApi;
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

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.service.JPushMessageReceiver;
import cn.talvilia.charger.activity.ChargingRecordDetailActivity;
import cn.talvilia.charger.activity.ChargingRecordsActivity;
import cn.talvilia.common.activity.CouponActivity;
import cn.talvilia.common.activity.CouponCardActivity;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.luckypower.R;
import cn.talvilia.personal.activity.MessageDetailActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class MyJpushReceiver extends JPushMessageReceiver {

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    /**
     * Taken once from nextMessageIndex when the receiver is constructed. It is both the
     * notification id and the PendingIntent request code, so a later notification from the same
     * instance replaces the earlier one. FLAG_UPDATE_CURRENT also overwrites that PendingIntent's
     * extras.
     */
    private int notificationId = 0;
    private String messageId;
    private String messageType;
    /**
     * Registered at most once per instance, guarded by broadcastManager being null.
     */
    private BroadcastReceiver clearReceiver;
    private LocalBroadcastManager broadcastManager;

    public MyJpushReceiver() {
        super();
        notificationId = AppPreferences.getInstance().nextMessageIndex();
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        // extra is parsed as a JSON object in showNotification.
        String extra = customMessage.extra;
        String title = customMessage.title;
        String message = customMessage.message;
        showNotification(context, extra, title, message);
    }

    @Override
    public void onRegister(Context context, String s) {
        super.onRegister(context, s);

    }

    @Override
    public void onConnected(Context context, boolean b) {
        super.onConnected(context, b);
    }

    private void showNotification(Context context, String extra, String title, String content) {
        // Must run first: it creates notificationBuilder and notificationManager, which the rest
        // of this method uses.
        initNotificationChannel(context);
        registerClearReceiver(context);
        Bundle bundle = new Bundle();
        // type and msg_id are read as strings; a missing key yields null, and a null type lands in
        // the final else branch.
        JSONObject jsonObject = JSON.parseObject(extra);
        messageType = jsonObject.getString("type");
        messageId = jsonObject.getString("msg_id");
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(content);
        notificationBuilder.setTicker(title);
        notificationBuilder.setAutoCancel(true);
        if ("Message".equals(messageType)) {
            bundle.putString("messageId", messageId);
            // messageIndex carries the notification id, the same extra the ClearOneNotification
            // handler reads.
            bundle.putInt("messageIndex", notificationId);
            Intent messageIntent = new Intent(context, MessageDetailActivity.class);
            messageIntent.putExtras(bundle);
            PendingIntent messagePendingIntent = PendingIntent.getActivity(context, notificationId, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.setContentIntent(messagePendingIntent);
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent().setAction("updateUnReadMessage"));
        } else if ("notification".equals(messageType)) {
            PendingIntent messagePendingIntent = buildPendingIntent(context, bundle, ChargingRecordsActivity.class);
            notificationBuilder.setContentIntent(messagePendingIntent);
        } else if ("Coupon".equals(messageType)) {
            PendingIntent messagePendingIntent = buildPendingIntent(context, bundle, CouponActivity.class);
            notificationBuilder.setContentIntent(messagePendingIntent);
            // The coupon card opens right away, not only when the notification is tapped.
            launchCouponCard(context);
        } else if ("Order".equals(messageType)) {
            // For orders, msg_id is passed on as tradeNumber.
            bundle.putString("tradeNumber", messageId);
            PendingIntent messagePendingIntent = buildPendingIntent(context, bundle, ChargingRecordDetailActivity.class);
            notificationBuilder.setContentIntent(messagePendingIntent);
        } else {
            // Unknown types get an intent with no target, request code 0 and no flags.
            Intent messageIntent = new Intent();
            messageIntent.putExtras(bundle);
            PendingIntent messagePendingIntent = PendingIntent.getActivity(context, 0, messageIntent, 0);
            notificationBuilder.setContentIntent(messagePendingIntent);
        }
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    private void launchCouponCard(Context context) {
        Intent intent = new Intent(context, CouponCardActivity.class);
        // the receiver's context is not an Activity, so a new task is required
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * A null class gives an intent with no component. The request code is notificationId, and
     * FLAG_UPDATE_CURRENT replaces extras on a matching pending intent.
     */
    private PendingIntent buildPendingIntent(Context context, Bundle bundle, Class activityClass) {
        Intent messageIntent;
        if (activityClass != null) {
            messageIntent = new Intent(context, activityClass);
        } else {
            messageIntent = new Intent();
        }
        messageIntent.putExtras(bundle);
        return PendingIntent.getActivity(context, notificationId, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);

    }

    @TargetApi(Build.VERSION_CODES.O)
    private void initNotificationChannel(Context context) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // Channels exist only from Android O; the builder below names channel_01 either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("channel_01", "talvilia", NotificationManager.IMPORTANCE_HIGH);
            // Configure the notification channel.
            mChannel.setDescription("notification");
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 100});
            notificationManager.createNotificationChannel(mChannel);
        }
        // A fresh builder for each notification, so title, text and content intent never carry
        // over from an earlier message.
        notificationBuilder = new NotificationCompat.Builder(context, "channel_01");
        notificationBuilder.setDefaults(0);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setWhen(System.currentTimeMillis());
        // DEFAULT_ALL replaces the 0 set above, turning on default sound, vibration and lights.
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL);
    }

    private void registerClearReceiver(Context context) {
        if (null == broadcastManager) {
            broadcastManager = LocalBroadcastManager.getInstance(context);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("ClearAllNotification");
            intentFilter.addAction("ClearOneNotification");
            clearReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // ClearOneNotification cancels the id in its messageIndex extra, or id 0 when
                    // that extra is absent.
                    if (intent.getAction().equals("ClearAllNotification")) {
                        if (notificationManager != null) {
                            notificationManager.cancelAll();
                        }
                    } else if (intent.getAction().equals("ClearOneNotification")) {
                        int id = intent.getIntExtra("messageIndex", 0);
                        if (notificationManager != null) {
                            notificationManager.cancel(id);
                        }
                    }
                }
            };
            broadcastManager.registerReceiver(clearReceiver, intentFilter);
        }
    }
}
