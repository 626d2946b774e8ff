/*
 * Plain data holder for one station. ClusterManager reads only its position and hands whole items
 * to the click listeners, while the station id identifies the station to the caller.
 */
package cn.talvilia.utils.cluster;

import com.amap.api.maps.model.LatLng;

/**
 * One charge station on the map.
 */
public class ClusterItem {
    /**
     * Used for the visible-region test, for the on-screen distance when grouping, and for the
     * camera bounds when a group is opened.
     */
    private LatLng position;
    private boolean evcsStation;
    private boolean selfSupported;
    private String workdayPricings;
    private String stationId;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setEvcsStation(boolean evcsStation) {
        this.evcsStation = evcsStation;
    }

    public void setSelfSupported(boolean selfSupported) {
        this.selfSupported = selfSupported;
    }

    public void setWorkdayPricings(String workdayPricings) {
        this.workdayPricings = workdayPricings;
    }

    public String getStationId() {
        return stationId;
    }

    public void setStationId(String stationId) {
        this.stationId = stationId;
    }
}
