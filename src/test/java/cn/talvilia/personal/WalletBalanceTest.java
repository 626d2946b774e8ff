/*
 * Signs in, builds the wallet screen directly with Robolectric and waits until the balance 88.50
 * is shown, then expects 8.50 and 80.00 beside it, the two parts that add up to it. Tapping
 * top_up_layout must start TopUpActivity.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import cn.talvilia.AppDriver;
import cn.talvilia.pay.activity.TopUpActivity;
import cn.talvilia.personal.activity.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: see the wallet's balances, and go on from there to top up. */
@RunWith(RobolectricTestRunner.class)
public class WalletBalanceTest {

    @Test
    public void showsTheBalancesAndOpensTopUp() {
        AppDriver.login();
        Activity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        // The result of the wait is not asserted; the assertNotNull that follows fails if 88.50
        // did not appear within 5000 ms.
        AppDriver.waitFor(() -> AppDriver.text(wallet.getWindow().getDecorView(), "88.50") != null, 5000);
        assertNotNull(AppDriver.text(wallet.getWindow().getDecorView(), "88.50"));
        assertNotNull(AppDriver.text(wallet.getWindow().getDecorView(), "8.50"));
        assertNotNull(AppDriver.text(wallet.getWindow().getDecorView(), "80.00"));

        AppDriver.view(wallet, "top_up_layout").performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(TopUpActivity.class.getName(), next.getComponent().getClassName());
    }
}
