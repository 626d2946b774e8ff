package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.talvilia.adapter.RecordAdapter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.mvvm.model.ChargingRecordItem;
import cn.talvilia.coremodel.mvvm.presenter.ChargingRecordsPresenter;
import cn.talvilia.coremodel.http.api.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargingRecordsData;
import cn.talvilia.luckypower.databinding.ActivityChargingRecordsBinding;
import cn.talvilia.utils.ChargeStatusParser;
import cn.talvilia.utils.PagingLoader;
import cn.talvilia.view.SwipeRefreshView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of charge records: a refresh replaces the list and loading more appends.
 */
@Route(path = "/personal/chargingRecords")
public class ChargingRecordsActivity extends BaseActivity {
    private ActivityChargingRecordsBinding binding;
    private ChargingRecordsPresenter viewModel;

    private RecordAdapter adapter;
    private ListView listView;
    private PagingLoader listLoader;
    /**
     * Created with the field so the adapter and the loader callbacks share this one list, which
     * must only be changed in place.
     */
    private List<ChargingRecordItem> records = new ArrayList<ChargingRecordItem>();
    private SwipeRefreshView refreshView;
    private View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charging_records);
        viewModel = new ChargingRecordsPresenter(this, getString(R.string.charging_records_title));
        binding.setPresenter(viewModel);
        // initViews must run first: setupAdapter and setupLoader use listView and refreshView,
        // which it assigns.
        initViews();
        setupAdapter();
        setupLoader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        listLoader.reload();
    }

    private void setupAdapter() {
        adapter = new RecordAdapter(this, 12, R.layout.charging_record_list_ltem, records);
        listView.setAdapter(adapter);
    }

    private void setupLoader() {
        listLoader = new PagingLoader<>(refreshView, viewModel,
                buildRecordsUrl());
        listLoader.setPagingCallback(new PagingLoader.PagingCallback() {

            @Override
            public void onRefresh(Object data) {
                replaceRecords((ChargingRecordsData) data);
            }

            @Override
            public void onLoadMore(Object data) {
                appendRecords((ChargingRecordsData) data);
            }

            @Override
            public void onRefreshing(boolean refreshing) {
                // The hint is shown only while a refresh is running.
                binding.hintView.setVisibility(refreshing ? View.VISIBLE : View.GONE);
                if (refreshing) {
                    records.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onLoadingMore(boolean loading) {
                if (loading) {
                    listView.addFooterView(footerView);
                } else {
                    listView.removeFooterView(footerView);
                }
            }

            protected void replaceRecords(ChargingRecordsData data) {
                records.clear();
                records.addAll(toRecordItems(data.getResults()));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            protected void appendRecords(ChargingRecordsData data) {
                records.addAll(toRecordItems(data.getResults()));
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        });
    }

    private void initViews() {
        refreshView = binding.refreshLayout;
        listView = binding.recordListView;
        refreshView.setColorSchemeResources(R.color.colorPrimary);
        footerView = View.inflate(this, R.layout.charging_records_listview_footer, null);
    }

    private String buildRecordsUrl() {
        // No '?' is added here, so any query separator has to come from ApiUrls.CHARGING_RECORDS.
        return ApiUrls.CHARGING_RECORDS + "access_token=" + MyApplication.instance.getAccessToken();
    }

    private List<ChargingRecordItem> toRecordItems(List<ChargingRecordsData.RecordBean> results) {
        List<ChargingRecordItem> items = new ArrayList<ChargingRecordItem>();
        for (int i = 0; i < results.size(); i++) {
            ChargingRecordsData.RecordBean recordBean = results.get(i);
            ChargingRecordItem item = new ChargingRecordItem();
            item.tradeNumber.set(recordBean.getTradeNumber());
            item.stationName.set(recordBean.getChargeStationName());
            item.amount.set(formatChargeAmount(recordBean));
            // An empty consumed-power string is shown as "0.00".
            item.consumedPower.set((recordBean.getConsumedPower().length() == 0 ? "0.00"
                    : recordBean.getConsumedPower()) + getString(R.string.consumed_power_unit));
            item.statusText.set(ChargeStatusParser.getStatusText(recordBean.getStatus()));
            item.statusColor.set(getResources().getColor(ChargeStatusParser.getStatusColor(recordBean.getStatus())));
            // Marks records whose status code is 0.
            item.initialStatus.set(ChargeStatusParser.getStatusCode(recordBean.getStatus()) == 0);
            items.add(item);
        }
        return items;
    }

    private String formatChargeAmount(ChargingRecordsData.RecordBean recordBean) {
        String amount = "";
        switch (ChargeStatusParser.getStatusCode(recordBean.getStatus())) {
            case 5:
                // Only status code 5 shows the real amount, as an absolute value: "-20.0" becomes
                // 20.0 followed by the unit.
                amount = Math.abs(Double.parseDouble(recordBean.getAmount())) + getString(R.string.charge_money_unit);
                break;
            default:
                // Every other status shows 0.00.
                amount = "0.00" + getString(R.string.charge_money_unit);
                break;
        }
        return amount;

    }
}
