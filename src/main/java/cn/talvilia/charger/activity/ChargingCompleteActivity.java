/*
 * Settlement screen for a finished charging order. It loads the order by trade number and shows
 * its power, time, station, charger and amount, then fetches the applicable coupons and group
 * discounts and lets the user pick one before paying. Control runs from onCreate to loadOrder,
 * whose callback stores orderId and orderData and starts loadDiscounts; that callback fills the
 * shared coupons list and applies its first entry. The cost is the amount minus the chosen
 * discount minus any package deduction passed in as an extra, and updateTopUpState compares it
 * with the user balance. submitPayment posts the choice and moves on to the payment-complete
 * route.
 */
package cn.talvilia.charger.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.presenter.TradeNumberPresenter;
import cn.talvilia.charger.viewModel.ChargingCompleteModel;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.adapter.CouponAdapter;
import cn.talvilia.common.model.OrderDetailModel;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.CouponAndGroupDiscountData;
import cn.talvilia.coremodel.http.entities.OrdersTradeNumberData;
import cn.talvilia.luckypower.databinding.ActivityChargingCompleteBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.utils.ArithmeticUtils;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.GeoUtils;
import cn.talvilia.utils.PriceFormatter;
import cn.talvilia.utils.StatusMappers;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.view.CouponQuestionDialog;
import cn.talvilia.view.QuestionDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充电完成、结算页面
 */
@Route(path = "/charger/chargingCompleteActivity")
public class ChargingCompleteActivity extends BaseMVPActivity<TradeNumberPresenter> implements HttpApi.ApiListener {

    private ActivityChargingCompleteBinding binding;
    /**
     * Bound to the layout in onCreate; its observable fields drive the displayed amounts and
     * flags.
     */
    private ChargingCompleteModel viewModel = new ChargingCompleteModel();
    private CouponAdapter couponAdapter;
    /**
     * Backing list for couponAdapter: regular coupons first, then applicable group discounts.
     * loadDiscounts clears and refills it in place.
     */
    private List<OrderDetailModel> coupons;
    private List<OrderDetailModel> groupDiscounts;
    /**
     * The current choice; null means paying without a discount. It is set by the adapter listener
     * and by applyDiscount, and cleared by the no-coupon row.
     */
    private OrderDetailModel selectedDiscount;
    /**
     * Reset to false on each confirmation and forwarded to the pay-complete screen.
     */
    private boolean paidByGroupBalance;
    /**
     * Null until the order loads; loadDiscounts and submitPayment build their URLs from it.
     */
    private String orderId;//充电ID
    @Autowired(name = "tradeNumber")
    public String tradeNumber;
    /**
     * Number of charging packages usable for the order. At zero, including before the order loads,
     * the package row ignores taps.
     */
    private int chargingBagCount;
    private String stationSerialNumber;
    /**
     * Package deduction taken from the discountAmount extra. It is non-null only after a package
     * was chosen, and is then subtracted in every cost computation.
     */
    private String discountAmount;
    private QuestionDialog infoDialog;
    private CouponQuestionDialog hintDialog;
    /**
     * Set in loadOrder. updateTopUpState reads the user balance from it, so it must be set before
     * that method parses a cost.
     */
    private OrdersTradeNumberData orderData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before anything reads tradeNumber, which loadOrder uses.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charging_complete);
        presenter = new TradeNumberPresenter();
        presenter.attachView(this);
        binding.setViewModel(viewModel);
        binding.setTitle(this.getString(R.string.charging_settlement_hint));//充电结算页面
        // Listeners are bound before the order loads, so taps can arrive while orderId and
        // orderData are still null. The package row and coupon row return early on a zero count or
        // an empty list.
        bindListeners();
        initCouponListAndLoadOrder();
    }

    private void initCouponListAndLoadOrder() {
        coupons = new ArrayList<>();
        groupDiscounts = new ArrayList<>();
        couponAdapter = new CouponAdapter(this, 9, R.layout.charging_complete_coupon_adapter_item, coupons);
        couponAdapter.setOnCouponSelectedListener(new CouponAdapter.OnCouponSelectedListener() {
            @Override
            public void onCouponSelected(OrderDetailModel discount) {
                selectedDiscount = discount;
                // The no-coupon checkbox follows whether the tapped entry is a group discount.
                // applyDiscount only overwrites selectedDiscount while that box is unchecked.
                binding.nonUseCouponCheckBox.setChecked(discount.isGroup.get());
            }
        });
        binding.couponListView.setAdapter(couponAdapter);
        // Loading starts only after the adapter exists, because the discount callbacks notify it.
        loadOrder();
    }

    private void bindListeners() {
        binding.stationNameText.bringToFront();
        binding.chargerNameText.bringToFront();

        binding.bagQaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (infoDialog == null) {
                    infoDialog = new QuestionDialog();
                }
                infoDialog.show(getFragmentManager(), "");
            }
        });
        binding.couponQaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hintDialog == null) {
                    hintDialog = new CouponQuestionDialog();
                }
                hintDialog.show(getFragmentManager(), "");
            }
        });
        //充电包选择跳转
        binding.chargingBagChooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Opens the package list only when the order reports at least one usable package.
               if (chargingBagCount == 0){
                   return;
               }
                Bundle bundle = new Bundle();
                // The package list needs orderId for its request URL and tradeNumber to pass back
                // to this screen.
                bundle.putString("id",orderId);
                bundle.putString("tradeNumber",tradeNumber);
                ARouterManager.navigateWithLogin(ChargingCompleteActivity.this, "ChargingCompleteActivity", "/charger/chargingBagAvailableListActivity", bundle);
            }
        });

        binding.usedCouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (coupons == null || coupons.size() == 0) {
                    return;
                }
                // With no coupons or group discounts loaded there is nothing to choose, so the
                // panel stays closed.
                showCouponLayout();
            }
        });
        binding.closeCouponImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCouponLayout();
            }
        });

        //确认所选优惠
        binding.submitCouponButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each confirmation clears the group-balance flag and resets the fee label before
                // any chosen discount is applied.
                paidByGroupBalance = false;
                binding.chargingFeeHintText.setText("充电费用");
                // With no discount chosen, the cost is the amount minus any package deduction,
                // e.g. amount 30 and discountAmount 10 give 20 before formatting and the unit.
                if (selectedDiscount == null) {
                    binding.couponDiscountValueText.setText(getString(R.string.nonuse_coupon_hint));
                    binding.couponNameText.setVisibility(View.GONE);
                    if (discountAmount != null) {
                        viewModel.costAmount.set(PriceFormatter.formatPriceNonNegative(Double.valueOf(viewModel.amount.get()) - Double.valueOf(discountAmount)) + getString(R.string.charge_money_unit));
                    } else {
                        viewModel.costAmount.set(PriceFormatter.formatPriceNonNegative(Double.valueOf(viewModel.amount.get())) + getString(R.string.charge_money_unit));
                    }
                } else {
                    if ("groupDiscount".equals(selectedDiscount.type.get())) {
                        applyDiscount(selectedDiscount);
                    } else {
                        applyDiscount(selectedDiscount);
                    }
                }
                hideCouponLayout();
                // Re-checks the balance against the new cost, which toggles the top-up entry and
                // the pay button.
                updateTopUpState();
            }
        });
        binding.nonUseCouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the current choice and checks the no-coupon box.
                selectedDiscount = null;
                if (couponAdapter != null) {
                    couponAdapter.selectFirstUsable(true);
                }
                binding.nonUseCouponCheckBox.setChecked(true);
            }
        });
        binding.submitPayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPayment();
            }
        });
        binding.topUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigate(ChargingCompleteActivity.this, "ChargingCompleteActivity", "/pay/topUpActivity");
            }
        });
    }

    /**
     * Drops the last character of costAmount (the unit) before parsing, so "12.50元" becomes 12.50.
     * When that value exceeds the user balance, the top-up entry shows and payment is disabled.
     */
    private void updateTopUpState() {
        String amount = viewModel.costAmount.get();
        if (amount == null || "".equals(amount)) {
            return;
        }
        double costAmount = Double.parseDouble(amount.substring(0, amount.length() - 1).trim());
        double balance = Double.parseDouble(orderData.getUser().getBalance());
        viewModel.topUpDisplayed.set(costAmount > balance);
        binding.submitPayButton.setEnabled(!viewModel.topUpDisplayed.get());
    }

    private void submitPayment() {
        final Map<String, String> params = new HashMap<>();
        params.put("id", orderId);
        // Without a discount, neither discount_id nor discount_type is sent.
        if (selectedDiscount != null) {
            params.put("discount_id", selectedDiscount.id.get());
            //如果是领班则送"Group"
            if ("groupDiscount".equals(selectedDiscount.type.get()) || "groupCeiling".equals(selectedDiscount.type.get())) {
                // Both group kinds, groupDiscount and groupCeiling, are sent as Group; every other
                // type is sent as Coupon.
                params.put("discount_type", "Group");
            } else {
                params.put("discount_type", "Coupon");
            }
        }
        // The package id comes only from the package list's extras, so it is sent only after a
        // package was chosen.
        if (getIntent().getStringExtra("chargingPackageId") != null) {
            params.put("charging_package_id", getIntent().getStringExtra("chargingPackageId"));
        }
        //拼接url
        String createOrderUrl = ApiUrls.API_BASE_URL + "/api/v3/orders/" + orderId + "/payment";
        presenter.postTradeNumberWithParams(createOrderUrl, params, data -> {
            ToastUtil.show(getString(R.string.pay_success));
            Bundle bundle = new Bundle();
            // Passes on the trade number from the payment response. finish then removes this
            // screen, so it is not kept behind the result screen.
            bundle.putString("tradeNumber", data.getTradeNumber());
            bundle.putBoolean("isPaidByGroupBalance", paidByGroupBalance);
            bundle.putString("chargerStationSerialNumber", stationSerialNumber);
            if (selectedDiscount != null) {
                // Only non-group discounts pass their name to the pay-complete screen.
                if (!selectedDiscount.isGroup.get()) {
                    bundle.putString("discountsName", selectedDiscount.name.get());
                }
            }
            ARouterManager.navigateWithBundle(ChargingCompleteActivity.this, "ChargingCompleteActivity", "/common/payCompleteActivity", bundle);
            finish();
        }, error -> ToastUtil.show(getString(R.string.pay_error)));
    }

    private void showCouponLayout() {
        viewModel.isGrayBgDisplayed.set(true);
        GeoUtils.showView(binding.couponLayout);
    }

    private void hideCouponLayout() {
        viewModel.isGrayBgDisplayed.set(false);
        GeoUtils.hideView(binding.couponLayout, null);
    }

    private void loadOrder() {
        //加载订单
        presenter.loadTradeNumber(tradeNumber, data -> {
            // orderId is set before loadDiscounts runs, because that method does nothing while it
            // is null.
            orderId = data.getId();
            loadDiscounts();
            // Unchecks the no-coupon box, so applyDiscount in the discount callback records the
            // first entry as selectedDiscount.
            binding.nonUseCouponCheckBox.setChecked(false);
            orderData = data;//将网络数据放进去viewModel，使dataBinding生效
            viewModel.consumedPower.set(data.getConsumedPower());
            viewModel.elapsedTime.set(CommonUtils.formatDuration(data.getElapsedTime()));
            viewModel.userBalance.set(orderData.getUser().getBalance());
            viewModel.stationName.set(orderData.getChargeStation().getName());
            viewModel.chargerName.set(orderData.getCharger().getName());
            //充电包数量
            chargingBagCount = orderData.getPaymentChargingPackagesCount();
            // Every cost computation subtracts from this amount and reads it back with
            // Double.valueOf, so it must be numeric text.
            viewModel.amount.set(orderData.getAmount());
            stationSerialNumber = orderData.getChargeStation().getSerialNumber();
            // A chargingBagName extra means the screen was opened from the package list with a
            // chosen package. Otherwise only the count of usable packages is shown.
            if (getIntent().getStringExtra("chargingBagName") == null) {
                binding.chargingBagTipText.setText(chargingBagCount + "个充电包可用");
                binding.chargingBagNameText.setVisibility(View.GONE);
                binding.chargingBagDeductText.setVisibility(View.GONE);
            } else {
                binding.chargingBagNameText.setText(getIntent().getStringExtra("chargingBagName"));
                binding.chargingBagDeductText.setText("已经扣减" + getIntent().getStringExtra("consumedPower") + "度");
                // Stored so that every later cost computation subtracts the package deduction.
                discountAmount = getIntent().getStringExtra("discountAmount");
                binding.chargingBagTipText.setText(discountAmount);
            }
            // Computes the top-up state for whatever costAmount holds now; the method returns
            // early if no cost has been set yet.
            updateTopUpState();
        });
    }


    /**
     * Appends each applicable group discount to both coupons and groupDiscounts, after the regular
     * coupons already in coupons; inapplicable ones are skipped.
     */
    private void addGroupDiscounts(CouponAndGroupDiscountData result) {
        for (CouponAndGroupDiscountData.groupDiscountsBean bean : result.getGroupDiscounts()) {
            if (bean.isApplicable()) {
                OrderDetailModel groupCoupon = new OrderDetailModel();
                groupCoupon.name.set(bean.getGroup().getName());
                groupCoupon.orderAmountHint.set(getString(R.string.coupon_order_amount_greater_unrestricted));
                groupCoupon.isGroup.set(true);
                groupCoupon.paymentType.set(bean.getGroup().getPaymentType());
                groupCoupon.discountValue.set(String.valueOf(bean.getDiscountValue()));
                String beginDate;
                // A null or empty begin or end time becomes null here; otherwise its first ten
                // characters are kept.
                if (bean.getGroup().getBeginTime() == null || "".equals(bean.getGroup().getBeginTime())) {
                    beginDate = null;
                } else {
                    beginDate = bean.getGroup().getBeginTime().substring(0, 10);
                }
                String endDate;
                if (bean.getGroup().getEndTime() == null || "".equals(bean.getGroup().getEndTime())) {
                    endDate = null;
                } else {
                    endDate = bean.getGroup().getEndTime().substring(0, 10);
                }
                // Both dates give "begin - end", begin only gives begin followed by the
                // unlimited-unit text, end only gives " - end", and neither gives an empty string.
                String timeHint = beginDate == null ? "" : beginDate;
                timeHint += endDate == null ? (beginDate == null ? "" : getResources().getString(R.string.unlimited_unit)) : (" - " + endDate);
                groupCoupon.validTime.set(timeHint);
                groupCoupon.id.set(bean.getGroup().getId());
                if ("discount".equals(bean.getGroup().getDiscountType())) {//如果是折扣
                    // Turns the percentage into the shown figure: a percentage of 20 leaves 80,
                    // which is divided by 10 through ArithmeticUtils.divide2 for the hint.
                    double discount = 100 - Double.valueOf(bean.getDiscount().getPercentage());
                    groupCoupon.discountHint.set(String.format(getResources().getString(R.string.coupon_discount_value_hint), String.valueOf(ArithmeticUtils.divide2(discount, 10, 1))));
                    groupCoupon.type.set("groupDiscount");
                } else {//否则就是最高
                    // Any other discount type is treated as a ceiling, and its value is also kept
                    // in ceilingValue.
                    groupCoupon.discountHint.set(getResources().getString(R.string.ceiling_discount_value_hint));
                    groupCoupon.type.set("groupCeiling");
                    groupCoupon.ceilingValue.set(String.valueOf(bean.getDiscountValue()));
                }
                coupons.add(groupCoupon);
                groupDiscounts.add(groupCoupon);//领班金额
            }
        }
        if (couponAdapter != null) {
            // Lets the adapter pick its default entry once the group entries are in the list.
            couponAdapter.selectFirstUsable(false);
            couponAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Names longer than six characters keep their first five characters plus "...", e.g. an
     * eight-character name becomes five characters and the ellipsis. Names of six or fewer are
     * returned as they are, and a null name throws.
     */
    private String getShortName(OrderDetailModel discount) {
        String name = discount.name.get();
        if (name.length() > 6) {
            return name.subSequence(0, 5).toString() + "...";
        } else {
            return name;
        }
    }

    private void loadDiscounts() {
        // Without orderId no URL can be built, so the call does nothing; onResume can reach here
        // before the order has loaded.
        if (orderId != null) {
            String chargingBagId = getIntent().getStringExtra("chargingPackageId");
            String url;
            // When a package was chosen, its id is added as a query parameter to the discounts
            // request.
            if (chargingBagId == null) {
                url = ApiUrls.API_BASE_URL + "/api/v3/orders/" + orderId + "/payment_discounts";
            } else {
                url = ApiUrls.API_BASE_URL + "/api/v3/orders/" + orderId + "/payment_discounts?charging_package_id=" + chargingBagId;
            }
            presenter.loadGroupDiscount(url, false, data -> {
                // Both lists are cleared first because this runs on every resume and after the
                // order load; otherwise entries would repeat.
                coupons.clear();
                groupDiscounts.clear();
                coupons.addAll(toCoupons(data));
                addGroupDiscounts(data);
                // If there is any entry, the first one becomes the default. That is the first
                // regular coupon when one exists, otherwise the first group discount. The box is
                // unchecked first so that applyDiscount records it as selectedDiscount.
                if (coupons.size() > 0) {
                    binding.nonUseCouponCheckBox.setChecked(false);//选择第一个优惠券，o所以复选框为不选中
                    applyDiscount(coupons.get(0));//选择第一个优惠券，将第一个优惠券显示出来
                } else {//没有优惠券的时候
                    viewModel.discountsInfoDisplayed.set(true);//将不使用优惠券默认显示出来
                    binding.couponNameText.setVisibility(View.GONE);//优惠券名字隐藏
                    binding.couponDiscountValueText.setText("暂无可用优惠券");
                    // Same no-discount rule as the confirm button: the amount minus any package
                    // deduction.
                    if (discountAmount != null) {
                        viewModel.costAmount.set(PriceFormatter.formatPriceNonNegative(Double.valueOf(viewModel.amount.get()) - Double.valueOf(discountAmount)) + getString(R.string.charge_money_unit));
                    } else {
                        viewModel.costAmount.set(PriceFormatter.formatPriceNonNegative(Double.valueOf(viewModel.amount.get())) + getString(R.string.charge_money_unit));
                    }
                }
                updateTopUpState();
                if (couponAdapter != null) {
                    couponAdapter.notifyDataSetChanged();
                }
            }, error -> {

            });
        }
    }

    private void applyDiscount(final OrderDetailModel model) {
        // While the no-coupon box is checked, selectedDiscount is left unchanged and only the
        // display is updated.
        if (!binding.nonUseCouponCheckBox.isChecked()) {
            selectedDiscount = model;
        }
        viewModel.discountsInfoDisplayed.set(true);
        // Marks the model as selected for the adapter.
        model.selected.set(true);
        viewModel.discountsInfo.set(getShortName(model));
        // The cost is the amount minus the discount value minus any package deduction, e.g. 30 - 5
        // - 10 = 15, passed through PriceFormatter.formatPriceNonNegative and followed by the
        // unit.
        if (discountAmount != null) {
            viewModel.costAmount.set(PriceFormatter.formatPriceNonNegative(Double.valueOf(viewModel.amount.get()) - Double.valueOf(model.discountValue.get()) - Double.valueOf(discountAmount)) + getString(R.string.charge_money_unit).replace("-", ""));
        } else {
            viewModel.costAmount.set(PriceFormatter.formatPriceNonNegative(Double.valueOf(viewModel.amount.get()) - Double.valueOf(model.discountValue.get())) + getString(R.string.charge_money_unit).replace("-", ""));
        }
        binding.couponNameText.setText(model.name.get());
        binding.couponNameText.setVisibility(View.VISIBLE);
        // Shows the discount value text as received.
        binding.couponDiscountValueText.setText(model.discountValue.get());
    }

    /**
     * Builds one display model per coupon in server order; these sit ahead of the group discounts
     * in coupons.
     */
    private List<OrderDetailModel> toCoupons(CouponAndGroupDiscountData data) {
        List<OrderDetailModel> candidates = new ArrayList<>();
        for (CouponAndGroupDiscountData.CouponsBean bean : data.getCoupons()) {
            OrderDetailModel candidate = new OrderDetailModel();
            candidate.id.set(bean.getId());
            candidate.name.set(bean.getCouponDefinition().getName());
            candidate.orderAmountHint.set(getOrderAmountHint(String.valueOf(bean.getCouponDefinition().getOrderAmountGreaterThan())));
            candidate.discountHint.set(getCouponValueHint(bean));
            // The server's coupon type is stored unchanged; submitPayment sends Coupon for any
            // type other than groupDiscount and groupCeiling.
            candidate.type.set(bean.getCouponDefinition().getCouponType());
            candidate.discountValue.set(String.valueOf(bean.getDiscountValue()));
            candidate.validTime.set(getValidTime(bean));
            candidates.add(candidate);
        }
        return candidates;
    }

    private String getValidTime(CouponAndGroupDiscountData.CouponsBean bean) {
        StringBuffer buffer = new StringBuffer();
        String beginTime = bean.getBeginTime();
        String endTime = bean.getEndTime();
        // Works like the group dates but without the empty-string check. A null begin gives "",
        // otherwise its first ten characters. An end adds " - " and its first ten characters; with
        // no end, the unlimited text is added only when a begin exists.
        String beginDate = beginTime == null ? "" : beginTime.substring(0, 10);
        String timeHint = beginDate;
        timeHint += endTime == null ? (beginTime == null ? "" : getResources().getString(R.string.unlimited_unit)) : (" - " + endTime.substring(0, 10));
        buffer.append(timeHint);
        return buffer.toString();
    }

    private String getOrderAmountHint(String amount) {//订单满省多少钱
        StringBuffer buffer = new StringBuffer();
        // A null or "0.0" threshold means no minimum order amount; any other value is formatted
        // into the threshold hint.
        if (amount != null && !amount.equals("0.0")) {
            buffer.append(String.format(getResources().getString(R.string.order_amount_greater_than_hint), String.valueOf(amount)));
        } else {
            buffer.append(getResources().getString(R.string.coupon_order_amount_greater_unrestricted));
        }
        return buffer.toString();
    }

    private String getCouponValueHint(CouponAndGroupDiscountData.CouponsBean bean) {
        StringBuffer buffer = new StringBuffer();
        // StatusMappers.payTypeCode maps the coupon type to a case: 1 shows the value after a yuan
        // sign, 2 shows the free-coupon text, and 3 shows a discount figure. Any other code gives
        // an empty string.
        switch (StatusMappers.payTypeCode(bean.getCouponDefinition().getCouponType())) {
            case 1:
                buffer.append("￥" + bean.getCouponDefinition().getCouponValue());
                break;
            case 2:
                buffer.append(getResources().getString(R.string.free_coupon));
                break;
            case 3:
                double discount = bean.getCouponDefinition().getCouponValue();
                // A coupon value of 20 gives 10 - 2.0 = 8.0 in the hint.
                buffer.append(String.format(getResources().getString(R.string.coupon_discount_value_hint), String.valueOf((10 - discount / 10.0))));
                break;
            default:
                break;
        }
        return buffer.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first. orderId may still be null then, and the call
        // returns without a request.
        loadDiscounts();
    }
}
