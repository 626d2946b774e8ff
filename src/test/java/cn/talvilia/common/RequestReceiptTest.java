/*
 * Drives the invoice request through real screens under Robolectric. A route path is resolved to
 * its activity class, the user logs in, an operator is picked from the operator list, and order
 * rows are tapped by the amounts they show. The main path picks two orders, goes through the title
 * list to the request form, submits, and then checks the success screen and the last receipt the
 * backend recorded. The refusal path picks one order below the minimum. It expects a failure
 * dialog, no started activity, and an unchanged receipt list.
 */
package cn.talvilia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.view.View;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.common.activity.ReceiptSuccessSubmissionActivity;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job: request an invoice for charging orders, from the operator list to the submitted request. */
@RunWith(RobolectricTestRunner.class)
public class RequestReceiptTest {

    /**
     * Resolves the route without navigating. completion fills in the postcard's destination class,
     * so the activity can be opened with an explicit Intent instead of through ARouter's
     * navigation.
     */
    static Activity openRoute(String path) {
        Postcard postcard = ARouter.getInstance().build(path);
        LogisticsCenter.completion(postcard);
        return AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination()));
    }

    /** Waits for a text on the screen and clicks the row (the nearest clickable ancestor) that shows it. */
    static void clickRow(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // The assertion message is the text itself, so a timeout names what never appeared.
        assertTrue(text, AppDriver.waitFor(() -> AppDriver.text(root, text) != null, 5000));
        View view = AppDriver.text(root, text);
        // Climbs from the text view to the first ancestor with a click listener. The text must sit
        // inside some view with a listener for this loop to end on a clickable row.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Gives the click's follow-up (selection change, started screen) time to happen before the
        // caller looks again.
        AppDriver.settle(300);
    }

    /**
     * Polls the whole window for up to five seconds and returns false rather than failing, so each
     * caller decides how to assert.
     */
    static boolean shows(Activity activity, String text) {
        return AppDriver.waitFor(() -> AppDriver.text(activity.getWindow().getDecorView(), text) != null, 5000);
    }

    /**
     * Shared setup for both tests. The order list counts as loaded once the 36.6 order shows, and
     * the extra second lets the rest of the list settle before rows are tapped.
     */
    private static Activity ordersOfCityOperator() {
        AppDriver.login();
        Activity operators = openRoute("/common/operatorList");
        clickRow(operators, "城市快充");
        Activity orders = AppDriver.follow(3000);
        assertTrue(shows(orders, "36.6"));
        AppDriver.settle(1000);
        return orders;
    }

    @Test
    public void choosesOrdersAndATitleAndSubmitsTheRequest() {
        Activity orders = ordersOfCityOperator();
        clickRow(orders, "36.6");
        clickRow(orders, "30.0");
        // The selected total is 36.6 + 30.0 = 66.6.
        assertTrue(shows(orders, "66.6"));
        AppDriver.view(orders, "next_step").performClick();

        Activity titles = AppDriver.follow(3000);
        clickRow(titles, "深圳市星途科技有限公司");
        Activity request = AppDriver.follow(3000);
        assertTrue(shows(request, "finance@xingtu.example"));
        assertTrue(shows(request, "66.6"));
        // The headline is the chosen title
        assertTrue(shows(request, "深圳市星途科技有限公司"));
        AppDriver.view(request, "submit_btn").performClick();

        Activity success = AppDriver.follow(3000);
        assertEquals(ReceiptSuccessSubmissionActivity.class, success.getClass());
        assertTrue(shows(success, "城市快充"));
        JSONArray receipts = Backend.start().data.getJSONArray("receipts");
        JSONObject made = receipts.getJSONObject(receipts.size() - 1);
        assertEquals("pending", made.getString("status"));
        // The backend keeps the amount with two decimals, so the selected 66.6 is stored as
        // "66.60".
        assertEquals("66.60", made.getString("amount"));
        assertEquals(2, made.getJSONArray("orders").size());
    }

    @Test
    public void refusesASelectionBelowTheOperatorsMinimum() {
        Activity orders = ordersOfCityOperator();
        clickRow(orders, "30.0");
        AppDriver.view(orders, "next_step").performClick();
        AppDriver.settle(300);
        // The refusal comes as a fragment tagged "FailCustomDialog". Its text is read from the
        // latest dialog's window, where the minimum 50 is shown against the single 30.0 order.
        Fragment dialog = orders.getFragmentManager().findFragmentByTag("FailCustomDialog");
        assertNotNull(dialog);
        assertNotNull(AppDriver.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "50"));
        // No activity was started, so the flow stopped at the order list.
        assertEquals(null, AppDriver.nextStarted());
        // The seeded three receipts are unchanged, so nothing was submitted.
        assertEquals(3, Backend.start().data.getJSONArray("receipts").size());
    }
}
