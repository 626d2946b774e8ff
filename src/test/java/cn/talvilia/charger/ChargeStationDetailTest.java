/*
 * Robolectric tests of the station detail screen, its more and share dialogs, and the favourites
 * list, run in method-name order. Every test opens a station by serial through openStation, which
 * waits for the charger list to show "空闲". Tests that change the backend data do so before opening
 * the screen that reads it. Dialogs are found by fragment tag, and the filter popup is found
 * through private fields.
 */
package cn.talvilia.charger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.charger.activity.ChargeStationDetailActivity;
import cn.talvilia.charger.activity.ChargerDetailsActivity;
import cn.talvilia.common.activity.CommentListActivityWithReply;
import cn.talvilia.common.activity.FavouriteListActivity;
import cn.talvilia.personal.activity.LoginActivity;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs: a station's detail, favouriting it (and the favourites list), sharing it. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ChargeStationDetailTest {

    /** The detail screen of a station, opened by its route as the map card, search and lists do. */
    static Activity openStation(String serialNumber) {
        // The route is resolved to its activity class the same way real callers reach the screen,
        // rather than naming the class directly.
        Postcard postcard = ARouter.getInstance().build("/charger/newChargerStationDetailActivity");
        LogisticsCenter.completion(postcard);
        Activity detail = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
                .putExtra("serialNumber", serialNumber));
        // The wait's result is ignored, so a screen that never loads fails in the caller's
        // assertions instead of here.
        AppDriver.waitFor(() -> AppDriver.text(detail.getWindow().getDecorView(), "空闲") != null, 5000);
        return detail;
    }

    private static DialogFragment operations(Activity detail, String idName) {
        // tap() checks that the icon is shown and laid out before clicking it.
        AppDriver.tap(AppDriver.view(detail, idName));
        AppDriver.settle(300);
        // The share icon's dialog is tagged "share". Any other id is assumed to open the one
        // tagged "more".
        return (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager()
                .findFragmentByTag("station_share_icon".equals(idName) ? "share" : "more");
    }

    @Test
    public void a_showsTheStationItsChargersAndCommentsAndLeadsOn() {
        Activity detail = openStation("s1");
        View root = detail.getWindow().getDecorView();
        assertNotNull(AppDriver.text(root, "科技园快充站"));
        assertNotNull(AppDriver.text(root, "0.85 - 1.55元/度"));
        assertNotNull(AppDriver.text(root, "价格实惠，就是周末排队。"));
        assertNotNull(AppDriver.text(root, "1号直流桩"));
        // The banner's first page is reached through two levels of children. The picture loads
        // asynchronously, so its drawable is awaited.
        ImageView picture = (ImageView) ((ViewGroup) ((ViewGroup) AppDriver.view(detail, "detail_banner")).getChildAt(0)).getChildAt(0);
        assertTrue(AppDriver.waitFor(() -> picture.getDrawable() != null, 5000));

        ListView chargers = AppDriver.view(detail, "list_view_charges");
        chargers.getChildAt(0).performClick();
        // Robolectric only records the start, so the detail screen stays current for the taps that
        // follow.
        Intent charger = AppDriver.nextStarted();
        assertEquals(ChargerDetailsActivity.class.getName(), charger.getComponent().getClassName());
        assertEquals("C001", charger.getStringExtra("serialNumber"));

        AppDriver.tap(AppDriver.view(detail, "text_view_more_comments"));
        Intent comments = AppDriver.nextStarted();
        assertEquals(CommentListActivityWithReply.class.getName(), comments.getComponent().getClassName());
        assertEquals("s1", comments.getStringExtra("chargeStationSerialNumber"));

        // Tapping the phone number opens a dialog that repeats it.
        AppDriver.text(root, "0755-86001234").performClick();
        AppDriver.settle(300);
        assertNotNull(AppDriver.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "0755-86001234"));
    }

    @Test
    public void b_theChargerFilterShowsOnlyChargersOfThatStatus() throws Exception {
        Activity detail = openStation("s2");
        assertNotNull(AppDriver.text(detail.getWindow().getDecorView(), "A02交流桩"));
        AppDriver.tap(AppDriver.view(detail, "charger_status_filter"));
        AppDriver.settle(300);
        // The popup's content lives in its own window, not the activity's, so it is reached
        // through the private filterPopup and popupWindow fields.
        Object popup = field(detail, "filterPopup");
        View content = ((PopupWindow) field(popup, "popupWindow")).getContentView();
        AppDriver.tap(content.findViewById(detail.getResources().getIdentifier("charger_filter_available_layout", "id", detail.getPackageName())));
        ListView chargers = AppDriver.view(detail, "list_view_charges");
        // Filtering reloads the list asynchronously. The count of 1 is awaited before checking
        // which charger remains.
        assertTrue(AppDriver.waitFor(() -> chargers.getAdapter().getCount() == 1, 5000));
        assertNotNull(AppDriver.text(detail.getWindow().getDecorView(), "A01直流桩"));
        assertNull(AppDriver.text(detail.getWindow().getDecorView(), "A02交流桩"));
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField only sees fields declared on the owner's own class, not on its
        // superclasses.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void c_favouritingLoggedOutOpensLoginAndLoggedInAddsItToTheList() {
        Activity detail = openStation("s1");
        DialogFragment more = operations(detail, "traveling_plan_switch_to_list");
        AppDriver.tap(more.getDialog().findViewById(detail.getResources().getIdentifier("favourite_layout", "id", detail.getPackageName())));
        // Favouriting while signed out starts the login screen instead of calling the backend.
        assertEquals(LoginActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        AppDriver.login();
        // A freshly opened screen is used so that it loads with the new token.
        detail = openStation("s1");
        more = operations(detail, "traveling_plan_switch_to_list");
        AppDriver.settle(500);
        AppDriver.tap(more.getDialog().findViewById(detail.getResources().getIdentifier("favourite_layout", "id", detail.getPackageName())));
        AppDriver.settle(1000);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        Activity list = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), FavouriteListActivity.class));
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(list.getWindow().getDecorView(), "科技园快充站") != null, 5000));
        // The list shows the station just added alongside 福田中心充电站.
        assertNotNull(AppDriver.text(list.getWindow().getDecorView(), "福田中心充电站"));

        // Management mode is what gives each row its "取消" button.
        AppDriver.view(list, "management_btn").performClick();
        AppDriver.settle(300);
        ListView rows = AppDriver.view(list, "favourites_list_view");
        AppDriver.text(rows.getChildAt(0), "取消").performClick();
        AppDriver.settle(300);
        // This confirm dialog is a framework DialogFragment in getFragmentManager(), unlike the
        // support-library dialogs on the detail screen.
        android.app.DialogFragment confirm = (android.app.DialogFragment) list.getFragmentManager().findFragmentByTag("cancel");
        confirm.getDialog().findViewById(list.getResources().getIdentifier("confirm_btn", "id", list.getPackageName())).performClick();
        // Both the toast and the row's removal are awaited together, since the list refreshes
        // after the answer.
        assertTrue(AppDriver.waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast())
                && AppDriver.text(list.getWindow().getDecorView(), "福田中心充电站") == null, 5000));
        assertNotNull(AppDriver.text(list.getWindow().getDecorView(), "科技园快充站"));
    }

    @Test
    public void d_sharingEndsInTheShareServicesAnswer() {
        Activity detail = openStation("s1");
        DialogFragment share = operations(detail, "station_share_icon");
        GridView grid = share.getDialog().findViewById(detail.getResources().getIdentifier("share_item_grid_view", "id", detail.getPackageName()));
        // The third grid item is tapped. The test expects the share attempt to end in the "分享失败"
        // toast.
        AppDriver.tap(grid.getChildAt(2));
        AppDriver.settle(300);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void e_aStationWithoutDetailsShowsFromItsOwnFields() {
        // With s3's details entry removed, the screen must fall back on the station's own fields.
        // The final assertion checks that no view shows the literal text "null".
        Backend.start().data.getJSONObject("station_details").remove("s3");
        Activity detail = openStation("s3");
        assertNotNull(AppDriver.text(detail.getWindow().getDecorView(), "天河体育中心站"));
        assertNotNull(AppDriver.text(detail.getWindow().getDecorView(), "体育中心1号桩"));
        assertNotNull(AppDriver.text(detail.getWindow().getDecorView(), "暂无联系方式"));
        assertNotNull(AppDriver.text(detail.getWindow().getDecorView(), "广州市天河区天河路"));
        assertNull(AppDriver.text(detail.getWindow().getDecorView(), "null"));
    }

    @Test
    public void f_anEmptyFavouritesListSaysSo() {
        // The favourites are cleared before signing in, so the list screen's first load is empty.
        Backend.start().data.getJSONArray("favourites").clear();
        AppDriver.login();
        Activity list = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), FavouriteListActivity.class));
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(list.getWindow().getDecorView(), "暂无记录") != null, 5000));
    }
}
