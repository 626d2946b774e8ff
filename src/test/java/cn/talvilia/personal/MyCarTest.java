/*
 * Drives the car editor in two ways. The first test adds a car from the car list. It opens the
 * brand picker, taps a brand row to get its type dialog, and picks a type. It then hands the
 * picker's result back to the editor as the system would, saves, and finds the new car in the
 * reloaded list. The second test shows that a type typed into the free-text field saves without a
 * pick, and that an empty form is refused. It also shows that a certified car hides the save
 * button. The list controller is kept so it can be paused and resumed to reload, and the backend
 * store is read directly to check what was saved.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvilia.AppDriver;
import cn.talvilia.personal.activity.CarBrandActivity;
import cn.talvilia.personal.activity.MyCarActivity;
import cn.talvilia.personal.activity.MyCarsActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Job: add a car with a brand and type from the brand picker, or change a car's type. */
@RunWith(RobolectricTestRunner.class)
public class MyCarTest {

    @Test
    public void addsACarWithABrandAndTypePickedFromTheList() {
        AppDriver.login();
        ActivityController<MyCarsActivity> list = Robolectric.buildActivity(MyCarsActivity.class).setup();
        View listRoot = list.get().getWindow().getDecorView();
        // Waiting for the seeded car 汉EV ensures the list has loaded before the add button is
        // used. The final count check relies on that.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(listRoot, "汉EV") != null, 5000));
        AppDriver.view(list.get(), "btn_add_car").performClick();
        Activity car = AppDriver.follow(3000);
        assertTrue(car instanceof MyCarActivity);

        AppDriver.view(car, "brandLayout").performClick();
        // The brand picker's intent is captured rather than run, so the test can build the picker
        // itself and later return its result to the editor under the same intent.
        Intent pick = AppDriver.nextStarted();
        assertEquals(CarBrandActivity.class.getName(), pick.getComponent().getClassName());
        Activity brands = AppDriver.open(pick);
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(brands.getWindow().getDecorView(), "蔚来") != null, 5000));
        ListView brandList = AppDriver.view(brands, "car_brand_list_view");
        // getView builds the row for adapter position 2 and clicks it directly. That row's click
        // opens the type dialog titled with its brand, 蔚来, as checked below.
        brandList.getAdapter().getView(2, null, brandList).performClick();
        assertTrue(AppDriver.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5000));
        Dialog types = ShadowDialog.getLatestDialog();
        assertEquals("蔚来", ((TextView) types.findViewById(cn.talvilia.luckypower.R.id.car_type_title)).getText().toString());
        ListView typeList = types.findViewById(cn.talvilia.luckypower.R.id.car_type_list_view);
        typeList.performItemClick(typeList.getAdapter().getView(1, null, typeList), 1, 1);
        assertTrue(brands.isFinishing());

        // The picker's own result intent is delivered to the editor against the original pick
        // intent. Without this step the editor never learns the chosen type, and brandName stays
        // empty.
        shadowOf(car).receiveResult(pick, Activity.RESULT_OK, shadowOf(brands).getResultIntent());
        assertEquals("ET5", ((TextView) AppDriver.view(car, "brandName")).getText().toString());
        AppDriver.view(car, "saveBtn").performClick();
        assertTrue(AppDriver.waitFor(car::isFinishing, 5000));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the list reloads it. Three rows means the two seeded cars plus the
        // new one.
        list.pause().resume();
        ListView rows = AppDriver.view(list.get(), "lv_my_cars");
        assertTrue(AppDriver.waitFor(() -> rows.getCount() == 3, 5000));
        // setSelection(2) brings the third row into the laid-out children. The text search only
        // sees views that exist, so without it ET5 may not be found.
        rows.setSelection(2);
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(listRoot, "ET5") != null, 5000));
        assertNotNull(AppDriver.text(listRoot, "蔚来"));
    }

    @Test
    public void aTypedTypeSavesWithoutAPickAndACertifiedCarIsLocked() {
        AppDriver.login();
        Activity car = open("c2");
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(car.getWindow().getDecorView(), "Model 3") != null, 5000));
        EditText typed = AppDriver.view(car, "et_car_brand_type");
        // Nothing was picked or typed yet, so saving is refused with the incomplete-info toast and
        // the screen stays open.
        AppDriver.view(car, "saveBtn").performClick();
        assertEquals("请完善车辆信息", ShadowToast.getTextOfLatestToast());
        typed.setText("小鹏 P7");
        AppDriver.view(car, "saveBtn").performClick();
        assertTrue(AppDriver.waitFor(car::isFinishing, 5000));
        // c2 is stored at index 1. A type typed by hand is saved under otherCarType rather than as
        // a picked brand and type.
        JSONObject saved = Backend.start().data.getJSONArray("cars").getJSONObject(1);
        assertEquals("小鹏 P7", saved.getString("otherCarType"));

        Activity certified = open("c1");
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(certified.getWindow().getDecorView(), "已认证") != null, 5000));
        assertEquals(View.GONE, AppDriver.view(certified, "saveBtn").getVisibility());
    }

    /**
     * Opens the car editor for the given car id through the id extra, the same extra the car list
     * puts on its intent.
     */
    private static Activity open(String id) {
        return AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MyCarActivity.class).putExtra("id", id));
    }
}
