/*
 * Runs a looper thread that receives landscape preview frames, rotates each to portrait, crops the
 * scanning window and runs the reader on it. The result, with a thumbnail of the cropped area, or
 * a failure notice goes to the activity's handler, which then asks for the next frame. The handler
 * exists only once run has begun. getHandler blocks on a latch until then, so callers may ask for
 * it right after start.
 */
package cn.talvilia.zxing.decoding;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.talvilia.zxing.CaptureActivity;
import cn.talvilia.zxing.camera.CameraManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;

/**
 * Decodes preview frames off the main thread. Without given formats it looks for QR codes and
 * the common 1D barcodes.
 */
final class DecodeThread extends Thread {
    static final String BARCODE_BITMAP = "barcode_bitmap";

    private final CaptureActivity activity;
    /**
     * Handed to the reader in run; the format list and the optional character set are fixed at
     * construction.
     */
    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
    private final CountDownLatch handlerReady = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CaptureActivity activity, Vector<BarcodeFormat> decodeFormats, String characterSet) {
        this.activity = activity;
        // A null or empty list means QR_CODE, CODE_128 and EAN_13.
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            decodeFormats = new Vector<>();
            decodeFormats.add(BarcodeFormat.QR_CODE);
            decodeFormats.add(BarcodeFormat.CODE_128);
            decodeFormats.add(BarcodeFormat.EAN_13);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
    }

    Handler getHandler() {
        try {
            // An interrupt ends the wait early, and the handler may then still be null.
            handlerReady.await();
        } catch (InterruptedException ignored) {
        }
        return handler;
    }

    @Override
    public void run() {
        Looper.prepare();
        final MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);
        // Created after Looper.prepare, so it handles messages on this thread rather than the
        // caller's.
        handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                if (message.what == CaptureActivityHandler.DECODE) {
                    decode(reader, (byte[]) message.obj, message.arg1, message.arg2);
                } else if (message.what == CaptureActivityHandler.QUIT) {
                    // Ending the loop lets run return and the thread finish, which
                    // quitSynchronously waits for.
                    Looper.myLooper().quit();
                }
            }
        };
        // Released only after handler is assigned, so a completed wait in getHandler always sees
        // it set.
        handlerReady.countDown();
        Looper.loop();
    }

    /**
     * The landscape frame is turned to portrait before the scanning window is cut out of it.
     */
    private void decode(MultiFormatReader reader, byte[] data, int width, int height) {
        byte[] rotated = new byte[data.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Rotates the luminance plane 90 degrees clockwise: pixel (x, y) becomes row x,
                // column height-1-y of an image height pixels wide. With width 4 and height 2, (0,
                // 0) goes to index 0*2+2-0-1 = 1.
                rotated[x * height + height - y - 1] = data[x + y * width];
            }
        }
        Result result = null;
        // Width and height are swapped to describe the rotated frame.
        PlanarYUVLuminanceSource source = CameraManager.get().buildLuminanceSource(rotated, height, width);
        try {
            result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException ignored) {
        } finally {
            // Reset every time, so nothing from this frame carries into the next decode.
            reader.reset();
        }
        Handler activityHandler = activity.getHandler();
        // A null handler means the activity has no scan loop running, so the outcome is dropped.
        if (activityHandler == null) {
            return;
        }
        if (result != null) {
            Message message = Message.obtain(activityHandler, CaptureActivityHandler.DECODE_SUCCEEDED, result);
            Bundle bundle = new Bundle();
            bundle.putParcelable(BARCODE_BITMAP, toBitmap(source));
            message.setData(bundle);
            message.sendToTarget();
        } else {
            Message.obtain(activityHandler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
        }
    }

    private Bitmap toBitmap(PlanarYUVLuminanceSource source) {
        int[] pixels = source.renderThumbnail();
        int width = source.getThumbnailWidth();
        int height = source.getThumbnailHeight();
        return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
    }
}
