/*
 * Arranges visible children in rows that wrap when the next child would pass the content width,
 * with 10dp gaps between children and between rows. onMeasure and onLayout apply the same wrap
 * test in the same child order, so both stop at the same row when collapsed. toggleExpand flips
 * the shared expanded flag and requests a new pass of both.
 */
package cn.talvilia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.utils.ScreenUtils;

/**
 * Lays its children out left to right, wrapping to a new row when one is full. While collapsed
 * only the first rows are shown; toggleExpand switches between those rows and all of them.
 */
public class FlowLayout extends ViewGroup {
    /**
     * The rows counter counts wraps, so this limit is reached on the wrap that would start a third
     * row.
     */
    private static final int COLLAPSED_ROWS = 2;

    private final int horizontalSpacing;
    private final int verticalSpacing;
    /**
     * Starts false, so a new layout begins collapsed.
     */
    private boolean expanded;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        horizontalSpacing = ScreenUtils.dpToPx(context, 10);
        verticalSpacing = ScreenUtils.dpToPx(context, 10);
    }

    /**
     * Switches between collapsed and expanded; the callback gets true when now expanded.
     */
    public void toggleExpand(DataCallback<Boolean> callback) {
        expanded = !expanded;
        // requestLayout only schedules the pass, so the callback below gets the new state before
        // the view has laid itself out again.
        requestLayout();
        if (callback != null) {
            callback.onResult(expanded);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit, every child fits on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int rows = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // A row's first child is always placed, even if it is wider than the limit. With a
            // limit of 300, spacing 10 and children 100 wide, the row grows to 100 and then 210,
            // and 210 + 10 + 100 = 320 wraps the third child.
            if (lineWidth > 0 && lineWidth + horizontalSpacing + childWidth > maxLineWidth) {
                rows++;
                // Breaking here leaves the remaining children out of the measured height; the last
                // kept row is added after the loop.
                if (!expanded && rows >= COLLAPSED_ROWS) {
                    break;
                }
                height += lineHeight + verticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? horizontalSpacing : 0) + childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // Adds the row still open when the loop ends, with no spacing below it.
        height += lineHeight;

        // EXACTLY keeps the given width; otherwise the width is the widest row plus padding,
        // capped at the given size under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rows = 0;
        int lineHeight = 0;
        boolean hidden = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // x already includes the trailing gap, so x + childWidth > maxRight is the same test
            // as in onMeasure. Once hidden is set, no further wraps are counted.
            if (!hidden && x > getPaddingLeft() && x + childWidth > maxRight) {
                rows++;
                if (!expanded && rows >= COLLAPSED_ROWS) {
                    hidden = true;
                }
                x = getPaddingLeft();
                y += lineHeight + verticalSpacing;
                lineHeight = 0;
            }
            if (hidden) {
                // Rows past the collapsed limit get no room.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth + horizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
