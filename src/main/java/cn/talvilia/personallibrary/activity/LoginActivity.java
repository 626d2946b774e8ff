/*
 * Signs the user in by SMS code, WeChat or Weibo, stores the result in MyApplication.userSession
 * and then closes itself. Text watchers copy the phone and code fields into the LoginRepository
 * form and enable the send-code and login buttons; msgLogin and weiBoLogin call the repository,
 * save the access token, fetch and save the user info, then finish. WeChat results arrive instead
 * as local broadcasts, handled by the receiver registered in onCreate and unregistered in
 * onDestroy. finish is overridden so that, once logged in, it forwards to the route named in the
 * "activityUrl" launch extra, passing the same extras on.
 */
package cn.talvilia.personallibrary.activity;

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

import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.mvvm.viewmodel.LoginRepository;
import cn.talvilia.coremodel.common.DataCallback;
import cn.talvilia.coremodel.common.SchedulerTransformer;
import cn.talvilia.coremodel.widget.LoadingDialog;
import cn.talvilia.coremodel.http.client.ApiClient;
import cn.talvilia.coremodel.http.api.ApiObserver;
import cn.talvilia.coremodel.http.entities.CommonPlainData;
import cn.talvilia.coremodel.http.entities.SignInData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.databinding.LoginBinding;
import cn.talvilia.utils.FormatUtils;
import cn.talvilia.utils.ToastHelper;
import cn.talvilia.view.CountDownButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this screen with the router under this path.
 */
@Route(path = "/personal/loginActivity")
public class LoginActivity extends BaseActivity {

    private LoginBinding loginBinding;

    private LoginRepository loginViewModel;

    /**
     * Launch extras kept for finish(), which reads "activityUrl" and "url" from them and hands the
     * same bundle to the next screen; null when the activity was started without extras.
     */
    private Bundle extras;

    /**
     * Shown while a login request is running; onDestroy nulls it, which is why the SMS and Weibo
     * callbacks test it before dismissing.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        loginViewModel = new LoginRepository(this);
        // The repository is bound into the layout as well as used from code, so both read the same
        // form fields.
        loginBinding.setViewModel(loginViewModel);
        extras = getIntent().getExtras();

        loadingDialog = new LoadingDialog(this, getString(R.string.logging_hint));
        bindListeners();

        // Both actions must be registered here and the receiver removed in onDestroy, since
        // LocalBroadcastManager otherwise keeps a reference to this activity.
        IntentFilter filter = new IntentFilter();
        filter.addAction("WECHAT_LOGIN_SUCCESS");
        filter.addAction("WECHAT_LOGIN_CANCEL");
        LocalBroadcastManager.getInstance(this).registerReceiver(wechatLoginReceiver, filter);
    }

    private void bindListeners() {
        loginBinding.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The form's phone is written on every change, valid or not, while only a valid
                // number enables the send-code button, so getSmsCode reads the latest text.
                loginBinding.sendCodeButton.setEnabled(FormatUtils.isValidPhone(s.toString()));
                loginViewModel.getForm().phone.set(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        loginBinding.smsCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginViewModel.getForm().smsCode.set(s.toString());
                // The phone check is only for non-null, so any edit to the phone field, even one
                // that empties it to "", satisfies that half of the condition.
                loginBinding.loginButton.setEnabled(s.toString().length() > 0 && loginViewModel.getForm().phone.get() != null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        loginBinding.sendCodeButton.setStartCountDownListener(new CountDownButton.CountDownListener() {
            @Override
            public void onStart() {

                // The SMS request is sent when the countdown button starts counting, using
                // whatever phone number the form holds at that moment.
                getSmsCode(loginViewModel, loginBinding.sendCodeButton, loginViewModel.getForm().phone.get(), null, null);
            }

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
            }
        });

        loginBinding.agreementLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web route reads the page address from the "url" key of this bundle.
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://webapp.example/app/app_enduser_aggrement.html");
                ActivityRouter.navigate(LoginActivity.this, "SettingActivity", "/common/webAppActivity", bundle);
            }
        });
    }

    public void wechatLogin(View view) {
        // Without the WeChat app installed, only a toast is shown and no dialog appears.
        if (FormatUtils.isWeChatInstalled(this)) {
            MyApplication.getWxApi().registerApp("YOUR_WECHAT_APP_ID");
            loginViewModel.wechatLogin(MyApplication.getWxApi());
            // The dialog stays up until wechatLoginReceiver gets a success or cancel broadcast.
            loadingDialog.show();
        } else {
            ToastHelper.show(getResources().getString(R.string.wechat_uninstalled));
        }
    }

    private BroadcastReceiver wechatLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Success dismisses and finishes, so the finish override may forward to a waiting
            // route; cancel only dismisses and leaves the user on this screen.
            if (intent.getAction().equals("WECHAT_LOGIN_SUCCESS")) {
                loadingDialog.dismiss();
                LoginActivity.this.finish();
            } else if (intent.getAction().equals("WECHAT_LOGIN_CANCEL")) {
                loadingDialog.dismiss();
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissed only when the activity is finishing; a plain pause keeps the dialog visible.
        if (loadingDialog != null && isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(wechatLoginReceiver);
        super.onDestroy();
    }

    /**
     * Weibo sign-in: a result with no user is sent to the phone-binding route with its oauth
     * value; a result with a user gets its token saved and user info fetched, after which the
     * Weibo grant is revoked and the screen closes.
     */
    public void weiBoLogin(View view) {
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        loginViewModel.weiBoLogin(new DataCallback<SignInData>() {
            @Override
            public void onSuccess(SignInData signInData) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (signInData != null) {
                    if (signInData.getUser() == null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("oauth", signInData.getOauth());
                        ActivityRouter.navigate(LoginActivity.this, getClass().getSimpleName(), "/personal/bindingPhoneActivity", bundle);
                    } else {
                        loginViewModel.fetchUserInfo(new DataCallback<UserInfoData>() {
                            @Override
                            public void onSuccess(UserInfoData userInfoData) {
                                ToastHelper.show(R.string.login_success);
                                MyApplication.userSession.saveUserInfo(userInfoData);
                                revokeWeiboAuth();
                                LoginActivity.this.finish();
                            }
                        }, signInData.getUser().getAccess_token());
                        // The token is saved straight after fetchUserInfo is called, not inside
                        // its callback, and the fetch receives the same token as a parameter.
                        MyApplication.userSession.saveAccessToken(signInData.getUser().getAccess_token());
                    }
                }
            }
        });
    }

    /**
     * Revokes the Weibo OAuth grant held by the repository; the response is only logged and never
     * affects the login that already succeeded.
     */
    private void revokeWeiboAuth() {
        String url = "https://api.weibo.com/oauth2/revokeoauth2?access_token=" + loginViewModel.getWeiboToken();

        ApiClient.get(url, CommonPlainData.class)
                .compose(SchedulerTransformer.applySchedulers())
                .subscribe(new ApiObserver(LoginActivity.this, false) {
                    @Override
                    public void onNext(Object data) {
                        onRevoked((CommonPlainData) data);
                    }

                    public void onRevoked(CommonPlainData status) {
                        Log.i("AuthListener", "weiBo token cancel authorization:" + status.getResult());
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // UMShareAPI needs these activity results to complete third-party authorization started
        // from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the SMS sign-in body, for example
     * {"type":"Sms","info":{"phone_number":"…","sms_code":"…"}}, then saves the token, fetches and
     * saves the user info and finishes.
     */
    public void msgLogin(View view) {
        JSONObject form = new JSONObject();
        JSONObject info = new JSONObject();
        try {
            info.put("phone_number", loginViewModel.getForm().phone.get());
            info.put("sms_code", loginViewModel.getForm().smsCode.get());
            form.put("type", "Sms");
            form.put("info", info);
        } catch (JSONException e) {
            // On a JSON error the failure is only logged and the partly filled form is still sent.
            Log.e(getClass().getSimpleName(), "login JSONException:" + e.getMessage());
        }

        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }

        loginViewModel.signInWithSms(new DataCallback<SignInData>() {
            @Override
            public void onSuccess(SignInData signInData) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

                if (signInData != null) {
                    // Unlike the Weibo path, the token is stored before the user info fetch
                    // starts.
                    MyApplication.userSession.saveAccessToken(signInData.getUser().getAccess_token());
                    loginViewModel.fetchUserInfo(new DataCallback<UserInfoData>() {
                        @Override
                        public void onSuccess(UserInfoData userInfoData) {
                            MyApplication.userSession.saveUserInfo(userInfoData);
                            LoginActivity.this.finish();
                        }
                    }, signInData.getUser().getAccess_token());
                }
            }
        }, form);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stored user info means login already completed, for instance on a screen opened from
        // here, so this screen closes and finish can run its forwarding.
        if (MyApplication.userSession.getUserInfo() != null) {
            this.finish();
        }
    }

    /**
     * Forwards to a pending route only when there are extras, the session is logged in and
     * "activityUrl" is non-empty; every branch calls super.finish once.
     */
    @Override
    public void finish() {
        if (extras != null && MyApplication.userSession.isLoggedIn()) {
            String activityUrl = extras.getString("activityUrl");
            if (activityUrl != null && activityUrl.length() > 0) {
                if (extras.getString("url") != null) {
                    String url = extras.getString("url");
                    // For example "…isNot…(t)…" has "(t)" swapped for the access token before it
                    // is passed on.
                    if (url.contains("isNot")) {
                        // replace the parenthesised placeholder with the access token
                        String token = url.substring(url.indexOf("("), url.indexOf(")") + 1);
                        String newUrl = url.replace(token, MyApplication.userSession.getAccessToken());
                        extras.putString("url", newUrl);
                    }
                }
                // The same extras bundle, including any rewritten "url", goes to the target route,
                // and this screen then closes.
                ActivityRouter.navigate(this, this.getClass().getSimpleName(), activityUrl, extras);
                super.finish();
            } else {
                super.finish();
            }
        } else {
            super.finish();
        }
    }
}
