/*
 * Signs in with a phone number and SMS code from the login screen that navigateWithLogin shows in
 * front of a guarded route. It checks when the send-code and login buttons are enabled, the
 * countdown, the image captcha step and a wrong code, all against the in-process Backend. On
 * success the login screen finishes and starts the guarded screen exactly once.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.luckypower.R;
import cn.talvilia.luckypower.databinding.LoginBinding;
import cn.talvilia.personal.activity.LoginActivity;
import cn.talvilia.personal.activity.MySecurityActivity;
import cn.talvilia.personal.activity.UserInfoActivity;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job: log in with phone and SMS code, reached from a screen that needs a signed-in user. The
 * session persists for the class, so the failing sign-in runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoginTest {

    /**
     * Eleven digits; a prefix such as its first seven digits is too short for the send button to
     * turn on.
     */
    private static final String PHONE = "13800138000";

    /**
     * With no session, navigateWithLogin shows the login screen first, and the guarded path
     * decides where a successful login leads.
     */
    private static Activity openLoginFor(String guardedUrl) {
        ARouterManager.navigateWithLogin(RuntimeEnvironment.getApplication(), "test", guardedUrl, null);
        Activity login = AppDriver.follow(3000);
        assertTrue(login instanceof LoginActivity);
        return login;
    }

    @Test
    public void aCountdownThatEndsWithNoNumberLeavesGetCodeDisabled() {
        Activity login = openLoginFor("/personal/mySecurityActivity");
        EditText phone = Bindings.<LoginBinding>of(login).phoneEdit;
        TextView send = AppDriver.view(login, "codeNumberBtn");
        phone.setText(PHONE);
        send.performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.toast("验证码已发送"), 5000));
        // Shortening the number and restoring it re-runs the button's enable rule while the
        // countdown is still going, and the button must stay off.
        phone.setText(PHONE.substring(1));
        phone.setText(PHONE);
        assertFalse(send.isEnabled());
        // With the field empty when the countdown ends, the label is reset but the button must not
        // come back on.
        phone.setText("");
        // idleFor runs the main looper's delayed messages across 61 simulated seconds, past the
        // countdown's end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", send.getText().toString());
        assertFalse(send.isEnabled());
    }

    @Test
    public void aTapOnGetCodeWithNoNumberSendsNothing() {
        Activity login = openLoginFor("/personal/mySecurityActivity");
        TextView send = AppDriver.view(login, "codeNumberBtn");
        // Raw down and up events reach the button the way real touch input does, instead of
        // calling its click listener directly.
        send.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        send.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        AppDriver.settle(1000);
        // sms_sent_at stays empty only if no send request reached the backend.
        assertTrue(Backend.start().data.getJSONObject("sms_sent_at").isEmpty());
        assertEquals("获取验证码", send.getText().toString());
    }

    @Test
    public void loginIsEnabledOnlyOnceACodeIsTyped() {
        Activity login = openLoginFor("/personal/mySecurityActivity");
        Bindings.<LoginBinding>of(login).phoneEdit.setText(PHONE);
        assertFalse(AppDriver.view(login, "loginBtn").isEnabled());
        // A single typed character is enough to enable login.
        Bindings.<LoginBinding>of(login).codeEdit.setText("1");
        assertTrue(AppDriver.view(login, "loginBtn").isEnabled());
    }

    @Test
    public void signsInWithTheSmsCodeAndGoesOnToTheGuardedScreen() {
        Activity login = openLoginFor("/personal/mySecurityActivity");
        EditText phone = Bindings.<LoginBinding>of(login).phoneEdit;
        TextView send = AppDriver.view(login, "codeNumberBtn");
        // Seven digits are too few to allow a send.
        phone.setText("1380013");
        assertFalse(send.isEnabled());
        phone.setText(PHONE);
        assertTrue(send.isEnabled());
        send.performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.toast("验证码已发送"), 5000));

        // The backend records the code it sent to each number, which stands in for reading the
        // text message.
        Bindings.<LoginBinding>of(login).codeEdit.setText(Backend.start().smsCodes.get(PHONE));
        AppDriver.view(login, "loginBtn").performClick();
        assertTrue(AppDriver.waitFor(() -> AppPreferences.getInstance().getUserInfo() != null, 5000));
        assertEquals("车主小李", AppPreferences.getInstance().getUserInfo().getNickName());
        assertNotNull(AppPreferences.getInstance().getAccessToken());
        // nextStarted gives the next started intent; the login goes on to the guarded screen.
        assertEquals(MySecurityActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aSecondCodeWithinAMinuteNeedsTheImageCaptchaAndAWrongSmsCodeIsRefused() {
        // Backend.start returns the test backend, whose data can be edited directly before the
        // screen asks it anything.
        Backend backend = Backend.start();
        // a code went to this phone a moment ago
        backend.data.getJSONObject("sms_sent_at").put(PHONE, System.currentTimeMillis());
        Activity login = openLoginFor("/personal/mySecurityActivity");
        Bindings.<LoginBinding>of(login).phoneEdit.setText(PHONE);
        AppDriver.view(login, "codeNumberBtn").performClick();
        // Because a code went out moments ago, the backend asks for an image captcha, shown as a
        // dialog instead of a code being sent.
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog captcha = ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) captcha.findViewById(R.id.rucaptha_icon)).getDrawable());
        // No SMS code exists for the number while the captcha is unanswered.
        assertNull(backend.smsCodes.get(PHONE));

        EditText answer = captcha.findViewById(R.id.rucaptha_code);
        // A wrong answer must give a toast and leave the dialog open for another try.
        answer.setText("99");
        captcha.findViewById(R.id.submit).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.toast("图形验证码错误"), 5000));
        assertTrue(captcha.isShowing());

        // the person reads the sum off the new image
        AppDriver.waitFor(() -> backend.data.getJSONObject("captchas").size() == 1, 3000);
        // Waiting until exactly one captcha is stored means the refreshed one has replaced the
        // refused one, so the stored answer matches the image now shown.
        answer.setText((String) backend.data.getJSONObject("captchas").values().iterator().next());
        captcha.findViewById(R.id.submit).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.toast("验证码已发送"), 5000));
        assertFalse(captcha.isShowing());

        String code = backend.smsCodes.get(PHONE);
        // Picks a code sure to differ from the one sent: if the real code is 000000 it types
        // 111111, otherwise 000000.
        Bindings.<LoginBinding>of(login).codeEdit.setText(code.equals("000000") ? "111111" : "000000");
        AppDriver.view(login, "loginBtn").performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.toast("验证码错误"), 5000));
        // A refused code stores no user and keeps the login screen open.
        assertNull(AppPreferences.getInstance().getUserInfo());
        assertFalse(login.isFinishing());
    }

    @Test
    public void theScreenALoginLeadsOnToStartsOnce() {
        // clearSession makes sure the login screen appears, whatever an earlier test left behind.
        AppPreferences.getInstance().clearSession();
        Activity login = openLoginFor("/personal/userInfoActivity");
        Bindings.<LoginBinding>of(login).phoneEdit.setText(PHONE);
        AppDriver.view(login, "codeNumberBtn").performClick();
        // Waits on the backend's record of the code rather than on a toast.
        assertTrue(AppDriver.waitFor(() -> Backend.start().smsCodes.get(PHONE) != null, 5000));
        Bindings.<LoginBinding>of(login).codeEdit.setText(Backend.start().smsCodes.get(PHONE));
        AppDriver.view(login, "loginBtn").performClick();
        assertTrue(AppDriver.waitFor(login::isFinishing, 5000));
        assertEquals(UserInfoActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // A second nextStarted returning null shows the guarded screen was started only once.
        assertNull(AppDriver.nextStarted());
    }
}
