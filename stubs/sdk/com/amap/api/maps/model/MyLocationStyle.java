// Stand-in for AMap's MyLocationStyle: how the own-location dot behaves.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private int myLocationType = 4;
    private boolean showMyLocation = true;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }
}
