/*
 * Icon source that ClusterManager.refresh asks once per drawn marker, choosing the method by how
 * many stations that marker holds.
 */
package cn.talvilia.utils.cluster;

import com.amap.api.maps.model.BitmapDescriptor;

/**
 * Supplies marker icons: getSingleIcon for a marker holding several stations, getClusterIcon for
 * a marker holding one.
 */
public interface ClusterDataListener {
    BitmapDescriptor getSingleIcon(ClusterMarker clusterMarker);

    BitmapDescriptor getClusterIcon(ClusterMarker clusterMarker);
}
