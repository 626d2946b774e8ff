/*
 * Reaches the top-up panel on the charger detail screen. It sets the logged-in user's balance to
 * 5, opens charger C001 by its route path, taps start, and confirms the "start_fail" refusal
 * dialog. One test checks that the amount field drops a typed decimal point. The other pays 50
 * with Alipay, using a scripted PayTask result, and checks the toast, the backend balance and the
 * screen.
 */
package cn.talvilia.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.luckypower.R;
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

/** Job: top up from the charger screen's top-up panel, opened by the too-little-balance refusal, with Alipay, and see the new balance there. */
@RunWith(RobolectricTestRunner.class)
public class ChargerTopUpTest {

    /** Opens charger C001 with too little balance to start: the refusal's 充值 opens the top-up panel. */
    private static Activity topUpPanel() {
        AppDriver.login();
        // Changes the first user under the backend's own lock, since the same data object serves
        // the app's requests.
        synchronized (Backend.start()) {
            Backend.start().data.getJSONArray("users").getJSONObject(0).put("balance", 5);
        }
        Postcard postcard = ARouter.getInstance().build("/charger/chargerDetails");
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination()).putExtra("serialNumber", "C001");
        // The route gives only a Class<?>, so asSubclass narrows it for buildActivity. The intent
        // carries the serialNumber the screen loads.
        Activity charger = Robolectric.buildActivity(postcard.getDestination().asSubclass(Activity.class), intent).setup().get();
        // Lets the charger details load before the start button is looked up.
        AppDriver.settle(1500);
        AppDriver.tap(AppDriver.text(charger.getWindow().getDecorView(), "启动充电"));
        assertTrue(AppDriver.waitFor(() -> charger.getFragmentManager().findFragmentByTag("start_fail") != null, 5000));
        AppDriver.tap(((DialogFragment) charger.getFragmentManager().findFragmentByTag("start_fail")).getDialog().findViewById(R.id.confirm_btn));
        AppDriver.settle(300);
        return charger;
    }

    @Test
    public void theAmountFieldTakesWholeYuanOnly() {
        Activity charger = topUpPanel();
        // The amount field is found by position, as the third child of the panel.
        EditText amount = (EditText) ((ViewGroup) AppDriver.view(charger, "top_up_layout")).getChildAt(2);
        amount.getText().append("7.5"); // as a keyboard enters it: the point is not taken
        // "7.5" ends as "75": the point is dropped and the digits are kept.
        assertEquals("75", amount.getText().toString());
    }

    @Test
    public void topsUpFromTheChargerScreen() {
        Activity charger = topUpPanel();
        Spinner method = AppDriver.view(charger, "spinner");
        // the person picks Alipay (on a device the first selection is reported at first layout)
        method.setSelection(1);
        AppDriver.settle(200);
        method.setSelection(0);
        AppDriver.settle(200);
        AppDriver.tap(AppDriver.view(charger, "radio_sticky1"));
        // Scripts the next Alipay result as status 9000, which the app takes as paid.
        PayTask.setNextResultStatus("9000");
        AppDriver.tap(AppDriver.view(charger, "top_up_button"));

        assertTrue(AppDriver.waitFor(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // 5 + 50 = 55, stored with two decimals.
        assertEquals("55.00", Backend.start().data.getJSONArray("users").getJSONObject(0).getBigDecimal("balance").toPlainString());
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(charger.getWindow().getDecorView(), "55.0") != null, 5000));
    }
}
