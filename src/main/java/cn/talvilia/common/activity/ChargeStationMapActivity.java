/*
 * Shows charge stations on an AMap map inside a Fragment, with clustered markers, the user's
 * position and accuracy circles, a detail panel for a tapped station and a list of nearby
 * stations. Map setup runs in onCreateView, but the cluster manager is built and stations are
 * loaded only after the map reports that it has loaded. Location fixes arrive in
 * onLocationChanged, which keeps the latest good fix in lastLocation, moves the position marker
 * and circles, and starts a nearby search once the user has moved far enough from the previous
 * search centre. Marker taps load station details into the shared StationDetailViewModel, and
 * drags or map taps hide that panel again.
 */
package cn.talvilia.common.activity;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.MyApplication;
import cn.talvilia.common.adapter.NearbyStationAdapter;
import cn.talvilia.common.fragment.HomePageFragment;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.ChargerStationDetailData;
import cn.talvilia.coremodel.http.entities.CityData;
import cn.talvilia.coremodel.http.entities.FullChargeStationData;
import cn.talvilia.coremodel.http.entities.realm.ChargeStationsBeanRealmData;
import cn.talvilia.coremodel.model.observable.ChargeStationListItem;
import cn.talvilia.coremodel.model.observable.StationDetailViewModel;
import cn.talvilia.coremodel.model.repository.ChargeStationRepository;
import cn.talvilia.coremodel.model.repository.FavouriteRepository;
import cn.talvilia.luckypower.databinding.ChargeStationMapBinding;
import cn.talvilia.utils.ChargeStationFetcher;
import cn.talvilia.utils.DensityUtils;
import cn.talvilia.utils.GeoUtil;
import cn.talvilia.utils.MapLocationHelper;
import cn.talvilia.utils.MapNavigationHelper;
import cn.talvilia.utils.NumberFormatter;
import cn.talvilia.utils.PriceFormatter;
import cn.talvilia.utils.ToastHelper;
import cn.talvilia.utils.cluster.ChargeStationClusterManager;
import cn.talvilia.utils.cluster.ChargeStationMarkerItem;
import cn.talvilia.utils.cluster.ClusterClickListener;
import cn.talvilia.utils.cluster.ClusterMarkerData;
import cn.talvilia.utils.cluster.MarkerIconProvider;
import cn.talvilia.view.FiltrateDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered under a router path so it can be opened by path. It acts as its own listener for
 * permissions, cluster clicks, marker icons, location fixes and map camera, click, load and touch
 * events.
 */
@Route(path = "/common/chargeStationMapActivity")
public class ChargeStationMapActivity extends Fragment implements EasyPermissions.PermissionCallbacks, ClusterClickListener<FullChargeStationData>
        , MarkerIconProvider, AMapLocationListener, AMap.OnCameraChangeListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMapTouchListener {

    /**
     * Builds a new instance without attaching any arguments.
     */
    public static ChargeStationMapActivity newInstance(String param) {
        ChargeStationMapActivity fragment = new ChargeStationMapActivity();
        return fragment;
    }

    public static boolean debugMode = false;
    //要求围栏大小达到多少时开始请求附近列表
    private final float minSearchRadius = 5000;
    /**
     * Starts above minSearchRadius so the first good fix always triggers a nearby search. After
     * that, updateNearbyStations sets it to the distance from the last search centre to the newest
     * fix.
     */
    private float searchRadius = 6000;

    /**
     * Inflated once and kept, so a second onCreateView returns the same view tree instead of
     * inflating a new one.
     */
    private ChargeStationMapBinding binding;
    private StationDetailViewModel detailViewModel;
    private MapView mapView;
    /**
     * Created only in onMapLoaded, so it stays null until the map has finished loading.
     */
    private ChargeStationClusterManager clusterManager;
    //聚合网格大小（dp）
    private int clusterGridSize = 100 ;
    private AMap aMap;
    //上次的缩放级别
    float lastZoom;
    //当前选中的充电站标记
    private Marker selectedMarker;
    //当前位置标记
    private Marker locationMarker;
    //定位精度圆
    private Circle accuracyCircle;
    /**
     * Drawn at the same centre and radius as accuracyCircle, with a lighter fill and no stroke.
     * Both circles are created together with locationMarker and moved together later.
     */
    private Circle accuracyFillCircle;

    /**
     * Created lazily on the first filter tap and then reused, which keeps its listeners and filter
     * state.
     */
    private FiltrateDialog filtrateDialog;
    private ChargeStationFetcher stationFetcher;

    //最近一次定位结果
    private AMapLocation lastLocation;
    //上次搜索请求中心，为了防止过度请求
    private LatLng searchCenter = null;
    //周围搜索的结果列表
    List<ChargeStationListItem> stationListItems;
    //附近充电站列表的adapter
    private NearbyStationAdapter nearbyAdapter;
    private ChargeStationRepository stationRepository;
    private FavouriteRepository favouriteRepository;
    /**
     * True while the nearby list is shown. onMapClick reads it so it only runs the hide animation
     * when the list is open.
     */
    private boolean listExpanded = false;

    //按下和抬起的坐标
    private float touchDownX;
    private float touchDownY;
    private float touchUpX;
    private float touchUpY;
    public static final int LOCATION_MODE_FOLLOW = 4;
    /**
     * Starts at 0, so the first call to showLocationFollowing always applies LOCATION_MODE_FOLLOW.
     */
    private int locationMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the inflation is skipped on a repeat call. The repositories, view model and map
        // setup below run again every time.
        if (binding == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.activity_charge_station_map, container, false);
        }

        stationRepository = new ChargeStationRepository(getActivity());
        favouriteRepository = new FavouriteRepository(getActivity());
        binding.setStationRepository(stationRepository);
        detailViewModel = stationRepository.getViewModel();

        mapView = binding.mapView;
        // MapView needs its lifecycle calls forwarded, and onCreate has to come before the map is
        // used in initMap.
        mapView.onCreate(savedInstanceState);

        // The nearby button starts in its empty state. It is switched on only when a nearby search
        // returns at least one station.
        setNearbyVisible(false);
        initMap();
        initLocationClient();
        initListToggle();

        binding.searchLayout.searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The simple class name is passed as the source tag for the route.
                ActivityRouter.navigate(getActivity(), getClass().getSimpleName(), "/common/chargeStationSearchActivity");
            }
        });

        binding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filtrateDialog == null) {
                    filtrateDialog = new FiltrateDialog(getActivity());
                    filtrateDialog.setRequestLocationListener(new FiltrateDialog.RequestLocationListener() {
                        @Override
                        public void onRequestLocation() {
                            startLocating();
                        }
                    });

                    filtrateDialog.OnFiltrateDataChangeListener(new FiltrateDialog.FiltrateChangeListener() {
                        @Override
                        public void onFiltrateChanged() {
                            //当地图加载完成的时候再获取充电站，没加载完调是没用的
                            loadStations();
                        }
                    });
                }
                filtrateDialog.showFilter();
            }
        });

        binding.locateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startLocating();
            }
        });

        // This hint stays until the first successful fix replaces it with the POI name in
        // onLocationChanged.
        detailViewModel.locationName.set(getResources().getString(R.string.location_not_enabled_hint));
        return binding.getRoot();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Replaces every clustered item with a fresh set built from the fetcher's result. It must run
     * after initClusterManager, because the callback writes straight into clusterManager.
     */
    private void loadStations() {
        if (stationFetcher == null) {
            stationFetcher = new ChargeStationFetcher(getActivity());
        }
        stationFetcher.fetchStations(new DataCallback<List<ChargeStationsBeanRealmData>>() {
            @Override
            public void onResult(List<ChargeStationsBeanRealmData> data) {
                List<ChargeStationMarkerItem> items = new ArrayList<>();
                for (ChargeStationsBeanRealmData tsm : data) {
                    ChargeStationMarkerItem mi = new ChargeStationMarkerItem();
                    LatLng latLng = new LatLng(tsm.getLa(), tsm.getLo());
                    mi.setLatLng(latLng);
                    // An owner value of 0 marks the station as self-owned. Any other value marks
                    // it as not self-owned.
                    mi.setSelfOwned(tsm.getOwner() ==  0);
                    mi.setC(tsm.getC() == 1);
                    mi.setChargerType(resolveChargerType(tsm));
                    mi.setWorkdayPeriodPricings(tsm.getWorkdayPeriodPricings());
                    mi.setSerialNumber(tsm.getS());
                    items.add(mi);
                }
                // setItems alone does not redraw, so the explicit refresh below makes the new
                // items appear without waiting for a camera change.
                clusterManager.setItems(items);

                //手动刷新一次
                clusterManager.refresh();
            }
        });
    }

    /**
     * Picks the strongest charger type present. For example, sup 0 and fast 2 gives 2, and sup 1
     * gives 3 whatever fast holds. With neither present, the result is 1.
     */
    private int resolveChargerType(ChargeStationsBeanRealmData tsm) {
        if (tsm.getSup() > 0) {
            return 3;
        } else if (tsm.getFast() > 0) {
            return 2;
        } else return 1;
    }

    private void initLocationClient() {
        if (locationClient == null) {
            // This fragment is passed as the listener, so fixes from this client are delivered to
            // onLocationChanged.
            locationClient = GeoUtil.createLocationClient(getActivity(), 3000L, this);
        }
    }

    private MapLocationHelper locationHelper;
    private void initMap() {

        // The built-in location layer stays enabled, but its dot and button are hidden. The
        // fragment draws its own marker and circles in updateLocationCircles instead.
        aMap = GeoUtil.createMap(mapView);
        MyLocationStyle locationStyle = GeoUtil.createLocationStyle();
        locationStyle.showMyLocation(false);
        aMap.setMyLocationStyle(locationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapTouchListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnMapLoadedListener(this);

        // initMap runs on every onCreateView, so the previous helper is stopped before it is
        // replaced. Otherwise two helpers would keep running.
        if (locationHelper != null) locationHelper.stop();
        locationHelper = new MapLocationHelper(getActivity());
        if (locationHelper != null) locationHelper.start();
    }

    /**
     * Order matters here: the cluster manager must exist before loadStations fills it. Locating
     * starts first so that a permission prompt appears as soon as the map is ready.
     */
    @Override
    public void onMapLoaded() {
        startLocating();
        initClusterManager();
        loadStations();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();

        // The helper is restarted here because it may have been stopped. The MapView resume call
        // must also be forwarded for the map to keep drawing.
        if (locationHelper != null) locationHelper.start();
    }

    /**
     * Only coarse location is checked. Without it, the request uses code 88, which
     * onPermissionsGranted matches before it retries.
     */
    private void startLocating() {
        String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};

        if (EasyPermissions.hasPermissions(getActivity(), permissions)) {
            // The camera can only return to a known position, so the jump below happens just when
            // an earlier good fix exists. Before the first fix, onLocationChanged does the first
            // camera move itself.
            locationClient.startLocation();
            // When a fix exists, the camera returns to the latest fix at zoom 15.
            if (lastLocation != null) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), 15));
            }

            // Switches the locate icon back to its active state and restores the follow type after
            // a drag set the disabled mode.
            showLocationFollowing();

        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.location_permissions_hint), 88, permissions);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    //记得销毁地图
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Map, cluster manager, location client, helper and position marker are released in this
        // order. The helper also drops its marker reference so it no longer points at the
        // destroyed marker.
        mapView.onDestroy();
        if (clusterManager != null) clusterManager.destroy();

        //移除定位监听并销毁服务
        locationClient.onDestroy();
        //移除locationCallBack的监听
        locationClient.unRegisterLocationListener(this);

        if (locationHelper != null) {
            locationHelper.stop();
            locationHelper.setMarker(null);
            locationHelper = null;
        }

        if (locationMarker != null) locationMarker.destroy();
    }

    /**
     * Created in initLocationClient. startLocating and onDestroy call it directly, so it has to be
     * set before they run.
     */
    public AMapLocationClient locationClient = null;
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // These app-wide and HomePageFragment updates run for every non-null callback,
            // including fixes whose error code is non-zero. Only the block below checks that code.
            MyApplication.instance.setLocation(amapLocation);
            CityData cityData = new CityData();
            cityData.setName(amapLocation.getCity());
            cityData.setCode(amapLocation.getCityCode());
            cityData.setLatitude(amapLocation.getLatitude());
            cityData.setLongitude(amapLocation.getLongitude());
            HomePageFragment.currentLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());

            if (amapLocation.getErrorCode() == 0) {
                // Only the first successful fix moves the camera. Every successful fix becomes
                // lastLocation. Later fixes update the name, nearby search and marker but leave the
                // camera alone.
                if (lastLocation == null) {
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude()), 15));
                }
                lastLocation = amapLocation;

                // Fills the POI name, starts a nearby search if one is due, and then moves the
                // marker and circles. lastLocation is already set at this point, so the distance
                // math in the search callback always has a start point.
                detailViewModel.locationName.set(amapLocation.getPoiName());
                updateNearbyStations(amapLocation);
                updateLocationCircles(amapLocation);

                // This runs after updateLocationCircles, so on the first good fix the helper gets
                // the marker just created rather than null.
                locationHelper.setMarker(locationMarker);
            }else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * On the first good fix it creates the marker and both circles. On later fixes it only moves
     * them and resizes them to the new accuracy value, so they are never added twice.
     */
    private void updateLocationCircles(AMapLocation amapLocation) {
        LatLng center = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        float accuracy = amapLocation.getAccuracy();

        if (locationMarker == null) {
            addLocationMarker(center);
            // 绘制一个圆形
            accuracyCircle = aMap.addCircle(new CircleOptions().center(center)
                    .fillColor(Color.argb(100, 214, 221, 232))
                    .radius(accuracy)
                    .strokeColor(Color.argb(255, 214, 221, 232))
                    .strokeWidth(5));

            // 绘制一个圆形,但不描边，只填充
            accuracyFillCircle = aMap.addCircle(new CircleOptions().center(center)
                    .fillColor(Color.argb(70, 214, 221, 232))
                    .radius(accuracy)
                    .strokeColor(Color.argb(255, 214, 221, 232))
                    .strokeWidth(0));
        } else {
            locationMarker.setPosition(center);
            accuracyCircle.setCenter(center);
            accuracyCircle.setRadius(accuracy);
            accuracyFillCircle.setCenter(center);
            accuracyFillCircle.setRadius(accuracy);
        }
    }

    /**
     * The null check means a second call never adds a duplicate marker.
     */
    private void addLocationMarker(LatLng location) {
        if (locationMarker == null) {
            MarkerOptions options = new MarkerOptions();
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                    .fromBitmap(BitmapFactory.decodeResource(getResources(),
                            R.mipmap.navi_map_gps_locked));
            options.icon(bitmapDescriptor);
            // A 0.5/0.5 anchor centres the icon on the fix instead of pinning its bottom edge to
            // it.
            options.anchor(0.5f, 0.5f);
            options.position(location);
            locationMarker = aMap.addMarker(options);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    //缩放级别变化时刷新聚合
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Clusters are rebuilt only when the zoom level changes. Plain pans are refreshed from
        // onTouch instead. lastZoom starts at 0, so the first finished change at any non-zero zoom
        // refreshes.
        if (lastZoom != cameraPosition.zoom) {
            clusterManager.refresh();
            lastZoom = cameraPosition.zoom;
        }
    }

    //隐藏充电站详细信息
    private void hideStationDetail() {
        // This does nothing when the panel is not visible. The selected marker is removed only
        // after the hide animation ends, and the cluster refresh runs before that removal.
        if (binding.stationDetailLayout.getVisibility() == View.VISIBLE){
            GeoUtil.animateHide(binding.stationDetailLayout, new DataCallback<String>() {
                @Override
                public void onResult(String data) {
                    if (selectedMarker != null) {
                        clusterManager.refresh();
                        selectedMarker.remove();
                        selectedMarker = null;
                    }
                }
            });

            GeoUtil.animateHide(binding.navigationButton, new DataCallback<String>() {
                @Override
                public void onResult(String data) {

                }
            });
        }
    }

    @Override
    public void onClusterClick(Marker marker, List<ChargeStationMarkerItem> items) {
        // Zooms the camera to fit the tapped cluster's items. The completion result is ignored.
        clusterManager.zoomToCluster(items, new DataCallback<Boolean>() {
            @Override
            public void onResult(Boolean data) {

            }
        });
    }

    @Override
    public void onMarkerClick(Marker marker, ChargeStationMarkerItem item) {
        selectedMarker = marker;
        // The zoom is kept at its current level, so the camera only pans to centre the tapped
        // marker.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), aMap.getCameraPosition().zoom));
        stationRepository.loadStationDetail(item.getSerialNumber(), new DataCallback<ChargerStationDetailData>() {
            @Override
            public void onResult(ChargerStationDetailData data) {
                showStationDetail(data);
            }
        });
    }

    //显示充电站详细信息
    private void showStationDetail(ChargerStationDetailData detail) {

        // The serial number is set first because the favourite check at the end of this method
        // reads it back from the view model.
        detailViewModel.serialNumber.set(detail.getSerialNumber());
        detailViewModel.stationName.set(detail.getName());
        detailViewModel.acAvailableCount.set(String.valueOf(detail.getAcAvailableCount()));
        detailViewModel.acTotalCount.set(String.valueOf(detail.getAcTotalCount()));
        detailViewModel.dcAvailableCount.set(String.valueOf(detail.getDcAvailableCount()));
        detailViewModel.dcTotalCount.set(String.valueOf(detail.getDcTotalCount()));

        //没有最低价时显示 0
        String floorPrice = detail.getFloorPrice();
        // An empty string shows "0". Otherwise the text is parsed as a double and formatted, so
        // "1.5" goes through PriceFormatter.format(1.5).
        String unit = floorPrice.length() > 0 ? PriceFormatter.format(Double.valueOf(floorPrice)) : "0";
        detailViewModel.floorPrice.set(unit);

        ChargerStationDetailData.ServiceProviderBean serviceProvider = detail.getServiceProvider();
        if (serviceProvider != null) {
            detailViewModel.operatorName.set("运营商："+serviceProvider.getName());
        }
        binding.openStatusText.setText(detail.isPublic() ? "对外开放" : "不对外开放");
        binding.freeParkingView.setVisibility(detail.isFreeParking() ? View.VISIBLE : View.GONE);

        //计算与当前位置的距离
        if (lastLocation != null) {
            // distanceInKm is scaled to metres and truncated before formatting. For example,
            // 0.8567 km becomes 856.7 and then 856.
            double distance = GeoUtil.distanceInKm(lastLocation.getLatitude(), lastLocation.getLongitude(), Double.parseDouble(detail.getLatitude()), Double.parseDouble(detail.getLongitude())) * 1000;
            String distanceFormat = GeoUtil.formatDistance((int) distance);
            binding.distanceText.setText(distanceFormat);
        }

        // The panel animates in only from GONE. A second marker tap while it is open just
        // refreshes its contents in place.
        if (binding.stationDetailLayout.getVisibility() == View.GONE) {
            GeoUtil.animateShow(binding.stationDetailLayout);
            GeoUtil.animateShow(binding.navigationButton);
        }

        // Both click listeners are replaced on each call, so they always use the latest detail
        // rather than the first station shown.
        binding.navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapNavigationHelper.startNavigation(new LatLng(Double.parseDouble(detail.getLatitude()), Double.parseDouble(detail.getLongitude())), detail.getName(), getActivity());
            }
        });

        binding.stationDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("serialNumber", detail.getSerialNumber());

                ActivityRouter.navigateWithBundle(getActivity(), ChargeStationMapActivity.this.getClass().getSimpleName(), "/chargerstation/newChargerStationDetailActivity", bundle);

                // The panel is hidden right after the detail screen is opened, so it is closed
                // when the user comes back.
                hideStationDetail();
            }
        });

        // This runs on every detail load, so the favourite flag always matches the station now
        // shown.
        favouriteRepository.checkFavourite(MyApplication.instance.getToken(), detailViewModel.serialNumber.get(), new DataCallback<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                if (data != null) detailViewModel.isFavourite.set(data);
            }
        });
    }

    //添加收藏
    private void addFavourite() {
        // The callback's result becomes the favourite flag directly. true means the station is now
        // a favourite and shows the success hint.
        favouriteRepository.addFavourite(MyApplication.instance.getToken(), detailViewModel.serialNumber.get(), new DataCallback<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                detailViewModel.isFavourite.set(data);
                String hint = getString(data ? R.string.favourites_success_hint : R.string.favourites_fail_hint);
                ToastHelper.show(hint);
            }
        });
    }

    //取消收藏
    private void removeFavourite() {
        favouriteRepository.removeFavourite(MyApplication.instance.getToken(), detailViewModel.serialNumber.get(), new DataCallback<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                // A true result means the removal worked, so the flag is set to its negation and
                // becomes false.
                detailViewModel.isFavourite.set(!data);
                String hint = getString(data ? R.string.cancel_success_hint : R.string.cancel_fail_hint);
                ToastHelper.show(hint);
            }
        });
    }

    //创建充电站聚合管理
    private void initClusterManager() {
        // The grid size is given in dp and converted for the device. For example, on a density of
        // 2, 100 dp is about 200 px.
        int gridSize = DensityUtils.dip2px(getActivity(), clusterGridSize);
        clusterManager = new ChargeStationClusterManager (aMap, gridSize, getActivity());
        //添加图标构建类
        clusterManager.setIconProvider(this);
        clusterManager.setClusterClickListener(this);
    }

    @Override
    public BitmapDescriptor createClusterIcon(ClusterMarkerData markerData) {
        // Both icon builders delegate to GeoUtil and pass the fragment's activity as context.
        return GeoUtil.buildClusterIcon(getActivity(), markerData);
    }

    @Override
    public BitmapDescriptor createMarkerIcon(ClusterMarkerData markerData) {
        return GeoUtil.buildMarkerIcon(getActivity(), markerData);
    }

    private void initListToggle() {
        binding.nearbyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list opens only when the last nearby search returned stations. Otherwise the
                // tap does nothing.
                if (stationListItems != null && stationListItems.size() > 0) {
                    GeoUtil.animateShow(binding.nearbyListLayout);
                    listExpanded = true;
                }
            }
        });

        binding.nearbyListLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideStationList();
            }
        });
    }

    /**
     * listExpanded turns false only once the hide animation finishes.
     */
    private void hideStationList() {
        GeoUtil.animateHide(binding.nearbyListLayout, new DataCallback<String>() {
            @Override
            public void onResult(String data) {
                listExpanded = false;
            }
        });
    }

    //此处做请求更新，当返回后，注意处理显示和隐藏。
    private void updateNearbyStations(AMapLocation amapLocation) {
        // Trace: the first fix A searches around A with 6000, and searchRadius then becomes 0. A
        // fix 3 km away sets it to 3000 with no search, and one 5.5 km from A sets it to 5500. The
        // next fix then searches around itself with radius 5500.
        LatLng location = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        if (searchRadius > minSearchRadius) {
            // Each search is centred on the fix that triggers it.
            searchCenter = location;

            // Because searchCenter is assigned above, the distance step below is always measured
            // from a non-null centre.
            stationRepository.loadNearbyStations(searchCenter, searchRadius, new DataCallback<String>() {
                @Override
                public void onResult(String data) {

                    // The centre is set again here to the location that triggered this request.
                    searchCenter = location;

                    //每次清空，并且填入新的。
                    if (stationListItems != null) stationListItems.clear();
                    List<FullChargeStationData> listData = JSON.parseArray(data, FullChargeStationData.class);
                    List<ChargeStationListItem> newItems = toStationListItems(listData);
                    // The first result becomes the shared list itself. Later results are copied
                    // into it.
                    if (stationListItems == null) stationListItems = newItems;
                    else stationListItems.addAll(newItems);

                    // An empty result puts the nearby button back in its empty state. The list
                    // that is already built is left as it is.
                    if (stationListItems.size() == 0) setNearbyVisible(false);
                    else {
                        setNearbyVisible(true);

                        // The adapter is made once around the shared list. Later searches only
                        // notify it of changes.
                        if (nearbyAdapter == null) {
                            // 31 为列表项的绑定变量 id
                            nearbyAdapter = new NearbyStationAdapter(getActivity(), 31, R.layout.nearby_charge_station_map_item, stationListItems);
                            binding.nearbyList.setAdapter(nearbyAdapter);
                        }
                        nearbyAdapter.notifyDataSetChanged();
                    }
                }
            });
        }

        if (location != null) {
            // After a search this becomes 0, because searchCenter was just set to location.
            searchRadius = GeoUtil.distanceInMeters(searchCenter, location);
        }
    }

    /**
     * Switches the nearby button's icon, text and colour together between the has-results and
     * no-results versions.
     */
    private void setNearbyVisible(boolean visible) {
        detailViewModel.nearbyIcon.set(getResources().getDrawable(visible ? R.mipmap.map_nearby : R.mipmap.map_nearby_none));
        detailViewModel.nearbyText.set(getString(visible ? R.string.map_nearby : R.string.map_nearby_none));
        detailViewModel.nearbyTextColor.set(getResources().getColor(visible ? R.color.mine_shaft : R.color.status_closed));
    }

    private List<ChargeStationListItem> toStationListItems(List<FullChargeStationData> listData) {
        List<ChargeStationListItem> listItems = new ArrayList<>();
        // Distances are measured from lastLocation, which holds the latest successful fix. For
        // example, 1234 m becomes about 1.23 followed by the kilometre string.
        for (FullChargeStationData fcsd : listData) {
            ChargeStationListItem csli = new ChargeStationListItem();
            // Counts above 99 are capped by formatCount.
            csli.availableCount.set(formatCount(fcsd.getStationAvailableChargers()));
            csli.name.set(fcsd.getName());

            //能运行到这里 lastLocation 就肯定有值
            LatLng start = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            // The station coordinates are used as they come from the response, with no parsing
            // needed.
            LatLng end = new LatLng(fcsd.getLatitude(), fcsd.getLongitude());
            //计算距离
            float distance =  GeoUtil.distanceInMeters(start, end);
            //米转为公里
            csli.distance.set(NumberFormatter.divide(distance,1000, 2) + getString(R.string.kilometre));
            // The serial number is kept so a list row can refer back to its station.
            csli.serialNumber.set(fcsd.getSerialNumber());
            listItems.add(csli);
        }
        return listItems;
    }

    /**
     * For example, 99 becomes "99" and 100 becomes "99+".
     */
    private String formatCount(int count){
        return count > 99 ? "99+" : String.valueOf(count);
    }

    /**
     * Tells a drag from a tap by comparing down and up positions. A tap reaches onMapClick
     * instead.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = motionEvent.getX();
                touchDownY = motionEvent.getY();
                break;

            case MotionEvent.ACTION_UP:
                touchUpX = motionEvent.getX();
                touchUpY = motionEvent.getY();

                //只有在拖动距离大时才隐藏详情
                if (Math.abs(touchUpX - touchDownX) > 20 || Math.abs(touchUpY - touchDownY) > 20) {
                    // The threshold above is 20 raw pixels, while the refresh below uses 20 dp. On
                    // a density of 3 that is 60 px, so a 40 px drag hides the panel and disables
                    // following but does not re-cluster.
                    hideStationDetail();
                    showLocationDisabled();
                }

                // Re-clustering after a pan is needed because onCameraChangeFinish refreshes only
                // on zoom changes.
                if (Math.abs(touchUpX - touchDownX) > DensityUtils.dip2px(getActivity(), 20) || Math.abs(touchUpY - touchDownY) > DensityUtils.dip2px(getActivity(), 20)) {
                    clusterManager.refresh();
                }
                break;

            default:
                break;
        }
    }

    /**
     * The result is forwarded to EasyPermissions, which then calls onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to EasyPermissions, which reports back through the callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * startLocating already starts the client when the permission is held. The isStarted check
     * only starts it if it is still not running.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (requestCode == 88) {
            startLocating();

            if (!locationClient.isStarted()) {
                locationClient.startLocation();
            }
        }
    }

    /**
     * Denial takes no action, so the location hint set in onCreateView stays.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * Called after a drag. It swaps the locate icon and records mode 6, so the next
     * showLocationFollowing call reapplies follow mode.
     */
    public void showLocationDisabled() {
        detailViewModel.locationIcon.set(getResources().getDrawable(R.mipmap.map_location_disabled));

        aMap.getMyLocationStyle().myLocationType(6);
        locationMode = 6;
    }

    /**
     * Called from startLocating. locationMode stops follow mode being set again on each locate tap
     * while it is already active.
     */
    public void showLocationFollowing() {
        detailViewModel.locationIcon.set(getResources().getDrawable(R.mipmap.map_location));

        //防止每次都设置一次
        if (locationMode != LOCATION_MODE_FOLLOW) {
            aMap.getMyLocationStyle().myLocationType(LOCATION_MODE_FOLLOW);
            locationMode = LOCATION_MODE_FOLLOW;
        }
    }

    /**
     * A tap on empty map closes the list first, if it is open, and then the detail panel.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (listExpanded) hideStationList();

        hideStationDetail();
    }
}
