/*
 * Shows one charging record, named by the "tradeNumber" extra, and offers links to payment
 * details, the station, the charger, payment and refunds. Each onResume fetches the record.
 * renderRecord then fills the shared model, shows a refund button only when the status maps to
 * code 5, and works out the order and discount amounts. The click listeners set up in onCreate
 * read fields that only rendering sets, such as payableAmount, refundUrl and the serial numbers.
 * Until the first response arrives, those fields hold their defaults of zero, false or null.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.common.ActivityRouter;
import cn.talvilia.coremodel.mvvm.model.ChargingRecordDetailModel;
import cn.talvilia.coremodel.mvvm.presenter.ChargingRecordDetailPresenter;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.api.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargingRecordDetailData;
import cn.talvilia.luckypower.databinding.ActivityChargingRecordDetailBinding;
import cn.talvilia.utils.ChargeStatusParser;
import cn.talvilia.utils.FormatUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.List;

@Route(path = "/personal/chargingRecordDetail")
public class ChargingRecordDetailActivity extends BaseActivity {
    /**
     * Read from the "tradeNumber" extra in onCreate; it is used in the detail URL, the
     * payment-details bundle, the model and the refund request address.
     */
    public String tradeNumber;
    private ActivityChargingRecordDetailBinding binding;
    private ChargingRecordDetailPresenter viewModel;
    private ChargingRecordDetailModel detailModel;

    private String serialNumber;
    private String refundHint;
    private String refundUrl;
    private String chargerSerialNumber;
    /**
     * Set by renderBasicInfo. A value of zero or less blocks the payment-details click and the
     * refund button.
     */
    private double payableAmount;
    /**
     * The absolute value of the record amount, or 0.0 when that amount cannot be parsed; it is
     * passed on to the payment-details screen.
     */
    private double orderAmount;
    private double discountAmount;
    /**
     * Set to true once a group rule usage is found, and never reset within the activity's life.
     */
    private boolean groupDiscount;
    /**
     * Comes from the "isReadyReceipt" extra. When it is true, no refund button is offered even if
     * the record allows a receipt.
     */
    private boolean readyReceipt = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charging_record_detail);
        viewModel = new ChargingRecordDetailPresenter(this, getString(R.string.charging_detail_title));
        // Kept as a field so the render methods write straight into the model the presenter
        // exposes to the layout.
        detailModel = viewModel.getModel();
        binding.setPresenter(viewModel);

        tradeNumber = getIntent().getStringExtra("tradeNumber");
        readyReceipt = getIntent().getBooleanExtra("isReadyReceipt", false);
        bindClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadRecord();
    }

    private void bindClickListeners() {
        binding.paymentDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payment details open only for a positive payable amount, so clicks before the
                // first load or on free sessions do nothing.
                if (payableAmount <= 0.0)
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("tradeNumber", tradeNumber);
                bundle.putDouble("totalPrices", payableAmount);
                bundle.putBoolean("isGroupDiscount", groupDiscount);
                bundle.putDouble("discountAmount", discountAmount);
                bundle.putDouble("orderAmount", orderAmount);
                ActivityRouter.navigateWithExtras(ChargingRecordDetailActivity.this, ChargingRecordDetailActivity.this.getClass().getSimpleName(), "/personal/paymentDetails", bundle);
            }
        });
        binding.stationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("serialNumber", serialNumber);
                ActivityRouter.navigateWithExtras(ChargingRecordDetailActivity.this, ChargingRecordDetailActivity.this.getClass().getSimpleName(), "/chargerstation/newChargerStationDetailActivity", bundle);
            }
        });
        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Uses the model's trade number, which renderBasicInfo copies from the tradeNumber
                // field.
                bundle.putString("tradeNumber", detailModel.tradeNumber.get());
                ActivityRouter.navigateWithExtras(ChargingRecordDetailActivity.this, "ChargingRecordDetailActivity", "/common/chargingCompleteActivity", bundle);
            }
        });
        binding.refundButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", refundUrl);
                ActivityRouter.navigateWithExtras(ChargingRecordDetailActivity.this, "ChargingRecordDetailActivity", "/common/webAppActivity", bundle);
            }
        });
        binding.chargerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("serialNumber", chargerSerialNumber);
                ActivityRouter.navigateWithExtras(ChargingRecordDetailActivity.this, "ChargingRecordDetailActivity", "/chargerstation/chargerDetails", bundle);
            }
        });
    }

    private void loadRecord() {
        viewModel.fetchDetail(buildDetailUrl(), new DataCallback<ChargingRecordDetailData>() {
            @Override
            public void onSuccess(ChargingRecordDetailData data) {
                // A null response is ignored, so the screen keeps whatever the last successful
                // load showed.
                if (data != null)
                    renderRecord(data);
            }
        });
    }

    private void renderRecord(ChargingRecordDetailData data) {
        // Must come first, because renderRefund and renderDiscounts both read the payableAmount
        // that this call sets.
        renderBasicInfo(data);
        switch (ChargeStatusParser.getStatusCode(data.getStatus())) {
            // Only status code 5 is looked at; for any other code the refund button keeps its
            // previous visibility.
            case 5:
                if (data.isIfCanReceipt() && !readyReceipt)
                    renderRefund(data);
                break;
            default:
                break;
        }
        renderDiscounts(data);
    }

    private void renderDiscounts(ChargingRecordDetailData data) {
        if (data.getPayment() != null) {
            try {
                // Example: an amount of "-12.50" gives orderAmount 12.5, while "abc" is logged and
                // gives 0.0.
                orderAmount = Math.abs(Double.parseDouble(data.getAmount()));
            } catch (NumberFormatException e) {
                Log.i("initOrderDiscounts", e.getMessage());
                orderAmount = 0.00;
            }
            // The arrow is hidden only when payableAmount is exactly 0.0; it stays visible for any
            // other value.
            binding.paymentDetailArrow.setVisibility(payableAmount == 0.0 ? View.INVISIBLE : View.VISIBLE);
            List<ChargingRecordDetailData.RuleUsagesBean> ruleUsages = data.getRuleUsages();
            ChargingRecordDetailData.OrderDiscountBean orderDiscount = data.getOrderDiscount();
            try {
                // A group rule usage takes priority, and only the first entry's amount is used.
                // Otherwise, when an order discount exists, the amount comes from the charging
                // discount's discountAmount.
                if (ruleUsages.size() > 0) {
                    ChargingRecordDetailData.RuleUsagesBean ruleUsage = ruleUsages.get(0);
                    groupDiscount = true;
                    discountAmount = Double.parseDouble(ruleUsage.getAmount());
                } else if (orderDiscount != null)
                    discountAmount = Double.parseDouble(data.getChargingDiscount().getDiscountAmount());
            } catch (NumberFormatException e) {
                Log.i("initOrderDiscounts", e.getMessage());
                // groupDiscount may already be true here; for example, a rule amount of "abc"
                // leaves groupDiscount true with discountAmount 0.0.
                discountAmount = 0.00;
            }
        }
    }

    private void renderRefund(ChargingRecordDetailData data) {
        // No refund option is shown when nothing was payable.
        if (payableAmount <= 0.0)
            return;
        binding.refundButton.setVisibility(View.VISIBLE);

        List<ChargingRecordDetailData.RefundBean> refunds = data.getRefund();
        // A missing or empty refund list means no refund has been tried, so the request page is
        // offered.
        if (refunds == null || refunds.size() == 0) {
            renderRefundRequest(data);
            binding.refundButton.setText(refundHint);
            return;
        }

        // The refund with the latest start time decides which page is offered
        int lastTimestamp = 0;
        // A refund replaces the current pick only when its start time is strictly greater. With
        // start times 100, 250 and 250, the second entry wins, and entries at 0 or below are never
        // picked.
        ChargingRecordDetailData.RefundBean lastRefund = null;
        for (ChargingRecordDetailData.RefundBean refund : refunds) {
            if (refund.getStartedAt() > lastTimestamp) {
                lastRefund = refund;
                lastTimestamp = refund.getStartedAt();
            }
        }
        // Codes 1 and 2 lead to the progress page for that refund's task. Codes 3 and 4 offer a
        // new request. Any other code leaves refundHint and refundUrl as earlier renders set them,
        // or null if nothing has set them yet.
        switch (ChargeStatusParser.getRefundStatusCode(lastRefund.getStatus())) {
            case 1:
                setRefundProgress(lastRefund.getTaskNumber());
                break;
            case 2:
                setRefundProgress(lastRefund.getTaskNumber());
                break;
            case 3:
                renderRefundRequest(data);
                break;
            case 4:
                renderRefundRequest(data);
                break;
            default:
                break;
        }
        binding.refundButton.setText(refundHint);
    }

    private void setRefundProgress(String taskNumber) {
        refundHint = getString(R.string.check_refund_progress_hint);
        // Builds the progress-page address from the current access token and the refund's task
        // number, both as path segments.
        refundUrl = "https://refund-webapp.example/#/refund/refund_status/" + MyApplication.instance.getAccessToken() + "/" + taskNumber;
    }

    private void renderRefundRequest(ChargingRecordDetailData data) {
        refundHint = getString(R.string.refund_request_hint);
        // The request address holds the token, the trade number, the raw amount string and a
        // literal "-" as its last segment.
        refundUrl = "https://refund-webapp.example/#/refund/refund_request/" + MyApplication.instance.getAccessToken() + "/" + tradeNumber + "/" + data.getAmount() + "/" + "-";
    }

    private void renderBasicInfo(ChargingRecordDetailData data) {
        // Every later payable-amount check (payment-details click, arrow, refund) depends on this
        // parse.
        payableAmount = Double.parseDouble(data.getPayableAmount());
        serialNumber = data.getChargeStation().getSerial_number();
        chargerSerialNumber = data.getCharger().getSerial_number();
        detailModel.tradeNumber.set(tradeNumber);
        detailModel.stationName.set(data.getChargeStationName());
        detailModel.chargerName.set(data.getCharger().getName());
        detailModel.statusText.set(ChargeStatusParser.getStatusText(data.getStatus()));
        detailModel.consumedPower.set(data.getConsumedPower() + getString(R.string.consumed_power_unit));
        detailModel.startTime.set(FormatUtils.formatDateTime((long) data.getChargingStartedAt()));
        detailModel.finishTime.set(FormatUtils.formatDateTime((long) data.getChargingFinishedAt()));
        // The duration is the difference of the same two timestamps formatted above, so it uses
        // whatever unit they use.
        detailModel.duration.set(FormatUtils.formatDuration(data.getChargingFinishedAt() - data.getChargingStartedAt()));
        detailModel.statusColor.set(getResources().getColor(ChargeStatusParser.getStatusColor(data.getStatus())));
        // An unpaid record shows the pay button and a paid amount of "0.00" plus the unit.
        if ("unpaid".equals(data.getStatus())) {
            binding.payButton.setVisibility(View.VISIBLE);
            detailModel.paidAmount.set("0.00" + getString(R.string.payable_amount_unit));
        } else if (data.getPayment() != null) {
            // Refund-style negative values are turned positive; for example, "-3.5" shows as 3.5,
            // and a zero reward keeps its row hidden.
            double rewardAmount = Math.abs(Double.parseDouble(data.getPayment().getRewardAmount()));
            if (rewardAmount > 0.0) {
                binding.rewardLayout.setVisibility(View.VISIBLE);
                binding.rewardDivider.setVisibility(View.VISIBLE);
                detailModel.rewardAmount.set(rewardAmount + getString(R.string.payable_amount_unit));
            }
            // Appending a double uses Java's default text, so an amount of "-20" shows as "20.0"
            // plus the unit rather than "20.00".
            detailModel.paidAmount.set(Math.abs(Double.parseDouble(data.getAmount())) + getString(R.string.payable_amount_unit));
        } else {
            detailModel.paidAmount.set("0.00" + getString(R.string.payable_amount_unit));
        }
    }

    private String buildDetailUrl() {
        // The trade number goes straight after the base path and the token goes in the query; a
        // null tradeNumber would become the text "null".
        return ApiUrls.CHARGING_RECORD_DETAIL + tradeNumber + "?access_token=" + MyApplication.instance.getAccessToken();
    }
}
