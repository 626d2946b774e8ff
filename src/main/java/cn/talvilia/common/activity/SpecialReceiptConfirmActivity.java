/*
 * Confirmation screen for an invoice request. It takes the chosen title, the selected charging
 * orders, their total price and an operator id from the launching intent, shows the amount and
 * order count, and on submit sends them as one GET request through the presenter. readIntentExtras
 * must run before initViews and the binding setup, because both read the fields it fills. A
 * separate link opens the explanation page.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.presenter.UpdatePresenter;
import cn.talvilia.common.model.ChargingSessionModel;
import cn.talvilia.common.model.AddressModel;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.luckypower.databinding.ActivitySpecialReceiptConfirmBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 发票申请确认界面
 */
@Route(path = "/common/specialReceiptConfirm")
public class SpecialReceiptConfirmActivity extends BaseMVPActivity<UpdatePresenter> implements HttpApi.ApiListener {

    private ActivitySpecialReceiptConfirmBinding binding;

    /**
     * These four fields are filled only from intent extras in readIntentExtras; orders and
     * receiptTitle stay null when their extras are missing.
     */
    private ArrayList<ChargingSessionModel> orders;
    private AddressModel receiptTitle;
    private double totalPrice;//总价
    private String operatorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_special_receipt_confirm);
        presenter = new UpdatePresenter();
        presenter.attachView(this);

        readIntentExtras();
        initViews();
        binding.setReceipt(receiptTitle);
        binding.setTitle(getString(R.string.receipt_title_create));
    }

    private void initViews() {
        // The double is concatenated as Java prints it, so 12.5 shows as "12.5" followed by the
        // unit, and a missing extra shows "0.0".
        binding.moneyView.setText(totalPrice + getString(R.string.charge_money_unit));

        // A missing orders extra is shown as a count of 0 instead of failing on size().
        if (orders == null) {
            binding.orderCountHintView.setText("0" + getString(R.string.order_count_hint2));
        } else {
            binding.orderCountHintView.setText(orders.size() + getString(R.string.order_count_hint2));
        }

        binding.submitReceiptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitReceiptRequest();
            }
        });

        binding.explainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouterManager.navigate(SpecialReceiptConfirmActivity.this, SpecialReceiptConfirmActivity.this.getClass().getSimpleName(), "/common/explainActivity");
            }
        });
    }

    private void submitReceiptRequest() {
        String url = ApiUrls.RECEIPTS_URL;
        Map<String, String> params = new HashMap<>();
        // Keys are the server's field names; trade_numbers carries the session ids joined by
        // joinTradeNumbers.
        params.put("access_token", AppPreferences.getInstance().getAccessToken());
        params.put("receipt_title_id", receiptTitle.province.get());
        params.put("service_provider_id", operatorId);
        params.put("trade_numbers", joinTradeNumbers());

        // Only a non-null result gives feedback; a null result shows nothing, and the screen stays
        // open in both cases.
        SpecialReceiptConfirmActivity.this.presenter.get(url, params, new DataCallback<String>() {
            @Override
            public void onResult(String data) {
                if (data != null) {
                    ToastUtil.show("成功发起申请");
                }
            }
        });
    }

    private void readIntentExtras() {
        receiptTitle = (AddressModel) getIntent().getSerializableExtra("receiptTitle");
        // The extra must hold ChargingSessionModel elements, since joinTradeNumbers reads
        // sessionId from each one.
        orders = (ArrayList) getIntent().getSerializableExtra("orders");
        // Defaults to 0.0 when the caller passes no total.
        totalPrice = getIntent().getDoubleExtra("totalPrice", 0.0);
        operatorId = getIntent().getStringExtra("operatorId");
    }

    /**
     * Appends every session id followed by a comma, so ids A and B give "A,B," and a null list
     * gives an empty string.
     */
    private String joinTradeNumbers() {
        StringBuffer stringBuffer = new StringBuffer();
        if (orders == null) {
            return stringBuffer.toString();
        }
        for (ChargingSessionModel order : orders) {
            stringBuffer.append(order.sessionId.get() + ",");
        }
        return stringBuffer.toString();
    }

}
