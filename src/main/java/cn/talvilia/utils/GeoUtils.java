/*
 * Static helpers behind the station map: straight-line and great-circle distances with a metre or
 * kilometre text form, setup of the AMap view and its location marker, marker icons drawn onto
 * bitmaps at runtime, and keyboard and slide animations for panels over the map. The icon builders
 * share textPaint and drawCenteredText, so cluster counts and region names get the same white,
 * centred text. Sizes are given in dp or sp and turned into pixels through ScreenUtils.
 */
package cn.talvilia.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.ResultReceiver;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.ProvincesBean;
import cn.talvilia.utils.cluster.ClusterItem;
import cn.talvilia.utils.cluster.ClusterMarker;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.klc.cdz.R;

import java.util.Locale;

/**
 * Map helpers: distances, the map and its marker icons, and the panels shown over it.
 */
public class GeoUtils {
    /**
     * Mean Earth radius used by distanceKm; with it, one degree of latitude comes to 6371 × π /
     * 180 ≈ 111.19 km.
     */
    private static final double EARTH_RADIUS_KM = 6371.0;

    /**
     * Straight-line distance in meters.
     */
    public static float calculateDistance(LatLng from, LatLng to) {
        // Delegates to AMap's own distance routine; getDistance and the callback overload both end
        // up here.
        return AMapUtils.calculateLineDistance(from, to);
    }

    public static float getDistance(LatLng from, LatLng to) {
        return calculateDistance(from, to);
    }

    /**
     * Hands the straight-line distance to the callback as text, e.g. "1.2km".
     */
    public static void calculateDistance(LatLng from, LatLng to, Context context, DataCallback<String> callback) {
        // The cast drops the fraction, so 999.9 m becomes "999m". The callback runs on the calling
        // thread before this method returns; nothing is computed asynchronously.
        callback.onResult(formatDistance((int) calculateDistance(from, to)));
    }

    /**
     * Great-circle distance in kilometers.
     */
    public static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        // Haversine formula: a is the square of half the chord length between the points on a unit
        // sphere. Unlike calculateDistance, this takes raw degrees and returns kilometres.
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return EARTH_RADIUS_KM * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * Below 1000 m the whole meters, e.g. "800m"; from 1000 m kilometers with one decimal, e.g.
     * "1.2km".
     */
    public static String formatDistance(int meters) {
        // 999 gives "999m" and 1000 gives "1.0km"; 1549 gives "1.5km". The default locale can
        // print a comma as the decimal mark.
        if (meters < 1000) {
            return meters + "m";
        }
        return String.format(Locale.getDefault(), "%.1fkm", meters / 1000f);
    }

    /**
     * The view's map with the zoom buttons hidden.
     */
    public static AMap createMap(MapView mapView) {
        AMap aMap = mapView.getMap();
        // Only the on-screen zoom buttons are turned off; gestures keep the map's defaults.
        aMap.getUiSettings().setZoomControlsEnabled(false);
        return aMap;
    }

    /**
     * Follows the device location once, without moving the camera on later fixes, and draws no
     * accuracy circle.
     */
    public static MyLocationStyle createLocationStyle() {
        MyLocationStyle style = new MyLocationStyle();
        style.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        // The locked GPS icon replaces the SDK's default location marker.
        style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.navi_map_gps_locked));
        style.strokeColor(Color.TRANSPARENT);
        style.radiusFillColor(Color.TRANSPARENT);
        return style;
    }

    /**
     * Every item gets the same pin whatever the arguments; getSelectedItemIcon is its highlighted
     * counterpart.
     */
    public static BitmapDescriptor getItemIcon(Context context, ClusterItem item) {
        return BitmapDescriptorFactory.fromResource(R.mipmap.map_location);
    }

    public static BitmapDescriptor getSelectedItemIcon(Context context, ClusterItem item) {
        return BitmapDescriptorFactory.fromResource(R.mipmap.map_location_highlighted);
    }

    /**
     * A filled circle showing how many stations the cluster holds.
     */
    public static BitmapDescriptor getMarkerIcon(Context context, ClusterMarker clusterMarker) {
        // The bitmap is 40dp across, e.g. 80 px at density 2. The circle's radius is half that, so
        // it touches all four edges of the square bitmap and leaves the corners transparent.
        int size = ScreenUtils.dpToPx(context, 40);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.color_F19321));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        // The label is the number of items in the cluster, drawn in 14sp white at the bitmap's
        // centre.
        drawCenteredText(canvas, String.valueOf(clusterMarker.getItems().size()), size / 2f, size / 2f, textPaint(context, 14));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * A rounded label with the province or city name. City labels are smaller than province
     * labels.
     */
    public static BitmapDescriptor getRegionIcon(ProvincesBean bean, Context context, boolean isCity) {
        Paint textPaint = textPaint(context, isCity ? 12 : 14);
        String name = bean.getName();
        int padding = ScreenUtils.dpToPx(context, 8);
        // Width follows the name: text width plus 8dp on each side. At density 2, a 60 px name
        // gives 60 + 16 * 2 = 92 px wide, and a province label is 56 px high.
        int width = (int) textPaint.measureText(name) + padding * 2;
        int height = ScreenUtils.dpToPx(context, isCity ? 24 : 28);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(context.getResources().getColor(R.color.color_F19321));
        // A corner radius of half the height turns the short sides into semicircles, giving a pill
        // shape.
        canvas.drawRoundRect(new RectF(0, 0, width, height), height / 2f, height / 2f, paint);
        drawCenteredText(canvas, name, width / 2f, height / 2f, textPaint);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Centre alignment makes the x passed to drawText the middle of the text, not its left edge.
     */
    private static Paint textPaint(Context context, int sp) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(ScreenUtils.spToPx(context, sp));
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    private static void drawCenteredText(Canvas canvas, String text, float x, float y, Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // drawText puts the baseline at the y it is given. Ascent is negative and descent
        // positive, so subtracting their mean moves the baseline down until the glyphs centre on
        // y: ascent -28 and descent 8 give y + 10.
        canvas.drawText(text, x, y - (metrics.ascent + metrics.descent) / 2, paint);
    }

    public static void hideKeyboard(View view, ResultReceiver resultReceiver) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A non-null resultReceiver is told the outcome. Flags 0 hides the keyboard however it was
        // shown.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0, resultReceiver);
    }

    /**
     * Makes the view visible and slides it up from its own height.
     */
    public static void showView(View view) {
        view.setVisibility(View.VISIBLE);
        // The slide starts one view-height below the resting place and takes 200 ms. A view that
        // has not been laid out yet has height 0 and simply appears without moving.
        ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0).setDuration(200).start();
    }

    /**
     * Slides the view down by its height, then hides it; the listener, if any, is told when the
     * slide ends.
     */
    public static void hideView(final View view, final Animator.AnimatorListener listener) {
        // The same 200 ms as showView, in the reverse direction.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight()).setDuration(200);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                // Resetting the translation after GONE leaves the view at its resting place rather
                // than offset by its height.
                view.setTranslationY(0);
                if (listener != null) {
                    // Only the end event is passed on. A cancelled animator also ends, so the
                    // listener hears about a cancel here as well.
                    listener.onAnimationEnd(animation);
                }
            }
        });
        animator.start();
    }
}
