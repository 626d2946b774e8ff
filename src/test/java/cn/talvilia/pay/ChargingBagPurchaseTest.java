/*
 * Opens the charging-package web page by its route path, with a page URL on the backend. It then
 * calls the activity's payment method with a JSON request from a separate thread. The Alipay test
 * scripts a paid result and checks four things: the result dialog, product order po1 marked paid,
 * the balance left at 88.50, and the package recorded. The WeChat test waits for the order's trade
 * number, answers with a cancel code, and checks that the order stays unpaid.
 */
package cn.talvilia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.pay.activity.ChargingBagWebAppActivity;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: buy a charging package in the web app. The page asks for the purchase through its JS
 * bridge (payment), as the page's script does, on the bridge's own thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ChargingBagPurchaseTest {

    @Test
    public void buysAPackageWithAlipay() {
        AppDriver.login();
        ChargingBagWebAppActivity page = openPage();
        PayTask.setNextResultStatus("9000");
        pageAsks(page, "{\"amount\": 25, \"product_id\": \"bag30\", \"payment_type\": \"alipay\"}");

        // The result dialog is a fragment tagged with the activity's simple name. It offers nearby
        // stations and scan-to-charge.
        assertTrue(AppDriver.waitFor(() -> page.getFragmentManager().findFragmentByTag("ChargingBagWebAppActivity") != null, 5000));
        View result = ((DialogFragment) page.getFragmentManager().findFragmentByTag("ChargingBagWebAppActivity")).getDialog().getWindow().getDecorView();
        assertTrue(AppDriver.text(result, "附近电站") != null && AppDriver.text(result, "扫码充电") != null);
        assertEquals("paid", productOrder().getString("status"));
        // The package was paid with Alipay, not from the wallet, so the seeded 88.50 stays.
        assertEquals("88.50", Backend.start().data.getJSONArray("users").getJSONObject(0).getBigDecimal("balance").toPlainString());
        assertTrue(Backend.start().data.getJSONArray("charging_packages").toJSONString().contains("30度充电包"));
    }

    @Test
    public void aCancelledWechatPaymentBuysNothing() {
        AppDriver.login();
        ChargingBagWebAppActivity page = openPage();
        // This payment_type takes the app's WeChat path, which the trade number and WeChat answer
        // below depend on.
        pageAsks(page, "{\"amount\": 78, \"product_id\": \"bag100\", \"payment_type\": \"wachat_pay\"}");
        // Polls until po1 exists and holds trade_number, the key of its payment trade.
        assertTrue(AppDriver.waitFor(() -> productOrder() != null && productOrder().containsKey("trade_number"), 5000));

        // errCode -2 is the WeChat SDK's user-cancel code.
        TopUpTest.wechatAnswers(page, Backend.start().data.getJSONObject("payment_trades").getJSONObject(productOrder().getString("trade_number")), -2);
        assertTrue(AppDriver.waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("unpaid", productOrder().getString("status"));
    }

    private static ChargingBagWebAppActivity openPage() {
        Postcard postcard = ARouter.getInstance().build("/pay/chargingBagWebAppActivity");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
                .putExtra("url", Backend.start().baseUrl() + "/charging_bag?user_token=%s").putExtra("title", "充电包");
        return (ChargingBagWebAppActivity) Robolectric.buildActivity(ChargingBagWebAppActivity.class, intent).setup().get();
    }

    /** The page's script calls the bridge, which runs on a thread of its own. */
    private static void pageAsks(Activity page, String param) {
        // join returns once payment itself has returned. Work it hands to the main thread still
        // needs the waitFor calls that follow.
        Thread bridge = new Thread(() -> ((ChargingBagWebAppActivity) page).payment(param));
        bridge.start();
        try {
            bridge.join();
        } catch (InterruptedException e) {
            // Turns an interruption into an unchecked exception, so the helper needs no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject productOrder() {
        // Returns the product order under key po1, or null before the app has created it. The
        // WeChat test's wait checks for that null.
        return Backend.start().data.getJSONObject("product_orders").getJSONObject("po1");
    }
}
