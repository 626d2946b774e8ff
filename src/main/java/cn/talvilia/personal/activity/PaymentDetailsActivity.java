/*
 * Shows one payment's breakdown: a barcode of the trade number, the charging items for each order
 * fetched from the server, and the discount, group-discount and charging-package lines. onCreate
 * reads every amount and flag from the intent, starts loadDetails, then draws the barcode and
 * fills the discount fields on the shared view model. When the presenter returns JSON, showDetails
 * parses it into rows and sets the total.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;

import cn.talvilia.adapter.ItemListAdapter;
import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.PaymentDetailsData;
import cn.talvilia.luckypower.databinding.PaymentDetailsBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.TransactionRecordPresenter;
import cn.talvilia.personal.model.PaymentDetail2;
import cn.talvilia.personal.viewmodel.PaymentDetailViewModel;
import cn.talvilia.utils.ArithmeticUtils;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.ScreenUtils;
import cn.talvilia.zxing.utils.BarcodeUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/personal/paymentDetails")
public class PaymentDetailsActivity extends BaseMVPActivity<TransactionRecordPresenter> implements HttpApi.ApiListener {
    private String tradeNumber;
    private double totalPrice;
    private List<PaymentDetailsData> details;

    private PaymentDetailsBinding binding;
    private List<PaymentDetail2> items;
    /**
     * Bound to the layout in onCreate; every field is set through its observables.
     */
    private PaymentDetailViewModel detailModel = new PaymentDetailViewModel();
    private double discountAmount;
    private double orderAmount;
    private boolean groupDiscount;
    private String chargingPackagePower;
    private String chargingPackageDiscountAmount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_details);
        binding.setTitle(getString(R.string.payment_detail_title));
        presenter = new TransactionRecordPresenter();
        presenter.attachView(this);
        binding.setPayment(detailModel);
        tradeNumber = getIntent().getStringExtra("tradeNumber");
        // Missing extras default to 0.0 and false, so the discount line stays hidden and the
        // amounts show as 0.0.
        totalPrice = getIntent().getDoubleExtra("totalPrices", 0.0);
        groupDiscount = getIntent().getBooleanExtra("isGroupDiscount", false);
        discountAmount = getIntent().getDoubleExtra("discountAmount", 0.0);
        orderAmount = getIntent().getDoubleExtra("orderAmount", 0.0);
        chargingPackagePower = getIntent().getStringExtra("chargingPackagePower");
        chargingPackageDiscountAmount = getIntent().getStringExtra("chargingPackageDiscountAmount");
        loadDetails();
        showBarcode();
        applyDiscount();
    }

    private void applyDiscount() {
        // discountVisible is only ever set to true here, but the text is still filled in:
        // discountAmount 2.5 gives "-2.5" followed by the money unit.
        if (discountAmount > 0) {
            detailModel.discountVisible.set(true);
        }
        detailModel.discountText.set("-" + discountAmount + getString(R.string.charge_money_unit));
        detailModel.couponEnabled.set(true);
        detailModel.orderAmountText.set(orderAmount + getString(R.string.charge_money_unit));
        detailModel.groupDiscount.set(groupDiscount);
        // Visibility needs a power that is non-null and non-empty; the text below is built either
        // way, so with no package it holds "null" but stays hidden.
        detailModel.chargingPackageVisible.set(chargingPackagePower != null && !chargingPackagePower.equals(""));
        detailModel.chargingPackageText.set("扣除" + chargingPackagePower + "度电(扣减" + chargingPackageDiscountAmount + "元)");
    }

    private void loadDetails() {
        String url = buildDetailsUrl();
        // The call is asynchronous: showDetails runs when the presenter delivers the JSON, after
        // onCreate has already drawn the barcode and the discounts.
        presenter.showTransactionCount(url, json -> showDetails(json));
    }

    private void showDetails(String json) {
        // The response is a JSON array, and each element becomes one PaymentDetailsData.
        details = JSON.parseArray(json, PaymentDetailsData.class);
        items = buildItems(details);
        binding.listView.setAdapter(new ItemListAdapter(PaymentDetailsActivity.this, 4, R.layout.payment_details_listview_item, items));
        detailModel.title.set(totalPrice + getString(R.string.charge_money_unit));
    }

    private List<PaymentDetail2> buildItems(List<PaymentDetailsData> orderItems) {
        List<PaymentDetail2> items = new ArrayList<>();
        // 订单列表
        for (PaymentDetailsData item : orderItems) {
            PaymentDetail2 itemModel = new PaymentDetail2();
            // Start and finish times are cast to long before formatting.
            itemModel.detail4.set(CommonUtils.formatTime((long) item.getTime_started_at()) + " - " + CommonUtils.formatTime((long) item.getTime_finished_at()));
            // The amount column is service_amount plus charge_amount, summed by
            // ArithmeticUtils.add3 and shown with the money unit; the price column below adds the
            // two unit prices the same way. Double.parseDouble throws on a null or non-numeric
            // field, which aborts the whole list.
            double servicePrice = ArithmeticUtils.add3(Double.parseDouble(item.getService_amount()), Double.parseDouble(item.getCharge_amount()));
            itemModel.detail2.set(servicePrice + getString(R.string.charge_money_unit));
            itemModel.detail1.set(ArithmeticUtils.add3(Double.parseDouble(item.getService_price()), Double.parseDouble(item.getCharge_price())) + getString(R.string.charging_unit));
            itemModel.detail3.set(item.getConsumed_power() + getString(R.string.charge_quantity_unit));
            items.add(itemModel);
        }
        return items;
    }

    private String buildDetailsUrl() {
        // The access token is appended right after ORDERS_BILL_LIST_URL, so that constant has to
        // end where the token value belongs.
        return ApiUrls.ORDERS_BILL_LIST_URL + AppPreferences.getInstance().getAccessToken() + "&trade_number=" + tradeNumber;
    }


    private void showBarcode() {
        // The barcode encodes the trade number at 1000 px wide and 100 dp tall.
        Bitmap bitmap = BarcodeUtils.createBarcode(this, tradeNumber,
                1000, ScreenUtils.dpToPxSize(this, 100), true);
        binding.zxingIcon.setImageBitmap(bitmap);
    }

}
