/*
 * Base click listener that forwards a click to onDebouncedClick only when more than
 * CLICK_INTERVAL_MS have passed since the last forwarded click; each instance keeps its own timer.
 */
package cn.talvilia.utils;

import android.view.View;

import java.util.Calendar;

public abstract class DebouncedClickListener implements View.OnClickListener {

    public static final int CLICK_INTERVAL_MS = 2000;

    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > CLICK_INTERVAL_MS) {
            lastClickTime = currentTime;
            onDebouncedClick(view);
        }
    }

    protected abstract void onDebouncedClick(View view);
}
