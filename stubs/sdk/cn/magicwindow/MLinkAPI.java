// Stand-in for MagicWindow's MLinkAPI: routes a deep-link URI to what was registered for its key.
// The key is the URI's "mw_mlink_k" query parameter, or else its host; all query parameters are
// passed on. A key registered with register() runs its callback; a key named in an activity's
// @MLinkRouter opens that activity with the URI as data and the parameters as extras; any other link
// opens the @MLinkDefaultRouter activity. There is no app-store (YYB) deferred link without a server.
package cn.magicwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import cn.magicwindow.mlink.MLinkCallback;
import cn.magicwindow.mlink.YYBCallback;
import cn.magicwindow.mlink.annotation.MLinkDefaultRouter;
import cn.magicwindow.mlink.annotation.MLinkRouter;

import java.util.HashMap;
import java.util.Map;

public class MLinkAPI {
    private final Context context;
    private final Map<String, MLinkCallback> callbacks = new HashMap<>();
    private Class<?> defaultRouter;

    MLinkAPI(Context context) {
        this.context = context;
    }

    public void register(String key, MLinkCallback callback) {
        callbacks.put(key, callback);
    }

    /** Registers the activities in the manifest that carry @MLinkRouter or @MLinkDefaultRouter. */
    public void registerWithAnnotation(Context context) {
        ActivityInfo[] activities;
        try {
            activities = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (activities == null) {
            return;
        }
        for (ActivityInfo info : activities) {
            final Class<?> type;
            try {
                type = Class.forName(info.name, false, context.getClassLoader());
            } catch (ClassNotFoundException | LinkageError e) {
                continue;
            }
            MLinkRouter router = type.getAnnotation(MLinkRouter.class);
            if (router != null) {
                for (String key : router.keys()) {
                    register(key, (params, uri, ctx) -> open(ctx, type, params, uri));
                }
            }
            if (type.isAnnotationPresent(MLinkDefaultRouter.class)) {
                defaultRouter = type;
            }
        }
    }

    public void router(Context context, Uri uri) {
        Map<String, String> params = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        String key = params.containsKey("mw_mlink_k") ? params.get("mw_mlink_k") : uri.getHost();
        MLinkCallback callback = key == null ? null : callbacks.get(key);
        if (callback != null) {
            callback.execute(params, uri, context);
        } else if (defaultRouter != null) {
            open(context, defaultRouter, params, uri);
        }
    }

    public void router(Uri uri) {
        router(context, uri);
    }

    /**
     * Always calls onFailed, and does so at once, whereas the MagicWindow SDK first looks for a
     * deferred link and routes it when one is found.
     */
    public void checkYYB(Context context, YYBCallback callback) {
        if (callback != null) {
            callback.onFailed(context);
        }
    }

    public void checkYYB() {
    }

    private static void open(Context context, Class<?> activity, Map<String, String> params, Uri uri) {
        Intent intent = new Intent(context, activity).setData(uri);
        for (Map.Entry<String, String> param : params.entrySet()) {
            intent.putExtra(param.getKey(), param.getValue());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
