/*
 * setProgress runs an animator that writes fraction, and onDraw fills that share of the view's
 * height from the bottom in one colour.
 */
package cn.talvilia.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.klc.cdz.R;

/**
 * A column that grows from the bottom to progress/max of the view's height.
 */
public class PColumn extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Share of the height that is filled, from 0 to the target.
     */
    private float fraction;

    public PColumn(Context context) {
        this(context, null);
    }

    public PColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.color_F19321));
    }

    /**
     * Animates the column from empty to progress/max over one second.
     */
    public void setProgress(int progress, int max) {
        // A max of 0 gives an empty column instead of a division by zero. Each call starts a fresh
        // animator from 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, max == 0 ? 0f : (float) progress / max);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The top edge rises as fraction grows. Progress 30 of 120 gives 0.25, so in a 400px view
        // the rectangle spans 300 to 400.
        float top = getHeight() * (1 - fraction);
        canvas.drawRect(0, top, getWidth(), getHeight(), paint);
    }
}
