/*
 * Sets one window's system UI flags so a page draws beneath a transparent status bar with dark
 * icons.
 */
package cn.talvilia.utils;

import android.app.Activity;
import android.view.View;

/**
 * Status bar styling for pages that draw under a transparent status bar.
 */
public class StatusBarUtil {

    /**
     * Lays the content out under the status bar and draws the status bar icons dark.
     */
    public static void applyStatusBarStyle(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // These flags replace whatever system UI flags the decor view had before; they are not
        // added to them.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
