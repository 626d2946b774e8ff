/*
 * Starts or stops the drawable's animation, when it is Animatable, as the view attaches, changes
 * its own visibility or gets a new drawable, and stops it on detach.
 */
package cn.talvilia.view;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Shows an animated image and keeps it playing while the view is attached and visible.
 */
public class MyGifView extends AppCompatImageView {

    public MyGifView(Context context) {
        super(context);
    }

    public MyGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        updateAnimation();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Without a window token the view is not attached yet, and onAttachedToWindow will start
        // the animation then.
        if (getWindowToken() != null) {
            updateAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        super.onDetachedFromWindow();
    }

    private void updateAnimation() {
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            // Only VISIBLE starts it; INVISIBLE and GONE stop it. Only this view's own visibility
            // is checked, not its parents'.
            if (getVisibility() == VISIBLE) {
                ((Animatable) drawable).start();
            } else {
                ((Animatable) drawable).stop();
            }
        }
    }
}
