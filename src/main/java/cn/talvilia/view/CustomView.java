/*
 * Horizontal row of five ImageViews showing a rating. The stored star value drives updateStars,
 * which fills every star below the value and draws a partly covered star at half opacity. setStar
 * rounds and clamps, and touch input turns a finger position into a value that goes through
 * setStar before the listener is told. Touches are ignored until a caller makes the view
 * clickable.
 */
package cn.talvilia.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.klc.cdz.R;

/**
 * Five-star rating. While clickable, touching or dragging across the stars sets the rating in
 * whole or half stars as the step size says.
 */
public class CustomView extends LinearLayout {
    private static final int STAR_COUNT = 5;

    private Drawable starEmptyDrawable;
    private Drawable starFillDrawable;
    private StepSize stepSize = StepSize.Full;
    private float star;
    private OnRatingChangeListener onRatingChangeListener;

    public CustomView(Context context) {
        this(context, null);
    }

    public CustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Read-only by default: onTouchEvent returns false until setClickable(true) is called.
        setClickable(false);
        starEmptyDrawable = ContextCompat.getDrawable(context, R.mipmap.review_star_ineffective);
        starFillDrawable = ContextCompat.getDrawable(context, R.mipmap.review_star_effective);
        // Adds 2dp on each side of every star, converted to pixels.
        int padding = (int) (2 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setPadding(padding, 0, padding, 0);
            addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        updateStars();
    }

    public void setStarEmptyDrawable(Drawable starEmptyDrawable) {
        this.starEmptyDrawable = starEmptyDrawable;
        updateStars();
    }

    public void setStarFillDrawable(Drawable starFillDrawable) {
        this.starFillDrawable = starFillDrawable;
        updateStars();
    }

    public void setStepSize(StepSize stepSize) {
        // Only later setStar calls and touches use the new step; the current value is not
        // re-rounded.
        this.stepSize = stepSize;
    }

    /**
     * Values are rounded down to the step size and kept within 0 to 5.
     */
    public void setStar(float star) {
        float steps = stepSize == StepSize.Half ? 2f : 1f;
        // Rounds down, then clamps. With Half, 3.7 becomes floor(7.4) / 2 = 3.5; with Full it
        // becomes 3. -1 becomes 0 and 7 becomes 5.
        this.star = Math.max(0, Math.min(STAR_COUNT, (float) Math.floor(star * steps) / steps));
        updateStars();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    private void updateStars() {
        for (int i = 0; i < getChildCount(); i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            imageView.setImageDrawable(i < star ? starFillDrawable : starEmptyDrawable);
            // A star is half-transparent when the value ends inside it. At 3.5, index 3 satisfies
            // 3 < 3.5 and 4 > 3.5, so the fourth star is filled at alpha 128.
            imageView.setImageAlpha(i < star && i + 1 > star ? 128 : 255);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Each star gets an equal fifth of the width, padding included. Example: width 500 and
            // a touch at x 230 give 2.3 stars; Half gives ceil(4.6) / 2 = 2.5, and Full gives 3.
            float starWidth = getWidth() / (float) STAR_COUNT;
            float touched = event.getX() / starWidth;
            float value = stepSize == StepSize.Half ? (float) Math.ceil(touched * 2) / 2 : (float) Math.ceil(touched);
            // A touch never rates below one step, so touching the left edge still gives half a
            // star or one star.
            value = Math.max(stepSize == StepSize.Half ? 0.5f : 1f, value);
            // The listener fires only when the value changes, and it receives the value after
            // setStar has clamped it.
            if (value != star) {
                setStar(value);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChanged(star);
                }
            }
        }
        // Consuming DOWN keeps the MOVE events coming, so dragging updates the rating.
        return true;
    }

    public enum StepSize {
        Half, Full
    }

    public interface OnRatingChangeListener {
        void onRatingChanged(float ratingCount);
    }
}
