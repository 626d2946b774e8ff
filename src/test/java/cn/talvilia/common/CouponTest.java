/*
 * Walks the coupon screens from the coupon card's check button to the coupon list, one coupon's
 * detail dialog, the other two tabs and the instructions link. openRoute and shows come from
 * RequestReceiptTest, and shows is used as a check that a text appears. Each tab switch must
 * replace the list's coupons instead of adding to them.
 */
package cn.talvilia.common;

import static cn.talvilia.common.RequestReceiptTest.openRoute;
import static cn.talvilia.common.RequestReceiptTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import cn.talvilia.AppDriver;
import cn.talvilia.common.activity.CouponActivity;
import cn.talvilia.common.activity.CouponCardActivity;
import cn.talvilia.coremodel.http.client.ApiUrls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job: see coupons: the card leads to the list; usable, used and expired tabs; a coupon's detail. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Test
    public void showsEachTabsCouponsAndACouponsDetail() {
        AppDriver.login();
        Activity card = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), CouponCardActivity.class));
        AppDriver.view(card, "check_btn").performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(CouponActivity.class.getName(), next.getComponent().getClassName());

        Activity coupons = AppDriver.open(next);
        // The tab shown first must list these two coupons.
        assertTrue(shows(coupons, "充电满减券"));
        assertTrue(shows(coupons, "服务费八折券"));
        // Clicks the first "查看" found. After settling, the latest dialog must hold that coupon's
        // rule text.
        AppDriver.text(coupons.getWindow().getDecorView(), "查看").performClick();
        AppDriver.settle(300);
        assertNotNull(AppDriver.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "单笔充电满30元可用"));

        TabLayout tabs = AppDriver.view(coupons, "table_layout");
        // Tab 2 shows its own coupon. The wait that follows makes sure the first tab's coupon is
        // gone, not just pushed down.
        tabs.getTabAt(2).select();
        assertTrue(shows(coupons, "国庆充电券"));
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(coupons.getWindow().getDecorView(), "充电满减券") == null, 3000));
        tabs.getTabAt(1).select();
        assertTrue(shows(coupons, "新用户免单券"));
        AppDriver.view(coupons, "coupon_statement").performClick();
        // The statement link must start a page whose "url" extra is
        // ApiUrls.COUPON_INSTRUCTIONS_URL.
        assertEquals(ApiUrls.COUPON_INSTRUCTIONS_URL, AppDriver.nextStarted().getStringExtra("url"));
    }
}
