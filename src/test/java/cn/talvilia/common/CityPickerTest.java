package cn.talvilia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

    private static void search(Activity picker, String name) {
        EditText field = AppDriver.view(picker, "search_bar_edit_view");
        field.requestFocus();
        // Robolectric's activity keeps its own focused view, which a tap on the field sets on a device
        shadowOf(picker).setCurrentFocus(field);
        field.setText(name);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void picksFromTheIndexedAndSearchedCitiesAndTheChoiceBecomesTheHomeTitle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        AppDriver.settle(300);
        while (AppDriver.nextStarted() != null) {
            // drops what the main screen started on its own
        }
        AppDriver.tap(AppDriver.view(main, "location_title"));
        Activity picker = AppDriver.follow(2000);
        assertTrue(picker instanceof CityPickerActivity);
        View root = picker.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "上海市") != null, 5000));
        // indexed by the pinyin initial
        assertNotNull(AppDriver.text(root, "G"));

        search(picker, "广");
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "上海市") == null, 5000));
        AppDriver.text(root, "广州市").performClick();
        assertTrue(picker.isFinishing());
        assertEquals("440100", AppPreferences.getInstance().getSelectCity().getCode());

        controller.pause().resume();
        assertEquals("广州市", ((TextView) AppDriver.view(main, "location_title")).getText().toString());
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
        assertTrue(AppDriver.waitFor(() -> "未找到该城市".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertNotNull(AppDriver.text(root, "上海市"));

        TextView current = AppDriver.view(picker, "current_city");
        assertEquals("深圳市", current.getText().toString());
        current.performClick();
        assertTrue(picker.isFinishing());
        assertEquals("深圳市", AppPreferences.getInstance().getSelectCity().getName());
    }
}
