/*
 * Shows charging stations on an AMap map and a draggable search panel over it. onCreateView
 * inflates the binding, attaches a new presenter, prepares the map and the search panel, and wires
 * the buttons. onMapLoaded then creates the ClusterManager, loads the stations and reads the
 * region data, so cluster work depends on the map having loaded. Each finished camera move picks
 * one of three zoom bands: province markers below 7, city markers below 10, and station clusters
 * from 10 up. A search fetches paged station results from the presenter, then inserts up to three
 * POIs at the top of the list. Tapping a result saves it to Realm history, and the history list is
 * then reloaded.
 */
package cn.talvilia.common.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.talvilia.adapter.MapSearchHistoryAdapter;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.MapFilterManager;
import cn.talvilia.common.MyApplication;
import cn.talvilia.common.adapter.ItemClickAdapter;
import cn.talvilia.common.model.OrderSummaryModel;
import cn.talvilia.common.model.ReceiptViewModel;
import cn.talvilia.common.presenter.ChargeStationMapPresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargeStationDataV3;
import cn.talvilia.coremodel.http.entities.ChargerStationDetailData;
import cn.talvilia.coremodel.http.entities.FullChargeStationData;
import cn.talvilia.coremodel.http.entities.ProvincesBean;
import cn.talvilia.coremodel.http.entities.TopUpData;
import cn.talvilia.coremodel.http.entities.realm.ChargeStationSearchData;
import cn.talvilia.coremodel.http.entities.realm.ChargeStationsBeanRealmData;
import cn.talvilia.coremodel.location.LocationManager;
import cn.talvilia.luckypower.base.BaseMVPFragment;
import cn.talvilia.luckypower.databinding.ChargeStationMapBinding;
import cn.talvilia.utils.ChargeStationFinder;
import cn.talvilia.utils.GeoUtils;
import cn.talvilia.utils.LimitedList;
import cn.talvilia.utils.MapNavigator;
import cn.talvilia.utils.MarkerRotationListener;
import cn.talvilia.utils.PoiTextFormatter;
import cn.talvilia.utils.PriceFormatter;
import cn.talvilia.utils.RealmHelper;
import cn.talvilia.utils.ScreenUtils;
import cn.talvilia.utils.StatusMappers;
import cn.talvilia.utils.ViewAnimations;
import cn.talvilia.utils.ZipUtils;
import cn.talvilia.utils.DebouncedClickListener;
import cn.talvilia.utils.cluster.ClusterDataListener;
import cn.talvilia.utils.cluster.ClusterItem;
import cn.talvilia.utils.cluster.ClusterManager;
import cn.talvilia.utils.cluster.ClusterMarker;
import cn.talvilia.utils.cluster.MarkerClickListener;
import cn.talvilia.view.ChargeStationFiltrateDialog;
import cn.talvilia.view.DragScrollLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.klc.cdz.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Registered with ARouter under this path. The class implements the map, cluster and POI listener
 * interfaces, so those components all call back into this one instance.
 */
@Route(path = "/common/chargeStationMapActivity")
public class ChargeStationMapFragment extends BaseMVPFragment<ChargeStationMapPresenter> implements HttpApi.ApiListener, MarkerClickListener<FullChargeStationData>,
        ClusterDataListener, AMap.OnCameraChangeListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener, AMap.OnMapTouchListener, PoiSearch.OnPoiSearchListener {

    /**
     * Inflated only once, on the first onCreateView. Later calls reuse it, so the listeners set
     * below are attached to the same views again.
     */
    private ChargeStationMapBinding binding;
    private MapView mapView;

    /**
     * Taken from mapView in initMap. All camera, marker and circle calls go through it, so it must
     * not be used before initMap has run.
     */
    private AMap aMap;

    /**
     * Starts at 15, but the region button only uses it as a toggle. That handler sets it to 7 or
     * 10 to choose its next zoom. The locate paths pass a literal 15 and never read it.
     */
    private int defaultZoom = 15;

    /**
     * Null until onMapLoaded calls initClusterManager. onCameraChangeFinish checks for null, but
     * switchMarkers, hideDetailPanel and onTouch use it directly.
     */
    private ClusterManager clusterManager;
    /**
     * Given in dp and converted to pixels when the ClusterManager is built.
     */
    private int clusterIconSize = 100;

    /**
     * Bound to the layout. It holds the location title and icon as well as the fields of the
     * selected station's detail card.
     */
    private ReceiptViewModel detailViewModel = new ReceiptViewModel();

    /**
     * Each region level keeps three things: the parsed beans, options built once from those beans,
     * and the markers now on the map. The marker list is emptied whenever its markers are removed.
     */
    private List<ProvincesBean> provinces = new ArrayList<>();
    private List<MarkerOptions> provinceMarkerOptions = new ArrayList<>();
    private List<Marker> provinceMarkers = new ArrayList<>();

    private List<ProvincesBean> cities = new ArrayList<>();
    private List<MarkerOptions> cityMarkerOptions = new ArrayList<>();
    private List<Marker> cityMarkers = new ArrayList<>();

    /**
     * Band limits: a zoom below 7 shows provinces, 7 up to below 10 shows cities, and 10 or more
     * shows station clusters.
     */
    private int cityZoomLevel = 10;
    private int provinceZoomLevel = 7;

    /**
     * Holds the state of the self-supported switch and is passed to ChargeStationFinder on every
     * station load.
     */
    private boolean checkedFilter = false;

    /**
     * One-based page of the station search. A new search resets it to 1, and the footer adds one.
     * The value 1 also starts the POI search.
     */
    private int pageNumber = 1;
    /**
     * A page that returns exactly this many results keeps the "more" footer. A shorter page
     * removes it.
     */
    private int pageSize = 10;

    /**
     * Holds the latest POI query. onPoiSearched drops any result whose query is not equal to this
     * one.
     */
    private PoiSearch.Query poiQuery;
    private PoiSearch poiSearch;

    /**
     * Created on the first tap of the filter button and reused after that, so its listener is
     * registered only once.
     */
    private ChargeStationFiltrateDialog filterDialog;

    /**
     * When true, the next onLocationReceived moves the camera and updates the marker. It is then
     * cleared, so later fixes do nothing until it is set again.
     */
    private boolean pendingLocate = false;

    private View rootView;

    /**
     * Last type passed to myLocationType. It starts at 0, so the first highlight always applies
     * type 4.
     */
    private int locationMode;
    public static final int HIGHLIGHT_LOCATION_TYPE = 4;

    private MarkerRotationListener locationHelper; // 监听定位的角度
    /**
     * Not cleared when the panel hides. hideDetailPanel checks it for null to decide whether to
     * refresh clusters.
     */
    private Marker selectedMarker; // 当前选中图标
    private Marker locationMarker; // 定位Marker对象
    private Circle accuracyCircle; // 定位精度圈对象
    private Circle outerCircle; // 定位精度圈对象

    private ChargeStationFinder stationDataLoader; // 充电数据管理器

    /**
     * Zoom at the end of the last finished camera move, and 0 before the first one. The region
     * button and onTouch read it.
     */
    private float currentZoom;

    /**
     * Returns a new fragment with no Bundle arguments attached.
     */
    public static ChargeStationMapFragment newInstance(String key) {
        ChargeStationMapFragment filterFragment = new ChargeStationMapFragment();
        return filterFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The status-bar view is stretched to the full screen height only here, on the first
        // inflation.
        if (binding == null) {
            binding = (ChargeStationMapBinding) DataBindingUtil.inflate(inflater, R.layout.activity_charge_station_map, container, false);
            rootView = binding.statusBarView;
            ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
            layoutParams.height = ScreenUtils.getScreenHeight((Context) getActivity());
            rootView.setLayoutParams(layoutParams);
        }
        // 创建Presenter实例
        presenter = new ChargeStationMapPresenter();
        // binding presenter
        ((ChargeStationMapPresenter) presenter).attachView(this);

        binding.setViewModel(detailViewModel);
        mapView = binding.mapView;
        // The MapView must get onCreate before initMap takes an AMap from it.
        mapView.onCreate(savedInstanceState);

        initMap();

        initSearchAndDrag();

        // 地图筛选点击事件
        updateFilterIcon();
        binding.mapFilter.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // The confirm callback reloads stations with the filters that are now set. The
                // dismiss callback redraws the icon so its highlight matches MapFilterManager.
                if (filterDialog == null) {
                    filterDialog = new ChargeStationFiltrateDialog();
                    filterDialog.setOnFiltrateDataChangeListener(new ChargeStationFiltrateDialog.FiltrateDataChangeListener() {
                        @Override
                        public void onFiltrateConfirmed() {
                            loadStations();
                        }

                        @Override
                        public void onDialogDismissed(DialogInterface dialog) {
                            updateFilterIcon();
                        }
                    });
                }
                filterDialog.show(getActivity().getFragmentManager(), "");
            }
        });
        // 定位按钮点击事件
        binding.mapLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pendingLocate stays true even after the jump below. The next fix therefore
                // centres the camera again and updates the marker and subtitle.
                pendingLocate = true;
                LocationManager.getInstance().startLocation();
                LatLng lastLatLng = LocationManager.getInstance().getLastLatLng();
                if (lastLatLng != null) {
                    // If a last fix is known, the camera moves to it at once at zoom 15, without
                    // waiting for a new fix.
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 15));
                    setLocationModeHighlighted();
                }
            }
        });

        // This hint stays until a pending fix replaces it with the POI name.
        detailViewModel.subtitle.set(getResources().getString(R.string.location_not_enabled_hint));// 设置默认位置

        // 实时交通事件
        binding.trafficCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> aMap.setTrafficEnabled(isChecked));

        // 点击在省、市级别之间切换缩放
        binding.mapRegionIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Worked cycle starting from zoom 15. A tap at 10 or more sets the flag to 10 and
                // zooms to 8. At 8 the flag is not 7, so the tap zooms to 6 and sets the flag to
                // 7. At 6 it zooms to 8. At 8 the flag is 7, so it zooms to 10 and sets the flag
                // to 10. The map therefore alternates 8, 6, 8, 10. currentZoom changes only when a
                // move finishes.
                if (currentZoom < provinceZoomLevel) {
                    defaultZoom = provinceZoomLevel;
                    aMap.animateCamera(CameraUpdateFactory.zoomTo(8));
                } else if (currentZoom < cityZoomLevel) {
                    aMap.animateCamera(CameraUpdateFactory.zoomTo(defaultZoom == provinceZoomLevel ? 10 : 6));
                    defaultZoom = defaultZoom == provinceZoomLevel ? 10 : provinceZoomLevel;
                } else {
                    defaultZoom = 10;
                    aMap.animateCamera(CameraUpdateFactory.zoomTo(8));
                }
            }
        });

        // 关闭顶部富文本展示
        binding.closeBannerIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                ViewAnimations.fadeToState(binding.topBannerLayout, ViewAnimations.VisibilityState.STATE_HIDDEN);
            }
        });

        // 富文本内容取消显示按钮点击事件
        binding.mapNoticeCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                ViewAnimations.fadeToState(binding.mapNoticeLayout, ViewAnimations.VisibilityState.STATE_HIDDEN);
            }
        });

        // 仅自营运营商按钮点击事件
        binding.selfSupportedSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Every toggle reloads all stations with the new flag.
                checkedFilter = isChecked;
                loadStations();
            }
        });

        return binding.getRoot();
    }

    private void updateFilterIcon() {
        // Shows the highlighted icon while MapFilterManager reports any filter.
        binding.mapFilter.setImageResource(MapFilterManager.getInstance().hasFilters() ? R.mipmap.map_filter_highlighted : R.mipmap.map_filter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 获取充值优惠相关数据
    private void loadTopUpData() {
        ((ChargeStationMapPresenter) presenter).loadTopUpOptions(topUpData -> {
            // An empty list leaves the notice layout as it was. A non-empty list makes it visible
            // before the text is filled in.
            if (topUpData.size() > 0) {
                binding.mapNoticeLayout.setVisibility(View.VISIBLE);
                showTopUpNotice(topUpData);
            }
        });
    }

    private void showTopUpNotice(List<TopUpData> topUpDataList) {
        // Builds HTML with each top-up name in white, followed by its rules' events in orange. A
        // rule with coupon definitions shows one entry for each coupon event. A rule without them
        // shows its own event.
        StringBuffer stringBuffer = new StringBuffer();
        for (TopUpData topUpData : topUpDataList) {
            stringBuffer.append("<font color=\"#FFFFFF\">" + topUpData.getName() + "：</font>");
            for (TopUpData.EcaRulesBean ecaRulesBean : topUpData.getEcaRules()) {
                if (ecaRulesBean.getCouponDefinition().size() > 0) {
                    for (TopUpData.EcaRulesBean.CouponDefinitionBean couponDefinitionBean : ecaRulesBean.getCouponDefinition()) {
                        stringBuffer.append("<font color=\"#F19321\">" + couponDefinitionBean.getEvent() + "；</font>");
                    }
                } else {
                    stringBuffer.append("<font color=\"#F19321\">" + ecaRulesBean.getEvent() + "；</font>");
                }

            }
        }

        Spanned spanned = Html.fromHtml(stringBuffer.toString());
        // The interval grows with the visible text length, using integer division. Forty
        // characters give 40/3 = 13, times 1000 = 13000. Fewer than three characters give 0.
        binding.mapNoticeContent.setmRollingInterval(spanned.length() / 3 * 1000);
        binding.mapNoticeContent.setText(spanned);
        binding.mapNoticeContent.invalidate();
        binding.mapNoticeContent.startRolling();
    }

    private void loadStations() {
        // The finder is created on the first load and kept for later loads.
        if (stationDataLoader == null){
            stationDataLoader = new ChargeStationFinder(getActivity());
        }

        // Must run after initClusterManager, because the callback uses clusterManager. The
        // self-supported flag is passed as the last argument.
        stationDataLoader.loadStations(chargeStationsBeanRealmDataList -> {
            List<ClusterItem> clusterItems = new ArrayList<>();
            for (ChargeStationsBeanRealmData chargeStationsBeanRealmData : chargeStationsBeanRealmDataList) {
                ClusterItem clusterItem = new ClusterItem();
                clusterItem.setPosition(new LatLng(chargeStationsBeanRealmData.getLatitude(), chargeStationsBeanRealmData.getLongitude()));
                // The stationable type sets the flags. "EvcsStation" marks an evcs item,
                // "ChargeStation" marks it self-supported, and any other type sets neither flag.
                clusterItem.setEvcsStation(chargeStationsBeanRealmData.getStationable_type().equals("EvcsStation"));
                clusterItem.setSelfSupported(chargeStationsBeanRealmData.getStationable_type().equals("ChargeStation"));
                clusterItem.setWorkdayPricings(chargeStationsBeanRealmData.getWorkday_period_pricings());
                clusterItem.setStationId(chargeStationsBeanRealmData.getId());
                clusterItems.add(clusterItem);
            }
            // The items replace the last load's, then refresh redraws with them.
            clusterManager.clearItems();
            clusterManager.addItems(clusterItems);
            clusterManager.refresh();
        }, checkedFilter);
    }

    private void initMap() {
        // The SDK's own location dot and location button are turned off. updateLocationMarker
        // draws a custom marker and circles in their place. Location stays enabled.
        aMap = GeoUtils.createMap(mapView);
        MyLocationStyle location = GeoUtils.createLocationStyle();
        location.showMyLocation(false);
        aMap.setMyLocationStyle(location);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        // All four map listeners are this fragment. Zoom-band switching, touch handling and panel
        // hiding depend on them.
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapTouchListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setOnMapLoadedListener(this);

        // Started here and started again in onResume. It is only stopped in onDestroy.
        locationHelper = new MarkerRotationListener(getActivity());
        if (locationHelper != null) {
            locationHelper.start();
        }
    }

    @Override
    public void onMapLoaded() {
        // With no known fix, pendingLocate makes the first fix centre the map instead.
        LatLng lastLatLng = LocationManager.getInstance().getLastLatLng();
        if (lastLatLng != null) {
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(lastLatLng, 15));
        } else {
            pendingLocate = true;
        }

        // The ClusterManager must exist before loadStations, because the load callback adds items
        // to it.
        initClusterManager();
        loadStations();

        // Region markers are not added here. switchMarkers adds them when the camera settles in a
        // region band.
        loadProvinceData();
    }

    private void loadProvinceData() {
        // 读取省图标数据
        String[] perm = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Without the storage permissions the request is sent and nothing is parsed. Both option
        // lists stay empty, so the region bands show no markers.
        if (EasyPermissions.hasPermissions((Context) getActivity(), perm)) {
            AssetManager am = getActivity().getAssets();
            try {
                provinces = JSON.parseArray(ZipUtils.readStreamToString(am.open("provinces.json")), ProvincesBean.class);
                cities = JSON.parseArray(ZipUtils.readStreamToString(am.open("city.json")), ProvincesBean.class);
                Log.i("initChargeStationData", "provinces:" + provinces.size());
                Log.i("initChargeStationData", "city:" + cities.size());
                // Options are built only after both files have parsed. An IOException on either
                // file leaves both option lists empty.
                provinceMarkerOptions.addAll(buildMarkerOptions(provinces, false));
                cityMarkerOptions.addAll(buildMarkerOptions(cities, true));
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("initChargeStationData", "IOException:" + e.getMessage());
            }

        } else {
            EasyPermissions.requestPermissions(getActivity(), "需要读取文件数据", 77, perm);
        }
    }

    // 构造省或市图标
    private List<MarkerOptions> buildMarkerOptions(List<ProvincesBean> data, boolean isCity) {
        // Makes one marker option per bean, using the province or city icon from GeoUtils. The
        // bottom-centre anchor puts the icon's lower edge on the coordinate.
        List<MarkerOptions> markerOptions = new ArrayList<>();
        for (ProvincesBean bean : data) {
            MarkerOptions regionMarkerOption = new MarkerOptions();
            BitmapDescriptor descriptor = GeoUtils.getRegionIcon(bean, getActivity(), isCity);
            regionMarkerOption.anchor(0.5f, 1).icon(descriptor);
            regionMarkerOption.position(new LatLng(bean.getLatitude(), bean.getLongitude(), isCity));
            markerOptions.add(regionMarkerOption);
        }

        return markerOptions;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the MapView, restarts the rotation helper, and fetches the
        // operator filter options again. Those options are stored through AppPreferences.
        mapView.onResume();
        if (locationHelper != null) {
            locationHelper.start();
        }

        ((ChargeStationMapPresenter) presenter).loadFilterOptions(data -> AppPreferences.getInstance().setFiltrateOperatorData(data));
    }

    @Override
    public void onPause() {
        super.onPause();
        // The rotation helper keeps running while paused. Only the MapView is paused.
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView saves its own state into the same Bundle.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView is destroyed first, then the clusters. The rotation helper is stopped and
        // loses its marker reference, and the location marker is destroyed.
        mapView.onDestroy();
        if (clusterManager != null) {
            clusterManager.destroy();
        }

        if (locationHelper != null) {
            locationHelper.stop();
            locationHelper.setMarker(null);
            locationHelper = null;
        }

        if (locationMarker != null) {
            locationMarker.destroy();
        }
    }

    public void onLocationReceived(AMapLocation location) {
        // The marker and circles only move on a fix that arrives while pendingLocate is set. Fixes
        // in between leave them where they were.
        if (pendingLocate) {
            pendingLocate = false;
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15));
            detailViewModel.subtitle.set(location.getPoiName());
            updateLocationMarker(location);
            // The marker exists after updateLocationMarker, so the helper can rotate it.
            locationHelper.setMarker(locationMarker);
            setLocationModeHighlighted();
        }
    }

    /**
     * On the first call it creates the marker and two circles. On later calls it moves all three
     * to the new fix and resizes the circles.
     */
    private void updateLocationMarker(AMapLocation aMapLocation) {
        // 更新定位Marker位置及两个精度圈的位置和半径
        LatLng location = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

        // Both circles use the fix's accuracy as their radius.
        float accuracy = aMapLocation.getAccuracy();
        // The circles are created in the same branch as the marker. Once the marker exists, the
        // else branch can rely on both circles existing.
        if (locationMarker == null) {
            addLocationMarker(location);

            // Inner circle: fill alpha 100 with a 5-pixel stroke. The outer circle below uses fill
            // alpha 70 and no stroke.
            accuracyCircle = aMap.addCircle(new CircleOptions()
                    .center(location)
                    .fillColor(Color.argb(100, 214, 221, 232))
                    .radius(accuracy)
                    .strokeColor(Color.argb(255, 214, 221, 232))
                    .strokeWidth(5));

            outerCircle = aMap.addCircle(new CircleOptions()
                    .center(location)
                    .fillColor(Color.argb(70, 214, 221, 232))
                    .radius(accuracy)
                    .strokeColor(Color.argb(255, 214, 221, 232))
                    .strokeWidth(0));
        } else {
            locationMarker.setPosition(location);
            accuracyCircle.setCenter(location);
            accuracyCircle.setRadius(accuracy);
            outerCircle.setCenter(location);
            outerCircle.setRadius(accuracy);
        }
    }

    private void addLocationMarker(LatLng location) {
        // Does nothing if a marker already exists. The centre anchor puts the icon's middle on the
        // fix.
        if (locationMarker == null) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.navi_map_gps_locked)));
            markerOption.anchor(0.5f, 0.5f);
            markerOption.position(location);

            locationMarker = aMap.addMarker(markerOption);
        }
    }

    /**
     * Ignored during the animation. Zoom-dependent work waits for onCameraChangeFinish.
     */
    @Override
    public void onCameraChange(CameraPosition position) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // Example: a finish at zoom 8.5 falls in the city band. Province markers are removed, city
        // markers are added from their options if none are on the map, and clustering is turned
        // on.
        if (position.zoom < provinceZoomLevel) {
            switchMarkers(cityMarkers, provinceMarkers, provinceMarkerOptions);
            binding.mapRegionIcon.setImageResource(R.mipmap.map_region_province);
        } else if (position.zoom < cityZoomLevel) {
            switchMarkers(provinceMarkers, cityMarkers, cityMarkerOptions);
            binding.mapRegionIcon.setImageResource(R.mipmap.map_region_city);
        } else {
            // In the station band clustering is turned off and every region marker is removed.
            binding.mapRegionIcon.setImageResource(R.mipmap.map_world);
            if (clusterManager != null) {
                clusterManager.setClusteringEnabled(false);
            }

            if (provinceMarkers.size() > 0) {
                for (Marker m : provinceMarkers) {
                    m.remove();
                }
                provinceMarkers.clear();
            }

            if (cityMarkers.size() > 0) {
                for (Marker m : cityMarkers) {
                    m.remove();
                }
                cityMarkers.clear();
            }

            // Clusters are refreshed only when the zoom changed since the last finish. A pan at
            // the same zoom relies on onTouch. With no items, or no manager yet, the stations are
            // loaded instead.
            if (clusterManager != null && clusterManager.getItemCount() > 0) {
                if (currentZoom != position.zoom) {
                    clusterManager.refresh();
                }
            } else {// 重新获取充电站数据
                loadStations();
            }
        }
        // Updated last, so the check above compares against the zoom of the previous move.
        currentZoom = position.zoom;
    }

    /**
     * Called only for the region bands. It turns clustering on, removes the other band's markers,
     * and adds this band's markers only when none are on the map, so repeated finishes in one band
     * don't duplicate them.
     */
    private void switchMarkers(List<Marker> removeMarkers, List<Marker> newMarkers, List<MarkerOptions> markerOptions) {
        clusterManager.setClusteringEnabled(true);
        if (removeMarkers.size() > 0) {
            for (Marker marker : removeMarkers) {
                marker.remove();
            }
            removeMarkers.clear();
        }

        if (newMarkers.size() == 0) {
            for (MarkerOptions options : markerOptions) {
                newMarkers.add(aMap.addMarker(options));
            }
        }
    }

    private DragScrollLayout.OnScrollChangedListener scrollListener = new DragScrollLayout.OnScrollChangedListener() {
        @Override
        public void onScrolling(float fPercent) {
        }

        @Override
        public void onScrolled(int percent) {
        }

        @Override
        public void onStatusChanged(DragScrollLayout.ScrollStatus status) {
            // Takes focus away from the search box whenever the panel's status string is anything
            // other than "CLOSED".
            if (!"CLOSED".equals(binding.dragLayout.getCurrentStatus().toString())) {
                clearSearchFocus();
            }
        }
    };

    private void hideDetailPanel() {
        // Does nothing unless the card is visible. Clusters are refreshed only after the card's
        // slide-out ends, and only if a marker has ever been selected.
        if (binding.chargeStationInfoCard.getVisibility() == View.VISIBLE) {
            ViewAnimations.slideOutWithCallback(binding.chargeStationInfoCard, aBoolean -> {
                if (selectedMarker != null) {
                    clusterManager.refresh();
                }
            });

            ViewAnimations.slideOutWithCallback(binding.navigation, aBoolean -> {
            });
        }
    }

    @Override
    public void onClusterMarkersSelected(Marker marker, List<ClusterItem> clusterItems) {
        // Hands the tapped cluster's items to the ClusterManager. The callback's result is
        // ignored.
        clusterManager.handleClusterSelection(clusterItems, new DataCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {

            }

        });
    }

    @Override
    public void onClusterItemSelected(Marker marker, ClusterItem clusterItem) {
        // The previously selected marker gets the plain item icon, built from the item just
        // tapped. The new marker then gets the selected icon.
        if (selectedMarker != null) {
            selectedMarker.setAnchor(0.5f, 1);
            selectedMarker.setIcon(GeoUtils.getItemIcon(getActivity(), clusterItem));
        }

        selectedMarker = marker;
        selectedMarker.setAnchor(0.5f, 1);
        selectedMarker.setIcon(GeoUtils.getSelectedItemIcon(getActivity(), clusterItem));
        // Centres on the tapped marker and keeps the current zoom.
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), aMap.getCameraPosition().zoom));

        ((ChargeStationMapPresenter) presenter).loadStationDetail(clusterItem.getStationId(), stationDetailData -> showChargerDetail(stationDetailData));
    }

    private void showChargerDetail(ChargerStationDetailData data) {
        // The card reuses generically named view-model fields. title holds the serial number,
        // priceD and priceC hold AC available and total, priceB and priceA hold DC available and
        // total, and remark holds the address.
        detailViewModel.title.set(data.getSerialNumber());
        detailViewModel.amount.set(data.getName());
        detailViewModel.priceD.set(String.valueOf(data.getAcAvailableCount()));
        detailViewModel.priceC.set(String.valueOf(data.getAcTotalCount()));
        detailViewModel.priceB.set(String.valueOf(data.getDcAvailableCount()));
        detailViewModel.priceA.set(String.valueOf(data.getDcTotalCount()));
        detailViewModel.remark.set(data.getAddress());
        detailViewModel.status.set(data.getName());

        // Picks the badge by stationable type. "ChargeStation" gets the self-support badge,
        // "EvcsStation" the cooperation badge, and any other type the third-party badge.
        if (data.getStationableType().equals("ChargeStation")) {
            binding.serviceType.setBackgroundResource(R.mipmap.charger_self_support);
        } else if (data.getStationableType().equals("EvcsStation")) {
            binding.serviceType.setBackgroundResource(R.mipmap.charger_cooperation);
        } else {
            binding.serviceType.setBackgroundResource(R.mipmap.charger_third_party);
        }


        String rate = data.getFloorPrice();
        // An empty floor price shows "0". Any other value is parsed as a double and formatted, for
        // example "1.5" goes to formatPrice(1.5).
        detailViewModel.rate.set(rate.length() > 0 ? PriceFormatter.formatPrice(Double.valueOf(rate)) : "0");

        data.getServiceProvider();

        LatLng currentLatLng = LocationManager.getInstance().getLastLatLng();

        // 计算距离
        if (currentLatLng != null) {
            double distance = GeoUtils.distanceKm(currentLatLng.latitude, currentLatLng.longitude,
                    Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude()));
            int distanceMeters = (int) (distance * 1000);
            String formattedDistance = GeoUtils.formatDistance(distanceMeters);
            detailViewModel.time.set(formattedDistance + " | ");
        }

        // Slides in unless already shown (hidden is GONE at first, INVISIBLE after a slide out). The click listeners below are set again on each call so they
        // use this station's data.
        if (binding.chargeStationInfoCard.getVisibility() != View.VISIBLE) {
            ViewAnimations.slideInFromBottom(binding.chargeStationInfoCard);
            ViewAnimations.slideInFromBottom(binding.navigation);
        }

        // 点击打开导航
        binding.navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapNavigator.showNavigationDialog(
                        new LatLng(Double.parseDouble(data.getLatitude()), Double.parseDouble(data.getLongitude())),
                        data.getName(),
                        getActivity()
                );
            }
        });
        // 点击charger_station_info_card 进充电详情
        binding.chargeStationInfoCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The detail page receives the serial number. The panel is then hidden behind the
                // new screen.
                bundle.putString("serialNumber", data.getSerialNumber());
                ARouterManager.navigateWithBundle(getActivity(), ChargeStationMapFragment.this.getClass()
                        .getSimpleName(), "/charger/newChargerStationDetailActivity", bundle);
                hideDetailPanel();
            }
        });


        // The state check runs only for logged-in users. It uses the serial number just stored in
        // title, and its result sets the selected flag.
        if (AppPreferences.getInstance().isLoggedIn()) {
            ((ChargeStationMapPresenter) presenter).checkStationState(detailViewModel.title.get(), aBoolean -> detailViewModel.selected.set(aBoolean));
        }
    }

    private void initClusterManager() {
        // The icon size is converted from dp here. This fragment supplies the icons and receives
        // both kinds of marker click.
        clusterManager = new ClusterManager(aMap, ScreenUtils.dpToPx(getActivity(), clusterIconSize), getActivity());
        clusterManager.setClusterDataListener(this);
        clusterManager.setMarkerClickListener(this);
    }

    @Override
    public BitmapDescriptor getSingleIcon(ClusterMarker clusterMarker) {
        // The icon for a single marker comes from GeoUtils, based on the cluster marker.
        return GeoUtils.getMarkerIcon(getActivity(), clusterMarker);
    }

    @Override
    public BitmapDescriptor getClusterIcon(ClusterMarker clusterMarker) {
        // Uses the first item in the marker's list, so the list must contain at least one item.
        return GeoUtils.getItemIcon(getActivity(), (ClusterItem) clusterMarker.getItems().get(0));
    }

    private boolean searchActive;
    /**
     * Backing list of the results adapter. It is created in initResultList, station pages are
     * appended to it, and POIs are inserted at its front.
     */
    private List<OrderSummaryModel> chargerItems;
    private ItemClickAdapter chargerListAdapter;
    /**
     * The "more" footer. It is attached while the last page was full and removed otherwise.
     */
    private View footerView;
    /**
     * One record reused for every save. Its fields are overwritten before each write.
     */
    private ChargeStationSearchData pendingHistory;

    private MapSearchHistoryAdapter historyAdapter;
    private List<ChargeStationSearchData> historyData;

    private void initSearchAndDrag() {
        // 监听控件是否绘制完成
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            switch (Build.BRAND) {
                case "OPPO":
                    binding.dragLayout.setExitOffset(binding.searchBarLayout.getHeight() + ScreenUtils.getStatusBarHeight(getContext()));
                    break;
                case "HUAWEI":
                    binding.dragLayout.setExitOffset(binding.searchBarLayout.getHeight());
                    break;
                default:
                    binding.dragLayout.setExitOffset(binding.searchBarLayout.getHeight() - ScreenUtils.dpToPx(getActivity(), 60));
                    break;
            }
        });

        binding.dragLayout.setMinOffset(ScreenUtils.dpToPx(getActivity(), 30));
        // Half the screen height, truncated. A 2341-pixel screen gives 1170.
        binding.dragLayout.setMaxOffset((int) (ScreenUtils.getScreenHeight(getActivity()) * 0.5));
        binding.dragLayout.setIsSupportExit(true);
        binding.dragLayout.setAllowHorizontalScroll(true);
        binding.dragLayout.setOnScrollChangedListener(scrollListener);
        binding.dragLayout.setToDefaultState();

        binding.cancelSearchButton.setOnClickListener(v -> setSearchMode(false));

        binding.searchEdit.setFocusable(false);// listview首次进入页面不弹出键盘
        binding.searchEdit.setOnTouchListener((v, event) -> {
            // A tap restores the focusability removed above, so the field takes text.
            binding.searchEdit.setFocusableInTouchMode(true);
            return false;
        });
        binding.searchEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    binding.dragLayout.expandToFull();// 展开为充满父容器

                    // The keyboard is requested explicitly once the field gains focus and the
                    // panel is expanded.
                    InputMethodManager imm = (InputMethodManager) binding.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(binding.searchEdit, 0);
                }
            }
        });

        binding.searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action with non-empty text starts a search. Page and list are reset
            // first so results don't mix. Returning false lets default handling continue.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 搜索功能
                String searchKey = binding.searchEdit.getText().toString();
                if (searchKey.length() > 0) {
                    pageNumber = 1;
                    chargerItems.clear();
                    searchStations(searchKey, true);
                    setSearchMode(true);
                }

            }
            return false;
        });

        binding.cleanSearchKey.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // setSearchMode(false) already empties the text and results. The lines below
                // handle the list in the same way.
                setSearchMode(false);// 清空搜索
                binding.searchEdit.setText("");

                if (chargerItems != null) {
                    chargerItems.clear();
                    if (binding.searchResultRecycler.getFooterViewsCount() > 0) {
                        binding.searchResultRecycler.removeFooterView(footerView);
                    }

                    if (chargerListAdapter != null) {
                        chargerListAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // initResultList must run first, because the history and keyword handlers use chargerItems
        // and footerView.
        initResultList();
        loadSearchHistory();

        showSearchKeywords();

    }

    private void showSearchKeywords() {
        // Rebuilds the chip row from scratch, so repeated calls don't duplicate chips. A null or
        // empty history leaves the row empty.
        binding.searchKeyFlowLayout.removeAllViews();
        LimitedList<String> searchHistory = AppPreferences.getInstance().getMapSearchHistory();
        if (searchHistory != null && searchHistory.size() > 0) {

            // Iterate the stored keywords from last to first
            int start = searchHistory.size() - 1;
            for (int i = start; i >= 0; i--) {
                String key = searchHistory.get(i);
                TextView tv = createKeywordView(key);
                binding.searchKeyFlowLayout.addView(tv);
            }
        }
    }

    private void loadSearchHistory() {
        // Reads at most 10 recent search records from Realm.
        List<ChargeStationSearchData> list = (List<ChargeStationSearchData>) RealmHelper.getInstance(MyApplication.realm).findRecent(ChargeStationSearchData.class, 10);
        // An empty result leaves the previous list in place. Clearing is done by the clear-history
        // view instead.
        if (list != null && list.size() > 0) {

            // Adapter, click handler and clear-history footer are created only once. The handler's
            // second parameter is the clicked record, and only charge-station entries open the
            // detail page.
            if (historyAdapter == null) {
                historyData = new ArrayList<>();
                historyAdapter = new MapSearchHistoryAdapter(getContext(), historyData);
                binding.searchHistoryRecycler.setAdapter(historyAdapter);
                historyAdapter.setOnItemClickListener((view, position) -> {
                    ChargeStationSearchData data = (ChargeStationSearchData) position;
                    if (data.isChargeStationType()) {// 进充电站详情
                        Bundle bundle = new Bundle();
                        bundle.putString("serialNumber", data.getSerialNumber());
                        ARouterManager.navigateWithBundle(getContext(), getContext().getClass().getSimpleName(), "/charger/newChargerStationDetailActivity", bundle);
                    }
                });

                binding.searchHistoryRecycler.addFooterView(createClearHistoryView("清空搜索历史"));
            }

            historyData.clear();
            historyData.addAll(list);
            historyAdapter.notifyDataSetChanged();
            // The clear-history view added on creation already counts as a footer. footerView is
            // only added here when the list has no footer.
            if (binding.searchHistoryRecycler.getFooterViewsCount() == 0) {
                binding.searchHistoryRecycler.addFooterView(footerView);
            }
        }
    }

    private void setSearchMode(boolean isSearch) {
        // Switches between the history layout and the results layout, along with the cancel and
        // clear buttons.
        binding.historyLayout.setVisibility(isSearch ? View.GONE : View.VISIBLE);
        binding.searchLayout.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        binding.cancelSearchButton.setVisibility(isSearch ? View.VISIBLE : View.GONE);
        binding.cleanSearchKey.setVisibility(isSearch ? View.VISIBLE : View.GONE);

        if (isSearch) {
            // Expands the panel to full only if it is not closed. A closed panel stays closed.
            if (binding.dragLayout.getCurrentStatus() != DragScrollLayout.ScrollStatus.CLOSED) {
                binding.dragLayout.expandToFull();// 展开为充满父容器
            }
        }
        binding.searchEdit.setCursorVisible(isSearch);

        // Leaving search mode empties the text and the results and removes the "more" footer.
        if (!isSearch) {
            binding.searchEdit.setText("");
            if (chargerItems != null) {
                chargerItems.clear();
                if (binding.searchResultRecycler.getFooterViewsCount() > 0) {
                    binding.searchResultRecycler.removeFooterView(footerView);
                }

                if (chargerListAdapter != null) {
                    chargerListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void initResultList() {

        // The adapter and the list are made once. The footer is inflated again on each call.
        if (chargerListAdapter == null) {
            chargerItems = new ArrayList<>();
            chargerListAdapter = new ItemClickAdapter(getActivity(), 30, R.layout.map_search_charger_list_item_layout, chargerItems);
            chargerListAdapter.setOnItemClickListener((view, position) -> {
                // Station rows with showDetail set open the detail page by the serial number in
                // titleText. Every tapped row is saved to history.
                if (position.showDetail.get()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("serialNumber", position.titleText.get());
                    ARouterManager.navigateWithBundle(getContext(), getContext().getClass().getSimpleName(), "/charger/newChargerStationDetailActivity", bundle);
                }

                saveSearchHistory(position);
            });
        }
        //  底部添加更多
        footerView = View.inflate(getContext(), R.layout.view_more_listview_footer, null);
        footerView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                // Fetches the next page for the text now in the field, and the results are
                // appended.
                pageNumber++;
                searchStations(binding.searchEdit.getText().toString(), true);
            }
        });

        binding.searchResultRecycler.setAdapter(chargerListAdapter);
    }

    private void saveSearchHistory(OrderSummaryModel model) {
        if (pendingHistory == null) {
            pendingHistory = new ChargeStationSearchData();
        }
        // Fields are mapped back from the row: amountValue becomes latitude, discountValue becomes
        // longitude, and the address is the distance text joined with unitText, which starts with
        // " | ".
        pendingHistory.setTimeStamp(System.currentTimeMillis());
        pendingHistory.setSerialNumber(model.titleText.get());
        pendingHistory.setName(model.subtitleText.get());
        pendingHistory.setChargeStationType(model.showDetail.get());
        pendingHistory.setLatitude(model.amountValue.get());
        pendingHistory.setLongitude(model.discountValue.get());
        pendingHistory.setAddress(model.valueText.get() + model.unitText.get());

        // A successful async write reloads the history list. The error callback does nothing.
        RealmHelper.getInstance(MyApplication.realm).insertOrUpdateAsync(pendingHistory, () -> loadSearchHistory(), error -> {
        });
    }

    private void searchStations(String key, boolean isFullSearch) {
        // The keyword is stored before the request, so the chips rebuilt at the end include it.
        AppPreferences.getInstance().addMapSearchHistory(key);
        // Example for page 2: "?&order=distance&page=2&page_size=10&distance=50&station_name="
        // followed by the key as typed.
        String keyword = ApiUrls.CHARGE_STATIONS_V3_URL + "?&order=distance&page=" +
                pageNumber +
                "&page_size=" +
                pageSize +
                "&distance=50&station_name=" +
                key;
        ((ChargeStationMapPresenter) presenter).loadStationInfoV3(keyword, isFullSearch, resultsBeans -> {
            // Ten results keep or add the footer. Seven results mean no further page, so it is
            // removed.
            if (resultsBeans.getResults().size() == pageSize) {
                if (binding.searchResultRecycler.getFooterViewsCount() == 0) {
                    binding.searchResultRecycler.addFooterView(footerView);
                }
            } else {
                binding.searchResultRecycler.removeFooterView(footerView);
            }
            chargerItems.addAll(toChargerItems(resultsBeans.getResults(), true));
            refreshResultVisibility();
            // The POI search starts only after the first page of station results arrives, which
            // keeps POIs ahead of the stations in the list, once.
            if (pageNumber == 1) {
                searchPoi(key);
            }
        });

        showSearchKeywords();
    }

    private void searchPoi(String key) {
        // Asks for the first page of up to 10 POIs, with no type and no city.
        poiQuery = new PoiSearch.Query(key, "", "");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        // 设置每页最多返回多少条poiitem
        poiQuery.setPageSize(10);
        // 设置查第一页
        poiQuery.setPageNum(0);

        poiSearch = new PoiSearch(getContext(), poiQuery);
        poiSearch.setOnPoiSearchListener(this);

        LatLng lastLatLng = LocationManager.getInstance().getLastLatLng();
        // Without a known fix the search has no bound. With one, it is limited to 5000 m around
        // that fix.
        if (lastLatLng != null) {
            poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(lastLatLng.latitude, lastLatLng.longitude), 5000, true));// 设置搜索区域为以lp点为圆心，其周围5000米范围
        }
        poiSearch.searchPOIAsyn(); //异步搜索

        // The loading indicator shown here is hidden in onPoiSearched.
        showLoading();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Loading is hidden for every callback, including errors and stale queries.
        hideLoading();
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                if (poiResult.getQuery().equals(poiQuery)) {// 是否是同一条
                    List<PoiItem> poiItems = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始
                    if (poiItems != null && poiItems.size() > 0) {
                        //最多插入给3个位置
                        for (int j = 0; j < poiItems.size() && j < 3; j++) {
                            chargerItems.add(j, StatusMappers.buildPoiModel(getContext().getColor(R.color.color_F19321), binding.searchEdit.getText().toString(), poiItems.get(j)));
                        }
                        refreshResultVisibility();
                    }
                }
            }

        }
    }

    private void refreshResultVisibility() {
        // An empty list shows the no-data layout and hides the results.
        binding.dataNoneLayout.setVisibility(chargerItems.size() == 0 ? View.VISIBLE : View.GONE);
        binding.searchResultRecycler.setVisibility(chargerItems.size() == 0 ? View.GONE : View.VISIBLE);
        if (chargerListAdapter != null) {
            chargerListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * Builds the clear-history footer: centred 14 sp text with 13 dp padding above and below.
     */
    private TextView createClearHistoryView(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(getContext().getColor(R.color.color_666666));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setPadding(0, ScreenUtils.dpToPx(getContext(), 13), 0, ScreenUtils.dpToPx(getContext(), 13));
        tv.setGravity(Gravity.CENTER);
        tv.setOnClickListener(view -> {
            // 清空本地搜索记录
            RealmHelper.getInstance(MyApplication.realm).deleteAll(ChargeStationSearchData.class);
            AppPreferences.getInstance().clearMapSearchHistory();

            binding.searchKeyFlowLayout.removeAllViews();
            historyData.clear();
            historyAdapter.notifyDataSetChanged();
        });
        return tv;
    }

    private TextView createKeywordView(String key) {
        // Builds a keyword chip: 12 sp text with 8 dp padding left and right and 4 dp above and
        // below.
        TextView tv = new TextView(getContext());
        tv.setText(key);
        tv.setTextColor(getContext().getColor(R.color.color_666666));
        tv.setBackgroundResource(R.drawable.search_key_ebebeb_bg);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tv.setPadding(ScreenUtils.dpToPx(getContext(), 8), ScreenUtils.dpToPx(getContext(), 4), ScreenUtils.dpToPx(getContext(), 8), ScreenUtils.dpToPx(getContext(), 4));
        // A keyword chip fills the field and starts a new search at page 1 with an empty list.
        tv.setOnClickListener(view -> {

            binding.searchEdit.setText(key);
            pageNumber = 1;
            chargerItems.clear();
            // Search mode is set before the request. With true, setSearchMode keeps the text just
            // entered.
            setSearchMode(true);
            searchStations(key, true);

        });
        return tv;
    }

    private void clearSearchFocus() {
        // Only acts when the search box has focus. Making the drag layout's main view focusable
        // and asking it for focus takes focus away from the box.
        if (binding.searchEdit.hasFocus()) {
            binding.dragLayoutMain.setFocusable(true);
            binding.dragLayoutMain.requestFocus();
            binding.dragLayoutMain.setFocusableInTouchMode(true);
            binding.dragLayoutMain.requestFocusFromTouch();
        }

    }

    /**
     * Down and up positions from the last map touch. onTouch compares them to measure a drag.
     */
    private float touchDownX;
    private float touchDownY;

    private float touchUpX;
    private float touchUpY;

    @Override
    public void onTouch(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = motionEvent.getX();
                touchDownY = motionEvent.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                touchUpX = motionEvent.getX();
                touchUpY = motionEvent.getY();
                // Two limits apply. A move over 20 raw pixels hides the panel and switches to
                // follow mode. A move over 20 dp refreshes clusters. With 3 pixels per dp, a
                // 40-pixel drag hides the panel but does not refresh.
                if (Math.abs(touchUpX - touchDownX) > 20 || Math.abs(touchUpY - touchDownY) > 20) {
                    hideDetailPanel();
                    setLocationModeFollow();//取消追踪模式
                }

                // 拖动距离足够且处于站点级别缩放时刷新聚合点
                if (Math.abs(touchUpX - touchDownX) > ScreenUtils.dpToPx(getActivity(), 20) || Math.abs(touchUpY - touchDownY) > ScreenUtils.dpToPx(getActivity(), 20)) {
                    // Strictly above 10. At exactly zoom 10 a drag does not refresh the clusters.
                    if (currentZoom > 10) {
                        clusterManager.refresh();
                    }
                }
                break;
        }
    }

    private List<OrderSummaryModel> toChargerItems(List<ChargeStationDataV3.ResultsBean> beans, boolean isKmUnit) {
        // This local list shadows the field. The caller appends what it returns.
        LatLng lastLatLng = LocationManager.getInstance().getLastLatLng();
        List<OrderSummaryModel> chargerItems = new ArrayList<>();
        for (ChargeStationDataV3.ResultsBean results : beans) {
            OrderSummaryModel chargerItem = new OrderSummaryModel();
            chargerItem.subtitleText.set(results.getName());
            // With a known fix, distance is computed from the fix. Otherwise the server's distance
            // is multiplied by 1000 and formatted, so 0.8 becomes 800 m.
            if (isKmUnit && lastLatLng != null) {// 千米为单位
                double distance = GeoUtils.distanceKm(lastLatLng.latitude, lastLatLng.longitude,
                        results.getLatitude(), results.getLongitude());
                int distanceInMeters = (int) (distance * 1000);
                String formattedDistance = GeoUtils.formatDistance(distanceInMeters);
                chargerItem.valueText.set(formattedDistance);
            } else {
                int distanceMeters = (int) (results.getDistance() * 1000);
                String formattedDistance = GeoUtils.formatDistance(distanceMeters);
                chargerItem.valueText.set(formattedDistance);
            }
            chargerItem.amountValue.set(results.getLatitude());
            chargerItem.discountValue.set(results.getLongitude());
            chargerItem.unitText.set(" | " + results.getProvince() + results.getCity() + results.getAddress());
            chargerItem.titleText.set(results.getSerialNumber());
            // Gun counts are split into parts, for example 3 of 8 AC guns become "3" and "/8", and
            // DC is handled the same way.
            chargerItem.timeSeparator.set(String.valueOf(results.getAcAvailableGunsCount()));
            chargerItem.dateSeparator.set("/" + results.getAcGunsCount());
            chargerItem.priceSeparator.set(String.valueOf(results.getDcAvailableGunsCount()));
            chargerItem.dateFormat.set("/" + results.getDcGunsCount());
            chargerItem.priceUnit.set(String.valueOf(results.getCurrentTotalPrice()));


            if ("ChargeStation".equals(results.getStationableType())) {
                chargerItem.icon.set(getContext().getDrawable(R.drawable.charger_detail_self_support));
            } else if ("EvcsStation".equals(results.getStationableType())) {
                chargerItem.icon.set(getContext().getDrawable(R.drawable.charger_detail_station_lable_cooperation));
            } else {
                chargerItem.icon.set(getContext().getDrawable(R.drawable.charger_detail_station_lable_third_party));
            }

            // The name is highlighted where it matches the text now in the search box.
            chargerItem.spannedText.set(PoiTextFormatter.highlight(getContext().getColor(R.color.color_F19321), results.getName(), binding.searchEdit.getText().toString()));
            chargerItems.add(chargerItem);
        }
        return chargerItems;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        hideDetailPanel();
    }

    public void setLocationModeFollow() {
        // Sets the plain location icon and location type 6, and records the mode.
        detailViewModel.icon.set(getResources().getDrawable(R.mipmap.map_location));
        aMap.getMyLocationStyle().myLocationType(6);
        locationMode = 6;
    }

    public void setLocationModeHighlighted() {
        // The icon is always set, but the type is changed only when it differs from the last
        // recorded mode.
        detailViewModel.icon.set(getResources().getDrawable(R.mipmap.map_location_highlighted));
        if (locationMode != HIGHLIGHT_LOCATION_TYPE) {
            aMap.getMyLocationStyle().myLocationType(HIGHLIGHT_LOCATION_TYPE);
            locationMode = HIGHLIGHT_LOCATION_TYPE;
        }
    }
}
