/*
 * Checks the charging records against the backend's seeded orders, both in the main screen's tab
 * and on the standalone records screen. A running charge's row leads to the progress screen and
 * any other row to a record's detail. The detail leads to the station and to the bill, which shows
 * energy, price, amount and whatever discount paid the order. Tests that need other data change
 * Backend.start().data before logging in, or start, backdate, stop and pay a charge through
 * Charging. Rows are built by calling the adapter's getView and clicking the result, so nothing
 * needs scrolling.
 */
package cn.talvilia.charger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.charger.activity.ChargeStationDetailActivity;
import cn.talvilia.charger.activity.ChargingProgressActivity;
import cn.talvilia.charger.activity.ChargingRecordDetailActivity;
import cn.talvilia.common.activity.MainActivity;
import cn.talvilia.personal.activity.PaymentDetailsActivity;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Jobs: browse the charging records (tab and screen), see a record's detail and its bill. */
@RunWith(RobolectricTestRunner.class)
public class ChargingRecordsTest {

    @Test
    public void theTabListsTheChargesAndOpensTheRunningOneOrADetail() {
        // Plain login, without waiting for the push socket as Charging.signedIn does, since only
        // the lists are checked.
        AppDriver.login();
        String running = Charging.start("C002");
        // Page 2 of the main pager holds the records tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) AppDriver.view(main, "viewPager_main")).setCurrentItem(2);
        View root = main.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "充电中") != null, 5000));
        // The empty loop drains every intent the main screen started while loading, so the next
        // nextStarted sees only the row clicks.
        while (AppDriver.nextStarted() != null) {
            // drops what the main screen started on its own
        }
        ListView list = AppDriver.view(main, "recordListView");
        // getView with no recycled view builds the row anew, and clicking it runs the adapter's
        // own listener. The running charge is expected first and the seeded paid order second.
        list.getAdapter().getView(0, null, list).performClick();
        Intent progress = AppDriver.nextStarted();
        assertEquals(ChargingProgressActivity.class.getName(), progress.getComponent().getClassName());
        assertEquals(running, progress.getStringExtra("trade_number"));
        list.getAdapter().getView(1, null, list).performClick();
        Intent detail = AppDriver.nextStarted();
        assertEquals(ChargingRecordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("T2025120100001", detail.getStringExtra("tradeNumber"));
    }

    @Test
    public void theTabOfAUserWithNoChargesSaysThereAreNone() {
        // Emptying the orders before login means the list request gets no records back.
        Backend.start().data.getJSONObject("orders").clear();
        AppDriver.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) AppDriver.view(main, "viewPager_main")).setCurrentItem(2);
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(AppDriver.view(main, "recordEmptyView"), "暂无记录") != null, 5000));
    }

    @Test
    public void theRecordsScreenLeadsToADetailAndItsBill() {
        AppDriver.login();
        Activity records = Charging.open("/charger/chargingRecords");
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(records.getWindow().getDecorView(), "科技园快充站") != null, 5000));
        ListView list = AppDriver.view(records, "recordListView");
        list.getAdapter().getView(0, null, list).performClick();
        Activity detail = AppDriver.open(AppDriver.nextStarted());
        View root = detail.getWindow().getDecorView();
        // The seeded paid record: 30 kWh at 1.55 yuan per kWh, and 30 × 1.55 = 46.5.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "46.5元") != null, 5000));
        assertNotNull(AppDriver.text(root, "1号直流桩"));

        // a paid charge offers no payment
        assertNull(AppDriver.text(root, "去支付"));
        AppDriver.tap(AppDriver.view(detail, "chargeStationLayout"));
        assertEquals(ChargeStationDetailActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        // show_detail leads to the bill, whose lines are checked below.
        AppDriver.tap(AppDriver.view(detail, "show_detail"));
        Intent next = AppDriver.nextStarted();
        assertEquals(PaymentDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity bill = AppDriver.open(next);
        View lines = bill.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(lines, "30.00度") != null, 5000));
        assertNotNull(AppDriver.text(lines, "1.55元/度"));
        assertNotNull(AppDriver.text(lines, "46.5元"));
        assertNull(AppDriver.text(lines, "-0.0元")); // no discount, no discount line
    }

    @Test
    public void aCancelledChargeIsListedWithTheOthers() {
        synchronized (Backend.start()) {
            JSONObject orders = Backend.start().data.getJSONObject("orders");
            // A copy of the seeded paid order with its own id and trade number, marked canceled
            // and given another start time. The list is expected to show it first and the seeded
            // one second.
            orders.put("T2025120200001", ((JSONObject) orders.getJSONObject("T2025120100001").clone()).fluentPut("id", "o9")
                    .fluentPut("trade_number", "T2025120200001").fluentPut("status", "canceled").fluentPut("charging_started_at", 1764640800));
        }
        AppDriver.login();
        Activity records = Charging.open("/charger/chargingRecords");
        ListView list = AppDriver.view(records, "recordListView");
        // The adapter is checked for null before counting, because the wait may begin before the
        // list has one.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2, 5000));
        list.getAdapter().getView(0, null, list).performClick();
        assertEquals("T2025120200001", AppDriver.nextStarted().getStringExtra("tradeNumber"));
        list.getAdapter().getView(1, null, list).performClick();
        assertEquals("T2025120100001", AppDriver.nextStarted().getStringExtra("tradeNumber"));
    }

    @Test
    public void theBillOfAPackagePaidChargeShowsThePackageAndTheOrderAmount() {
        AppDriver.login();
        String tradeNumber = Charging.start("C001");
        // Three quarters of an hour leaves energy beyond the package's share once the package is
        // cut down below.
        Charging.hoursPass(tradeNumber, 0.75);
        Charging.stop(tradeNumber);
        synchronized (Backend.start()) { // a package with 10 kWh left covers part of the 45
            Backend.start().data.getJSONArray("charging_packages").getJSONObject(0).put("remaining_power", 10);
        }
        // Pays naming package p1, so the backend records what the package took in the order's
        // charging_discount.
        Charging.pay(tradeNumber, "charging_package_id", "p1");
        JSONObject order = Charging.order(tradeNumber);
        View bill = billOf(tradeNumber);
        JSONObject off = order.getJSONObject("charging_discount");
        // The expected line is built from what the backend stored, so the check follows whatever
        // split it computed.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(bill, "扣除" + off.getString("charging_package_power")
                + "度电(扣减" + off.getString("charging_package_discount_amount") + "元)") != null, 5000));
        // Java's double-to-string writes the amount, so an amount of 46.5 is expected as 46.5元,
        // not 46.50元.
        assertNotNull(AppDriver.text(bill, order.getDoubleValue("amount") + "元"));
    }

    @Test
    public void theBillOfACouponPaidChargeShowsTheCouponNotAGroupDiscount() {
        AppDriver.login();
        String tradeNumber = Charging.start("C001");
        Charging.hoursPass(tradeNumber, 0.75);
        Charging.stop(tradeNumber);
        // Coupon c1 is named together with its discount type.
        Charging.pay(tradeNumber, "discount_id", "c1", "discount_type", "Coupon");
        View bill = billOf(tradeNumber);
        // Coupon c1 takes 5 yuan off, shown as a negative line.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(bill, "-5.0元") != null, 5000));
        assertNull(AppDriver.text(bill, "集团优惠"));
    }

    /** Opens the record of a paid charge, taps 明细 and gives the bill's window. */
    private static View billOf(String tradeNumber) {
        // Opens the detail straight from an intent instead of from the list, and waits for the
        // pile name so its data has loaded before show_detail is tapped.
        Activity detail = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ChargingRecordDetailActivity.class).putExtra("tradeNumber", tradeNumber));
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(detail.getWindow().getDecorView(), "1号直流桩") != null, 5000));
        AppDriver.tap(AppDriver.view(detail, "show_detail"));
        return AppDriver.open(AppDriver.nextStarted()).getWindow().getDecorView();
    }
}
