/*
 * Drives the city picker both from the home page's title and as a standalone activity, typing into
 * its search bar and tapping cities by their text. A pick finishes the picker and saves the city
 * through AppPreferences. The home page shows the pick only after its activity is paused and
 * resumed, and the station search then looks in that city. The located-city case feeds the device
 * position and city through system properties before the picker starts.
 */
package cn.talvilia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import cn.talvilia.AppDriver;
import cn.talvilia.common.activity.CityPickerActivity;
import cn.talvilia.common.activity.MainActivity;
import cn.talvilia.coremodel.callback.AppPreferences;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job: pick a city from the home page's title; the choice becomes the selected city and the title. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CityPickerTest {

    /**
     * Searches the way the keyboard's search key would: focus first, then the text, then the
     * editor action.
     */
    private static void search(Activity picker, String name) {
        EditText field = AppDriver.view(picker, "search_bar_edit_view");
        field.requestFocus();
        // Robolectric's activity keeps its own focused view, which a tap on the field sets on a device
        shadowOf(picker).setCurrentFocus(field);
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Opens the city picker from the home page's title and waits for its list. */
    private static Activity pickerFromHome(MainActivity main) {
        // The settle and the drain leave only the picker's intent for follow to take.
        AppDriver.settle(300);
        while (AppDriver.nextStarted() != null) {
            // drops what the main screen started on its own
        }
        AppDriver.tap(AppDriver.view(main, "location_title"));
        // Waits up to 2000 ms for the started activity and requires it to be the picker.
        Activity picker = AppDriver.follow(2000);
        assertTrue(picker instanceof CityPickerActivity);
        // A city present in the full list marks the list as loaded.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(picker.getWindow().getDecorView(), "上海市") != null, 5000));
        return picker;
    }

    @Test
    public void picksFromTheIndexedAndSearchedCitiesAndTheChoiceBecomesTheHomeTitle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Activity picker = pickerFromHome(main);
        View root = picker.getWindow().getDecorView();
        // indexed by the pinyin initial
        assertNotNull(AppDriver.text(root, "G"));

        search(picker, "广");
        // The search filters the list, so the city waited for earlier drops out once the results
        // show.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "上海市") == null, 5000));
        AppDriver.text(root, "广州市").performClick();
        assertTrue(picker.isFinishing());
        // The saved choice is checked by its city code, not only by its name.
        assertEquals("440100", AppPreferences.getInstance().getSelectCity().getCode());

        // The title is checked only after a pause and resume of the home activity.
        controller.pause().resume();
        assertEquals("广州市", ((TextView) AppDriver.view(main, "location_title")).getText().toString());
    }

    @Test
    public void stationSearchLooksInThePickedCity() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Picks the same city as the case above, straight from the unfiltered list.
        AppDriver.text(pickerFromHome(main).getWindow().getDecorView(), "广州市").performClick();
        controller.pause().resume();
        AppDriver.view(main, "search_layout").performClick();
        Activity search = AppDriver.follow(2000);
        EditText box = AppDriver.view(search, "search_bar_edit_view");
        box.setText("站");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View results = AppDriver.view(search, "search_charge_station_list_view");
        // A station in the picked city must appear, and a station from elsewhere must be absent.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(results, "天河体育中心站") != null, 5000));
        assertNull(AppDriver.text(results, "科技园快充站"));
    }

    @Test
    public void searchForAnUnknownCityKeepsTheListAndTheLocatedCityCanBePicked() {
        // the device is in Shenzhen
        System.setProperty("amap.location", "22.5405,113.9346,30");
        System.setProperty("amap.location.city", "深圳市");
        System.setProperty("amap.location.citycode", "0755");
        Activity picker = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        View root = picker.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "上海市") != null, 5000));

        search(picker, "火星");
        // An unknown name ends in this toast, and the full list stays as it was.
        assertTrue(AppDriver.waitFor(() -> "未找到该城市".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNotNull(AppDriver.text(root, "上海市"));

        TextView current = AppDriver.view(picker, "current_city");
        assertEquals("深圳市", current.getText().toString());
        // Tapping the located city finishes the picker and saves it as the selected city.
        current.performClick();
        assertTrue(picker.isFinishing());
        assertEquals("深圳市", AppPreferences.getInstance().getSelectCity().getName());
    }
}
