/*
 * Wraps ARouter navigation in static helpers that build a route from a path, attach optional
 * extras and log each navigation callback with the caller's tag. Plain navigation adds new-task
 * and clear-top flags, while the for-result variant adds no flags. navigateWithLogin sends guests
 * to the login route instead, with the wanted path stored under ACTIVITY_URL.
 */
package cn.talvilia.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.talvilia.coremodel.callback.AppPreferences;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

public class ARouterManager {

    /**
     * Extras key under which navigateWithLogin passes the requested path to the login screen.
     */
    public  static final String ACTIVITY_URL = "activityUrl";

    private final static String TAG = "ARouterManager";

    /**
     * Same as navigateWithBundle with no extras.
     */
    public static void navigate(Context context, String tag, String url) {
        navigateWithBundle(context, tag, url, null);
    }

    /**
     * Plain navigation with extras, logged in or not.
     */
    public static void navigateSimple(Context context, String tag, String url, Bundle bundle) {
        navigateWithBundle(context, tag, url, bundle);
    }

    public static void navigateForResult(Activity context, String tag, String url, int requestCode) {
        navigateForResultWithBundle(context, tag, url, requestCode, null);
    }

    public static void navigateForResultWithBundle(Activity context, String tag, String url, int requestCode, Bundle bundle) {
        // Extras are attached only when given, and no intent flags are set on this route.
        Postcard postcard = ARouter.getInstance().build(url);
        if (null != bundle) {
            postcard.with(bundle);
        }
        // These callbacks only log, at error level and with the caller's tag; they do not change
        // the navigation.
        postcard.navigation(context, requestCode, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {
                Log.e(TAG, "onArrival: onFound " + tag);
            }

            @Override
            public void onLost(Postcard postcard) {
                Log.e(TAG, "onArrival: onLost" + tag);
            }

            @Override
            public void onArrival(Postcard postcard) {
                Log.e(TAG, "onArrival:onArrival " + tag);
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                Log.e(TAG, "onArrival: onInterrupt" + tag);
            }
        });
    }

    public static void navigateWithBundle(Context context, String tag, String url, Bundle bundle) {
        // Every route built here gets FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP, so a
        // non-activity context can start it and an existing instance of the target clears the
        // activities above it.
        ARouter.getInstance().build(url).with(bundle).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation(context, new NavigationCallback() {
            @Override
            public void onFound(Postcard postcard) {
                Log.e(TAG, "onArrival: onFound " + tag);
            }

            @Override
            public void onLost(Postcard postcard) {
                Log.e(TAG, "onArrival: onLost" + tag);
            }

            @Override
            public void onArrival(Postcard postcard) {
                Log.e(TAG, "onArrival:onArrival " + tag);
            }

            @Override
            public void onInterrupt(Postcard postcard) {
                Log.e(TAG, "onArrival: onInterrupt" + tag);
            }
        });
    }

    public static void navigateWithLogin(Context context, String tag, String url, Bundle bundle) {
        // Logged-in users go straight to the requested path with their extras.
        if(AppPreferences.getInstance().isLoggedIn()) {
            navigateWithBundle(context, tag, url, bundle);
        } else {
            // Extras are copied into a new bundle, so the added key never lands in the caller's
            // bundle.
            Bundle loginBundle = new Bundle();
            if(null != bundle) {
                loginBundle.putAll(bundle);
            }
            // For example, navigateWithLogin(ctx, "t", "/x/y", null) while logged out opens
            // "/personal/loginActivity" with ACTIVITY_URL set to "/x/y".
            loginBundle.putString(ACTIVITY_URL, url);
            navigateWithBundle(context, tag, "/personal/loginActivity", loginBundle);
        }
    }
}
