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

import cn.talvilia.AppDriver;
import cn.talvilia.charger.activity.ChargeStationDetailActivity;
import cn.talvilia.charger.activity.ChargingProgressActivity;
import cn.talvilia.charger.activity.ChargingRecordDetailActivity;
import cn.talvilia.common.activity.MainActivity;
import cn.talvilia.personal.activity.PaymentDetailsActivity;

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
        AppDriver.login();
        String running = Charging.start("C002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) AppDriver.view(main, "viewPager_main")).setCurrentItem(2);
        View root = main.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "充电中") != null, 5000));
        while (AppDriver.nextStarted() != null) {
            // drops what the main screen started on its own
        }
        ListView list = AppDriver.view(main, "recordListView");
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
    public void theRecordsScreenLeadsToADetailAndItsBill() {
        AppDriver.login();
        Activity records = Charging.open("/charger/chargingRecords");
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(records.getWindow().getDecorView(), "科技园快充站") != null, 5000));
        ListView list = AppDriver.view(records, "recordListView");
        list.getAdapter().getView(0, null, list).performClick();
        Activity detail = AppDriver.open(AppDriver.nextStarted());
        View root = detail.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "46.5元") != null, 5000));
        assertNotNull(AppDriver.text(root, "1号直流桩"));

        // a paid charge offers no payment
        assertNull(AppDriver.text(root, "去支付"));
        AppDriver.tap(AppDriver.view(detail, "chargeStationLayout"));
        assertEquals(ChargeStationDetailActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        AppDriver.tap(AppDriver.view(detail, "show_detail"));
        Intent next = AppDriver.nextStarted();
        assertEquals(PaymentDetailsActivity.class.getName(), next.getComponent().getClassName());
        Activity bill = AppDriver.open(next);
        View lines = bill.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(lines, "30.00度") != null, 5000));
        assertNotNull(AppDriver.text(lines, "1.55元/度"));
        assertNotNull(AppDriver.text(lines, "46.5元"));
    }

    @Test
    public void theBillKeepsTheOrderAmountAndThePackageOutOfTheDiscountTexts() {
        AppDriver.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentDetailsActivity.class);
        intent.putExtra("tradeNumber", "T2025120100001");
        intent.putExtra("totalPrices", 40.0);
        intent.putExtra("orderAmount", 52.5);
        intent.putExtra("discountAmount", 6.5);
        intent.putExtra("chargingPackagePower", "10");
        intent.putExtra("chargingPackageDiscountAmount", "6");
        View root = AppDriver.open(intent).getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "40.0元") != null, 5000));
        assertNull(AppDriver.text(root, "52.5元"));
        assertNull(AppDriver.text(root, "扣除10度电"));
    }

    @Test
    public void theBillOfACouponPaidChargeShowsTheCouponNotAGroupDiscount() {
        AppDriver.login();
        String tradeNumber = Charging.start("C001");
        Charging.hoursPass(tradeNumber, 0.75);
        Charging.stop(tradeNumber);
        Charging.pay(tradeNumber, "c1");
        Activity detail = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), ChargingRecordDetailActivity.class).putExtra("tradeNumber", tradeNumber));
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(detail.getWindow().getDecorView(), "1号直流桩") != null, 5000));
        AppDriver.view(detail, "show_detail").performClick();
        View bill = AppDriver.open(AppDriver.nextStarted()).getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(bill, "-5.0元") != null, 5000));
        assertNull(AppDriver.text(bill, "集团优惠"));
    }
}
