/*
 * Runs the charge-station search screen: with an empty query it shows saved search keywords,
 * favourite stations and nearby recommendations as tags, and with text it lists matching stations.
 * onResume rebuilds the favourite tags and then the history tags, and the history step in turn
 * decides whether recommendations load. The three tag sections and the no-record panel are driven
 * by flags on viewModel, and updateEmptyState turns them into the empty-state view. Typing, the
 * search key and the tag clicks all go through the presenter, whose callbacks fill searchResults
 * and drive SearchChargeStationListAdapter.
 */
package cn.talvilia.charger.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.TextView;

import cn.talvilia.charger.adapter.SearchChargeStationListAdapter;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.presenter.StationListPresenter;
import cn.talvilia.charger.viewModel.ChargeStationSearchModel;
import cn.talvilia.charger.viewModel.SearchChargeStationListViewItemModel;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.fragment.HomePageFragment;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargeStationFavouritesData;
import cn.talvilia.coremodel.http.entities.FullChargeStationData;
import cn.talvilia.coremodel.http.entities.HomePageStationListItemData;
import cn.talvilia.luckypower.databinding.ActivityChargeStationSearchBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.utils.ArithmeticUtils;
import cn.talvilia.utils.GeoUtils;
import cn.talvilia.utils.ScreenUtils;
import cn.talvilia.view.FlowLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/charger/chargeStationSearchActivity")
public class ChargeStationSearchActivity extends BaseMVPActivity<StationListPresenter> implements HttpApi.ApiListener {
    private ActivityChargeStationSearchBinding binding;
    /**
     * Each *Displayed flag is used by updateEmptyState to decide whether the empty-state text
     * shows.
     */
    private ChargeStationSearchModel viewModel = new ChargeStationSearchModel();
    /**
     * Taken from the binding in initViews, so they are null until then; every method that touches
     * them runs after onCreate.
     */
    private FlowLayout historyLayout, favoriteLayout, recommendLayout;
    private SearchChargeStationListAdapter adapter;
    /**
     * Backing list for the result adapter; it is cleared and refilled in place instead of being
     * replaced.
     */
    private List<SearchChargeStationListViewItemModel> searchResults = new ArrayList<>();
    /**
     * Stays null when no stored user location exists. In that case distances show as unknown and
     * no recommendations are requested.
     */
    private LatLng currentLatLng;
    /**
     * Passed unchanged to presenter.loadStationByLocation as the radius of the recommendation
     * query.
     */
    private int searchRadius = 20000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, which reads its views and attaches listeners.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charge_station_search);
        presenter = new StationListPresenter<>();
        ((StationListPresenter) presenter).attachView(this);
        binding.setViewModel(viewModel);
        initViews();
        // The location is read once at creation, so a later location change is not seen by this
        // screen until it is recreated.
        AMapLocation location = AppPreferences.getInstance().getUserLocation();
        if (location != null) {
            currentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }


    /**
     * Rebuilds the history tags from the comma-separated keyword string in AppPreferences. It then
     * calls loadRecommendedStations, which needs historyLayoutDisplayed to be current.
     */
    private void showSearchHistory() {
        historyLayout.removeAllViews();
        // An empty stored string splits into one empty element, so no tags are created and the
        // history section is hidden.
        String[] keywords = AppPreferences.getInstance().getSearchHistory().split(",");
        for (final String keyword : keywords) {
            // The loop stops at the first empty entry, so any keywords after it are not shown; for
            // example "a,,b" shows only "a".
            if (keyword.length() == 0) {
                break;
            }
            TextView tagView = createTagView(keyword, true);
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Filling the search bar triggers afterTextChanged, which runs the search for
                    // this keyword.
                    binding.searchBarEditView.setText(keyword);
                    binding.searchBarEditView.setSelection(keyword.length());
                }
            });
            historyLayout.addView(tagView);
        }
        // Must be set before loadRecommendedStations below, because that method shows
        // recommendations only when no history tags exist.
        viewModel.historyLayoutDisplayed.set(historyLayout.getChildCount() > 0);
        loadRecommendedStations();
    }

    private void loadFavoriteStations() {
        // Hides the favourites section and updates the empty state before the request, so a
        // logged-out user, or a request still in progress, never shows stale favourites.
        viewModel.favoriteLayoutDisplayed.set(false);
        updateEmptyState();
        if (AppPreferences.getInstance().isLoggedIn()) {
            // Old tags are removed here and not in showFavoriteStations, which only appends.
            favoriteLayout.removeAllViews();
            presenter.loadFavourites(new DataCallback<ChargeStationFavouritesData>() {
                @Override
                public void onResult(ChargeStationFavouritesData chargeStationFavouritesData) {
                    showFavoriteStations(chargeStationFavouritesData.getResults());
                }
            });
        }
    }

    /**
     * Appends one tag per favourite station. Each tag keeps the station serial number as its view
     * tag, and a click opens the station detail route with that serial number.
     */
    private void showFavoriteStations(List<ChargeStationFavouritesData.ResultsBean> favouriteChargeStations) {
        for (ChargeStationFavouritesData.ResultsBean station : favouriteChargeStations) {
            final TextView tagView = createTagView(station.getName(), false);
            tagView.setTag(station.getSerialNumber());
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("serialNumber", tagView.getTag().toString());
                    ARouterManager.navigateWithBundle(ChargeStationSearchActivity.this, ChargeStationSearchActivity.this.getClass().getSimpleName(), "/charger/newChargerStationDetailActivity", bundle);
                }
            });
            favoriteLayout.addView(tagView);
        }
        // An empty result list leaves the section hidden and may bring up the empty-state panel.
        viewModel.favoriteLayoutDisplayed.set(favoriteLayout.getChildCount() > 0);
        updateEmptyState();
    }

    /**
     * Stores whatever is currently in the search bar. It is called on the search key and by
     * SearchChargeStationListAdapter when a result row is tapped.
     */
    public void saveSearchKeyword() {
        String keyword = binding.searchBarEditView.getText().toString();
        AppPreferences.getInstance().addSearchHistory(keyword);
    }

    /**
     * History and recommendation tags use the main colour and history background (isHistory true);
     * favourite tags use the other style.
     */
    private TextView createTagView(String text, boolean isHistory) {
        TextView tagView = new TextView(this);
        tagView.setText(text);
        tagView.setPadding(ScreenUtils.dp2px(this, 10), ScreenUtils.dp2px(this, 5), ScreenUtils.dp2px(this, 10), ScreenUtils.dp2px(this, 5));
        tagView.setGravity(Gravity.CENTER);
        tagView.setTextSize(13);
        tagView.setTextColor(getResources().getColor(isHistory ? R.color.app_main_color : R.color.available_charge));
        tagView.setBackground(getResources().getDrawable(isHistory ? R.drawable.border_radius_20dp_search_history_bg : R.drawable.border_radius_20dp_search_favorite_bg));
        return tagView;
    }

    private void initViews() {
        binding.searchBarEditView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Whitespace-only text counts as empty: the tag sections come back, history and
                // recommendations reload, and the result list is emptied.
                if (editable.toString().trim().length() == 0) {
                    binding.searchLayout.setVisibility(View.VISIBLE);
                    historyLayout.removeAllViews();
                    showSearchHistory();
                    searchResults.clear();
                    // The adapter is created only on the first non-empty result, so it may still
                    // be null here.
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    binding.searchLayout.setVisibility(View.GONE);
                    // A search request is sent for every non-empty text change, not only on the
                    // search key.
                    searchStationsInCity(editable.toString());
                }
            }
        });
        historyLayout = binding.searchHistoryFlowLayout;
        favoriteLayout = binding.searchFavoriteFlowLayout;
        recommendLayout = binding.recommendFlowLayout;
        binding.clearSearchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppPreferences.getInstance().clearSearchHistory();
                // The flag is cleared before loadRecommendedStations so that recommendations can
                // now appear in place of the history.
                viewModel.historyLayoutDisplayed.set(false);
                loadRecommendedStations();
                historyLayout.removeAllViews();
            }
        });
        binding.searchBarEditView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    saveSearchKeyword();
                    searchStationsInCity(textView.getText().toString());
                }
                // Returning false leaves the default editor action handling in place.
                return false;
            }
        });
    }


    /**
     * Requests results through presenter.loadFavouriteText and fills the same list view and
     * no-record panel as searchStationsInCity.
     */
    private void fetchSearchResults(String keyword) {
        presenter.loadFavouriteText(keyword, new DataCallback<String>() {
            @Override
            public void onResult(String json) {
                // A null reply, or a reply of exactly two characters such as an empty JSON array
                // "[]", is handled as no matches.
                if (json != null && json.length() != 2) {
                    viewModel.favoriteLayoutDisplayed.set(false);
                    viewModel.noneRecordLayoutDisplayed.set(false);
                    binding.searchChargeStationListView.setVisibility(View.VISIBLE);
                    List<FullChargeStationData> list = JSON.parseArray(json, FullChargeStationData.class);
                    showSearchResults(list);
                } else {
                    binding.searchChargeStationListView.setVisibility(View.GONE);
                    viewModel.noDataTitle.set(getResources().getString(R.string.search_none_record_title));
                    viewModel.noDataContext.set(getResources().getString(R.string.search_none_record_context));
                    viewModel.noneRecordLayoutDisplayed.set(true);
                }
            }
        });
    }

    /**
     * Searches stations by name within the city held in HomePageFragment.pageName, ordered by
     * distance, in one page of up to 999 results. Each result is copied into a
     * FullChargeStationData so showSearchResults can share the path used for JSON results.
     */
    private void searchStationsInCity(String stationName) {
        String city = HomePageFragment.pageName;
        if (city == null) {
            // Fixed city id used when HomePageFragment.pageName is null.
            city = "c55eec0c-9d84-4500-9c74-02859c0e64a1";
        }
        // The station name is concatenated into the query string exactly as typed.
        String url = ApiUrls.CHARGE_STATIONS_V3_URL + "?city_id=" + city + "&station_name=" + stationName + "&order=distance" + "&page=1&page_size=" + 999;
        presenter.loadHomeStations(url,
                false,
                new DataCallback<HomePageStationListItemData>() {
                    @Override
                    public void onResult(HomePageStationListItemData data) {
                        // A null reply or an empty results list shows the search-specific
                        // no-record title and text.
                        if (data == null || data.getResults().size() <= 0) {
                            binding.searchChargeStationListView.setVisibility(View.GONE);
                            viewModel.noDataTitle.set(getResources().getString(R.string.search_none_record_title));
                            viewModel.noDataContext.set(getResources().getString(R.string.search_none_record_context));
                            viewModel.noneRecordLayoutDisplayed.set(true);
                        } else {
                            viewModel.favoriteLayoutDisplayed.set(false);
                            viewModel.noneRecordLayoutDisplayed.set(false);
                            binding.searchChargeStationListView.setVisibility(View.VISIBLE);
                            List<FullChargeStationData> list = new ArrayList<>();
                            FullChargeStationData chargeStationData;
                            for (HomePageStationListItemData.ResultsBean resultsBean : data.getResults()) {
                                chargeStationData = new FullChargeStationData();
                                chargeStationData.setName(resultsBean.getName());
                                chargeStationData.setAddress(resultsBean.getAddress());
                                // Available count is AC plus DC available guns; for example 2 AC
                                // and 3 DC give 5.
                                chargeStationData.setStationAvailableChargers(resultsBean.getAcAvailableGunsCount() + resultsBean.getDcAvailableGunsCount());
                                chargeStationData.setCityName(resultsBean.getCity());
                                chargeStationData.setProvinceName(resultsBean.getProvince());
                                chargeStationData.setLongitude(Double.valueOf(resultsBean.getLongitude()));
                                chargeStationData.setLatitude(Double.valueOf(resultsBean.getLatitude()));
                                chargeStationData.setSerialNumber(resultsBean.getSerialNumber());
                                list.add(chargeStationData);
                            }
                            showSearchResults(list);
                        }
                    }
                });

    }

    /**
     * Replaces the displayed results. The adapter and the "no more" footer are created on the
     * first call only, so the footer is added once; later calls just refill searchResults and
     * notify.
     */
    private void showSearchResults(List<FullChargeStationData> list) {
        searchResults.clear();
        searchResults.addAll(toSearchItemModels(list));

        if (adapter == null) {
            adapter = new SearchChargeStationListAdapter(this, 41, R.layout.search_charge_station_list_view_item, searchResults);
            binding.searchChargeStationListView.setAdapter(adapter);
            TextView view = createNoMoreFooter();
            binding.searchChargeStationListView.addFooterView(view);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Turns station data into row models. The address is joined as province-city-address, and the
     * distance is measured from currentLatLng when it is known.
     */
    private List<SearchChargeStationListViewItemModel> toSearchItemModels(List<FullChargeStationData> stationDataList) {
        List<SearchChargeStationListViewItemModel> itemModelList = new ArrayList<>();
        for (FullChargeStationData chargeStationData : stationDataList) {
            SearchChargeStationListViewItemModel model = new SearchChargeStationListViewItemModel();
            model.latLng.set(new LatLng(chargeStationData.getLatitude(), chargeStationData.getLongitude()));
            model.availableChargerCount.set(String.valueOf(chargeStationData.getStationAvailableChargers()));
            model.chargeStationAddress.set(chargeStationData.getProvinceName() + "-" + chargeStationData.getCityName() + "-" + chargeStationData.getAddress());
            model.chargeStationName.set(chargeStationData.getName());
            model.serialNumber.set(chargeStationData.getSerialNumber());
            if (currentLatLng != null) {
                float distance = GeoUtils.getDistance(currentLatLng, new LatLng(chargeStationData.getLatitude(), chargeStationData.getLongitude()));
                // The distance is divided by 1000 to two decimal places and given the kilometre
                // suffix; for example 12345 metres becomes about 12.35 followed by that string.
                model.distance.set(String.valueOf(ArithmeticUtils.divide2(distance, 1000d, 2)) + getString(R.string.kilometre));
            } else {
                model.distance.set(getString(R.string.distance_unknown));
            }
            itemModelList.add(model);
        }
        return itemModelList;
    }

    private TextView createNoMoreFooter() {
        TextView noMoreTips = new TextView(this);
        noMoreTips.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        noMoreTips.setPadding(0, ScreenUtils.dp2px(this, 10), 0, 0);
        noMoreTips.setGravity(Gravity.CENTER_HORIZONTAL);
        noMoreTips.setTextColor(getResources().getColor(R.color.boulder));
        noMoreTips.setTextSize(13);
        noMoreTips.setText(R.string.search_charge_station_no_more);
        return noMoreTips;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Favourites are reloaded on every resume, so changes made on the detail screen appear on
        // return.
        loadFavoriteStations();
        // This also refreshes recommendations, since showSearchHistory ends by calling
        // loadRecommendedStations.
        showSearchHistory();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The no-record panel shows only when all three tag sections are hidden. The generic hint
     * texts are set only in that case, so search-specific texts set elsewhere stay when the panel
     * is hidden here.
     */
    private void updateEmptyState() {
        boolean isNoneRecord = !viewModel.favoriteLayoutDisplayed.get() && !viewModel.historyLayoutDisplayed.get()
                && !viewModel.recommendLayoutDisplayed.get();
        viewModel.noneRecordLayoutDisplayed.set(isNoneRecord);
        if (isNoneRecord) {
            viewModel.noDataTitle.set(getResources().getString(R.string.none_record_title_hint));
            viewModel.noDataContext.set(getResources().getString(R.string.none_record_context_hint));
        }
    }

    private void loadRecommendedStations() {
        // 以历史搜索优先，历史搜索存在情况下不显示推荐信息
        if (viewModel.historyLayoutDisplayed.get()) {
            viewModel.recommendLayoutDisplayed.set(false);
            updateEmptyState();
            return;
        }
        // 定位不存在情况下不显示推荐信息
        if (currentLatLng == null) {
            viewModel.recommendLayoutDisplayed.set(false);
            updateEmptyState();
            return;
        }
        // 请求推荐站点
        presenter.loadStationByLocation(currentLatLng, searchRadius, new DataCallback<String>() {
            @Override
            public void onResult(String json) {
                // A null reply hides the recommendation section; any other reply is parsed as a
                // JSON array of stations.
                if (json == null) {
                    viewModel.recommendLayoutDisplayed.set(false);
                    updateEmptyState();
                } else {
                    showRecommendedStations(JSON.parseArray(json, FullChargeStationData.class));
                }
            }
        });
    }

    /**
     * Recommendation tags are cleared before rebuilding, use the history tag style, and open the
     * station detail route with the serial number kept in the view tag.
     */
    private void showRecommendedStations(List<FullChargeStationData> data) {
        recommendLayout.removeAllViews();
        for (FullChargeStationData fullChargeStationData : data) {
            final TextView tagView = createTagView(fullChargeStationData.getName(), true);
            tagView.setTag(fullChargeStationData.getSerialNumber());
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("serialNumber", tagView.getTag().toString());
                    ARouterManager.navigateWithBundle(ChargeStationSearchActivity.this, ChargeStationSearchActivity.this.getClass().getSimpleName(), "/charger/newChargerStationDetailActivity", bundle);
                }
            });
            recommendLayout.addView(tagView);
        }
        viewModel.recommendLayoutDisplayed.set(recommendLayout.getChildCount() > 0);
        updateEmptyState();
    }

}
