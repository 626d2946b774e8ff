/*
 * Shows the list of car brands that a RefreshLoader loads from the brand endpoint. The loader's
 * callbacks convert each result page into BrandViewModel items and replace or extend the brands
 * list that the adapter displays. They also add or remove a footer view when no further pages
 * exist. onResume refreshes the loader, so the list reloads on first start and again each time the
 * activity returns to the foreground.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.adapter.CarBrandAdapter;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.CarBrandData;
import cn.talvilia.luckypower.databinding.ActivityCarBrandBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.CarBrandPresenter;
import cn.talvilia.personal.viewmodel.BrandViewModel;
import cn.talvilia.utils.RefreshLoader;
import cn.talvilia.view.SwipeRefreshView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/personal/carBrandActivity")
public class CarBrandActivity extends BaseMVPActivity<CarBrandPresenter> implements HttpApi.ApiListener {
    private ActivityCarBrandBinding binding;
    private RefreshLoader listLoader;
    private SwipeRefreshView swipeRefresh;
    /**
     * The same list instance is handed to the adapter in initViews. The loader callbacks only
     * clear and add to it, so the adapter keeps seeing the current contents.
     */
    private List<BrandViewModel> brands;
    private CarBrandAdapter adapter;
    /**
     * Footer shown below the list while the loader reports that there are no more pages.
     */
    private View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_car_brand);
        binding.setBrand(getString(R.string.my_car_choose_brand));
        presenter = new CarBrandPresenter();
        presenter.attachView(this);
        // Must run before initLoader, because it assigns swipeRefresh, which the
        // RefreshLoader constructor receives. If the order is swapped, the loader gets null.
        initViews();
        initLoader();
    }

    /**
     * Copies the name, code, medium icon URL and id of each result into a new BrandViewModel,
     * keeping the server order. results must be non-null; an empty list yields an empty list.
     */
    private List<BrandViewModel> convertBrands(List<CarBrandData.ResultsBean> results) {
        List<BrandViewModel> brands = new ArrayList<>();
        for (CarBrandData.ResultsBean resultsBean : results) {
            BrandViewModel brand = new BrandViewModel();
            brand.name.set(resultsBean.getName());
            brand.code.set(resultsBean.getCode());
            brand.iconUrl.set(resultsBean.getIconUrlMedium());
            brand.id.set(resultsBean.getId());
            brands.add(brand);
        }
        return brands;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so the first load happens here and not in onCreate.
        listLoader.refresh();
    }

    private void initLoader() {
        // The access token is joined into the URL once, at creation. A token stored later is not
        // used until the activity is created again. The presenter is passed as the loader's
        // RequestCallback.
        listLoader = new RefreshLoader<CarBrandData>(swipeRefresh, (RequestCallback) presenter, ApiUrls.CARS_BRAND_URL + "?access_token=" + AppPreferences.getInstance().getAccessToken());
        listLoader.setLoadCallback(new RefreshLoader.LoadCallback<CarBrandData>() {
            @Override
            public void onLoadMoreData(CarBrandData data) {
                appendBrands(data);
            }

            @Override
            public void onRefreshData(CarBrandData data) {
                replaceBrands(data);
            }

            // Used for a refresh: the old items are dropped before the new page is added, so a
            // page with three brands leaves exactly three items.
            public void replaceBrands(CarBrandData data) {
                brands.clear();
                brands.addAll(convertBrands(data.getResults()));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            // Used for a further page: the new items are added after the existing ones.
            public void appendBrands(CarBrandData data) {
                brands.addAll(convertBrands(data.getResults()));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onEmptyChanged(boolean isEmpty) {
                // Only an empty result changes the list. A false value leaves the current items as
                // they are.
                if (isEmpty) {
                    brands.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNoMoreChanged(boolean hasNoMore) {
                if (hasNoMore) {
                    // True adds the footer and false removes it, so the footer marks the end of
                    // the list.
                    binding.carBrandList.addFooterView(footerView);
                } else {
                    binding.carBrandList.removeFooterView(footerView);
                }
            }
        });
    }

    private void initViews() {
        brands = new ArrayList<>();
        // The adapter is given the brands list created on the line above.
        adapter = new CarBrandAdapter(this, 2, R.layout.list_view_brand, brands);
        binding.carBrandList.setAdapter(adapter);

        swipeRefresh = binding.swipeRefresh;
        // Inflated without a parent and attached to the list only from onNoMoreChanged.
        footerView = View.inflate(this, R.layout.charging_records_listview_footer, null);
    }
}
