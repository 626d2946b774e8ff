/*
 * Lets the user top up a balance by picking a preset amount or typing one, choosing one of four
 * payment channels and submitting. onCreate binds listeners, then loads the top-up rules and shows
 * them in a rolling marquee. The amount radio groups and the text field both write the shared
 * amount field and toggle the submit button, so only one amount source is active at a time.
 * submitPayment reads payType, set by the channel rows, and hands the amount to that channel's
 * helper. UnionPay results come back through the base activity's unionPaySuccess and
 * unionPayFailure, and CCB results are checked on every resume.
 */
package cn.talvilia.module_pay.activity;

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

import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.model.impl.TopUpModel;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.TopUpData;
import cn.talvilia.luckypower.databinding.ActivityTopUpBinding;
import cn.talvilia.module_pay.alipay.AliPayHelper;
import cn.talvilia.module_pay.ccbpay.CcbPayHelper;
import cn.talvilia.module_pay.unionpay.UnionPayHelper;
import cn.talvilia.module_pay.wechat.WechatPayHelper;
import cn.talvilia.module_pay.utils.PayCallBack;
import cn.talvilia.module_pay.utils.ResponseData;
import cn.talvilia.module_pay.utils.UnionPayBaseActivity;
import cn.talvilia.utils.ToastHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaeger.library.StatusBarUtil;
import com.klc.cdz.R;

import java.util.List;

@Route(path = "/pay/topUpActivity")
public class TopUpActivity extends UnionPayBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Channel codes stored in payType and matched by the switch in submitPayment; a value outside
     * these four makes submit do nothing.
     */
    private final static int PAY_TYPE_ALIPAY = 1;
    private final static int PAY_TYPE_WECHAT = 2;
    private final static int PAY_TYPE_UNIONPAY = 3;
    private final static int PAY_TYPE_CCB = 4;  //建行支付

    private ActivityTopUpBinding binding;
    /**
     * Starts on WeChat with an amount of 100, so submit works before the user touches anything.
     */
    private int payType = PAY_TYPE_WECHAT;
    private int amount = 100;
    private TopUpModel topUpModel;
    /**
     * Upper limit for a typed amount; larger input is rewritten to this value in
     * handleAmountInput.
     */
    private final int maxAmount = 50000;
    /**
     * Raised while onCheckedChanged clears the other radio group, so that group's change callback
     * returns at once instead of resetting the amount.
     */
    private Boolean ignoreCheckChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_up);
        bindListeners();
        StatusBarUtil.setTranslucentForImageView(this, binding.titleBar);
        topUpModel = new TopUpModel(this);
        loadTopUpData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, not only after a CCB payment was started.
        CcbPayHelper.getInstance().checkPayResult(this);  //建行支付
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (binding.rulesMarquee != null) {
            binding.rulesMarquee.pauseRolling();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding.rulesMarquee != null) {
            binding.rulesMarquee.stopRolling();
        }
    }

    /**
     * load top up rules data
     */
    private void loadTopUpData() {
        // When the list is empty the rules panel loses its background and icon, but showTopUpRules
        // still runs and sets empty marquee text.
        topUpModel.getTopUpRules(MyApplication.instance.getUserId(), new DataCallback<List<TopUpData>>() {
            @Override
            public void onSuccess(List<TopUpData> data) {
                if (data.size() == 0) {
                    binding.rulesLayout.setBackgroundResource(0);
                    binding.rulesIcon.setVisibility(View.GONE);
                }
                showTopUpRules(data);
            }
        });
    }

    /**
     * 生成充值规则字符串并显示
     *
     * @param data list of top up rules
     */
    private void showTopUpRules(List<TopUpData> data) {
        // For each rule item, the item name is appended, then one entry per coupon event when the
        // rule has coupon definitions, otherwise the rule's own event.
        StringBuffer message = new StringBuffer();
        for (TopUpData topUp : data) {
            message.append("<font color=\"#FFFFFF\">" + topUp.getName() + "：</font>");
            for (TopUpData.EcaRulesBean ecaRule : topUp.getEcaRules()) {
                if (ecaRule.getCouponDefinition().size() > 0) {
                    for (TopUpData.EcaRulesBean.CouponDefinitionBean couponDefinitionBean : ecaRule.getCouponDefinition()) {
                        message.append("<font color=\"#F19321\">" + couponDefinitionBean.getEvent() + "；</font>");
                    }
                } else {
                    message.append("<font color=\"#F19321\">" + ecaRule.getEvent() + "；</font>");
                }
            }
        }
        Spanned spanned = Html.fromHtml(message.toString());
        // The interval grows with the rendered text length in steps of three characters: 20
        // characters give 20 / 3 = 6, so 6000 is passed; fewer than three characters give 0.
        binding.rulesMarquee.setmRollingInterval((spanned.length() / 3) * 1000);
        binding.rulesMarquee.setText(spanned);
        binding.rulesMarquee.invalidate();
        binding.rulesMarquee.startRolling();
    }

    @Override
    public void unionPaySuccess(ResponseData responseData) {
        ToastHelper.showToast(responseData.getMemo());
        // Closes the page only on success; a failure just shows the memo so the user can try
        // again.
        this.finish();
    }

    @Override
    public void unionPayFailure(ResponseData responseData) {
        ToastHelper.showToast(responseData.getMemo());
    }

    /**
     * 绑定监听器
     */
    private void bindListeners() {
        binding.amountGroupFirst.setOnCheckedChangeListener(this);
        binding.amountGroupSecond.setOnCheckedChangeListener(this);
        binding.alipayLayout.setOnClickListener(this);
        binding.wechatLayout.setOnClickListener(this);
        binding.unionpayLayout.setOnClickListener(this);
        binding.ccbpayLayout.setOnClickListener(this);

        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPayment();
            }
        });
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field disables submit. The field's background then mirrors the button
                // state, so it looks selected only while a usable amount is present.
                if (s.toString().length() > 0) {
                    handleAmountInput(s.toString());
                } else {
                    binding.submitButton.setEnabled(false);
                }
                binding.amountInput.setBackground(getResources().getDrawable(binding.submitButton.isEnabled() ? R.drawable.top_up_price_background_select : R.drawable.top_up_price_background_unselect));
            }
        });

        binding.amountInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Restores touch focus that onCheckedChanged removed by making the field
                // unfocusable.
                binding.amountInput.setFocusableInTouchMode(true);
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Touching the field drops any preset selection. If the field holds no
                    // positive number, the amount is reset to 0 and submit is disabled until the
                    // user types.
                    binding.amountGroupFirst.clearCheck();
                    binding.amountGroupSecond.clearCheck();
                    String price = binding.amountInput.getText().toString();
                    if (price.length() <= 0 || Integer.parseInt(price) <= 0) {
                        amount = 0;
                        binding.submitButton.setEnabled(false);
                    }
                }
                // Returning false lets the text field still handle the touch itself, so it gains
                // focus and shows the keyboard.
                return false;
            }
        });
    }

    /**
     * 处理输入金额
     *
     * @param price 输入的金额
     */
    private void handleAmountInput(String price) {
        // A leading zero clears the field. That setText re-enters afterTextChanged with empty
        // text, which disables submit and sets the unselected background.
        if ("0".equals(price.substring(0, 1))) {
            binding.amountInput.setText("");
            binding.submitButton.setEnabled(false);
        } else {
            int num = Integer.parseInt(price);
            binding.submitButton.setEnabled(num > 0);
            // For example, typing 60000 rewrites the field to "50000". That fires afterTextChanged
            // again, and amount ends up as 50000.
            if (num > maxAmount) {
                binding.amountInput.setText(maxAmount + "");
                num = maxAmount;
            }
            amount = num;
            binding.submitButton.setEnabled(true);
            // setText puts the cursor back at the start, so it is moved to the end to let typing
            // continue.
            binding.amountInput.setSelection(binding.amountInput.getText().length());  //将光标移至文字末尾
        }
    }

    /**
     * 根据支付方式支付
     */
    private void submitPayment() {
        switch (payType) {
            case PAY_TYPE_ALIPAY:
                payByAlipay();
                break;
            case PAY_TYPE_WECHAT:
                payByWechat();
                break;
            case PAY_TYPE_UNIONPAY:
                payByUnionPay();
                break;
            case PAY_TYPE_CCB:  //建行支付
                payByCcb();
                break;
        }
    }

    /**
     * 建行支付
     */
    private void payByCcb() {
        CcbPayHelper.getInstance().pay(this, amount, new CcbPayHelper.PayListener() {
            @Override
            public void onSuccess() {
                ToastHelper.showToast(getResources().getString(R.string.top_up_success));
                TopUpActivity.this.finish();
            }

            @Override
            public void onFailure(String message) {
                ToastHelper.showToast(message);
            }
        });
    }

    /**
     * 银联支付
     */
    private void payByUnionPay() {
        UnionPayHelper.getInstance().pay(this, amount);
    }

    /**
     * 微信支付
     */
    private void payByWechat() {
        WechatPayHelper.getInstance().pay(this, amount, new PayCallBack() {
            @Override
            public void onFailure(ResponseData responseData) {
                ToastHelper.showToast(responseData.getMemo());
            }

            @Override
            public void onResponse(ResponseData responseData) {
                ToastHelper.showToast(responseData.getMemo());
                TopUpActivity.this.finish();
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void payByAlipay() {
        AliPayHelper.getInstance().pay(this, amount, new PayCallBack() {
            @Override
            public void onResponse(ResponseData responseData) {
                ToastHelper.showToast(responseData.getMemo());
                TopUpActivity.this.finish();
            }

            @Override
            public void onFailure(ResponseData responseData) {
                ToastHelper.showToast(responseData.getMemo());
            }
        });
    }

    /**
     * 选择充值金额
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (group == null || checkedId == -1 || ignoreCheckChange) return;
        // Clearing the field fires afterTextChanged, which disables submit, so submit must be
        // re-enabled after this call, not before it.
        binding.amountInput.setText("");
        binding.submitButton.setEnabled(true);
        // Each preset amount comes from its radio button's tag, which must parse as an integer.
        amount = Integer.parseInt(((RadioButton) findViewById(checkedId)).getTag().toString());
        // The presets are split across two groups. Checking one group clears the other, keeping a
        // single preset selected.
        if (group == binding.amountGroupFirst) {
            ignoreCheckChange = true;
            binding.amountGroupSecond.clearCheck();
            ignoreCheckChange = false;
        } else if (group == binding.amountGroupSecond) {
            ignoreCheckChange = true;
            binding.amountGroupFirst.clearCheck();
            ignoreCheckChange = false;
        }
        // Takes focus away from the text field while a preset is chosen; the touch listener gives
        // it back.
        binding.amountInput.setFocusable(false);
    }

    /**
     * 选择支付方式
     */
    @Override
    public void onClick(View v) {
        // All four check marks are cleared first, so exactly one is checked after a known row is
        // clicked.
        clearPayTypeChecks();
        int id = v.getId();
        if (id == R.id.alipay_layout) {
            binding.alipayCheck.setChecked(true);
            payType = PAY_TYPE_ALIPAY;
        } else if (id == R.id.unionpay_layout) {
            binding.unionpayCheck.setChecked(true);
            payType = PAY_TYPE_UNIONPAY;
        } else if (id == R.id.ccbpay_layout) {  //建行支付
            binding.ccbpayCheck.setChecked(true);
            payType = PAY_TYPE_CCB;
        } else if (id == R.id.wechat_layout) {
            binding.wechatCheck.setChecked(true);
            payType = PAY_TYPE_WECHAT;
        }
    }

    /**
     * 清除支付方式选择状态
     */
    private void clearPayTypeChecks() {
        binding.ccbpayCheck.setChecked(false);
        binding.wechatCheck.setChecked(false);
        binding.alipayCheck.setChecked(false);
        binding.unionpayCheck.setChecked(false);
    }
}
