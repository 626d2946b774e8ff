/*
 * Checks the charging progress screen. Each test starts a charge through the backend and opens the
 * screen on its trade number, then waits for the figures the push socket delivers. It then drives
 * the stop, preset and navigation controls and checks the intents the screen starts.
 * Charging.signedIn comes first so the socket is up before the screen opens.
 */
package cn.talvilia.charger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.talvilia.AppDriver;
import cn.talvilia.charger.activity.ChargeStationDetailActivity;
import cn.talvilia.charger.activity.ChargingCompleteActivity;
import cn.talvilia.charger.activity.ChargingRecordsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job: follow a running charge, live from the push, and stop it. */
@RunWith(RobolectricTestRunner.class)
public class ChargingProgressTest {

    @Test
    public void showsThePushedFiguresAndStopsToSettle() {
        Charging.signedIn();
        String tradeNumber = Charging.start("C001");
        // Backdating the order by half an hour makes the backend count energy as already
        // delivered, so the pushed figures fall in the ranges checked below.
        Charging.hoursPass(tradeNumber, 0.5);
        Activity progress = Charging.open("/charger/chargingProgress", "trade_number", tradeNumber);
        View root = progress.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "科技园快充站") != null, 5000));
        // 60 kW for half an hour: about 30 kWh, pushed while it grows
        assertTrue(AppDriver.waitFor(() -> Charging.shown(root, "3[0-9]\\.[0-9]+度") != null, 8000));
        // The amount must have exactly two digits before the point, 10 to 99 yuan.
        assertNotNull(Charging.shown(root, "[1-9][0-9]\\.[0-9]+元"));

        AppDriver.view(progress, "stop_button").performClick();
        AppDriver.settle(300);
        Charging.confirm(progress, "stopCharging");
        // A one-element array lets the lambda hand back the started intent, since a captured local
        // must be effectively final.
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (next[0] = AppDriver.nextStarted()) != null, 8000));
        assertEquals(ChargingCompleteActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(tradeNumber, next[0].getStringExtra("tradeNumber"));
        assertEquals("s1", next[0].getStringExtra("chargerStationSerialNumber"));
        // Stopping leaves the order unpaid; it is paid on the settle screen that the stop leads
        // to.
        assertEquals("unpaid", Charging.order(tradeNumber).getString("status"));
    }

    @Test
    public void thePresetButtonShowsWhatWasPreset() {
        Charging.signedIn();
        // The preset type amount with value 50 goes through start, so the dialog opened below has
        // to read it back from the order.
        Activity progress = Charging.open("/charger/chargingProgress", "trade_number", Charging.start("C001", "amount", "50"));
        AppDriver.settle(1000);
        AppDriver.tap(AppDriver.view(progress, "preset_button"));
        AppDriver.settle(300);
        assertNotNull(AppDriver.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "已预设充电金额50元"));
    }

    @Test
    public void theStationRowOpensTheStationAndBackTheRecords() {
        Charging.signedIn();
        String tradeNumber = Charging.start("C001");
        Activity progress = Charging.open("/charger/chargingProgress", "trade_number", tradeNumber);
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(progress.getWindow().getDecorView(), "科技园快充站") != null, 5000));
        // go_back is expected to lead to the records list.
        AppDriver.tap(AppDriver.view(progress, "go_back"));
        assertEquals(ChargingRecordsActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        Activity again = Charging.open("/charger/chargingProgress", "trade_number", tradeNumber);
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(again.getWindow().getDecorView(), "科技园快充站") != null, 5000));
        AppDriver.tap(AppDriver.view(again, "station_name_layout"));
        Intent station = AppDriver.nextStarted();
        assertEquals(ChargeStationDetailActivity.class.getName(), station.getComponent().getClassName());
        // The station row passes the station's serial number, s1 in the seed, not the charger's.
        assertEquals("s1", station.getStringExtra("serialNumber"));
    }
}
