/*
 * Lets the user enter an amount and submit it as a withdrawal application. On creation it loads
 * the available balance through TransactionPresenter and shows it, and the withdraw-all link
 * copies that shown text into the amount field. A text watcher trims the input to at most two
 * decimals and corrects a leading zero or a bare point. It enables the apply button only for a
 * positive amount. Submitting posts the amount as a form with the access token and closes the
 * screen when the reply is an empty JSON object.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.RxSchedulers;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.client.ProgressDialogV3Observer;
import cn.talvilia.coremodel.http.request.TokenApiRequest;
import cn.talvilia.luckypower.databinding.WithdrawApplyBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.TransactionPresenter;

import com.alibaba.fastjson.JSONException;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/personal/withdrawApplyActivity")
public class WithdrawApplyActivity extends BaseMVPActivity<TransactionPresenter> implements HttpApi.ApiListener {

    private WithdrawApplyBinding binding;
    /**
     * actual_balance minus freeze_balance, filled in by loadAvailableBalance.
     */
    private Double  availableBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_whitdraw_apply);
        binding.setAmount(getString(R.string.withdraw));
        presenter = new TransactionPresenter();
        presenter.attachView(this);
        loadAvailableBalance();

        binding.submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The submit text opens the withdrawal record list; the application itself is sent
                // by applyButton.
                ARouterManager.navigate(WithdrawApplyActivity.this, WithdrawApplyActivity.this.getClass().getSimpleName(), "/personal/withdrawRecordActivity");

            }
        });

        binding.withdrawAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text runs the watcher below, which enables the apply button when the
                // copied balance is above zero.
                binding.amountInput.setText(binding.availableAmountText.getText());
            }
        });
        // Starts disabled; only the watcher enables it.
        binding.applyButton.setEnabled(false);
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                if (s.toString().contains(".")) {
                    // Cuts digits beyond two after the point. For example, 12.345 has its point at
                    // index 2 and three digits after it, so it becomes 12.34. setText runs this
                    // watcher again with the shortened text.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        binding.amountInput.setText(s);
                        binding.amountInput.setSelection(s.length());
                    }
                }
                // A lone point becomes 0. with the cursor placed after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    binding.amountInput.setText(s);
                    binding.amountInput.setSelection(2);
                }

                // A leading zero may only be followed by the decimal point
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1
                        && !s.toString().substring(1, 2).equals(".")) {
                    // For example, 05 is reset to 0. The nested watcher call then sees 0 and
                    // disables the button.
                    binding.amountInput.setText(s.subSequence(0, 1));
                    binding.amountInput.setSelection(1);
                } else if (s != null && !"".equals(s.toString()) && Double.valueOf(s.toString()) > 0 ) {
                    binding.applyButton.setEnabled(true);
                } else {
                    binding.applyButton.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                // Sent as the text of a Double parsed from the input, which the watcher keeps to two decimals.
                params.put("applied_amount", String.valueOf(Double.valueOf(binding.amountInput.getText().toString())));
                // The reply is requested as a String, so onNext casts it before checking it.
                TokenApiRequest.postForm(ApiUrls.WITHDRAW_APPLICATIONS_URL, params, String.class,
                        AppPreferences.getInstance().getAccessToken())
                        .compose(RxSchedulers.observableIoToMain())
                        .subscribe(new ProgressDialogV3Observer(WithdrawApplyActivity.this, true) {
                            @Override
                            public void onNext(Object object) {
                                onSubmitResult((String) object);
                            }
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                            public void onSubmitResult(String response) {
                                // Only an exact {} reply counts as success; any other reply leaves
                                // the screen open without a message.
                                if ("{}".equals(response)) {
                                    Toast.makeText(WithdrawApplyActivity.this, "申请提现成功", Toast.LENGTH_LONG).show();
                                    WithdrawApplyActivity.this.finish();
                                }
                            }
                        });

            }
        });
    }

    private void loadAvailableBalance() {
        presenter.loadWallet(json -> {
            try {
                // BigDecimal subtraction keeps decimal digits exact. For example, actual 100.50
                // minus freeze 20.25 gives 80.25, and toPlainString shows it without exponent
                // notation.
                availableBalance = (new BigDecimal(json.getString("actual_balance"))
                        .subtract(new BigDecimal(json.getString("freeze_balance")))).doubleValue();
                binding.availableAmountText.setText(BigDecimal.valueOf(availableBalance).toPlainString());
            } catch (JSONException e) {
                e.printStackTrace();
                Log.d("WalletActivity", "JSONException:" + e.getMessage());
            }
        });
    }

}
