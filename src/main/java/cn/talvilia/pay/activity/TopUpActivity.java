/*
 * Lets the user choose a top-up amount, either a preset radio button or a typed value capped at
 * 50000, choose a payment method, and start the payment through TopUpPresenter. The amount and
 * payType fields hold the current choice. The radio groups, the text field and the method rows
 * write these fields, and payNow reads them when submit is clicked. Payment results come back
 * through presenter callbacks into inherited PayBaseMVPActivity methods. The reward rules are
 * fetched on every resume and shown as coloured HTML in the rolling banner.
 */
package cn.talvilia.pay.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.TopUpData;
import cn.talvilia.luckypower.databinding.ActivityTopUpBinding;
import cn.talvilia.luckypower.base.PayBaseMVPActivity;
import cn.talvilia.pay.presenter.PayPresenter;
import cn.talvilia.pay.presenter.TopUpPresenter;
import cn.talvilia.utils.ToastUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaeger.library.StatusBarUtil;
import com.klc.cdz.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

@Route(path = "/pay/topUpActivity")
public class TopUpActivity extends PayBaseMVPActivity<TopUpPresenter<?>> implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, HttpApi.ApiListener {

    private static final int PAY_TYPE_ALIPAY = 1;
    private static final int PAY_TYPE_WECHAT = 2;
    private static final int PAY_TYPE_UNIONPAY = 3;
    private static final int PAY_TYPE_CCB = 4;
    private ActivityTopUpBinding binding;
    private int payType = 2;  //默认为微信支付
    /**
     * Amount in whole units sent to the presenter; set from a preset's tag, from typed input, or
     * forced to 0 when the text field is touched while empty.
     */
    private int amount = 100;
    /**
     * Upper limit for typed amounts; onAmountInput rewrites larger input to this value.
     */
    private final int MAX_AMOUNT = 50000;
    private IWXAPI wxApi2;
    /**
     * Set while onCheckedChanged clears the other radio group, so that clear's callback is ignored
     * instead of resetting the amount.
     */
    private Boolean ignoreCheckChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // One WeChat API handle per activity; payWechat passes it to the presenter, which sends
        // the pay request through it.
        wxApi2 = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", true);
        // The binding must exist before bindListeners, because that method wires listeners on
        // its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_up);
        bindListeners();
        StatusBarUtil.setTranslucentForImageView(this, binding.activityLayoutTitle);
        // attachView must run before any presenter call, because every presenter request is
        // skipped while no view is attached.
        presenter = new TopUpPresenter<>();
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the banner is rebuilt and restarted each time the user returns
        // to this screen.
        loadRewardRules();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (binding.tvBanner != null) {
            binding.tvBanner.pauseRolling();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.tvBanner != null) {
            binding.tvBanner.stopRolling();
        }
    }

    private void loadRewardRules() {
        presenter.fetchTopUpList(new DataCallback<List<TopUpData>>() {
            @Override
            public void onResult(List<TopUpData> o) {
                // With no rules, the banner backdrop and promo image are removed, but showPayRules
                // still runs and sets empty text.
                if (o.size() == 0) {
                    binding.triggersLayout.setBackgroundResource(0);
                    binding.imageViewActivity.setVisibility(View.GONE);
                }
                showPayRules(o);
            }
        });
    }

    /**
     * Each item adds its name in white, then one orange entry per coupon definition of each rule,
     * or the rule's own event when it has none.
     */
    private void showPayRules(List<TopUpData> o) {
        StringBuffer giveDesc = new StringBuffer();
        for (TopUpData mItem : o) {
            giveDesc.append("<font color=\"#FFFFFF\">" + mItem.getName() + "：</font>");
            for (TopUpData.EcaRulesBean mEcaRulesBean : mItem.getEcaRules()) {
                if (mEcaRulesBean.getCouponDefinition().size() > 0) {
                    for (TopUpData.EcaRulesBean.CouponDefinitionBean mCouponDefinitionBean : mEcaRulesBean.getCouponDefinition()) {
                        giveDesc.append("<font color=\"#F19321\">" + mCouponDefinitionBean.getEvent() + "；</font>");
                    }
                } else {
                    giveDesc.append("<font color=\"#F19321\">" + mEcaRulesBean.getEvent() + "；</font>");
                }
            }
        }
        Spanned spanned = Html.fromHtml(giveDesc.toString());
        // Interval grows with text length by integer division: 20 characters give 20 / 3 = 6, so
        // 6000; fewer than 3 characters give 0.
        binding.tvBanner.setmRollingInterval(spanned.length() / 3 * 1000);
        binding.tvBanner.setText(spanned);
        binding.tvBanner.invalidate();
        binding.tvBanner.startRolling();
    }


    private void bindListeners() {
        binding.radio1Group.setOnCheckedChangeListener(this);
        binding.radio2Group.setOnCheckedChangeListener(this);
        binding.alipayLayout.setOnClickListener(this);
        binding.wechatLayout.setOnClickListener(this);
        binding.unionpayLayout.setOnClickListener(this);
        binding.ccbpayLayout.setOnClickListener(this);
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payNow();
            }
        });
        binding.radioSticky6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text goes through onAmountInput, which may rewrite the field and so
                // re-enter this watcher.
                if (s.toString().length() > 0) {
                    onAmountInput(s.toString());
                } else {
                    binding.submitButton.setEnabled(false);
                }
                // The background mirrors the submit state, so the field looks selected only while
                // it holds a usable amount.
                binding.radioSticky6.setBackground(getResources().getDrawable(binding.submitButton.isEnabled() ? R.drawable.top_up_price_background_select : R.drawable.top_up_price_background_unselect));
            }
        });
        binding.radioSticky6.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus is restored here because choosing a preset in onCheckedChanged makes the
                // field non-focusable.
                binding.radioSticky6.setFocusableInTouchMode(true);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Clearing both groups fires onCheckedChanged with -1, which returns early, so
                    // only the code below keeps or zeroes the amount.
                    binding.radio1Group.clearCheck();
                    binding.radio2Group.clearCheck();
                    String tmpString = binding.radioSticky6.getText().toString();
                    if (tmpString.length() > 0 && Integer.parseInt(tmpString) > 0) { //进入输入框，如果已经有值，则使用这个值。
                    } else {//如果没有值，则强制为0，并禁用立即支付按钮
                        amount = 0;
                        binding.submitButton.setEnabled(false);
                    }
                }
                // Returning false lets the field still handle the touch, so it gains focus and
                // shows the cursor.
                return false;
            }
        });
    }

    private void onAmountInput(String s) {
        // A leading zero empties the field, and that edit re-runs afterTextChanged with empty
        // text, which keeps submit disabled; typing "05" clears the field.
        if ("0".equals(s.substring(0, 1))) {
            binding.radioSticky6.setText("");
            binding.submitButton.setEnabled(false);
        } else {
            int amountInput = Integer.parseInt(s);
            binding.submitButton.setEnabled(amountInput > 0);
            // Typing 60000 rewrites the field to 50000, which re-enters the watcher and this
            // method with "50000"; this call then also sets amount to 50000.
            if (amountInput > MAX_AMOUNT) { //达到最大 50000
                binding.radioSticky6.setText(String.valueOf(MAX_AMOUNT));
                amountInput = MAX_AMOUNT;
            }
            amount = amountInput;
            binding.submitButton.setEnabled(true);
            // Moves the cursor to the end, because setText resets it.
            binding.radioSticky6.setSelection(binding.radioSticky6.getText().length());
        }
    }

    private void payNow() {
        // Only the Alipay and WeChat values start a request; any other payType does nothing here.
        switch (payType) {
            case PAY_TYPE_ALIPAY:
                payAlipay();
                break;
            case PAY_TYPE_WECHAT:
                payWechat();
                break;
            default:
                break;
        }
    }

    private void payWechat() {
        // The presenter reports the trade number before handing the request to WeChat, so orderId
        // is set before the WeChat app takes over.
        presenter.sendWechatPay(wxApi2, amount, result -> {
            orderId = result;
            showNetworkTips();
        }, error -> ToastUtil.show("拉起微信失败"));

    }

    private void payAlipay() {
        // The success value is already a PayResult; its trade number and body go to startAlipayPay
        // with an empty third argument.
        presenter.createOrder(amount, result -> {
            PayPresenter.PayResult payResult = (PayPresenter.PayResult) result;
            startAlipayPay(payResult.tradeNumber, payResult.body, "");
        }, error -> ToastUtil.show("拉起支付宝失败"));
    }

    @Override
    protected void registerNetworkReceiver() {
        // This inherited hook reports a successful top-up and closes the screen.
        ToastUtil.show(getString(R.string.top_up_success));
        finish();
    }

    @Override
    protected void checkNetworkState() {
        ToastUtil.show(getResources().getString(R.string.top_up_failed));
    }



    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Skips the -1 that clearCheck fires, a null group, and the clear issued below while
        // ignoreCheckChange is set.
        if(checkedId == -1 || group == null || ignoreCheckChange) return;
        // Emptying the field fires the text watcher, which disables submit; the next line must
        // come after it to enable submit again.
        binding.radioSticky6.setText("");
        binding.submitButton.setEnabled(true);
        RadioButton tmpRadio = (RadioButton) findViewById(checkedId);
        // Each preset button's tag must be a numeric string holding its amount.
        amount = Integer.parseInt(tmpRadio.getTag().toString());
        // The two groups act as one choice set: checking either one clears the other, and the flag
        // is held around that clear so its callback is ignored.
        if (group == binding.radio1Group) {
            ignoreCheckChange = true; //防止递归触发
            binding.radio2Group.clearCheck();
            ignoreCheckChange = false;
        } else if (group == binding.radio2Group) {
            ignoreCheckChange = true;
            binding.radio1Group.clearCheck();
            ignoreCheckChange = false;
        }
        binding.radioSticky6.setFocusable(false);
    }

    @Override
    public void onClick(View v) {
        // All four boxes are unchecked first so only the tapped method stays checked; an unknown
        // id leaves them all unchecked and payType unchanged.
        resetPayTypeChecks();
        int id = v.getId();
        if (id == R.id.alipay_layout) {
            binding.alipayCheckBox.setChecked(true);
            payType = PAY_TYPE_ALIPAY;
        } else if (id == R.id.unionpay_layout) {
            binding.unionpayCheckBox.setChecked(true);
            payType = PAY_TYPE_UNIONPAY;
        } else if (id == R.id.ccbpay_layout) {
            binding.ccbCheckBox.setChecked(true);
            payType = PAY_TYPE_CCB;
        } else if (id == R.id.wechat_layout) {
            binding.wechatCheckBox.setChecked(true);
            payType = PAY_TYPE_WECHAT;
        }
    }

    private void resetPayTypeChecks() {
        binding.ccbCheckBox.setChecked(false);
        binding.wechatCheckBox.setChecked(false);
        binding.alipayCheckBox.setChecked(false);
        binding.unionpayCheckBox.setChecked(false);
    }

    @Override
    protected void checkPayStatus(String tradeNumber, DataCallback<Boolean> successCallback, DataCallback<Throwable> errorCallback) {
        presenter.confirmPayment(tradeNumber, successCallback, errorCallback);
    }

    @Override
    protected void checkPayOrder(String tradeNumber, String userTexts, DataCallback<Boolean> successCallback, DataCallback<Throwable> errorCallback) {
        // queryPayResult uses userTexts to choose between the order sync endpoint and the plain
        // order check.
        presenter.queryPayResult(tradeNumber, userTexts, successCallback, errorCallback);
    }

}
