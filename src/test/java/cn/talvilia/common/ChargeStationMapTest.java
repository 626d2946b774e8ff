/*
 * Each test starts from WelcomeActivity with a fixed device location and granted permissions,
 * follows it into MainActivity, switches the pager to the map tab, and keeps the activity and its
 * MapView in fields. Helpers turn map coordinates into screen taps and scroll lists and dialogs
 * the way a user would. Views are read by resource name through AppDriver. The tests run in name
 * order, so the marker and filter case comes before the search, zoom and panel-layout cases.
 */
package cn.talvilia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.charger.activity.ChargeStationDetailActivity;
import cn.talvilia.common.activity.MainActivity;
import cn.talvilia.common.activity.WelcomeActivity;
import cn.talvilia.coremodel.callback.AppPreferences;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs: stations on the map with the filter and the station card; searching the map. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChargeStationMapTest {

    /**
     * S1 and S2 are the places the tests tap; the detail intents for them carry the serial numbers
     * s1 and s2.
     */
    private static final LatLng S1 = new LatLng(22.5405, 113.9346);
    private static final LatLng S2 = new LatLng(22.5431, 114.0579);

    private Activity main;
    private MapView map;

    /** Starts the app near Shenzhen North station (the start screen fills the station store) and opens the map tab. */
    @Before
    public void openTheMapTab() {
        // Latitude and longitude as one comma-separated string. It is set before the start screen
        // is built.
        System.setProperty("amap.location", "22.6050,114.0250");
        // Granted up front so that no permission prompt stands between the start screen and the
        // map.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppPreferences.getInstance().markFirstOpened();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // Waits up to 5000 ms for the next started activity and returns it.
        main = AppDriver.follow(5000);
        assertTrue(main instanceof MainActivity);
        ((ViewPager) AppDriver.view(main, "viewPager_main")).setCurrentItem(1);
        AppDriver.settle(2000);
        map = AppDriver.view(main, "mapView");
    }

    /** Zooms out, in again at a place (the map redraws its stations on a zoom change) and taps there. */
    private void tapAt(LatLng place) {
        // Zooming to 12 first makes the later zoom to 15 a real change, even when the map already
        // sat at 15, so the stations are redrawn before the tap.
        map.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(place, 12));
        AppDriver.settle(300);
        map.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(place, 15));
        AppDriver.settle(500);
        // Projects the place to the map's screen pixels so the touch lands on its marker.
        Point p = map.getMap().getProjection().toScreenLocation(place);
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point, 50 ms apart, make a tap rather than a drag.
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x, p.y, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x, p.y, 0));
        AppDriver.settle(1500);
    }

    /** Scrolls the list as a user would until a row holding the text shows; that row. */
    private static View scrollToRow(ListView list, String text) {
        // Stops as soon as the row exists or every position has been selected. That is at most
        // getCount steps, each given 100 ms to lay out.
        for (int i = 0; i < list.getCount() && AppDriver.row(list, text) == null; i++) {
            list.setSelection(i);
            AppDriver.settle(100);
        }
        // Null when no position ever brought the row into view.
        return AppDriver.row(list, text);
    }

    private View card() {
        return AppDriver.view(main, "charge_station_info_card");
    }

    @Test
    public void a_aStationsMarkerOpensItsCardTheCardItsDetailAndTheFilterHidesOtherOperators() {
        tapAt(S1);
        assertNotNull(AppDriver.text(card(), "科技园快充站"));
        AppDriver.view(main, "navigation").performClick();
        // Navigation offers map apps in a dialog; picking this one must end in the not-installed
        // hint toast asserted next.
        ShadowDialog.getLatestDialog().findViewById(main.getResources().getIdentifier("gaode_btn", "id", main.getPackageName())).performClick();
        assertEquals(main.getString(cn.talvilia.luckypower.R.string.uninstalled_gaode_map_hint), ShadowToast.getTextOfLatestToast());
        card().performClick();
        // The card tap starts the detail screen with the station's serial number.
        Intent detail = AppDriver.nextStarted();
        assertEquals(ChargeStationDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("s1", detail.getStringExtra("serialNumber"));

        AppDriver.view(main, "map_filter").performClick();
        AppDriver.settle(500);
        // The filter is a platform DialogFragment added with an empty tag.
        android.app.DialogFragment filter = (android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("");
        View dialog = filter.getDialog().getWindow().getDecorView();
        // After this operator is chosen and submitted, S1's marker opens no card while S2's still
        // does, so stations of other operators are hidden.
        AppDriver.text(dialog, "绿色能源").performClick();
        dialog.findViewById(main.getResources().getIdentifier("submit_btn", "id", main.getPackageName())).performClick();
        AppDriver.settle(1000);

        tapAt(S1);
        assertNotEquals(View.VISIBLE, card().getVisibility());
        tapAt(S2);
        assertEquals(View.VISIBLE, card().getVisibility());
        assertNotNull(AppDriver.text(card(), "福田中心充电站"));
    }

    @Test
    public void b_searchingTheMapListsStationsAndPlacesAndKeepsTheTappedOnes() {
        EditText search = AppDriver.view(main, "search_edit");
        // the search bar shows above the tabs
        int[] at = new int[2];
        search.getLocationInWindow(at);
        // at[1] plus the field's height is its bottom edge, which must not pass the top of the
        // bottom tab bar.
        assertTrue(search.isShown() && at[1] + search.getHeight() <= AppDriver.view(main, "bottom_layout").getTop());
        search.setText("站");
        // Triggers the search as the keyboard's search key would, with no real keyboard.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = AppDriver.view(main, "search_result_recycler");
        // Waits up to 5000 ms for a place result before looking for station rows in the same list.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(results, "深圳北站") != null, 5000));
        assertNotNull(scrollToRow(results, "福田中心充电站"));
        // the list keeps to its panel and scrolls there
        assertTrue(results.getHeight() <= ((View) results.getParent()).getHeight());
        // Tapping a station row starts its detail screen with the serial number s2.
        AppDriver.tap(scrollToRow(results, "福田中心充电站"));
        Intent detail = AppDriver.nextStarted();
        assertEquals("s2", detail.getStringExtra("serialNumber"));
        // Gives the list time to settle after the first tap before the second row is looked up.
        AppDriver.settle(300);
        scrollToRow(results, "科技园快充站").performClick();
        assertEquals("s1", AppDriver.nextStarted().getStringExtra("serialNumber"));

        // Leaving search shows the history. Both stations opened above and the search key are
        // expected there.
        AppDriver.tap(AppDriver.view(main, "cancel_search_btn"));
        ListView history = AppDriver.view(main, "search_history_recycler");
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(history, "福田中心充电站") != null, 3000));
        assertNotNull(AppDriver.text(history, "科技园快充站"));
        assertNotNull(AppDriver.text(AppDriver.view(main, "search_key_flowLayout"), "站"));
        // Clearing empties both the station history and the key layout.
        AppDriver.text(history, "清空搜索历史").performClick();
        AppDriver.settle(300);
        assertNull(AppDriver.text(history, "福田中心充电站"));
        assertEquals(0, ((ViewGroup) AppDriver.view(main, "search_key_flowLayout")).getChildCount());
    }

    @Test
    public void c_zoomedOutTheMapMarksEveryProvince() {
        // Zoom 3 centred on (35, 105) brings the whole country into view, and the number of screen
        // markers must reach 34.
        map.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(35, 105), 3));
        AppDriver.settle(500);
        assertTrue(map.getMap().getMapScreenMarkers().size() >= 34);
    }

    @Test
    public void d_aTapOnTheSearchFieldLetsItTakeText() {
        EditText search = AppDriver.view(main, "search_edit");
        View panel = AppDriver.view(main, "dragLayout");
        int[] field = new int[2];
        int[] origin = new int[2];
        search.getLocationInWindow(field);
        panel.getLocationInWindow(origin);
        // Converts window coordinates into the panel's own by subtracting the panel's origin, then
        // moves 10 px inside the field. For example, a field at (40, 300) and a panel at (0, 200)
        // give (50, 110).
        float x = field[0] - origin[0] + 10;
        float y = field[1] - origin[1] + 10;
        long now = SystemClock.uptimeMillis();
        // The touch goes to the panel, not to the field. The panel's own touch handling must pass
        // it down for the field to gain focus.
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.settle(300);
        assertTrue(search.hasFocus());
    }

    /** Scrolls the view into its window as a user would and checks it lies within the window's height. */
    private static void scrollTo(View view, View window) {
        // Passing true asks for the scroll to happen immediately, without animation.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        AppDriver.settle(300);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The view must lie wholly between the window's top and its height.
        assertTrue(at[1] >= 0 && at[1] + view.getHeight() <= window.getHeight());
    }

    @Test
    public void e_theFilterScrollsToItsPlaceAndPowerChoices() {
        AppDriver.tap(AppDriver.view(main, "map_filter"));
        AppDriver.settle(500);
        View dialog = ((android.app.DialogFragment) main.getFragmentManager().findFragmentByTag("")).getDialog().getWindow().getDecorView();
        // The place option is a checkable button, found by its text.
        CompoundButton place = (CompoundButton) AppDriver.text(dialog, "公共");
        scrollTo(place, dialog);
        AppDriver.tap(place);
        assertTrue(place.isChecked());
        // The control with the id doubleslide must also scroll fully into the dialog.
        scrollTo(dialog.findViewById(main.getResources().getIdentifier("doubleslide", "id", main.getPackageName())), dialog);
    }

    @Test
    public void f_theMoreRowBelowAFullPageOfResultsIsWithinThePanel() {
        // Adds ten copies of the station at index 1, with ids f0 to f9 and names containing the
        // search key, so the search returns enough rows for the list to add a more footer.
        JSONArray stations = Backend.start().data.getJSONArray("stations");
        for (int i = 0; i < 10; i++) {
            // clone returns Object, hence the cast. The puts change only the copy, so index 1
            // keeps its own id and name.
            stations.add(((JSONObject) stations.getJSONObject(1).clone()).fluentPut("id", "f" + i).fluentPut("name", "福田第" + i + "站"));
        }
        EditText search = AppDriver.view(main, "search_edit");
        search.setText("福田");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = AppDriver.view(main, "search_result_recycler");
        // A single footer view is the more row.
        assertTrue(AppDriver.waitFor(() -> results.getFooterViewsCount() == 1, 5000));
        // Selecting the last position scrolls the footer into view.
        results.setSelection(results.getCount() - 1);
        // the panel opens to its full height as the screen draws its frames
        Canvas frame = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // The predicate always returns false, so this only draws the whole window again and again
        // for 800 ms, and its false result is ignored.
        AppDriver.waitFor(() -> {
            main.getWindow().getDecorView().draw(frame);
            return false;
        }, 800);
        View more = AppDriver.text(results, "查看更多");
        View panel = AppDriver.view(main, "dragLayout");
        int[] at = new int[2];
        int[] origin = new int[2];
        more.getLocationInWindow(at);
        panel.getLocationInWindow(origin);
        // The footer's bottom edge must not pass the panel's bottom edge, both measured in window
        // coordinates.
        assertTrue(at[1] + more.getHeight() <= origin[1] + panel.getHeight());
        AppDriver.tap(more);
        // Tapping more loads the rest, after which the list drops its footer.
        assertTrue(AppDriver.waitFor(() -> results.getFooterViewsCount() == 0, 5000));
    }
}
