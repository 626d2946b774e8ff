/*
 * Drives the home screen: a carousel banner, five news items, shortcut tiles, a nearby-station
 * count and a message badge. onCreate creates the presenter and registers a local broadcast
 * receiver that updates the message badge. onCreateView inflates once and then reloads carousels
 * and news through presenter callbacks on every call. setUserVisibleHint starts or stops banner
 * autoplay, reloads missing carousels and runs the nearby-station search from the stored user
 * location. onResume copies the stored city into the title and into the static pageName.
 */
package cn.talvilia.common.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.adapter.WechatMaterialsAdapter;
import cn.talvilia.common.model.OrderSummaryModel;
import cn.talvilia.common.presenter.HomePresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.ChargerMapRequests;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CityData;
import cn.talvilia.coremodel.http.entities.FullChargeStationData;
import cn.talvilia.coremodel.http.entities.HomePageCarouselsData;
import cn.talvilia.coremodel.http.entities.NewsData;
import cn.talvilia.luckypower.base.BaseMVPFragment;
import cn.talvilia.luckypower.databinding.HomePageBinding;
import cn.talvilia.personal.model.WechatMaterialItem;
import cn.talvilia.utils.ArithmeticUtils;
import cn.talvilia.utils.GeoUtils;
import cn.talvilia.utils.ScreenUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.common.base.Optional;
import com.klc.cdz.R;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class HomePageFragment extends BaseMVPFragment<HomePresenter> implements HttpApi.ApiListener {
    private static final String ARG_CHAT = "CHAT";
    /**
     * Public and null before onCreateView, which is why updateCityName checks it before use.
     */
    public HomePageBinding binding;
    private Banner banner;
    private List<String> bannerImages = new ArrayList<>();
    private HomePageCarouselsData carousels;
    private List<WechatMaterialItem> newsItems;
    private WechatMaterialsAdapter newsAdapter;
    private LatLng lastLocation = null;
    /**
     * Distances here are in metres, as the division by 1000 before the kilometre unit in
     * buildStationItems shows.
     */
    private final float searchRadius = 5000f;
    // Starts above the search radius so the first known location always triggers a search
    private float movedDistance = searchRadius + 1000f;
    private ChargerMapRequests stationSearcher;
    /**
     * Filled only by a search answer, and this same list is handed to the nearby-station screen.
     */
    private List<OrderSummaryModel> nearbyStations;
    private LocalBroadcastManager broadcastManager = null;
    private BroadcastReceiver messageReceiver;
    private View placeholderView;
    /**
     * Static, so the value written in onResume is shared by every instance of this fragment.
     */
    public static String pageName;

    public static HomePageFragment newInstance(String param1) {
        HomePageFragment fragment = new HomePageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHAT, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HomePresenter();
        presenter.attachView(this);
        registerMessageReceiver();
    }

    private void loadHomeData() {
        loadCarousels();
        // Always fetches page 1 with five items. setupNewsList runs before showNews on each result
        // because showNews notifies newsAdapter.
        presenter.loadNews("/api/wechat_materials?page=1&page_size=5", new DataCallback<NewsData>() {
            @Override
            public void onResult(NewsData data) {
                setupNewsList();
                showNews(data);
            }
        });
    }


    private void loadCarousels() {
        presenter.loadCarousels(new DataCallback<HomePageCarouselsData>() {
            @Override
            public void onResult(HomePageCarouselsData data) {
                carousels = data;
                showCarousels(carousels);
            }
        });
    }

    private void showNews(NewsData data) {
        if (newsItems == null) {
            newsItems = new ArrayList<>();
        }
        // Cleared in place because the adapter holds this same list instance.
        newsItems.clear();
        for (NewsData.ResultsBean result : data.getResults()) {
            WechatMaterialItem newsItem  = new WechatMaterialItem();
            newsItem.author.set(result.getAuthor());
            newsItem.coverUrl.set(result.getCoverUrl());
            newsItem.digest.set(result.getDigest());
            newsItem.title.set(result.getTitle());
            newsItem.url.set(result.getUrl());
            newsItems.add(newsItem);
        }
        newsAdapter.notifyDataSetChanged();
    }

    private void setupNewsList() {
        if (newsAdapter == null) {
            newsItems = new ArrayList<>();
            // The adapter is only built while an activity is attached; otherwise it stays null and
            // creation is retried on the next result.
            if (Optional.fromNullable(getActivity()).isPresent()) {
                newsAdapter = new WechatMaterialsAdapter(getActivity(), 31, R.layout.home_page_wechat_materials_item, newsItems, 1);
            }
        }
        binding.newsListView.setAdapter(newsAdapter);
        binding.mainScrollView.smoothScrollTo(0, 0);
    }

    private void showCarousels(HomePageCarouselsData carousels) {
        // A null or empty carousel answer keeps the images already shown.
        if (carousels != null && carousels.getCarousels().size() > 0) {
            bannerImages.clear();
            for (HomePageCarouselsData.CarouselsBean carouselsBean : carousels.getCarousels()) {
                bannerImages.add(carouselsBean.getImage());
            }
            banner.setImages(bannerImages).start();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (binding == null) {
            binding = (HomePageBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, container, false);
            setupClickListeners();
            setupBanner();
            setupPlaceholderHeight();
        }
        // Runs on every view creation, so coming back to this page refetches carousels and news.
        loadHomeData();
        return binding.getRoot();
    }

    private void setupPlaceholderHeight() {
        placeholderView = binding.statusBarView;
        ViewGroup.LayoutParams placeholderViewParams = placeholderView.getLayoutParams();
        placeholderViewParams.height = ScreenUtils.getStatusBarHeight(getActivity());
        placeholderView.setLayoutParams(placeholderViewParams);
    }

    private void setupClickListeners() {
        binding.couponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigateWithLogin(getActivity(), getActivity().getClass().getSimpleName(), "/common/couponActivity", null);
            }
        });

        binding.recordsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigateWithLogin(getActivity(), getActivity().getClass().getSimpleName(), "/charger/chargingRecords", null);
            }
        });

        binding.toChargeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startQrScan();
            }
        });

        binding.locationTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigate(getActivity(), getActivity().getClass().getSimpleName(), "/common/cityPickerActivity");
            }
        });

        binding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigate(getActivity(), getClass().getSimpleName(), "/charger/chargeStationSearchActivity");
            }
        });

        binding.nearbyChargingStationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a search has returned at least one station.
                if (nearbyStations != null && nearbyStations.size() > 0) {
                    Bundle bundle = new Bundle();
                    // The cast holds because nearbyStations is only ever created as an ArrayList.
                    bundle.putSerializable("charge_station", (Serializable) nearbyStations);
                    ARouterManager.navigateWithBundle(getActivity(), "HomePageFragment", "/common/nearbyChargeStation", bundle);
                }
            }
        });

        binding.messageCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigateWithLogin(getActivity(), "HomePageFragment", "/personal/messageCenterActivity", null);
            }
        });

        binding.myWalletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigateWithLogin(getActivity(), "HomePageFragment", "/personal/walletActivity", null);
            }
        });

        binding.myFavouriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigateWithLogin(getActivity(), getActivity().getClass().getSimpleName(), "/common/favouritesListActivity", null);
            }
        });
    }

    private void setupBanner() {
        if (banner == null) {
            banner = binding.banner;
            banner.setBannerStyle(1);
            banner.setImageLoader(new com.youth.banner.loader.ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    Glide.with(context).load(path).into(imageView);
                }
            });
            banner.setBannerAnimation(Transformer.DepthPage);
            banner.isAutoPlay(true);
            // Autoplay advances every 3000 ms.
            banner.setDelayTime(3000);
            banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    onCarouselClicked(position);
                }
            });
            // Starts with no images; showCarousels later supplies them and starts the banner
            // again.
            banner.start();
        }
    }

    private void onCarouselClicked(int position) {
        if (carousels != null && carousels.getCarousels().size() > 0) {
            // The banner position indexes the carousel list directly, which works because
            // showCarousels builds the image list from that list in the same order. Only carousels
            // whose action is "url" open a page, and other actions are ignored.
            HomePageCarouselsData.CarouselsBean carousel = carousels.getCarousels().get(position);
            if ("url".equals(carousel.getAction())) {
                Bundle bundle = new Bundle();
                bundle.putString("title", carousel.getName());
                bundle.putString("url", carousel.getTarget());
                ARouterManager.navigateWithBundle(getActivity(), "HomePageFragment", "/common/webAppActivity", bundle);
            }
        }
    }

    private void startQrScan() {
        String[] perms = {Manifest.permission.CAMERA};
        // With camera permission already granted, this opens the scanner. Otherwise it only asks
        // for permission using request code 99, and the scanner is not opened from here
        // afterwards.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            ARouterManager.navigate(getActivity(), getClass().getSimpleName(), "/zxing/capture");
        } else {
            EasyPermissions.requestPermissions(getActivity(),
                    getString(R.string.camera_permissions_hint),
                    99, perms);
        }
    }

    /**
     * A city stored in preferences always wins over the cityName argument, and before the view
     * exists this does nothing.
     */
    public void updateCityName(String cityName) {
        if (binding != null) {
            CityData selectCity = AppPreferences.getInstance().getSelectCity();
            if (selectCity != null) {
                binding.locationTitle.setText(selectCity.getName());
            } else {
                binding.locationTitle.setText(cityName);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // banner stays null until onCreateView has set it up.
        if (banner != null) {
            if (isVisibleToUser) {
                // Retries the carousels whenever the page becomes visible with no images loaded.
                if (bannerImages.size() == 0) {
                    loadCarousels();
                }
                banner.start();
            } else {
                banner.stopAutoPlay();
            }
        }
        if (isVisibleToUser) {
            // Without a stored location, no nearby search runs.
            AMapLocation userLocation = AppPreferences.getInstance().getUserLocation();
            if (userLocation != null) {
                searchNearbyStations(userLocation);
            }
        }

    }

    // Re-queries nearby stations only once the user has moved farther than the search radius
    public void searchNearbyStations(AMapLocation userLocation) {
        LatLng currentLocation = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
        if (lastLocation != null && currentLocation != null) {
            // On the first call lastLocation is null, so movedDistance keeps its starting value of
            // 6000 and the search runs. Later calls measure from the last answered point: a move
            // of 3200 gives 3200, which is not above 5000, so nothing is sent, while a move of
            // 5400 triggers a search.
            movedDistance = GeoUtils.calculateDistance(lastLocation, currentLocation);
        }
        if (movedDistance > searchRadius) {
            if (stationSearcher == null) {
                // Created once and reused for later searches.
                stationSearcher = new ChargerMapRequests(getContext());
            }
            stationSearcher.loadSortedStations(currentLocation, searchRadius, response -> {
                // An answer that comes after the user has left the screen is dropped.
                if (!isAdded()) {
                    return;
                }
                // The reference point advances only when an answer arrives, so calls made while a
                // request is pending still measure from the previous point and can send another
                // request.
                lastLocation = currentLocation;
                if (nearbyStations == null) {
                    nearbyStations = new ArrayList<>();
                } else {
                    nearbyStations.clear();
                }
                // The response is JSON text parsed by fastjson into station objects, which are
                // converted against the location that started this search.
                nearbyStations.addAll(buildStationItems(userLocation, com.alibaba.fastjson.JSON.parseArray(response, FullChargeStationData.class)));
                binding.nearbyChargingStationCount.setText(String.valueOf(nearbyStations.size()));
            });
        }
    }

    private List<OrderSummaryModel> buildStationItems(AMapLocation userLocation, List<FullChargeStationData> largeStations) {
        List<OrderSummaryModel> items = new ArrayList<>();
        for (FullChargeStationData station : largeStations) {
            OrderSummaryModel item = new OrderSummaryModel();
            item.hintText.set(formatChargerCount(station.getStationAvailableChargers()));
            item.subtitleText.set(station.getName());
            // Distance from the search location to each station, divided by 1000 to kilometres
            // with a scale of 2, then followed by the kilometre string.
            float dis = GeoUtils.calculateDistance(new LatLng(userLocation.getLatitude(), userLocation.getLongitude()),
                    new LatLng(station.getLatitude(), station.getLongitude()));
            item.valueText.set(ArithmeticUtils.divide2(dis, 1000d, 2) + getString(R.string.kilometre));
            item.titleText.set(station.getSerialNumber());
            items.add(item);
        }
        return items;
    }

    private String formatChargerCount(int stationAvailableChargers) {
        // 120 available chargers shows as "99+", and 42 shows as "42".
        return stationAvailableChargers > 99 ? "99+" : String.valueOf(stationAvailableChargers);
    }

    private void registerMessageReceiver() {
        // The null check keeps the receiver registered only once per instance.
        if (broadcastManager == null) {
            broadcastManager = LocalBroadcastManager.getInstance(getContext());
            IntentFilter filter = new IntentFilter();
            filter.addAction("updateHomePageMessage");
            messageReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent.getAction().equals("updateHomePageMessage")) {
                        // An intent without a count extra sets the badge to 0.
                        int messageCount = intent.getIntExtra("count", 0);
                        binding.messageCountText.setText(String.valueOf(messageCount));
                    }
                }
            };
            broadcastManager.registerReceiver(messageReceiver, filter);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Undoes the registration made in onCreate so the receiver stops updating this fragment's
        // binding.
        broadcastManager.unregisterReceiver(messageReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the selected city on every resume so a choice made in the city picker shows on
        // return, and the station search asks for its stations.
        CityData selectCity = AppPreferences.getInstance().getSelectCity();
        if (selectCity != null) {
            // When no city is stored, pageName keeps its earlier value.
            pageName = selectCity.getCode();
            updateCityName(selectCity.getName());
        }
    }
}
