/*
 * Lists the charging orders contained in one receipt and opens the charging record detail for a
 * tapped row. Rows arrive in one of two shapes: a serialized "orders" list of
 * ReceiptDetailData.OrdersBean, which is converted into ChargingSessionModel rows, or a ready-made
 * "receiptOrderModels" list used when "orders" is absent. onCreate reads the rows and then builds
 * the adapter over them.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.common.model.ChargingSessionModel;
import cn.talvilia.coremodel.http.entities.ReceiptDetailData;
import cn.talvilia.luckypower.databinding.ReceiptContainContentBinding;
import cn.talvilia.utils.CommonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

@Route(path = "/common/receiptContainContentActivity")
public class ReceiptContainContentActivity extends BaseActivity {
    private ReceiptContainContentBinding binding;
    private BindingListAdapter adapter;
    /**
     * Rows shown by the adapter: either built from order beans or taken as is from the
     * "receiptOrderModels" extra.
     */
    private List<ChargingSessionModel> receiptItems;
    /**
     * Non-null only when the caller sent raw order beans, and it decides which branch
     * readReceiptItems takes.
     */
    private List<ReceiptDetailData.OrdersBean> receiptOrders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_contain_content);
        binding.setTitle(getString(R.string.receipt_contain_content_title_hint));
        // Must run before initListView, which hands receiptItems to the adapter.
        // Swapping the two calls would give the adapter a null list.
        readReceiptItems();
        initListView();
    }

    private void initListView() {
        adapter = new BindingListAdapter(this, 33, R.layout.receipt_contain_content_adapter_item_layout, receiptItems);
        binding.contentListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        binding.contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row's sessionId holds the order's trade number, which the detail screen
                // receives as "tradeNumber" with isReadyReceipt set to true.
                ChargingSessionModel sessionModel = (ChargingSessionModel) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("tradeNumber", sessionModel.sessionId.get());
                bundle.putBoolean("isReadyReceipt", true);
                ARouterManager.navigateWithBundle(ReceiptContainContentActivity.this, "ReceiptContainContentActivity", "/charger/chargingRecordDetail", bundle);
            }
        });
    }

    private void readReceiptItems() {
        // The cast is unchecked, so a list with another element type fails only when
        // buildReceiptItems reads an element as OrdersBean.
        receiptOrders = (List<ReceiptDetailData.OrdersBean>) getIntent().getSerializableExtra("orders");
        // 从回执详情传递过来的是订单集合
        receiptItems = new ArrayList<>();
        if (receiptOrders == null) {
            // Replaces the empty list made above with whatever the extra holds, including null
            // when that extra is absent too.
            receiptItems = (List<ChargingSessionModel>) getIntent().getSerializableExtra("receiptOrderModels");
        } else {
            receiptItems.addAll(buildReceiptItems());
        }
    }

    /**
     * Builds one row per order bean: station name to stopReason, finish time formatted as
     * yyyy-MM-dd HH:mm to elapsed, consumed power to gunCode, trade number to sessionId, and
     * amount to soc.
     */
    private Collection<? extends ChargingSessionModel> buildReceiptItems() {
        List<ChargingSessionModel> models = new ArrayList<>();
        for (ReceiptDetailData.OrdersBean ordersBean : receiptOrders) {
            ChargingSessionModel completeModel = new ChargingSessionModel();
            completeModel.stopReason.set(ordersBean.getChargeStationName());
            completeModel.elapsed.set(CommonUtils.formatTimestamp(ordersBean.getChargingFinishedAt(), "yyyy-MM-dd HH:mm"));
            completeModel.gunCode.set(ordersBean.getConsumedPower());
            completeModel.sessionId.set(ordersBean.getTradeNumber());
            completeModel.soc.set(ordersBean.getAmount());
            models.add(completeModel);
        }
        return models;
    }
}
