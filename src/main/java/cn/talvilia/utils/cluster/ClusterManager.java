/*
 * Groups map stations into markers and redraws them on request. Callers load stations with
 * addItems, then call refresh after each camera change. refresh drops every drawn marker and walks
 * the stations inside the visible region in list order; each one joins the first existing marker
 * within clusterSize screen pixels or starts a new one. Each drawn Marker carries its
 * ClusterMarker as its object, which is how the map-wide click listener set in the constructor
 * finds the stations behind a tap. destroy releases the markers, the stations and that listener.
 */
package cn.talvilia.utils.cluster;

import android.content.Context;
import android.graphics.Point;

import cn.talvilia.coremodel.callback.DataCallback;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws the stations inside the visible region. With clustering on, stations whose markers would
 * lie within clusterSize pixels of each other share one marker.
 */
public class ClusterManager {
    private final AMap aMap;
    private final int clusterSize;
    private final List<ClusterItem> items = new ArrayList<>();
    private final List<ClusterMarker> clusterMarkers = new ArrayList<>();
    /**
     * When false, every visible station gets its own marker, even where markers overlap.
     */
    private boolean clusteringEnabled = true;
    private ClusterDataListener clusterDataListener;
    private MarkerClickListener markerClickListener;

    public ClusterManager(AMap aMap, int clusterSize, Context context) {
        this.aMap = aMap;
        this.clusterSize = clusterSize;
        // There is one listener per map: this replaces any marker click listener already set on
        // the map, and destroy clears it again.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return dispatchClick(marker);
            }
        });
    }

    public void setClusterDataListener(ClusterDataListener clusterDataListener) {
        this.clusterDataListener = clusterDataListener;
    }

    public void setMarkerClickListener(MarkerClickListener markerClickListener) {
        this.markerClickListener = markerClickListener;
    }

    public void setClusteringEnabled(boolean clusteringEnabled) {
        this.clusteringEnabled = clusteringEnabled;
    }

    public void addItems(List<ClusterItem> newItems) {
        items.addAll(newItems);
    }

    public void clearItems() {
        items.clear();
    }

    public int getItemCount() {
        return items.size();
    }

    /**
     * Removes the drawn markers and draws the visible stations again.
     */
    public void refresh() {
        removeMarkers();
        // Stations outside the current view are skipped entirely, so refresh must run again after
        // panning or zooming to show them.
        LatLngBounds visible = aMap.getProjection().getVisibleRegion().latLngBounds;
        for (ClusterItem item : items) {
            if (!visible.contains(item.getPosition())) {
                continue;
            }
            // Grouping is greedy and depends on order. A station joins the first marker found
            // within range, and marker centres never move, so the same stations in another order
            // can group differently.
            ClusterMarker target = clusteringEnabled ? findNearCluster(item) : null;
            if (target == null) {
                target = new ClusterMarker(item.getPosition());
                clusterMarkers.add(target);
            }
            target.addItem(item);
        }
        for (ClusterMarker clusterMarker : clusterMarkers) {
            // The anchor (0.5, 1) puts the icon's bottom centre on the position, as for a pin.
            MarkerOptions options = new MarkerOptions().anchor(0.5f, 1).position(clusterMarker.getCenter());
            if (clusterDataListener != null) {
                // A marker with more than one station asks getSingleIcon, and one with exactly one
                // station asks getClusterIcon. With no listener, the map's default icon is used.
                options.icon(clusterMarker.getItems().size() > 1
                        ? clusterDataListener.getSingleIcon(clusterMarker)
                        : clusterDataListener.getClusterIcon(clusterMarker));
            }
            Marker marker = aMap.addMarker(options);
            // This back-reference lets dispatchClick recover the stations from the tapped map
            // marker.
            marker.setObject(clusterMarker);
            clusterMarker.setMarker(marker);
        }
    }

    private ClusterMarker findNearCluster(ClusterItem item) {
        // Distances are measured in screen pixels, so the same stations merge when zoomed out and
        // separate when zoomed in. Example: with clusterSize 100, a station 60 px right of and 80
        // px below a marker's centre gives hypot 100, which is not below 100, so it starts its own
        // marker.
        Point point = aMap.getProjection().toScreenLocation(item.getPosition());
        for (ClusterMarker clusterMarker : clusterMarkers) {
            Point center = aMap.getProjection().toScreenLocation(clusterMarker.getCenter());
            double distance = Math.hypot(point.x - center.x, point.y - center.y);
            if (distance < clusterSize) {
                return clusterMarker;
            }
        }
        return null;
    }

    private boolean dispatchClick(Marker marker) {
        // Returning false leaves markers not made here, and all taps when no listener is set, to
        // the map's default handling.
        if (!(marker.getObject() instanceof ClusterMarker) || markerClickListener == null) {
            return false;
        }
        ClusterMarker clusterMarker = (ClusterMarker) marker.getObject();
        if (clusterMarker.getItems().size() > 1) {
            markerClickListener.onClusterMarkersSelected(marker, clusterMarker.getItems());
        } else {
            markerClickListener.onClusterItemSelected(marker, clusterMarker.getItems().get(0));
        }
        // Returning true tells the map the tap was consumed.
        return true;
    }

    /**
     * Moves the camera so all the given stations fit; the callback gets true once the camera has
     * arrived, false if the move was interrupted.
     */
    public void handleClusterSelection(List<ClusterItem> clusterItems, final DataCallback<Boolean> callback) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (ClusterItem item : clusterItems) {
            builder.include(item.getPosition());
        }
        // clusterSize doubles as the padding, in pixels, kept between the bounds and the map
        // edges.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), clusterSize), new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                callback.onResult(true);
            }

            @Override
            public void onCancel() {
                callback.onResult(false);
            }
        });
    }

    private void removeMarkers() {
        for (ClusterMarker clusterMarker : clusterMarkers) {
            if (clusterMarker.getMarker() != null) {
                clusterMarker.getMarker().remove();
            }
        }
        // Without this clear, the next refresh would add stations to the old groups and draw them
        // again.
        clusterMarkers.clear();
    }

    public void destroy() {
        removeMarkers();
        items.clear();
        aMap.setOnMarkerClickListener(null);
    }
}
