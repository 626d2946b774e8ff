/*
 * Shows the user's wallet transactions in three tabs with a top-up button, and keeps per-month
 * top-up and payment totals for the headers of the first tab. The first tab fetches pages through
 * TransactionPresenter.request and appends them to transactions. For each month not seen before,
 * it adds a zero-filled statistics entry, then asks the presenter for the real totals, which are
 * copied in by month. The other tabs give their URL to a RefreshLoader that drives swipe refresh
 * and load-more and reports back through its callback. The access token is part of every tab URL.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AbsListView;

import cn.talvilia.adapter.TransactionAdapter;
import cn.talvilia.adapter.TransactionHeaderAdapter;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.PaymentDetailStatisticalData;
import cn.talvilia.coremodel.http.entities.TransactionRecordData;
import cn.talvilia.luckypower.databinding.WalletPaymentDetailBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.TransactionPresenter;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.RefreshLoader;
import cn.talvilia.utils.ScreenUtils;
import cn.talvilia.utils.TabLayoutStyler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Tab 0 lists all transactions under monthly headers and is paged by hand through listView. Tabs 1
 * and 2 use pager on paymentDetailListView. Both lists share dataNoneLayout; each has its own footer.
 */
@Route(path = "/personal/walletPaymentDetailActivity")
public class WalletPaymentDetailActivity extends BaseMVPActivity<TransactionPresenter> implements HttpApi.ApiListener {

    private WalletPaymentDetailBinding binding;
    private TransactionHeaderAdapter adapter;
    private StickyListHeadersListView listView;
    /**
     * Rows of the first tab. It only grows, because the first tab is loaded as a refresh once and
     * afterwards only appends pages.
     */
    private List<TransactionRecordData.ResultsBean> transactions;
    /**
     * One entry per month seen in transactions, in the order first met; each starts at zero and
     * loadStatistics fills in the totals.
     */
    private List<PaymentDetailStatisticalData> monthStatistics;
    private View footerView;
    private View pagerFooterView;
    /**
     * Set by the scroll listener before a page request and cleared in its callback, so only one
     * first-tab request runs at a time.
     */
    private boolean loading = false;
    /**
     * The last page requested for the first tab. nextPageParams increments it before use, so the
     * first request asks for page 1.
     */
    private int page = 0;
    private int pageSize = 10;
    /**
     * Set when a page comes back with fewer than pageSize rows; it stops further scroll-triggered
     * loads.
     */
    private boolean noMoreData = false;
    /**
     * Used as a set of months already added to monthStatistics; key and value are the same month
     * string.
     */
    Map<String, String> urlParams = new HashMap<>();
    /**
     * Holds the months added by the latest addMonths call, separated by commas; it is only checked
     * for being non-empty.
     */
    StringBuffer monthsToQuery = new StringBuffer();


    private String url;

    /**
     * Pages tabs 1 and 2, with its own page size of 20.
     */
    private RefreshLoader<TransactionRecordData> pager;
    private List<TransactionRecordData.ResultsBean> listItems;
    private TransactionAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_payment_detail);
        binding.setTitle(getResources().getString(R.string.payment_hint));
        presenter = new TransactionPresenter();
        presenter.attachView(this);
        initViews();
    }

    /**
     * Order matters: url must be set before initPager hands it to pager, and pager must
     * exist before a tab can be selected.
     */
    private void initViews() {
        initTabs();
        listView = binding.stickyListHeadersListView;
        footerView = View.inflate(this, R.layout.charging_records_listview_footer, null);
        transactions = new ArrayList<>();
        monthStatistics = new ArrayList<>();
        adapter = new TransactionHeaderAdapter(this, transactions, monthStatistics);
        listView.setAdapter(adapter);
        //打开充值界面
        binding.topUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigate(WalletPaymentDetailActivity.this, WalletPaymentDetailActivity.this.getClass().getSimpleName(), "/pay/topUpActivity");
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int lastVisibleItemIndex = listView.getLastVisiblePosition();
                // Loads the next page once the last visible row is among the final three. For
                // example, with 10 rows, index 7 or higher triggers a load. getLastVisiblePosition
                // returns -1 when nothing is laid out yet, and that case is skipped.
                if (!noMoreData && !loading && lastVisibleItemIndex != -1 && lastVisibleItemIndex > totalItemCount - 4) {
                    loading = true;
                    loadPayments(false);
                }
            }
        });
        //加载缴费记录数据
        url = getTabUrl(0);
        // The first load counts as a refresh, so an empty first page shows the empty state.
        // initPager then receives this tab 0 URL as its starting base.
        loadPayments(true);
        initPager();
    }


    private void loadPayments(boolean refresh) {

        presenter.request(url + nextPageParams(), refresh, data -> {
            loading = false;
            // Empty applies only to the refresh load; a later page with no rows leaves the list
            // visible and adds nothing.
            boolean empty = (data == null ||
                    (data.getResults() == null || data.getResults().size() == 0)) && refresh;
            binding.stickyListHeadersListView.setVisibility(empty ? View.GONE : View.VISIBLE);
            showEmptyState(empty);

            if (data != null && data.getResults() != null) {
                // A short page, for example 7 rows with pageSize 10, is taken as the last page, so
                // scrolling stops requesting more.
                noMoreData = (data.getResults().size() < pageSize);
                transactions.addAll(data.getResults());
                addMonths(data.getResults());
                // The footer is added once, and only when there are rows above it and the last
                // page has arrived.
                if (transactions.size() != 0 && noMoreData &&
                        listView.getFooterViewsCount() == 0) {
                    listView.addFooterView(footerView);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    private String nextPageParams() {
        // Pre-increments page so each call moves to the next page; the first call yields
        // &page=1&page_size=10.
        return "&page=" + (++page) + "&page_size=" + pageSize;
    }

    private void initTabs() {
        new TabLayoutStyler.TabStyleBuilder(binding.tableLayout)
                .setIndicatorColor(getResources().getColor(R.color.app_main_color))
                .setIndicatorBackgroundResource(R.drawable.gradient_primary_filling)
                .setIndicatorHeight(ScreenUtils.dpToPx(WalletPaymentDetailActivity.this, 2.0F))
                .setIndicatorWidth(20).setNormalTextColor(Color.BLACK)
                .setSelectedTextColor(getResources().getColor(R.color.app_main_color))
                .setTabPadding(40)
                .setTextSize(20)
                .build();
        binding.tableLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs 1 and 2 point the pager at the new URL and refresh it. Tab 0 only shows the
                // sticky list again with the rows it already holds, without reloading.
                url = getTabUrl(tab.getPosition());
                if (tab.getPosition() > 0) {
                    binding.swipeRefreshView.setVisibility(View.VISIBLE);
                    binding.stickyListHeadersListView.setVisibility(View.GONE);
                    pager.setBaseUrl(url);
                    pager.refresh();
                    binding.topUpButton.setVisibility(View.GONE);
                } else {
                    binding.topUpButton.setVisibility(View.VISIBLE);
                    binding.swipeRefreshView.setVisibility(View.GONE);
                    binding.stickyListHeadersListView.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void addMonths(List<TransactionRecordData.ResultsBean> records) {
        // Cleared on each call so the check below sees only months that are new in this batch.
        monthsToQuery.setLength(0);
        for (TransactionRecordData.ResultsBean record: records
             ) {
            // The returned string is used as a map key and is sliced below as four year digits
            // followed by two month digits.
            String month = CommonUtils.parseIsoDate(record.getCreatedAt());
            if (urlParams.get(month) == null) {
                urlParams.put(month, month);
                monthsToQuery.append(month + ",");
                PaymentDetailStatisticalData statistical = new PaymentDetailStatisticalData();
                statistical.setMonth(month);
                statistical.setPay(0.0);
                statistical.setTopUp(0.0);
                monthStatistics.add(statistical);
            }
        }
        // Statistics are requested only when this batch brought at least one new month.
        if (monthsToQuery.toString().length() > 0 ) {
            // total_months is a count of months back from this one, to the oldest month seen
            String oldest = monthStatistics.get(monthStatistics.size() - 1).getMonth();
            Calendar now = Calendar.getInstance();
            loadStatistics(String.valueOf((now.get(Calendar.YEAR) - Integer.parseInt(oldest.substring(0, 4))) * 12
                    + now.get(Calendar.MONTH) + 2 - Integer.parseInt(oldest.substring(4, 6))));
        }
    }

    private void loadStatistics(String month) {
        presenter.loadPaymentStatistics(AppPreferences.getInstance().getAccessToken(),
                month, data -> {
            for (PaymentDetailStatisticalData statistical: monthStatistics
                    ) {
                for (PaymentDetailStatisticalData s: data
                        ) {
                    if (statistical.getMonth().equals(s.getMonth())) {
                        statistical.setTopUp(s.getTopUp());
                        statistical.setPay(s.getPay());
                    }
                }
            }
            adapter.notifyDataSetChanged();
        });
    }

    private String getTabUrl(int position) {
        String url = null;
        switch (position) {
            case 0:
                url = ApiUrls.TRANSACTION_RECORDS_URL;
                break;
            case 1:
                url = ApiUrls.TRANSACTION_RECORDS_INCOME_URL;
                break;
            case 2:
                url = ApiUrls.TRANSACTION_RECORDS_EXPEND_URL;
                break;
        }
        // The access token becomes the first query parameter, which is why page parameters are
        // appended with an ampersand.
        return url + "?access_token=" + AppPreferences.getInstance().getAccessToken();
    }

    private void initPager() {
        listItems = new ArrayList<>();
        listAdapter = new TransactionAdapter(this, listItems);
        pagerFooterView = View.inflate(this, R.layout.charging_records_listview_footer, null);
        binding.paymentDetailListView.setAdapter(listAdapter);
        // Created with the tab 0 URL; selecting tab 1 or 2 replaces it through setBaseUrl before
        // refreshing.
        pager = new RefreshLoader<>(binding.swipeRefreshView, presenter, url);
        pager.setPageSize(20);
        pager.setLoadCallback(new RefreshLoader.LoadCallback<TransactionRecordData>() {
            @Override
            public void onRefreshData(TransactionRecordData data) {
                replaceRecords(data);
            }

            @Override
            public void onLoadMoreData(TransactionRecordData data) {
                appendRecords(data);
            }

            @Override
            public void onEmptyChanged(boolean isEmpty) {
                // Hides the pager list when its data is empty; showEmptyState then shows the
                // shared empty layout.
                binding.paymentDetailListView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                showEmptyState(isEmpty);
            }

            @Override
            public void onNoMoreChanged(boolean noMore) {
                if (noMore) {
                    // Checked so the footer is not added twice.
                    if (binding.paymentDetailListView.getFooterViewsCount() != 1) {
                        binding.paymentDetailListView.addFooterView(pagerFooterView);
                    }
                } else {
                    // Removing the footer lets a later refresh that has more pages show the list
                    // without the end marker.
                    binding.paymentDetailListView.removeFooterView(pagerFooterView);
                }
            }

            public void replaceRecords(TransactionRecordData data) {
                // A refresh replaces the rows, while a load-more appends to them.
                listItems.clear();
                listItems.addAll(data.getResults());
                listAdapter.notifyDataSetChanged();
            }

            public void appendRecords(TransactionRecordData data) {
                listItems.addAll(data.getResults());
                listAdapter.notifyDataSetChanged();
            }

        });
    }
    private void showEmptyState(boolean empty) {
        binding.dataNoneLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        // Only a list that is currently visible is toggled, so the inactive tab's list stays
        // hidden.
        if (binding.stickyListHeadersListView.getVisibility() == View.VISIBLE) {
            binding.stickyListHeadersListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
        if (binding.paymentDetailListView.getVisibility() == View.VISIBLE) {
            binding.paymentDetailListView.setVisibility(empty ? View.GONE : View.VISIBLE);
        }
    }
}
