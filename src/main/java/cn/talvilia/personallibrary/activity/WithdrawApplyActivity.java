/*
 * Lets the user request a withdrawal from the wallet. On creation it loads the balance and shows
 * the actual balance minus the frozen balance, and the withdraw-all button copies that text into
 * the amount field. A text watcher limits the amount to two decimals, cuts a zero followed by a
 * digit back to that zero, and enables the apply button only for a positive value. Applying posts
 * the amount and closes the screen when the server answers with an empty JSON object.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.base.DataCallback;
import cn.talvilia.coremodel.base.SchedulerTransformer;
import cn.talvilia.coremodel.http.api.ApiUrls;
import cn.talvilia.coremodel.http.api.ProgressSubscriber;
import cn.talvilia.coremodel.http.request.HttpRequest;
import cn.talvilia.coremodel.mvp.presenter.WalletPresenter;
import cn.talvilia.luckypower.databinding.WithdrawApplyBinding;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

@Route(path = "/personal/withdrawApplyActivity")
public class WithdrawApplyActivity extends BaseActivity {
    private WithdrawApplyBinding binding;
    private WalletPresenter walletPresenter;
    /**
     * Set from the loaded balance; balanceText shows the same value as a string.
     */
    private Double availableBalance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_whitdraw_apply);
        binding.setTitle(getString(R.string.withdraw));
        walletPresenter = new WalletPresenter(this);
        setupPlaceholder();
        loadBalance();
        binding.withdrawRecordEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityRouter.navigate(WithdrawApplyActivity.this, WithdrawApplyActivity.this.getClass().getSimpleName(), "/personal/withdrawRecordActivity");
            }
        });
        binding.withdrawAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the displayed withdrawable amount, which then passes through the text
                // watcher like typed input.
                binding.amountInput.setText(binding.balanceText.getText());
            }
        });
        // Starts disabled, and only the text watcher turns it on.
        binding.applyButton.setEnabled(false);

        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Calling setText inside this callback runs the watcher again with the corrected
                // text, so each rule below ends up checking the result of the previous correction.
                if (s.toString().contains(".")) {
                    // Keeps at most two digits after the point. For 12.345 the point is at index 2
                    // and 6 - 1 - 2 = 3 > 2, so the text is cut to 12.34 and the cursor moves to
                    // the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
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


                // A leading zero must be followed by a point. For example, 05 is cut back to 0 and
                // the method returns, leaving the button state to the re-entered call, while 0.5
                // passes.
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        binding.amountInput.setText(s.subSequence(0, 1));
                        binding.amountInput.setSelection(1);
                        return;
                    }
                }
                // Enables the button only when the text parses to a value above zero, so 0 and
                // 0.00 keep it off.
                if(s!=null&&!"".equals(s.toString())&& Double.valueOf(s.toString())>0d){
                    binding.applyButton.setEnabled(true);
                }else{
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
                Map<String,Object> params=new HashMap<>();
                // The amount is sent as a number parsed from the field; the button is only enabled
                // while that text parses above zero.
                params.put("applied_amount",Double.valueOf(binding.amountInput.getText().toString()));
                HttpRequest.post(ApiUrls.WITHDRAW_APPLY,params,String.class, MyApplication.instance.getAccessToken())
                        .compose(SchedulerTransformer.applySchedulers())
                        .subscribe(new ProgressSubscriber(WithdrawApplyActivity.this,true) {
                            @Override
                            public void onNext(Object o) {
                              String res= (String) o;
                              // Only an empty JSON object counts as success, in which case the
                              // toast confirms the request and the screen closes. Any other body
                              // leaves the screen open without a message.
                              if("{}".equals(res)){
                                  Toast.makeText(WithdrawApplyActivity.this,"申请提现成功",Toast.LENGTH_LONG).show();
                                  WithdrawApplyActivity.this.finish();
                              }
                            }
                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                            }
                        });
            }
        });
    }


    private void setupPlaceholder() {
    }

    private void loadBalance() {
        walletPresenter.getBalance(MyApplication.instance.getAccessToken(), new DataCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject balance) {
                try {
                    // BigDecimal keeps the subtraction exact for decimal strings. For example,
                    // 100.50 minus 20.25 gives exactly 80.25, where double arithmetic could carry
                    // a rounding error.
                    BigDecimal actuallyBalance = new BigDecimal(balance.getString("actual_balance"));
                    BigDecimal freezeBalance = new BigDecimal(balance.getString("freeze_balance"));
                    //总的实际余额减去不能提现的余额就是可以提现的余额
                    availableBalance = actuallyBalance.subtract(freezeBalance).doubleValue();
                    // toPlainString avoids exponent notation, so withdraw-all can copy this text
                    // into the amount field and the watcher can parse it there.
                    binding.balanceText.setText(actuallyBalance.subtract(freezeBalance).toPlainString());
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("WalletActivity", "JSONException:" + e.getMessage());
                }
            }
        });
    }
}
