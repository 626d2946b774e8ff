/*
 * Confirmation screen shown after a receipt request has been submitted. It reads the operator
 * model and the list of orders from the intent. It then fills in a name line, the order count and
 * the summed amount. Two buttons are wired: one opens the list of contained orders, and the other
 * goes to the receipt list.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.model.ChargingRecordModel;
import cn.talvilia.common.model.ChargingSessionModel;
import cn.talvilia.luckypower.databinding.ReceiptSuccessSubmissionBinding;
import cn.talvilia.utils.ArithmeticUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/common/receiptSuccessSubmissionActivity")
public class ReceiptSuccessSubmissionActivity extends BaseActivity{
    private ReceiptSuccessSubmissionBinding binding;
    private ChargingRecordModel operatorModel;
    private List<ChargingSessionModel> orders;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding= DataBindingUtil.setContentView(this,R.layout.activity_receipt_success_submission);
        binding.setTitle(getString(R.string.receipt_submission_success_hint));
        // Extras must be read before initViews, which uses operatorModel and orders
        // at once.
        readIntentExtras();
        initViews();
    }
    private void initViews() {
        binding.containedContentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args=new Bundle();
                // The orders go on under a different key, receiptOrderModels, cast to Serializable
                // for the Bundle.
                args.putSerializable("receiptOrderModels", (Serializable) orders);
                ARouterManager.navigateWithBundle(ReceiptSuccessSubmissionActivity.this,"ReceiptSuccessSubmissionActivity", "/common/receiptContainContentActivity",args);
            }
        });

        binding.finishBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the receipt list route, passing this screen's name.
                ARouterManager.navigate(ReceiptSuccessSubmissionActivity.this,"ReceiptSuccessSubmissionActivity", "/common/receiptListActivity");

            }
        });
        // The operator name label is filled from the model's startTime field.
        binding.operatorName.setText(operatorModel.startTime.get());
        // The count is the list size followed by a localized suffix. For example, 3 orders show
        // "3" plus the order_count_hint2 text.
        binding.orderCount.setText(orders.size()+getString(R.string.order_count_hint2));
        binding.totalPrice.setText(formatTotalPrice());
    }

    /**
     * Sums each order's timeLeft, parsed as a double, through ArithmeticUtils.add3, then appends
     * the currency unit. For example, "12.5" and "7.5" give 20.0 followed by the unit. A value
     * that is not a number makes parseDouble throw NumberFormatException.
     */
    private String formatTotalPrice() {
        double totalPrice=0;
        for (ChargingSessionModel item:orders){
            totalPrice= ArithmeticUtils.add3(totalPrice,Double.parseDouble(item.timeLeft.get()));
        }
        return totalPrice+getString(R.string.charge_money_unit);
    }

    private void readIntentExtras(){
        operatorModel= (ChargingRecordModel) getIntent().getSerializableExtra("operatorModel");

        // The cast expects the extra to be an ArrayList of ChargingSessionModel, which is what
        // RequestReceiptActivity puts under "orders".
        orders= (ArrayList<ChargingSessionModel>) getIntent().getSerializableExtra("orders");
    }
}
