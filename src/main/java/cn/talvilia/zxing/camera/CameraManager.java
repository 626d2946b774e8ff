/*
 * Wraps one process-wide camera, used in a fixed order: init once, openDriver, startPreview, then
 * repeated one-shot frame and focus requests, and finally stopPreview and closeDriver. Frame and
 * focus results go back as handler messages. Each request stores its handler in a field that the
 * callback clears after one delivery, and stopPreview clears both, so a callback arriving after
 * the preview stopped sends nothing. The scanning window is worked out once in screen pixels and
 * once in preview coordinates, and the decoder uses the latter to crop frames.
 */
package cn.talvilia.zxing.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;
import java.util.List;

/**
 * Owns the back camera: opens it onto the preview surface, hands single preview frames and
 * focus results to the decoder, and switches the torch.
 */
public final class CameraManager {
    private static final int MIN_FRAME_SIZE = 240;
    private static final int MAX_FRAME_SIZE = 720;
    private static final long AUTO_FOCUS_INTERVAL_MS = 1500L;

    /**
     * Null until init runs, so get() gives null before that.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private final Point screenResolution;
    private Camera camera;
    private Point cameraResolution;
    private Rect framingRect;
    private Rect framingRectInPreview;
    private boolean previewing;
    private Handler previewHandler;
    private int previewMessage;
    private Handler autoFocusHandler;
    private int autoFocusMessage;

    /**
     * Only the first call creates the instance, so the context passed to later calls is ignored.
     */
    public static void init(Context context) {
        if (cameraManager == null) {
            cameraManager = new CameraManager(context);
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    private CameraManager(Context context) {
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Opens the camera once and shows its preview on the surface, turned for portrait.
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        // A second call while the camera is open changes nothing, not even the surface.
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
            camera.setPreviewDisplay(holder);
            Camera.Parameters parameters = camera.getParameters();
            // The chosen size is kept because frame messages and the preview-coordinate window
            // both depend on it.
            cameraResolution = findPreviewSize(parameters);
            parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
            camera.setParameters(parameters);
            // This turns only what is shown; frames still arrive in the camera's landscape layout,
            // and the decoder rotates them.
            camera.setDisplayOrientation(90);
        }
    }

    public void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            // Clearing previewing lets a later openDriver and startPreview run again.
            previewing = false;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // The callback is removed before stopping, so no frame reaches a handler after the
            // preview ends.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            previewHandler = null;
            autoFocusHandler = null;
            previewing = false;
        }
    }

    /**
     * The next preview frame goes to handler as message what, with the frame size as arg1/arg2
     * and the YUV bytes as obj.
     */
    public void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            previewHandler = handler;
            previewMessage = what;
            // A one-shot callback delivers a single frame, so the caller must ask again for every
            // frame it wants.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera camera) {
                    if (previewHandler != null) {
                        // arg1 and arg2 are the preview width and height in landscape, for example
                        // 1280 and 720.
                        previewHandler.obtainMessage(previewMessage, cameraResolution.x, cameraResolution.y, data).sendToTarget();
                        previewHandler = null;
                    }
                }
            });
        }
    }

    /**
     * Focuses once; AUTO_FOCUS_INTERVAL_MS after it settles, handler gets message what so it can
     * ask again.
     */
    public void requestAutoFocus(Handler handler, int what) {
        if (camera != null && previewing) {
            autoFocusHandler = handler;
            autoFocusMessage = what;
            try {
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        if (autoFocusHandler != null) {
                            // The delay is on the message, not on the focus, so asking again when
                            // the message arrives gives one focus attempt every
                            // AUTO_FOCUS_INTERVAL_MS; the success flag travels as obj.
                            autoFocusHandler.sendMessageDelayed(autoFocusHandler.obtainMessage(autoFocusMessage, success), AUTO_FOCUS_INTERVAL_MS);
                            autoFocusHandler = null;
                        }
                    }
                });
            } catch (RuntimeException e) {
                // If autoFocus throws, the handler is cleared and no message is sent, so the focus
                // loop stops until focus is requested again.
                autoFocusHandler = null;
            }
        }
    }

    /**
     * Turns the torch on when it is off and off when it is on; gives true when it is now on.
     * Without an open camera nothing changes and false is given.
     */
    public boolean switchTorch() {
        if (camera == null) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        // The new state is the reverse of the current flash mode; any mode other than torch counts
        // as off.
        boolean on = !Camera.Parameters.FLASH_MODE_TORCH.equals(parameters.getFlashMode());
        parameters.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        return on;
    }

    /**
     * The square scanning window in screen pixels: three fifths of the screen width, between
     * MIN_FRAME_SIZE and MAX_FRAME_SIZE, centred horizontally and a little above the middle.
     */
    public Rect getFramingRect() {
        if (framingRect == null) {
            // For example, a 1080x1920 screen gives 1080*3/5 = 648 px, left (1080-648)/2 = 216 and
            // top (1920-648)/3 = 424. A 300 px wide screen gives 180, which is raised to 240.
            int size = Math.max(MIN_FRAME_SIZE, Math.min(MAX_FRAME_SIZE, screenResolution.x * 3 / 5));
            int left = (screenResolution.x - size) / 2;
            int top = (screenResolution.y - size) / 3;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /**
     * The scanning window in preview frame coordinates. The frame is landscape and the screen
     * portrait, so the axes are swapped.
     */
    private Rect getFramingRectInPreview() {
        if (framingRectInPreview == null) {
            Rect rect = new Rect(getFramingRect());
            // Screen x maps to the preview height and screen y to the preview width. With a
            // 1080x1920 screen and a 1280x720 preview, left 216 becomes 216*720/1080 = 144 and top
            // 424 becomes 424*1280/1920 = 282. This needs cameraResolution from openDriver and is
            // computed only once.
            rect.left = rect.left * cameraResolution.y / screenResolution.x;
            rect.right = rect.right * cameraResolution.y / screenResolution.x;
            rect.top = rect.top * cameraResolution.x / screenResolution.y;
            rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }

    /**
     * The scanning window of a portrait-rotated frame as a luminance source.
     */
    public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        // The data must already be rotated to portrait, with its portrait width and height passed
        // in that order, or the crop misses the window.
        return new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false);
    }

    /**
     * The supported preview size closest in shape to the screen (taken as landscape), largest
     * first among equals.
     */
    private Point findPreviewSize(Camera.Parameters parameters) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        // The screen ratio is long side over short side, for example 1920/1080 ≈ 1.78, so it
        // compares directly with the landscape preview sizes.
        float screenRatio = Math.max(screenResolution.x, screenResolution.y) / (float) Math.min(screenResolution.x, screenResolution.y);
        // Starts from the current preview size, so a null size list still yields a size.
        Camera.Size best = parameters.getPreviewSize();
        float bestDiff = Float.MAX_VALUE;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                float diff = Math.abs(size.width / (float) size.height - screenRatio);
                // On a 1080x1920 screen, both 1280x720 and 1920x1080 match about 1.78; the equal
                // difference lets the wider 1920x1080 win.
                if (diff < bestDiff || (diff == bestDiff && size.width > best.width)) {
                    best = size;
                    bestDiff = diff;
                }
            }
        }
        return new Point(best.width, best.height);
    }
}
