/*
 * Checks the full rate screen of charger C001, reached by tapping the rate link on the charger's
 * detail. The table lists every period and the weekend prices. The row of the period the server
 * flags as current gets the highlight color, and the line chart plots prices over the day in
 * minutes. The highlight test asks the backend's billing_rules endpoint itself, so the expected
 * row follows the server's answer and not the test's clock.
 */
package cn.talvilia.charger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.charger.activity.FullChargerRateActivity;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: the full rate table and price chart of a charger, opened from its current price. */
@RunWith(RobolectricTestRunner.class)
public class FullChargerRateTest {

    /** Opens the full rate table from charger C001's current price. */
    private static Activity ratesOfC001() {
        // The rate link is tapped only after a price per kWh shows, once the charger has loaded.
        Activity detail = Charging.open("/charger/chargerDetails", "serialNumber", "C001");
        View root = detail.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "元/度") != null, 5000));
        AppDriver.tap(AppDriver.text(root, "查看费率"));
        Intent next = AppDriver.nextStarted();
        assertEquals(FullChargerRateActivity.class.getName(), next.getComponent().getClassName());
        Activity rates = AppDriver.open(next);
        AppDriver.settle(300);
        return rates;
    }

    @Test
    public void highlightsThePeriodTheServerMarksCurrentToday() throws Exception {
        JSONObject now = null;
        try (Response answer = new OkHttpClient().newCall(new Request.Builder()
                .url(Backend.start().baseUrl() + "/api/v3/ev_charging_guns/C001/billing_rules").build()).execute()) {
            // Keeps the last period flagged current; periods without the flag leave now unchanged.
            for (Object p : JSON.parseObject(answer.body().string()).getJSONObject("today_billing_rule").getJSONArray("period_pricings")) {
                now = ((JSONObject) p).getBooleanValue("current") ? (JSONObject) p : now;
            }
        }
        Activity rates = ratesOfC001();
        View row = AppDriver.text(rates.getWindow().getDecorView(), now.getString("begin_time") + "-" + now.getString("end_time"));
        // Climbs from the matched text up to the row that is the ListView's direct child, because
        // the highlight is that row's background.
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        assertEquals(rates.getResources().getColor(cn.talvilia.luckypower.R.color.app_main_color_20), ((ColorDrawable) row.getBackground()).getColor());
    }

    @Test
    public void showsEveryPeriodAndTheWeekendPrices() {
        Activity rates = ratesOfC001();
        View table = rates.getWindow().getDecorView();
        assertNotNull(AppDriver.text(table, "1号直流桩"));
        assertNotNull(AppDriver.text(table, "08:00-18:00"));
        assertNotNull(AppDriver.text(table, "0.95元/度"));
        assertNotNull(AppDriver.text(table, "周六、周日"));
        LineChart chart = AppDriver.view(rates, "rate_line_chart");
        // 480 is 8 × 60, so x values are minutes since midnight.
        assertEquals("08:00", chart.getXAxis().getFormattedLabel(480f)); // the time axis reads times of day
        List<ILineDataSet> sets = chart.getData().getDataSets();
        assertEquals(0f, sets.get(0).getEntryForIndex(0).getX(), 0f);
        // The last set's second point sits at 1440, which is 24 × 60, so together the sets span
        // the whole day from 0.
        assertEquals(1440f, sets.get(sets.size() - 1).getEntryForIndex(1).getX(), 0f);
    }
}
