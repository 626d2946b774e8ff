/*
 * Tests WeChat and Weibo sign-in on the login screen, which openLogin reaches by routing to a page
 * that needs login and building LoginActivity from the Intent that route started. WeChat's reply
 * is simulated by weChatAnswers: a SendAuth.Resp is packed into a Bundle, sent with the SDK's
 * MMessageActV2 to WXEntryActivity, and the activity it starts is followed. Tests run in name
 * order. knownWeChatAccount must run before the login screen opens, so the account link already
 * exists in the Backend data when the reply arrives.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.luckypower.wxapi.WXEntryActivity;
import cn.talvilia.personal.activity.LoginActivity;
import cn.talvilia.personal.activity.MySecurityActivity;
import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: log in with WeChat or Weibo. Neither app is on the device, so the screen says so; WeChat's
 * answer is handed to the app's entry screen as WeChat sends it, built with the SDK's own classes.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ThirdPartyLoginTest {

    /** WeChat's answer to the app's authorization request, delivered to WXEntryActivity. */
    static Activity weChatAnswers(int errCode, String code) {
        // The reply carries only errCode, code and state; a cancel passes a null code, since there
        // is nothing to exchange.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token key marks the bundle as a message from WeChat, which the SDK's handleIntent
        // looks for before it reads a response.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        args.bundle = bundle;
        // send reports whether the message went out, so a failed delivery fails here and not later
        // as a missing activity.
        assertTrue(MMessageActV2.send(app, args));
        return AppDriver.follow(3000);
    }

    /**
     * Routing with login to mySecurityActivity while signed out starts LoginActivity. Building it
     * from that very Intent keeps the destination the Intent carries, which
     * aKnownWeChatAccountSignsStraightIn expects to be opened after sign-in. setup runs the
     * activity through create, start and resume.
     */
    static ActivityController<LoginActivity> openLogin() {
        ARouterManager.navigateWithLogin(RuntimeEnvironment.getApplication(), "test", "/personal/mySecurityActivity", null);
        return Robolectric.buildActivity(LoginActivity.class, AppDriver.nextStarted()).setup();
    }

    @Test
    public void aCancelledOrMissingSignInLeavesTheUserOnTheLoginScreen() {
        LoginActivity login = openLogin().get();
        AppDriver.text(login.getWindow().getDecorView(), "微信登录").performClick();
        // With WeChat not installed, the click is answered at once with a toast, so it is read
        // without waiting; the Weibo failure toast is waited for up to 3000 ms.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        AppDriver.text(login.getWindow().getDecorView(), "微博登录").performClick();
        assertTrue(AppDriver.waitFor(() -> "登录失败".equals(ShadowToast.getTextOfLatestToast()), 3000));

        // ERR_USER_CANCEL with no code: the entry screen must close, no user info may be stored,
        // and the login screen must stay open.
        Activity entry = weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        assertTrue(entry.isFinishing());
        assertEquals("已取消微信登录", ShadowToast.getTextOfLatestToast());
        assertNull(AppPreferences.getInstance().getUserInfo());
        assertFalse(login.isFinishing());
    }

    /** Links WeChat code wx-code-1 to the seeded user. */
    private static void knownWeChatAccount() {
        // Appends to the oauths array of the first user, so the seeded data must already hold that
        // array; getJSONArray gives null otherwise and add would throw.
        JSONObject user = Backend.start().data.getJSONArray("users").getJSONObject(0);
        user.getJSONArray("oauths").add(new JSONObject().fluentPut("id", "o1").fluentPut("gateway", "wechat")
                .fluentPut("uid", "wx-code-1").fluentPut("nickName", "小李的微信"));
    }

    @Test
    public void aKnownWeChatAccountSignsStraightIn() {
        knownWeChatAccount();
        // The controller is kept, not just the activity, so that pause and resume can be driven on
        // it after the reply.
        ActivityController<LoginActivity> login = openLogin();

        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        // The nickname comes from the first user record that the code wx-code-1 was linked to, not
        // from the name stored on the link.
        assertTrue(AppDriver.waitFor(() -> AppPreferences.getInstance().getUserInfo() != null, 5000));
        assertEquals("车主小李", AppPreferences.getInstance().getUserInfo().getNickName());
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // back on the login screen, it goes on to where the user was going
        login.pause().resume();
        assertTrue(login.get().isFinishing());
        // The Intent compared here is the destination the router was first asked for in openLogin.
        assertEquals(MySecurityActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aWeChatSignInClosesTheWaitingDialogAndTheLoginScreen() {
        knownWeChatAccount();
        // A package named com.tencent.mm with one signature is installed in the shadow package
        // manager, so the app sees WeChat as present and shows a waiting dialog instead of the
        // not-installed toast of the first test.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature("00")};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        LoginActivity login = openLogin().get();
        AppDriver.text(login.getWindow().getDecorView(), "微信登录").performClick();
        // The dialog is captured before the reply, so the same object is checked for closing
        // afterwards.
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting.isShowing());

        weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-code-1");
        assertTrue(AppDriver.waitFor(() -> !waiting.isShowing(), 5000));
        // Checked right after the dialog closes, with no further wait.
        assertTrue(login.isFinishing());
    }
}
