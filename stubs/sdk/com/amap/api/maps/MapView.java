// Stand-in for AMap's MapView (a native renderer): a plain view holding one AMap. Touches reach the
// touch listener; a tap within 24 dp of a marker reaches the marker click listener, otherwise the map
// click listener gets the tapped point.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;

public class MapView extends FrameLayout {
    private static final String KEY_CAMERA = "com.amap.api.maps.MapView.camera";
    private final AMap map = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(KEY_CAMERA);
        if (camera != null) {
            map.cameraPosition = new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2]);
        }
    }

    /**
     * These are empty because there is no renderer to pause or resume, unlike AMap, whose view
     * pauses and resumes its rendering here.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition p = map.cameraPosition;
        outState.putDoubleArray(KEY_CAMERA, new double[]{p.target.latitude, p.target.longitude, p.zoom});
    }

    public void onDestroy() {
        map.markers.clear();
        map.circles.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map.mapTouchListener != null) {
            map.mapTouchListener.onTouch(event);
        }
        // Any ACTION_UP counts as a tap, even at the end of a drag, and drags never move the
        // camera, unlike AMap, where dragging pans the map.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        Projection projection = map.getProjection();
        float slop = 24 * getResources().getDisplayMetrics().density;
        if (map.markerClickListener != null) {
            for (Marker marker : new ArrayList<>(map.markers)) {
                Point p = projection.toScreenLocation(marker.getPosition());
                if (Math.abs(p.x - event.getX()) <= slop && Math.abs(p.y - event.getY()) <= slop
                        && map.markerClickListener.onMarkerClick(marker)) {
                    return true;
                }
            }
        }
        if (map.mapClickListener != null) {
            map.mapClickListener.onMapClick(projection.fromScreenLocation(new Point((int) event.getX(), (int) event.getY())));
        }
        return true;
    }
}
