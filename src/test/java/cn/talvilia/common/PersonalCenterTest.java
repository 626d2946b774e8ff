package cn.talvilia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.talvilia.AppDriver;
import cn.talvilia.common.activity.MainActivity;
import cn.talvilia.personal.activity.LoginActivity;
import cn.talvilia.personal.activity.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job: the personal centre tab, logged out and logged in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    @Test
    public void showsTheLoginEntryLoggedOutAndTheUserLoggedIn() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        ViewPager tabs = AppDriver.view(main, "viewPager_main");
        tabs.setCurrentItem(3);
        AppDriver.settle(300);
        assertNotNull(AppDriver.text(main.getWindow().getDecorView(), "登录/注册"));
        while (AppDriver.nextStarted() != null) {
            // drops what the main screen started on its own
        }
        AppDriver.view(main, "my_wallet_item").performClick();
        Intent login = AppDriver.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("/personal/walletActivity", login.getStringExtra("activityUrl"));

        AppDriver.login();
        controller.pause().resume();
        AppDriver.settle(300);
        assertNotNull(AppDriver.text(main.getWindow().getDecorView(), "车主小李"));
        AppDriver.view(main, "my_wallet_item").performClick();
        assertEquals(WalletActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }
}
