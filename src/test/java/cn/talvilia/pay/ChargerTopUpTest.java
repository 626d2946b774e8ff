package cn.talvilia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;

import backend.Backend;
import cn.talvilia.AppDriver;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job: top up from the charger screen's top-up panel, with Alipay, and see the new balance there. */
@RunWith(RobolectricTestRunner.class)
public class ChargerTopUpTest {

    @Test
    public void topsUpFromTheChargerScreen() {
        AppDriver.login();
        Postcard postcard = ARouter.getInstance().build("/charger/chargerDetails");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination()).putExtra("serialNumber", "C001");
        Activity charger = Robolectric.buildActivity(postcard.getDestination().asSubclass(Activity.class), intent).setup().get();
        AppDriver.settle(1500);
        Spinner method = AppDriver.view(charger, "spinner");
        // the person picks Alipay (on a device the first selection is reported at first layout)
        method.setSelection(1);
        AppDriver.settle(200);
        method.setSelection(0);
        AppDriver.settle(200);
        AppDriver.view(charger, "radio_sticky1").performClick();
        PayTask.setNextResultStatus("9000");
        AppDriver.view(charger, "top_up_button").performClick();

        assertTrue(AppDriver.waitFor(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("138.50", Backend.start().data.getJSONArray("users").getJSONObject(0).getBigDecimal("balance").toPlainString());
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(charger.getWindow().getDecorView(), "138.5") != null, 5000));
    }
}
