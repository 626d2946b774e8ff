/*
 * Binds a phone number to the account during sign-in. The user types a phone number and an SMS
 * code. The countdown button requests the code, and toBinding sends the phone number, the code and
 * the oauth provider name to the presenter's sign-in. On success it stores the access token,
 * fetches and stores the user info, and closes the screen. oauthProvider is filled from the
 * "oauth" extra by BindingPhoneActivity$$ARouter$$Autowired.inject.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.RucaptchaData;
import cn.talvilia.luckypower.databinding.ActivityBindingPhoneBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.viewmodel.BindingPhoneViewModel;
import cn.talvilia.personal.presenter.AccountPresenter;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.view.CountDownButton;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/personal/bindingPhoneActivity")
public class BindingPhoneActivity extends BaseMVPActivity<AccountPresenter> implements HttpApi.ApiListener {

    /**
     * Sent unchanged as the "oauth" sign-in parameter, so it is null when the launching intent had
     * no such extra.
     */
    @Autowired(name = "oauth")
    public String oauthProvider;
    private BindingPhoneViewModel viewModel = new BindingPhoneViewModel();
    private ActivityBindingPhoneBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_binding_phone);
        binding.setViewModel(viewModel);
        binding.setTitle(getString(R.string.binding_phone_title_hint));
        presenter = new AccountPresenter();
        presenter.attachView(this);
        // Whatever is typed in codeInput is kept as viewModel.phone, which the countdown button
        // later sends. codeNumberBtn is enabled only while that text passes
        // CommonUtils.isPhoneNumber.
        binding.codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                binding.codeNumberBtn.setEnabled(CommonUtils.isPhoneNumber(s.toString()));
                viewModel.phone.set(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Whatever is typed in phoneInput is kept as viewModel.code.
        binding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.code.set(s.toString());
                // phone.get() becomes non-null after any edit of codeInput, even one that fails
                // isPhoneNumber. Typing "1" there and "1234" here therefore enables bindingBtn.
                binding.bindingBtn.setEnabled(s.toString().length() > 0 && viewModel.phone.get() != null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Starting the countdown requests the SMS code for the phone held in the view model, with
        // no captcha ticket or random string.
        binding.codeNumberBtn.setStartCountDownListener(new CountDownButton.StartCountDownListener() {
            @Override
            public void onStart() {
                onRucaptchaSubmit(viewModel.phone.get(), null, null);
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


    @Override
    protected void requestRucaptchaRefresh(DataCallback<RucaptchaData> callback) {
        // The presenter loads the captcha and hands the RucaptchaData back through callback.
        presenter.showCaptcha(callback);
    }

    @Override
    protected void onRucaptchaSubmit(String phoneNumber, String ticket, String randStr) {
        // The callback from createRucaptchaCallback receives both the phone number and
        // codeNumberBtn, so it can act on the countdown button once the request finishes.
        presenter.showUpdateResult(phoneNumber, ticket, randStr, createRucaptchaCallback(phoneNumber, binding.codeNumberBtn));
    }

    /**
     * Reads both inputs directly rather than from the view model. codeInput goes out as
     * "phone_number" and phoneInput as "sms_code".
     */
    public void toBinding(View view) {
        Map<String, String> params = new HashMap<>();
        params.put("phone_number", binding.codeInput.getText().toString());
        params.put("sms_code", binding.phoneInput.getText().toString());
        params.put("oauth", oauthProvider);
        // The access token is saved before showUserInfo is called. The screen finishes only after
        // the user info has also been saved, so if either callback does not run, the user stays on
        // this screen.
        presenter.showSignIn(params, data -> {
            AppPreferences.getInstance().setAccessToken(data.getUser().getAccess_token());
            presenter.showUserInfo(userData -> {
                AppPreferences.getInstance().setUserInfo(userData);
                finish();
            });
        });
    }
}
