/*
 * Drives MainActivity under Robolectric against the in-process Backend's release list. publish
 * appends a 1.5.0 entry, each test builds a fresh MainActivity, and updateDialog waits for the
 * update dialog in the platform fragment manager. The activities dialog is looked up separately,
 * in the support fragment manager under the tag main, so the two managers are never mixed. The
 * tests run in name order a, b, c, d, not in source order.
 */
package cn.talvilia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.common.activity.MainActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Job: the main screen checks for a newer app version; a newer one shows the update dialog and
 * downloads the package; none, or a failed check, lets the main screen go on to its activities.
 * UpdateManager keeps its state in static fields for the whole class (an update put off stays put
 * off while the process lives), so the cases run in order.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AppUpdateTest {

    /** The operator publishes a release after the installed 1.4.9. */
    private static void publish(boolean constraint) {
        // Appends to the existing app_releases array instead of replacing it. A constraint of true
        // is the forced case and false the optional one.
        Backend.start().data.getJSONArray("app_releases").add(new JSONObject().fluentPut("version_name", "1.5.0")
                .fluentPut("update_log", "首页新增附近电站").fluentPut("apk", "/downloads/app-1.5.0.apk")
                .fluentPut("constraint", constraint));
    }

    private static DialogFragment updateDialog(MainActivity main) {
        // Fails the test if no fragment tagged update appears within 5000 ms. The settle then
        // gives the dialog time to build its window before callers read views from it.
        assertTrue(AppDriver.waitFor(() -> main.getFragmentManager().findFragmentByTag("update") != null, 5000));
        AppDriver.settle(300);
        return (DialogFragment) main.getFragmentManager().findFragmentByTag("update");
    }

    @Test
    public void dANewerVersionIsDownloadedAndHandedToTheInstaller() {
        // An optional release, so the dialog offers both a cancel and an update button.
        publish(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment dialog = updateDialog(main);
        // The decor view holds the whole dialog window, so text lookups cover both the version and
        // the update log.
        View root = dialog.getDialog().getWindow().getDecorView();
        assertNotNull(AppDriver.text(root, "1.5.0"));
        assertNotNull(AppDriver.text(root, "首页新增附近电站"));
        // Empties the started-intent queue so that the next intent taken is the one the update
        // button causes.
        while (AppDriver.nextStarted() != null) {
            // drops what the main screen started on its own
        }
        root.findViewById(cn.talvilia.luckypower.R.id.update_btn).performClick();
        // A one-slot array lets the lambda store the intent, because a lambda can only capture
        // effectively final locals.
        Intent[] install = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (install[0] = AppDriver.nextStarted()) != null, 5000));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(main.getExternalFilesDir(null), "update/app-1.5.0.apk");
        // 500 * 1024 = 512000 bytes, so the package must really have been written under the
        // external files dir before the installer intent is sent.
        assertTrue(apk.length() > 500 * 1024);
        // The intent's data must point at the downloaded file's name.
        assertTrue(install[0].getData().toString().endsWith("app-1.5.0.apk"));
    }

    @Test
    public void bForcedUpdateCannotBeDismissed() {
        publish(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment dialog = updateDialog(main);
        // A forced release raises this toast as soon as the dialog shows.
        assertEquals("请升级到新版本后使用", ShadowToast.getTextOfLatestToast());
        // Not cancelable, and with its cancel button gone below, neither back nor a button can
        // close the dialog.
        assertFalse(shadowOf(dialog.getDialog()).isCancelable());
        assertEquals(View.GONE, dialog.getDialog().findViewById(cn.talvilia.luckypower.R.id.cancel).getVisibility());
        // A further second passes and the activities dialog still has not been added, so a forced
        // update stops the main screen at the check.
        AppDriver.settle(1000);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("main"));
    }

    @Test
    public void cNoNewerVersionOrAFailedCheckLetsTheActivitiesShow() {
        // No publish call here, so the check must end with the activities dialog in the support
        // manager and no update dialog.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("main") != null, 5000));
        assertNull(main.getFragmentManager().findFragmentByTag("update"));

        // An empty release list is the second case, and a fresh activity must still reach the
        // activities dialog.
        Backend.start().data.put("app_releases", new JSONArray());
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(AppDriver.waitFor(() -> again.getSupportFragmentManager().findFragmentByTag("main") != null, 5000));
    }

    @Test
    public void aAnUpdatePutOffLetsTheActivitiesShow() {
        publish(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment dialog = updateDialog(main);
        // Cancel puts the update off, and the main screen then goes on to add the activities
        // dialog.
        dialog.getDialog().findViewById(cn.talvilia.luckypower.R.id.cancel).performClick();
        assertTrue(AppDriver.waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("main") != null, 5000));
    }
}
