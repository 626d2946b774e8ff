package cn.talvilia.coremodel.util;

import android.content.Context;

import cn.talvilia.coremodel.callback.AppPreferences;

/**
 * Hands out increasing indexes for pushed messages, kept in the app's preferences.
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
}
