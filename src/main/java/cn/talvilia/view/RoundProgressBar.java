/*
 * Draws a gradient ring, a centred percentage and an arc whose sweep is progress / max of a full
 * turn. setProgress clamps the value, stores the dialog and posts a redraw; onDraw then renders
 * from that state. Once progress reaches max, onDraw marks the bar finished and grows a two-stroke
 * check mark by one pixel per frame through postInvalidateDelayed. When the second stroke passes
 * the radius, it dismisses the stored dialog and sets progress to 0. For that to happen,
 * setProgress must have been given a dialog before max is reached.
 */
package cn.talvilia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.talvilia.luckypower.R;

/**
 * Gradient ring with a centred percentage and a progress arc. At max progress it animates a check
 * mark, then dismisses the dialog and resets progress.
 */
public class RoundProgressBar extends View {
    // 利用画笔在画布上绘制,获得圆形的边框
    private Paint paint;

    // 圆形的颜色,完成动画中两段线条的坐标偏移
    private int roundColor, lineX = 0, lineY = 0, tailX = 0, tailY = 0;

    // 圆形的宽度
    private float roundWidth;

    // 字体的颜色
    private int textColor;

    // 字体的大小
    private float textSize;

    // 当前进度和最大进度
    private int progress;

    /**
     * Read from attribute index 0, default 100; it is the divisor both for the percentage and for
     * the arc sweep.
     */
    private int max;

    // 是否显示中间的进度
    private boolean textVisible;

    // 是否完成
    private boolean finished;

    // 有不同的风格
    private int style;

    /**
     * Supplied by the latest setProgress call and dismissed by onDraw when the check-mark
     * animation ends.
     */
    private RoundProgressDialog dialog;

    public static final int MODE_FILL = 0;
    public static final int MODE_STROKE = 1;

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        // Attribute indexes: 0 max, 1 roundColor, 2 roundWidth, 3 style, 4 textColor, 5
        // textVisible, 6 textSize; the dimension defaults 15 and 5 are raw pixels.
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        // 获取自定义属性和默认值
        roundColor = mTypedArray.getColor(1, Color.GREEN);
        textColor = mTypedArray.getColor(4, Color.GREEN);
        textSize = mTypedArray.getDimension(6, 15);
        roundWidth = mTypedArray.getDimension(2, 5);
        max = mTypedArray.getInteger(0, 100);
        textVisible = mTypedArray.getBoolean(5, true);
        style = mTypedArray.getInt(3, 0);
        mTypedArray.recycle();
    }

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The same value serves as the y coordinate, so the ring assumes a square view.
        int centre = getWidth() / 2;//获取圆心的x坐标
        // The radius is pulled in by half the stroke so the stroke stays inside the view, e.g.
        // width 200 and stroke 10 give 100 - 5 = 95.
        int radius = (int) (centre - roundWidth / 2);//圆环的半径

        // 渐变色圆环
        Shader mShader = new LinearGradient(centre, 0, centre, radius, getResources().getColor(com.klc.cdz.R.color.gradient_round_start), getResources().getColor(com.klc.cdz.R.color.gradient_round_end), Shader.TileMode.MIRROR);
        paint.setShader(mShader);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth); // 圆环的宽度
        paint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(centre, centre, radius, paint); //画出圆环

        Log.e("log", centre + "");
        // 画进度百分比 字体的风格
        paint.setShader(null);
        paint.setStrokeWidth(0f);
        paint.setColor(textColor);//文字颜色
        paint.setTextSize(textSize);//字体大小
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体
        // The float division keeps the fraction, e.g. progress 37 of max 80 gives 46.25, truncated
        // to 46.
        int percent = (int) (((float) progress / (float) max) * 100);  //中间的进度百分比，先转换成float在进行除法运算
        float textWidth = paint.measureText(percent + "%");   //测量字体宽度，我们需要根据字体的宽度设置在圆环中间
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float textHeight = getHeight() / 2;
        // The baseline is shifted down by half of (ascent - descent) so the glyphs look vertically
        // centred on the middle.
        float y = textHeight + (Math.abs(fontMetrics.ascent) - fontMetrics.descent) / 2;

        // The text is hidden at 0% and from the moment the check-mark animation has begun.
        if (textVisible && percent != 0 && !finished) {
            canvas.drawText(percent + "%", centre - textWidth / 2, y, paint);  //画出进度百分比
        }

        // The check mark starts a fifth of the width left of centre, e.g. 100 - 40 = 60 for width
        // 200.
        int markerStart = centre - getWidth() / 5;

        paint.setStrokeWidth(roundWidth); // 圆弧的宽度
        paint.setColor(roundColor);

        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius); // 用于定义的圆弧的形状和大小的界限
        // The sweep starts at 3 o'clock and uses integer math, e.g. progress 25 of 100 gives 360 *
        // 25 / 100 = 90 degrees.
        canvas.drawArc(oval, 0, 360 * progress / max, false, paint);  //根据进度画圆弧

        // 画绘制结束后的动画
        if (progress >= max) {
            paint.setStrokeWidth(5f);
            finished = true;
            // The first stroke grows diagonally down and right, one pixel per frame, until it
            // reaches radius / 3 (31 for radius 95).
            if (lineX < radius / 3) {
                lineX++;
                lineY++;
            }
            canvas.drawLine(markerStart, centre, (lineX + markerStart), (lineY + centre), paint);
            // At exactly radius / 3 the second stroke's end is anchored at this corner, and lineX
            // is pushed past it so this branch runs once.
            if (lineX == radius / 3) {
                tailX = lineX;
                tailY = lineY;
                lineX++;
                lineY++;
            }
            // The second stroke then climbs up and right one pixel per frame until tailX passes
            // the radius.
            if (lineX >= radius / 3) {
                if (tailX <= radius) {
                    tailX++;
                    tailY--;
                }
            }

            canvas.drawLine((lineX + markerStart - 1), (lineY + centre), (markerStart + tailX), (centre + tailY), paint);
            if (tailX > radius) {
                // finished, lineX, lineY, tailX and tailY keep their values here; only progress
                // goes back to 0.
                this.dialog.dismiss();
                progress = 0;
            } else {
                // A 1 ms delayed redraw paces the check-mark frames.
                postInvalidateDelayed(1);
            }

        }

    }

    public synchronized int getMax() {
        return max;
    }

    /**
     * Does not trigger a redraw; the new max applies at the next onDraw.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }


    /**
     * 设置进度，此为线程安全控件，由于考虑多线的问题，需要同步
     * 刷新界面调用postInvalidate()能在非UI线程刷新
     *
     * @param progress
     */
    public synchronized void setProgress(int progress, RoundProgressDialog dialog) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }
        this.dialog = dialog;
    }


    public int getTextColor() {
        return textColor;
    }

    /**
     * Like the other plain setters, this takes effect only at the next redraw.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

}
