/*
 * Robolectric test that logs in, waits for the message centre list to fill, then taps a row by its
 * title and follows the detail screen that the tap starts. It checks that the body shows and that
 * the stored message's status turns "read". For a message without a body, the abstract shows
 * instead. An unopened message must stay unread. The center activity and its list view are built
 * once and reused for both taps, so the second tap goes back to the same list.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import cn.talvilia.AppDriver;
import cn.talvilia.personal.activity.MessageCenterActivity;
import cn.talvilia.personal.activity.MessageDetailActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: read one message from the message centre; opening it marks it read. */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailTest {

    @Test
    public void opensFromTheListShowsTheMessageAndMarksItRead() {
        AppDriver.login();
        Activity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        ListView list = AppDriver.view(center, "message_list_view");
        // The rows arrive after the list loads, so the test polls for up to 5000 ms. Tapping
        // before the row is rendered would click nothing, and follow would then find no screen.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(list, "充电订单已完成") != null, 5000));
        tap(list, "充电订单已完成");
        Activity detail = AppDriver.follow(5000);
        assertTrue(detail instanceof MessageDetailActivity);
        // The body text is checked on the detail window's decor view because the detail screen
        // fills it after opening, so it is polled rather than read at once.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(detail.getWindow().getDecorView(), "感谢使用") != null, 5000));
        assertNotNull(AppDriver.text(detail.getWindow().getDecorView(), "充电订单已完成"));
        // The read mark is polled because it lands in the stored message some time after the
        // detail screen opens. MessageCenterTest.message reads the record by its id.
        assertTrue(AppDriver.waitFor(() -> "read".equals(MessageCenterTest.message("m1").getString("status")), 5000));

        // a message without a body shows its abstract
        tap(list, "账户余额变动");
        Activity second = AppDriver.follow(5000);
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(second.getWindow().getDecorView(), "充值 100.00 元已到账") != null, 5000));
        assertTrue(AppDriver.waitFor(() -> "read".equals(MessageCenterTest.message("m2").getString("status")), 5000));
        // m4 was never opened, so a plain read with no wait is enough. It proves that opening one
        // message does not mark the others.
        assertEquals("unread", MessageCenterTest.message("m4").getString("status"));
    }

    /**
     * Searches only the children currently laid out (getChildCount), so a row scrolled off screen
     * is never found. Every visible row whose views contain the title is clicked, so duplicate
     * titles would each open a screen.
     */
    private static void tap(ListView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.text(list.getChildAt(i), title) != null) {
                list.getChildAt(i).performClick();
            }
        }
    }
}
