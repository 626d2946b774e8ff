/*
 * Shows a car brand list with pull-to-refresh and paging. A PagingLoader, built from the refresh
 * view, the presenter and the brand URL that carries the access token, does the loading. Its
 * callbacks turn each page of CarBrandData results into CarBrandItem objects held in brandList,
 * the same list the BrandAdapter displays, and then notify the adapter. A refresh clears the list
 * and replaces it, load-more appends to it, and a footer view is shown while more items load.
 * onResume reloads the list each time the screen becomes visible.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.adapter.BrandAdapter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.mvvm.model.CarBrandItem;
import cn.talvilia.coremodel.mvvm.presenter.CarBrandPresenter;
import cn.talvilia.coremodel.http.api.ApiUrls;
import cn.talvilia.coremodel.http.entities.CarBrandData;
import cn.talvilia.luckypower.databinding.ActivityCarBrandBinding;
import cn.talvilia.utils.PagingLoader;
import cn.talvilia.view.SwipeRefreshView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/personal/carBrandActivity")
public class CarBrandActivity extends BaseActivity {
    private ActivityCarBrandBinding binding;
    /**
     * Declared without a type argument, so each callback receives its page as Object and casts it
     * to CarBrandData.
     */
    private PagingLoader listLoader;
    private CarBrandPresenter viewModel;

    private BrandAdapter adapter;
    private SwipeRefreshView refreshView;
    private View footerView;
    /**
     * This exact instance is given to the adapter, so it must be changed in place (clear/addAll)
     * and never reassigned, or the adapter would keep showing the old list.
     */
    private List<CarBrandItem> brandList;
    private CarBrandData brandData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_car_brand);
        binding.setTitle(getString(R.string.my_car_choose_brand));
        viewModel = new CarBrandPresenter(this);
        // initViews must come first, because initLoader passes refreshView to the loader and that
        // field is only set there.
        initViews();
        initLoader();
    }

    private void initViews() {
        brandList = new ArrayList<CarBrandItem>();
        adapter = new BrandAdapter(this, 2, R.layout.list_view_brand, brandList);
        binding.brandListView.setAdapter(adapter);
        refreshView = binding.refreshLayout;
        // Inflated once with no parent and reused, so the load-more callback can add and remove
        // the same view object.
        footerView = View.inflate(this, R.layout.charging_records_listview_footer, null);
    }

    private void initLoader() {
        listLoader = new PagingLoader<>(refreshView, viewModel,
                ApiUrls.CAR_BRANDS + "?access_token=" + MyApplication.instance.getAccessToken());
        listLoader.setPagingCallback(new PagingLoader.PagingCallback() {

            @Override
            public void onRefresh(Object data) {
                replaceBrands((CarBrandData) data);
            }

            @Override
            public void onLoadMore(Object data) {
                appendBrands((CarBrandData) data);
            }

            @Override
            public void onRefreshing(boolean refreshing) {
                if (refreshing) {
                    // Clearing at the start of a refresh empties the visible list before the new
                    // page arrives; replaceBrands clears it again when the data lands.
                    brandList.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLoadingMore(boolean loading) {
                if (loading) {
                    // The footer is added while loading and removed when loading ends, so it is
                    // present only during a load-more.
                    binding.brandListView.addFooterView(footerView);
                } else {
                    binding.brandListView.removeFooterView(footerView);
                }
            }

            // These helpers are declared inside the anonymous callback, so only its own methods
            // can call them.
            protected void replaceBrands(CarBrandData data) {
                brandList.clear();
                // Example: a first page of 20 results followed by a load-more of 20 gives 40
                // items, and a later refresh brings the list back to that refresh's count.
                brandList.addAll(toBrandItems(data.getResults()));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            protected void appendBrands(CarBrandData data) {
                brandList.addAll(toBrandItems(data.getResults()));
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Builds a new list with one item per result, in the same order. The results must be non-null,
     * and an empty list gives an empty list.
     */
    private List<CarBrandItem> toBrandItems(List<CarBrandData.ResultsBean> results) {
        List<CarBrandItem> items = new ArrayList<CarBrandItem>();
        for (CarBrandData.ResultsBean bean : results) {
            CarBrandItem item = new CarBrandItem();
            item.name.set(bean.getName());
            item.code.set(bean.getCode());
            // Only the medium-size icon URL is kept for each item.
            item.iconUrl.set(bean.getIconUrlMedium());
            items.add(item);
        }
        return items;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so that first resume
        // also does the initial load.
        listLoader.reload();
    }
}
