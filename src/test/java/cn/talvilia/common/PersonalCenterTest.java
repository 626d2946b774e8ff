/*
 * Checks the personal centre tab, tab 3 of MainActivity, first logged out and then logged in.
 * Logged out, it shows the login entry and sends the wallet item to login. The test then puts a 40
 * by 40 PNG avatar into the backend data, logs in, and pauses and resumes the activity so the tab
 * reloads. The tab must then show the user, load the picture, and send the portrait and wallet
 * taps to their own screens.
 */
package cn.talvilia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import backend.Backend;

import cn.talvilia.AppDriver;
import cn.talvilia.common.activity.MainActivity;
import cn.talvilia.personal.activity.LoginActivity;
import cn.talvilia.personal.activity.UserInfoActivity;
import cn.talvilia.personal.activity.WalletActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Base64;
import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job: the personal centre tab, logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    @Test
    public void showsTheLoginEntryLoggedOutAndTheUserLoggedIn() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager tabs = AppDriver.view(main, "viewPager_main");
        // Switches the pager to index 3 and settles, so the tab's views are laid out before the
        // text checks.
        tabs.setCurrentItem(3);
        AppDriver.settle(300);
        assertNotNull(AppDriver.text(main.getWindow().getDecorView(), "登录/注册"));
        // The user level label must be absent while logged out.
        assertNull(AppDriver.text(main.getWindow().getDecorView(), "普通用户"));
        while (AppDriver.nextStarted() != null) {
            // drops what the main screen started on its own
        }
        // Logged out, the wallet item must start LoginActivity with the wallet route as
        // "activityUrl".
        AppDriver.view(main, "my_wallet_item").performClick();
        Intent login = AppDriver.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("/personal/walletActivity", login.getStringExtra("activityUrl"));

        // the user has a picture on the server
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        // The PNG is made with ImageIO on the JVM side and stored base64-encoded under avatars/u1.
        // The first user's iconUrl is pointed at that path on the backend.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", picture);
        Backend.start().data.getJSONObject("avatars").put("u1", Base64.getEncoder().encodeToString(picture.toByteArray()));
        Backend.start().data.getJSONArray("users").getJSONObject(0).put("iconUrl", Backend.start().baseUrl() + "/avatars/u1");
        AppDriver.login();
        // Pausing and resuming makes the tab reload after the login.
        controller.pause().resume();
        AppDriver.settle(300);
        assertNotNull(AppDriver.text(main.getWindow().getDecorView(), "车主小李"));
        assertNotNull(AppDriver.text(main.getWindow().getDecorView(), "普通用户"));
        ImageView portrait = AppDriver.view(main, "personal_head_portrait");
        // A BitmapDrawable appears only once the avatar has been fetched and decoded, so the test
        // waits up to 5000 ms.
        assertTrue(AppDriver.waitFor(() -> portrait.getDrawable() instanceof BitmapDrawable, 5000));
        AppDriver.tap(portrait);
        assertEquals(UserInfoActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        AppDriver.view(main, "my_wallet_item").performClick();
        assertEquals(WalletActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }
}
