/*
 * Keeps currentStartValue no greater than currentEndValue, both within min to max, and maps them
 * to x on a track inset by one thumb radius on each side. Setters and drags both clamp against the
 * other thumb and report through notifyChanged, which redraws and calls the listener. The fromUser
 * flag tells the listener which of the two paths made the change.
 */
package cn.talvilia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.talvilia.utils.ScreenUtils;

import com.klc.cdz.R;

/**
 * A track with two thumbs picking a whole-number range between getMin() and getMax(). The
 * values sit above the thumbs; the start never passes the end.
 */
public class RubberRangePicker extends View {
    private static final int DEFAULT_MIN = 0;
    private static final int DEFAULT_MAX = 120;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Also the inset at each end of the track, so a thumb at min or max is drawn fully inside the
     * padding.
     */
    private final float thumbRadius;
    private final float textGap;

    private int min = DEFAULT_MIN;
    private int max = DEFAULT_MAX;
    /**
     * Start at min and end at max, so the whole range is selected at first.
     */
    private int currentStartValue = DEFAULT_MIN;
    private int currentEndValue = DEFAULT_MAX;
    private boolean draggingStart;
    /**
     * True from a down on this view until up or cancel; moves outside that window are ignored.
     */
    private boolean tracking;
    private OnRubberRangePickerChangeListener listener;

    public RubberRangePicker(Context context) {
        this(context, null);
    }

    public RubberRangePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        int mainColor = ContextCompat.getColor(context, R.color.app_main_color);
        trackPaint.setColor(Color.LTGRAY);
        trackPaint.setStrokeWidth(ScreenUtils.dpToPx(context, 3));
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        rangePaint.setColor(mainColor);
        rangePaint.setStrokeWidth(ScreenUtils.dpToPx(context, 3));
        rangePaint.setStrokeCap(Paint.Cap.ROUND);
        thumbPaint.setColor(mainColor);
        textPaint.setColor(ContextCompat.getColor(context, R.color.color_666666));
        textPaint.setTextSize(ScreenUtils.spToPx(context, 12));
        textPaint.setTextAlign(Paint.Align.CENTER);
        thumbRadius = ScreenUtils.dpToPx(context, 10);
        textGap = ScreenUtils.dpToPx(context, 6);
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public void setCurrentStartValue(int value) {
        // Clamped to min and the current end: with the end at 100, 150 becomes 100 and -5 becomes
        // 0. The listener is called even when nothing changed.
        currentStartValue = Math.max(min, Math.min(value, currentEndValue));
        notifyChanged(false);
    }

    public void setCurrentEndValue(int value) {
        // Clamped to the current start and max, so with the start at 40, a value of 10 becomes 40.
        currentEndValue = Math.min(max, Math.max(value, currentStartValue));
        notifyChanged(false);
    }

    public void setOnRubberRangePickerChangeListener(OnRubberRangePickerChangeListener listener) {
        this.listener = listener;
    }

    private void notifyChanged(boolean fromUser) {
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, currentStartValue, currentEndValue, fromUser);
        }
    }

    private float getTrackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float getTrackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float getTrackY() {
        // The track line sits below one line of text and the gap, one thumb radius down, so the
        // thumb's top meets the gap.
        return getPaddingTop() + textPaint.getFontSpacing() + textGap + thumbRadius;
    }

    private float valueToX(int value) {
        // An empty range puts both thumbs at the left end and avoids dividing by zero.
        if (max <= min) {
            return getTrackLeft();
        }
        // With the track from 30 to 470 and the default range 0 to 120, the value 60 lands at 250.
        return getTrackLeft() + (getTrackRight() - getTrackLeft()) * (value - min) / (max - min);
    }

    private int xToValue(float x) {
        float width = getTrackRight() - getTrackLeft();
        if (width <= 0) {
            return min;
        }
        // The touch is clamped to the track and rounded to the nearest whole value; x = 140 on
        // that track gives 0.25 of the range, which is 30.
        float fraction = Math.max(0f, Math.min(1f, (x - getTrackLeft()) / width));
        return Math.round(min + fraction * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(getPaddingTop() + textPaint.getFontSpacing() + textGap + thumbRadius * 2 + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getTrackY();
        float startX = valueToX(currentStartValue);
        float endX = valueToX(currentEndValue);
        canvas.drawLine(getTrackLeft(), y, getTrackRight(), y, trackPaint);
        canvas.drawLine(startX, y, endX, y, rangePaint);
        canvas.drawCircle(startX, y, thumbRadius, thumbPaint);
        canvas.drawCircle(endX, y, thumbRadius, thumbPaint);
        // The baseline is raised by the descent, so descenders end at the gap above the thumb.
        float textY = y - thumbRadius - textGap - textPaint.descent();
        canvas.drawText(String.valueOf(currentStartValue), startX, textY, textPaint);
        canvas.drawText(String.valueOf(currentEndValue), endX, textY, textPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The thumb nearer the touch is the one dragged.
                float startDistance = Math.abs(event.getX() - valueToX(currentStartValue));
                float endDistance = Math.abs(event.getX() - valueToX(currentEndValue));
                // With both thumbs on one spot, a touch right of it takes the end thumb.
                draggingStart = startDistance < endDistance
                        || (startDistance == endDistance && event.getX() < valueToX(currentStartValue));
                tracking = true;
                // Keeps parents such as scroll views from taking the drag until up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                // The thumb jumps to the touch point right away, not only on the first move.
                moveThumb(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tracking) {
                    moveThumb(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (tracking) {
                    tracking = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    if (listener != null) {
                        listener.onStopTrackingTouch(this, true);
                    }
                }
                return true;
        }
        // Other actions, such as a second pointer, go to the default handling.
        return super.onTouchEvent(event);
    }

    private void moveThumb(float x) {
        int value = xToValue(x);
        if (draggingStart) {
            // The dragged thumb stops at the other thumb instead of crossing it.
            value = Math.min(value, currentEndValue);
            // Moves within the same whole value send nothing, so during a drag the listener hears
            // only real changes.
            if (value == currentStartValue) {
                return;
            }
            currentStartValue = value;
        } else {
            value = Math.max(value, currentStartValue);
            if (value == currentEndValue) {
                return;
            }
            currentEndValue = value;
        }
        notifyChanged(true);
    }

    /**
     * This class always passes true to the start and stop callbacks; onProgressChanged gets false
     * for setter changes and true for drags.
     */
    public interface OnRubberRangePickerChangeListener {
        void onStartTrackingTouch(RubberRangePicker rubberRangePicker, boolean fromUser);

        void onProgressChanged(RubberRangePicker rubberRangePicker, int start, int end, boolean isFromUser);

        void onStopTrackingTouch(RubberRangePicker rubberRangePicker, boolean fromUser);
    }
}
