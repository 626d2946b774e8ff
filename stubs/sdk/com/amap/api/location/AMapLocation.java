// Stand-in for AMap location's AMapLocation: an android Location plus error code and place names.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    /**
     * This stays 0, so every fix reads as successful, unlike AMap, which sets a nonzero code when
     * locating fails.
     */
    private int errorCode;
    private String errorInfo = "success";
    private String city;
    private String cityCode;
    private String address;
    private String poiName;

    public AMapLocation(String provider) {
        super(provider);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }
}
