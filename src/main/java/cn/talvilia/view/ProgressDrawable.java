/*
 * Shares a colour paint and the Animatable bookkeeping with its subclasses, which supply drawing,
 * start and setProgress. stop and isRunning work on the view Animation attached to host, so the
 * animation state lives on the view, not on the drawable.
 */
package cn.talvilia.view;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Base of the progress spinners: subclasses draw the progress passed to setProgress, animated on
 * the host view.
 */
public abstract class ProgressDrawable extends Drawable implements Animatable {
    protected final Context context;
    protected final View host;
    protected final Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressDrawable(Context context, View host) {
        this.context = context;
        this.host = host;
    }

    public abstract void setProgress(float progress);

    public void setColor(int color) {
        colorPaint.setColor(color);
        // invalidateSelf asks the drawable's callback to redraw it.
        invalidateSelf();
    }

    @Override
    public void stop() {
        host.clearAnimation();
    }

    @Override
    public boolean isRunning() {
        // Running means host has an Animation that has started and not yet ended; clearAnimation
        // in stop removes it.
        return host.getAnimation() != null && host.getAnimation().hasStarted() && !host.getAnimation().hasEnded();
    }

    @Override
    public void setAlpha(int alpha) {
        colorPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        colorPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reported as translucent, whatever the paint alpha.
        return PixelFormat.TRANSLUCENT;
    }
}
