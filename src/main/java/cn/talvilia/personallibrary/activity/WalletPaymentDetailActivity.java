/*
 * Lists wallet transactions under three tabs and offers a jump to top-up. The first tab pages
 * records into a sticky-header list grouped by month. For each month it has not seen before, it
 * asks the presenter for that month's top-up and pay totals, which fill placeholder rows shared
 * with StatisticsAdapter. The other two tabs hand their endpoint to a PagingLoader, whose
 * callbacks replace or append rows and toggle the blank view and footer. Selecting a tab only
 * swaps the visible list, so the first tab keeps its loaded rows and its page position.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AbsListView;

import cn.talvilia.adapter.PaymentDetailAdapter;
import cn.talvilia.adapter.StatisticsAdapter;
import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.base.DataCallback;
import cn.talvilia.coremodel.http.api.ApiUrls;
import cn.talvilia.coremodel.http.entities.PaymentDetailStatisticalData;
import cn.talvilia.coremodel.http.entities.TransactionRecordData;
import cn.talvilia.coremodel.mvp.presenter.WalletPresenter;
import cn.talvilia.luckypower.databinding.WalletPaymentDetailBinding;
import cn.talvilia.utils.DensityUtils;
import cn.talvilia.utils.FormatUtils;
import cn.talvilia.utils.PagingLoader;
import cn.talvilia.utils.TabIndicatorStyler;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Tab 0 uses the sticky list with month headers and its own paging at 10 rows. Tabs 1 and 2 use
 * PagingLoader at 20 rows in refreshLayout and detailListView. Both share the blank view, and each
 * list has its own footer view.
 */
@Route(path = "/personal/walletPaymentDetailActivity")
public class WalletPaymentDetailActivity extends BaseActivity {

    private WalletPaymentDetailBinding binding;
    private WalletPresenter paymentPresenter;

    // stick listview
    private StickyListHeadersListView recordListView;
    private StatisticsAdapter statisticsAdapter;
    private List<TransactionRecordData.ResultsBean> transactionRecords;
    private List<PaymentDetailStatisticalData> statisticalData;
    /**
     * Set before a scroll-triggered load and cleared in that load's success callback, so fast
     * scrolling does not request the same page twice.
     */
    private boolean loadingMore = false;
    private View footerView;
    /**
     * Pre-incremented in buildPageQuery, so the first request asks for page 1. Kept when a tab is
     * selected, since tab 0 keeps the rows it already loaded.
     */
    private int pageIndex = 0;
    private int pageSize = 10;
    /**
     * Set true when a response holds fewer than pageSize rows, which marks the last page. Scroll
     * loading only runs while this is false.
     */
    private boolean hasMorePages = false;

    // paging loader
    private PagingLoader<TransactionRecordData> pagingLoader;
    /**
     * The selected tab's endpoint plus its access-token query; loadRecords appends the page
     * parameters to it.
     */
    private String currentUrl;
    private List<TransactionRecordData.ResultsBean> detailRecords;
    private PaymentDetailAdapter detailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_payment_detail);
        binding.setTitle(getResources().getString(R.string.payment_hint));
        paymentPresenter = new WalletPresenter(this);
        initViews();
    }

    private void initViews() {
        setupTabs();

        // stick list
        recordListView = binding.stickyListView;
        // Inflated once and added to the sticky list at most once, after the first tab's last page
        // has arrived.
        footerView = View.inflate(this, R.layout.charging_records_listview_footer, null);
        transactionRecords = new ArrayList<>();
        statisticalData = new ArrayList<>();
        statisticsAdapter = new StatisticsAdapter(this, transactionRecords, statisticalData);
        recordListView.setAdapter(statisticsAdapter);

        binding.topUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.navigate(WalletPaymentDetailActivity.this, WalletPaymentDetailActivity.this.getClass().getSimpleName(), "/pay/topUpActivity");
            }
        });

        recordListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int lastVisibleItem = recordListView.getLastVisiblePosition();
                // Loads the next page once the last visible position falls within the final three
                // items. With totalItemCount 20, positions 17 to 19 trigger it. A value of -1
                // means nothing is laid out yet, and totalItemCount includes any footer.
                if (!hasMorePages && !loadingMore && lastVisibleItem != -1 && lastVisibleItem > (totalItemCount - 4)) {
                    loadingMore = true;
                    loadRecords(false);
                }
            }
        });

        // The sticky list starts on the first tab's endpoint with a cache-clearing request, which
        // asks for page 1.
        currentUrl = getTabUrl(0);
        loadRecords(true);

        // paging loader
        setupPagingList();
    }

    /**
     * Requests the next page for the first tab. cleanCache is true only for the initial load.
     */
    private void loadRecords(final boolean cleanCache) {
        paymentPresenter.getTransactionRecords(currentUrl + buildPageQuery(), cleanCache, new DataCallback<TransactionRecordData>() {
            @Override
            public void onSuccess(TransactionRecordData result) {
                loadingMore = false;
                // The blank view shows only when cleanCache is true and the result is null or has
                // no rows. For example, a first load with 0 rows shows the blank view, while a
                // later page with 0 rows leaves the list as it is.
                boolean showBlank = result != null && !(result.getResults() == null || result.getResults().size() == 0) || !cleanCache ? false : true;
                binding.stickyListView.setVisibility(showBlank ? View.GONE : View.VISIBLE);
                updateEmptyState(showBlank);
                if (result != null && result.getResults() != null) {
                    // With pageSize 10, a response of 10 rows keeps scroll loading on, and a
                    // response of 7 rows marks the last page.
                    hasMorePages = result.getResults().size() >= pageSize ? false : true;
                    transactionRecords.addAll(result.getResults());
                    // Requests month totals only for months this batch introduces.
                    collectMonths(result.getResults());
                    // 如果已有记录且服务器返回的行数不足一页（没有下一页数据），就显示listview的footer view。
                    if (transactionRecords.size() != 0 &&
                            hasMorePages && recordListView.getFooterViewsCount() == 0) {
                        recordListView.addFooterView(footerView);
                    }
                    statisticsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private String buildPageQuery() {
        // The pre-increment means each call uses up one page number; for example, the third call
        // gives &page=3&page_size=10. The leading & works because getTabUrl already opens the
        // query string.
        return "&page=" + (++pageIndex) + "&page_size=" + pageSize;
    }

    private void setupTabs() {
        int appColor = getResources().getColor(R.color.app_main_color);
        new TabIndicatorStyler.TabIndicatorBuilder(binding.tabLayout).indicatorColor(appColor).indicatorDrawable(R.drawable.gradient_primary_filling).indicatorHeight(DensityUtils.dp2px(this, 2.0f)).tabPadding(20).normalTextColor(-16777216).selectedTextColor(getResources().getColor(R.color.app_main_color)).indicatorWidth(40).textSize(20).apply();
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // currentUrl follows the selection, so returning to the first tab resumes its
                // scroll paging on the first tab's endpoint.
                currentUrl = getTabUrl(tab.getPosition());
                if (tab.getPosition() > 0) {
                    binding.refreshLayout.setVisibility(View.VISIBLE);
                    binding.stickyListView.setVisibility(View.GONE);
                    // Tabs 1 and 2 reload from their first page each time they are selected. Tab 0
                    // just becomes visible again without a request.
                    pagingLoader.setUrl(currentUrl);
                    pagingLoader.refresh();
                    binding.topUpButton.setVisibility(View.GONE);
                } else {
                    binding.topUpButton.setVisibility(View.VISIBLE);
                    binding.refreshLayout.setVisibility(View.GONE);
                    binding.stickyListView.setVisibility(View.VISIBLE);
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

    /**
     * Holds every month that already has a statistics row, across all pages. The map is used as a
     * set, with the month as both key and value.
     */
    Map<String, String> seenMonths = new HashMap<>();
    /**
     * The comma-separated months that are new in the current batch, sent to the monthly statistics
     * request.
     */
    StringBuffer monthsParam = new StringBuffer();

    private void collectMonths(List<TransactionRecordData.ResultsBean> transactionRecords) {
        // Cleared for each batch, so only months not seen in earlier pages are requested.
        monthsParam.setLength(0);
        for (TransactionRecordData.ResultsBean result : transactionRecords) {
            String month = FormatUtils.formatMonth(result.getCreatedAt());
            if (seenMonths.get(month) == null) {
                seenMonths.put(month, month);
                // Example: if seenMonths already holds month A and the batch has rows in A, A and
                // B, only B gets a row and monthsParam becomes B followed by a comma. The trailing
                // comma is sent as is.
                monthsParam.append(month + ",");

                // A zero-valued placeholder gives the month a row right away. It stays at zero if
                // the server returns nothing for that month.
                PaymentDetailStatisticalData record = new PaymentDetailStatisticalData();
                record.setMonth(month);
                record.setPay(0.0d);
                record.setTopUp(0.0d);
                statisticalData.add(record);
            }
        }

        // No request is made when every month in the batch was seen before.
        if (monthsParam.toString().length() > 0) {
            loadMonthlyStatistics(monthsParam.toString());
        }
    }

    private void loadMonthlyStatistics(String months) {
        paymentPresenter.getMonthlyStatistics(MyApplication.instance.getAccessToken(), months, new DataCallback<List<PaymentDetailStatisticalData>>() {
            @Override
            public void onSuccess(List<PaymentDetailStatisticalData> results) {
                // Matches on the month text across all placeholder rows, so matching rows from
                // earlier batches are overwritten as well. Months missing from the results keep
                // their current values.
                for (PaymentDetailStatisticalData data : statisticalData) {
                    for (PaymentDetailStatisticalData result : results) {
                        if (data.getMonth().equals(result.getMonth())) {
                            data.setTopUp(result.getTopUp());
                            data.setPay(result.getPay());
                        }
                    }
                }
                statisticsAdapter.notifyDataSetChanged();
            }
        });
    }

    private String getTabUrl(int position) {
        String tabUrl = null;
        switch (position) {
            case 0:
                tabUrl = ApiUrls.PAYMENT_DETAIL;
                break;
            case 1:
                tabUrl = ApiUrls.TOP_UP_DETAIL;
                break;
            case 2:
                tabUrl = ApiUrls.CONSUME_DETAIL;
                break;
        }
        // Every tab URL carries the token as its first query parameter, so later parameters are
        // appended with &.
        return tabUrl + "?access_token=" + MyApplication.instance.getAccessToken();
    }

    private void setupPagingList() {
        detailRecords = new ArrayList<>();
        detailAdapter = new PaymentDetailAdapter(this, detailRecords);
        binding.detailListView.setAdapter(detailAdapter);
        final View detailFooterView = View.inflate(this, R.layout.charging_records_listview_footer, null);

        // paging loader
        pagingLoader = new PagingLoader<>(binding.refreshLayout, paymentPresenter, currentUrl);
        pagingLoader.setPageSize(20);
        pagingLoader.setCallback(new PagingLoader.PagingCallback() {
            @Override
            public void onLoadMore(Object data) {
                appendRecords((TransactionRecordData) data);
            }

            @Override
            public void onRefresh(Object data) {
                refreshRecords((TransactionRecordData) data);
            }

            // A refresh replaces the rows and a load more appends them. Both expect data whose
            // getResults is non-null.
            public void refreshRecords(TransactionRecordData records) {
                detailRecords.clear();
                detailRecords.addAll(records.getResults());
                detailAdapter.notifyDataSetChanged();
            }

            public void appendRecords(TransactionRecordData records) {
                detailRecords.addAll(records.getResults());
                detailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onEmptyChanged(boolean enableEmptyListView) {
                // A value of true hides this list and shows the blank view through
                // updateEmptyState.
                binding.detailListView.setVisibility(enableEmptyListView ? View.GONE : View.VISIBLE);
                updateEmptyState(enableEmptyListView);
            }

            @Override
            public void onFooterChanged(boolean enableEmptyListView) {
                if (enableEmptyListView){
                    // The count check stops the footer from being added twice when this callback
                    // repeats.
                    if (binding.detailListView.getFooterViewsCount() != 1) {
                        binding.detailListView.addFooterView(detailFooterView);
                    }
                } else {
                    binding.detailListView.removeFooterView(detailFooterView);
                }
            }
        });
    }

    /**
     * Passing true shows blankView and hides whichever list is currently visible, while false
     * hides blankView and keeps that list shown. Lists that are already hidden are left alone, so
     * the other tab's list does not reappear.
     */
    private void updateEmptyState(boolean hideBlank) {
        binding.blankView.setVisibility(hideBlank ? View.VISIBLE : View.GONE);
        if (binding.stickyListView.getVisibility() == View.VISIBLE) {
            binding.stickyListView.setVisibility(hideBlank ? View.GONE : View.VISIBLE);
        }

        if (binding.detailListView.getVisibility() == View.VISIBLE) {
            binding.detailListView.setVisibility(hideBlank ? View.GONE : View.VISIBLE);
        }
    }
}
