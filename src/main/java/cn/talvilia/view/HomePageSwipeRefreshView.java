/*
 * Decides once per gesture whether a drag is horizontal. For such a drag it stops intercepting, so
 * the touched child keeps the events. Every other gesture falls through to the normal
 * pull-to-refresh interception.
 */
package cn.talvilia.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Home page pull-to-refresh that leaves mostly horizontal drags to its children, such as the
 * banner.
 */
public class HomePageSwipeRefreshView extends SwipeRefreshLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private boolean horizontalDrag;

    public HomePageSwipeRefreshView(Context context) {
        this(context, null);
    }

    public HomePageSwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                horizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal it stays that way until the next down, even
                // if it later turns vertical.
                if (horizontalDrag) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // A drag counts as horizontal only when the sideways travel passes the slop and
                // exceeds the vertical travel. With a slop of 16, a move of 20 across and 10 down
                // qualifies; 10 across and 20 down does not.
                if (dx > touchSlop && dx > dy) {
                    horizontalDrag = true;
                    return false;
                }
                break;
            default:
                // UP, CANCEL and other actions reset the flag for the next gesture.
                horizontalDrag = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
