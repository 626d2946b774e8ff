/*
 * Opens MainActivity against the in-process Backend, waits for the activities dialog tagged main
 * in the support fragment manager, and reads the banner's pager to check what a tap on a page
 * starts. A second case empties the backend's activities list and expects that no dialog is ever
 * added.
 */
package cn.talvilia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.common.activity.MainActivity;
import cn.talvilia.common.activity.WebAppActivity;

import com.alibaba.fastjson.JSONArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: the main screen shows the running activities in a dialog; a tap opens the activity's page. */
@RunWith(RobolectricTestRunner.class)
public class BannerActivityTest {

    @Test
    public void theActivitiesDialogOpensTheTappedActivitysPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("main") != null, 5000));
        AppDriver.settle(300);
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("main");
        ViewGroup banner = dialog.getDialog().findViewById(cn.talvilia.luckypower.R.id.banner);
        // The pager is taken as the banner's first child, and the backend's data yields exactly
        // one page.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertEquals(1, pages.getAdapter().getCount());
        // Drained so that the intent from the tap is the next one taken.
        while (AppDriver.nextStarted() != null) {
            // drops what the main screen started on its own
        }
        pages.getChildAt(0).performClick();
        Intent[] page = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (page[0] = AppDriver.nextStarted()) != null, 5000));
        assertEquals(WebAppActivity.class.getName(), page[0].getComponent().getClassName());
        assertEquals("新用户充电立减", page[0].getStringExtra("title"));
        // The page URL is the backend's base URL plus the activity's path.
        assertEquals(Backend.start().baseUrl() + "/activities/new_user", page[0].getStringExtra("url"));

        // The close icon dismisses the dialog, which removes its fragment within 300 ms.
        dialog.getDialog().findViewById(cn.talvilia.luckypower.R.id.close_icon).performClick();
        AppDriver.settle(300);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("main"));
    }

    @Test
    public void noActivitiesShowNoDialog() {
        Backend.start().data.put("activities", new JSONArray());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no activities, 1500 ms pass without the dialog ever being added.
        AppDriver.settle(1500);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("main"));
    }
}
