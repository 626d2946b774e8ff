/*
 * Checks the exclusion rules between the route-planning checkboxes, reached from the user-helper
 * screen. Avoiding tolls and avoiding highways can be checked together, and that pairing shows
 * show_title2. Checking highways-first clears both and shows show_title4. Checking an avoid option
 * again clears highways-first. Tapping the preference title folds the options away.
 */
package cn.talvilia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import cn.talvilia.AppDriver;
import cn.talvilia.common.activity.RoutePlanningActivity;
import cn.talvilia.personal.activity.UserHelperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: set the route-planning preferences. */
@RunWith(RobolectricTestRunner.class)
public class RoutePlanningTest {

    @Test
    public void highwaysFirstExcludesAvoidingTollsAndHighwaysAndTheTitleShowsTheChoice() {
        Activity helper = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), UserHelperActivity.class));
        AppDriver.tap(AppDriver.view(helper, "route_planning_layout"));
        Activity planning = AppDriver.follow(3000);
        assertTrue(planning instanceof RoutePlanningActivity);

        assertEquals(View.GONE, AppDriver.view(planning, "show_title1").getVisibility());
        CheckBox noTolls = AppDriver.view(planning, "planning_sticky2");
        CheckBox noHighways = AppDriver.view(planning, "planning_sticky3");
        CheckBox highwaysFirst = AppDriver.view(planning, "planning_sticky4");
        noTolls.performClick();
        noHighways.performClick();
        // With both avoid options checked, the title shown for the pair is show_title2.
        assertEquals(View.VISIBLE, AppDriver.view(planning, "show_title2").getVisibility());
        highwaysFirst.performClick();
        assertFalse(noTolls.isChecked());
        assertFalse(noHighways.isChecked());
        assertEquals(View.GONE, AppDriver.view(planning, "show_title2").getVisibility());
        assertEquals(View.VISIBLE, AppDriver.view(planning, "show_title4").getVisibility());
        // The exclusion works in both directions: an avoid option unchecks highways-first too.
        noTolls.performClick();
        assertFalse(highwaysFirst.isChecked());

        // The title row toggles the option list, so after the click the checkboxes are no longer
        // shown on screen.
        AppDriver.view(planning, "route_preference_title").performClick();
        assertFalse(noTolls.isShown());
    }
}
