/*
 * Opens the payment details from the wallet, where the default range first shows the empty
 * placeholder. It then sets a date range through the filter dialog's two date pickers and checks
 * the row count, the range label and the top-up, consumption and order totals. A second pass keeps
 * those dates, narrows the type to consumption, and checks that only consumption rows remain and
 * the top-up total drops to zero. The filter dialog is captured once and reused, so the screen
 * must show the same dialog instance each time submit_btn is tapped.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvilia.AppDriver;
import cn.talvilia.luckypower.R;
import cn.talvilia.personal.activity.MyWalletPaymentDetailActivity;
import cn.talvilia.personal.activity.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job: see the wallet's payment details, by default for the last month, and for the dates and
 * type picked in the filter. The seeded records are from March to May 2025.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentDetailTest {

    @Test
    public void filtersThePaymentDetailsByDateAndType() {
        AppDriver.login();
        Activity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        AppDriver.view(wallet, "payment_layout").performClick();
        Activity details = AppDriver.follow(3000);
        assertTrue(details instanceof MyWalletPaymentDetailActivity);
        View none = AppDriver.view(details, "data_none_layout");
        // The placeholder becomes visible only when the default range holds no records, so the
        // test polls for it.
        assertTrue(AppDriver.waitFor(() -> none.getVisibility() == View.VISIBLE, 5000));

        AppDriver.view(details, "submit_btn").performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 2 and 3 mean March and April, and the range
        // runs from 2025-03-01 to 2025-04-30, the label checked below.
        pickDate(filter, R.id.text_view_date_start, 2025, 2, 1);
        pickDate(filter, R.id.text_view_date_end, 2025, 3, 30);
        filter.findViewById(R.id.submit).performClick();
        ListView list = AppDriver.view(details, "payment_detail_list_view");
        // The four records in the chosen range are summed into the totals below: 100.00 topped up,
        // 60.00 spent, 2 orders.
        assertTrue(AppDriver.waitFor(() -> rows(list) == 4, 5000));
        assertEquals("2025-03-01 - 2025-04-30", this.<TextView>view(details, "text_view_tiem_range").getText().toString());
        assertEquals("100.00", this.<TextView>view(details, "text_view_topup_count").getText().toString());
        assertEquals("60.00", this.<TextView>view(details, "text_view_consume_count").getText().toString());
        assertEquals("2", this.<TextView>view(details, "text_view_order_count").getText().toString());

        AppDriver.view(details, "submit_btn").performClick();
        // Clicks go to the dialog captured on the first open, so this works only because tapping
        // submit_btn shows that same dialog again with the dates still set.
        filter.findViewById(R.id.text_view_filter_type_consume).performClick();
        filter.findViewById(R.id.submit).performClick();
        assertTrue(AppDriver.waitFor(() -> rows(list) == 2, 5000));
        // With only consumption shown, nothing is topped up in the range, so the top-up total is
        // 0.00.
        assertEquals("0.00", this.<TextView>view(details, "text_view_topup_count").getText().toString());
    }

    /**
     * The adapter count includes footer views, so they are subtracted. For example, four records
     * plus one footer gives 5 - 1 = 4.
     */
    private static int rows(ListView list) {
        return list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    /**
     * Tapping the date field opens a DatePickerDialog, which is fetched as the latest dialog.
     * Setting the date and pressing the positive button fires the screen's date listener, and
     * settle(100) lets the posted updates run before the next field.
     */
    private static void pickDate(Dialog filter, int field, int year, int month, int day) {
        filter.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.settle(100);
    }

    /**
     * Generic wrapper so a call can name the view type with this.<TextView>view and chain getText
     * without a cast.
     */
    private <T extends View> T view(Activity activity, String id) {
        return AppDriver.view(activity, id);
    }
}
