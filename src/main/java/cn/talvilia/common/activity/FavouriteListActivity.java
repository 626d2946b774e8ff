/*
 * Shows the user's favourite charge stations with their distance from the saved user location,
 * paged through a RefreshLoader, and lets the user remove favourites in a management mode.
 * onCreate binds views and the adapter, configures the loader and reads the location; the first
 * fetch happens in onResume, so the location is already known when the first page is converted.
 * Removal goes from the adapter's cancel click to a confirmation dialog, then a presenter call,
 * then a reload on success.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.viewModel.SearchChargeStationListViewItemModel;
import cn.talvilia.common.adapter.SearchChargeStationListAdapter;
import cn.talvilia.common.presenter.FavouritesPresenter;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.FavouritesListData;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.FavouritesListBinding;
import cn.talvilia.utils.ArithmeticUtils;
import cn.talvilia.utils.GeoUtils;
import cn.talvilia.utils.RefreshLoader;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.view.ConfirmCustomDialog;
import cn.talvilia.view.SwipeRefreshView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表
 */
@Route(path = "/common/favouritesListActivity")
public class FavouriteListActivity extends BaseMVPActivity<FavouritesPresenter> implements HttpApi.ApiListener {
    private FavouritesListBinding binding;
    private ListView listView;
    private SwipeRefreshView refreshView;
    private List<SearchChargeStationListViewItemModel> favourites;
    private SearchChargeStationListAdapter adapter;
    private View footerView;
    private RefreshLoader dataLoader;
    /**
     * Null when no location is saved; rows then show the distance-unknown text.
     */
    private LatLng userLatLng;
    /**
     * Built on the first cancel click and reused for later ones.
     */
    private ConfirmCustomDialog cancelDialog;
    /**
     * The row whose removal the dialog is confirming; set before the dialog shows and cleared only
     * after a successful removal.
     */
    private SearchChargeStationListViewItemModel selectedStation;
    /**
     * Toggled by the management button and copied into models built later, so rows loaded while
     * managing also show their cancel buttons.
     */
    private boolean isManaging = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favourites_list);
        binding.setTitle(getString(R.string.favourites_list_hint));

        presenter = new FavouritesPresenter();
        presenter.attachView(this);
        // initViews must run first, because the loader built next uses refreshView,
        // listView, the adapter and the list.
        initViews();
        initLoader();
        AMapLocation location = AppPreferences.getInstance().getUserLocation();
        if (location != null) {
            userLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first fetch for this screen happens here, since initLoader only configures the
        // loader; it also reloads after returning to the screen.
        dataLoader.refresh();
    }

    private void initViews() {
        listView = binding.favouritesListView;
        refreshView = binding.favouritesSwipeRefreshView;
        footerView = View.inflate(this, R.layout.charging_records_listview_footer, null);
        favourites = new ArrayList<>();
        adapter = new SearchChargeStationListAdapter(this, 41, R.layout.search_charge_station_list_view_item, favourites);
        adapter.setOnClickCancelListener(new SearchChargeStationListAdapter.OnCancelClickListener() {
            @Override
            public void onCancel(SearchChargeStationListViewItemModel chargeStation) {
                selectedStation = chargeStation;
                // The dialog is shared, so selectedStation is what tells the confirmation which
                // row it applies to.
                if(cancelDialog == null){
                    createCancelDialog();
                }
                cancelDialog.show(getFragmentManager(), "cancel");
            }
        });
        listView.setAdapter(adapter);
        binding.managementButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the mode, switches the button text between finish and management, and
                // shows or hides the cancel buttons on rows already in the adapter.
                isManaging = !isManaging;
                binding.managementButton.setText(isManaging?R.string.finish:R.string.management_hint);
                adapter.setCancelButtonsVisible(isManaging);
            }
        });
    }

    private void createCancelDialog(){
        cancelDialog = new ConfirmCustomDialog();
        cancelDialog.setTitle(getString(R.string.cancel_favourites_dialog_title_hint));
        cancelDialog.setContent(getString(R.string.cancel_favourites_dialog_content_hint));
        cancelDialog.setCancelText(getString(R.string.cancel));
        cancelDialog.setConfirmText(getString(R.string.confirm));
        cancelDialog.setCallback(new ConfirmCustomDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                removeSelectedFavourite();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void removeSelectedFavourite() {
        // Nothing happens without a selection. The presenter reports success as a boolean; a toast
        // is shown either way, and only on success is the selection cleared and the list reloaded
        // so the removed station disappears.
        if(selectedStation !=  null){
            presenter.removeFavourite(selectedStation.serialNumber.get(), succeed -> {
                ToastUtil.show(getString(succeed? R.string.cancel_success_hint:R.string.cancel_fail_hint));
                if(succeed){
                    selectedStation = null;
                    dataLoader.refresh();
                }
            });
        }
    }


    private void initLoader() {
        String baseUrl = ApiUrls.FAVOURITES_URL_ALT + "?access_token=" + AppPreferences.getInstance().getAccessToken();
        dataLoader = new RefreshLoader(refreshView, (RequestCallback) presenter, baseUrl);
        dataLoader.setLoadCallback(new RefreshLoader.LoadCallback() {
            @Override
            public void onRefreshData(Object data) {
                replaceFavourites((FavouritesListData) data);
            }

            @Override
            public void onLoadMoreData(Object data) {
                appendFavourites((FavouritesListData) data);
            }

            @Override
            public void onEmptyChanged(boolean isEmpty) {
                // An empty result hides the list and clears rows from an earlier load, for example
                // after the last favourite was removed.
                listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if (isEmpty) {
                    favourites.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNoMoreChanged(boolean isNoMore) {
                // The footer is only added while the list is visible; in the empty state it is
                // removed instead, so the hidden list carries no footer.
                if (isNoMore && listView.getVisibility() == View.VISIBLE) {
                    listView.addFooterView(footerView);
                } else {
                    listView.removeFooterView(footerView);
                }
            }

            public void replaceFavourites(FavouritesListData data) {
                favourites.clear();
                favourites.addAll(toStationModels(data.getResults()));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            public void appendFavourites(FavouritesListData data) {
                favourites.addAll(toStationModels(data.getResults()));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * One model per station, in input order. The address joins province, city and street address
     * with -, and the available charger count is stored as text.
     */
    private List<SearchChargeStationListViewItemModel> toStationModels(List<FavouritesListData.ResultsBean> rawStations) {
        List<SearchChargeStationListViewItemModel> result = new ArrayList<>();
        for (FavouritesListData.ResultsBean station : rawStations) {
            SearchChargeStationListViewItemModel model = new SearchChargeStationListViewItemModel();
            model.latLng.set(new LatLng(station.getLatitude(), station.getLongitude()));
            model.availableChargerCount.set(String.valueOf(station.getAvailableChargersCount()));
            model.chargeStationAddress.set(station.getProvince() + "-" + station.getCity() + "-" + station.getAddress());
            model.chargeStationName.set(station.getName());
            model.serialNumber.set(station.getSerialNumber());
            model.isDisPlayCancelBtn.set(isManaging);
            if(userLatLng != null){
                // Distance from the saved user location to the station is divided by 1000 and kept
                // to 2 digits before the kilometre unit: 1500 becomes 1.5 followed by that unit.
                float rawDistance = GeoUtils.calculateDistance(userLatLng, new LatLng(station.getLatitude(), station.getLongitude()));
                model.distance.set(String.valueOf(ArithmeticUtils.divide2(rawDistance, 1000.0, 2)) + getString(R.string.kilometre));
            } else {
                model.distance.set(getString(R.string.distance_unknown));
            }
            result.add(model);
        }
        return result;
    }
}
