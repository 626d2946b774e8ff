/*
 * Blocks every ancestor from intercepting touches while a gesture is on the banner, then lets them
 * intercept again when the gesture ends.
 */
package cn.talvilia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.youth.banner.Banner;

/**
 * The home page banner: while a finger is down the parents may not take the gesture, so sideways
 * swipes turn pages instead of scrolling or refreshing the page.
 */
public class HomePageBanner extends Banner {

    public HomePageBanner(Context context) {
        super(context);
    }

    public HomePageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // The request travels up the whole parent chain and holds until it is cleared, so
            // setting it once on ACTION_DOWN covers every later move of the gesture.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}
