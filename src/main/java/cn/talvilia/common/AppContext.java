/*
 * Keeps the application context, not an activity's, in a singleton that the application sets up
 * once. Later init calls are ignored, and getInstance returns null until init has run.
 */
package cn.talvilia.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Holds the application context for code that has no context of its own.
 */
public class AppContext {
    private static AppContext instance;
    private Context context;

    private AppContext(Context context) {
        this.context = context;
    }

    public static synchronized void init(MyApplication application) {
        if (instance == null) {
            instance = new AppContext(application.getApplicationContext());
        }
    }

    public static AppContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Looks the drawable up through ContextCompat against the application context.
     */
    public Drawable getDrawableCompat(int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
