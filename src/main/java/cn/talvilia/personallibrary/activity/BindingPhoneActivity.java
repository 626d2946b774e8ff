/*
 * Lets a user link a phone number to the account named by the "oauth" extra. Text watchers copy
 * the phone and SMS-code inputs into the presenter's model and turn the send and bind buttons on
 * or off. Starting the countdown button asks for an SMS code. toBinding sends the phone, code and
 * oauth to the presenter. On success it saves the returned access token and fetches the user info
 * with that token, and once the user info arrives it stores it and closes the screen.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.mvvm.presenter.BindingPhonePresenter;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.SignInData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.databinding.ActivityBindingPhoneBinding;
import cn.talvilia.utils.FormatUtils;
import cn.talvilia.view.CountDownButton;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/personal/bindingPhoneActivity")
public class BindingPhoneActivity extends BaseActivity {
    private ActivityBindingPhoneBinding binding;
    private BindingPhonePresenter viewModel;

    /**
     * Filled from the "oauth" Intent extra by BindingPhoneActivity$$ARouter$$Autowired.inject; it
     * stays null if that injection does not run or the extra is absent.
     */
    @Autowired(name = "oauth")
    public String oauth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_binding_phone);
        viewModel = new BindingPhonePresenter(this);
        binding.setPresenter(viewModel);
        binding.setTitle(getString(R.string.binding_phone_title_hint));
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checked again on every edit, so the send button is enabled only while the whole
                // current text passes FormatUtils.isPhoneNumber.
                binding.sendCodeButton.setEnabled(FormatUtils.isPhoneNumber(s.toString()));
                // The model gets every edit, valid or not, so phoneNumber is non-null after the
                // first change even when the text is not a phone number.
                viewModel.getModel().phoneNumber.set(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.smsCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.getModel().smsCode.set(s.toString());
                // The bind button needs a non-empty code and a non-null model phone number; it is
                // only re-checked when the code field changes, not when the phone field does.
                binding.bindButton.setEnabled(s.toString().length() > 0 && viewModel.getModel().phoneNumber.get() != null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.sendCodeButton.setStartCountDownListener(new CountDownButton.StartCountDownListener() {
            @Override
            public void onStart() {
                // Passes the presenter, the button and the model's current phone number, with null
                // for the last two arguments.
                getSmsCode(viewModel, binding.sendCodeButton, viewModel.getModel().phoneNumber.get(),null,null);
            }

            @Override
            public void onTick(long leftTime) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Takes a View so it fits a click-handler signature. It reads both inputs straight from the
     * text fields instead of from the model the watchers fill.
     */
    public void toBinding(View view) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("phone_number", binding.phoneInput.getText().toString());
        map.put("sms_code", binding.smsCodeInput.getText().toString());
        // A null oauth is stored as is, since HashMap accepts null values.
        map.put("oauth", oauth);
        viewModel.bindPhone(new DataCallback<SignInData>() {
            @Override
            public void onSuccess(SignInData data) {
                // The follow-up request gets the token from the bind response directly, so it does
                // not depend on the token that is saved below.
                viewModel.fetchUserInfo(new DataCallback<UserInfoData>() {
                    @Override
                    public void onSuccess(UserInfoData data) {
                        MyApplication.instance.saveUserInfo(data);
                        // The screen closes only after the user-info call succeeds; a failure
                        // there leaves it open.
                        finish();
                    }
                }, data.getUser().getAccess_token());
                // Called after the user-info request has been issued, whether or not that request
                // goes on to succeed.
                MyApplication.instance.saveAccessToken(data.getUser().getAccess_token());
            }
        }, map);
    }
}
