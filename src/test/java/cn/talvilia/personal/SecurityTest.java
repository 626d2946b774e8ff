/*
 * Seeds two linked accounts, WeChat and Weibo, onto the logged-in user, then opens the security
 * screen through the router and checks both show. It follows the Weibo row into the unbind screen
 * and asks for a code, which goes to the user's own phone. A wrong code must be refused with the
 * screen kept open, and the right code must unbind and close it. Reloading the security screen
 * must then drop the Weibo account and its row while keeping WeChat.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.personal.activity.MySecurityActivity;
import cn.talvilia.personal.activity.UnbindOauthActivity;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job: see the linked WeChat and Weibo accounts and unbind one with an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    private static boolean shows(Activity screen, String text) {
        return AppDriver.text(screen.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void unbindsTheLinkedWeiboAccountWithTheCodeSentToTheUsersPhone() {
        // login returns the user record the backend serves. Adding to its oauths array before the
        // security screen loads is what gives the screen two linked accounts to show.
        JSONObject user = AppDriver.login();
        user.getJSONArray("oauths").add(new JSONObject().fluentPut("id", "o1").fluentPut("gateway", "wechat").fluentPut("nickName", "小李的微信"));
        user.getJSONArray("oauths").add(new JSONObject().fluentPut("id", "o2").fluentPut("gateway", "weibo").fluentPut("nickName", "小李的微博"));
        ARouterManager.navigateWithLogin(RuntimeEnvironment.getApplication(), "PersonalCenterFragment", "/personal/mySecurityActivity", null);
        // The router's intent is captured and used to build the security screen, and the
        // controller is kept so it can be paused and resumed after the unbind.
        ActivityController<MySecurityActivity> security = Robolectric.buildActivity(MySecurityActivity.class, AppDriver.nextStarted()).setup();
        assertTrue(AppDriver.waitFor(() -> shows(security.get(), "小李的微博"), 5000));
        assertTrue(shows(security.get(), "小李的微信"));

        // With these seeds, the row with id email_layout is the one that leads to unbinding Weibo,
        // as the labels checked next show.
        AppDriver.view(security.get(), "email_layout").performClick();
        Activity unbind = AppDriver.follow(3000);
        assertTrue(unbind instanceof UnbindOauthActivity);
        assertTrue(shows(unbind, "解绑微博"));
        assertTrue(shows(unbind, "微博账号"));
        AppDriver.view(unbind, "codeNumberBtn").performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.toast("验证码已发送"), 5000));
        // The code goes to the logged-in user's phone, 13800138000, not to the linked account, so
        // it is read under that number.
        String code = Backend.start().smsCodes.get("13800138000");
        EditText codeEdit = AppDriver.view(unbind, "sms_code_edit");
        // Whichever of the two fixed codes differs from the real one is entered, so the first
        // attempt is always wrong.
        codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        AppDriver.view(unbind, "unbind_btn").performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.toast("验证码错误"), 5000));
        assertFalse(unbind.isFinishing());
        codeEdit.setText(code);
        AppDriver.view(unbind, "unbind_btn").performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.toast("解绑成功"), 5000));
        assertTrue(unbind.isFinishing());

        // Pausing and resuming makes the security screen load the accounts again. Without it, the
        // unbound Weibo account would still be shown.
        security.pause().resume();
        assertTrue(AppDriver.waitFor(() -> !shows(security.get(), "小李的微博"), 5000));
        assertTrue(shows(security.get(), "小李的微信"));
        // an account no longer linked has no row to unbind it from
        assertFalse(AppDriver.view(security.get(), "email_layout").isShown());
        // The phone row still shows, so only the unbound account's row was hidden.
        assertTrue(AppDriver.view(security.get(), "phone_layout").isShown());
    }
}
