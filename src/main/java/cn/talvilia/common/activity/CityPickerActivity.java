/*
 * Lets the user pick a city from an indexed, searchable list, or take the city from the current
 * location fix. The choice is saved in AppPreferences and the screen closes. onCreate attaches the
 * presenter, builds the views, then loads the full list. Search reuses the same presenter call and
 * callback, so results refill cityList in place. The activity registers as the location callback
 * in onResume and clears it in onPause, so fixes update the current-city row only while the screen
 * is in the foreground.
 */
package cn.talvilia.common.activity;

import android.Manifest;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.adapter.CityPickerAdapter;
import cn.talvilia.common.presenter.CityListPresenter;
import cn.talvilia.coremodel.location.LocationCallback;
import cn.talvilia.coremodel.location.LocationManager;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CityData;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.CityPickerBinding;
import cn.talvilia.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/common/cityPickerActivity")
public class CityPickerActivity extends BaseMVPActivity<CityListPresenter> implements HttpApi.ApiListener, LocationCallback {

    private CityPickerBinding binding;

    private List<CityData> cityList;
    private CityPickerAdapter adapter;
    private IndexableLayout indexableLayout;

    private DataCallback<List<CityData>> searchCallback;
    private AMapLocation location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_city_picker);
        binding.setTitle(getString(R.string.city_picker_hint));

        // 初始化 Presenter
        presenter = new CityListPresenter();
        presenter.attachView(this);

        // Must run before loadCities: the search callback clears and refills cityList
        // and uses adapter, both created in initViews.
        initViews();
        loadCities();
    }

    private void loadCities() {
        // This callback serves both the initial load and every search. An empty result only shows
        // a toast and leaves cityList untouched, so a search with no match keeps the previous
        // cities on screen.
        searchCallback = new DataCallback<List<CityData>>() {
            @Override
            public void onResult(List<CityData> cities) {
                if (cities.size() == 0)
                    ToastUtil.show(R.string.city_search_none_hint);
                else {
                    cityList.clear();
                    cityList.addAll(cities);
                    adapter.notifyDataSetChanged();
                }
            }
        };
        // The initial load passes a null keyword. The search box passes its typed text through the
        // same presenter method instead.
        presenter.loadCities(null, searchCallback);
    }

    // 初始化城市列表、搜索框和当前城市
    private void initViews() {
        cityList = new ArrayList<>();

        indexableLayout = binding.cityPickerIndexableLayout;
        indexableLayout.setLayoutManager(new LinearLayoutManager(this));

        adapter = new CityPickerAdapter(this);
        indexableLayout.setAdapter(adapter);
        // The adapter is given cityList itself. The search callback clears and refills this same
        // list and then notifies, so the field must not be reassigned to a new list.
        adapter.setDatas(cityList);

        adapter.setOnItemContentClickListener(new me.yokeyword.indexablerv.IndexableAdapter.OnItemContentClickListener<CityData>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityData entity) {
                // Picking a row saves the city to AppPreferences and finishes. The caller gets the
                // choice from preferences, not from an activity result.
                AppPreferences.getInstance().setSelectCity(entity);
                CityPickerActivity.this.finish();
            }
        });

        indexableLayout.setCompareMode(0);
        indexableLayout.setOverlayStyle_Center();

        binding.searchBarEditView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Searching is triggered only by the keyboard's search action. Returning false
                    // leaves the editor's default action handling in place.
                    presenter.loadCities(v.getText().toString(), searchCallback);

                    // 隐藏键盘
                    InputMethodManager imm = (InputMethodManager) CityPickerActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(CityPickerActivity.this.getCurrentFocus().getWindowToken(), 0);
                }
                return false;
            }
        });

        binding.currentCity.setOnClickListener(v -> {
            // A null location means no fix has been stored yet. In that case a tap starts
            // locating, or first asks for coarse location, instead of selecting a city.
            if (location == null) {
                String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
                if (EasyPermissions.hasPermissions(this, perms))
                    LocationManager.getInstance().startLocation();
                else
                    EasyPermissions.requestPermissions(this, getString(R.string.location_permissions_hint), 88, perms);
            } else {
                // Converts the fix into a CityData with name, city code and coordinates. The
                // result is stored exactly like a list selection.
                CityData cityData = new CityData();
                cityData.setName(location.getCity());
                cityData.setCode(location.getCityCode());
                cityData.setLatitude(location.getLatitude());
                cityData.setLongitude(location.getLongitude());
                AppPreferences.getInstance().setSelectCity(cityData);
                finish();
            }
        });
    }

    private void showCurrentCity() {
        // Reads back the last stored fix and also refreshes the location field that the
        // current-city click handler checks.
        location = AppPreferences.getInstance().getUserLocation();
        if (location != null) {
            binding.currentCity.setText(location.getCity());
            binding.currentCity.setTextColor(getResources().getColor(R.color.app_main_color));
        } else {
            binding.currentCity.setTextColor(getResources().getColor(R.color.maintaining_charge));
            binding.currentCity.setText(R.string.location_disabled_hint);
            binding.currentCity.setBackground(getResources().getDrawable(R.drawable.border_radius_layer_10dp_d9));
        }
    }

    // 此方法用来移除定位回调
    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the callback here stops fixes that arrive after the screen is paused from
        // reaching this activity.
        LocationManager.getInstance().setCallback(null);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        switch (requestCode) {
            case 88:
                // Request 88 comes from the current-city tap. Location starts once the permission
                // is granted; the fix is delivered to onLocationReceived while this activity is
                // registered.
                LocationManager.getInstance().startLocation();
                break;
        }
    }


    @Override
    public void onLocationReceived(AMapLocation location) {
        // The fix is stored first because showCurrentCity reads the location back from
        // preferences, not from this argument.
        AppPreferences.getInstance().setUserLocation(location);
        showCurrentCity();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows the last stored fix right away, then registers and requests a fresh one.
        // onLocationReceived updates the row when the new fix arrives.
        showCurrentCity();
        LocationManager.getInstance().setCallback(this);
        LocationManager.getInstance().startLocation();
    }
}
