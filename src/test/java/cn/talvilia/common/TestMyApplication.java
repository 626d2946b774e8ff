/*
 * Replaces the application class in tests. It sets up AppPreferences as soon as the base context
 * is attached, and resets the backend's data before the app's own onCreate runs. Both steps depend
 * on their place in that order.
 */
package cn.talvilia.common;

import android.content.Context;

import backend.Backend;
import cn.talvilia.coremodel.callback.AppPreferences;

/**
 * Robolectric takes this class, by its name, in place of MyApplication: it starts the stand-in
 * backend first (back in its seeded state), so that the app's URL settings point at it, then
 * starts the app as it is.
 */
public class TestMyApplication extends MyApplication {

    /**
     * Robolectric creates the manifest's receivers before onCreate, which a device never does;
     * MyJpushReceiver reads AppPreferences as it is created.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Comes after super so the application already has its base context when AppPreferences
        // takes it.
        AppPreferences.init(this);
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate so that whatever the app does at creation meets freshly
        // seeded data.
        Backend.start().reset();
        super.onCreate();
    }
}
