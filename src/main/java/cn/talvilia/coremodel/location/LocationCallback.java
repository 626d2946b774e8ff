/*
 * Listener that LocationManager calls with each successful AMap location fix.
 */
package cn.talvilia.coremodel.location;

import com.amap.api.location.AMapLocation;

public interface LocationCallback {
    void onLocationReceived(AMapLocation aMapLocation);
}
