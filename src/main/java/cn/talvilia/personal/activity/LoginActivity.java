/*
 * Login screen offering SMS-code, WeChat and Weibo sign-in. Text watchers copy the phone and code
 * into the bound LoginModel and enable the buttons, and the countdown button requests an SMS code
 * through onRucaptchaSubmit. Each sign-in path sends a sign-in request through the presenter. With
 * no user attached, it routes to phone binding with the oauth value; otherwise it stores the
 * access token and user info in AppPreferences and finishes. WeChat outcomes also arrive as local
 * broadcasts, received between onCreate and onDestroy. finish is overridden to forward to a route
 * named in the launching extras once the user is logged in.
 */
package cn.talvilia.personal.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.dialog.LoadingDialog;
import cn.talvilia.coremodel.http.entities.RucaptchaData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.LoginBinding;
import cn.talvilia.personal.model.LoginModel;
import cn.talvilia.personal.presenter.LoginPresenter;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.view.CountDownButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/personal/loginActivity")
public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements HttpApi.ApiListener {

    private LoginBinding binding;
    /**
     * Bound to the layout; phone and code hold the latest text of the two fields.
     */
    private LoginModel loginModel = new LoginModel();
    /**
     * Extras from the launching intent, read by finish to decide where to forward.
     */
    private Bundle extras;
    /**
     * Set to null in onDestroy, which is why later callbacks check it before use.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        presenter = new LoginPresenter();
        presenter.attachView(this);
        binding.setViewModel(loginModel);
        extras = getIntent().getExtras();

        // Created before the receiver is registered because the receiver dismisses it.
        loadingDialog = new LoadingDialog(this, getString(R.string.logging_hint));
        bindListeners();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("WECHAT_LOGIN_SUCCESS");
        intentFilter.addAction("WECHAT_LOGIN_CANCEL");
        // Paired with the unregister in onDestroy.
        LocalBroadcastManager.getInstance(LoginActivity.this).registerReceiver(wechatReceiver, intentFilter);
    }

    /**
     * Sends {"type":"Wechat","info":{"code":code}} together with the push registration ID; a
     * JSONException is only logged and the request still goes out.
     */
    private void loginByWechatCode(String code) {
        JSONObject jsonSet = new JSONObject();
        JSONObject jsonInfo = new JSONObject();

        try {
            jsonInfo.put("code", code);
            jsonSet.put("type", "Wechat");
            jsonSet.put("info", jsonInfo);
        } catch (JSONException e) {
            Log.e(this.getClass().getSimpleName(), "wechat JSONException:" + e.getMessage());
        }

        presenter.showLoginResult(cn.jpush.android.api.JPushInterface.getRegistrationID(LoginActivity.this),
                jsonSet, signIn -> {
                    loadingDialog.dismiss();
                    // A null result only closes the dialog.
                    if (signIn != null) {
                        // A sign-in without a user account goes to phone binding, passing the
                        // oauth value on.
                        if (signIn.getUser() == null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("oauth", signIn.getOauth());
                            ARouterManager.navigateWithBundle(LoginActivity.this, this.getClass().getSimpleName(), "/personal/bindingPhoneActivity", bundle);
                        } else {
                            // In this path the token is saved only after the user info has come
                            // back.
                            presenter.showUser(signIn.getUser().getAccess_token(), (userInfoData) -> {
                                AppPreferences.getInstance().setUserInfo(userInfoData);
                                AppPreferences.getInstance().setAccessToken(signIn.getUser().getAccess_token());
                                ToastUtil.show(getString(R.string.login_success));
                                LoginActivity.this.finish();
                            });
                        }
                    }
                }, throwable -> {
                    loadingDialog.dismiss();
                    Log.e(this.getClass().getSimpleName(), "wechat getSignIn:" + throwable.getMessage());
                });
    }

    private BroadcastReceiver wechatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.getAction().equals("WECHAT_LOGIN_SUCCESS")) {
                loadingDialog.dismiss();
                // Success closes the screen only if login state has already been saved.
                if (AppPreferences.getInstance().isLoggedIn()) {
                    LoginActivity.this.finish();
                }
            } else if (intent.getAction().equals("WECHAT_LOGIN_CANCEL")) {
                loadingDialog.dismiss();
            }
        }
    };

    private void bindListeners() {
        binding.phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The code button is enabled only while the text is a valid phone number.
                binding.codeNumberBtn.setEnabled(CommonUtils.isPhoneNumber(charSequence.toString()));
                loginModel.phone.set(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                loginModel.code.set(charSequence.toString());
                // The phone is null only until the phone field first changes; typing a digit and
                // deleting it leaves "" which still passes this check.
                binding.loginBtn.setEnabled(charSequence.toString().length() > 0 && loginModel.phone.get() != null);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.codeNumberBtn.setStartCountDownListener(new CountDownButton.StartCountDownListener() {
            @Override
            public void onStart() {
                // Requests an SMS code with no captcha code or result.
                onRucaptchaSubmit(loginModel.phone.get(), null, null);
            }

            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {

            }
        });

        binding.userAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://webapp.example/user_agreement");
                ARouterManager.navigateWithBundle(LoginActivity.this, "SettingActivity", "/common/webAppActivity", bundle);
            }
        });
    }

    @Override
    protected void requestRucaptchaRefresh(DataCallback<RucaptchaData> callback) {
        // Supplies the captcha refresh asked for by the base activity, using the presenter.
        presenter.showCaptcha(callback);
    }

    @Override
    protected void onRucaptchaSubmit(String phone, String mobile_http_code, String mobile_http_result) {
        // The callback is built by the base class from the phone number and the countdown button.
        presenter.showBindResult(phone, mobile_http_code, mobile_http_result,
                createRucaptchaCallback(phone, binding.codeNumberBtn));
    }

    public void wechatLogin(View v) {
        if (CommonUtils.isWeChatInstalled(this)) {
            // The app is registered before the login request; the dialog shown next is dismissed
            // by the broadcast receiver.
            MyApplication.getWxApi().registerApp("YOUR_WECHAT_APP_ID");
            presenter.wechatLogin(MyApplication.getWxApi());
            loadingDialog.show();
        } else {
            ToastUtil.show(getResources().getString(R.string.wechat_uninstalled));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses only when the screen is closing, so a brief pause keeps the dialog up.
        if (null != loadingDialog && isFinishing()) {
            loadingDialog.dismiss();
        }

    }

    @Override
    protected void onDestroy() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // Unregistered before super.onDestroy, matching the registration in onCreate.
        LocalBroadcastManager.getInstance(LoginActivity.this).unregisterReceiver(wechatReceiver);
        super.onDestroy();
    }

    /**
     * Weibo sign-in through the presenter; the dialog is shown only if not already visible.
     */
    public void weiBoLogin(View view) {
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        presenter.weiBoLogin(this, signIn -> {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            if (signIn == null) {
                return;
            }
            if (signIn.getUser() == null) {
                Bundle bundle = new Bundle();
                bundle.putString("oauth", signIn.getOauth());
                ARouterManager.navigateWithBundle(LoginActivity.this, this.getClass().getSimpleName(), "/personal/bindingPhoneActivity", bundle);
            } else {
                presenter.showUser(signIn.getUser().getAccess_token(), new DataCallback<UserInfoData>() {
                    @Override
                    public void onResult(UserInfoData userInfoData) {
                        ToastUtil.show(R.string.login_success);
                        AppPreferences.getInstance().setUserInfo(userInfoData);
                        // Calls presenter.onLoginCancel before closing.
                        presenter.onLoginCancel();
                        LoginActivity.this.finish();
                    }
                });
                // Runs as soon as the user-info request is issued, so the token is stored before
                // the user info arrives.
                AppPreferences.getInstance().setAccessToken(signIn.getUser().getAccess_token());
            }
        }, throwable -> {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            Log.e(this.getClass().getSimpleName(), "weibo getSignIn:" + throwable.getMessage());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the result on to the Umeng SDK for third-party login
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sends {"type":"Sms","info":{"phone_number":...,"sms_code":...}} taken from the bound model.
     */
    public void msgLogin(View view) {
        JSONObject jsonSet = new JSONObject();
        JSONObject jsonInfo = new JSONObject();

        try {
            jsonInfo.put("phone_number", loginModel.phone.get());
            jsonInfo.put("sms_code", loginModel.code.get());
            jsonSet.put("type", "Sms");
            jsonSet.put("info", jsonInfo);
        } catch (JSONException e) {
            Log.e(this.getClass().getSimpleName(), "login JSONException:" + e.getMessage());
        }
        if (null != loadingDialog && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        presenter.showLoginResult(cn.jpush.android.api.JPushInterface.getRegistrationID(LoginActivity.this), jsonSet, signIn -> {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            // The token is stored first, and the screen finishes only once the user info has also
            // been saved.
            AppPreferences.getInstance().setAccessToken(signIn.getUser().getAccess_token());
            presenter.showUser(signIn.getUser().getAccess_token(), userInfoData -> {
                AppPreferences.getInstance().setUserInfo(userInfoData);
                finish();
            });
        }, throwable -> {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
            }
            Log.e(this.getClass().getSimpleName(), "sms getSignIn:" + throwable.getMessage());
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any path that has saved user info closes this screen when it comes back into view.
        if (AppPreferences.getInstance().getUserInfo() != null) {
            ToastUtil.show(R.string.login_success);
            finish();
        }
    }

    @Override
    public void finish() {
        // Forwarding happens only when launch extras exist and login has succeeded; otherwise the
        // screen just closes.
        if (extras != null && AppPreferences.getInstance().isLoggedIn()) {
            String activityUrl = extras.getString("activityUrl");
            if (activityUrl != null && activityUrl.length() > 0) {
                if (extras.getString("url") != null) {
                    String url = extras.getString("url");
                    // Replaces the text from the first "(" through the first ")" with the access
                    // token, e.g. "a?t=(isNot)&b" becomes "a?t=TOKEN&b".
                    if (url.contains("isNot")) {
                        String data = url.substring(url.indexOf("("), url.indexOf(")") + 1);
                        String access = AppPreferences.getInstance().getAccessToken();
                        url = url.replace(data, access);
                        extras.putString("url", url);
                    }
                }
                // Opens the target route with the updated extras; control then falls through to
                // super.finish below.
                ARouterManager.navigateWithBundle(LoginActivity.this, this.getClass().getSimpleName(), activityUrl, extras);
            } else {
                // An empty or missing activityUrl just closes the screen.
                super.finish();
                return;
            }
        }
        super.finish();
    }
}
