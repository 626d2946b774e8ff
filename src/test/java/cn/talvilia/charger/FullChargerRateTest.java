package cn.talvilia.charger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

import cn.talvilia.AppDriver;
import cn.talvilia.charger.activity.FullChargerRateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the full rate table and price chart of a charger, opened from its current price. */
@RunWith(RobolectricTestRunner.class)
public class FullChargerRateTest {

    @Test
    public void showsEveryPeriodAndTheWeekendPrices() {
        Activity detail = Charging.open("/charger/chargerDetails", "serialNumber", "C001");
        View root = detail.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "元/度") != null, 5000));
        AppDriver.view(detail, "current_rate").performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(FullChargerRateActivity.class.getName(), next.getComponent().getClassName());
        Activity rates = AppDriver.open(next);
        AppDriver.settle(300);
        View table = rates.getWindow().getDecorView();
        assertNotNull(AppDriver.text(table, "1号直流桩"));
        assertNotNull(AppDriver.text(table, "08:00-18:00"));
        assertNotNull(AppDriver.text(table, "0.95元/度"));
        assertNotNull(AppDriver.text(table, "周六、周日"));
        List<ILineDataSet> sets = ((LineChart) AppDriver.view(rates, "rate_line_chart")).getData().getDataSets();
        assertEquals(0f, sets.get(0).getEntryForIndex(0).getX(), 0f);
        assertEquals(1440f, sets.get(sets.size() - 1).getEntryForIndex(1).getX(), 0f);
    }
}
