package cn.talvilia.coremodel.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.request.ApiRequest;

import com.alibaba.fastjson.JSONObject;
import com.orhanobut.logger.Logger;

/**
 * Hands out increasing indexes for pushed messages, kept in the app's preferences, and keeps the
 * home page's unread count: each "updateUnReadMessage" broadcast asks the server for the count and
 * passes it on as "updateHomePageMessage" with the extra "count".
 */
public class UnreadMessageCounter {

    private Context context;

    public UnreadMessageCounter(Context context) {
        this.context = context.getApplicationContext();
    }

    public int getMessageIndex() {
        AppPreferences.init(context);
        return AppPreferences.getInstance().nextMessageIndex();
    }

    public void listen() {
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (AppPreferences.getInstance().isLoggedIn()) {
                    requestCount();
                }
            }
        }, new IntentFilter("updateUnReadMessage"));
    }

    private void requestCount() {
        ApiRequest.get(ApiUrls.MESSAGES_UNREAD_URL + AppPreferences.getInstance().getAccessToken(), JSONObject.class)
                .subscribe((result) -> {
                    Intent intent = new Intent("updateHomePageMessage");
                    intent.putExtra("count", ((JSONObject) result).getIntValue("count"));
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                },
                        throwable -> {
                            Logger.e("Unread message count exception =" + ((Throwable) throwable).getMessage());
                        });
    }
}
