/*
 * Final step of asking for a receipt for a set of charging orders under a chosen title. It reads
 * the orders, the operator model and the title model from the intent. It then shows the summed
 * amount, the order count and the receipt content, and links to instructions and to the order
 * list. Submitting sends the title id, provider id, content and joined trade numbers through
 * SubmitPresenter. A non-null reply forwards the orders and the operator to the success screen
 * under the keys that screen reads.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.model.ChargingRecordModel;
import cn.talvilia.common.model.ChargingSessionModel;
import cn.talvilia.common.model.SettingsModel;
import cn.talvilia.common.presenter.SubmitPresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.RequestReceiptBinding;
import cn.talvilia.utils.ArithmeticUtils;
import cn.talvilia.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/common/requestReceiptActivity")
public class RequestReceiptActivity extends BaseMVPActivity<SubmitPresenter> implements HttpApi.ApiListener {

    private RequestReceiptBinding binding;

    /**
     * Declared as an ArrayList so it can go into a Bundle as a Serializable without a cast.
     */
    private ArrayList<ChargingSessionModel> orders;
    private ChargingRecordModel operatorModel;
    private SettingsModel titleModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_request_receipt);

        presenter = new SubmitPresenter();
        presenter.attachView(this);

        // initViews and the submit path read all three extras at once, so the caller has to supply
        // each of them.
        orders = (ArrayList<ChargingSessionModel>) getIntent().getSerializableExtra("orders");
        operatorModel = (ChargingRecordModel) getIntent().getSerializableExtra("operatorModel");
        titleModel = (SettingsModel) getIntent().getSerializableExtra("model");

        binding.setTitle(getString(R.string.request_receipt_hint));

        binding.setViewModel(titleModel);
        initViews();
    }

    private void initViews() {
        // The receiptTitle view shows the total amount. For example, orders priced "10" and "5.5"
        // give 15.5 followed by the unit text.
        binding.receiptTitle.setText(sumTotalPrice() + getString(R.string.charge_money_unit));
        binding.orderCountHint.setText(orders.size() + getString(R.string.order_count_hint2));
        binding.receiptContent.setText(operatorModel.cost.get());


        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitReceiptRequest();
            }
        });

        binding.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                // Opens the web view route with the receipt instructions URL.
                args.putString("url", ApiUrls.RECEIPT_INSTRUCTIONS_URL);
                ARouterManager.navigateWithBundle(RequestReceiptActivity.this,"RequestReceiptActivity", "/common/webAppActivity", args);
            }
        });
        binding.orderCountHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args=new Bundle();
                args.putSerializable("receiptOrderModels", orders);
                // Uses the same key and target as the success screen's contained-content button,
                // passing the list directly since it is already an ArrayList.
                ARouterManager.navigateWithBundle(RequestReceiptActivity.this,"ReceiptSuccessSubmissionActivity", "/common/receiptContainContentActivity",args);
            }
        });

    }

    private void submitReceiptRequest() {
        String url = ApiUrls.RECEIPTS_URL;
        Map params = new HashMap<>();
        params.put("access_token", AppPreferences.getInstance().getAccessToken());
        // The bound model's title field is sent as the title id, and the operator's stationName as
        // the provider id.
        params.put("receipt_title_id", titleModel.title.get());
        params.put("service_provider_id", operatorModel.stationName.get());
        params.put("receipt_content", operatorModel.cost.get());
        params.put("trade_numbers", joinTradeNumbers());

        presenter.get(url, params, new DataCallback<String>() {
            @Override
            public void onResult(String s) {
                // A null reply counts as failure and keeps the user on this screen; any other
                // reply moves on.
                if (s == null) {
                    ToastUtil.show(R.string.submit_receipt_fail_hint);
                } else {
                    ToastUtil.show(R.string.submit_receipt_success_hint);

                    Bundle args = new Bundle();
                    // Keys match what ReceiptSuccessSubmissionActivity reads: orders and
                    // operatorModel.
                    args.putSerializable("orders", orders);
                    args.putSerializable("operatorModel", operatorModel);
                    ARouterManager.navigateWithBundle(RequestReceiptActivity.this, "RequestReceiptActivity", "/common/receiptSuccessSubmissionActivity", args);

                }
            }
        });
    }

    /**
     * Appends each order's sessionId followed by a comma, so the last comma is kept. For example,
     * A and B give "A,B,".
     */
    private String joinTradeNumbers() {
        StringBuffer sb = new StringBuffer();
        for (ChargingSessionModel item : orders) {
            sb.append(item.sessionId.get() + ",");
        }

        return sb.toString();
    }

    /**
     * Parses each timeLeft as a double and adds it with ArithmeticUtils.add3. A non-numeric value
     * throws NumberFormatException.
     */
    private double sumTotalPrice() {
        double totalPrice = 0;
        for (ChargingSessionModel item : orders) {
            totalPrice = ArithmeticUtils.add3(totalPrice, Double.parseDouble(item.timeLeft.get()));
        }

        return totalPrice;
    }


}
