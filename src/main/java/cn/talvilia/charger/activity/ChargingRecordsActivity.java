/*
 * Shows charge records in a pull-to-refresh list that pages through a server endpoint. onCreate
 * binds the layout and attaches the presenter, then wires the views, the adapter and a
 * RefreshLoader whose requests go through the presenter to a URL carrying the stored access token.
 * The loader's callbacks rebuild or extend the shared records list from each page of RecordBean
 * results, mapping every bean to a ChargerStatusModel and notifying the adapter after each change.
 * onResume refreshes whenever the screen returns to the foreground, and a footer is shown only
 * while the loader reports that no more pages exist.
 */
package cn.talvilia.charger.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.adapter.ChargingRecordAdapter;
import cn.talvilia.common.model.ChargerStatusModel;
import cn.talvilia.common.presenter.ChargingRecordsPresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargingRecordsData;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.ActivityChargingRecordsBinding;
import cn.talvilia.utils.RefreshLoader;
import cn.talvilia.utils.StatusMappers;
import cn.talvilia.view.SwipeRefreshView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of charge records: a refresh replaces the list and loading more appends.
 */
@Route(path = "/charger/chargingRecords")
public class ChargingRecordsActivity extends BaseMVPActivity<ChargingRecordsPresenter> implements HttpApi.ApiListener {
    private ActivityChargingRecordsBinding binding;

    private ChargingRecordAdapter adapter;
    private ListView listView;
    private RefreshLoader listLoader;
    /**
     * Created with the field so the adapter and the loader callbacks share this one list, which
     * must only be changed in place.
     */
    private List<ChargerStatusModel> records = new ArrayList<ChargerStatusModel>();
    private SwipeRefreshView refreshView;
    /**
     * Inflated once in initViews; onNoMoreChanged adds and removes this same instance, so it must
     * not be replaced between those calls.
     */
    private View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charging_records);
        binding.setTitle(getString(R.string.charging_records_title));
        presenter = new ChargingRecordsPresenter();
        presenter.attachView(this);
        // initViews must run first: setupAdapter and setupLoader use listView and refreshView,
        // which it assigns.
        initViews();
        setupAdapter();
        setupLoader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate has assigned
        // listLoader; each refresh reaches onRefreshData, which replaces the whole list.
        listLoader.refresh();
    }

    private void setupAdapter() {
        adapter = new ChargingRecordAdapter(this, 11, R.layout.charging_record_list_ltem, records);
        listView.setAdapter(adapter);
    }

    private void setupLoader() {
        // The presenter is handed over as the loader's RequestCallback; the cast is checked at run
        // time and throws ClassCastException if the presenter does not implement that interface.
        listLoader = new RefreshLoader(refreshView, (RequestCallback) presenter,
                buildRecordsUrl());
        listLoader.setLoadCallback(new RefreshLoader.LoadCallback<ChargingRecordsData>() {

            @Override
            public void onRefreshData(ChargingRecordsData data) {
                replaceRecords(data);
            }

            @Override
            public void onLoadMoreData(ChargingRecordsData data) {
                appendRecords(data);
            }

            @Override
            public void onEmptyChanged(boolean empty) {
                // The empty hint is shown only while the result is empty.
                binding.recordEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                if (empty) {
                    // Clears rows from an earlier load so they do not remain behind the empty
                    // hint.
                    records.clear();
                    if (adapter != null)
                        adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNoMoreChanged(boolean noMore) {
                if (noMore) {
                    // Adding on true and removing on false keeps at most this one footer on the
                    // list, as long as the two calls alternate.
                    listView.addFooterView(footerView);
                } else {
                    listView.removeFooterView(footerView);
                }
            }

            protected void replaceRecords(ChargingRecordsData data) {
                records.clear();
                // getResults must not return null, because toRecordItems calls size on it.
                records.addAll(toRecordItems(data.getResults()));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            protected void appendRecords(ChargingRecordsData data) {
                // Earlier pages are kept and the new page goes after them, in the order the server
                // returned it.
                records.addAll(toRecordItems(data.getResults()));
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        });
    }

    private void initViews() {
        refreshView = binding.swipeRefreshView;
        listView = binding.recordListView;
        refreshView.setColorSchemeResources(R.color.colorPrimary);
        footerView = View.inflate(this, R.layout.charging_records_listview_footer, null);
    }

    /**
     * Called once in setupLoader, so the token read here stays in the loader's URL until onCreate
     * runs again.
     */
    private String buildRecordsUrl() {
        // No '?' is added here, so the query separator comes from ApiUrls.ORDERS_LIST_URL.
        return ApiUrls.ORDERS_LIST_URL + "access_token=" + AppPreferences.getInstance().getAccessToken();
    }

    private List<ChargerStatusModel> toRecordItems(List<ChargingRecordsData.RecordBean> results) {
        List<ChargerStatusModel> items = new ArrayList<ChargerStatusModel>();
        // Maps beans index by index, so an empty page gives an empty list and the output order
        // matches the input.
        for (int i = 0; i < results.size(); i++) {
            ChargingRecordsData.RecordBean recordBean = results.get(i);
            ChargerStatusModel item = new ChargerStatusModel();
            // Each ChargerStatusModel field carries a record value: name gets the trade number,
            // phone the station name, code the formatted amount, address the consumed power, note
            // the status text, count a color, and enabled a flag.
            item.name.set(recordBean.getTradeNumber());
            item.phone.set(recordBean.getChargeStationName());
            item.code.set(formatChargeAmount(recordBean));
            // An empty consumed-power string is shown as "0.00".
            item.address.set((recordBean.getConsumedPower().length() == 0 ? "0.00"
                    : recordBean.getConsumedPower()) + getString(R.string.consumed_power_unit));
            item.note.set(StatusMappers.orderStatusText(recordBean.getStatus()));
            // getColor turns the resource id from StatusMappers into a color int, which is stored
            // in count.
            item.count.set(getResources().getColor(StatusMappers.orderStatusColor(recordBean.getStatus())));
            // Marks records whose status code is 0.
            item.enabled.set(StatusMappers.orderStatusToCode(recordBean.getStatus()) == 0);
            items.add(item);
        }
        return items;
    }

    private String formatChargeAmount(ChargingRecordsData.RecordBean recordBean) {
        // This starting value is never returned, because both switch branches overwrite it.
        String amount = "";
        switch (StatusMappers.orderStatusToCode(recordBean.getStatus())) {
            // parseDouble throws NumberFormatException if a status-5 amount is empty or not
            // numeric. Double's string form gives one decimal place for whole values, so the
            // output is "20.0" and not the fixed "0.00" format of the default branch.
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
