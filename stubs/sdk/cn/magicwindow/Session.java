// Stand-in for MagicWindow's Session: page-visit statistics, which go nowhere without a MagicWindow server.
package cn.magicwindow;

import android.app.Activity;

public class Session {
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
