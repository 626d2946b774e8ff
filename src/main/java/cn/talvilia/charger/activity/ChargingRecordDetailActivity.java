/*
 * Shows the details of one charging order, named by the "tradeNumber" extra, and reloads them on
 * every onResume through the presenter, using a URL built from the orders base, the trade number
 * and the access token. Each load runs bindDetail first, because it sets payableAmount and the
 * serial numbers that the refund and discount steps and the click handlers read. A refund button
 * is offered only for status code 5 when the order allows a receipt and "isReadyReceipt" was not
 * set, and it points at either an apply page or a progress page. The discount fields are kept so
 * the payment-details screen can show them.
 */
package cn.talvilia.charger.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.presenter.ChargingRecordDetailPresenter;
import cn.talvilia.charger.viewModel.ChargingRecordDetailModel;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.ChargingRecordDetailData;
import cn.talvilia.luckypower.databinding.ActivityChargingRecordDetailBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.StatusMappers;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.List;

@Route(path = "/charger/chargingRecordDetail")
public class ChargingRecordDetailActivity extends BaseMVPActivity<ChargingRecordDetailPresenter> implements HttpApi.ApiListener {
    private ActivityChargingRecordDetailBinding binding;
    private ChargingRecordDetailModel model = new ChargingRecordDetailModel();
    /**
     * Station and charger serial numbers for the two detail links; both stay null until the first
     * load.
     */
    private String serialNumber, chargerSerialNumber;
    public String tradeNumber;
    /**
     * Parsed from the order's payable amount; zero or less hides the amount row, blocks the detail
     * link and suppresses the refund button.
     */
    private double payableAmount;
    private double orderAmount;
    private boolean groupDiscount;
    private double discountAmount;
    /**
     * Button label and page address chosen by setRefundProgress or setRefundApply; the refund
     * click opens refundUrl.
     */
    private String refundHint;
    private String refundUrl;
    /**
     * Taken from the "isReadyReceipt" extra; when true the refund button is never set up.
     */
    private boolean readyReceipt = false;
    private String chargingPackagePower;
    private String chargingPackageDiscountAmount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charging_record_detail);
        binding.setTitle(getString(R.string.charging_detail_title));
        presenter = new ChargingRecordDetailPresenter();
        presenter.attachView(this);
        binding.setModel(model);
        Intent intent = getIntent();
        tradeNumber = intent.getStringExtra("tradeNumber");
        readyReceipt = intent.getBooleanExtra("isReadyReceipt",false);
        bindClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate makes the screen show fresh state after returning
        // from paying or refunding.
        loadDetail();
    }

    private void bindClickListeners() {
        binding.showDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing payable there is no breakdown to show, so the tap is ignored.
                if (payableAmount <= 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("tradeNumber", tradeNumber);
                bundle.putDouble("totalPrices", payableAmount);
                bundle.putBoolean("isGroupDiscount", groupDiscount);
                bundle.putDouble("discountAmount", discountAmount);
                bundle.putDouble("orderAmount", orderAmount);
                bundle.putString("chargingPackagePower", chargingPackagePower);
                bundle.putString("chargingPackageDiscountAmount", chargingPackageDiscountAmount);
                ARouterManager.navigateWithBundle(ChargingRecordDetailActivity.this, ChargingRecordDetailActivity.this.getClass().getSimpleName(), "/personal/paymentDetails", bundle);
            }
        });
        binding.chargeStationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("serialNumber", serialNumber);
                ARouterManager.navigateWithBundle(ChargingRecordDetailActivity.this, ChargingRecordDetailActivity.this.getClass().getSimpleName(), "/charger/newChargerStationDetailActivity", bundle);
            }
        });
        binding.goPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("tradeNumber", model.tradeNumber.get());
                bundle.putString("chargerStationSerialNumber", chargerSerialNumber);
                ARouterManager.navigateWithBundle(ChargingRecordDetailActivity.this, "ChargingRecordDetailActivity", "/charger/chargingCompleteActivity", bundle);

            }
        });
        binding.goRefund.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("url", refundUrl);
                // Only the apply page gets a title; the refund progress page is opened without
                // one.
                if (refundUrl.contains("refund_tasks/apply")){
                    bundle.putString("title", "申请退款");
                }
                ARouterManager.navigateWithBundle(ChargingRecordDetailActivity.this, "ChargingRecordDetailActivity", "/common/webAppActivity", bundle);
            }
        });
        binding.chargerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("serialNumber", chargerSerialNumber);
                ARouterManager.navigateWithBundle(ChargingRecordDetailActivity.this, "ChargingRecordDetailActivity", "/charger/chargerDetails", bundle);
            }
        });
    }

    private void loadDetail() {
        // A null result is ignored, so the previous contents stay on screen.
        presenter.loadRecordDetail(buildDetailUrl(), data -> {
            //handle orders
            if (data != null) {
                handleDetail(data);
            }
        });
    }

    private void handleDetail(ChargingRecordDetailData data) {
        // Must run first: handleRefund and handleDiscounts both read payableAmount, which
        // bindDetail sets.
        bindDetail(data);
        // Code 5 is whatever StatusMappers maps the status to; the refund button is only set up
        // for it.
        if (StatusMappers.orderStatusToCode(data.getStatus()) == 5 && data.isIfCanReceipt() && !readyReceipt) {
            handleRefund(data);
        }
        handleDiscounts(data);
    }

    private void handleDiscounts(ChargingRecordDetailData data) {
        //订单产生现金流时显示底部布局
        if (data.getPayment() != null) {
            try {
                // The amount is taken as an absolute value, so "-12.50" gives 12.5; text that
                // fails to parse gives 0.
                orderAmount = Math.abs(Double.parseDouble(data.getAmount()));
            } catch (NumberFormatException e) {
                Log.i("initOrderDiscounts", e.getMessage());
                orderAmount = 0;
            }
            // INVISIBLE keeps the row's space in the layout while hiding it when nothing is
            // payable.
            binding.amountLayout.setVisibility(payableAmount == 0 ? View.INVISIBLE : View.VISIBLE);
            //处理折扣减免
            ChargingRecordDetailData.OrderDiscountBean orderDiscountBean = data.getOrderDiscount();
            ChargingRecordDetailData.chargingDiscountBean chargingDiscountBean = data.getChargingDiscount();
            try {
                // A charging discount takes precedence over an order discount, and within it a
                // group discount over a coupon: group "3.00" with coupon "1.00" gives
                // groupDiscount true and discountAmount 3.0.
                if (chargingDiscountBean != null) {
                    String group_discount_amount = chargingDiscountBean.getGroup_discount_amount();
                    String coupon_discount_amount = chargingDiscountBean.getCoupon_discount_amount();
                    if (group_discount_amount != null && !group_discount_amount.equals("")) {
                        groupDiscount = true;
                        discountAmount = Double.parseDouble(group_discount_amount);
                    } else if (coupon_discount_amount != null && !coupon_discount_amount.equals("")) {
                        discountAmount = Double.parseDouble(chargingDiscountBean.getCoupon_discount_amount());
                    }
                    //充电套餐
                    chargingPackagePower = chargingDiscountBean.getCharging_package_power();
                    chargingPackageDiscountAmount = chargingDiscountBean.getCharging_package_discount_amount();
                } else if (orderDiscountBean != null) {
                    discountAmount = Double.parseDouble(orderDiscountBean.getAmount());
                }
            } catch (NumberFormatException e) {
                Log.i("initOrderDiscounts", e.getMessage());
                discountAmount = 0;
            }
        }
    }

    private void handleRefund(ChargingRecordDetailData data) {
        // Finds the refund record with the latest start time: records started at 100 and 250 give
        // the one at 250.
        ChargingRecordDetailData.RefundBean theNearestBean = null;
        int maxTime = 0;
        // Nothing payable means nothing to refund, and the button is not shown.
        if (payableAmount <= 0) {
            return;
        }
        binding.goRefund.setVisibility(View.VISIBLE);
        List<ChargingRecordDetailData.RefundBean> refundBeans = data.getRefund();
        // With no refund records the user can only apply.
        if (refundBeans == null || refundBeans.size() == 0) {
            setRefundApply(data);
            binding.goRefund.setText(refundHint);
            return;
        }
        //查找当前的退款记录
        for (ChargingRecordDetailData.RefundBean bean : refundBeans) {
            if (bean.getStartedAt() > maxTime) {
                maxTime = bean.getStartedAt();
                theNearestBean = bean;
            }
        }
        // Codes 1 and 2 point the button at the refund progress page, codes 3 and 4 at a new
        // application; any other code leaves refundHint and refundUrl unchanged.
        switch (StatusMappers.accountStatusCode(theNearestBean.getStatus())) {
            case 1:
                setRefundProgress(theNearestBean.getTaskNumber());
                break;
            case 2:
                setRefundProgress(theNearestBean.getTaskNumber());
                break;
            case 3:
                setRefundApply(data);
                break;
            case 4:
                setRefundApply(data);
                break;
        }
        binding.goRefund.setText(refundHint);
    }

    private void setRefundProgress(String taskNumber) {
        refundHint = getString(R.string.check_refund_progress_hint);
        // The progress page gets the refund record's task number as its trade_number parameter,
        // not the order's trade number.
        refundUrl = "https://webapp.example/refund_tasks/detail?user_token=" + AppPreferences.getInstance().getAccessToken() + "&trade_number=" + taskNumber + "&client=android";
    }

    private void setRefundApply(ChargingRecordDetailData data) {
        refundHint = getString(R.string.refund_request_hint);
        // The apply page gets the order's trade number and its amount text exactly as returned.
        refundUrl = "https://webapp.example/refund_tasks/apply?user_token=" + AppPreferences.getInstance().getAccessToken() + "&trade_number=" + tradeNumber + "&order_amount=" + data.getAmount();
    }

    private void bindDetail(ChargingRecordDetailData iemr) {
        // A payable amount that does not parse throws NumberFormatException, which is not caught
        // here.
        payableAmount = Double.parseDouble(iemr.getPayableAmount());
        serialNumber = iemr.getChargeStation().getSerial_number();
        chargerSerialNumber = iemr.getCharger().getSerial_number();
        model.tradeNumber.set(tradeNumber);
        model.stationName.set(iemr.getChargeStationName());
        model.chargerName.set(iemr.getCharger().getName());
        model.status.set(StatusMappers.orderStatusText(iemr.getStatus()));
        model.consumedPower.set(iemr.getConsumedPower() + getString(R.string.consumed_power_unit));
        model.startTime.set(CommonUtils.formatDateTime((long) iemr.getChargingStartedAt()));
        model.stopTime.set(CommonUtils.formatDateTime((long) iemr.getChargingFinishedAt()));
        // Duration is finish minus start in the order's own units: start 1000, finish 4600 passes
        // 3600.
        model.duration.set(CommonUtils.formatDurationChinese(iemr.getChargingFinishedAt() - iemr.getChargingStartedAt()));
        model.statusColor.set(getResources().getColor(StatusMappers.orderStatusColor(iemr.getStatus())));

        // Unpaid orders show the pay button and 0.00 payable; with a payment, the absolute order
        // amount is shown; with neither, 0.00.
        if ("unpaid".equals(iemr.getStatus())) {
            binding.goPay.setVisibility(View.VISIBLE);
            model.payableAmount.set("0.00" + getString(R.string.payable_amount_unit));

        } else if (iemr.getPayment() != null) {
            // The reward row is shown only when the absolute reward amount is above zero.
            double rewardBalance = Math.abs(Double.parseDouble(iemr.getPayment().getRewardAmount()));
            if (rewardBalance > 0) {
                binding.rewardBalanceLine.setVisibility(View.VISIBLE);
                binding.rewardBalanceLayout.setVisibility(View.VISIBLE);
                model.rewardBalance.set(rewardBalance + getString(R.string.payable_amount_unit));
            }
            model.payableAmount.set(Math.abs(Double.parseDouble(iemr.getAmount())) + getString(R.string.payable_amount_unit));
        } else {
            model.payableAmount.set("0.00" + getString(R.string.payable_amount_unit));
        }
    }

    private String buildDetailUrl() {
        // Trade number, then the access token as a query parameter, appended to the orders base
        // URL.
        return ApiUrls.ORDERS_URL + tradeNumber + "?" + "access_token=" + AppPreferences.getInstance().getAccessToken();
    }
}
