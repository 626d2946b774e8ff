// Stand-in for AMap's AMapLocationClient (needs a device): reports the fix set in system properties
// amap.location ("latitude,longitude[,accuracy]"), amap.location.city, .citycode, .address and .poi.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            AMapLocation location = currentLocation();
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, option.interval);
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
        }
    };

    public AMapLocationClient(Context context) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        this.handler = new Handler(looper);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        if (this.listener == listener) {
            this.listener = null;
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        started = false;
        handler.removeCallbacks(deliver);
        listener = null;
    }

    private static AMapLocation currentLocation() {
        // When a property is unset, a fixed point and fixed place names are used where AMap would
        // locate the device. A malformed amap.location throws here on the handler's thread instead
        // of reaching the listener as an error code.
        String[] fix = System.getProperty("amap.location", "39.908823,116.39747,30").split(",");
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(fix[0].trim()));
        location.setLongitude(Double.parseDouble(fix[1].trim()));
        if (fix.length > 2) {
            location.setAccuracy(Float.parseFloat(fix[2].trim()));
        }
        location.setTime(System.currentTimeMillis());
        location.setCity(System.getProperty("amap.location.city", "北京市"));
        location.setCityCode(System.getProperty("amap.location.citycode", "010"));
        location.setAddress(System.getProperty("amap.location.address", "北京市东城区东长安街"));
        location.setPoiName(System.getProperty("amap.location.poi", "天安门"));
        return location;
    }
}
