/*
 * Unbinds a third-party login from the account after the user confirms with an SMS code. The login
 * comes from the "oauth" extra, and its gateway picks weibo or wechat texts. The count-down button
 * requests a code for the stored mobile number through onRucaptchaSubmit, which gives the
 * presenter a callback that the base class builds for that button. The unbind button follows the
 * code length and sends token, oauth id, code and gateway together. The screen closes only when
 * the response reports success. requestRucaptchaRefresh and onRucaptchaSubmit override base
 * activity hooks used by its captcha flow.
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
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.databinding.ActivityUnbindOauthBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.FavouritePresenter;
import cn.talvilia.personal.model.OauthViewModel;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.view.CountDownButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/personal/unbindOauthActivity")
public class UnbindOauthActivity extends BaseMVPActivity<FavouritePresenter> implements HttpApi.ApiListener {
    private ActivityUnbindOauthBinding binding;
    private UserInfoData.OauthsBean oauth;

    private OauthViewModel viewModel = new OauthViewModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_unbind_oauth);
        // The extra must be present: initViews reads its gateway, nickname and id without a null
        // check.
        oauth = getIntent().getParcelableExtra("oauth");

        presenter = new FavouritePresenter();
        presenter.attachView(this);

        binding.setViewModel(viewModel);

        initViews();
    }

    private void initViews() {
        // Any gateway other than "weibo" gets the wechat title and hint.
        boolean weibo = "weibo".equals(oauth.getGateway());
        binding.setTitle(getString(weibo ? R.string.unbind_weibo_hint : R.string.unbind_wechat_hint));
        viewModel.accountHint.set(getResources().getString(weibo ? R.string.weibo_account_hint : R.string.wechat_account_hint));
        viewModel.nickName.set(oauth.getNickName());

        binding.countDownButton.setEnabled(true);
        binding. countDownButton.setStartCountDownListener(new CountDownButton.StartCountDownListener() {
            @Override
            public void onStart() {
                // The first code request passes only the mobile number stored in preferences; both
                // captcha arguments are null.
                onRucaptchaSubmit(AppPreferences.getInstance().getUserInfo().getMobile(),null,null);
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

            }
        });

        binding.unbindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("access_token", AppPreferences.getInstance().getAccessToken());
                params.put("oauth", oauth.getId());
                params.put("sms_code", binding.smsCodeEdit.getText().toString());
                params.put("type", oauth.getGateway());
                // When isResult() is false the screen stays open and nothing is shown here.
                presenter.showFavourite(params, data -> {
                    if (data.isResult()) {
                        ToastUtil.show(R.string.unbind_oauth_success_hint);
                        finish();
                    }
                });
            }
        });

        binding.smsCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only exactly six characters enable unbinding; five or seven disable it again.
                binding.unbindButton.setEnabled(s.toString().length() == 6);
            }
        });
    }

    @Override
    protected void requestRucaptchaRefresh(DataCallback<RucaptchaData> callback) {
        presenter.showCaptcha(callback);
    }

    @Override
    protected void onRucaptchaSubmit(String s, String s1, String s2) {
        // The callback is created for this screen's count-down button, tying the request result to
        // that button.
        presenter.showBindResult(s,s1,s2, createRucaptchaCallback(s, binding.countDownButton));
    }

}
