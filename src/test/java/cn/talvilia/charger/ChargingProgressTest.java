package cn.talvilia.charger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.talvilia.AppDriver;
import cn.talvilia.charger.activity.ChargingCompleteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: follow a running charge, live from the push, and stop it. */
@RunWith(RobolectricTestRunner.class)
public class ChargingProgressTest {

    @Test
    public void showsThePushedFiguresAndStopsToSettle() {
        Charging.signedIn();
        String tradeNumber = Charging.start("C001");
        Charging.hoursPass(tradeNumber, 0.5);
        Activity progress = Charging.open("/charger/chargingProgress", "trade_number", tradeNumber);
        View root = progress.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "科技园快充站") != null, 5000));
        // 60 kW for half an hour: about 30 kWh, pushed while it grows
        assertTrue(AppDriver.waitFor(() -> Charging.shown(root, "3[0-9]\\.[0-9]+度") != null, 8000));
        assertNotNull(Charging.shown(root, "[1-9][0-9]\\.[0-9]+元"));

        AppDriver.view(progress, "stop_button").performClick();
        AppDriver.settle(300);
        Charging.confirm(progress, "stopCharging");
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (next[0] = AppDriver.nextStarted()) != null, 8000));
        assertEquals(ChargingCompleteActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(tradeNumber, next[0].getStringExtra("tradeNumber"));
        assertEquals("s1", next[0].getStringExtra("chargerStationSerialNumber"));
        assertEquals("unpaid", Charging.order(tradeNumber).getString("status"));
    }
}
