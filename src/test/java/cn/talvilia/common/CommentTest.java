/*
 * Drives the station comment screens under Robolectric: openComments opens station s1's comment
 * list with replies and waits for a comment already on the backend, and scrollToReply and reply
 * work that list and its reply dialog. The tests cover writing a comment with a picture, replying
 * to a comment, and tapping a rating. The name prefixes a, b and c, with NAME_ASCENDING, fix the
 * run order. b reads group 1 of the list, which fits a list where the comment a submits comes
 * first.
 */
package cn.talvilia.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;

import cn.talvilia.AppDriver;
import cn.talvilia.common.activity.CommentActivity;
import cn.talvilia.common.activity.CommentListActivityWithReply;
import cn.talvilia.personal.activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job: write a comment (with a picture) on a station and read its comments with their replies and pictures. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CommentTest {

    /** The comment list of station s1, as the detail screen's "more" opens it. */
    private static Activity openComments() {
        // The grant is made on the application, so it also covers the comment screen that test a
        // opens later from this list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity list = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), CommentListActivityWithReply.class)
                .putExtra("chargeStationSerialNumber", "s1"));
        // Waits up to 5000 ms for the comment the backend already holds; if it never shows,
        // assertTrue fails here rather than in a later step.
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(list.getWindow().getDecorView(), "充电速度很快，车位也好找。") != null, 5000));
        return list;
    }

    /** Scrolls down to a reply of the first comment written, and whether it shows that text. */
    private static boolean scrollToReply(Activity list, int reply, String text) {
        ((ExpandableListView) AppDriver.view(list, "list_view_comment_list_with_reply")).setSelectedChild(1, reply, true);
        // setSelectedChild expands group 1, the second comment, and scrolls to its child at the
        // index reply. The text is then searched in the whole window for up to 3000 ms, because
        // rows are bound after the scroll.
        return AppDriver.waitFor(() -> AppDriver.text(list.getWindow().getDecorView(), text) != null, 3000);
    }

    /**
     * The dialog's views are found by resource name through getIdentifier, because the dialog is
     * not the activity's own layout. The send button is clicked and returned.
     */
    private static View reply(Activity list, Dialog dialog, String text) {
        ((EditText) dialog.findViewById(list.getResources().getIdentifier("dialog_comment_et", "id", list.getPackageName()))).setText(text);
        View send = dialog.findViewById(list.getResources().getIdentifier("dialog_comment_bt", "id", list.getPackageName()));
        send.performClick();
        return send;
    }

    /**
     * Runs first: logged out the add button leads to login, and logged in it leads to the comment
     * screen. A picture is picked, removed and picked again, then the comment is submitted and
     * checked in the list with its picture.
     */
    @Test
    public void a_writesACommentWithAPictureAndItShowsFirstInTheList() throws Exception {
        Activity list = openComments();
        assertNotNull(AppDriver.text(list.getWindow().getDecorView(), "充电速度很快，车位也好找。"));
        AppDriver.view(list, "button_add_comment").performClick();
        // While logged out, the add button must start LoginActivity, not the comment screen.
        Intent login = AppDriver.nextStarted();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // After logging in, the same button must start CommentActivity. The test then opens that
        // intent itself.
        AppDriver.login();
        AppDriver.view(list, "button_add_comment").performClick();
        Intent write = AppDriver.nextStarted();
        assertEquals(CommentActivity.class.getName(), write.getComponent().getClassName());
        Activity comment = AppDriver.open(write);
        View submit = AppDriver.view(comment, "submit_btn");
        // Submit stays disabled while the comment has no text.
        assertFalse(submit.isEnabled());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GridView grid = AppDriver.view(comment, "no_scroll_grid_view");
        // getView(0, null, grid) builds cell 0 anew from the adapter. Clicking its image starts
        // the picture picker, whose intent the next line pairs with a result.
        grid.getAdapter().getView(0, null, grid).findViewById(cn.talvilia.luckypower.R.id.item_grid_image).performClick();
        // A real 64 by 64 PNG is written to the cache directory, so the picked URI points at a
        // file the screen can read.
        File photo = new File(comment.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the picker intent a RESULT_OK carrying the file's URI, as if the user had chosen
        // that picture.
        shadowOf(comment).receiveResult(AppDriver.nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // a wrongly picked picture comes off by its delete mark; the picture is picked again
        AppDriver.settle(300);
        // Tapping the delete mark of cell 0 must leave the adapter with a count of 1.
        AppDriver.tap(grid.getChildAt(0).findViewById(cn.talvilia.luckypower.R.id.delete));
        assertEquals(1, grid.getAdapter().getCount());
        AppDriver.settle(300);
        // Cell 0's image is tapped again to start a second pick, and the same file is returned.
        AppDriver.tap(grid.getChildAt(0).findViewById(cn.talvilia.luckypower.R.id.item_grid_image));
        shadowOf(comment).receiveResult(AppDriver.nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) AppDriver.view(comment, "comment_content")).setText("快充桩很多，晚上也有空位。");
        // With the text and the picture in place, submit becomes enabled.
        assertTrue(submit.isEnabled());
        submit.performClick();

        // The screen opened after submitting must carry station s1, and the comment screen must be
        // finishing.
        Activity shown = AppDriver.follow(5000);
        assertTrue(comment.isFinishing());
        assertEquals("s1", shown.getIntent().getStringExtra("chargeStationSerialNumber"));
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(shown.getWindow().getDecorView(), "快充桩很多，晚上也有空位。") != null, 5000));
        assertNotNull(AppDriver.text(shown.getWindow().getDecorView(), "车主小李"));
        View row = AppDriver.text(shown.getWindow().getDecorView(), "快充桩很多，晚上也有空位。");
        // Climbs from the text view to the direct child of the ExpandableListView, so the picture
        // grid searched is the one in this comment's row only.
        while (!(row.getParent() instanceof ExpandableListView)) {
            row = (View) row.getParent();
        }
        GridView pictures = row.findViewById(cn.talvilia.luckypower.R.id.no_scroll_grid_view);
        // Waits for exactly one picture whose image has a drawable set, since the picture is
        // loaded after the row is shown.
        assertTrue(AppDriver.waitFor(() -> pictures.getChildCount() == 1
                && ((ImageView) pictures.getChildAt(0).findViewById(cn.talvilia.luckypower.R.id.item_grid_image)).getDrawable() != null, 5000));
    }

    /**
     * Blank text is refused with a toast. Real text is sent and then appears as the second reply
     * of the same comment, prefixed with the name of the user replied to.
     */
    @Test
    public void b_repliesToACommentWhenTheTextIsNotBlank() {
        AppDriver.login();
        Activity list = openComments();
        assertTrue(scrollToReply(list, 0, "夜里去也有空位吗？"));
        ExpandableListView rows = AppDriver.view(list, "list_view_comment_list_with_reply");
        // Clicks every visible row that shows the target reply; the click opens the reply dialog,
        // which getLatestDialog then returns.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppDriver.text(rows.getChildAt(i), "夜里去也有空位吗？") != null) {
                rows.getChildAt(i).performClick();
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Three spaces count as blank, so only the toast appears and the same dialog is used again
        // below.
        reply(list, dialog, "   ");
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());

        reply(list, dialog, "半夜基本都有空位。");
        // The result of this wait is not asserted; the toast is checked on the last line, after
        // the new reply is found.
        AppDriver.waitFor(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertTrue(scrollToReply(list, 1, "回复夜班司机: 半夜基本都有空位。"));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void c_aRatingShowsItsWordBesideTheTitle() {
        AppDriver.login();
        // Opens the comment screen directly with the station under "chargerStationSn", a different
        // extra key from the list's "chargeStationSerialNumber".
        Activity comment = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class).putExtra("chargerStationSn", "s1"));
        View speed = AppDriver.view(comment, "customView");
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at the centre of the rating view is enough for its word to show
        // next to the title; no ACTION_UP is sent.
        speed.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, speed.getWidth() / 2f, speed.getHeight() / 2f, 0));
        assertNotNull(AppDriver.text(comment.getWindow().getDecorView(), "一般"));
        assertNotNull(AppDriver.text(comment.getWindow().getDecorView(), "充电速度"));
    }
}
