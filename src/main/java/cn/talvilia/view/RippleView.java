/*
 * Draws rings that grow outward from the view centre and redraws without stopping. The constructor
 * reads colour, speed, spacing, fill and fade flags from styled attributes. init() then builds the
 * paint and seeds the list with one ring at radius 0 and full alpha. Each onDraw pass draws every
 * ring, grows it by speed, drops rings wider than half the view width, and appends a new ring once
 * the newest one has moved far enough out. onMeasure supplies the width and height that drawing
 * uses for the centre and the limit.
 */
package cn.talvilia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cn.talvilia.luckypower.R;
import cn.talvilia.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class RippleView extends View {
    /**
     * Rings on screen, oldest first; new rings are only appended, so the last element is the
     * newest.
     */
    private List<Circle> circles;
    private Context context;
    private Paint paint;
    /**
     * Set in onMeasure; drawing uses them for the centre point and the removal limit.
     */
    private float width, height;
    /**
     * Written only by drawFullRipples, as half the view diagonal.
     */
    private int maxRadius;
    private int color;
    /**
     * Pixels added to every ring's radius per frame; attribute index 4, default 1.
     */
    private int speed;
    /**
     * Read as a dp count (default 10) and converted to pixels in init().
     */
    private int spacing;
    private boolean filled;
    private boolean fadeOut;

    public RippleView(Context context) {
        this(context,null);
    }

    public RippleView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attribute indexes: 0 colour, 1 spacing, 2 fadeOut, 3 filled, 4 speed.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.mRippleView);
        color = mTypedArray.getColor(0, Color.BLUE);
        speed = mTypedArray.getInt(4, 1);
        spacing = mTypedArray.getInt(1, 10);
        filled = mTypedArray.getBoolean(3, false);
        fadeOut = mTypedArray.getBoolean(2, false);
        mTypedArray.recycle();

        // Must follow the attribute reads, because the paint style and the spacing conversion
        // depend on them.
        init();
    }

    private void init() {
        context = getContext();
        paint = new Paint();
        paint.setColor(color);
        // This stroke width is also subtracted from each ring's radius when drawing, so the ring
        // sits inside its nominal radius.
        paint.setStrokeWidth(ScreenUtils.dp2px(context,1));
        if(filled) {
            paint.setStyle(Paint.Style.FILL);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setAntiAlias(true);

        circles = new ArrayList<Circle>();
        // Seed ring; new rings are only added while the list is non-empty, so without this nothing
        // would ever be drawn.
        Circle circle = new Circle(0, 255);
        circles.add(circle);
        spacing = ScreenUtils.dp2px(context, spacing);
        this.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRipples(canvas);
    }

    private void drawRipples(Canvas canvas) {
        canvas.save();
        Circle circle;
        for(int i=0; i<circles.size(); i++) {
            circle = circles.get(i);
            paint.setAlpha((int)circle.alpha);
            canvas.drawCircle(width/2, height/2, circle.radius-paint.getStrokeWidth(), paint);
            // Only the width sets the limit; in a view taller than it is wide, rings are dropped
            // before they reach the top and bottom edges.
            if(circle.radius > width / 2)
                circles.remove(i);
            else {
                if(fadeOut)
                    circle.alpha  = (int) (255. - circle.radius * (255./(width / 2)));
                circle.radius+=speed;
            }
        }

        if(circles.size() > 0 ) {
            // The threshold is spacing, which init already converted, passed through dp2px once
            // more.
            if(circles.get(circles.size()-1).radius > ScreenUtils.dp2px(context, spacing))
                circles.add(new Circle(0, 255));
        }
        // Requesting a redraw from inside onDraw makes the next frame follow at once, which is
        // what drives the animation.
        invalidate();
        canvas.restore();
    }

    private void drawFullRipples(Canvas canvas) {
        canvas.save();

        Circle circle;
        // Half the diagonal, so rings reach the corners, e.g. a 300 by 400 view gives 500 / 2 =
        // 250.
        maxRadius = (int)(Math.sqrt((width*width+height*height))/2);
        for(int i=0; i<circles.size(); i++) {
            circle = circles.get(i);
            paint.setAlpha((int)circle.alpha);
            canvas.drawCircle(width/2, height/2, circle.radius-paint.getStrokeWidth(), paint);
            if(circle.radius > maxRadius)
                circles.remove(i);
            else{
                circle.alpha = (int) (255. - circle.radius * (255./maxRadius));
                circle.radius++;
            }
        }

        if(circles.size() > 0 ) {
            // Exact equality works here because radii grow by exactly 1 per frame, so every value
            // is hit.
            if(circles.get(circles.size()-1).radius == 50)
                circles.add(new Circle(0, 255));
        }
        invalidate();
        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // With wrap_content or an unspecified size, each side falls back to 120dp.
        if(widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            width = ScreenUtils.dp2px(context, 120);
        }
        if(heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = ScreenUtils.dp2px(context, 120);
        }
        setMeasuredDimension((int)width, (int)height);
    }

    /**
     * Mutable state of one ring, changed in place on every frame.
     */
    class Circle {
        int radius;
        int alpha;
        Circle(int radius, int alpha) {
            this.radius = radius;
            this.alpha= alpha;
        }
    }
}
