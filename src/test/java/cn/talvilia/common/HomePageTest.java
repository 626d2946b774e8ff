/*
 * Robolectric tests of the main screen's home tab, run against the in-process Backend, whose
 * shared data some tests change before the screen starts. placeUserNearNanshan saves a last-seen
 * location in the AppPreferences singleton, which must happen before MainActivity is built, and
 * startNearNanshan then builds the screen, waits for the home text and empties AppDriver's queue
 * of started intents. After that, each click's Intent is read with AppDriver.nextStarted, and
 * asynchronous results are polled with AppDriver.waitFor, which returns false when its timeout
 * passes. row climbs from a matched text up to the list row that handles the click.
 */
package cn.talvilia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.charger.activity.ChargeStationDetailActivity;
import cn.talvilia.common.activity.MainActivity;
import cn.talvilia.common.activity.NearbyChargeStationActivity;
import cn.talvilia.common.activity.WebAppActivity;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.personal.activity.LoginActivity;

import com.amap.api.location.AMapLocation;

import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs: browse the home page (tab 0) and see the stations near the user. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /** The user was last seen near the Nanshan station (s1), a few km from Futian (s2). */
    private static void placeUserNearNanshan() {
        AMapLocation location = new AMapLocation("test");
        location.setLatitude(22.5420);
        location.setLongitude(113.9700);
        location.setCity("深圳市");
        // The saved location is the one the home page's nearby query runs from, so it has to be
        // stored before buildActivity.
        AppPreferences.getInstance().setUserLocation(location);
    }

    /** Starts the main screen as a user left near Nanshan. */
    private static MainActivity startNearNanshan() {
        placeUserNearNanshan();
        // setup() takes the activity through create, start and resume in one call.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Polls the whole window for up to 5000 ms; AppDriver.text gives null until the text is
        // drawn.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(main.getWindow().getDecorView(), "扫码充电只需三步") != null, 5000));
        // Emptying the queue means each later nextStarted returns an intent caused by the test's
        // own click.
        while (AppDriver.nextStarted() != null) {
            // drops what the main screen started on its own
        }
        return main;
    }

    /** The list row a shown text belongs to. */
    static View row(View view) {
        // The text must sit inside a ListView row; otherwise the climb runs off the view tree and
        // fails instead of returning.
        while (!(view.getParent() instanceof ListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void showsCarouselsNewsNearbyCountAndUnreadCountAndOpensTheirPages() throws Exception {
        // Logging in first gives the session an access token, which the unread query below reuses.
        AppDriver.login();
        MainActivity main = startNearNanshan();
        TextView nearbyCount = AppDriver.view(main, "nearby_charging_station_count");
        // Only s1 lies within range of the saved location, so the count becomes "1" once the
        // backend answers.
        assertTrue(AppDriver.waitFor(() -> "1".equals(nearbyCount.getText().toString()), 5000));
        // the unread count is the server's
        String unread = com.alibaba.fastjson.JSON.parseObject(new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(Backend.start().baseUrl() + "/api/messages/unread?access_token=" + AppPreferences.getInstance().getAccessToken())
                .build()).execute().body().string()).getString("count");
        // The expected value comes straight from the backend with the same token, so the check
        // follows whatever the seeded messages hold.
        TextView messageCount = AppDriver.view(main, "message_count");
        assertTrue(AppDriver.waitFor(() -> unread.equals(messageCount.getText().toString()), 5000));

        // a carousel with a url action opens its page
        ViewPager carousel = (ViewPager) ((ViewGroup) AppDriver.view(main, "banner")).getChildAt(0);
        assertEquals(2, carousel.getAdapter().getCount());
        // Clicking the first page of the carousel records a start, which nextStarted pops.
        carousel.getChildAt(0).performClick();
        Intent page = AppDriver.nextStarted();
        assertEquals(WebAppActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("充电站上新", page.getStringExtra("title"));
        // The url is the backend's base url plus the page path, so it changes with the port the
        // backend picks.
        assertEquals(Backend.start().baseUrl() + "/pages/new_stations", page.getStringExtra("url"));
        ListView news = AppDriver.view(main, "news_list_view");
        // The click goes to the row and not to the TextView, because the list's item listener only
        // fires on rows.
        row(AppDriver.text(news, "冬季电动车续航保养指南")).performClick();
        assertTrue(AppDriver.nextStarted().getStringExtra("url").endsWith("/pages/news/winter_care"));

        AppDriver.view(main, "coupon_layout").performClick();
        // The class is matched by its name string, as with the other shortcuts' routes.
        assertEquals("cn.talvilia.common.activity.CouponActivity", AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void aLocationFixThatComesAfterTheHomePageFillsTheNearbyCount() {
        // last seen far from any station; the device is now near Nanshan
        AMapLocation lastSeen = new AMapLocation("test");
        // These coordinates are far from both seeded stations, so the first query finds none.
        lastSeen.setLatitude(39.9088);
        lastSeen.setLongitude(116.3975);
        AppPreferences.getInstance().setUserLocation(lastSeen);
        // The device's next fix reports the same spot that placeUserNearNanshan saves.
        System.setProperty("amap.location", "22.5420,113.9700");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TextView nearbyCount = AppDriver.view(controller.get(), "nearby_charging_station_count");
        // Seeing "0" first proves that the screen queried from the stale saved location.
        assertTrue(AppDriver.waitFor(() -> "0".equals(nearbyCount.getText().toString()), 5000));

        // the user allows location in the system's dialog, and the first fix comes
        controller.pause();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        controller.resume();
        // The count moves to "1" on the same activity, without a rebuild.
        assertTrue(AppDriver.waitFor(() -> "1".equals(nearbyCount.getText().toString()), 5000));
    }

    @Test
    public void shortcutsThatNeedAnAccountOpenTheLoginScreenFirst() {
        // With no session, each shortcut below must detour through login.
        AppPreferences.getInstance().clearSession();
        MainActivity main = startNearNanshan();
        // Each pair is a view id and the route that the login screen is asked to open after
        // sign-in.
        String[][] shortcuts = {{"coupon_layout", "/common/couponActivity"}, {"my_wallet_layout", "/personal/walletActivity"},
                {"message_count_layout", "/personal/messageCenterActivity"}, {"my_favourite_layout", "/common/favouritesListActivity"}};
        for (String[] shortcut : shortcuts) {
            AppDriver.view(main, shortcut[0]).performClick();
            Intent login = AppDriver.nextStarted();
            assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
            // The route travels as the "activityUrl" extra.
            assertEquals(shortcut[1], login.getStringExtra("activityUrl"));
        }
    }

    @Test
    public void nearbyStationsListTheOnesAroundTheUserAndOpenTheirDetail() {
        MainActivity main = startNearNanshan();
        TextView nearbyCount = AppDriver.view(main, "nearby_charging_station_count");
        assertTrue(AppDriver.waitFor(() -> "1".equals(nearbyCount.getText().toString()), 5000));
        AppDriver.view(main, "nearby_charging_station_layout").performClick();
        // Allows 2000 ms for the click's start to turn into an activity the test can inspect.
        Activity nearby = AppDriver.follow(2000);
        assertTrue(nearby instanceof NearbyChargeStationActivity);
        View root = nearby.getWindow().getDecorView();
        assertNotNull(AppDriver.text(root, "科技园快充站"));
        // Futian (s2) is a few km away, which is outside the nearby range, so it must not be
        // listed.
        assertNull(AppDriver.text(root, "福田中心充电站"));
        row(AppDriver.text(root, "科技园快充站")).performClick();
        Intent detail = AppDriver.nextStarted();
        assertEquals(ChargeStationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen identifies the station by its serial number.
        assertEquals("s1", detail.getStringExtra("serialNumber"));
    }

    @Test
    public void aNearbyStationWithMoreThan99FreeChargersShows99Plus() {
        // Holding the backend's lock keeps these edits from overlapping a request the backend is
        // answering.
        synchronized (Backend.start()) {
            com.alibaba.fastjson.JSONArray chargers = Backend.start().data.getJSONArray("chargers");
            com.alibaba.fastjson.JSONObject first = chargers.getJSONObject(0); // C001 at s1, available
            // The original C001 plus 100 shallow clones gives 101 available chargers at s1; the
            // "C9"+i serials (C90 through C999) are all distinct.
            for (int i = 0; i < 100; i++) {
                chargers.add(((com.alibaba.fastjson.JSONObject) first.clone()).fluentPut("serial_number", "C9" + i));
            }
        }
        MainActivity main = startNearNanshan();
        TextView nearbyCount = AppDriver.view(main, "nearby_charging_station_count");
        assertTrue(AppDriver.waitFor(() -> "1".equals(nearbyCount.getText().toString()), 5000));
        AppDriver.view(main, "nearby_charging_station_layout").performClick();
        Activity nearby = AppDriver.follow(2000);
        // Lets the list finish binding its rows before the texts are searched.
        AppDriver.settle(300);
        View root = nearby.getWindow().getDecorView();
        assertNotNull(AppDriver.text(root, "科技园快充站"));
        // 101 free chargers exceed the two-digit cap, so the row shows "99+" rather than the
        // number.
        assertNotNull(AppDriver.text(root, "99+"));
    }

    @Test
    public void aNearbyAnswerThatComesAfterTheUserHasLeftTheHomePageIsDropped() {
        placeUserNearNanshan();
        List<Throwable> crashes = new ArrayList<>();
        // Errors that Rx cannot deliver land here instead of being rethrown, so a late answer
        // after destroy shows up as an entry.
        RxJavaPlugins.setErrorHandler(crashes::add); // what would end the app on a device
        try {
            synchronized (Backend.start()) { // the server answers once the user has left
                // The screen is destroyed while the lock is held, so its nearby request can only
                // be answered after it is gone.
                Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
            }
            // Releasing the lock lets the held answer arrive, and 3000 ms gives it time to reach
            // the destroyed screen.
            AppDriver.settle(3000);
        } finally {
            // Restoring the default handler in finally keeps the collector from leaking into other
            // tests.
            RxJavaPlugins.setErrorHandler(null);
        }
        assertEquals(Collections.emptyList(), crashes);
    }
}
