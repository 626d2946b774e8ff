/*
 * Shows wallet transactions with spending, top-up and order totals, using RefreshLoader for
 * pull-to-refresh and paging. onCreate wires the views, attaches the adapter to the shared records
 * list and creates a loader for the last month; onResume refreshes that loader. Choosing a filter
 * in FiltrateDialog replaces the loader with one built from the filter's query and refreshes it.
 * The loader callbacks replace or extend the records, update the totals, toggle the empty layout
 * and add or remove the list footer.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import cn.talvilia.adapter.ClickableAdapter;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.NewTransactionRecordData;
import cn.talvilia.luckypower.databinding.MyWalletPaymentDetailBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.TransactionRecordPresenter;
import cn.talvilia.personal.model.PaymentDetail;
import cn.talvilia.utils.BillTypeMapper;
import cn.talvilia.utils.RefreshLoader;
import cn.talvilia.view.FiltrateDialog;
import cn.talvilia.view.SwipeRefreshView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@Route(path = "/personal/myWalletPaymentDetailActivity")
public class MyWalletPaymentDetailActivity extends BaseMVPActivity<TransactionRecordPresenter> implements HttpApi.ApiListener {
    private ListView listView;
    private RefreshLoader loader;
    private ClickableAdapter adapter;
    private SwipeRefreshView refreshView;
    /**
     * Shared with the adapter; the callbacks change it in place and then notify.
     */
    private List<PaymentDetail> records = new ArrayList<>();
    private MyWalletPaymentDetailBinding binding;
    private FiltrateDialog filterPopup;
    /**
     * The footer is shown only while the loader reports that there is no more data.
     */
    private View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_wallet_payment_detail);
        binding.setTitle(getResources().getString(R.string.payment_hint));
        presenter = new TransactionRecordPresenter();
        presenter.attachView(this);
        // Must run first. It assigns refreshView, listView and footerView, which initAdapter
        // and loadRecords read.
        initViews();
        initAdapter();
        loadRecords(buildRecordsUrl());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes whichever loader was built last, so a filter chosen earlier stays in effect
        // when the screen returns.
        loader.refresh();
    }

    private void initViews() {
        binding.topUpButton.setOnClickListener(view -> ARouterManager
                .navigate(MyWalletPaymentDetailActivity.this, getClass().getSimpleName(), "/pay/topUpActivity"));
        binding.submitButton.setOnClickListener(view -> {
            // The dialog and its listener are created on the first tap only and reused afterwards.
            if (filterPopup == null) {
                filterPopup = new FiltrateDialog(this);
                filterPopup.OnFiltrateDataChangeListener(new FiltrateDialog.FiltrateListener() {
                    @Override
                    public void onFiltrateChanged(String param, String text) {
                        binding.textViewTimeRange.setText(text);
                        loadSummary(param);
                        // Highlights the filter button only when param is longer than this fixed
                        // 42-character sample query; nothing here resets the color.
                        if ("?begin_date=2020/03/17&end_date=2020/03/17".length() < param.length()) {
                            binding.submitButton.setTextColor(getResources().getColor(R.color.home_bar_text_push));
                        }
                    }
                });
            }
            filterPopup.show();
        });
        refreshView = binding.swipeRefreshView;
        listView = binding.paymentDetailListView;
        refreshView.setColorSchemeResources(R.color.colorPrimary);
        footerView = View.inflate(this, R.layout.charging_records_listview_footer, null);

    }

    /**
     * 按条件加载
     */
    private void loadSummary(String param) {
        // Builds a new loader for the filtered URL, replacing the previous one, then refreshes it;
        // it adds the same summary=true flag that buildRecordsUrl uses.
        loadRecords(ApiUrls.TRANSACTION_RECORDS_V3_URL + param + "&summary=true");
        loader.refresh();
    }

    private void initAdapter() {
        adapter = new ClickableAdapter(this, 29, R.layout.my_payment_detail_list_ltem, records);
        listView.setAdapter(adapter);
    }

    private String buildRecordsUrl() {
        // Gives a range from one month before today to today, both as yyyy-MM-dd; Calendar clamps
        // the day, so the 31st moved back into a 30-day month becomes the 30th.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar last = Calendar.getInstance();
        last.setTime(new Date());
        last.add(Calendar.MONTH, -1);
        String lastMonth = sdf.format(last.getTime());
        String currentMonth = sdf.format(new Date());
        // The result is the full request URL, which loadRecords takes as its data argument.
        return ApiUrls.TRANSACTION_RECORDS_V3_URL + "?begin_date=" + lastMonth + "&end_date=" + currentMonth + "&summary=true";
    }

    private void loadRecords(String data) {
        // Each call makes a new loader tied to the same refreshView, and the presenter is passed
        // in as its RequestCallback.
        loader = new RefreshLoader<>(refreshView, (RequestCallback) presenter, data);
        loader.setLoadCallback(new RefreshLoader.LoadCallback() {
            @Override
            public void onLoadMoreData(Object data) {
                NewTransactionRecordData transactionData = (NewTransactionRecordData) data;
                appendRecords(transactionData);
            }

            @Override
            public void onRefreshData(Object data) {
                NewTransactionRecordData newData = (NewTransactionRecordData) data;
                refreshRecords(newData);
            }

            public void refreshRecords(NewTransactionRecordData newTransactionRecordData) {
                // A refresh replaces all records and the three totals, while appendRecords below
                // only adds rows and leaves the totals unchanged.
                records.clear();
                records.addAll(convertRecords(newTransactionRecordData.getResults()));
                binding.textViewConsumeCount.setText(newTransactionRecordData.getTotalOrdersAmount());
                binding.textViewTopupCount.setText(newTransactionRecordData.getTotalTopUpAmount());
                binding.textViewOrderCount.setText(newTransactionRecordData.getTotalOrdersCount());
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            public void appendRecords(NewTransactionRecordData newTransactionRecordData) {
                records.addAll(convertRecords(newTransactionRecordData.getResults()));
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onEmptyChanged(boolean isEmpty) {
                binding.dataNoneLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                // An empty result also clears rows left from a previous query, so stale entries
                // are not shown.
                if (isEmpty) {
                    records.clear();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNoMoreChanged(boolean noMore) {
                if (noMore) {
                    // Removing before adding keeps at most one copy of the footer when noMore is
                    // reported more than once.
                    listView.removeFooterView(footerView);
                    listView.addFooterView(footerView);
                } else {
                    listView.removeFooterView(footerView);
                }
            }
        });
    }

    private List<PaymentDetail> convertRecords(List<NewTransactionRecordData.ResultsBean> results) {
        List<PaymentDetail> paymentDetails = new ArrayList<>();
        NewTransactionRecordData.ResultsBean record;
        PaymentDetail paymentDetail;
        // Parses ISO 8601 timestamps with a zone offset such as +08:00 and reformats them as
        // yyyy/MM/dd HH:mm in the device's default time zone.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        for (int i = 0; i < results.size(); i++) {
            record = results.get(i);
            paymentDetail = new PaymentDetail();
            String paymentTimeStr;
            try {
                Date paymentTime = sf.parse(record.getCreatedAt());
                paymentTimeStr = sdf.format(paymentTime);
                paymentDetail.subtitleText.set(paymentTimeStr);
            } catch (ParseException e) {
                // If parsing fails, subtitleText stays unset and the record is still added.
                Log.e("parseDate", toString());
            }
            // The title maps the transaction type through BillTypeMapper, and the amount is shown
            // as the server's string.
            paymentDetail.titleText.set(BillTypeMapper.toDisplayName(record.getTransactionType()));
            paymentDetail.detailText.set(record.getAmount());
            paymentDetails.add(paymentDetail);
        }
        return paymentDetails;
    }
}
