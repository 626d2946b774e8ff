/*
 * Covers withdrawal: the application screen shows the withdrawable amount, withdraw-all fills it
 * in, and submitting closes the screen with a toast. The records screen then shows states, and a
 * rejection reason in a dialog found by the tag WithdrawRecordAdapter. One test sets an
 * eight-figure balance and expects the full own-money part to be shown and filled in as 12000000.
 * Another enters one cent too much and checks that the Backend data gains no application and
 * freezes nothing.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.widget.EditText;
import android.widget.ListView;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.personal.activity.WalletActivity;
import cn.talvilia.personal.activity.WithdrawApplyActivity;
import cn.talvilia.personal.activity.WithdrawRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: apply for a withdrawal of the user's own money (80.00 of the 88.50, the rest is reward
 * money) and see the withdrawal records; a rejected one tells why, and so does a refused application.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void withdrawsAllAndSeesTheRecordsWithTheRejectionReason() {
        AppDriver.login();
        Activity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        AppDriver.view(wallet, "text_view_withdraw").performClick();
        Activity apply = AppDriver.follow(3000);
        // 80.0 is the own-money part of the 88.50 balance, shown with one decimal on this screen.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(apply.getWindow().getDecorView(), "80.0") != null, 5000));
        AppDriver.view(apply, "text_view_withdraw_all").performClick();
        AppDriver.view(apply, "button_withdraw_apply").performClick();
        assertTrue(AppDriver.waitFor(apply::isFinishing, 5000));
        assertEquals("申请提现成功", ShadowToast.getTextOfLatestToast());

        AppDriver.view(apply, "submit_btn").performClick();
        Activity records = AppDriver.follow(3000);
        assertTrue(records instanceof WithdrawRecordActivity);
        ListView list = AppDriver.view(records, "list_view_withdraw_record");
        // At least 3 rows: the refusal test shows two applications in the seeded data, and this
        // withdrawal adds a third.
        assertTrue(AppDriver.waitFor(() -> list.getAdapter().getCount() >= 3, 5000));
        assertNotNull(AppDriver.text(records.getWindow().getDecorView(), "待审核"));
        // The first child of the list is its first visible row, which must carry the label 提现.
        assertNotNull(AppDriver.text(list.getChildAt(0), "提现"));
        AppDriver.text(records.getWindow().getDecorView(), "查看原因").performClick();
        // Gives the reason dialog 200 ms to be attached before it is looked up by its tag.
        AppDriver.settle(200);
        DialogFragment reason = (DialogFragment) records.getFragmentManager().findFragmentByTag("WithdrawRecordAdapter");
        assertNotNull(AppDriver.text(reason.getDialog().getWindow().getDecorView(), "收款账户与实名信息不符"));
    }

    @Test
    public void anEightFigureBalanceIsShownAndWithdrawnInFull() {
        // The value returned by login takes the new balance. 12000008.50 minus the 8.50 reward
        // money leaves 12000000 withdrawable, which the screen shows without decimals.
        AppDriver.login().put("balance", "12000008.50");
        Activity apply = Robolectric.buildActivity(WithdrawApplyActivity.class).setup().get();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(apply.getWindow().getDecorView(), "12000000") != null, 5000));
        AppDriver.view(apply, "text_view_withdraw_all").performClick();
        assertEquals("12000000", AppDriver.<EditText>view(apply, "edit_text_input_withdraw_amount").getText().toString());
        assertTrue(AppDriver.view(apply, "button_withdraw_apply").isEnabled());
    }

    @Test
    public void moreThanTheAvailableAmountIsRefused() {
        AppDriver.login();
        Activity apply = Robolectric.buildActivity(WithdrawApplyActivity.class).setup().get();
        EditText amount = AppDriver.view(apply, "edit_text_input_withdraw_amount");
        // 80.01 is one cent over the 80.00 that may be withdrawn.
        amount.setText("80.01");
        AppDriver.view(apply, "button_withdraw_apply").performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.toast("提现金额超出可提现余额"), 5000));
        assertFalse(apply.isFinishing());
        // Still only the two seeded applications, and freeze_balance 0 for u1: a refused request
        // must neither record an application nor freeze any money.
        assertEquals(2, Backend.start().data.getJSONArray("withdraw_applications").size());
        assertEquals("0", Backend.start().data.getJSONObject("wallets").getJSONObject("u1").getString("freeze_balance"));
    }
}
