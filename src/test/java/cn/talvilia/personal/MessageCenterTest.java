/*
 * Exercises the message centre against messages seeded in the Backend. There are three tabs, of
 * which only the first two can be managed. "管理" toggles an edit mode with check boxes and the read
 * and delete buttons. Marking read and deleting change the backend's messages array, which message
 * looks entries up in by id. Each tab's badge and the home screen's count then follow. Rows are
 * found by their text, and every change is waited for because the list reloads asynchronously.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.common.activity.MainActivity;
import cn.talvilia.personal.activity.MessageCenterActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job: browse the message centre, mark messages read, delete them; the home page count follows. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @Test
    public void marksSelectedReadDeletesAfterConfirmingAndTheHomeCountFollows() {
        AppDriver.login();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TextView count = AppDriver.view(main, "message_count");
        // The home screen starts with three unread; the marks and deletes below bring it to one.
        assertTrue(AppDriver.waitFor(() -> "3".equals(count.getText().toString()), 5000));
        // Empties the queue of started intents so the next follow sees only the message centre.
        while (AppDriver.nextStarted() != null) {
            // drops what the main screen started on its own
        }
        AppDriver.view(main, "message_count_layout").performClick();
        Activity center = AppDriver.follow(5000);
        assertTrue(center instanceof MessageCenterActivity);
        ListView list = AppDriver.view(center, "message_list_view");
        assertTrue(AppDriver.waitFor(() -> AppDriver.row(list, "服务协议更新") != null, 5000));
        assertNotNull(AppDriver.row(list, "充电订单已完成"));
        // The first tab lists system messages only; that title is a reminder and appears on the
        // second tab.
        assertNull(AppDriver.row(list, "优惠券即将过期"));
        // The first tab starts with unread messages, so its badge shows.
        assertEquals(View.VISIBLE, badge(center, 0).getVisibility());

        // "管理" puts the list into edit mode; settle lets the rows redraw with their check boxes.
        AppDriver.text(center.getWindow().getDecorView(), "管理").performClick();
        AppDriver.settle(200);
        tick(list, "充电订单已完成");
        tick(list, "账户余额变动");
        TextView read = AppDriver.view(center, "read");
        // With something ticked, the read button marks only the selection.
        assertEquals("标为已读", read.getText().toString());
        read.performClick();
        // Once the ticked unread messages are read, the first tab has none left and its badge
        // hides.
        assertTrue(AppDriver.waitFor(() -> badge(center, 0).getVisibility() == View.GONE, 5000));
        assertEquals("read", message("m1").getString("status"));
        assertEquals("read", message("m2").getString("status"));
        // m4 sits on another tab and was not ticked, so it stays unread.
        assertEquals("unread", message("m4").getString("status"));

        // Marking read left edit mode, so it is turned on again before deleting.
        AppDriver.text(center.getWindow().getDecorView(), "管理").performClick();
        AppDriver.settle(200);
        tick(list, "服务协议更新");
        AppDriver.view(center, "delete").performClick();
        AppDriver.settle(200);
        // Delete asks first in a dialog tagged "messageCenterActivity", and nothing is removed
        // until its confirm button is pressed.
        DialogFragment confirm = (DialogFragment) center.getFragmentManager().findFragmentByTag("messageCenterActivity");
        assertNotNull(AppDriver.text(confirm.getDialog().getWindow().getDecorView(), "确定删除该消息吗"));
        confirm.getDialog().findViewById(cn.talvilia.luckypower.R.id.confirm_btn).performClick();
        assertTrue(AppDriver.waitFor(() -> AppDriver.row(list, "服务协议更新") == null, 5000));
        // The deleted message is gone from the backend, not just from the list.
        assertNull(message("m3"));

        // Finishing the centre and resuming the home screen makes it fetch the count again: three
        // unread less the two marked read leaves one, and m3 was already read.
        center.finish();
        controller.pause().resume();
        assertTrue(AppDriver.waitFor(() -> "1".equals(count.getText().toString()), 5000));
    }

    @Test
    public void withNothingSelectedDeleteAsksNothingAndReadMarksEveryTab() {
        AppDriver.login();
        Activity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView list = AppDriver.view(center, "message_list_view");
        assertTrue(AppDriver.waitFor(() -> AppDriver.row(list, "充电订单已完成") != null, 5000));
        AppDriver.text(center.getWindow().getDecorView(), "管理").performClick();
        AppDriver.settle(200);
        // a selection of read messages only leaves them as they are: nothing is sent
        tick(list, "服务协议更新");
        AppDriver.view(center, "read").performClick();
        AppDriver.settle(500);
        // Delete still showing means the list is still in edit mode, which a sent change would
        // have ended.
        assertTrue(AppDriver.view(center, "delete").isShown());
        // Ticking the same row again clears the selection.
        tick(list, "服务协议更新");
        AppDriver.view(center, "delete").performClick();
        AppDriver.settle(200);
        // With nothing ticked, delete opens no confirmation.
        assertNull(center.getFragmentManager().findFragmentByTag("messageCenterActivity"));
        // With no selection the read button offers to mark everything.
        assertEquals("全部已读", ((TextView) AppDriver.view(center, "read")).getText().toString());
        AppDriver.view(center, "read").performClick();
        // Marking all reaches m4 on the reminder tab too, not only the tab on screen.
        assertTrue(AppDriver.waitFor(() -> "read".equals(message("m4").getString("status")), 5000));
        assertEquals("read", message("m1").getString("status"));
        // the list comes again, with no unread left to badge
        assertTrue(AppDriver.waitFor(() -> badge(center, 1).getVisibility() == View.GONE, 5000));
        // After marking all, edit mode has ended and delete is hidden.
        assertFalse(AppDriver.view(center, "delete").isShown());

        // the reminder tab lists the reminders, now read; the community tab can't be managed
        ((TabLayout) AppDriver.view(center, "table_layout")).getTabAt(1).select();
        // Rows on the second tab are awaited because selecting a tab reloads the shared list.
        assertTrue(AppDriver.waitFor(() -> AppDriver.row(list, "优惠券即将过期") != null, 5000));
        ((TabLayout) AppDriver.view(center, "table_layout")).getTabAt(2).select();
        assertTrue(AppDriver.waitFor(() -> AppDriver.row(list, "新站上线") != null, 5000));
        // The community tab shows no "管理", so it has no edit mode.
        assertNull(AppDriver.text(center.getWindow().getDecorView(), "管理"));
    }

    @Test
    public void aSelectionLeftOnAnotherTabIsNeitherAskedAboutNorDeleted() {
        AppDriver.login();
        Activity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView list = AppDriver.view(center, "message_list_view");
        assertTrue(AppDriver.waitFor(() -> AppDriver.row(list, "服务协议更新") != null, 5000));
        AppDriver.text(center.getWindow().getDecorView(), "管理").performClick();
        AppDriver.settle(200);
        tick(list, "服务协议更新");
        // the person goes to the reminders instead; the list there comes out of edit mode
        ((TabLayout) AppDriver.view(center, "table_layout")).getTabAt(1).select();
        // The same ListView now shows the second tab's rows.
        assertTrue(AppDriver.waitFor(() -> AppDriver.row(list, "优惠券即将过期") != null, 5000));
        // Edit mode on the new tab starts with nothing ticked, so the tick left on the first tab
        // is not carried over.
        AppDriver.text(center.getWindow().getDecorView(), "管理").performClick();
        AppDriver.settle(200);
        AppDriver.view(center, "delete").performClick();
        AppDriver.settle(200);
        // The first tab's tick does not count here, so delete asks nothing.
        assertNull(center.getFragmentManager().findFragmentByTag("messageCenterActivity"));

        tick(list, "优惠券即将过期");
        AppDriver.view(center, "delete").performClick();
        AppDriver.settle(200);
        DialogFragment confirm = (DialogFragment) center.getFragmentManager().findFragmentByTag("messageCenterActivity");
        confirm.getDialog().findViewById(cn.talvilia.luckypower.R.id.confirm_btn).performClick();
        assertTrue(AppDriver.waitFor(() -> message("m4") == null, 5000));
        // Only the reminder was deleted; m3, ticked earlier on the first tab, is kept.
        assertNotNull(message("m3"));
    }

    @Test
    public void aSystemMessageShowsTheBrandLogoNotTheReadIcon() {
        AppDriver.login();
        Activity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView list = AppDriver.view(center, "message_list_view");
        assertTrue(AppDriver.waitFor(() -> AppDriver.row(list, "充电订单已完成") != null, 5000));
        // the seeded messages name no logo, so the icon is the logo's placeholder
        ImageView icon = AppDriver.row(list, "充电订单已完成").findViewById(cn.talvilia.luckypower.R.id.message_icon);
        // getCreatedFromResId tells which drawable resource the image was made from.
        assertEquals(cn.talvilia.luckypower.R.drawable.message_brand_logo, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aCommunityPostShowsItsBody() {
        AppDriver.login();
        Activity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView list = AppDriver.view(center, "message_list_view");
        ((TabLayout) AppDriver.view(center, "table_layout")).getTabAt(2).select();
        assertTrue(AppDriver.waitFor(() -> AppDriver.row(list, "新站上线") != null, 5000));
        // A community row shows the post's body text along with its title.
        assertNotNull(AppDriver.row(list, "广州天河北站已开放"));
    }

    private static void tick(ListView list, String title) {
        // row returns null when no row shows the title, so ticking a row not on screen throws
        // here.
        AppDriver.row(list, title).findViewById(cn.talvilia.luckypower.R.id.message_check_box).performClick();
        // Lets the list react to the tick before the next step.
        AppDriver.settle(100);
    }

    private static View badge(Activity center, int tab) {
        // Each tab carries a custom view holding the tv_tab_red dot; GONE means the tab has no
        // unread.
        return ((TabLayout) AppDriver.view(center, "table_layout")).getTabAt(tab).getCustomView()
                .findViewById(cn.talvilia.luckypower.R.id.tv_tab_red);
    }

    /**
     * Linear search of the backend's messages array by id, returning null once a message is
     * deleted; package-private so other tests here can use it.
     */
    static JSONObject message(String id) {
        for (Object o : Backend.start().data.getJSONArray("messages")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }
}
