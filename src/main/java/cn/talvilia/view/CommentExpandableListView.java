/*
 * Lets an expandable list sit inside a scrolling container: it always measures to the full height
 * of its rows, and it exposes the nested-scrolling contract by delegating every call to a
 * NestedScrollingChildHelper, so a nested-scrolling parent can take part in its scrolls and
 * flings.
 */
package cn.talvilia.view;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

public class CommentExpandableListView extends ExpandableListView implements NestedScrollingChild {

    /**
     * Field initializers run after the super constructor returns, so the helper exists by the time
     * the constructor body enables nested scrolling.
     */
    private NestedScrollingChildHelper scrollHelper = new NestedScrollingChildHelper(this);

    public CommentExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // setNestedScrollingEnabled goes to the helper on every API level, but this constructor
        // only turns it on from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            setNestedScrollingEnabled(true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // MeasureSpec keeps the mode in the top two bits, so the size is shifted right by two to
        // the largest value that fits (536870911); with AT_MOST the list measures every row
        // instead of limiting itself to the parent's height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));

    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        scrollHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return scrollHelper.isNestedScrollingEnabled();
    }

    /**
     * Returns false when no ancestor accepts the scroll; the dispatch methods below then report
     * nothing consumed.
     */
    @Override
    public boolean startNestedScroll(int axes) {
        return scrollHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        scrollHelper.stopNestedScroll();
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return scrollHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return scrollHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return scrollHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return scrollHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return scrollHelper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
