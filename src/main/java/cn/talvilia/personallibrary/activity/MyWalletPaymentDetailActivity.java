/*
 * Lists the user's wallet transactions over a date range that starts as the last month, with
 * totals for orders, top-ups and order count. A PagingLoader tied to the swipe refresh view
 * fetches pages from a URL. Its listener replaces the shared records list on refresh, appends to
 * it on load more, and toggles the empty view and the list footer. The adapter wraps that same
 * list, so each change is followed by notifyDataSetChanged. Choosing a filter builds a new URL and
 * replaces the loader, and onResume refreshes whichever loader is current.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import cn.talvilia.adapter.PaymentRecordAdapter;
import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.http.api.ApiUrls;
import cn.talvilia.coremodel.http.entities.NewTransactionRecordData;
import cn.talvilia.coremodel.model.item.PaymentRecordItem;
import cn.talvilia.coremodel.model.viewmodel.PaymentRecordViewModel;
import cn.talvilia.luckypower.databinding.ActivityMyWalletPaymentDetailBinding;
import cn.talvilia.utils.PagingLoader;
import cn.talvilia.utils.TransactionTypeUtils;
import cn.talvilia.view.FiltratePopup;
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
public class MyWalletPaymentDetailActivity extends BaseActivity {

    private ActivityMyWalletPaymentDetailBinding binding;
    private PaymentRecordViewModel recordModel;
    /**
     * Replaced by startLoading whenever the query changes. onResume and loadSummary reach the
     * current loader through this field.
     */
    private PagingLoader pagedLoader;
    private PaymentRecordAdapter adapter;
    private SwipeRefreshView refreshView;
    private ListView listView;
    private FiltratePopup filterDialog;
    /**
     * Shared with the adapter. It is changed in place and never reassigned, so the adapter keeps
     * seeing the same list.
     */
    private List<PaymentRecordItem> records = new ArrayList<>();
    private View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_wallet_payment_detail);
        binding.setTitle(getResources().getString(R.string.payment_hint));
        recordModel = new PaymentRecordViewModel(this, MyApplication.session.getAccessToken());

        // initViews must run first, because initAdapter uses listView and startLoading uses
        // refreshView, and both are set there.
        initViews();
        initAdapter();

        String url = buildRecordsUrl();
        startLoading(url);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refresh runs on every resume, including the first one after onCreate and each return
        // from the top-up screen.
        pagedLoader.refresh();
    }

    private void initViews() {


        binding.topUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.navigate(MyWalletPaymentDetailActivity.this, MyWalletPaymentDetailActivity.this.getClass()
                        .getSimpleName(), "/pay/topUpActivity");
            }
        });
        binding.filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built once and reused, so its listener is registered only once.
                if (filterDialog == null) {
                    filterDialog = new FiltratePopup(MyWalletPaymentDetailActivity.this);
                    filterDialog.OnFiltrateDataChangeListener(new FiltratePopup.OnFiltrateListener() {
                        @Override
                        public void onFiltrate(String data, String subData) {
                            binding.filterDate.setText(subData);
                            // data is the query string for the chosen range, and subData is its
                            // text as shown in the header.
                            loadSummary(data);
                            // a query longer than a plain date range carries extra filters
                            String oldURL = "?begin_date=2020/03/17&end_date=2020/03/17";
                            // Only the lengths are compared. Any query longer than the sample
                            // string recolors the button, and shorter or equal ones leave the
                            // color as it is.
                            if (oldURL.length() < data.length()) {
                                binding.filterButton.setTextColor(getResources().getColor(R.color.home_bar_text_push));
                            }
                        }

                    });
                }
                filterDialog.show();
            }

        });
        refreshView = binding.refreshView;
        listView = binding.recordList;

        refreshView.setColorSchemeResources(R.color.colorPrimary);

        footerView = View.inflate(this, R.layout.charging_records_listview_footer, null);
    }

    private void loadSummary(String data) {
        // The filter query is appended to the records endpoint with summary=true, giving the same
        // shape as the default URL.
        String url = ApiUrls.PAYMENT_RECORDS + data + "&summary=true";
        startLoading(url);
        // The new loader is refreshed at once, so the list reloads for the chosen range.
        pagedLoader.refresh();
    }

    private void initAdapter() {
        // 30 is the data binding variable id of the list item
        adapter = new PaymentRecordAdapter(this, 30, R.layout.my_payment_detail_list_ltem,
                records);
        listView.setAdapter(adapter);
    }

    private String buildRecordsUrl() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -1);//减少月份-1代表减少一月，1代表增加一月
        Date lastDayOfMonth = calendar.getTime();

        // The range runs from one month back to today, both in yyyy-MM-dd. Calendar clamps the day
        // when the earlier month is shorter, so starting on the 31st after a 30-day month gives
        // the 30th.
        String startTime = simpleDateFormat.format(lastDayOfMonth);
        String endTime = simpleDateFormat.format(new Date());

        String url = ApiUrls.PAYMENT_RECORDS + "?begin_date=" + startTime + "&end_date=" + endTime + "&summary=true";

        return url;
    }

    private void startLoading(String url) {
        // A new loader replaces the old one each time, and the listener below is attached only to
        // this new instance.
        pagedLoader = new PagingLoader<>(refreshView, recordModel, url);
        pagedLoader.setListener(new PagingLoader.Listener() {
            @Override
            public void onLoadMore(Object data) {
                appendRecords((NewTransactionRecordData) data);
            }

            @Override
            public void onRefresh(Object data) {
                showRecords((NewTransactionRecordData) data);
            }

            // A refresh replaces the whole list and rewrites the three totals from the response.
            public void showRecords(NewTransactionRecordData data) {
                records.clear();
                records.addAll(toRecordItems(data.getResults()));
                binding.totalOrdersAmount.setText(data.getTotalOrdersAmount());
                binding.totalTopUpAmount.setText(data.getTotalTopUpAmount());
                binding.totalOrdersCount.setText(data.getTotalOrdersCount());
                if (adapter != null) adapter.notifyDataSetChanged();
            }

            // Load more only appends results. The totals from the last refresh stay as they were.
            public void appendRecords(NewTransactionRecordData data) {
                records.addAll(toRecordItems(data.getResults()));
                if (adapter != null) adapter.notifyDataSetChanged();
            }

            @Override
            public void onEmpty(boolean result) {
                // true means there is no data: the empty view shows and any old rows are cleared.
                // false hides the empty view and leaves the rows alone.
                binding.emptyView.setVisibility(!result ? View.GONE : View.VISIBLE);
                if (result) {
                    records.clear();
                    if (adapter != null) adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFooterChanged(boolean showFooter) {
                // The footer is added or removed as the loader asks, with the same view instance
                // each time; it is removed first so a repeated call does not add it twice.
                listView.removeFooterView(footerView);
                if (showFooter) listView.addFooterView(footerView);
            }
        });

    }

    private List<PaymentRecordItem> toRecordItems(List<NewTransactionRecordData.ResultsBean> resultsBeans) {
        List<PaymentRecordItem> result = new ArrayList<>();
        // Parses timestamps of the form year-month-day T hours:minutes:seconds with an offset such
        // as +08:00. They are reformatted as year/month/day hour:minute in the device's time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
        SimpleDateFormat chooseSimpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
        for (int i = 0; i < resultsBeans.size(); i++) {

            NewTransactionRecordData.ResultsBean resultsBean = resultsBeans.get(i);
            PaymentRecordItem recordItem = new PaymentRecordItem();
            try {
                Date date = simpleDateFormat.parse(resultsBean.getCreatedAt());
                String time = chooseSimpleDateFormat.format(date);
                recordItem.time.set(time);
            } catch (
                    ParseException e) {
                Log.e("parseDate", this.toString());
            }

            recordItem.type.set(TransactionTypeUtils.getTypeName(resultsBean.getTransactionType()));
            recordItem.amount.set(resultsBean.getAmount());
            result.add(recordItem);
        }
        return result;
    }
}
