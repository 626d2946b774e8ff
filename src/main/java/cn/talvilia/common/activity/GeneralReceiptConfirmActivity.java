/*
 * Shows a summary of an invoice request passed in by the calling screen and posts it to the
 * receipts endpoint. onCreate reads the intent extras into fields, fills the amount and
 * order-count text, and then binds the received title model. submitReceipt later builds the
 * request from those same fields, joining the orders' session ids into one string. The explain
 * link routes to the explain screen and passes this class's simple name as the source.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.model.AddressModel;
import cn.talvilia.common.model.ChargingSessionModel;
import cn.talvilia.common.presenter.MapRequestPresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.luckypower.databinding.GeneralReceiptConfirmBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/common/generalReceiptConfirm")
public class GeneralReceiptConfirmActivity extends BaseMVPActivity<MapRequestPresenter> implements HttpApi.ApiListener {
    /**
     * readExtras replaces this default with the "receiptTitle" extra. The binding gets the
     * replacement because setReceipt runs afterwards.
     */
    public AddressModel receiptTitle = new AddressModel();
    /**
     * Null when the "orders" extra is absent. Both initViews and getTradeNumbers treat null as
     * zero orders.
     */
    public ArrayList<ChargingSessionModel> orders;
    public double totalPrice;
    private GeneralReceiptConfirmBinding binding;
    private String operatorId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_general_receipt_confirm);
        presenter = new MapRequestPresenter();
        presenter.attachView(this);
        // The intent extras must be read before initViews, which shows totalPrice and the
        // order count.
        readExtras();
        initViews();
        binding.setReceipt(receiptTitle);
        binding.setTitle(getString(R.string.confirm_submit_title));
    }

    private void readExtras() {
        receiptTitle = (AddressModel) getIntent().getSerializableExtra("receiptTitle");
        orders = (ArrayList<ChargingSessionModel>) getIntent().getSerializableExtra("orders");
        // Falls back to 0 when the extra is missing, so the money text then starts with "0.0".
        totalPrice = getIntent().getDoubleExtra("totalPrice", 0);
        operatorId = getIntent().getStringExtra("operatorId");
    }

    private void initViews() {
        // The double is turned into text with Java's default formatting, so 12.5 shows as "12.5"
        // and 12 shows as "12.0", each followed by the unit string.
        binding.money.setText(totalPrice + getString(R.string.charge_money_unit));
        if (orders == null) {
            binding.orderCountHint.setText("0" + getString(R.string.order_count_hint2));
        } else {
            binding.orderCountHint.setText(orders.size() + getString(R.string.order_count_hint2));
        }
        binding.submitReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitReceipt();
            }
        });
        binding.explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouterManager.navigate(GeneralReceiptConfirmActivity.this, GeneralReceiptConfirmActivity.this.getClass().getSimpleName(), "/common/explainActivity");
            }
        });
    }

    private void submitReceipt() {
        String url = ApiUrls.RECEIPTS_URL;
        Map<String, String> params = new HashMap<>();
        params.put("access_token", AppPreferences.getInstance().getAccessToken());
        // The title id sent to the server is read from the title model's province field.
        params.put("receipt_title_id", receiptTitle.province.get());
        params.put("service_provider_id", operatorId);
        params.put("trade_numbers", getTradeNumbers());
        // Only a non-null result is acknowledged. A null result shows no message and leaves the
        // screen as it is.
        presenter.postParams(url, params, new DataCallback<String>() {
            @Override
            public void onResult(String result) {
                if (result != null) {
                    ToastUtil.show("成功发起申请");
                }
            }
        });

    }

    // Comma-terminated list of the orders' trade numbers
    private String getTradeNumbers() {
        StringBuffer sb = new StringBuffer();
        if (orders == null) {
            return sb.toString();
        }
        for (ChargingSessionModel order : orders) {
            // Each id is followed by a comma, so ids "A" and "B" give "A,B,". An empty list gives
            // an empty string, the same as a null list.
            sb.append(order.sessionId.get() + ",");
        }
        return sb.toString();
    }

}
