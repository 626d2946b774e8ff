// Stand-in for AMap's map controller (a native renderer): keeps camera, markers, circles and listeners.
package com.amap.api.maps;

import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMarkerClickListener {
        /** true when the click is handled, so the map itself does not react to it. */
        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    CameraPosition cameraPosition = new CameraPosition(new LatLng(39.908823, 116.39747), 10);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnCameraChangeListener cameraChangeListener;
    OnMapClickListener mapClickListener;
    OnMapTouchListener mapTouchListener;
    OnMarkerClickListener markerClickListener;

    AMap(MapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    /**
     * This is ignored and no own-location dot is drawn, unlike AMap, which shows the own-location
     * layer when this is true.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    /**
     * This is ignored and no traffic layer exists, unlike AMap, which draws traffic when this is
     * enabled.
     */
    public void setTrafficEnabled(boolean enabled) {
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        return new Projection(cameraPosition, view.getWidth(), view.getHeight());
    }

    /** Moves at once and reports the move as started and finished. */
    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /**
     * The callback's onCancel is never called here because the move is instant. In AMap, an
     * animation cut short by another camera move calls it.
     */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        LatLng target = cameraPosition.target;
        float zoom = cameraPosition.zoom;
        if (update.bounds != null) {
            target = new LatLng((update.bounds.southwest.latitude + update.bounds.northeast.latitude) / 2,
                    (update.bounds.southwest.longitude + update.bounds.northeast.longitude) / 2);
            double spanX = Projection.worldX(update.bounds.northeast.longitude, 256) - Projection.worldX(update.bounds.southwest.longitude, 256);
            double spanY = Projection.worldY(update.bounds.southwest.latitude, 256) - Projection.worldY(update.bounds.northeast.latitude, 256);
            double room = Math.min((view.getWidth() - 2.0 * update.padding) / Math.max(spanX, 1e-9),
                    (view.getHeight() - 2.0 * update.padding) / Math.max(spanY, 1e-9));
            zoom = room > 0 ? (float) (Math.log(room) / Math.log(2)) : MIN_ZOOM;
        } else {
            if (update.target != null) {
                target = update.target;
            }
            if (update.zoom != null) {
                zoom = update.zoom;
            }
        }
        final CameraPosition position = new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        cameraPosition = position;
        // Like the real animation, the listeners hear of the move after the call has returned.
        view.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(position);
                cameraChangeListener.onCameraChangeFinish(position);
            }
            if (callback != null) {
                callback.onFinish();
            }
        });
    }

    /**
     * Markers and circles are only kept in lists and nothing is drawn on the view, unlike AMap,
     * which renders them.
     */
    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers::remove);
        markers.add(marker);
        return marker;
    }

    /** The markers whose position lies within the view. */
    public List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<>();
        Projection projection = getProjection();
        for (Marker marker : markers) {
            android.graphics.Point p = projection.toScreenLocation(marker.getPosition());
            if (p.x >= 0 && p.y >= 0 && p.x <= view.getWidth() && p.y <= view.getHeight()) {
                shown.add(marker);
            }
        }
        return shown;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options);
        circles.add(circle);
        return circle;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.mapTouchListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    /** The map counts as loaded once its view is attached; the listener is told then. */
    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        if (listener != null) {
            view.post(listener::onMapLoaded);
        }
    }
}
