/*
 * Lists the charging packages that can pay for one order and forwards the one the user checks to
 * the settlement route. The order id and trade number arrive as intent extras and go into the
 * request URL and into every item model. A RefreshLoader fetches pages into a list shared with the
 * adapter: a refresh replaces its contents, a load-more extends them, and every resume reloads
 * from the start. The choose button scans that list for the checked item and hands its fields over
 * in a Bundle.
 */
package cn.talvilia.charger.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.talvilia.charger.adapter.AvailableChargingBagListAdapter;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.presenter.ChargingBagPresenter;
import cn.talvilia.charger.viewModel.AvailableChargingBagListViewItemModel;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.AvailableChargingBagListData;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.ChargingBagAvailableListBinding;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.RefreshLoader;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.view.SwipeRefreshView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The settlement screen opens this route with "id" and "tradeNumber" extras, which onCreate reads.
 */
@Route(path = "/charger/chargingBagAvailableListActivity")
public class ChargingBagAvailableListActivity extends BaseMVPActivity<ChargingBagPresenter> implements HttpApi.ApiListener {
    private ChargingBagAvailableListBinding binding;
    private View footerView;
    private ListView listView;//充电包列表
    private SwipeRefreshView swipeRefreshView;
    /**
     * Backing list given to the adapter. The loader callbacks clear and fill this same instance
     * and then notify the adapter, so it must not be reassigned.
     */
    private List<AvailableChargingBagListViewItemModel> chargingBagModels;
    private AvailableChargingBagListAdapter adapter;
    private RefreshLoader dataLoader;
    private String orderId;
    private String tradeNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charging_bag_available_list);
        binding.setKeyword(getString(R.string.available_charging_bag));
        presenter = new ChargingBagPresenter();
        presenter.attachView(this);
        // The extras must be read before initLoader, which puts orderId into the request URL.
        // initViews must also run first, because the loader is built on swipeRefreshView.
        orderId = getIntent().getStringExtra("id");
        tradeNumber = getIntent().getStringExtra("tradeNumber");
        initViews();
        initLoader();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so the list is rebuilt and any earlier check is
        // lost.
        dataLoader.refresh();
    }

    private void initViews() {
        listView = binding.chargingBagList;
        swipeRefreshView = binding.swipeRefreshView;
        // Footer that is attached once the loader reports no more pages; see onNoMoreChanged.
        footerView = View.inflate(this, R.layout.charging_records_listview_footer, null);
        chargingBagModels = new ArrayList<>();
        adapter = new AvailableChargingBagListAdapter(this, 1, R.layout.charging_bag_available_list_item, chargingBagModels);
        listView.setAdapter(adapter);
        binding.chooseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null when no item is checked, which shows a toast instead of navigating.
                AvailableChargingBagListViewItemModel model = getCheckedModel();
                if (model == null) {
                    ToastUtil.show("没选中充电包");
                } else {
                    Bundle bundle = new Bundle();
                    // These are the keys the settlement screen reads. chargingPackageId goes into
                    // its discount query and payment request, discountAmount is subtracted from
                    // the amount, and a non-null chargingBagName switches it to the
                    // selected-package display.
                    bundle.putString("chargingPackageId",model.chargingPackageId.get());
                    bundle.putString("id",model.id.get());
                    bundle.putString("tradeNumber",model.tradeNumber.get());
                    bundle.putString("chargingBagName",model.chargingBagName.get());
                    // The settlement screen shows the "consumedPower" value as the deducted kWh.
                    bundle.putString("consumedPower",model.consumedPower.get());
                    bundle.putString("discountAmount",model.discountAmount.get());
                    ARouterManager.navigateWithBundle(ChargingBagAvailableListActivity.this,getClass().getSimpleName(),"/charger/chargingCompleteActivity",bundle);
                }
            }
        });
    }

    /**
     * Returns the first item whose clickChecked is true, in list order, or null if none is.
     */
    private AvailableChargingBagListViewItemModel getCheckedModel() {
        for (AvailableChargingBagListViewItemModel model : chargingBagModels) {
            if (model.clickChecked.get()) {
                return model;
            }
        }
        return null;
    }

    private void initLoader() {
        // The path targets one order, e.g. order id 42 gives ORDERS_V3_URL +
        // "42/payment_charging_packages".
        String weiXinUrl = ApiUrls.ORDERS_V3_URL + orderId + "/payment_charging_packages";
        dataLoader = new RefreshLoader<AvailableChargingBagListData>(swipeRefreshView, presenter,weiXinUrl);
        dataLoader.setLoadCallback(new RefreshLoader.LoadCallback() {
            @Override
            public void onRefreshData(Object data) {
                refreshItems((AvailableChargingBagListData) data);
            }

            @Override
            public void onLoadMoreData(Object data) {
                appendItems((AvailableChargingBagListData) data);
            }

            public void refreshItems(AvailableChargingBagListData data) {
                chargingBagModels.clear();
                chargingBagModels.addAll(toItemModels(data.getResults()));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onEmptyChanged(boolean isEmpty) {
                // An empty result hides the list and also drops any previously loaded items.
                listView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if (isEmpty) {
                    chargingBagModels.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void onNoMoreChanged(boolean isNoMore) {
                // The footer is added only while the list is visible and the loader has no more
                // pages. Every other combination removes it, including an empty list.
                if (isNoMore && listView.getVisibility() == View.VISIBLE) {
                    listView.addFooterView(footerView);
                } else {
                    listView.removeFooterView(footerView);
                }
            }

            public void appendItems(AvailableChargingBagListData data) {
                // Load-more keeps the current items, so a checked item stays checked across pages.
                chargingBagModels.addAll(toItemModels(data.getResults()));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    private List<AvailableChargingBagListViewItemModel> toItemModels(List<AvailableChargingBagListData.ResultsBean> resultsBeanList) {
        List<AvailableChargingBagListViewItemModel> itemModels = new ArrayList<>();
        for (AvailableChargingBagListData.ResultsBean bean : resultsBeanList) {
            AvailableChargingBagListViewItemModel model = new AvailableChargingBagListViewItemModel();
            model.chargingBagName.set(bean.getChargingPackageDefinition().getName());//充电包名字
            model.remainPower.set(String.valueOf(bean.getRemainingPower()));
            // Minus signs are stripped, so a day count of -3 from CommonUtils.daysSince is shown
            // as 3.
            model.remianDay.set(("剩余" + CommonUtils.daysSince(bean.getEndTime()) + "天").replace("-",""));
            // Takes the first ten characters of each time and swaps dashes for slashes. Times must
            // therefore be at least ten characters long; a shorter or null value throws here.
            model.begingTimeAndendTime.set(bean.getBeginTime().substring(0, 10).replace("-", "/") + " - " + bean.getEndTime().substring(0, 10).replace("-", "/"));
            model.chargingPackageId.set(bean.getId());
            // Every item carries the order id and trade number, so the choose button can forward a
            // single model without other state.
            model.id.set(orderId);
            model.tradeNumber.set(tradeNumber);
            model.consumedPower.set(String.valueOf(bean.getConsumedPower()));
            model.discountAmount.set(String.valueOf(bean.getOrderDiscountAmount()));
            // Items start unchecked; the user must check one before the choose button navigates.
            model.clickChecked.set(false);
            itemModels.add(model);
        }
        return itemModels;
    }
}
