/*
 * Bottom panel whose content is moved by scrolling the layout itself: getScrollY is negative, and
 * the content top sits -getScrollY pixels below the layout top. Rest positions come from
 * getTopFor. A drag moves the top directly between minOffset and the lowest rest position; on
 * release, settle picks a status and smoothScrollTo animates there through the Scroller, which
 * computeScroll steps each frame. Interception decides when a gesture belongs to the panel rather
 * than to a scrolling child. The listener receives progress during movement and learns the new
 * status as soon as a target is chosen.
 */
package cn.talvilia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * A panel dragged up and down over the map. Its content top rests at one of three places:
 * CLOSED (expanded, minOffset below the top), OPENED (maxOffset below the top) or, when exit is
 * supported, EXIT (only the bottom exitOffset pixels visible). Touches above the content pass
 * through to the views underneath.
 */
public class DragScrollLayout extends FrameLayout {
    private static final int SCROLL_DURATION = 300;

    /**
     * Drives release and programmatic animations; while it runs, applyStatusPosition leaves the
     * position alone.
     */
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;

    private int minOffset;
    private int maxOffset;
    private int exitOffset;
    private boolean isSupportExit;
    private boolean allowHorizontalScroll;
    private ScrollStatus currentStatus = ScrollStatus.OPENED;
    private OnScrollChangedListener listener;

    private float downX;
    private float downY;
    private float lastY;
    /**
     * True from the moment the panel takes a gesture until release. It also blocks
     * applyStatusPosition, so layout changes do not move the panel from under the finger.
     */
    private boolean isDragging;

    public DragScrollLayout(Context context) {
        this(context, null);
    }

    public DragScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        // Four times the system minimum, so only a decided flick counts as a fling in settle.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
        applyStatusPosition();
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
        applyStatusPosition();
    }

    public void setExitOffset(int exitOffset) {
        // Negative values become 0, which puts the EXIT top at the layout's bottom edge.
        this.exitOffset = Math.max(0, exitOffset);
        applyStatusPosition();
    }

    public void setIsSupportExit(boolean isSupportExit) {
        // Changes which position counts as lowest, but does not move the panel.
        this.isSupportExit = isSupportExit;
    }

    public void setAllowHorizontalScroll(boolean allowHorizontalScroll) {
        this.allowHorizontalScroll = allowHorizontalScroll;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public ScrollStatus getCurrentStatus() {
        return currentStatus;
    }

    /**
     * Jumps without animation to EXIT when exit is supported, else to OPENED.
     */
    public void setToDefaultState() {
        // Aborting first marks the scroller finished; otherwise applyStatusPosition would return
        // without moving the panel.
        scroller.abortAnimation();
        changeStatus(isSupportExit ? ScrollStatus.EXIT : ScrollStatus.OPENED);
        applyStatusPosition();
    }

    /**
     * Scrolls the content up until its top is minOffset below the layout top.
     */
    public void expandToFull() {
        smoothScrollTo(ScrollStatus.CLOSED);
    }

    /**
     * Returns tops in pixels from the layout top, never above minOffset. Example: height 1000,
     * minOffset 100, maxOffset 500 and exitOffset 150 give CLOSED 100, OPENED 500 and EXIT 850.
     */
    private int getTopFor(ScrollStatus status) {
        switch (status) {
            case CLOSED:
                return minOffset;
            case EXIT:
                return Math.max(minOffset, getHeight() - exitOffset);
            default:
                return Math.max(minOffset, maxOffset);
        }
    }

    private int getLowestTop() {
        // This is both the drag limit and the zero point of progress.
        return getTopFor(isSupportExit ? ScrollStatus.EXIT : ScrollStatus.OPENED);
    }

    /**
     * Offsets change on layout passes; a panel at rest follows them to its status position.
     */
    private void applyStatusPosition() {
        if (isDragging || !scroller.isFinished()) {
            return;
        }
        // The scroll is the negated top: a top of 500 means scrollY -500.
        scrollTo(0, -getTopFor(currentStatus));
    }

    private void smoothScrollTo(ScrollStatus status) {
        scroller.abortAnimation();
        int target = -getTopFor(status);
        // The status changes, and the listener is told, when the animation starts, not when it
        // ends.
        changeStatus(status);
        // Animates from the current scroll by the remaining distance, so an interrupted drag or
        // animation continues from where it is.
        scroller.startScroll(0, getScrollY(), 0, target - getScrollY(), SCROLL_DURATION);
        // Schedules a redraw so computeScroll runs and advances the animation frame by frame.
        postInvalidateOnAnimation();
    }

    private void changeStatus(ScrollStatus status) {
        if (currentStatus != status) {
            currentStatus = status;
            if (listener != null) {
                listener.onStatusChanged(status);
            }
        }
    }

    /**
     * 0 at the lowest rest position, 1 when expanded.
     */
    private float getProgress() {
        int range = getLowestTop() - minOffset;
        if (range <= 0) {
            // When there is no travel between the positions, the panel counts as fully expanded,
            // which also avoids dividing by zero.
            return 1f;
        }
        // This equals (lowest top - current top) / range. With the example offsets and EXIT
        // supported, range is 750, and a top of 475 gives 375 / 750 = 0.5.
        float progress = (getLowestTop() + getScrollY()) / (float) range;
        return Math.max(0f, Math.min(1f, progress));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The EXIT top depends on the height, so a size change repositions a resting panel.
        applyStatusPosition();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            if (listener != null) {
                listener.onScrolling(getProgress());
            }
            if (scroller.isFinished()) {
                if (listener != null) {
                    // Truncated to whole percent: 0.999 reports 99.
                    listener.onScrolled((int) (getProgress() * 100));
                }
            } else {
                // Keeps requesting frames until the Scroller reports finished.
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                isDragging = false;
                // Touching a panel in motion stops it and claims the gesture at once, so the
                // finger catches it mid-flight.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                    isDragging = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Below the touch slop on both axes, the move is not yet a drag, and children keep
                // the events.
                if (Math.abs(dy) < touchSlop && Math.abs(dx) < touchSlop) {
                    break;
                }
                // A mainly horizontal move is left to children when horizontal scrolling is
                // allowed.
                if (allowHorizontalScroll && Math.abs(dx) > Math.abs(dy)) {
                    break;
                }
                // When expanded, an upward move (dy < 0) is also left to children, since the panel
                // cannot rise any further.
                if (currentStatus == ScrollStatus.CLOSED) {
                    // Expanded: a child list keeps scrolls it can still take.
                    if (dy < 0 || canChildScrollUp(this, (int) ev.getX(), (int) ev.getY() + getScrollY())) {
                        break;
                    }
                }
                // From here on, onTouchEvent receives the gesture.
                isDragging = true;
                // The drag is measured from this point, so the panel does not jump by the slop
                // already travelled.
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clears the flag at the end of gestures that were left to children.
                isDragging = false;
                break;
        }
        return isDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One tracker per gesture, created on its first event and recycled when the gesture ends.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touches above the content belong to the views underneath.
                if (event.getY() < -getScrollY()) {
                    // If the DOWN interception stopped an animation, the panel is sent to the
                    // nearest rest position instead of being left between positions.
                    if (isDragging) {
                        isDragging = false;
                        settle(0);
                    }
                    recycleVelocityTracker();
                    // Returning false on DOWN means this view gets no further events of the
                    // gesture, so they go to the views beneath the panel.
                    return false;
                }
                lastY = event.getY();
                // Claiming DOWN on the content keeps the rest of the gesture here.
                return true;
            case MotionEvent.ACTION_MOVE:
                isDragging = true;
                float dy = event.getY() - lastY;
                lastY = event.getY();
                // Moves by the finger's change since the last event, clamped between minOffset and
                // the lowest rest top. Example: a top of 500 with the finger moving down 30 px
                // gives 530.
                int top = (int) (-getScrollY() + dy);
                top = Math.max(minOffset, Math.min(getLowestTop(), top));
                scrollTo(0, -top);
                if (listener != null) {
                    listener.onScrolling(getProgress());
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Velocity is in pixels per second; positive means downward.
                velocityTracker.computeCurrentVelocity(1000);
                settle(velocityTracker.getYVelocity());
                isDragging = false;
                recycleVelocityTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture settles to the nearest position, as if released without
                // speed.
                settle(0);
                isDragging = false;
                recycleVelocityTracker();
                return true;
        }
        return true;
    }

    /**
     * A fling moves one status in its direction; otherwise the nearest status wins.
     */
    private void settle(float velocityY) {
        int top = -getScrollY();
        ScrollStatus target;
        if (Math.abs(velocityY) > minFlingVelocity) {
            if (velocityY < 0) {
                // An upward fling from below OPENED stops at OPENED; otherwise it goes to CLOSED.
                target = top > getTopFor(ScrollStatus.OPENED) ? ScrollStatus.OPENED : ScrollStatus.CLOSED;
            } else if (top < getTopFor(ScrollStatus.OPENED)) {
                target = ScrollStatus.OPENED;
            } else {
                // A downward fling from OPENED or lower goes to EXIT when exit is supported.
                target = isSupportExit ? ScrollStatus.EXIT : ScrollStatus.OPENED;
            }
        } else {
            // Picks the nearest status by distance from the current top; ties keep the earlier
            // candidate, CLOSED before OPENED. Example with tops 100, 500 and 850: a top of 700 is
            // 600, 200 and 150 away, so EXIT is chosen.
            target = ScrollStatus.CLOSED;
            int distance = Math.abs(top - getTopFor(ScrollStatus.CLOSED));
            if (Math.abs(top - getTopFor(ScrollStatus.OPENED)) < distance) {
                target = ScrollStatus.OPENED;
                distance = Math.abs(top - getTopFor(ScrollStatus.OPENED));
            }
            if (isSupportExit && Math.abs(top - getTopFor(ScrollStatus.EXIT)) < distance) {
                target = ScrollStatus.EXIT;
            }
        }
        smoothScrollTo(target);
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Whether a view under the point (in the view's content coordinates) can still scroll up.
     */
    private boolean canChildScrollUp(View view, int x, int y) {
        // The layout itself is skipped, since its own scroll is the panel position.
        if (view != this && view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Tests the last child first, the one drawn on top, so the view under the finger is
            // checked before the views it covers.
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == View.VISIBLE
                        && x >= child.getLeft() && x < child.getRight()
                        && y >= child.getTop() && y < child.getBottom()) {
                    // Converts the point into the child's own content coordinates by removing its
                    // offset in the parent and adding its scroll.
                    int childX = x - child.getLeft() + child.getScrollX();
                    int childY = y - child.getTop() + child.getScrollY();
                    if (canChildScrollUp(child, childX, childY)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public enum ScrollStatus {
        /**
         * CLOSED is the highest, expanded position; EXIT is the lowest.
         */
        EXIT, OPENED, CLOSED
    }

    public interface OnScrollChangedListener {
        /**
         * Called on every step of a drag or animation, 0 at the lowest rest position, 1 expanded.
         */
        void onScrolling(float fPercent);

        /**
         * Called when an animation ends, with the same progress in whole percent.
         */
        void onScrolled(int percent);

        /**
         * Called when a new target status is chosen, at the start of its animation, and only if it
         * differs from the current status.
         */
        void onStatusChanged(ScrollStatus status);
    }
}
