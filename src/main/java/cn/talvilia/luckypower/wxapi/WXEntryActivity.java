/*
 * Handles the WeChat SDK's replies for login and share. onCreate hands the launching intent to the
 * shared API, which calls back onResp, and onResume closes the activity. A cancelled reply shows a
 * toast, and a cancelled login also sends a local WECHAT_LOGIN_CANCEL broadcast. A successful
 * share only shows a toast. A successful login sends the authorization code to the sign-in
 * repository, then either opens phone binding or fetches and stores the user profile and token.
 * Both login outcomes broadcast WECHAT_LOGIN_SUCCESS.
 */
package cn.talvilia.luckypower.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.data.repository.LoginRepository;
import cn.talvilia.coremodel.util.DataCallback;
import cn.talvilia.coremodel.http.entities.SignInData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.R;
import cn.talvilia.utils.ToastUtil;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;
import com.umeng.weixin.a.c;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {
    /**
     * onResp compares this with resp.getType() to tell a login reply from a share reply. On
     * success, any type other than TYPE_SHARE takes the login path.
     */
    private static final int TYPE_LOGIN = 1;
    private static final int TYPE_SHARE = 2;
    /**
     * A new instance is created for each successful login reply and kept in the field, so the
     * nested fetchUserInfo call reuses it.
     */
    private LoginRepository loginRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes this activity as the event handler, so the SDK delivers the parsed request or
        // reply to onReq or onResp.
        handleWxIntent(getIntent());
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void a(c event) {

    }

    private void handleWxIntent(Intent intent) {
        MyApplication.getWxApi().handleIntent(intent, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the activity on its first resume, so it never stays on screen while the network
        // sign-in started in onResp is running.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only ERR_USER_CANCEL and ERR_OK have cases. Any other code shows nothing, and onResume
        // still closes the activity.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (TYPE_LOGIN == resp.getType()) {
                    ToastUtil.show(getResources().getString(R.string.wechat_login_cancle));
                    Intent wechatLoginCancelReceiverIntent = new Intent("WECHAT_LOGIN_CANCEL");
                    LocalBroadcastManager.getInstance(WXEntryActivity.this).sendBroadcast(wechatLoginCancelReceiverIntent);
                } else {
                    ToastUtil.show(R.string.share_cancel_hint);
                }
                finish();
                break;

            case BaseResp.ErrCode.ERR_OK:
                if (TYPE_SHARE == resp.getType()) {
                    ToastUtil.show(R.string.share_success_hint);
                    finish();
                } else {
                    loginRepository = new LoginRepository(this);
                    // Every successful reply that is not a share is treated as a login, so resp is
                    // cast to SendAuth.Resp to read its authorization code.
                    String code = ((SendAuth.Resp) resp).code;
                    // Builds the sign-in body {"type":"Wechat","info":{"code":<code>}}. If a put
                    // throws, the error is only logged and the partly filled object is still
                    // passed to signIn.
                    JSONObject handleJsonObject = new JSONObject();
                    JSONObject infoJsonObject = new JSONObject();
                    try {
                        infoJsonObject.put("code", code);
                        handleJsonObject.put("type", "Wechat");
                        handleJsonObject.put("info", infoJsonObject);
                    } catch (JSONException e) {
                        Log.e(getClass().getSimpleName(), "wechat JSONException:" + e.getMessage());
                    }
                    loginRepository.signIn(new DataCallback<SignInData>() {
                        @Override
                        public void onSuccess(final SignInData signInData) {
                            if (signInData != null) {
                                // A null user means the sign-in returned no account yet. The oauth
                                // value goes to the phone-binding screen and the success broadcast
                                // is still sent.
                                if (signInData.getUser() == null) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("oauth", signInData.getOauth());
                                    ARouterManager.navigateWithBundle(WXEntryActivity.this, getClass().getSimpleName(), "/personal/bindingPhoneActivity", bundle);
                                    Intent wechatLoginSuccessIntent = new Intent("WECHAT_LOGIN_SUCCESS");
                                    LocalBroadcastManager.getInstance(WXEntryActivity.this).sendBroadcast(wechatLoginSuccessIntent);
                                    finish();
                                } else {
                                    // With an existing user, the profile is fetched using the
                                    // returned access token. The profile and token are stored only
                                    // once this second call succeeds.
                                    loginRepository.fetchUserInfo(new DataCallback<UserInfoData>() {
                                        @Override
                                        public void onSuccess(UserInfoData userInfoData) {
                                            AppPreferences.getInstance().setUserInfo(userInfoData);
                                            AppPreferences.getInstance().setAccessToken(signInData.getUser().getAccess_token());
                                            ToastUtil.show(getString(R.string.login_success));
                                            finish();
                                            Intent wechatLoginSuccessIntent = new Intent("WECHAT_LOGIN_SUCCESS");
                                            LocalBroadcastManager.getInstance(WXEntryActivity.this).sendBroadcast(wechatLoginSuccessIntent);
                                        }
                                    }, signInData.getUser().getAccess_token());
                                }
                            }
                        }
                    }, handleJsonObject);
                }
                break;
        }
    }
}
