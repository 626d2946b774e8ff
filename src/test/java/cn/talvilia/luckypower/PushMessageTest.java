/*
 * Delivers push messages by broadcasting the push service's receive-message intent. The intent
 * carries a title and a JSON extra with type and msg_id. The tests then inspect the notifications
 * recorded by Robolectric's NotificationManager shadow. The type decides what opens. Message leads
 * to the message detail. Coupon starts the coupon card at once and its notification opens the
 * coupon list. Order opens the charging record detail with its trade number. notification opens
 * the records list. The message test also follows the home screen's unread count and the message's
 * read status at the backend.
 */
package cn.talvilia.luckypower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.charger.activity.ChargingRecordDetailActivity;
import cn.talvilia.charger.activity.ChargingRecordsActivity;
import cn.talvilia.common.activity.CouponActivity;
import cn.talvilia.common.activity.CouponCardActivity;
import cn.talvilia.common.activity.MainActivity;
import cn.talvilia.personal.activity.MessageDetailActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: receive a push message, delivered to the receiver the way the push service does. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void aMessageRaisesTheHomeCountAndItsNotificationOpensIt() {
        JSONObject user = AppDriver.login();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView count = AppDriver.view(main, "message_count");
        // The seeded user's unread messages make the home count 3.
        assertTrue(AppDriver.waitFor(() -> "3".equals(count.getText().toString()), 5000));

        // The message goes into the backend's data before the push, so when the app refreshes the
        // count it finds it: 3 becomes 4.
        Backend.start().data.getJSONArray("messages").add(new JSONObject().fluentPut("id", "m5")
                .fluentPut("user_id", user.getString("id")).fluentPut("message_type", "system")
                .fluentPut("title", "预约即将到期").fluentPut("abstract", "您预约的充电桩将在 10 分钟后释放。")
                .fluentPut("status", "unread").fluentPut("createdAt", 1765766400L));
        push("Message", "m5", "预约即将到期");
        assertTrue(AppDriver.waitFor(() -> "4".equals(count.getText().toString()), 5000));

        Intent tap = tapOf("预约即将到期");
        assertEquals(MessageDetailActivity.class.getName(), tap.getComponent().getClassName());
        Activity detail = AppDriver.open(tap);
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(detail.getWindow().getDecorView(), "10 分钟后释放") != null, 5000));
        // m5 was appended after four seeded messages, so it sits at index 4. Opening the detail
        // must mark it read at the backend.
        assertTrue(AppDriver.waitFor(() -> "read".equals(Backend.start().data.getJSONArray("messages")
                .getJSONObject(4).getString("status")), 5000));
    }

    @Test
    public void couponOrderAndNotificationPushesLeadToTheirScreens() {
        AppDriver.login();
        push("Coupon", "c1", "您获得一张优惠券");
        // A Coupon push starts CouponCardActivity directly, in addition to posting a notification
        // that opens the coupon list.
        assertEquals(CouponCardActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertEquals(CouponActivity.class.getName(), tapOf("您获得一张优惠券").getComponent().getClassName());

        push("Order", "T20261214001", "充电已结束");
        Intent order = tapOf("充电已结束");
        assertEquals(ChargingRecordDetailActivity.class.getName(), order.getComponent().getClassName());
        // The order's trade number travels in the tap intent as the tradeNumber extra.
        assertEquals("T20261214001", order.getStringExtra("tradeNumber"));

        push("notification", "n1", "您有新的充电记录");
        assertEquals(ChargingRecordsActivity.class.getName(), tapOf("您有新的充电记录").getComponent().getClassName());
    }

    @Test
    public void aSecondOrderPushOpensItsOwnOrder() {
        AppDriver.login();
        push("Order", "T20261214001", "充电已结束");
        push("Order", "T20261214002", "第二次充电已结束");
        // Two Order pushes post separate notifications, and the second one's tap carries its own
        // trade number, not the first's.
        assertEquals("T20261214002", tapOf("第二次充电已结束").getStringExtra("tradeNumber"));
    }

    /**
     * The title doubles as the message body. The short settle lets the receiver post its
     * notification or start its screen before the caller checks.
     */
    private static void push(String type, String id, String title) {
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .putExtra("cn.jpush.android.TITLE", title)
                .putExtra("cn.jpush.android.MESSAGE", title)
                .putExtra("cn.jpush.android.EXTRA", new JSONObject().fluentPut("type", type).fluentPut("msg_id", id).toJSONString());
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        AppDriver.settle(200);
    }

    /** What tapping the notification with this title opens. */
    private static Intent tapOf(String title) {
        // Returns the intent inside the first notification whose title matches. getSavedIntent
        // reads what the PendingIntent would start without sending it.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            if (title.equals(notification.extras.getString(Notification.EXTRA_TITLE))) {
                return shadowOf(notification.contentIntent).getSavedIntent();
            }
        }
        // Fails the test and names the missing title when no notification matches.
        throw new AssertionError("no notification " + title);
    }
}
