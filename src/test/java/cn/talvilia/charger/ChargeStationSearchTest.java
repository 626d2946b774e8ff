/*
 * Robolectric tests of the station search screen, each run signed in. The main test builds the
 * screen with a stored location and waits for the favourite and recommended flow layouts. It then
 * searches by keyword through the keyboard's search action and checks the result list and the
 * detail intent it starts. Last, it checks that the keyword lands in the history and that clearing
 * the history empties it. The other tests cover a name with no match and a station without
 * details.
 */
package cn.talvilia.charger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.charger.activity.ChargeStationDetailActivity;
import cn.talvilia.charger.activity.ChargeStationSearchActivity;
import cn.talvilia.coremodel.callback.AppPreferences;
import com.amap.api.location.AMapLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job: search stations by name, with history, favourites and recommendations. */
@RunWith(RobolectricTestRunner.class)
public class ChargeStationSearchTest {

    @Test
    public void findsAStationByNameKeepsTheKeywordAndShowsFavouritesAndNearbyOnes() {
        AppDriver.login();
        // The location is stored before the screen is built, so the screen's first requests
        // already have a position to send.
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(22.5410);
        here.setLongitude(113.9350);
        AppPreferences.getInstance().setUserLocation(here);
        ActivityController<ChargeStationSearchActivity> controller = Robolectric.buildActivity(ChargeStationSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChargeStationSearchActivity.class)).setup();
        Activity search = controller.get();
        View root = search.getWindow().getDecorView();
        View favourites = AppDriver.view(search, "search_favorite_flowLayout");
        View recommended = AppDriver.view(search, "recommend_flowLayout");
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(favourites, "福田中心充电站") != null
                && AppDriver.text(recommended, "科技园快充站") != null, 5000));
        // A pause and resume followed by a settle must still leave exactly 2 recommended entries.
        // This checks that resuming does not add them again.
        controller.pause().resume();
        AppDriver.settle(1000);
        assertEquals(2, ((android.view.ViewGroup) recommended).getChildCount());

        EditText box = AppDriver.view(search, "search_bar_edit_view");
        box.setText("福田");
        // Calling onEditorAction with IME_ACTION_SEARCH acts like pressing the keyboard's search
        // key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = AppDriver.view(search, "search_charge_station_list_view");
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(results, "福田中心充电站") != null, 5000));
        // Only stations whose names match "福田" are listed.
        assertNull(AppDriver.text(results, "科技园快充站"));
        results.getChildAt(0).performClick();
        Intent detail = AppDriver.nextStarted();
        assertEquals(ChargeStationDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row carries its station's serial, "s2", into the detail intent.
        assertEquals("s2", detail.getStringExtra("serialNumber"));

        box.setText("");
        // With the box emptied, the screen goes back to its history and suggestions, and the
        // history now holds the searched keyword.
        AppDriver.settle(300);
        View history = AppDriver.view(search, "search_history_flowLayout");
        assertNotNull(AppDriver.text(history, "福田"));
        AppDriver.view(search, "clear_search").performClick();
        assertNull(AppDriver.text(history, "福田"));
        // After the history is cleared, the root view still shows 科技园快充站.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "科技园快充站") != null, 5000));
    }

    @Test
    public void aNameNoStationHasSaysSo() {
        AppDriver.login();
        Activity search = Robolectric.buildActivity(ChargeStationSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChargeStationSearchActivity.class)).setup().get();
        ((EditText) AppDriver.view(search, "search_bar_edit_view")).setText("无此充电站");
        // No search action is sent here, so the empty-result text must follow from setting the
        // text alone.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(search.getWindow().getDecorView(), "未找到相关结果") != null, 5000));
    }

    @Test
    public void aStationWithoutDetailsIsListedWithoutNull() {
        AppDriver.login();
        // Removing s3's details makes its search row depend on the station's own fields.
        Backend.start().data.getJSONObject("station_details").remove("s3");
        Activity search = Robolectric.buildActivity(ChargeStationSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChargeStationSearchActivity.class)).setup().get();
        EditText box = AppDriver.view(search, "search_bar_edit_view");
        box.setText("天河");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = AppDriver.view(search, "search_charge_station_list_view");
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(results, "天河体育中心站") != null, 5000));
        // No row may show the literal text "null" for a missing field.
        assertNull(AppDriver.text(results, "null"));
    }
}
