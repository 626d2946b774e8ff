/*
 * Unbinds a linked third-party login from the account after SMS verification. The oauth record
 * arrives as a parcelable extra and fills the form that the layout shows through the bound model.
 * The SMS button sends a code to the mobile number stored in the user's info. The unbind button is
 * enabled only once exactly six characters are typed. A successful unbind closes the screen.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.FavouriteData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.coremodel.model.bean.UnbindOauthForm;
import cn.talvilia.coremodel.model.presenter.UnbindOauthModel;
import cn.talvilia.luckypower.databinding.ActivityUnbindOauthBinding;
import cn.talvilia.utils.ToastHelper;
import cn.talvilia.view.CountDownButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/personal/unbindOauthActivity")
public class UnbindOauthActivity extends BaseActivity {

    private UserInfoData.OauthsBean oauth;
    private ActivityUnbindOauthBinding binding;
    private UnbindOauthModel unbindModel;
    private UnbindOauthForm oauthForm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_unbind_oauth);
        // Required; setupViews reads it straight away and does not check for null.
        oauth = getIntent().getParcelableExtra("oauth");
        unbindModel = new UnbindOauthModel(this);
        // The form belongs to the model, and the layout is bound to that model, so values set on
        // the form appear on screen.
        oauthForm = unbindModel.getForm();
        binding.setModel(unbindModel);
        setupViews();
    }

    private void setupViews() {
        // Only "wechat" and "weibo" get a title and an account label; any other gateway leaves
        // both unset but still shows the nickname.
        if ("wechat".equals(oauth.getGateway())) {
            binding.setTitle(getString(R.string.unbind_wechat_hint));
            oauthForm.accountType.set(getResources().getString(R.string.wechat_account_hint));
        } else if ("weibo".equals(oauth.getGateway())) {
            binding.setTitle(getString(R.string.weibo_unbind_hint));
            oauthForm.accountType.set(getResources().getString(R.string.weibo_account_hint));
        }
        oauthForm.nickName.set(oauth.getNickName());
        // Enabled at once because the code goes to the stored mobile number, so there is nothing
        // to validate first.
        binding.getSmsCodeButton.setEnabled(true);
        binding.getSmsCodeButton.setStartCountDownListener(new CountDownButton.StartCountDownListener() {
            @Override
            public void onStartCountDown() {
                // The code goes to the account's own mobile number taken from the cached user
                // info, not to a number the user types.
                getSmsCode(unbindModel, binding.getSmsCodeButton, MyApplication.instance.getUserInfo().getMobile(),
                        null, null);
            }

            @Override
            public void onTick(long seconds) {

            }

            @Override
            public void onFinish() {

            }
        });
        binding.unbindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server identifies the link by its id and gateway type, and checks the typed
                // SMS code against it.
                Map<String, String> parameters = new HashMap<>();
                parameters.put("access_token", MyApplication.instance.getAccessToken());
                parameters.put("oauth", oauth.getId());
                parameters.put("sms_code", binding.smsCodeEdit.getText().toString());
                parameters.put("type", oauth.getGateway());
                unbindModel.unbindOauth(parameters, new DataCallback<FavouriteData>() {
                    @Override
                    public void onSuccess(FavouriteData data) {
                        // The screen stays open unless the server's result flag is true.
                        if (data.isResult()) {
                            ToastHelper.show(R.string.unbind_oauth_success_hint);
                            finish();
                        }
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
                // The length alone decides the button: "12345" disables it and "123456" enables
                // it, without checking that the characters are digits.
                binding.unbindButton.setEnabled(s.toString().length() == 6);
            }
        });
    }
}
