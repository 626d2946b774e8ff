/*
 * Static conversions between dp, sp and pixels based on the context's display metrics, plus the
 * screen height and the status and action bar heights. GeoUtils and GlideHelper size their
 * bitmaps, text and corners through these calls.
 */
package cn.talvilia.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions and screen metrics. Pixel results are rounded to the nearest whole pixel.
 */
public class ScreenUtils {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 15dp at density
        // 2.625 is 39.375, plus 0.5 gives 39.875, which becomes 39 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /**
     * Like dpToPx, but any non-zero size gives at least one pixel.
     */
    public static int dpToPxSize(Context context, int dp) {
        return TypedValue.complexToDimensionPixelSize(TypedValue.createComplexDimension(dp, TypedValue.COMPLEX_UNIT_DIP),
                context.getResources().getDisplayMetrics());
    }

    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int spToPx(Context context, float sp) {
        // scaledDensity includes the user's font size setting, so the same sp value grows when the
        // system text size is enlarged.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's status_bar_height dimension by name and gives 0 when that
        // resource is not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * The action bar height of the context's theme, or 0 when the theme defines none.
     */
    public static int getTitleBarHeight(Context context) {
        TypedValue value = new TypedValue();
        // Passing true makes resolveAttribute follow theme references until it reaches the
        // dimension, whose packed value sits in data.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }
}
