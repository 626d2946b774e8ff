// Stand-in for update-app's UpdateCallback: parses the version JSON and hears whether there is a newer APK.
package com.vector.update_app;

public class UpdateCallback {
    /**
     * Ignores json, which the library parses.
     */
    protected UpdateAppBean parseJson(String json) {
        return new UpdateAppBean();
    }

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
    }

    protected void noNewApp(String error) {
    }
}
