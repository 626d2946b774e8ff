/*
 * Shows the detail of one payment: a QR code of the trade number, a header with the total,
 * discount and order amount, and a list of charging segments. The trade number, amounts and
 * group-discount flag come from intent extras. The segments are fetched with the session token and
 * trade number, turned into list items, and shown through an adapter. The total is written to the
 * header only once that load succeeds.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;

import cn.talvilia.adapter.PaymentDetailsAdapter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.api.ApiUrls;
import cn.talvilia.coremodel.http.entities.PaymentDetailsData;
import cn.talvilia.coremodel.model.item.PaymentDetailsHeader;
import cn.talvilia.coremodel.model.item.PaymentDetailsItem;
import cn.talvilia.coremodel.model.viewmodel.PaymentDetailsViewModel;
import cn.talvilia.luckypower.databinding.ActivityPaymentDetailsBinding;
import cn.talvilia.utils.DensityUtils;
import cn.talvilia.utils.FormatUtils;
import cn.talvilia.utils.NumberFormatter;
import cn.talvilia.zxing.utils.QrCodeUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/personal/paymentDetails")
public class PaymentDetailsActivity extends BaseActivity {

    private ActivityPaymentDetailsBinding binding;
    private PaymentDetailsViewModel detailModel;
    private double totalPrice;
    private List<PaymentDetailsItem> items;
    private List<PaymentDetailsData> detailsData;
    private boolean groupDiscount;
    private double discountAmount;
    private double orderAmount;
    private PaymentDetailsHeader headerModel;
    private String tradeNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_details);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_details);
        // The header model comes from this view model and is bound through it, so setting its
        // fields updates the header views.
        detailModel = new PaymentDetailsViewModel(this, getString(R.string.payment_detail_title));
        binding.setViewModel(detailModel);

        headerModel = detailModel.getHeaderModel();
        tradeNumber = getIntent().getStringExtra("tradeNumber");
        // Missing extras fall back to 0.0 or false.
        totalPrice = getIntent().getDoubleExtra("totalPrices", 0.0);
        groupDiscount = getIntent().getBooleanExtra("isGroupDiscount", false);
        discountAmount = getIntent().getDoubleExtra("discountAmount", 0.0);
        orderAmount = getIntent().getDoubleExtra("orderAmount", 0.0);

        loadDetails();
        showQrCode();
        applyDiscount();
    }

    private void applyDiscount() {
        // Without a discountAmount extra it stays 0.0 and the discount row stays hidden. Only a
        // positive amount shows it.
        if (discountAmount <= 0) return;

        // Doubles are joined as Java prints them, so 2.5 gives "-2.5" followed by the money unit.
        headerModel.discountAmount.set("-" + discountAmount + getString(R.string.charge_money_unit));
        headerModel.discountVisible.set(true);
        headerModel.orderAmount.set(orderAmount + getString(R.string.charge_money_unit));
        headerModel.groupDiscount.set(groupDiscount);
    }


    private void loadDetails() {
        String url = buildDetailsUrl();
        detailModel.loadDetails(url, new DataCallback<String>() {
            @Override
            public void onSuccess(String s) {
                onDetailsLoaded(s);
            }
        });
    }

    private void onDetailsLoaded(String s) {
        // The response is a JSON array with one PaymentDetailsData per segment.
        detailsData = JSON.parseArray(s, PaymentDetailsData.class);
        items = toItems(detailsData);
        // 5 is the data binding variable id of the list item
        binding.detailsList.setAdapter(new PaymentDetailsAdapter(this, 5, R.layout.payment_details_listview_item, items));
        headerModel.totalPrice.set(totalPrice + getString(R.string.charge_money_unit));
    }

    private List<PaymentDetailsItem> toItems(List<PaymentDetailsData> detailsData) {
        List<PaymentDetailsItem> items = new ArrayList<>();
        for (PaymentDetailsData data : detailsData) {
            PaymentDetailsItem item = new PaymentDetailsItem();

            // Start and finish times are cast to long before formatting, which drops any fraction.
            item.timeRange.set(FormatUtils.formatTime((long) data.getTime_started_at()) +
                    " - " +
                    FormatUtils.formatTime((long) data.getTime_finished_at()));

            // A segment's amount is the service amount plus the charge amount, and its unit price
            // is the service price plus the charge price. For example, prices 0.8 and 0.6 give 1.4
            // followed by the per-unit string. A null or non-numeric string makes parseDouble
            // throw.
            double carPrice = NumberFormatter.add(Double.parseDouble(data.getService_amount()),
                    Double.parseDouble(data.getCharge_amount()));
            item.amount.set(carPrice + getString(R.string.charge_money_unit));
            item.unitPrice.set(NumberFormatter.add(Double.parseDouble(data.getService_price()),
                    Double.parseDouble(data.getCharge_price())) +
                    getString(R.string.charging_unit));
            item.consumedPower.set(data.getConsumed_power() + getString(R.string.charge_quantity_unit));
            items.add(item);
        }
        return items;
    }

    private String buildDetailsUrl() {
        // The token is appended directly to the endpoint constant, followed by the trade number as
        // a further parameter.
        return ApiUrls.PAYMENT_DETAILS + MyApplication.session.getAccessToken() + "&trade_number=" + tradeNumber;
    }

    private void showQrCode() {
        // The QR code encodes the trade number and is sized at 100 dp converted to pixels.
        Bitmap qrCode = QrCodeUtils.createQrCode(this, tradeNumber, 1000,
                DensityUtils.toPixelSize(this, 100.0F), true);
        binding.qrCodeImage.setImageBitmap(qrCode);
    }
}
