/*
 * Robolectric tests of the charger detail screen, run in method-name order and opened by route
 * through Charging.open. The first test follows a start from signed out, through login, to the
 * progress screen, and checks the backend order. The others sign in first and change the user's
 * balance in Backend.start().data under its lock. They check the preset-amount cap, the
 * low-balance refusal, the unpaid-order refusal, and the amount sent with a started charge.
 */
package cn.talvilia.charger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.charger.activity.ChargingProgressActivity;
import cn.talvilia.charger.activity.ChargingRecordsActivity;
import cn.talvilia.personal.activity.LoginActivity;
import com.alibaba.fastjson.JSONObject;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: see a charger and start charging on it; the start's refusals. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChargerDetailsTest {

    @Test
    public void a_showsTheChargerSignsInAndStartsACharge() {
        Activity detail = Charging.open("/charger/chargerDetails", "serialNumber", "C001");
        View root = detail.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "科技园快充站") != null, 5000));
        // The price text arrives after the station name, so it gets its own wait.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "元/度") != null, 3000));
        assertNotNull(AppDriver.text(root, "1号直流桩"));
        assertNotNull(AppDriver.text(root, "空闲"));

        // Signed out, starting a charge first starts the login screen.
        AppDriver.text(root, "启动充电").performClick();
        Intent login = AppDriver.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        AppDriver.login();
        // The login result is handed back to the detail screen as if the login screen had finished
        // with RESULT_OK, and this continues the start.
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, null);

        // the ring turns until the order in progress is found, then draws its check mark and closes
        Dialog ring = ShadowDialog.getLatestDialog();
        View bar = ring.findViewById(detail.getResources().getIdentifier("RoundProgressBar", "id", detail.getPackageName()));
        // The one-element array carries the started intent out of the lambda.
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> {
            Charging.draw(bar, 5);
            return (next[0] = AppDriver.nextStarted()) != null;
        }, 20000));
        assertEquals(ChargingProgressActivity.class.getName(), next[0].getComponent().getClassName());
        String tradeNumber = next[0].getStringExtra("trade_number");
        // The progress intent's trade number must point at a backend order that is in progress on
        // C001.
        assertEquals("in_progress", Charging.order(tradeNumber).getString("status"));
        assertEquals("C001", Charging.order(tradeNumber).getJSONObject("charger").getString("serial_number"));
    }

    @Test
    public void b_capsThePresetAtTheBalanceAndRefusesTooLittleBalanceOrAnUnpaidOrder() {
        // Signing in before opening lets the screen load the balance on its first pass.
        AppDriver.login();
        Activity detail = Charging.open("/charger/chargerDetails", "serialNumber", "C001");
        View root = detail.getWindow().getDecorView();
        // the balance is loaded into the top-up panel, which starts gone
        android.view.ViewGroup topUp = AppDriver.view(detail, "top_up_layout");
        // The seeded balance of 88.5 appears as "88.5元" in the panel's first child, even while the
        // panel is hidden.
        assertTrue(AppDriver.waitFor(() -> "88.5元".equals(((android.widget.TextView) topUp.getChildAt(0)).getText().toString()), 5000));
        assertFalse(topUp.isShown());
        // a preset amount above the balance falls back to the balance
        AppDriver.view(detail, "preset_money_btn").performClick();
        AppDriver.settle(300);
        EditText amount = presetInput(root);
        amount.setText("500");
        AppDriver.settle(300);
        // The 500 entered exceeds the 88.5 balance, so the field falls back to 88, the whole-yuan
        // part of the balance.
        assertEquals("88", amount.getText().toString());
        assertNotNull(Charging.dialog(detail, "preset_error"));
        Charging.dialog(detail, "preset_error").dismiss();

        // below the charger's minimum balance: the top-up panel
        synchronized (Backend.start()) {
            Backend.start().data.getJSONArray("users").getJSONObject(0).put("balance", 5);
        }
        // Switching back to conventional mode leaves the preset amount out of the next start.
        AppDriver.view(detail, "conventional_btn").performClick();
        AppDriver.text(root, "启动充电").performClick();
        assertTrue(AppDriver.waitFor(() -> Charging.dialog(detail, "start_fail") != null, 5000));
        Charging.confirm(detail, "start_fail");
        // Confirming the low-balance dialog reveals the top-up panel that was hidden before.
        assertTrue(topUp.isShown());

        // an unpaid order: the dialog leads to the records
        synchronized (Backend.start()) {
            Backend.start().data.getJSONArray("users").getJSONObject(0).put("balance", 88.5);
        }
        // A charge started and stopped on C002 leaves the order that the next start is refused on.
        Charging.stop(Charging.start("C002"));
        AppDriver.text(root, "启动充电").performClick();
        assertTrue(AppDriver.waitFor(() -> Charging.dialog(detail, "order_unpay") != null, 5000));
        assertNotNull(AppDriver.text(Charging.dialog(detail, "order_unpay").getDialog().getWindow().getDecorView(), "未支付的订单"));
        // Every intent started so far is drained, so the next nextStarted() can only be the
        // records screen opened by the confirm.
        while (AppDriver.nextStarted() != null) {
            // drops what was started before
        }
        Charging.confirm(detail, "order_unpay");
        assertEquals(ChargingRecordsActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void c_capsThePresetAtAThousandWhenTheBalanceIsHigher() {
        AppDriver.login();
        synchronized (Backend.start()) {
            // A balance of 2000 is above the cap, so the cap rather than the balance decides the
            // preset.
            Backend.start().data.getJSONArray("users").getJSONObject(0).put("balance", 2000);
        }
        Activity detail = Charging.open("/charger/chargerDetails", "serialNumber", "C001");
        View root = detail.getWindow().getDecorView();
        android.view.ViewGroup topUp = AppDriver.view(detail, "top_up_layout");
        assertTrue(AppDriver.waitFor(() -> "2000.0元".equals(((android.widget.TextView) topUp.getChildAt(0)).getText().toString()), 5000));
        AppDriver.view(detail, "preset_money_btn").performClick();
        AppDriver.settle(300);
        EditText amount = presetInput(root);
        amount.setText("2500");
        AppDriver.settle(300);
        // The 2500 entered becomes 1000, not the 2000 balance: the lower of the two limits wins.
        assertEquals("1000", amount.getText().toString());
        // The error dialog is closed through its cancel button, and the capped amount stays in the
        // field.
        Charging.dialog(detail, "preset_error").getDialog().findViewById(
                detail.getResources().getIdentifier("cancel_btn", "id", detail.getPackageName())).performClick();
        AppDriver.settle(300);

        // the charge started asks for 1000 yuan at most
        AppDriver.text(root, "启动充电").performClick();
        JSONObject[] started = new JSONObject[1];
        assertTrue(AppDriver.waitFor(() -> {
            synchronized (Backend.start()) {
                // The scan keeps the last in-progress order it sees in the backend's orders and
                // runs under the same lock as the balance changes.
                for (Object order : Backend.start().data.getJSONObject("orders").values()) {
                    if ("in_progress".equals(((JSONObject) order).getString("status"))) {
                        started[0] = (JSONObject) order;
                    }
                }
            }
            return started[0] != null;
        }, 5000));
        // The started order's charging setting carries the capped 1000.
        assertEquals("1000", started[0].getJSONObject("charging_setting").getString("value"));
    }

    private static EditText presetInput(View root) {
        // The input is found by its hint prefix. String.valueOf turns a missing hint into "null",
        // so EditTexts without a hint are skipped without a null check.
        if (root instanceof EditText && String.valueOf(((EditText) root).getHint()).startsWith("请输入金额")) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                EditText found = presetInput(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
