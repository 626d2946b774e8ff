/*
 * Lets the user resend an existing receipt to an email address. onCreate reads the receipt passed
 * in the intent, binds it as the view model, attaches a ReceiptPresenter and wires the submit
 * button. The button is enabled or disabled each time the model's bank field changes, depending on
 * whether that field holds a valid email. Submitting sends the token, that email and the order id
 * to the receipt's own URL, then toasts the reply and closes the screen.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.model.ReceiptModel;
import cn.talvilia.common.presenter.ReceiptPresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.ActivityReceiptResendBinding;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/common/receiptResendActivity")
public class ReceiptResendActivity extends BaseMVPActivity<ReceiptPresenter> implements HttpApi.ApiListener {

    private ActivityReceiptResendBinding binding;

    /**
     * Set from the intent. Its bank field is read as the target email address, and its orderId
     * field names the receipt.
     */
    public ReceiptModel receiptDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_receipt_resend);

        // The "receiptDetailModel" extra must be present, because bindListeners reads
        // receiptDetail right away.
        receiptDetail = (ReceiptModel) getIntent().getSerializableExtra("receiptDetailModel");

        binding.setEmail(getString(R.string.receipt_resend_title_hint));

        presenter = new ReceiptPresenter();
        presenter.attachView(this);

        binding.setViewModel(receiptDetail);

        bindListeners();
    }

    private void bindListeners() {
        binding.submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resendReceipt();
            }
        });

        // The check runs only when the bank field changes, so before the first edit the button
        // keeps whatever state the layout gives it.
        receiptDetail.bank.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.submitBtn.setEnabled(CommonUtils.isEmail(receiptDetail.bank.get()));
            }
        });
    }

    private void resendReceipt() {
        // The order id is used both in the path and as the id parameter.
        String url = ApiUrls.RECEIPTS_URL + "/" + receiptDetail.orderId.get();
        Map params = new HashMap<>();
        params.put("access_token", AppPreferences.getInstance().getAccessToken());
        params.put("email", receiptDetail.bank.get());
        params.put("id", receiptDetail.orderId.get());
        presenter.submitReceiptContent(url, params, new DataCallback<String>() {
            @Override
            public void onResult(String s) {
                ToastUtil.show(s);
                finish();
            }
        });

    }
}
