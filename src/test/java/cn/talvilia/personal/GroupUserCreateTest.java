/*
 * Covers applying to join a group from the create screen. The group code comes either from the QR
 * scanner's result or from typing, and is checked with the backend when the code field loses
 * focus. Submit is enabled only after a check succeeds. A successful submit shows a dialog tagged
 * "submit" naming the group, and the backend keeps the new application. The second test relies on
 * the seeded backend already holding an application to FLEET01 and two applications in all.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.talvilia.AppDriver;
import cn.talvilia.luckypower.databinding.ActivityGroupUserCreateBinding;
import cn.talvilia.personal.activity.GroupUserCreateActivity;
import cn.talvilia.personal.activity.GroupUsersActivity;
import cn.talvilia.zxing.CaptureActivity;

import com.alibaba.fastjson.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Job: apply to join a group by scanning its QR code or typing its code. */
@RunWith(RobolectricTestRunner.class)
public class GroupUserCreateTest {

    @Test
    public void aScannedCodeIsCheckedAndTheApplicationSent() {
        AppDriver.login();
        // The scan button needs the camera permission; without it no scanner would start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity groups = Robolectric.buildActivity(GroupUsersActivity.class).setup().get();
        AppDriver.settle(300);
        AppDriver.view(groups, "group_user_create_layout").performClick();
        Activity create = AppDriver.follow(3000);
        assertTrue(create instanceof GroupUserCreateActivity);
        ActivityGroupUserCreateBinding form = bindingOf(create);
        // Nothing has been checked yet, so the form cannot be submitted.
        assertFalse(form.submitButton.isEnabled());

        form.imageViewScanGroupCode.performClick();
        Intent scan = AppDriver.nextStarted();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The groups extra marks the scan as one for a group code.
        assertTrue(scan.getBooleanExtra("groups", false));
        // Hands a result back as if the scanner had returned, using 688 as the result code and the
        // code in the groupCode extra; the create screen accepts it, as the next line shows.
        shadowOf(create).receiveResult(scan, 688, new Intent().putExtra("groupCode", "BUS03"));
        // The scanned code lands in the same field a person would type into.
        assertEquals("BUS03", form.nameEditText.getText().toString());
        // Filling the field does not check it; the check only runs when the field is left.
        leave(form);
        assertTrue(AppDriver.waitFor(form.submitButton::isEnabled, 5000));

        form.submitButton.performClick();
        assertTrue(AppDriver.waitFor(() -> create.getFragmentManager().findFragmentByTag("submit") != null, 5000));
        DialogFragment done = (DialogFragment) create.getFragmentManager().findFragmentByTag("submit");
        AppDriver.settle(200);
        assertNotNull(AppDriver.text(done.getDialog().getWindow().getDecorView(), "公交集团"));
        JSONArray applications = Backend.start().data.getJSONArray("group_applications");
        // New applications are appended, so the last entry is the one just sent.
        assertEquals("pending", applications.getJSONObject(applications.size() - 1).getString("status"));
    }

    @Test
    public void anUnknownCodeIsRefusedAndAGroupIsNotAppliedToTwice() {
        AppDriver.login();
        ActivityGroupUserCreateBinding form = bindingOf(Robolectric.buildActivity(GroupUserCreateActivity.class).setup().get());
        form.nameEditText.setText("NOPE99");
        leave(form);
        // An unknown code gets a toast and leaves submit disabled.
        assertTrue(AppDriver.waitFor(() -> "无效的集团二维码".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertFalse(form.submitButton.isEnabled());

        form.nameEditText.setText("FLEET01");
        leave(form);
        assertTrue(AppDriver.waitFor(form.submitButton::isEnabled, 5000));
        form.submitButton.performClick();
        // FLEET01 passes the check, but the backend refuses a second application to the same
        // group, so the count stays at two.
        assertTrue(AppDriver.waitFor(() -> "已申请加入该集团".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals(2, Backend.start().data.getJSONArray("group_applications").size());
    }

    private static ActivityGroupUserCreateBinding bindingOf(Activity activity) {
        // Same lookup as Bindings.of, typed to this form.
        return DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The person moves on from the code field, which is when the code is checked. */
    private static void leave(ActivityGroupUserCreateBinding form) {
        // Focus has to be taken before clearFocus, since clearing a field that never had focus
        // triggers no focus change.
        form.nameEditText.requestFocus();
        form.nameEditText.clearFocus();
    }
}
