/*
 * Process-wide registry of live activities. Pages add themselves by name, and one of them can be
 * finished by name, or all of them at once. The lazily created singleton is the only instance.
 */
package cn.talvilia.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Open activities, keyed by their simple class name.
 */
public class ActivityStack {
    private static ActivityStack instance;
    /**
     * Insertion order is kept, so finishAll finishes activities in the order they were added. A
     * repeated name replaces the earlier activity, which is then no longer tracked.
     */
    private final Map<String, Activity> activities = new LinkedHashMap<>();

    private ActivityStack() {
    }

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void addActivity(String name, Activity activity) {
        activities.put(name, activity);
    }

    /**
     * The finish is posted: an activity that removes itself from its own finish() has finished by
     * then and is not finished a second time.
     */
    public void removeAndFinish(String name) {
        Activity activity = activities.remove(name);
        if (activity != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            });
        }
    }

    public void finishAll() {
        List<Activity> list = new ArrayList<>(activities.values());
        // The map is cleared before any activity is finished, so a finish() that calls
        // removeAndFinish finds nothing to remove.
        activities.clear();
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
