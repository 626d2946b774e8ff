// Stand-in for skin-support's SkinCompatManager: keeps the chosen skin (name and loader strategy) and saves it.
package skin.support;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import skin.support.content.res.SkinCompatResources;

public class SkinCompatManager {
    private static final String PREFS = "skin-support";
    private static final String KEY_NAME = "skin-name";
    private static final String KEY_STRATEGY = "skin-strategy";
    private static volatile SkinCompatManager instance;

    private final Context context;
    private final SparseArray<SkinLoaderStrategy> strategies = new SparseArray<>();

    /** Turns a skin name into the resource entry names that replace the app's own. */
    public interface SkinLoaderStrategy {
        /** Prepares the skin; returns the name to use, or null when it cannot be loaded. */
        String loadSkinInBackground(Context context, String skinName);

        /** Entry name that stands in for resId under this skin, or null to keep the app's own. */
        String getTargetResourceEntryName(Context context, String skinName, int resId);

        int getType();
    }

    public interface SkinLoaderListener {
        void onSuccess();

        void onFailed(String errMsg);
    }

    private SkinCompatManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static SkinCompatManager withoutActivity(Application application) {
        if (instance == null) {
            synchronized (SkinCompatManager.class) {
                if (instance == null) {
                    instance = new SkinCompatManager(application);
                }
            }
        }
        return instance;
    }

    public static SkinCompatManager getInstance() {
        return instance;
    }

    public SkinCompatManager addStrategy(SkinLoaderStrategy strategy) {
        strategies.put(strategy.getType(), strategy);
        return this;
    }

    /**
     * The flag is ignored in this stub, unlike skin-support, where it decides whether the window
     * background follows the skin.
     */
    public SkinCompatManager setSkinWindowBackgroundEnable(boolean enable) {
        return this;
    }

    /** Loads the skin saved by the last loadSkin call, if any. */
    public void loadSkin() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String name = prefs.getString(KEY_NAME, "");
        int strategy = prefs.getInt(KEY_STRATEGY, -1);
        if (name.isEmpty() || strategy < 0) {
            return;
        }
        loadSkin(name, null, strategy);
    }

    public void loadSkin(String skinName, SkinLoaderListener listener, int strategyType) {
        SkinLoaderStrategy strategy = strategies.get(strategyType);
        // The strategy runs synchronously on the calling thread here, unlike skin-support, which
        // loads the skin in a background task before it calls the listener.
        String loaded = strategy == null ? null : strategy.loadSkinInBackground(context, skinName);
        if (loaded == null) {
            if (listener != null) {
                listener.onFailed("skin " + skinName + " could not be loaded by strategy " + strategyType);
            }
            return;
        }
        SkinCompatResources.setSkin(strategy, loaded);
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(KEY_NAME, loaded).putInt(KEY_STRATEGY, strategyType).apply();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    public void restoreDefaultTheme() {
        SkinCompatResources.setSkin(null, null);
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .remove(KEY_NAME).remove(KEY_STRATEGY).apply();
    }
}
