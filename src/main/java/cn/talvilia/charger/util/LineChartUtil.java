/*
 * Builds and configures MPAndroidChart line charts that show time-of-day pricing periods, and
 * looks up the price for the current clock time. createLineData turns each period into its own
 * two-point data set, styled by styleDataSet. setupLineChart then attaches that data to a chart
 * and sets axes, description, colours and a non-interactive behaviour. getCurrentPrice works on
 * its own: it converts the current time and each period's begin and end strings with parseMinutes
 * and returns the first matching price. All methods are static and keep no state.
 */
package cn.talvilia.charger.util;

import android.content.Context;
import android.util.Log;

import cn.talvilia.coremodel.http.entities.ChargingGunsBillingRulesData;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.ScreenUtils;

import com.alibaba.fastjson.JSONException;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

public class LineChartUtil {
    public static void setupLineChart(Context context, LineChart lineChart, LineData lineData, String from) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // from must be non-null: the concatenation would turn null into "null", but the length
        // check right after it throws on null.
        lineChart.setDescription(from + "");
        // Descriptions longer than three characters get a 38dp horizontal offset instead of 20dp;
        // the vertical offset is 10dp in both cases.
        if (from.length() > 3) {
            lineChart.setDescriptionPosition(ScreenUtils.dpToPx(context, 38.0F), ScreenUtils.dpToPx(context, 10.0F));
        } else {
            lineChart.setDescriptionPosition(ScreenUtils.dpToPx(context, 20.0F), ScreenUtils.dpToPx(context, 10.0F));
        }
        lineChart.setDescriptionColor(context.getResources().getColor(R.color.app_main_color));
        lineChart.setNoDataText("暂无数据");
        lineChart.setNoDataTextColor(context.getResources().getColor(R.color.app_main_color));

        YAxis leftAxis = lineChart.getAxisLeft();

        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // X values are treated as minutes: the float is truncated toward zero and
                // multiplied by 60 before formatting, so 90.7 becomes 90 and 5400 is passed on.
                int times = new Float(value).intValue() * 60;
                return CommonUtils.formatMinutesSeconds(times);
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });
        xAxis.setTextColor(context.getResources().getColor(R.color.color_1A1A1A));
        leftAxis.setTextColor(context.getResources().getColor(R.color.color_1A1A1A));

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
        // With the right axis off and touch, drag, scale and pinch disabled, the chart only
        // displays data.
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);

        // A null lineData, as createLineData returns for an empty list, is passed straight through
        // here.
        lineChart.setData(lineData);

        lineChart.animateX(500);
        lineChart.animateY(800);

        lineChart.getLegend().setEnabled(false);

        lineChart.getXAxis().setGridColor(context.getResources().getColor(R.color.white));
    }

    /**
     * Installs the same minutes-times-60 label conversion as setupLineChart and changes no other
     * chart setting; the cast applies before the multiplication, so 12.9 gives 720.
     */
    public static void setTimeAxisFormatter(LineChart lineChart) {
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                return CommonUtils.formatMinutesSeconds((int) value * 60);
            }

            @Override
            public int getDecimalDigits() {
                return 0;
            }
        });
    }

    /**
     * Returns null, not an empty LineData, when the list is null or empty; otherwise it returns
     * one data set per period, in list order, each drawn as a flat filled segment.
     */
    public static LineData createLineData(List<ChargingGunsBillingRulesData.PeriodPricingsBean> rulesBeanList,
                                                    Context context) {
        List<com.github.mikephil.charting.interfaces.datasets.ILineDataSet> dataSetList = new ArrayList<>();
        try {

            if (rulesBeanList == null || rulesBeanList.size() == 0)
                return null;

            int period = rulesBeanList.size();
            for (int i = 0; i < period; i++) {
                ChargingGunsBillingRulesData.PeriodPricingsBean bean = rulesBeanList.get(i);

                List<Entry> entries = new ArrayList<>();

                // Begin and end minutes go through their string form and back to float; with begin
                // 480, end 720 and price 1.2 the set holds (480, 1.2) and (720, 1.2).
                String beginTime = String.valueOf(bean.getBeginTimeMinutes());
                String endTime = String.valueOf(bean.getEndTimeMinutes());
                float totalPrice = (float) bean.getTotalPrice();
                entries.add(new Entry(Float.parseFloat(beginTime), totalPrice));
                entries.add(new Entry(Float.parseFloat(endTime), totalPrice));

                // Every set shares the same price-unit label; setupLineChart disables the legend
                // that would show it.
                LineDataSet dataSet = new LineDataSet(entries, context.getString(R.string.price_unit));

                styleDataSet(dataSet, context);
                dataSetList.add(dataSet);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.i("LineChartUtil", "JSONException:" + e.getMessage());
            return null;
        }
        return new LineData(dataSetList);
    }

    public static void styleDataSet(LineDataSet lineDataSet, Context context) {
        lineDataSet.setDrawCircles(false);
        lineDataSet.setDrawValues(false);
        lineDataSet.setDrawFilled(true);
        lineDataSet.setFillColor(context.getColor(R.color.progress_charge_name_start_default_color_blue));
    }

    /**
     * Periods are checked in list order and the first whose inclusive range covers the current
     * time wins; a null or empty list, or no match, gives 0.00. A bound not in "H:m" form makes
     * parseMinutes throw, and that exception is not caught here.
     */
    public static double getCurrentPrice(List<ChargingGunsBillingRulesData.PeriodPricingsBean> rulesBeanList) {

        try {

            if (rulesBeanList == null || rulesBeanList.size() == 0)
                return 0.00;

            // The current epoch seconds are formatted as "HH:mm" so the current time goes through
            // the same parseMinutes encoding as the period bounds.
            String currentTime = CommonUtils.formatTimestamp(System.currentTimeMillis() / 1000, "HH:mm");
            int current = parseMinutes(currentTime);

            for (ChargingGunsBillingRulesData.PeriodPricingsBean bean : rulesBeanList) {
                String beginTime = bean.getBeginTime();
                String endTime = bean.getEndTime();
                int begin = parseMinutes(beginTime);
                int end = parseMinutes(endTime);

                // Both bounds are inclusive, so a time equal to one period's end and the next
                // period's begin matches the earlier period.
                if (begin <= current && current <= end) {
                    return bean.getTotalPrice();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("LineChartUtil", "JSONException:" + e.getMessage());
            return 0.00;
        }
        return 0.00;
    }

    // Turns "H:m" into a comparable HHmm integer
    private static int parseMinutes(String time) {
        String htmlStr = time;
        // The split must give at least two parts: a missing minute part throws
        // ArrayIndexOutOfBoundsException, and non-digit parts throw NumberFormatException.
        String[] hourMinuteStr = htmlStr.split(":");
        int hour = Integer.parseInt(hourMinuteStr[0]);
        int minute = Integer.parseInt(hourMinuteStr[1]);
        // Hour and minute are padded, joined and parsed as one integer; if padZero gives two
        // digits, "9:05" becomes "0905" and then 905, so numeric order follows clock order.
        htmlStr = CommonUtils.padZero(hour) + CommonUtils.padZero(minute);
        return Integer.parseInt(htmlStr);
    }

}
