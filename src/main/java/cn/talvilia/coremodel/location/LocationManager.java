/*
 * Wraps an AMap location client as a process-wide singleton that requests a high-accuracy fix and
 * caches the latest good result. init must run before getInstance, which otherwise returns null.
 * The constructor configures the client, and startLocation begins a request. The SDK delivers
 * results to onLocationChanged, which stores fixes with error code 0 in lastLocation, forwards
 * them to the single registered callback and logs all others. getLastLocation and getLastLatLng
 * read that cached fix.
 */
package cn.talvilia.coremodel.location;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;

/**
 * 功能描述：高德地图定位管理
 */
public class LocationManager implements AMapLocationListener {
    private static LocationManager instance;//单例实例变量
    private AMapLocationClient locationClient;//AMapLocationClient类对象，定位发起端
    private Context context;
    private AMapLocation lastLocation;
    private LocationCallback callback;

    public static LocationManager getInstance() {
        return instance;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls keep the
     * first context and ignore their own.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new LocationManager(context);
        }
    }

    private LocationManager(Context context) {
        this.context = context;
        initLocationOption();
    }

    /**
     * 初始化定位
     */
    public void initLocationOption() {
        //初始化AMapLocationClient，并绑定监听
        locationClient = new AMapLocationClient(context);
        //设置定位监听
        locationClient.setLocationListener(this);

        //初始化AMapLocationClientOption对象
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        //设置定位模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationOption.setOnceLocationLatest(false);
        //获取一次定位结果
        locationOption.setOnceLocation(true);
        //设置是否使用缓存定位
        locationOption.setLocationCacheEnable(false);
        //设置网络请求超时时间
        //单位是毫秒
        locationOption.setHttpTimeOut(10000);
        // 设置是否扫描WiFi
        locationOption.setWifiScan(true);
        // 设置是否使用传感器
        locationOption.setSensorEnable(true);
        //设置定位间隔，单位是毫秒

        locationOption.setInterval(5 * 1000);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);

    }

    /**
     * 接收异步返回的定位结果
     *
     * @param amapLocation AMapLocation 定位回调信息，定位结果
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result or a nonzero error code leaves lastLocation unchanged, so readers keep the
        // previous good fix.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == 0) {
                lastLocation = amapLocation;
                // Only one listener is held: setCallback replaces any earlier one, and null turns
                // forwarding off.
                if (callback != null) {
                    callback.onLocationReceived(amapLocation);
                }
            } else {
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // Starts a request with the options set in the constructor; results arrive later in
        // onLocationChanged, not as a return value.
        locationClient.startLocation();
    }

    public void setCallback(LocationCallback aMapLocationCallback) {
        this.callback = aMapLocationCallback;
    }

    public AMapLocation getLastLocation() {
        return lastLocation;
    }

    /**
     * Returns null until the first successful fix, then builds a new LatLng from the cached
     * latitude and longitude on each call.
     */
    public LatLng getLastLatLng() {
        if (lastLocation != null) {
            return new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        }
        return null;
    }
}
