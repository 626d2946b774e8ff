// Stand-in for update-app's NumberProgressBar: a thin bar with the percentage drawn at its head.
package com.vector.update_app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NumberProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    /**
     * Reads nothing from attrs, so colors and sizes stay fixed, whereas the library's bar takes
     * its colors, sizes and text settings from them.
     */
    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getProgress() {
        return progress;
    }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        if (progress <= max && progress >= 0) {
            this.progress = progress;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        String text = progress * 100 / max + "%";
        paint.setTextSize(10 * density);
        float textWidth = paint.measureText(text);
        float usable = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 6 * density;
        float reachedEnd = getPaddingLeft() + usable * progress / max;
        float centerY = getHeight() / 2f;
        paint.setStrokeWidth(2 * density);
        paint.setColor(Color.rgb(66, 145, 241));
        if (progress > 0) {
            canvas.drawLine(getPaddingLeft(), centerY, reachedEnd, centerY, paint);
        }
        canvas.drawText(text, reachedEnd + 3 * density, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(Color.rgb(204, 204, 204));
        float unreachedStart = reachedEnd + textWidth + 6 * density;
        if (unreachedStart < getWidth() - getPaddingRight()) {
            canvas.drawLine(unreachedStart, centerY, getWidth() - getPaddingRight(), centerY, paint);
        }
    }
}
