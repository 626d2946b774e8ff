/*
 * Checks the settle screen for a finished, unpaid charge: which discount it offers first, whether
 * the balance covers what is due after the discount, paying, and the result screen. Most tests
 * start from finishedCharge, a charge on C001 backdated three quarters of an hour and stopped.
 * They then set the seeded user's balance or coupons under Backend.start()'s monitor before
 * opening the screen. A discount is chosen either in the coupon panel, whose last rows are reached
 * by selecting them in the list, or in the charging package list, which opens a new settle screen.
 * Balance checks compare with the seeded balance of 88.5.
 */
package cn.talvilia.charger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.charger.activity.ChargingBagAvailableListActivity;
import cn.talvilia.charger.activity.ChargingCompleteActivity;
import cn.talvilia.common.activity.PayCompleteActivity;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs: settle a finished charge (coupon, group discount, charging package) from the balance, and see the payment result. */
@RunWith(RobolectricTestRunner.class)
public class SettleChargeTest {

    /** A finished half-hour charge on C001, not yet paid. */
    private static String finishedCharge() {
        // Logs in first, because Charging.start sends the user's access token.
        AppDriver.login();
        String tradeNumber = Charging.start("C001");
        // 45 kWh: above the first coupon's 30 yuan floor at every period's price, night's included
        Charging.hoursPass(tradeNumber, 0.75);
        // Once stopped, the order holds the amount the tests read back.
        Charging.stop(tradeNumber);
        return tradeNumber;
    }

    private static double balance() {
        synchronized (Backend.start()) {
            // Reads the first seeded user's balance under the backend's monitor.
            return Backend.start().data.getJSONArray("users").getJSONObject(0).getDoubleValue("balance");
        }
    }

    /** The view of a row that takes the tap. */
    private static View clickable(View view) {
        // Depth-first, returns the first view with a click listener, whether the row itself or a
        // child; null when nothing in the row listens.
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The settle screen of the charge, once it shows the given words (the discount it offers). */
    private static Activity openSettle(String tradeNumber, String shown) {
        Activity settle = Charging.open("/charger/chargingCompleteActivity", "tradeNumber", tradeNumber);
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(settle.getWindow().getDecorView(), shown) != null, 5000));
        return settle;
    }

    /** Opens the discount chooser and confirms what it holds, which weighs the amount due against the balance. */
    private static void confirmDiscount(Activity settle) {
        // Opening the panel and submitting it unchanged runs the same check a newly chosen
        // discount does, weighing the amount due against the balance.
        AppDriver.view(settle, "used_coupon_layout").performClick();
        AppDriver.view(settle, "submit_btn").performClick();
        AppDriver.settle(300);
    }

    @Test
    public void aBalanceThatCoversOnlyTheDiscountedAmountStillPays() {
        String tradeNumber = finishedCharge();
        double amount = Charging.order(tradeNumber).getDoubleValue("amount");
        synchronized (Backend.start()) {
            // The balance is 2 below the full amount but above the amount less the coupon's 5: for
            // an amount of 60 the balance is 58 and 55 is due.
            Backend.start().data.getJSONArray("users").getJSONObject(0).put("balance", amount - 2);
        }
        Activity settle = openSettle(tradeNumber, "充电满减券");
        confirmDiscount(settle);
        // The top-up button stays hidden and pay stays enabled, since the discounted amount fits
        // the balance.
        assertFalse(AppDriver.view(settle, "top_up_btn").isShown());
        assertTrue(AppDriver.view(settle, "submit_pay").isEnabled());
    }

    @Test
    public void withNoCouponTooLittleBalanceAsksForTopUp() {
        AppDriver.login();
        String tradeNumber = Charging.start("C005"); // a station of no group
        Charging.hoursPass(tradeNumber, 0.75);
        Charging.stop(tradeNumber);
        synchronized (Backend.start()) {
            // With every coupon used, nothing is offered, so the full amount meets a balance of 1.
            for (Object coupon : Backend.start().data.getJSONArray("coupons")) {
                ((JSONObject) coupon).put("status", "used");
            }
            Backend.start().data.getJSONArray("users").getJSONObject(0).put("balance", 1);
        }
        Activity settle = openSettle(tradeNumber, "暂无可用优惠券");
        assertTrue(AppDriver.view(settle, "top_up_btn").isShown());
        assertFalse(AppDriver.view(settle, "submit_pay").isEnabled());
    }

    @Test
    public void paysWithTheFirstCouponAndShowsTheResult() {
        String tradeNumber = finishedCharge();
        double amount = Charging.order(tradeNumber).getDoubleValue("amount");
        Activity settle = openSettle(tradeNumber, "充电满减券");
        View root = settle.getWindow().getDecorView();
        // The first coupon takes 5 off, and the screen shows the amount due to two decimals.
        assertNotNull(AppDriver.text(root, String.format("%.2f", amount - 5)));
        // the coupon row opens the list of every coupon, with its validity and discount; closing it keeps the first
        AppDriver.tap(AppDriver.view(settle, "used_coupon_layout"));
        AppDriver.settle(500);
        ListView offers = AppDriver.view(settle, "couponListView");
        // More than one row shows, so the list holds other offers besides the first coupon.
        assertTrue(offers.getChildCount() > 1);
        assertNotNull(AppDriver.text(offers, "2026-09-21 - 2027-12-28"));
        offers.setSelection(offers.getCount() - 1); // the group discount is the last row
        AppDriver.settle(300);
        // The group discount row shows its rate as a figure with one decimal followed by 折.
        assertNotNull(AppDriver.text(offers, "9.0折"));
        AppDriver.tap(AppDriver.view(settle, "close_coupon_layout"));
        AppDriver.settle(500);

        AppDriver.tap(AppDriver.view(settle, "submit_pay"));
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (next[0] = AppDriver.nextStarted()) != null, 5000));
        assertEquals(PayCompleteActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("paid", Charging.order(tradeNumber).getString("status"));
        // The balance falls from the seeded 88.5 by the discounted amount: for an amount of 60 it
        // ends at 33.5. The 0.011 tolerance allows for rounding to cents.
        assertEquals(88.5 - (amount - 5), balance(), 0.011);

        // The result screen is told the name of the discount used.
        assertEquals("充电满减券", next[0].getStringExtra("discountsName"));

        // the result screen leads on to comment on the station
        Activity result = AppDriver.open(next[0]);
        AppDriver.settle(500);
        AppDriver.view(result, "btn_comment").performClick();
        Intent comment = AppDriver.nextStarted();
        assertEquals("cn.talvilia.common.activity.CommentActivity", comment.getComponent().getClassName());
        assertEquals("s1", comment.getStringExtra("chargerStationSn"));
    }

    @Test
    public void theNoCouponRowDropsTheCoupon() {
        String tradeNumber = finishedCharge();
        double amount = Charging.order(tradeNumber).getDoubleValue("amount");
        Activity settle = openSettle(tradeNumber, "充电满减券");
        View root = settle.getWindow().getDecorView();
        AppDriver.tap(AppDriver.view(settle, "used_coupon_layout"));
        AppDriver.settle(500);
        // a finger on the row's words, as a person taps it
        View words = AppDriver.view(settle, "nonuse_coupon_checkbox");
        // The touch lands 10 pixels inside the words' top-left corner in window coordinates and is
        // sent to the decor view, so it reaches whatever lies there.
        int[] at = new int[2];
        words.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        // A down and then an up 50 ms later at the same point make a click.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
        AppDriver.settle(300);
        // Submitting the panel applies the no-coupon choice.
        AppDriver.tap(AppDriver.view(settle, "submit_btn"));
        AppDriver.settle(500);
        // the coupon is off; the row applies the group discount the station has, as its listener does
        assertNull(AppDriver.text(root, String.format("%.2f", amount - 5)));
        assertNotNull(AppDriver.text(root, "科技园车主群"));
    }

    @Test
    public void backOnTheScreenItPaysWhatItShows() {
        String tradeNumber = finishedCharge();
        double amount = Charging.order(tradeNumber).getDoubleValue("amount");
        ActivityController<ChargingCompleteActivity> screen = Robolectric.buildActivity(ChargingCompleteActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChargingCompleteActivity.class).putExtra("tradeNumber", tradeNumber)).setup();
        Activity settle = screen.get();
        View root = settle.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "充电满减券") != null, 5000));
        // the person picks the group discount
        AppDriver.tap(AppDriver.view(settle, "used_coupon_layout"));
        AppDriver.settle(500);
        ListView offers = AppDriver.view(settle, "couponListView");
        offers.setSelection(offers.getCount() - 1);
        AppDriver.settle(300);
        // Taps the group discount row, the last one, which the selection above brought into view.
        AppDriver.tap(AppDriver.row(offers, "9.0折"));
        AppDriver.tap(AppDriver.view(settle, "submit_btn"));
        AppDriver.settle(500);
        // steps away and comes back: the screen shows the first coupon again
        screen.pause().stop().restart().start().resume();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, String.format("%.2f", amount - 5)) != null, 5000));

        AppDriver.tap(AppDriver.view(settle, "submit_pay"));
        // The order's status is polled until the backend marks it paid.
        assertTrue(AppDriver.waitFor(() -> "paid".equals(Charging.order(tradeNumber).getString("status")), 5000));
        assertEquals(88.5 - (amount - 5), balance(), 0.011);
    }

    @Test
    public void aChargingPackageCoversTheEnergyAndTooLittleBalanceAsksForTopUp() {
        String tradeNumber = finishedCharge();
        JSONObject order = Charging.order(tradeNumber);
        synchronized (Backend.start()) {
            // A balance of 1 is too little for what the package leaves due.
            Backend.start().data.getJSONArray("users").getJSONObject(0).put("balance", 1);
        }
        Activity settle = openSettle(tradeNumber, "1个充电包可用");
        AppDriver.settle(300);
        confirmDiscount(settle);
        assertTrue(AppDriver.view(settle, "top_up_btn").isShown());
        assertFalse(AppDriver.view(settle, "submit_pay").isEnabled());

        // The package row opens the list of packages available for this charge.
        AppDriver.tap(AppDriver.view(settle, "ll_available_charging_bag_chose"));
        Activity bags = AppDriver.open(AppDriver.nextStarted());
        assertEquals(ChargingBagAvailableListActivity.class, bags.getClass());
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(bags.getWindow().getDecorView(), "100度充电包") != null, 5000));
        // Taps the clickable view of the first package row to choose it; the button below confirms
        // the choice and opens a new settle screen.
        AppDriver.tap(clickable(((ListView) AppDriver.view(bags, "lv_charging_bag")).getChildAt(0)));
        AppDriver.tap(AppDriver.view(bags, "bn_chose_charging_bag"));
        Activity covered = AppDriver.open(AppDriver.nextStarted());
        assertEquals(ChargingCompleteActivity.class, covered.getClass());
        View coveredRoot = covered.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(coveredRoot, "100度充电包") != null, 5000));
        // The expected energy is rounded to two places: 45.004 gives round(4500.4) = 4500, then
        // 45.0, shown as 45.0度.
        assertNotNull(AppDriver.text(coveredRoot, "已经扣减" + Math.round(order.getDoubleValue("energy") * 100) / 100.0 + "度"));
    }
}
