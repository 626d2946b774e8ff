/*
 * Shows the user's withdrawal history as a refreshable list. onCreate binds the layout, attaches a
 * WithdrawRecordPresenter and builds the adapter over the records list. It then creates a
 * RefreshLoader that uses the presenter as its request callback. The loader's callbacks replace or
 * append converted records, show an empty-state layout and toggle an end-of-list footer.
 * Conversion reformats each server timestamp and maps status codes to Chinese labels. onResume
 * refreshes through the loader, so onCreate must have created it first.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import cn.talvilia.adapter.WithdrawRecordAdapter;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.WithdrawRecordData;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.WithdrawRecordBinding;
import cn.talvilia.personal.model.WithdrawRecordEntity;
import cn.talvilia.personal.presenter.WithdrawRecordPresenter;
import cn.talvilia.utils.RefreshLoader;
import cn.talvilia.view.SwipeRefreshView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提现管理--提现记录Activity
 */

@Route(path = "/personal/withdrawRecordActivity")
public class WithdrawRecordActivity extends BaseMVPActivity<WithdrawRecordPresenter> implements HttpApi.ApiListener {

    /**
     * Generated binding for activity_withdraw_record; set in onCreate and later used for the title
     * and the empty-state layout.
     */
    private WithdrawRecordBinding binding;
    private SwipeRefreshView refreshView;
    private ListView listView;
    private WithdrawRecordAdapter adapter;
    private View footerView;
    /**
     * Backing list shared with the adapter; it is only changed in place, so the adapter keeps
     * seeing this same instance after clear and addAll.
     */
    private List<WithdrawRecordEntity> records = new ArrayList<>();
    /**
     * Created in loadRecords during onCreate; onResume dereferences it, so it must exist before
     * the first resume.
     */
    private RefreshLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_record);
        binding.setTitle(getResources().getString(R.string.withdraw_record_hint));
        // The presenter must exist before loadRecords casts it to RequestCallback for the loader.
        presenter = new WithdrawRecordPresenter();
        presenter.attachView(this);
        initViews();
        initAdapter();
        // Runs after initViews and initAdapter because the loader needs refreshView and its
        // callbacks use adapter and listView.
        loadRecords(buildRecordsUrl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list every time the screen returns to the foreground, including the first
        // resume right after onCreate.
        loader.refresh();
    }

    private void initViews() {
        refreshView = binding.swipeRefreshView;
        listView = binding.listView;
        refreshView.setColorSchemeResources(R.color.colorPrimary);
        // Inflated once so onNoMoreChanged can add and remove this same view instance.
        footerView = View.inflate(this, R.layout.charging_records_listview_footer, null);
    }

    private void initAdapter() {
        // 52: data binding variable id of the item layout
        adapter = new WithdrawRecordAdapter(this, 52, R.layout.withdraw_record_list_ltem, records);
        listView.setAdapter(adapter);
    }

    private String buildRecordsUrl() {
        return ApiUrls.WITHDRAW_APPLICATIONS_URL + "?a=1";
    }

    private void loadRecords(String recordUrl) {
        loader = new RefreshLoader<>(refreshView, (RequestCallback) presenter, recordUrl);
        // Refresh results replace the list and load-more results extend it; both redraw through
        // the adapter.
        loader.setLoadCallback(new RefreshLoader.LoadCallback<WithdrawRecordData>() {
            @Override
            public void onRefreshData(WithdrawRecordData data) {
                replaceRecords(data);
            }

            @Override
            public void onLoadMoreData(WithdrawRecordData data) {
                appendRecords(data);
            }

            public void replaceRecords(WithdrawRecordData data) {
                // Clearing first makes a refresh show only the new page, e.g. 10 shown rows
                // followed by a refresh returning 3 leave 3 rows.
                records.clear();
                records.addAll(toRecordItems(data.getResults()));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            public void appendRecords(WithdrawRecordData data) {
                records.addAll(toRecordItems(data.getResults()));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onEmptyChanged(boolean empty) {
                // When empty, the placeholder shows and the rows are cleared so records from an
                // earlier load do not remain.
                binding.noneLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
                if (empty) {
                    records.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNoMoreChanged(boolean noMoreData) {
                if (noMoreData) {
                    // The footer marks that no further page exists and is removed again once more
                    // data becomes available.
                    listView.addFooterView(footerView);
                } else {
                    listView.removeFooterView(footerView);
                }
            }
        });
    }

    private List<WithdrawRecordEntity> toRecordItems(List<WithdrawRecordData.ResultsBean> data) {
        List<WithdrawRecordEntity> items = new ArrayList<>();
        // Parses timestamps carrying an ISO-8601 offset (XXX) and renders them as yyyy/MM/dd HH:mm
        // in the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        for (int i = 0; i < data.size(); i++) {
            WithdrawRecordData.ResultsBean resultsBean = data.get(i);
            WithdrawRecordEntity entity = new WithdrawRecordEntity();
            try {
                String date = format1.format(format.parse(resultsBean.getCreatedAt()));
                entity.date.set(date);
            } catch (ParseException e) {
                // On a parse failure the entity gets no date but is still filled and added to the
                // list.
                Log.e("parseDate", this.toString());
            }
            entity.title.set(getResources().getString(R.string.withdraw));
            entity.amount.set(String.valueOf(resultsBean.getAppliedAmount()));
            entity.status.set(getStatusText(resultsBean.getStatus()));
            entity.reason.set(resultsBean.getTransitionDescription());
            items.add(entity);
        }
        return items;
    }

    private String getStatusText(String statusText) {
        Map<String, String> maps = new HashMap<>();
        maps.put("pending",  "待审核");
        maps.put("passed",  "已通过");
        maps.put("transferred",  "已转账");
        maps.put("rejected",  "已拒绝");
        // Known codes map to their labels (pending gives 待审核); any other code, including null,
        // gets 状态异常 because the lookup returns null.
        return maps.get(statusText) != null ? maps.get(statusText).toString() : "状态异常";
    }
}
