/*
 * Checks the scanner screen. A decoded QR code is fed in as the decode thread's success message
 * and should lead to the charger it names. The guide and the manual serial number entry are
 * reached from the screen's buttons. Pausing while an unknown code is being looked up must neither
 * crash nor leave the scanner unable to scan after resume.
 */
package cn.talvilia.charger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;

import backend.Backend;
import cn.talvilia.AppDriver;
import cn.talvilia.charger.activity.ChargerDetailsActivity;
import cn.talvilia.charger.activity.InputSerialNumberActivity;
import cn.talvilia.zxing.CaptureActivity;
import cn.talvilia.zxing.ChargerGuideActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job: scan a charger's QR code, or type its serial number, or read the guide. */
@RunWith(RobolectricTestRunner.class)
public class ScanChargerTest {

    /** What the decode thread sends when a frame held a code (CaptureActivityHandler.DECODE_SUCCEEDED). */
    private static final int DECODE_SUCCEEDED = 3;

    /** The phone is on vibrate: the scanner plays no beep (Robolectric can't read the raw sound's descriptor). */
    @Before
    public void phoneOnVibrate() {
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
    }

    @Test
    public void aScannedChargerUrlOpensTheCharger() {
        CaptureActivity capture = (CaptureActivity) Charging.open("/zxing/capture");
        SurfaceView preview = AppDriver.view(capture, "scanner_view");
        // Calling surfaceCreated with Robolectric's fake holder is what gives the screen the
        // handler asserted next.
        capture.surfaceCreated(shadowOf(preview).getFakeSurfaceHolder());
        assertNotNull(capture.getHandler());
        // The result carries only the code's text and format. The serial number at the end of the
        // text is expected to become the extra.
        Message.obtain(capture.getHandler(), DECODE_SUCCEEDED,
                new Result("https://charging.example/charger_detail/C003", null, null, BarcodeFormat.QR_CODE)).sendToTarget();
        Intent[] next = new Intent[1];
        assertTrue(AppDriver.waitFor(() -> (next[0] = AppDriver.nextStarted()) != null, 5000));
        assertEquals(ChargerDetailsActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("C003", next[0].getStringExtra("serialNumber"));
        // The scanner finishes itself once it has sent the person on.
        assertTrue(capture.isFinishing());
    }

    @Test
    public void theSerialNumberCanBeTypedAndTheGuideRead() {
        CaptureActivity capture = (CaptureActivity) Charging.open("/zxing/capture");
        AppDriver.tap(AppDriver.view(capture, "guide_show_icon"));
        Activity guide = AppDriver.open(AppDriver.nextStarted());
        assertEquals(ChargerGuideActivity.class, guide.getClass());
        assertNotNull(AppDriver.text(guide.getWindow().getDecorView(), "找到充电桩二维码"));

        AppDriver.view(capture, "toInputSerialNumberButton").performClick();
        Activity input = AppDriver.open(AppDriver.nextStarted());
        assertEquals(InputSerialNumberActivity.class, input.getClass());
        // An empty field is refused with a toast and starts nothing.
        AppDriver.view(input, "submit").performClick();
        assertEquals("请输入充电桩编号", ShadowToast.getTextOfLatestToast());
        ((EditText) AppDriver.view(input, "serialnumberEdit")).setText(" C002 ");
        // The field holds the number with spaces around it, and the extra checked below has none,
        // so they are trimmed before sending.
        AppDriver.view(input, "submit").performClick();
        Intent detail = AppDriver.nextStarted();
        assertEquals(ChargerDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("C002", detail.getStringExtra("serialNumber"));
    }

    @Test
    public void leavingTheScannerWhileAnUnknownCodeIsLookedUpAndComingBackScansAgain() {
        // Built through a controller so the test can pause and resume the same instance.
        ActivityController<CaptureActivity> screen = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class)).setup();
        CaptureActivity capture = screen.get();
        capture.surfaceCreated(shadowOf((SurfaceView) AppDriver.view(capture, "scanner_view")).getFakeSurfaceHolder());
        // the code names a charger the backend doesn't know; the person leaves before the answer comes
        synchronized (Backend.start()) {
            // The send, the looper run and the pause all happen while this thread holds the
            // backend's monitor, so a backend answer that needs that monitor waits until the
            // screen is paused.
            Message.obtain(capture.getHandler(), DECODE_SUCCEEDED,
                    new Result("https://charging.example/charger_detail/X999", null, null, BarcodeFormat.QR_CODE)).sendToTarget();
            // Runs the message on the main looper so the lookup is under way before the pause.
            shadowOf(Looper.getMainLooper()).idle();
            screen.pause();
        }
        Throwable[] crash = new Throwable[1];
        // Records any error thrown on this thread while the late answer is handled; the handler is
        // cleared in finally so later tests are unaffected.
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crash[0] = error);
        try {
            AppDriver.settle(1000);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertNull(crash[0]);
        // After resume the scanner has a handler again and is still open.
        screen.resume();
        assertNotNull(capture.getHandler());
        assertFalse(capture.isFinishing());
    }
}
