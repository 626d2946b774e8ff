/*
 * Shows short messages through one shared Toast. init creates it, and every show call reuses it,
 * so a new message replaces the text of the toast already showing instead of queuing another. Any
 * show call made before init throws IllegalStateException.
 */
package cn.talvilia.utils;

import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public final class ToastUtil {
    private static Toast toast;

    /**
     * Only the first call creates the toast, and later calls keep it whatever context they pass.
     */
    public static void init(Context context) {
        if (toast == null) {
            toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
    }

    /**
     * An int argument picks this overload and is treated as a string resource id. A boxed Integer
     * goes to show(Object) and is displayed as its number.
     */
    public static void show(@StringRes final int message) {
        showResource(message, Toast.LENGTH_SHORT);
    }

    public static void show(final Object message) {
        showText(message, Toast.LENGTH_SHORT);
    }

    public static void show(final Object message, final int duration) {
        showText(message, duration);
    }

    private static void showText(final Object text, final int duration) {
        checkInitialized();
        // A null message throws NullPointerException at toString.
        if (text.toString() != null) {
            toast.setText(text.toString());
            toast.setDuration(duration);
            toast.show();
        }
    }

    private static void showResource(@StringRes final int message, final int duration) {
        checkInitialized();
        // Ids of 0 or less are ignored, and nothing is shown.
        if (message > 0) {
            toast.setText(message);
            toast.setDuration(duration);
            toast.show();
        }
    }


    private static void checkInitialized() {
        if (toast == null) {
            throw new IllegalStateException("you must call T.init(context) first");
        }
    }
}
