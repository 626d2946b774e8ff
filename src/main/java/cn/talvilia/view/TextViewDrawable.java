/*
 * Extends a text view so that each compound drawable can get a fixed width and height from XML
 * and, when not centred, be moved toward the first line or the left edge. initAttributes reads the
 * sizes and the centred flag once at construction. onSizeChanged then works out every drawable's
 * bounds from those values and the new view size, and applies the drawables again. onMeasure lets
 * the view take as much height as its content needs.
 */
package cn.talvilia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import cn.talvilia.luckypower.R;

public class TextViewDrawable extends AppCompatTextView {
    private int leftWidth;
    private int topWidth;
    private int rightWidth;
    private int bottomWidth;

    private int leftHeight;
    private int topHeight;
    private int rightHeight;
    private int bottomHeight;

    /**
     * True keeps the default centring; false moves side icons up to the first line and top and
     * bottom icons to the left edge.
     */
    private boolean centered = true;
    private int viewWidth;
    private int viewHeight;

    private boolean hiddenFlag = false;

    public TextViewDrawable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs, defStyleAttr);
    }

    public TextViewDrawable(Context context) {
        this(context, null);
    }

    public TextViewDrawable(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // Values are read by index from the TextViewDrawable styleable array; a missing size reads
        // as 0, which setDrawableBounds replaces with the drawable's intrinsic size.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TextViewDrawable);

        leftWidth = attributes.getDimensionPixelSize(3, 0);
        topWidth = attributes.getDimensionPixelSize(7, 0);
        rightWidth = attributes.getDimensionPixelSize(5, 0);
        bottomWidth = attributes.getDimensionPixelSize(1, 0);

        leftHeight = attributes.getDimensionPixelSize(2, 0);
        topHeight = attributes.getDimensionPixelSize(6, 0);
        rightHeight = attributes.getDimensionPixelSize(4, 0);
        bottomHeight = attributes.getDimensionPixelSize(0, 0);

        centered = attributes.getBoolean(8, true);

        attributes.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Stored because setDrawableBounds needs the width when it moves top and bottom icons.
        viewWidth = w;
        viewHeight = h;
        // 得到设置的4个角的图片 【left, top, right, bottom】
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        Drawable drawableTop = drawables[1];
        Drawable drawableRight = drawables[2];
        Drawable drawableBottom = drawables[3];
        if (drawableLeft != null) {
            setDrawableBounds(drawableLeft, 0, leftWidth, leftHeight);
        }

        if (drawableTop != null) {
            setDrawableBounds(drawableTop, 1, topWidth, topHeight);

        }
        if (drawableRight != null) {
            setDrawableBounds(drawableRight, 2, rightWidth, rightHeight);
        }

        if (drawableBottom != null) {
            setDrawableBounds(drawableBottom, 3, bottomWidth, bottomHeight);
        }

        // 设置该四角的图片 【left, top, right, bottom】
        this.setCompoundDrawables(drawableLeft, drawableTop, drawableRight, drawableBottom);
    }

    // type: 0 left, 1 top, 2 right, 3 bottom
    private void setDrawableBounds(Drawable drawable, int type, int width, int height) {
        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;

        if (width == 0) {
            width = drawable.getIntrinsicWidth();
        }

        if (height == 0) {
            height = drawable.getIntrinsicHeight();
        }

        switch (type) {
            case 0:
            case 2:
                right = width;
                if (centered) {
                    top = 0;
                } else {
                    // Moves the icon up from the centre to the first line: 3 lines of 40 px give
                    // top = -60 + 20 = -40, and bottom = -40 + height.
                    top = -(getLineCount() * getLineHeight()) / 2 + getLineHeight() / 2;
                }
                bottom = top + height;
                break;
            case 1:
            case 3:
                bottom = height;
                right = width;

                if (centered) {
                    left = 0;
                } else {
                    // Not centered: shifts the top or bottom drawable from the centre to the left edge.
                    // Example: view 300 px, icon 60 px gives left = -120, right = -60.
                    left = -viewWidth / 2 + width / 2;
                }
                // Shifts the right edge by the same offset so the width stays the same.
                right += left;
                break;
            default:
                break;
        }
        drawable.setBounds(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is measured against an AT_MOST limit of Integer.MAX_VALUE >> 2 instead of the
        // parent's limit, so the view grows to fit all its text; the shift keeps the value within
        // the size bits a MeasureSpec can hold.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
