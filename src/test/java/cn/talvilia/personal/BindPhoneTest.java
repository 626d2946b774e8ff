/*
 * Drives a WeChat sign-in for an account the backend does not know through to a bound phone and a
 * signed-in session, checking each step against the in-process Backend. The login screen is opened
 * first and stays alive under the bind screen. Only when it resumes does it finish and start the
 * screen the user was heading for.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.luckypower.databinding.ActivityBindingPhoneBinding;
import cn.talvilia.personal.activity.BindingPhoneActivity;
import cn.talvilia.personal.activity.LoginActivity;
import cn.talvilia.personal.activity.MySecurityActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job: bind a phone after signing in with a WeChat account the backend does not know yet. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    @Test
    public void aNewWeChatAccountIsBoundToThePhoneAndSignedIn() {
        ActivityController<LoginActivity> login = ThirdPartyLoginTest.openLogin();
        ThirdPartyLoginTest.weChatAnswers(BaseResp.ErrCode.ERR_OK, "wx-new");
        // follow waits up to the given milliseconds for the next started activity; the unknown
        // account is what sends the user here instead of straight on.
        Activity bind = AppDriver.follow(5000);
        assertTrue(bind instanceof BindingPhoneActivity);
        AppDriver.settle(300);
        assertFalse(login.get().isFinishing()); // the login screen stays under the bind screen
        ActivityBindingPhoneBinding binding = Bindings.of(bind);
        // On this screen codeInput takes the phone number and phoneInput the SMS code, the reverse
        // of what the binding names suggest, as the hint shows.
        assertEquals("请输入手机号", binding.codeInput.getHint().toString());
        binding.codeInput.setText("13900139000");
        binding.codeNumberBtn.performClick();
        assertTrue(AppDriver.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // Bind stays off until a code is typed, so it must still be disabled right after sending.
        assertFalse(binding.bindingBtn.isEnabled());
        // The code is read from the backend's record of what it sent, as a person would read it
        // off the text message.
        binding.phoneInput.setText(Backend.start().smsCodes.get("13900139000"));
        assertTrue(binding.bindingBtn.isEnabled());
        binding.bindingBtn.performClick();

        assertTrue(AppDriver.waitFor(bind::isFinishing, 5000));
        assertEquals("13900139000", AppPreferences.getInstance().getUserInfo().getMobile());
        assertEquals("wechat", AppPreferences.getInstance().getUserInfo().getOauths().get(0).getGateway());
        // back on the login screen, it goes on to where the user was going
        login.pause().resume();
        assertTrue(login.get().isFinishing());
        assertEquals(MySecurityActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }
}
