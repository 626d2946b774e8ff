/*
 * Opens my groups the way the personal centre tile does. The route path is looked up from the tile
 * name "GroupUser", ARouter resolves it to an activity class, and that class is started. It then
 * waits for the seeded applications to show their group, service provider and review state.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.talvilia.AppDriver;
import cn.talvilia.personal.activity.GroupUsersActivity;
import cn.talvilia.utils.StatusMappers;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job: see my groups, each application with its group, service provider and review state. */
@RunWith(RobolectricTestRunner.class)
public class GroupUsersTest {

    @Test
    public void listsTheApplicationsWithTheirState() {
        AppDriver.login();
        Postcard tile = ARouter.getInstance().build(StatusMappers.routePathFor("GroupUser"));
        // completion fills in the postcard from ARouter's route table, so that getDestination
        // gives the activity class to start.
        LogisticsCenter.completion(tile);
        Activity groups = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), tile.getDestination()));
        assertTrue(groups instanceof GroupUsersActivity);
        View root = groups.getWindow().getDecorView();
        // Rows arrive after a network load, so the first group name is waited for; the texts
        // checked after it come in the same load.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "城市快充车队") != null, 5000));
        assertNotNull(AppDriver.text(root, "审核中"));
        assertNotNull(AppDriver.text(root, "绿色出租车队"));
        assertNotNull(AppDriver.text(root, "绿色能源"));
        assertNotNull(AppDriver.text(root, "被拒绝"));
    }
}
