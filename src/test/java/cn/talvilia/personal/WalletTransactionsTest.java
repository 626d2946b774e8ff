/*
 * Opens the transactions screen through its ARouter path: LogisticsCenter.completion resolves the
 * path to its activity class, and Robolectric builds that class from a plain Intent, so the route
 * is checked but no navigation runs. The first test counts the rows on each tab in the seeded data
 * and reads the March header. The second adds 25 spendings to the Backend data before opening the
 * screen. It then checks that paging the all tab after a tab switch ends at exactly 30 rows.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvilia.AppDriver;
import cn.talvilia.adapter.TransactionHeaderAdapter;
import cn.talvilia.luckypower.R;
import cn.talvilia.personal.activity.WalletPaymentDetailActivity;
import backend.Backend;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Job: the transactions by tab (all, income, spending), the "all" tab headed by each month's
 * top-ups and spending. The seeded records are from March to May 2025.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTransactionsTest {

    @Test
    public void showsTransactionsByTabWithMonthlyStatistics() {
        AppDriver.login();
        Postcard postcard = ARouter.getInstance().build("/personal/walletPaymentDetailActivity");
        LogisticsCenter.completion(postcard);
        WalletPaymentDetailActivity screen = Robolectric.buildActivity(WalletPaymentDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())).setup().get();
        StickyListHeadersListView all = AppDriver.view(screen, "sticky_list_headers_list_view");
        // Five is the seeded count on the all tab: the 3 income and 2 spending records the other
        // tabs show.
        assertTrue(AppDriver.waitFor(() -> all.getAdapter() != null && all.getAdapter().getCount() == 5, 5000));
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(all, "+50.00") != null, 5000));
        // the header of March, the oldest month: 100.00 topped up, 32.60 spent
        TransactionHeaderAdapter months = (TransactionHeaderAdapter) all.getAdapter();
        View[] march = new View[1];
        // Header position 4 is the last row, the oldest record, in March. The one-element array
        // keeps the header the lambda last built, so the spending field can be read from it
        // afterwards, since a lambda cannot assign a local variable. Headers show amounts with one
        // decimal, as 100.0, while rows show two.
        assertTrue(AppDriver.waitFor(() -> "100.0".equals(((TextView) (march[0] = months.getHeaderView(4, null, all.getWrappedList()))
                .findViewById(R.id.rechargeMoney)).getText().toString()), 5000));
        assertEquals("32.6", ((TextView) march[0].findViewById(R.id.payMoney)).getText().toString());

        TabLayout tabs = AppDriver.view(screen, "table_layout");
        tabs.getTabAt(1).select();
        ListView tab = AppDriver.view(screen, "payment_detail_list_view");
        // getCount includes footer views, so they are subtracted to count only records: 3 on the
        // income tab.
        assertTrue(AppDriver.waitFor(() -> tab.getAdapter().getCount() - tab.getFooterViewsCount() == 3, 5000));
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(tab, "+5.00") != null, 5000));
        tabs.getTabAt(2).select();
        // The spending tab has 2 records, one of them -27.40.
        assertTrue(AppDriver.waitFor(() -> tab.getAdapter().getCount() - tab.getFooterViewsCount() == 2, 5000));
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(tab, "-27.40") != null, 5000));
    }

    @Test
    public void goingBackToAllAfterAnotherTabPagesOnWithoutRepeatingRecords() {
        AppDriver.login();
        // 25 more spendings in May 2025: 30 records, three pages of ten
        for (int day = 1; day <= 25; day++) {
            // Each record gets its own day of May, and amounts run from -1.11 on day 1 to -1.35 on
            // day 25, because 10 + day, which is 11 to 35, is appended after -1.
            Backend.start().data.getJSONArray("transactions").add(new JSONObject().fluentPut("user_id", "u1")
                    .fluentPut("createdAt", String.format("2025-05-%02dT08:00:00+08:00", day))
                    .fluentPut("transactionType", "charge_consume").fluentPut("amount", "-1." + (10 + day)));
        }
        Postcard postcard = ARouter.getInstance().build("/personal/walletPaymentDetailActivity");
        LogisticsCenter.completion(postcard);
        WalletPaymentDetailActivity screen = Robolectric.buildActivity(WalletPaymentDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())).setup().get();
        StickyListHeadersListView all = AppDriver.view(screen, "sticky_list_headers_list_view");
        // Ten rows are a full first page; the settle lets that load end before the tabs change.
        assertTrue(AppDriver.waitFor(() -> all.getAdapter() != null && all.getAdapter().getCount() >= 10, 5000));
        AppDriver.settle(1000);

        TabLayout tabs = AppDriver.view(screen, "table_layout");
        tabs.getTabAt(1).select();
        ListView tab = AppDriver.view(screen, "payment_detail_list_view");
        // The income tab still has its 3 records, since the added ones are all spendings.
        assertTrue(AppDriver.waitFor(() -> tab.getAdapter().getCount() - tab.getFooterViewsCount() == 3, 5000));
        tabs.getTabAt(0).select();
        AppDriver.settle(500);
        // the person scrolls to the end of the list, page by page
        for (int i = 0; i < 6; i++) {
            all.setSelection(all.getAdapter().getCount() - 1);
            AppDriver.settle(1000);
        }
        assertEquals(30, all.getAdapter().getCount());
    }
}
