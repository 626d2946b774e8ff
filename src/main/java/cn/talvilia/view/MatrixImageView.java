/*
 * Keeps all zoom and pan in one Matrix that serves as the image matrix. fitImage rebuilds it
 * whenever the drawable or view size changes and records fitScale. The pinch, scroll and
 * double-tap listeners post changes onto it, and each runs fixTranslation before applying it.
 */
package cn.talvilia.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Image view for the picture pager: the image starts fitted and centred, pinch zooms it up to
 * MAX_SCALE times, a zoomed image can be dragged, and a double tap toggles between fitted and
 * DOUBLE_TAP_SCALE times.
 */
public class MatrixImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix matrix = new Matrix();
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * Scale at which the whole image fits the view. It is the lower bound for zooming and the test
     * for whether the image is zoomed in.
     */
    private float fitScale = 1f;

    public MatrixImageView(Context context) {
        this(context, null);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (getDrawable() == null) {
                    return false;
                }
                float scale = getCurrentScale();
                float factor = detector.getScaleFactor();
                // The target is clamped to the allowed range and turned into a relative factor,
                // since postScale multiplies the current scale. With fitScale 0.5, scale 1.8 and a
                // factor of 1.25, the target 2.25 clamps to 2.0, and the matrix is scaled by 2.0 /
                // 1.8.
                float target = Math.max(fitScale, Math.min(fitScale * MAX_SCALE, scale * factor));
                matrix.postScale(target / scale, target / scale, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                setImageMatrix(matrix);
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // A fitted image is not panned, and a pinch in progress owns the movement.
                if (getDrawable() == null || scaleDetector.isInProgress() || getCurrentScale() <= fitScale) {
                    return false;
                }
                // The distances are the last position minus the current one, so they are negated
                // to follow the finger.
                matrix.postTranslate(-distanceX, -distanceY);
                fixTranslation();
                setImageMatrix(matrix);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getDrawable() == null) {
                    return false;
                }
                float scale = getCurrentScale();
                // Any zoom above fit returns to fit; a fitted image goes to twice the fit scale
                // around the tap point.
                float target = scale > fitScale ? fitScale : fitScale * DOUBLE_TAP_SCALE;
                matrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                fixTranslation();
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Each new drawable resets the zoom to the fitted state.
        fitImage();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    /**
     * Scales the whole image into the view and centres it.
     */
    private void fitImage() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // Before the first layout the size is zero, and a drawable without an intrinsic size
        // cannot be fitted; onSizeChanged calls this again once a size exists.
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // The smaller ratio makes the whole image fit. A 2000 by 1000 image in a 1080 by 1920 view
        // gets 0.54, becomes 1080 by 540, and is moved down by 690 to centre it.
        fitScale = Math.min((float) viewWidth / width, (float) viewHeight / height);
        matrix.reset();
        matrix.postScale(fitScale, fitScale);
        matrix.postTranslate((viewWidth - width * fitScale) / 2, (viewHeight - height * fitScale) / 2);
        setImageMatrix(matrix);
    }

    private float getCurrentScale() {
        matrix.getValues(values);
        // The scale is uniform and nothing here rotates, so MSCALE_X alone gives the zoom.
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps the image centred along an axis where it is smaller than the view, and its edges
     * inside the view where it is larger.
     */
    private void fixTranslation() {
        // Callers check for a drawable first; this method reads it without a null test.
        Drawable drawable = getDrawable();
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(rect);
        float dx = 0;
        float dy = 0;
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // On an axis where the image is no longer than the view, it is centred. Where it is
        // longer, any gap at one edge is closed; for example, a left edge at 40 shifts by -40.
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed in, the pager must not take horizontal drags meant for panning.
        if (getParent() != null) {
            // Interception is blocked while the image is zoomed or more than one finger is down.
            // It is allowed again on any event at fit scale with one finger.
            getParent().requestDisallowInterceptTouchEvent(getCurrentScale() > fitScale || event.getPointerCount() > 1);
        }
        // Returning true keeps the whole gesture here, so both detectors see every event.
        return true;
    }
}
