/*
 * Built by the capture screen once the camera is open. The constructor starts the decode thread
 * and the preview, then sends the first frame and focus requests. Each failed decode asks for the
 * next frame and each focus message asks for another focus, both only while scanning is true. A
 * success clears scanning so both loops stop, and restart_preview starts them again.
 * quitSynchronously tears everything down.
 */
package cn.talvilia.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import cn.talvilia.zxing.CaptureActivity;
import cn.talvilia.zxing.camera.CameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.klc.cdz.R;

import java.util.Vector;

/**
 * Runs the scan loop on the main thread: asks for preview frames and focus, hands frames to the
 * decode thread, and reports a decoded code to the activity. After a result the loop waits until
 * restart_preview is sent.
 */
public final class CaptureActivityHandler extends Handler {
    /**
     * Codes shared with DecodeThread, which receives DECODE and QUIT and sends the two decode
     * outcomes back.
     */
    static final int AUTO_FOCUS = 1;
    static final int DECODE = 2;
    static final int DECODE_SUCCEEDED = 3;
    static final int DECODE_FAILED = 4;
    static final int QUIT = 5;

    private final CaptureActivity activity;
    private final DecodeThread decodeThread;
    private boolean scanning;

    public CaptureActivityHandler(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        decodeThread = new DecodeThread(activity, decodeFormats, characterSet);
        decodeThread.start();
        // The preview must be running first, because CameraManager ignores frame and focus
        // requests otherwise.
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
            return;
        }
        switch (message.what) {
            case AUTO_FOCUS:
                if (scanning) {
                    CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
                }
                break;
            case DECODE_SUCCEEDED:
                // Cleared before the activity is told, so messages still queued no longer ask for
                // frames or focus.
                scanning = false;
                activity.handleDecode((Result) message.obj, (Bitmap) message.getData().getParcelable(DecodeThread.BARCODE_BITMAP));
                break;
            case DECODE_FAILED:
                if (scanning) {
                    CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
                }
                break;
            default:
                break;
        }
    }

    private void restartPreviewAndDecode() {
        // Prevents a second request loop from starting when a restart arrives while already
        // scanning.
        if (!scanning) {
            scanning = true;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
            CameraManager.get().requestAutoFocus(this, AUTO_FOCUS);
            activity.drawViewfinder();
        }
    }

    /**
     * Stops the preview and the decode thread, waiting up to half a second for the thread to end,
     * and drops any pending messages.
     */
    public void quitSynchronously() {
        scanning = false;
        CameraManager.get().stopPreview();
        Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException ignored) {
        }
        // Messages posted before the thread ended are dropped, so none reach the activity after
        // shutdown.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
        removeMessages(AUTO_FOCUS);
        removeMessages(R.id.restart_preview);
    }
}
