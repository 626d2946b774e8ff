// Stand-in for AMap's Projection: Web Mercator (256 px tiles, 2^zoom across the world) with the camera
// target at the centre of the map view.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    static double worldX(double longitude, double worldSize) {
        return (longitude + 180) / 360 * worldSize;
    }

    static double worldY(double latitude, double worldSize) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    /**
     * Only the camera target and zoom are used, so no rotation or tilt is applied, whereas AMap's
     * projection accounts for a rotated or tilted camera.
     */
    public Point toScreenLocation(LatLng point) {
        double worldSize = 256 * Math.pow(2, camera.zoom);
        double x = worldX(point.longitude, worldSize) - worldX(camera.target.longitude, worldSize) + width / 2.0;
        double y = worldY(point.latitude, worldSize) - worldY(camera.target.latitude, worldSize) + height / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double worldSize = 256 * Math.pow(2, camera.zoom);
        double px = worldX(camera.target.longitude, worldSize) + point.x - width / 2.0;
        double py = worldY(camera.target.latitude, worldSize) + point.y - height / 2.0;
        double lng = px / worldSize * 360 - 180;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * py / worldSize))));
        return new LatLng(lat, lng);
    }

    public VisibleRegion getVisibleRegion() {
        LatLng southWest = fromScreenLocation(new Point(0, height));
        LatLng northEast = fromScreenLocation(new Point(width, 0));
        return new VisibleRegion(new LatLngBounds(southWest, northEast));
    }
}
