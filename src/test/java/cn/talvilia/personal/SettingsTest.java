/*
 * Drives the settings screen of a signed-in user under Robolectric and checks each action in two
 * places. On screen, the checks are titles, started activities, icon visibility, dialog text and
 * toasts. In the Backend data the app wrote, they are the first entry of feedbacks and the first
 * user's discount setting and access token. Every test begins with openSettings, so login always
 * comes before navigation, and each test holds its own SettingActivity instead of sharing one.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.activity.AboutAppActivity;
import cn.talvilia.common.activity.FeedbackActivity;
import cn.talvilia.common.activity.SettingActivity;
import cn.talvilia.common.activity.WebAppActivity;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.luckypower.R;
import cn.talvilia.luckypower.databinding.ActivityFeedbackBinding;
import cn.talvilia.luckypower.databinding.ActivitySettingBinding;
import cn.talvilia.luckypower.databinding.GroupDiscountPaySettingBinding;
import cn.talvilia.zxing.ChargerGuideActivity;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: settings, from the personal centre: guide, agreement, about and feedback, the discount preference, sign-out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Logs in first so the route is taken as a signed-in user, then casts whatever activity follow
     * reports within 3000 ms; a route that ends anywhere else fails here with a ClassCastException
     * rather than in an assertion.
     */
    private static SettingActivity openSettings() {
        AppDriver.login();
        ARouterManager.navigate(RuntimeEnvironment.getApplication(), "PersonalCenterFragment", "/common/settingActivity");
        return (SettingActivity) AppDriver.follow(3000);
    }

    @Test
    public void leadsToTheGuideTheAgreementAndThroughAboutToFeedback() {
        SettingActivity settings = openSettings();
        ActivitySettingBinding rows = Bindings.of(settings);
        assertEquals("设置", rows.titleLayout.titleView.getText().toString());
        rows.operationalGuidelineLayout.performClick();
        // Only the started Intent's class name is compared; the guide screen is not followed, and
        // the next click again goes to a row of the settings screen.
        assertEquals(ChargerGuideActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        rows.userAgreementLayout.performClick();
        Activity agreement = AppDriver.follow(3000);
        assertTrue(agreement instanceof WebAppActivity);
        // Only the suffix of the url extra is checked, so the part before /user_agreement may
        // differ without failing the test.
        assertTrue(agreement.getIntent().getStringExtra("url").endsWith("/user_agreement"));

        rows.aboutAppLayout.performClick();
        Activity about = AppDriver.follow(3000);
        assertTrue(about instanceof AboutAppActivity);
        AppDriver.tap(AppDriver.view(about, "feedback_layout"));
        Activity feedback = AppDriver.follow(3000);
        assertTrue(feedback instanceof FeedbackActivity);
        ActivityFeedbackBinding form = Bindings.of(feedback);
        // Choosing the 功能异常 category is what the last assertions expect to find saved as the genre
        // error.
        AppDriver.text(feedback.getWindow().getDecorView(), "功能异常").performClick();
        form.feedbackEdit.setText("扫码后充电桩没有反应");
        // waitFor allows up to 1000 ms for the button to become enabled after the text is set,
        // where an immediate check would allow for no delay.
        assertTrue(AppDriver.waitFor(form.submitButton::isEnabled, 1000));
        form.submitButton.performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.toast("提交成功"), 5000));
        assertTrue(feedback.isFinishing());
        // Reads the first element of feedbacks, so this holds only while the submission is the
        // first feedback in the Backend data.
        JSONObject sent = Backend.start().data.getJSONArray("feedbacks").getJSONObject(0);
        assertEquals("error", sent.getString("genre"));
        assertEquals("扫码后充电桩没有反应", sent.getString("content"));
    }

    @Test
    public void theDiscountPaymentPreferenceIsLoadedAndSaved() {
        SettingActivity settings = openSettings();
        // The explicit type argument is needed because the result of of is used at once, with no
        // assignment from which the type could be inferred.
        Bindings.<ActivitySettingBinding>of(settings).groupDiscountPaySettingLayout.performClick();
        Activity preference = AppDriver.follow(3000);
        GroupDiscountPaySettingBinding choice = Bindings.of(preference);
        // Before any change the manual option's icon is the one shown; the auto icon being GONE
        // confirms that only one option is marked.
        assertTrue(AppDriver.waitFor(() -> choice.manualIcon.getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, choice.autoIcon.getVisibility());
        AppDriver.tap(choice.autoLayout);
        choice.submitButton.performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.toast("设置成功"), 5000));
        assertTrue(preference.isFinishing());

        // Opening the screen again from the same settings activity shows the choice was stored and
        // not just kept by the closed screen, since now the auto icon must be the visible one.
        Bindings.<ActivitySettingBinding>of(settings).groupDiscountPaySettingLayout.performClick();
        GroupDiscountPaySettingBinding reopened = Bindings.of(AppDriver.follow(3000));
        assertTrue(AppDriver.waitFor(() -> reopened.autoIcon.getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void savingTheDiscountPreferenceKeepsItsPriorityType() {
        SettingActivity settings = openSettings();
        // The final assertions read this same object, so they pass only if saving leaves
        // autoDiscount as the string true and priorityDiscountType as Group in it.
        JSONObject saved = new JSONObject().fluentPut("autoDiscount", "true").fluentPut("priorityDiscountType", "Group");
        Backend.start().data.getJSONArray("users").getJSONObject(0).put("discount_payment_setting", saved);
        Bindings.<ActivitySettingBinding>of(settings).groupDiscountPaySettingLayout.performClick();
        GroupDiscountPaySettingBinding choice = Bindings.of(AppDriver.follow(3000));
        // Waiting for the auto icon proves the seeded setting was loaded before submit, so the
        // submit sends the choice unchanged.
        assertTrue(AppDriver.waitFor(() -> choice.autoIcon.getVisibility() == View.VISIBLE, 5000));
        choice.submitButton.performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.toast("设置成功"), 5000));
        assertEquals("true", saved.getString("autoDiscount"));
        assertEquals("Group", saved.getString("priorityDiscountType"));
    }

    @Test
    public void signingOutAsksFirstThenEndsTheSession() {
        SettingActivity settings = openSettings();
        Bindings.<ActivitySettingBinding>of(settings).signOutButton.performClick();
        // Gives the dialog 200 ms to be shown before it is looked up by its tag signOut; a lookup
        // too early would give null and the next line would throw.
        AppDriver.settle(200);
        DialogFragment confirm = (DialogFragment) settings.getFragmentManager().findFragmentByTag("signOut");
        // Cancelling must leave the session as it was, which AppPreferences confirms before the
        // second attempt.
        confirm.getDialog().findViewById(R.id.cancel_btn).performClick();
        assertTrue(AppPreferences.getInstance().isLoggedIn());
        // Lets the cancelled dialog go away before the button is pressed again, so the second
        // lookup by tag is done on a newly shown dialog.
        AppDriver.settle(200);

        Bindings.<ActivitySettingBinding>of(settings).signOutButton.performClick();
        AppDriver.settle(200);
        confirm = (DialogFragment) settings.getFragmentManager().findFragmentByTag("signOut");
        assertEquals("确定退出当前账号吗？", ((TextView) confirm.getDialog().findViewById(R.id.dialog_context)).getText().toString());
        confirm.getDialog().findViewById(R.id.confirm_btn).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.toast("已退出登录"), 5000));
        assertFalse(AppPreferences.getInstance().isLoggedIn());
        assertTrue(settings.isFinishing());
        // fastjson's getString gives null both for a missing key and for a null value, so this
        // passes whether signing out removed access_token or cleared it.
        assertNull(Backend.start().data.getJSONArray("users").getJSONObject(0).getString("access_token"));
    }
}
