/*
 * Drives car certification end to end. A saved car's screen opens the audit screen, where the test
 * types a plate and answers the gallery pick with a temporary image file. It then submits and
 * reads the backend store to confirm that the car is now "verifying" with that plate. Reloading
 * the car screen must then show it under review with saving hidden. The second test covers the
 * guards: an unsaved car is turned away, a plate without a photo is refused, and a certified car
 * has no submit button. Backend.start().data is the store both the app and the test read.
 */
package cn.talvilia.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import cn.talvilia.AppDriver;
import cn.talvilia.personal.activity.MyCarActivity;
import cn.talvilia.personal.activity.MyCarAuditActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import backend.Backend;

/** Job: certify a car as its owner with the plate number and a photo of the driving licence. */
@RunWith(RobolectricTestRunner.class)
public class MyCarAuditTest {

    @Test
    public void submitsThePlateAndLicenceAndTheCarShowsUnderReview() throws Exception {
        AppDriver.login();
        // The car screen controller is kept, not just its activity, so the test can pause and
        // resume it later to make it show the new status.
        ActivityController<MyCarActivity> car = Robolectric.buildActivity(MyCarActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCarActivity.class).putExtra("id", "c2")).setup();
        View carRoot = car.get().getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(carRoot, "Model 3") != null, 5000));
        AppDriver.view(car.get(), "carAuthLayout").performClick();
        Activity audit = AppDriver.follow(3000);
        assertTrue(audit instanceof MyCarAuditActivity);
        View root = audit.getWindow().getDecorView();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(root, "未审核") != null, 5000));
        assertNotNull(AppDriver.text(root, "Model 3"));

        ((EditText) AppDriver.view(audit, "et_plate_number")).setText("粤B54321");
        AppDriver.view(audit, "licenseImage").performClick();
        // nextStarted takes the gallery intent the photo tap started without running any gallery.
        // The test then plays the gallery's part itself.
        Intent pick = AppDriver.nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("license", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // The result is delivered against the same pick intent, so the audit screen matches it to
        // its request and receives the file Uri as the chosen photo.
        shadowOf(audit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        AppDriver.view(audit, "submitBtn").performClick();
        // The audit screen finishes only after a successful submit, so waiting on isFinishing also
        // proves the request went through before the toast is read.
        assertTrue(AppDriver.waitFor(audit::isFinishing, 5000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Index 1 of the stored cars is c2 in the seeded order. The test reads that record
        // straight from the backend rather than through the app.
        JSONObject saved = Backend.start().data.getJSONArray("cars").getJSONObject(1);
        assertEquals("verifying", saved.getString("status"));
        assertEquals("粤B54321", saved.getString("plateNumber"));

        // Pausing and resuming the kept car screen makes it load the car again. Without this it
        // would still show the status it had before the audit.
        car.pause().resume();
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(carRoot, "审核中") != null, 5000));
        // A car under review is locked, so its save button is gone.
        assertEquals(View.GONE, AppDriver.view(car.get(), "saveBtn").getVisibility());
    }

    @Test
    public void needsASavedCarAPlateAndAPhotoAndLocksACertifiedCar() {
        AppDriver.login();
        // Built with no id extra, the car screen holds an unsaved car, and the audit screen it
        // opens finishes at once with a toast.
        Activity unsaved = Robolectric.buildActivity(MyCarActivity.class).setup().get();
        AppDriver.view(unsaved, "carAuthLayout").performClick();
        Activity audit = AppDriver.follow(3000);
        assertTrue(audit.isFinishing());
        assertEquals("请先保存车辆信息", ShadowToast.getTextOfLatestToast());

        // Only the plate is filled and no photo is picked, so submit stops with the toast asking
        // for both.
        audit = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MyCarAuditActivity.class).putExtra("id", "c2"));
        ((EditText) AppDriver.view(audit, "et_plate_number")).setText("粤B54321");
        AppDriver.view(audit, "submitBtn").performClick();
        assertEquals("请填写车牌号并上传行驶证照片", ShadowToast.getTextOfLatestToast());

        // c1 is the seeded certified car. Its audit screen shows the certified label and hides
        // submit, so it cannot be sent again.
        Activity certified = AppDriver.open(new Intent(RuntimeEnvironment.getApplication(), MyCarAuditActivity.class).putExtra("id", "c1"));
        assertTrue(AppDriver.waitFor(() -> AppDriver.text(certified.getWindow().getDecorView(), "已认证") != null, 5000));
        assertEquals(View.GONE, AppDriver.view(certified, "submitBtn").getVisibility());
    }
}
