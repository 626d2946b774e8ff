/*
 * Group of stations sharing one map marker. ClusterManager creates it, adds stations, then
 * attaches the drawn Marker.
 */
package cn.talvilia.utils.cluster;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * Stations drawn as one marker, placed at the first station's position.
 */
public class ClusterMarker {
    /**
     * Fixed at construction to the first station's position; it is used both for drawing and for
     * the distance test of later stations.
     */
    private final LatLng center;
    private final List<ClusterItem> items = new ArrayList<>();
    private Marker marker;

    ClusterMarker(LatLng center) {
        this.center = center;
    }

    LatLng getCenter() {
        return center;
    }

    void addItem(ClusterItem item) {
        items.add(item);
    }

    public List<ClusterItem> getItems() {
        // Returns the live list, not a copy.
        return items;
    }

    Marker getMarker() {
        // Null until refresh has drawn this group.
        return marker;
    }

    void setMarker(Marker marker) {
        this.marker = marker;
    }
}
