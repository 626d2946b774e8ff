/*
 * Drives the text's horizontal scroll with a linear Scroller handed to TextView. startRolling sets
 * up one pass, and computeScroll starts the next one each time a pass finishes while mRolling is
 * true.
 */
package cn.talvilia.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

/**
 * A one-line text that scrolls in from the right edge and out at the left, over and over. One
 * pass takes mRollingInterval milliseconds.
 */
public class MarqueeTextView extends AppCompatTextView {
    /**
     * Duration of one pass in milliseconds; a new value takes effect from the next pass.
     */
    private int mRollingInterval = 10000;
    private Scroller scroller;
    private boolean mRolling;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setHorizontallyScrolling(true);
    }

    public void setmRollingInterval(int mRollingInterval) {
        this.mRollingInterval = mRollingInterval;
    }

    public void startRolling() {
        mRolling = true;
        if (scroller == null) {
            scroller = new Scroller(getContext(), new LinearInterpolator());
            setScroller(scroller);
        }
        int textWidth = (int) getPaint().measureText(getText().toString());
        // A scroll x of minus the view width shifts the text one view width to the right, just out
        // of sight. The pass ends at the text width, when the text has just left on the left. For
        // a 300px view and 500px text, it runs from -300 to 500.
        int startX = -getWidth();
        scroller.startScroll(startX, 0, textWidth - startX, 0, mRollingInterval);
        invalidate();
    }

    /** Halts the pass where the text stands; startRolling begins a new pass. */
    public void pauseRolling() {
        mRolling = false;
        if (scroller != null) {
            // With mRolling already false, marking the scroller finished keeps computeScroll from
            // starting a new pass.
            scroller.forceFinished(true);
        }
    }

    /** Halts the pass and puts the text back at its start. */
    public void stopRolling() {
        pauseRolling();
        scrollTo(0, 0);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (mRolling && scroller != null && scroller.isFinished()) {
            startRolling();
        }
    }
}
