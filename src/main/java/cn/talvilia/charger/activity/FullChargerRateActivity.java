/*
 * Reads a parcelled billing-rule set and a title from the launching Intent. It fills two matching
 * sections, regular and special, through the same showPeriods routine, and each section shows
 * either an empty tip or a line chart with period rows. Today's rule is stored in a field before
 * either section is built, because isCurrent reads it while the rows are created. The special
 * section also gets a weekday label from formatWeeks.
 */
package cn.talvilia.charger.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvilia.charger.adapter.RateListAdapter;
import cn.talvilia.charger.util.LineChartUtil;
import cn.talvilia.charger.viewModel.RateListViewItemModel;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.coremodel.http.entities.ChargingGunsBillingRulesData;
import cn.talvilia.luckypower.databinding.ActivityFullChargerRateBinding;
import cn.talvilia.utils.PriceFormatter;
import cn.talvilia.utils.StatusMappers;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.mikephil.charting.charts.LineChart;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * All billing rules of a charger, opened from its detail page with the "chargingGunsBillingRulesData"
 * and "name" extras: the regular periods, then the special periods and the weekdays they apply to.
 */
@Route(path = "/charger/fullChargerRateActivity")
public class FullChargerRateActivity extends BaseActivity {
    private ActivityFullChargerRateBinding binding;
    /**
     * Set in onCreate before showPeriods runs. It may be null, and then no row is highlighted.
     */
    private ChargingGunsBillingRulesData.TodayBillingRuleBean todayRule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_charger_rate);
        Intent intent = getIntent();
        binding.setTitle(intent.getStringExtra("name"));
        // This extra is required: if it is missing, billingRules is null and the next line throws.
        ChargingGunsBillingRulesData billingRules = intent.getParcelableExtra("chargingGunsBillingRulesData");
        todayRule = billingRules.getTodayBillingRule();
        ChargingGunsBillingRulesData.BillingRuleBean billingRule = billingRules.getBillingRule();
        // A missing regular rule is passed as a null list, so showPeriods takes its empty path.
        showPeriods(billingRule == null ? null : billingRule.getPeriodPricings(),
                binding.rateLineChart, binding.rateTimeLayout, binding.rateListView, binding.emptyTips);
        ChargingGunsBillingRulesData.SpecialBillingRuleBean specialRule = billingRules.getSpecialBillingRule();
        // Without weeks, the special time label keeps its layout text.
        if (specialRule != null && specialRule.getWeeks() != null) {
            binding.specialTime.setText(formatWeeks(specialRule.getWeeks()));
        }
        showPeriods(specialRule == null ? null : specialRule.getPeriodPricings(),
                binding.specialRateLineChart, binding.specialRateTimeLayout, binding.specialRateListView, binding.specialEmptyTips);
    }

    /**
     * Without periods only the "no rate" tip is shown; otherwise the price chart and one row per
     * period, the current period highlighted.
     */
    private void showPeriods(List<ChargingGunsBillingRulesData.PeriodPricingsBean> periods, LineChart lineChart,
                             View timeTitle, ListView listView, TextView emptyTips) {
        if (periods == null || periods.isEmpty()) {
            ((View) lineChart.getParent()).setVisibility(View.GONE); // the chart with its title
            timeTitle.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            emptyTips.setText(R.string.none_rate);
            emptyTips.setVisibility(View.VISIBLE);
            return;
        }
        emptyTips.setVisibility(View.GONE);
        // The chart is built from the same period list as the rows below, so both show the same
        // periods.
        LineChartUtil.setupLineChart(this, lineChart, LineChartUtil.createLineData(periods, this), getString(R.string.rate_hint));
        List<RateListViewItemModel> items = new ArrayList<>();
        for (ChargingGunsBillingRulesData.PeriodPricingsBean period : periods) {
            RateListViewItemModel item = new RateListViewItemModel();
            // Begin and end are joined with a dash; for example, 08:00 and 12:00 give
            // "08:00-12:00".
            item.rateTime.set(period.getBeginTime() + "-" + period.getEndTime());
            // The formatted price is followed directly by the unit string, with no separator.
            item.chargingPrice.set(PriceFormatter.formatPrice(period.getChargePrice()) + period.getChargePriceUnit());
            item.servicePrice.set(PriceFormatter.formatPrice(period.getServicePrice()) + period.getServicePriceUnit());
            if (isCurrent(period)) {
                // Only the current row gets a background color; other rows keep the item model's
                // default.
                item.backgroundColor.set(getResources().getColor(R.color.app_main_color_20));
            }
            items.add(item);
        }
        listView.setAdapter(new RateListAdapter(this, 35, R.layout.rate_listview_item, items));
    }

    /**
     * The API marks the current period only in today's rule; a row is current when it is that
     * period: the same times and price.
     */
    private boolean isCurrent(ChargingGunsBillingRulesData.PeriodPricingsBean period) {
        if (todayRule == null || todayRule.getPeriodPricings() == null) {
            return false;
        }
        for (ChargingGunsBillingRulesData.PeriodPricingsBean todayPeriod : todayRule.getPeriodPricings()) {
            // A period matches when begin time, end time and total price (compared with ==) are
            // all equal to those of a today period flagged as current. The first match returns.
            if (todayPeriod.isCurrent() && todayPeriod.getBeginTime().equals(period.getBeginTime())
                    && todayPeriod.getEndTime().equals(period.getEndTime()) && todayPeriod.getTotalPrice() == period.getTotalPrice()) {
                return true;
            }
        }
        // No period of today's rule is both flagged current and matching this row.
        return false;
    }

    /**
     * Weekday numbers, 0 for Sunday, joined as names: [6, 0] gives "周六、周日".
     */
    private String formatWeeks(List<Integer> weeks) {
        StringBuilder builder = new StringBuilder();
        for (Integer week : weeks) {
            // A separator goes before every name except the first, so a single day has none and an
            // empty list gives an empty string.
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(StatusMappers.weekdayName(week));
        }
        return builder.toString();
    }
}
