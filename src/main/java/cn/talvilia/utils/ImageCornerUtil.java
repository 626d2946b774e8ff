/*
 * Makes a copy of a bitmap, scaled to a target size, with some or all of its corners rounded.
 * Callers set up the shared instance through the chained setters and then call
 * createRoundedBitmap. That method paints the scaled source through a shader onto a new ARGB_8888
 * bitmap and lets drawCorners choose the shape to fill. Radius and corner type live on the
 * singleton, so a value one caller sets stays in effect for the next caller until it is changed.
 */
package cn.talvilia.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;

public class ImageCornerUtil {
    /**
     * The instance is created lazily on the first call, and every later call returns that same
     * object.
     */
    public static ImageCornerUtil getInstance() {
        if (instance == null) {
            instance = new ImageCornerUtil();
        }
        return instance;
    }

    /**
     * Radius in pixels, used for both axes of each rounded corner. Left at 0, the corners come out
     * square.
     */
    private int cornerRadius;
    private CornerType cornerType = CornerType.ALL;
    private static ImageCornerUtil instance;


    public ImageCornerUtil setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        return this;
    }

    public ImageCornerUtil setCornerType(CornerType cornerType) {
        this.cornerType = cornerType;
        return this;
    }

    /**
     * @param bitmap bitmap
     * @param width  the width of the image
     * @param height the height of the image
     * @return the target bitmap
     */
    public Bitmap createRoundedBitmap(@NonNull Bitmap bitmap, int width, int height) {
        if (bitmap == null) throw new NullPointerException("Bitmap can't be null");
        // These factors stretch the source to exactly width by height and ignore its aspect ratio.
        // For a 200x100 source and a 100x100 target, sx is 0.5 and sy is 1.0.
        float sx = width * 1.0f / bitmap.getWidth();
        float sy = height * 1.0f / bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(sx, sy);

        // The shader fills whatever shape is drawn with the scaled bitmap. Only the area that
        // drawCorners covers gets painted, and the rest of the new bitmap stays transparent.
        BitmapShader shader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(shader);

        Canvas canvas = new Canvas(output);
        drawCorners(paint, canvas, width, height);
        return output;
    }

    /**
     * For a one-sided type, a rounded rect two radii deep is drawn along that side. A plain rect
     * then runs from one radius in to the far edge and squares off the rounded rect's inner
     * corners. With width 100 and radius 10, LEFT rounds x 0..20 and fills x 10..100, so only the
     * left corners stay round. RIGHT, TOP and BOTTOM mirror this on their own edge.
     */
    private void drawCorners(Paint paint, Canvas canvas, int width, int height) {
        switch (cornerType) {
            case ALL:
                canvas.drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
                break;
            case LEFT:
                canvas.drawRoundRect(new RectF(0, 0, cornerRadius * 2, height), cornerRadius, cornerRadius, paint);
                canvas.drawRect(new RectF(cornerRadius, 0, width, height), paint);
                break;
            case RIGHT:
                canvas.drawRoundRect(new RectF(width - cornerRadius * 2, 0, width, height), cornerRadius, cornerRadius, paint);
                canvas.drawRect(new RectF(0, 0, width - cornerRadius, height), paint);
                break;
            case TOP:
                canvas.drawRoundRect(new RectF(0, 0, width, cornerRadius * 2), cornerRadius, cornerRadius, paint);
                canvas.drawRect(new RectF(0, cornerRadius, width, height), paint);
                break;
            case BOTTOM:
                canvas.drawRoundRect(new RectF(0, height - cornerRadius * 2, width, height), cornerRadius, cornerRadius, paint);
                canvas.drawRect(new RectF(0, 0, width, height - cornerRadius), paint);
                break;
            default:
                break;

        }
    }

    public enum CornerType {
        ALL, LEFT, RIGHT, TOP, BOTTOM
    }
}
