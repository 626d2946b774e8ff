// Stand-in for AMap's Marker: a point kept on the map view until removed.
package com.amap.api.maps.model;

public final class Marker {
    private final java.util.function.Consumer<Marker> onRemove;
    private LatLng position;
    private BitmapDescriptor icon;
    private float rotateAngle;
    private Object object;

    public Marker(MarkerOptions options, java.util.function.Consumer<Marker> onRemove) {
        this.position = options.position;
        this.icon = options.icon;
        this.onRemove = onRemove;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /**
     * The anchor is ignored here, while AMap uses it to place the icon relative to the position.
     */
    public void setAnchor(float u, float v) {
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void remove() {
        onRemove.accept(this);
    }

    public void destroy() {
        remove();
        icon = null;
    }
}
