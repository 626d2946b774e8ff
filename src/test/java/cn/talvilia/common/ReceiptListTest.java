/*
 * Checks the invoice list screen, opened by route, against the backend's receipts: the status
 * filter popup, an invoice's detail, resending it by email, cancelling a pending request, and the
 * invoice's orders. firstInput finds the first shown text field in depth-first order. receipt
 * reads a record back from the backend data to check what the screens changed. The last test holds
 * the backend lock so the detail screen is still loading when its orders row is tapped.
 */
package cn.talvilia.common;

import static cn.talvilia.common.RequestReceiptTest.clickRow;
import static cn.talvilia.common.RequestReceiptTest.openRoute;
import static cn.talvilia.common.RequestReceiptTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.common.activity.ReceiptListActivity;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job: the invoice list with its status filter, an invoice's detail, cancelling and resending it. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptListTest {

    /**
     * Depth-first in child order: returns the first EditText that isShown, or null if there is
     * none below view.
     */
    static EditText firstInput(View view) {
        if (view instanceof EditText && view.isShown()) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstInput(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Linear search of the backend's "receipts" by id; returns null when no record matches.
     */
    private static JSONObject receipt(String id) {
        for (Object o : Backend.start().data.getJSONArray("receipts")) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void filtersByStatusOpensADetailAndResendsItByEmail() {
        AppDriver.login();
        Activity list = openRoute("/common/receiptListActivity");
        // Both amounts are listed under the default filter.
        assertTrue(shows(list, "￥66.00"));
        assertTrue(shows(list, "￥120.00"));

        AppDriver.view(list, "traveling_plan_switch").performClick();
        // The popup is taken as the application's latest popup window. Its content view is kept
        // and used again after the button is clicked a second time.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View popup = filter.getContentView();
        // After status_all and then status_rejected are clicked and the popup is dismissed, the
        // 66.00 invoice must leave the list while the 120.00 one stays.
        popup.findViewById(list.getResources().getIdentifier("status_all", "id", list.getPackageName())).performClick();
        popup.findViewById(list.getResources().getIdentifier("status_rejected", "id", list.getPackageName())).performClick();
        filter.dismiss();
        // The list reloads after the filter changes, so the test waits for the row to disappear
        // instead of checking once.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(list.getWindow().getDecorView(), "￥66.00") == null, 5000));
        assertTrue(shows(list, "￥120.00"));

        AppDriver.view(list, "traveling_plan_switch").performClick();
        // status_done brings the 66.00 invoice back, so its row can be clicked to open the detail.
        popup.findViewById(list.getResources().getIdentifier("status_done", "id", list.getPackageName())).performClick();
        filter.dismiss();
        clickRow(list, "￥66.00");
        Activity detail = AppDriver.follow(3000);
        assertTrue(shows(detail, "深圳市星途科技有限公司"));
        assertTrue(shows(detail, "finance@xingtu.example"));
        // The resend button becomes enabled only after the detail has loaded, so the test waits
        // for it.
        assertTrue(AppDriver.waitFor(() -> AppDriver.view(detail, "resend_btn").isEnabled(), 3000));
        AppDriver.view(detail, "resend_btn").performClick();

        Activity resend = AppDriver.follow(3000);
        // The resend screen's first shown input is the email field.
        EditText email = firstInput(resend.getWindow().getDecorView());
        email.setText("bad-address");
        // A malformed address keeps submit disabled.
        assertFalse(AppDriver.view(resend, "submit_btn").isEnabled());
        email.setText("tax@xingtu.example");
        AppDriver.view(resend, "submit_btn").performClick();
        assertTrue(AppDriver.waitFor(resend::isFinishing, 5000));
        // The new address must be stored on receipt r1's deliveryInfo and be named in the toast.
        assertEquals("tax@xingtu.example", receipt("r1").getJSONObject("deliveryInfo").getString("receiverEmail"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("tax@xingtu.example"));
    }

    @Test
    public void cancelsOnlyAPendingRequest() {
        AppDriver.login();
        Activity list = openRoute("/common/receiptListActivity");
        // The 12.00 request is pending: its detail hides resend and offers cancel.
        clickRow(list, "￥12.00");
        Activity detail = AppDriver.follow(3000);
        assertTrue(shows(detail, "12.00"));
        assertFalse(AppDriver.view(detail, "resend_btn").isShown());
        AppDriver.view(detail, "cancel_receipt_btn").performClick();
        AppDriver.settle(300);
        // The confirmation is a DialogFragment found by the tag "cancelReceiptDialog"; its confirm
        // button is found by resource name.
        DialogFragment confirm = (DialogFragment) detail.getFragmentManager().findFragmentByTag("cancelReceiptDialog");
        confirm.getDialog().findViewById(detail.getResources().getIdentifier("confirm_btn", "id", detail.getPackageName())).performClick();
        // Waits until r3 is marked cancelled on the backend; the screen after the detail must then
        // be the list again.
        assertTrue(AppDriver.waitFor(() -> "cancelled".equals(receipt("r3").getString("status")), 5000));
        Activity back = AppDriver.follow(3000);
        assertEquals(ReceiptListActivity.class, back.getClass());

        clickRow(back, "￥66.00");
        Activity done = AppDriver.follow(3000);
        assertTrue(shows(done, "深圳市星途科技有限公司"));
        // A finished invoice must not show the cancel button.
        assertFalse(AppDriver.view(done, "cancel_receipt_btn").isShown());
    }

    @Test
    public void showsTheOrdersOfAnInvoice() {
        AppDriver.login();
        clickRow(openRoute("/common/receiptListActivity"), "￥66.00");
        Activity detail = AppDriver.follow(3000);
        assertTrue(shows(detail, "深圳市星途科技有限公司"));
        AppDriver.view(detail, "order_contain_layout").performClick();
        Activity content = AppDriver.follow(3000);
        assertTrue(shows(content, "科技园快充站"));
        // The orders screen must list the station and the amount of the order inside the invoice.
        assertTrue(shows(content, "55.0"));
    }

    @Test
    public void theOrdersRowTappedBeforeTheInvoiceHasLoadedWaitsForIt() {
        AppDriver.login();
        Bundle invoice = new Bundle();
        invoice.putString("receiptId", "r1");
        Activity detail;
        // the server answers nothing while the test holds it: the invoice is still loading
        synchronized (Backend.start()) {
            ARouterManager.navigateWithBundle(RuntimeEnvironment.getApplication(), "ReceiptListAdapter", "/common/receiptDetailActivity", invoice);
            detail = AppDriver.follow(3000);
            AppDriver.tap(AppDriver.view(detail, "order_contain_layout"));
            assertNull(AppDriver.nextStarted());
        }
        // After the lock is released the detail loads, and the same tap now opens the orders.
        assertTrue(shows(detail, "深圳市星途科技有限公司"));
        AppDriver.tap(AppDriver.view(detail, "order_contain_layout"));
        assertTrue(shows(AppDriver.follow(3000), "科技园快充站"));
    }
}
