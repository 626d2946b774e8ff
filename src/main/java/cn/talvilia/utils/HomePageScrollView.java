/*
 * A vertical ScrollView that stops claiming the touch stream once a drag turns out to be mostly
 * horizontal, so a horizontally paging child keeps it. The position recorded on ACTION_DOWN is
 * compared on every ACTION_MOVE, and all other cases fall through to ScrollView's own
 * interception.
 */
package cn.talvilia.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

/**
 * The home page scroll view: mostly horizontal drags are left to its children, such as the
 * banner.
 */
public class HomePageScrollView extends ScrollView {
    /**
     * The platform drag threshold in pixels; smaller moves are treated as taps.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public HomePageScrollView(Context context) {
        this(context, null);
    }

    public HomePageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - downX);
            float dy = Math.abs(ev.getY() - downY);
            // With a 16 px slop, a move of dx 30, dy 10 returns false and the child keeps the
            // events; dx 30, dy 40 goes to ScrollView, which may start a vertical scroll.
            if (dx > touchSlop && dx > dy) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
