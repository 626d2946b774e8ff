/*
 * Draws a ring from five paints: a border at the outer edge, a track, a progress arc from 12
 * o'clock clockwise with a thumb on its end, and centred text. The setters clamp or store values
 * and invalidate. onDraw derives all geometry from the current size each time, so a resize needs
 * no extra handling.
 */
package cn.talvilia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cn.talvilia.luckypower.R;

/**
 * Charging ring: the arc shows the battery level out of 100 with a thumb at its end, the level
 * in the middle and the power text beneath it.
 */
public class ProgressView extends View {
    /**
     * Full scale of currentCount; 100 maps to a full 360 degree sweep.
     */
    private static final float MAX_COUNT = 100f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private float currentCount;
    private String powerText = "";
    private boolean showCount;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stroke widths are in density-independent units: 12dp for the track and arc, 1dp for the
        // border.
        float density = context.getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(12 * density);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(12 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Colours come from the ProgressView styleable attributes, with platform colours as
        // defaults, and the array is recycled once read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ProgressView, defStyleAttr, 0);
        setColors(ta.getColor(R.styleable.ProgressView_pv_trackColor, Color.LTGRAY),
                ta.getColor(R.styleable.ProgressView_pv_progressColor, Color.GREEN),
                ta.getColor(R.styleable.ProgressView_pv_thumbColor, Color.WHITE),
                ta.getColor(R.styleable.ProgressView_pv_borderColor, Color.LTGRAY),
                ta.getColor(R.styleable.ProgressView_pv_shadowColor, Color.TRANSPARENT),
                ta.getColor(R.styleable.ProgressView_pv_textColor, Color.WHITE));
        ta.recycle();
    }

    public void setColors(int trackColor, int progressColor, int thumbColor, int borderColor, int shadowColor, int textColor) {
        trackPaint.setColor(trackColor);
        progressPaint.setColor(progressColor);
        // The glow radius is half the stroke width; the default transparent shadow colour draws
        // nothing.
        progressPaint.setShadowLayer(progressPaint.getStrokeWidth() / 2, 0, 0, shadowColor);
        thumbPaint.setColor(thumbColor);
        borderPaint.setColor(borderColor);
        textPaint.setColor(textColor);
        invalidate();
    }

    /**
     * The battery level, 0 to 100.
     */
    public void setCurrentCount(float currentCount) {
        // Out-of-range input is clamped, so 150 shows as 100 and -5 as 0.
        this.currentCount = Math.max(0, Math.min(MAX_COUNT, currentCount));
        invalidate();
    }

    /**
     * showCount false hides the level and leaves only the power text.
     */
    public void setPowerText(String powerText, boolean showCount) {
        this.powerText = powerText;
        this.showCount = showCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius leaves one stroke width inside the view. At 300px with 24px strokes it is
        // 126, the track covers 114 to 138, and the border circle at 138 traces its outer edge.
        float radius = size / 2f - stroke;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius + stroke / 2, borderPaint);
        canvas.drawCircle(cx, cy, radius, trackPaint);
        // A level of 25 gives a 90 degree sweep that ends at 3 o'clock.
        float sweep = currentCount / MAX_COUNT * 360f;
        canvas.drawArc(arcRect, -90, sweep, false, progressPaint);
        // Subtracting 90 converts to the arc's start at the top. For a sweep of 90 the angle is 0,
        // and the thumb centre lands at cx + radius, cy.
        double angle = Math.toRadians(sweep - 90);
        canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), stroke / 2, thumbPaint);
        if (showCount) {
            textPaint.setTextSize(size / 6);
            // The cast drops the fraction, so 99.6 shows as 99%.
            canvas.drawText((int) currentCount + "%", cx, cy, textPaint);
        }
        textPaint.setTextSize(size / 14);
        // When the level is shown, the power text sits one eighth of the size below centre;
        // otherwise it takes the centre line.
        canvas.drawText(powerText, cx, showCount ? cy + size / 8 : cy, textPaint);
    }
}
