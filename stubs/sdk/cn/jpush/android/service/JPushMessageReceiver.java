// Stand-in for JPush's JPushMessageReceiver: a plain BroadcastReceiver. A RECEIVE_MESSAGE broadcast
// (extras cn.jpush.android.MSG_ID, .TITLE, .MESSAGE, .EXTRA) is handed to onMessage; the other
// callbacks are for subclasses to override.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    private static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            CustomMessage message = new CustomMessage();
            message.messageId = intent.getStringExtra("cn.jpush.android.MSG_ID");
            message.title = intent.getStringExtra("cn.jpush.android.TITLE");
            message.message = intent.getStringExtra("cn.jpush.android.MESSAGE");
            message.extra = intent.getStringExtra("cn.jpush.android.EXTRA");
            onMessage(context, message);
        }
    }

    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    /**
     * Nothing in this stub calls onRegister, not even init. In the JPush SDK, the receiver gets
     * the registration id through this callback once registration succeeds, and onConnected
     * reports changes in the push connection.
     */
    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }

    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
    }
}
