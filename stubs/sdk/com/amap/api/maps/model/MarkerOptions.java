// Stand-in for AMap's MarkerOptions: what AMap.addMarker builds a marker from.
package com.amap.api.maps.model;

public final class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    /**
     * The anchor is ignored here, unlike in AMap.
     */
    public MarkerOptions anchor(float u, float v) {
        return this;
    }
}
