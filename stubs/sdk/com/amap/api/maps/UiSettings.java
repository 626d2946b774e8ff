// Stand-in for AMap's UiSettings.
package com.amap.api.maps;

public final class UiSettings {
    UiSettings() {
    }

    /**
     * Both setters do nothing in this stub, whereas AMap's UiSettings shows or hides the
     * my-location button and the zoom controls.
     */
    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }
}
