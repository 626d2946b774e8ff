/*
 * Runs the settlement screen shown after charging ends. It loads the order by trade number, then
 * fetches the coupons and group discounts for that order, lists them and recomputes the displayed
 * total when one is picked, and finally posts the payment. onCreate injects tradeNumber, builds
 * the presenter and view model, and wires the click listeners; setupCouponList then creates the
 * adapter and starts loadOrderDetail, whose callback sets orderId and starts loadPaymentDiscounts,
 * which onResume also re-runs. The callbacks share selectedDiscount, tradeOrder, orderId and
 * discountAmount, and amount strings in the view model may or may not carry the money-unit suffix.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.common.adapter.DiscountAdapter;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.api.ApiUrls;
import cn.talvilia.coremodel.http.entities.CouponAndGroupDiscountData;
import cn.talvilia.coremodel.http.entities.OrdersTradeNumberData;
import cn.talvilia.coremodel.mvp.model.ChargingCompleteViewModel;
import cn.talvilia.coremodel.mvp.model.DiscountItem;
import cn.talvilia.coremodel.mvp.presenter.ChargingCompletePresenter;
import cn.talvilia.luckypower.databinding.ActivityChargingCompleteBinding;
import cn.talvilia.utils.ChargeStatusParser;
import cn.talvilia.utils.FormatUtils;
import cn.talvilia.utils.GeoUtil;
import cn.talvilia.utils.NumberFormatter;
import cn.talvilia.utils.ToastHelper;
import cn.talvilia.view.CouponDialog;
import cn.talvilia.view.GroupDiscountDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.klc.cdz.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/common/chargingCompleteActivity")
public class ChargingCompleteActivity extends BaseActivity {

    /**
     * Filled by the generated injector from the Intent extra, which assigns the field directly, so
     * it has to stay public; it keys the order fetch and is forwarded to the charging-bag list.
     */
    @Autowired(name = "tradeNumber")
    public String tradeNumber;

    private ActivityChargingCompleteBinding binding;

    private ChargingCompletePresenter presenter;
    private ChargingCompleteViewModel viewModel;
    /**
     * Stays null until fetchOrder succeeds; confirm, checkBalance and the apply methods read it,
     * so they depend on the order having loaded.
     */
    private OrdersTradeNumberData tradeOrder;
    /**
     * Null means no discount: submitPayment then sends no discount fields, and confirming shows
     * the raw order amount.
     */
    private DiscountItem selectedDiscount;
    private DiscountAdapter couponAdapter;
    /**
     * Coupons first, then group discounts. The adapter holds this same list, so it is cleared and
     * refilled in place and followed by notifyDataSetChanged rather than replaced.
     */
    private List<DiscountItem> discountList;
    /**
     * Only the group-discount entries, which are also present in discountList.
     */
    private List<DiscountItem> groupDiscountList;
    private String chargerStationSerialNumber;
    private CouponDialog couponDialog;
    private GroupDiscountDialog groupDiscountDialog;
    private int chargingPackageCount;
    private boolean paidByGroupBalance;                    // Whether the user chose to pay with the group account balance
    /**
     * Set from the "discountAmount" extra when a charging bag was chosen; while non-null it is
     * subtracted from the payable amount in every total computed below.
     */
    private String discountAmount;
    /**
     * Null until the order loads; loadPaymentDiscounts sends no request while it is null.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setupCouponList, because loadOrderDetail reads tradeNumber.
        ARouter.getInstance().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charging_complete);
        presenter = new ChargingCompletePresenter(this);
        viewModel = presenter.getViewModel();
        binding.setPresenter(presenter);
        binding.setTitle(getString(R.string.charging_settlement_hint));

        setClickListeners();
        setupCouponList();
    }

    private void setupCouponList() {
        discountList = new ArrayList<>();
        groupDiscountList = new ArrayList<>();
        // The adapter keeps a reference to discountList, so later edits to that list show after
        // notifyDataSetChanged.
        couponAdapter = new DiscountAdapter(this, 10, R.layout.charging_complete_coupon_adapter_item, discountList);
        couponAdapter.setOnDiscountClickListener(new DiscountAdapter.OnDiscountClickListener() {
            @Override
            public void onDiscountClick(DiscountItem discount) {
                selectedDiscount = discount;
                // The checkbox ends up checked for a group discount and unchecked for a coupon;
                // refreshAmount consults it before overwriting selectedDiscount.
                binding.noDiscountCheckBox.setChecked(discount.groupDiscount.get());
            }
        });
        binding.discountListView.setAdapter(couponAdapter);
        loadOrderDetail();
    }

    private void setClickListeners() {
        // Keeps the header and footer drawn above the scrolling discount list.
        binding.headerView.bringToFront();
        binding.footerView.bringToFront();

        binding.couponHelpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (couponDialog == null) {
                    // Created lazily and reused on each later click.
                    couponDialog = new CouponDialog();
                }
                couponDialog.show(getFragmentManager(), "");
            }
        });

        binding.groupDiscountHelpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (groupDiscountDialog == null) {
                    groupDiscountDialog = new GroupDiscountDialog();
                }
                groupDiscountDialog.show(getFragmentManager(), "");
            }
        });

        binding.chargingBagLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // orderId is still null if the order has not loaded yet.
                bundle.putString("id", orderId);
                bundle.putString("tradeNumber", tradeNumber);
                // Opens the charging-bag list for a result.
                ActivityRouter.navigateForResult(ChargingCompleteActivity.this, "ChargingCompleteActivity", "/common/chargingBagAvailableListActivity", bundle);
            }
        });

        binding.discountEntryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The discount panel is the indicator view; opening shows it and closing hides it.
                showLoadingIndicator();
            }
        });

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideLoadingIndicator();
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming resets the group-balance flag, which is then sent with the
                // pay-complete navigation.
                paidByGroupBalance = false;
                binding.feeTitleText.setText("充电费用");
                if (selectedDiscount == null) {
                    binding.discountValueText.setText(getString(R.string.nonuse_coupon_hint));
                    binding.discountNameText.setVisibility(View.GONE);
                    // Without a discount the total is the raw order amount, without the unit
                    // suffix.
                    viewModel.totalAmount.set(tradeOrder.getAmount());
                } else {
                    // Both group and coupon selections are recalculated through refreshAmount.
                    if ("groupDiscount".equals(selectedDiscount.type.get())) {
                        refreshAmount(selectedDiscount);
                    } else {
                        refreshAmount(selectedDiscount);
                    }
                }

                hideLoadingIndicator();
                // Re-checks the balance against the payable amount after the panel closes.
                checkBalance();
            }
        });

        binding.noDiscountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the selection so submitPayment sends only the order id.
                selectedDiscount = null;
                if (couponAdapter != null) {
                    couponAdapter.setNoDiscountSelected(true);
                }
                binding.noDiscountCheckBox.setChecked(true);
            }
        });

        binding.payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitPayment();
            }
        });

        binding.topUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityRouter.navigate(ChargingCompleteActivity.this, "ChargingCompleteActivity", "/pay/topUpActivity");
            }
        });
    }

    private void checkBalance() {
        // Returns without changing the pay button until a payable amount has been set.
        String priceStr = viewModel.payableAmount.get();
        if (priceStr == null || "".equals(priceStr)) {
            return;
        }
        // Drops the money-unit suffix that the payable-amount setters append, when it is present.
        // For example, "12.50" followed by one unit character parses as 12.5.
        String unit = getString(R.string.charge_money_unit);
        if (priceStr.endsWith(unit)) {
            priceStr = priceStr.substring(0, priceStr.length() - unit.length());
        }
        double price = Double.parseDouble(priceStr.trim());
        // The user balance must be a plain numeric string, or parsing throws.
        String balanceStr = tradeOrder.getUser().getBalance();
        double balance = Double.parseDouble(balanceStr);
        // For example, a price of 12.5 against a balance of 10 marks the balance insufficient and
        // disables the pay button.
        viewModel.balanceInsufficient.set(price > balance);
        binding.payButton.setEnabled(!viewModel.balanceInsufficient.get());
    }

    private void submitPayment() {
        // Every request carries "id"; discount_id and discount_type are added only when a discount
        // is selected.
        Map submitData = new HashMap();
        submitData.put("id", orderId);

        if (selectedDiscount != null) {
            submitData.put("discount_id", selectedDiscount.id.get());
            // Both group types are sent as "Group"; every other type is sent as "Coupon".
            if (!"groupDiscount".equals(selectedDiscount.type.get()) && !"groupCeiling".equals(selectedDiscount.type.get())) {
                submitData.put("discount_type", "Coupon");
            } else {
                submitData.put("discount_type", "Group");
            }
        }

        // The charging-package id comes only from the launching Intent's extras.
        if (getIntent().getStringExtra("chargingPackageId") != null) {
            submitData.put("charging_package_id", getIntent().getStringExtra("chargingPackageId"));
        }

        String url = ApiUrls.BASE_URL + "/api/v3/orders/" + orderId + "/payment";
        presenter.pay(url, submitData, new DataCallback<OrdersTradeNumberData>() {
            @Override
            public void onSuccess(OrdersTradeNumberData data) {
                ToastHelper.show(getString(R.string.pay_success));
                Bundle bundle = new Bundle();
                bundle.putString("tradeNumber", data.getTradeNumber());
                // Carries the group-balance flag and the station serial number forward to the
                // pay-complete screen.
                bundle.putBoolean("isPaidByGroupBalance", paidByGroupBalance);
                bundle.putString("chargerStationSerialNumber", chargerStationSerialNumber);
                // The discount name is passed along only for non-group selections.
                if (selectedDiscount != null && !selectedDiscount.groupDiscount.get()) {
                    bundle.putString("discountsName", selectedDiscount.name.get());
                }
                ActivityRouter.navigate(ChargingCompleteActivity.this, "ChargingCompleteActivity", "/common/payCompleteActivity", bundle);
                // Finishes the activity, so going back does not return to the settled order.
                finish();
            }
        }, MyApplication.instance.getRequestHeaders());
    }

    private void showLoadingIndicator() {
        // The view-model flag and the view's visibility are changed together.
        viewModel.indicatorVisible.set(true);
        GeoUtil.showView(binding.indicatorView);
    }

    private void hideLoadingIndicator() {
        viewModel.indicatorVisible.set(false);
        GeoUtil.hideView(binding.indicatorView, null);
    }

    private void loadOrderDetail() {
        presenter.fetchOrder(new DataCallback<OrdersTradeNumberData>() {
            @Override
            public void onSuccess(OrdersTradeNumberData data) {
                // orderId is set before loadPaymentDiscounts, which sends nothing while it is
                // null.
                orderId = data.getId();
                loadPaymentDiscounts();

                // Unchecked, so refreshAmount in the discount callback records the picked item as
                // selectedDiscount.
                binding.noDiscountCheckBox.setChecked(false);
                tradeOrder = data;
                viewModel.consumedPower.set(data.getConsumedPower());
                viewModel.elapsedTime.set(FormatUtils.formatDuration(data.getElapsedTime()));
                viewModel.balance.set(tradeOrder.getUser().getBalance());
                viewModel.stationName.set(tradeOrder.getChargeStation().getName());
                viewModel.chargerName.set(tradeOrder.getCharger().getName());
                chargingPackageCount = tradeOrder.getPaymentChargingPackagesCount();
                // The payable amount starts as the plain order amount without the unit; the
                // discount totals parse it as a bare number.
                viewModel.payableAmount.set(tradeOrder.getAmount());
                chargerStationSerialNumber = tradeOrder.getChargeStation().getSerialNumber();
                // Without a chosen bag the hint shows the package count, e.g. 3 gives "3个充电包可用",
                // and the bag views are hidden; with a bag, its name, deducted power and
                // discountAmount are shown.
                if (getIntent().getStringExtra("chargingBagName") == null) {
                    binding.chargingBagHintText.setText(chargingPackageCount + "个充电包可用");
                    binding.chargingBagNameText.setVisibility(View.GONE);
                    binding.deductedPowerText.setVisibility(View.GONE);
                } else {
                    binding.chargingBagNameText.setText(getIntent().getStringExtra("chargingBagName"));
                    binding.deductedPowerText.setText("已经扣减" + getIntent().getStringExtra("consumedPower") + "度");
                    discountAmount = getIntent().getStringExtra("discountAmount");
                    binding.chargingBagHintText.setText(discountAmount);
                }
                // Runs once the order's amount and the user balance are known.
                checkBalance();
            }
        }, tradeNumber, MyApplication.instance.getRequestHeaders());
    }

    private void addGroupDiscounts(CouponAndGroupDiscountData couponAndGroupDiscountData) {
        for (CouponAndGroupDiscountData.groupDiscountsBean groupDiscountsBean : couponAndGroupDiscountData.getGroupDiscounts()) {
            // Only applicable group discounts become list items.
            if (groupDiscountsBean.isApplicable()) {
                DiscountItem discountItem = new DiscountItem();
                discountItem.name.set(groupDiscountsBean.getGroup().getName());
                discountItem.conditionText.set(getString(R.string.coupon_order_amount_greater_unrestricted));
                discountItem.groupDiscount.set(true);

                discountItem.paymentType.set(groupDiscountsBean.getGroup().getPaymentType());
                discountItem.discountValue.set(String.valueOf(groupDiscountsBean.getDiscountValue()));
                String dateslist = null;
                // Only the first ten characters of the begin and end times are kept.
                if (groupDiscountsBean.getGroup().getBeginTime() != null && !"".equals(groupDiscountsBean.getGroup().getBeginTime())) {
                    dateslist = groupDiscountsBean.getGroup().getBeginTime().substring(0, 10);
                }
                String dateslist2 = null;
                if (groupDiscountsBean.getGroup().getEndTime() != null && !"".equals(groupDiscountsBean.getGroup().getEndTime())) {
                    dateslist2 = groupDiscountsBean.getGroup().getEndTime().substring(0, 10);
                }
                // After this point the begin text is never null, so a missing end time yields the
                // begin text plus the unlimited_unit string, and a present one yields "begin -
                // end".
                if (dateslist == null) {
                    dateslist = "";
                }
                String str;
                if (dateslist2 == null) {
                    if (dateslist != null) {
                        str = getResources().getString(R.string.unlimited_unit);
                    } else {
                        str = "";
                    }
                } else {
                    str = " - " + dateslist2;
                }
                discountItem.validity.set(dateslist + str);
                discountItem.id.set(groupDiscountsBean.getGroup().getId());
                // For "discount" groups the label shows the remaining share in tenths: a
                // percentage of 20 gives 100 - 20 = 80, divided by 10 to one decimal gives 8.0,
                // which is put into coupon_discount_value_hint. Other group types are treated as
                // ceilings.
                if ("discount".equals(groupDiscountsBean.getGroup().getDiscountType())) {
                    double discountVal = Double.valueOf(groupDiscountsBean.getDiscount().getPercentage());
                    discountVal = 100 - discountVal;
                    discountItem.valueText.set(String.format(getResources().getString(R.string.coupon_discount_value_hint), String.valueOf(NumberFormatter.divide(discountVal, 10, 1))));
                    discountItem.type.set("groupDiscount");
                } else {
                    discountItem.valueText.set(getResources().getString(R.string.ceiling_discount_value_hint));
                    discountItem.type.set("groupCeiling");
                    // The raw discount value is stored as ceilingValue, which applyCeilingDiscount
                    // subtracts.
                    discountItem.ceilingValue.set(String.valueOf(groupDiscountsBean.getDiscountValue()));
                }
                discountList.add(discountItem);
                groupDiscountList.add(discountItem);
            }
        }
        if (couponAdapter != null) {
            // New group items arrive, so the adapter's no-discount state is turned off before
            // refreshing.
            couponAdapter.setNoDiscountSelected(false);
            if (groupDiscountList.size() > 0) {

            }
            couponAdapter.notifyDataSetChanged();
        }
    }

    private void applyDiscount(DiscountItem discountItem) {
        // Marks the item selected and shows the total as the order amount plus the unit, then
        // handles "groupCeiling" by subtraction and every other type by percentage.
        selectedDiscount = discountItem;
        discountItem.selected.set(true);
        viewModel.discountShown.set(true);
        viewModel.totalAmount.set(tradeOrder.getAmount() + getString(R.string.charge_money_unit));
        if ("groupCeiling".equals(discountItem.type.get())) {
            applyCeilingDiscount(discountItem);
        } else {
            applyPercentDiscount(discountItem);
        }
    }

    private String abbreviateDiscountName(DiscountItem discountItem) {
        final int MAX_LENGTH = 6;
        String discountName = discountItem.name.get();
        // Names longer than six characters keep the first five and get "...", e.g. "ABCDEFGH"
        // becomes "ABCDE...".
        if (discountName.length() > MAX_LENGTH) {
            discountName = discountName.subSequence(0, MAX_LENGTH - 1).toString() + "...";
        }
        return discountName;
    }

    private void loadPaymentDiscounts() {
        if (orderId != null) {
            String url = ApiUrls.BASE_URL + "/api/v3/orders/" + orderId + "/payment_discounts";
            presenter.fetchDiscounts(url, false, new DataCallback<CouponAndGroupDiscountData>() {
                @Override
                public void onSuccess(CouponAndGroupDiscountData couponAndGroupDiscountData) {
                    // A null response leaves the previous list and totals untouched.
                    if (couponAndGroupDiscountData == null) {
                        return;
                    }
                    // The discounts are reloaded on every resume, so drop the previous ones first
                    discountList.clear();
                    groupDiscountList.clear();
                    // The order matters: coupons fill the list first, and group discounts are
                    // appended after them.
                    discountList.addAll(parseCoupons(couponAndGroupDiscountData));
                    addGroupDiscounts(couponAndGroupDiscountData);
                    if (discountList.size() > 0) {// 把第一张优惠券的金额显示出来
                        refreshAmount(discountList.get(0));
                        binding.noDiscountCheckBox.setChecked(false);
                    } else {
                        // With no discounts the summary shows "不使用优惠券". The total is parsed from
                        // the plain payable amount, e.g. "20.00" minus a discountAmount of "5"
                        // gives 15.0 plus the unit.
                        viewModel.discountShown.set(true);
                        binding.discountNameText.setVisibility(View.GONE);
                        binding.discountValueText.setText("不使用优惠券");
                        if (discountAmount != null) {
                            viewModel.totalAmount.set(Double.valueOf(viewModel.payableAmount.get()) -
                                    Double.valueOf(discountAmount) + getString(R.string.charge_money_unit));
                        } else {
                            viewModel.totalAmount.set(Double.valueOf(viewModel.payableAmount.get())
                                    + getString(R.string.charge_money_unit));
                        }
                    }
                    if (couponAdapter != null) {
                        couponAdapter.notifyDataSetChanged();
                    }
                }
            }, MyApplication.instance.getRequestHeaders());
        }
    }

    private void refreshAmount(DiscountItem discountItem) {
        // After the item is recorded, the summary is refreshed, so a later confirm or payment uses
        // it.
        if (!binding.noDiscountCheckBox.isChecked()) {// 该选项是选中不使用充电券时，不能用selectedDiscount记录用户刷新后选中的最后一张充电券
            selectedDiscount = discountItem;
        }
        viewModel.discountShown.set(true);
        // Only the item's flag is set; other items' flags are not cleared here.
        discountItem.selected.set(true);
        viewModel.discountName.set(abbreviateDiscountName(discountItem));
        DecimalFormat df = new DecimalFormat("0.00");
        // With a charging bag, both discounts are subtracted and the result is not formatted: 20 -
        // 3 - 5 gives 12.0 plus the unit. Without a bag the difference is formatted to two
        // decimals, e.g. 20 - 3.5 gives "16.50".
        if (discountAmount != null) {
            viewModel.totalAmount.set(Double.valueOf(viewModel.payableAmount.get()) -
                    Double.valueOf(discountItem.discountValue.get()) -
                    Double.valueOf(discountAmount) + getString(R.string.charge_money_unit));
        } else {
            viewModel.totalAmount.set((".00".equals(df.format(Double.valueOf(viewModel.payableAmount.get()) -
                    Double.valueOf(discountItem.discountValue.get()))) ? "0.00" : df.format(Double.valueOf(viewModel.payableAmount.get()) -
                    Double.valueOf(discountItem.discountValue.get())))
                    + getString(R.string.charge_money_unit));
        }
        // The summary shows the full name and the raw discount value, while the view model holds
        // the abbreviated name.
        binding.discountNameText.setText(discountItem.name.get());
        binding.discountValueText.setText(discountItem.discountValue.get());
    }

    public void applyCouponAmount(DiscountItem discountItem) {
        // valueText is expected to be "￥" plus a number, as formatCouponValue builds for type 1;
        // substring(1) drops that sign.
        String discountMoney = discountItem.valueText.get();
        String orderAmount = tradeOrder.getPayableAmount();
        double amount = Double.parseDouble(orderAmount);
        double discountAmount = Double.parseDouble(discountMoney.substring(1));
        double finalAmount;
        // A discount larger than the order zeroes the payable amount. Otherwise, for example, 12
        // with "￥5" gives 7.0 plus the unit and a reduction of "-5.0" plus the unit.
        if (discountAmount > amount) {
            setZeroAmount();
        } else {
            finalAmount = NumberFormatter.subtract(amount, discountAmount);
            viewModel.payableAmount.set(finalAmount + getString(R.string.charge_money_unit));
            viewModel.reducedAmount.set("-" + discountAmount + getString(R.string.charge_money_unit));
        }
    }

    public void applyPercentDiscount(DiscountItem discountItem) {
        final int MULTIPLIER_FACTOR = 10;
        final int SCALE = 2;
        String discountRateText = discountItem.valueText.get();
        String orderAmountText = tradeOrder.getPayableAmount();
        // Drops the last character of the label and reads the number as tenths: 8.5 / 10 gives
        // 0.85, so an order of 20 becomes 17.0 and the reduction becomes -3.0.
        double discountRate = Double.parseDouble(discountRateText.substring(0, discountRateText.length() - 1));
        double discount = NumberFormatter.divide(discountRate, MULTIPLIER_FACTOR, SCALE);
        double orderAmount = Double.parseDouble(orderAmountText);
        double finalAmount = NumberFormatter.multiply(orderAmount, discount);
        viewModel.payableAmount.set(finalAmount + getString(R.string.charge_money_unit));
        double discountOffsetAmount = NumberFormatter.subtract(orderAmount, finalAmount);
        viewModel.reducedAmount.set("-" + discountOffsetAmount + getString(R.string.charge_money_unit));
    }

    public void applyCeilingDiscount(DiscountItem discountItem) {
        DecimalFormat format = new DecimalFormat("0.00");
        final String originOrderAmount = tradeOrder.getPayableAmount();
        // Subtracts the ceiling value and formats the result to two decimals, e.g. 20 - 5 gives
        // "15.00" plus the unit.
        double payableAmount = Double.parseDouble(originOrderAmount) - Double.valueOf(discountItem.ceilingValue.get());

        viewModel.payableAmount.set(format.format(payableAmount) + getString(R.string.charge_money_unit));
        // A ceiling of "0" shows the reduction as "0" with no sign; any other value shows it with
        // a minus and without the unit.
        if ("0".equals(discountItem.ceilingValue.get())) {
            viewModel.reducedAmount.set("0");
        } else {
            viewModel.reducedAmount.set("-" + discountItem.ceilingValue.get());
        }
    }

    public void setZeroAmount() {
        // Used when a coupon exceeds the order: the whole original payable amount is shown as
        // reduced.
        viewModel.payableAmount.set("0" + getString(R.string.charge_money_unit));
        final String originOrderAmount = tradeOrder.getPayableAmount();
        viewModel.reducedAmount.set("-" + originOrderAmount + getString(R.string.charge_money_unit));
    }

    private List<DiscountItem> parseCoupons(CouponAndGroupDiscountData couponAndGroupDiscountData) {
        List<DiscountItem> couponList = new ArrayList<>();
        for (CouponAndGroupDiscountData.CouponsBean couponsBean : couponAndGroupDiscountData.getCoupons()) {
            DiscountItem coupon = new DiscountItem();
            coupon.id.set(couponsBean.getId());// 优惠券id
            coupon.name.set(couponsBean.getCouponDefinition().getName());// 优惠券名称
            // The condition text comes from the coupon definition's minimum order amount.
            coupon.conditionText.set(formatMinAmount(String.valueOf(couponsBean.getCouponDefinition().getOrderAmountGreaterThan())));
            coupon.valueText.set(formatCouponValue(couponsBean));
            coupon.type.set(couponsBean.getCouponDefinition().getCouponType());
            coupon.discountValue.set(String.valueOf(couponsBean.getDiscountValue()));
            coupon.validity.set(formatValidity(couponsBean));
            couponList.add(coupon);
        }
        return couponList;
    }

    private String formatValidity(CouponAndGroupDiscountData.CouponsBean couponsBean) {
        StringBuffer validity = new StringBuffer();
        String dateslist = couponsBean.getBeginTime();
        String dateslist2 = couponsBean.getEndTime();
        // Same layout as the group validity: missing begin gives "", missing end gives the
        // unlimited text unless both are missing, in which case the result is empty.
        String beginDate = (dateslist == null ? "" : dateslist.substring(0, 10));
        String str = (dateslist2 == null ? (dateslist == null ? "" : getResources().getString(R.string.unlimited_unit)) : " - " + dateslist2.substring(0, 10));
        validity.append(beginDate + str);
        return validity.toString();
    }

    private String formatMinAmount(String minAmount) {
        StringBuffer amount = new StringBuffer();
        // A zero threshold arrives as "0.0" from String.valueOf and is shown as unrestricted.
        if (minAmount == null || "0.0".equals(minAmount)) {
            amount.append(getResources().getString(R.string.coupon_order_amount_greater_unrestricted));
        } else {
            amount.append(String.format(getResources().getString(R.string.order_amount_greater_than_hint), String.valueOf(minAmount)));
        }
        return amount.toString();
    }

    private String formatCouponValue(CouponAndGroupDiscountData.CouponsBean couponsBean) {
        StringBuffer coupon = new StringBuffer();
        // Type code 1 gives "￥" plus the value, which applyCouponAmount reads back. Code 3
        // converts to tenths: 20 gives 10 - 20 / 10 = 8.0. Code 2 shows the free-coupon text. Any
        // other code yields an empty string.
        int couponType = ChargeStatusParser.parseCouponType(couponsBean.getCouponDefinition().getCouponType());
        switch (couponType) {
            case 1:
                coupon.append("￥" + couponsBean.getCouponDefinition().getCouponValue());
                break;
            case 3:
                double discountValue = couponsBean.getCouponDefinition().getCouponValue();
                discountValue = 10 - discountValue / 10;
                coupon.append(String.format(getResources().getString(R.string.coupon_discount_value_hint), String.valueOf(discountValue)));
                break;
            case 2:
                coupon.append(getResources().getString(R.string.free_coupon));
                break;
        }
        return coupon.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads discounts on every resume, e.g. after returning from the bag list or the top-up
        // screen; nothing is requested until the order fetch has set orderId.
        loadPaymentDiscounts();
    }
}
