/*
 * Opens the assistant hub, taps its my-car row, and checks the car list that follows. Each car
 * shows its plate, type and status, and a car with no plate shows as unknown and not certified.
 * Tapping the second row must start the car editor with that car's id. The hub starts other
 * screens as it opens, so those intents are drained first so that follow and nextStarted see only
 * what the test's taps start.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.talvilia.AppDriver;
import cn.talvilia.personal.activity.MyCarActivity;
import cn.talvilia.personal.activity.MyCarsActivity;
import cn.talvilia.personal.activity.UserHelperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job: list my cars from the assistant hub, each with its brand, type, plate and status. */
@RunWith(RobolectricTestRunner.class)
public class MyCarsTest {

    @Test
    public void listsTheCarsWithTheirStatusAndOpensOne() {
        AppDriver.login();
        Activity helper = Robolectric.buildActivity(UserHelperActivity.class).setup().get();
        // nextStarted returns null once no started intent is left, so the loop ends when all are
        // consumed. Afterwards the next intent read is the one the tap below starts.
        while (AppDriver.nextStarted() != null) {
            // drops what the hub started on its own
        }
        AppDriver.tap(AppDriver.view(helper, "my_car_layout_layout"));
        Activity cars = AppDriver.follow(3000);
        assertTrue(cars instanceof MyCarsActivity);
        View root = cars.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "粤B12345") != null, 5000));
        assertNotNull(AppDriver.text(root, "汉EV"));
        assertNotNull(AppDriver.text(root, "已认证"));
        // the second car has no plate yet and is not certified
        assertNotNull(AppDriver.text(root, "未知车辆"));
        assertNotNull(AppDriver.text(root, "未审核"));

        ListView list = AppDriver.view(cars, "lv_my_cars");
        // Adapter position 1 is the second car. Its row click starts the editor with id c2, which
        // the two assertions below check.
        list.getAdapter().getView(1, null, list).performClick();
        Intent next = AppDriver.nextStarted();
        assertEquals(MyCarActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c2", next.getStringExtra("id"));
    }
}
