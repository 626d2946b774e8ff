/*
 * Callback for ClusterManager taps: a marker with several stations reports the list, and a
 * single-station marker reports that station.
 */
package cn.talvilia.utils.cluster;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * Told which station marker was tapped.
 */
public interface MarkerClickListener<T> {
    void onClusterMarkersSelected(Marker marker, List<ClusterItem> clusterItems);

    void onClusterItemSelected(Marker marker, ClusterItem clusterItem);
}
