/*
 * Shows the signed-in user's charging orders as a paged list with pull-to-refresh. onCreateView
 * builds the views, a fresh presenter and the adapter, and starts loading only if the page is
 * visible and the user is logged in. setUserVisibleHint starts loading again each time the page
 * becomes visible after its views exist. A RefreshLoader fetches pages of ChargingRecordsData and
 * reports back through callbacks. Those callbacks convert each page into ChargerStatusModel rows
 * inside the single records list the adapter reads, replacing or appending rows, and they toggle
 * the empty view and the end-of-list footer.
 */
package cn.talvilia.common.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.adapter.ChargingRecordAdapter;
import cn.talvilia.common.model.ChargerStatusModel;
import cn.talvilia.common.presenter.ChargingRecordsPresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargingRecordsData;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.luckypower.base.BaseMVPFragment;
import cn.talvilia.luckypower.databinding.FragmentChargingRecordBinding;
import cn.talvilia.utils.RefreshLoader;
import cn.talvilia.utils.ScreenUtils;
import cn.talvilia.utils.StatusMappers;
import cn.talvilia.view.SwipeRefreshView;

import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

public class ChargingRecordFragment extends BaseMVPFragment<ChargingRecordsPresenter> implements HttpApi.ApiListener {
    /**
     * Bundle key used by newInstance; nothing in this class reads it back.
     */
    private static final String ARG_CHAT = "CHAT";
    private FragmentChargingRecordBinding binding;
    private SwipeRefreshView refreshLayout;
    private ListView recordList;
    private ChargingRecordAdapter adapter;
    private List<ChargerStatusModel> records = new ArrayList<>();
    private RefreshLoader pageLoader;
    private View footerView;
    private View placeholderView;

    public static ChargingRecordFragment newInstance(String param1) {
        ChargingRecordFragment fragment = new ChargingRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHAT, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding outlives view recreation, so inflation and placeholder sizing happen only
        // once, while the presenter, view fields and adapter are rebuilt on every call.
        if (binding == null) {
            binding = (FragmentChargingRecordBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_charging_record, container, false);
            adjustPlaceholderHeight();
        }
        binding.setTitle("充电订单");
        presenter = new ChargingRecordsPresenter();
        presenter.attachView(this);
        initViews();
        setupAdapter();
        // When the page is not yet visible, loading waits for setUserVisibleHint.
        if (getUserVisibleHint() && AppPreferences.getInstance().isLoggedIn()) {
            setupPageLoader();
            pageLoader.refresh();
        }
        return binding.getRoot();
    }

    /**
     * Sets the placeholder height to the status bar height so the content starts below the status
     * bar.
     */
    private void adjustPlaceholderHeight() {
        placeholderView = binding.statusBarView;
        ViewGroup.LayoutParams placeholderViewParams = placeholderView.getLayoutParams();
        placeholderViewParams.height = ScreenUtils.getStatusBarHeight(getActivity());
        placeholderView.setLayoutParams(placeholderViewParams);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // refreshLayout is non-null only after initViews has run, so this cannot build a loader
        // before the views exist. Each time the page becomes visible, a new loader is built and
        // refreshed, and the access token in the URL is read again.
        if (isVisibleToUser && refreshLayout != null && AppPreferences.getInstance().isLoggedIn()) {
            setupPageLoader();
            pageLoader.refresh();
        }
    }

    private void setupAdapter() {
        // The adapter is given the records instance itself, so the list must be changed in place
        // and followed by notifyDataSetChanged. Assigning a new list to the field would leave the
        // adapter showing stale data.
        adapter = new ChargingRecordAdapter(getActivity(), 11, R.layout.charging_record_list_ltem, records);
        recordList.setAdapter(adapter);
    }

    private void setupPageLoader() {
        // The presenter is cast to RequestCallback for the loader, and the URL is fixed when the
        // loader is built.
        pageLoader = new RefreshLoader(refreshLayout, (RequestCallback) presenter, buildRecordsUrl());
        pageLoader.setLoadCallback(new RefreshLoader.LoadCallback<ChargingRecordsData>() {
            @Override
            public void onLoadMoreData(ChargingRecordsData data) {
                appendRecords(data);
            }

            @Override
            public void onRefreshData(ChargingRecordsData data) {
                replaceRecords(data);
            }

            public void replaceRecords(ChargingRecordsData data) {
                // A refresh replaces all rows with the first page, while appendRecords below keeps
                // earlier pages and adds the new one after them.
                records.clear();
                records.addAll(convertRecords(data.getResults()));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            public void appendRecords(ChargingRecordsData data) {
                records.addAll(convertRecords(data.getResults()));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onEmptyChanged(boolean isEmpty) {
                // An empty answer also clears any rows left from an earlier load, so the empty
                // view never shows on top of old records.
                binding.recordEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                if (isEmpty) {
                    records.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            // Shows the "no more records" footer once the last page has been loaded
            @Override
            public void onNoMoreChanged(boolean finished) {
                if (finished) {
                    recordList.addFooterView(footerView);
                } else {
                    recordList.removeFooterView(footerView);
                }
            }
        });
    }

    private void initViews() {
        refreshLayout = binding.swipeRefreshView;
        recordList = binding.recordListView;
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Inflated with no parent and attached to the list only through onNoMoreChanged.
        footerView = View.inflate(getActivity(), R.layout.charging_records_listview_footer, null);
    }

    private String buildRecordsUrl() {
        // The token is concatenated directly after ApiUrls.ORDERS_LIST_URL with no separator added
        // here, so that constant must already end where a query parameter can follow.
        return ApiUrls.ORDERS_LIST_URL + "access_token=" + AppPreferences.getInstance().getAccessToken();
    }

    /**
     * Maps each record to one row, in input order, and reuses the model's generic fields. The
     * trade number goes into name, the station into phone, the amount text into code, the power
     * with its unit into address, and the status text into note. The status colour resolved from
     * resources goes into count, and enabled is true only for status code 0. An empty input gives
     * an empty list.
     */
    private List<ChargerStatusModel> convertRecords(List<ChargingRecordsData.RecordBean> records) {
        List<ChargerStatusModel> transRecords = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            ChargingRecordsData.RecordBean record = records.get(i);
            ChargerStatusModel restOrderModel = new ChargerStatusModel();
            restOrderModel.name.set(record.getTradeNumber());
            restOrderModel.phone.set(record.getChargeStationName());
            restOrderModel.code.set(formatAmount(record));
            // An empty consumed-power string is shown as "0.00" followed by the unit suffix.
            restOrderModel.address.set(((record.getConsumedPower().length() == 0) ? "0.00" : record.getConsumedPower()) + "度");
            restOrderModel.note.set(StatusMappers.orderStatusText((record.getStatus())));
            restOrderModel.count.set(getResources().getColor(StatusMappers.orderStatusColor(record.getStatus())));
            int status = StatusMappers.orderStatusToCode(record.getStatus());
            restOrderModel.enabled.set(status == 0);
            transRecords.add(restOrderModel);
        }

        return transRecords;
    }

    // Only status code 5 shows the charged amount; every other status shows zero
    private String formatAmount(ChargingRecordsData.RecordBean record) {
        int status = StatusMappers.orderStatusToCode(record.getStatus());
        switch (status) {
            case 5:
                // Math.abs drops the sign, so an amount of "-12.5" shows as "12.5" plus the money
                // unit. A non-numeric amount makes parseDouble throw NumberFormatException.
                return Math.abs(Double.parseDouble(record.getAmount())) + getString(R.string.charge_money_unit);
            default:
                return "0.00" + getString(R.string.charge_money_unit);
        }
    }

}
