/*
 * Opens the group list as a signed-in user, taps the first and second applications and checks that
 * each leads to the screen for its review state. The rejected one is then resubmitted through the
 * re-edit screen. The test ends by reading the backend's stored application to see its status
 * change. Rows follow the backend's seed order: a pending application first, a rejected one
 * second.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvilia.AppDriver;
import cn.talvilia.personal.activity.GroupUserPendingActivity;
import cn.talvilia.personal.activity.GroupUserReeditActivity;
import cn.talvilia.personal.activity.GroupUserRejectedActivity;
import cn.talvilia.personal.activity.GroupUsersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;

/** Job: follow a pending or rejected group application from my groups and resubmit a rejected one. */
@RunWith(RobolectricTestRunner.class)
public class GroupUserApplicationTest {

    @Test
    public void opensThePendingOneAndResubmitsTheRejectedOne() {
        AppDriver.login();
        Activity groups = Robolectric.buildActivity(GroupUsersActivity.class).setup().get();
        View root = groups.getWindow().getDecorView();
        // The list loads asynchronously; waiting for the rejected label means both rows are in
        // place before anything is clicked.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "被拒绝") != null, 5000));
        ListView list = AppDriver.view(groups, "group_user_list_view");

        // The list's click handling needs only the position and id here, so no row view is passed.
        list.performItemClick(null, 0, 0);
        Activity pending = AppDriver.follow(3000);
        assertTrue(pending instanceof GroupUserPendingActivity);
        assertNotNull(AppDriver.text(pending.getWindow().getDecorView(), "您加入“城市快充车队”的认证申请正在审核中"));

        list.performItemClick(null, 1, 1);
        Activity rejected = AppDriver.follow(3000);
        assertTrue(rejected instanceof GroupUserRejectedActivity);
        View shown = rejected.getWindow().getDecorView();
        assertNotNull(AppDriver.text(shown, "车主小李（138****8000），您加入“绿色出租车队”的认证申请未通过审核"));
        assertNotNull(AppDriver.text(shown, "工作证照片不清晰"));
        // A time starting with 1970 would mean a zero timestamp reached the formatter, so this
        // checks that the rejection time came through.
        assertFalse(((TextView) AppDriver.view(rejected, "time")).getText().toString().startsWith("1970"));

        AppDriver.view(rejected, "reedit_btn").performClick();
        // The rejected screen closes as soon as re-edit is tapped, so going back does not return
        // to it.
        assertTrue(rejected.isFinishing());
        Activity reedit = AppDriver.follow(3000);
        assertTrue(reedit instanceof GroupUserReeditActivity);
        AppDriver.view(reedit, "submit_btn").performClick();
        // The confirmation is a DialogFragment added under the tag "submit" once the backend
        // answers; settle lets its dialog lay out before its text is read.
        assertTrue(AppDriver.waitFor(() -> reedit.getFragmentManager().findFragmentByTag("submit") != null, 5000));
        AppDriver.settle(200);
        DialogFragment done = (DialogFragment) reedit.getFragmentManager().findFragmentByTag("submit");
        assertNotNull(AppDriver.text(done.getDialog().getWindow().getDecorView(), "绿色出租车队"));
        // Index 1 is the same rejected application tapped above, now waiting for review again.
        assertEquals("reexamining", Backend.start().data.getJSONArray("group_applications").getJSONObject(1).getString("status"));
    }
}
