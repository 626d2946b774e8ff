/*
 * A spinning loading indicator whose rotation is driven by an Animation started on a host view.
 * Each animation frame calls setProgress with the negated interpolated time. setProgress turns
 * that into a rotation angle and invalidates the drawable, and draw then rotates the canvas about
 * the center of the bounds.
 */
package cn.talvilia.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

public class LoadingDrawable extends ProgressDrawable{
    /**
     * Five full turns per animation cycle.
     */
    private static final int MAX_DEGREES = 360 * 5;

    private Paint paint;
    private Bitmap bitmap;
    private float rotation;

    private View host;

    private Animation spinAnimation;

    public LoadingDrawable(Context context, View host) {
        super(context, host);
        this.host = host;
        paint = new Paint();
        initAnimation();
        setColor(Color.WHITE);
    }

    private void initAnimation() {
        spinAnimation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // interpolatedTime runs from 0 to 1 linearly, so progress goes from 0 to -1 and
                // the angle from 0 to 1800 degrees over each 5000 ms cycle, which is 360 degrees
                // per second.
                setProgress(interpolatedTime * -1);
            }
        };

        spinAnimation.setDuration(5000);
        spinAnimation.setRepeatCount(Animation.INFINITE);
        spinAnimation.setRepeatMode(Animation.RESTART);
        spinAnimation.setInterpolator(new LinearInterpolator());
    }

    @Override
    public void start() {
        // Starting the Animation on the host view is what makes its frames call
        // applyTransformation and so drive setProgress.
        host.startAnimation(spinAnimation);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void setProgress(float progress) {
        rotation = progress * -MAX_DEGREES;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
        Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }
}
