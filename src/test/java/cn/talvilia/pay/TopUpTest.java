package cn.talvilia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.luckypower.wxapi.WXPayEntryActivity;
import cn.talvilia.pay.activity.TopUpActivity;
import cn.talvilia.personal.activity.WalletActivity;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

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
    public void alipayTopUpOfATypedAmount() {
        AppDriver.login();
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class).setup().get();
        EditText amount = AppDriver.view(topUp, "radio_sticky6");
        amount.setText("66");
        AppDriver.view(topUp, "alipay_layout").performClick();
        PayTask.setNextResultStatus("9000");
        AppDriver.view(topUp, "submit").performClick();

        assertTrue(AppDriver.waitFor(topUp::isFinishing, 5000));
        assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
        assertEquals("154.50", balance());
    }

    @Test
    public void unpaidTopUpsLeaveTheBalanceAndSaySo() {
        AppDriver.login();
        TopUpActivity topUp = Robolectric.buildActivity(TopUpActivity.class).setup().get();
        // Alipay cancelled: nothing paid, nothing to check
        AppDriver.view(topUp, "alipay_layout").performClick();
        AppDriver.view(topUp, "submit").performClick();
        assertTrue(AppDriver.waitFor(() -> "用户取消".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // WeChat cancelled
        AppDriver.view(topUp, "wechat_layout").performClick();
        pay(topUp);
        wechatAnswers(-2);
        assertTrue(AppDriver.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // WeChat reports success, but the server never heard of the payment
        pay(topUp);
        wechatAnswers(0);
        assertTrue(AppDriver.waitFor(() -> "充值失败".equals(ShadowToast.getTextOfLatestToast()), 5000));

        assertTrue(!topUp.isFinishing());
        assertEquals("88.50", balance());
    }

    /** Clicks the pay button and waits for the trade the app orders at the backend. */
    private static JSONObject pay(Activity screen) {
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

    /** WeChat, done with the payment, opens the app's WXPayEntryActivity with its result. */
    static void wechatAnswers(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        Activity entry = AppDriver.follow(3000);
        assertTrue(entry instanceof WXPayEntryActivity);
        assertTrue(entry.isFinishing());
    }

    private static String balance() {
        return Backend.start().data.getJSONArray("users").getJSONObject(0).getBigDecimal("balance").toPlainString();
    }
}
