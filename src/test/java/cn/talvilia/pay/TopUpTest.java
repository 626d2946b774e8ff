/*
 * Drives wallet top-ups and checks them against the backend's trade records. For WeChat, pay
 * clicks submit and finds the trade just added. wechatAnswers then waits until the pay screen's
 * private orderId matches that trade and sends a PayResp to WXPayEntryActivity through the WeChat
 * SDK's message channel. Alipay results are scripted with PayTask.setNextResultStatus before
 * submit, and when none is scripted the result is a cancel. Balances are read from the first user
 * as plain two-decimal strings.
 */
package cn.talvilia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.luckypower.base.PayBaseMVPActivity;
import cn.talvilia.luckypower.wxapi.WXPayEntryActivity;
import cn.talvilia.pay.activity.TopUpActivity;
import cn.talvilia.personal.activity.WalletActivity;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: top up the wallet from the wallet screen. The seeded user has 88.50. A top-up counts only
 * when the payment channel says it was paid and the server's check of the order agrees.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    @Test
    public void wechatTopUpComesBackThroughWechatAndRaisesTheBalance() {
        AppDriver.login();
        // Keeps the controller so the wallet can be paused and resumed later to reload its
        // balance.
        ActivityController<WalletActivity> wallet = Robolectric.buildActivity(WalletActivity.class).setup();
        AppDriver.view(wallet.get(), "top_up_layout").performClick();
        Activity topUp = AppDriver.follow(3000);
        // radio_sticky3 is the choice that orders the 200.00 trade checked below.
        AppDriver.view(topUp, "radio_sticky3").performClick();
        JSONObject trade = pay(topUp);

        assertEquals("200.00", trade.getBigDecimal("amount").toPlainString());
        // WeChat's server tells the backend of the payment, and WeChat hands the app its result
        trade.put("paid", true);
        wechatAnswers(topUp, trade, 0);
        // A counted top-up closes the pay screen.
        assertTrue(AppDriver.waitFor(topUp::isFinishing, 5000));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());

        // Resuming makes the wallet show the new balance: 88.50 + 200 = 288.50.
        wallet.pause().resume();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(wallet.get().getWindow().getDecorView(), "288.50") != null, 5000));
    }

    @Test
    public void alipayTopUpOfATypedAmount() {
        AppDriver.login();
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class).setup().get();
        EditText amount = AppDriver.view(topUp, "radio_sticky6");
        amount.setText("66");
        AppDriver.view(topUp, "alipay_layout").performClick();
        // Must be set before submit. The unpaid test leaves it unset and gets a cancel.
        PayTask.setNextResultStatus("9000");
        AppDriver.view(topUp, "submit").performClick();

        assertTrue(AppDriver.waitFor(topUp::isFinishing, 5000));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        // 88.50 + 66 = 154.50.
        assertEquals("154.50", balance());
    }

    @Test
    public void theAmountFieldTakesWholeYuanOnly() {
        AppDriver.login();
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class).setup().get();
        EditText amount = AppDriver.view(topUp, "radio_sticky6");
        // Appends one character at a time, as typing does. The '.' is dropped, so "12.5" ends as
        // "125".
        for (char typed : "12.5".toCharArray()) {
            amount.append(String.valueOf(typed));
        }
        assertEquals("125", amount.getText().toString());
        // The field still holds a valid amount, so submit stays enabled.
        assertTrue(AppDriver.view(topUp, "submit").isEnabled());
    }

    @Test
    public void unpaidTopUpsLeaveTheBalanceAndSaySo() {
        AppDriver.login();
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class).setup().get();
        // Alipay cancelled: nothing paid, nothing to check
        AppDriver.view(topUp, "alipay_layout").performClick();
        // No PayTask status is scripted, so Alipay answers with a cancel and no trade check is
        // made.
        AppDriver.view(topUp, "submit").performClick();
        assertTrue(AppDriver.waitFor(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // WeChat cancelled
        AppDriver.view(topUp, "wechat_layout").performClick();
        wechatAnswers(topUp, pay(topUp), -2);
        assertTrue(AppDriver.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // WeChat reports success, but the server never heard of the payment
        wechatAnswers(topUp, pay(topUp), 0);
        assertTrue(AppDriver.waitFor(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()), 5000));

        // After all three failures the pay screen stays open and the balance is still the seeded
        // 88.50.
        assertTrue(!topUp.isFinishing());
        assertEquals("88.50", balance());
    }

    /** Clicks the pay button and waits for the trade the app orders at the backend. */
    private static JSONObject pay(Activity screen) {
        // Snapshots the trade keys before clicking, so the trade ordered by the click is the key
        // that appears afterwards. If more than one appears, the first from the set is taken.
        Set<String> before = new HashSet<>(trades().keySet());
        AppDriver.view(screen, "submit").performClick();
        assertTrue(AppDriver.waitFor(() -> trades().size() > before.size(), 5000));
        Set<String> added = new HashSet<>(trades().keySet());
        added.removeAll(before);
        return trades().getJSONObject(added.iterator().next());
    }

    private static JSONObject trades() {
        return Backend.start().data.getJSONObject("payment_trades");
    }

    /**
     * WeChat, done with the payment, opens the app's WXPayEntryActivity with its result; it can
     * only do so once the pay screen has the trade's answer and waits for WeChat.
     */
    static void wechatAnswers(Activity screen, JSONObject trade, int errCode) {
        // Waits until the screen has stored this trade's number. A result sent before that would
        // reach a screen that is not yet waiting on this trade.
        assertTrue(AppDriver.waitFor(() -> trade.getString("trade_number").equals(waitedOn(screen)), 5000));
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes the response's fields, including errCode, in the form WXPayEntryActivity
        // reads back through the SDK.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // send starts WXPayEntryActivity, which passes the result on to the pay screen and
        // finishes at once.
        Activity entry = AppDriver.follow(3000);
        assertTrue(entry instanceof WXPayEntryActivity);
        assertTrue(entry.isFinishing());
    }

    /** The trade the pay screen waits on WeChat for. */
    private static String waitedOn(Activity screen) {
        try {
            // The field is private and declared on PayBaseMVPActivity, so it is looked up on that
            // class rather than on the screen's own subclass.
            Field orderId = PayBaseMVPActivity.class.getDeclaredField("orderId");
            orderId.setAccessible(true);
            return (String) orderId.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The first user's balance as a plain string, e.g. "88.50".
     */
    private static String balance() {
        return Backend.start().data.getJSONArray("users").getJSONObject(0).getBigDecimal("balance").toPlainString();
    }
}
