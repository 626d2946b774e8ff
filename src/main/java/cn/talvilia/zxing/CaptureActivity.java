/*
 * Runs a camera QR scanner. Lifecycle callbacks open and close the camera driver around the
 * preview surface, a CaptureActivityHandler drives decoding, and handleDecode receives each
 * result. In group mode the raw text goes back to the caller with result code 688. Otherwise a
 * charger serial number is parsed from the text and looked up through CaptureViewModel: in repairs
 * mode the number is returned with code 678, otherwise the details route opens. A blank number or
 * an unknown charger restarts the preview. Each decode also plays a beep and vibrates.
 */
package cn.talvilia.zxing;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.ChargerDetailData;
import cn.talvilia.luckypower.databinding.ActivityCaptureBinding;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.zxing.camera.CameraManager;
import cn.talvilia.zxing.decoding.CaptureActivityHandler;
import cn.talvilia.zxing.decoding.InactivityTimer;
import cn.talvilia.zxing.view.ViewfinderView;
import cn.talvilia.zxing.viewmodel.CaptureViewModel;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.klc.cdz.R;

import java.io.IOException;
import java.util.Vector;

@Route(path = "/zxing/capture")
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback {
    /**
     * Applied to both channels of the beep player: a tenth of full volume.
     */
    private static final float BEEP_VOLUME = 0.1f;
    private static final long VIBRATE_DURATION = 200L;
    private static final int REQUEST_CODE = 100;

    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed. onResume uses it to choose between
     * opening the camera at once and waiting for the callback.
     */
    private boolean hasSurface;
    private boolean playBeep;
    private boolean vibrate;

    private ActivityCaptureBinding binding;
    private ViewfinderView viewfinderView;
    private SurfaceView surfaceView;
    private CaptureActivityHandler captureHandler;
    private CaptureViewModel viewModel;
    /**
     * decodeFormats and characterSet are reset to null on every resume before initCamera passes
     * them to a new handler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;

    private boolean repairsMode = false;   // 由"repairs"参数开启，扫码成功后返回桩编号
    private boolean groupMode = false;   // 由"groups"参数开启，扫码结果作为群组码返回

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_capture);
        // Must come before any CameraManager.get() call in the lifecycle methods below.
        CameraManager.init(getApplication());

        hasSurface = false;
        inactivityTimer = new InactivityTimer(this);

        // Both extras may be true. handleDecode then takes group mode first, and showGroupHint
        // runs after showRepairsHint, so its hint text wins.
        repairsMode = getIntent().getBooleanExtra("repairs", false);
        groupMode = getIntent().getBooleanExtra("groups", false);

        initViews();

        viewModel = new CaptureViewModel(this);
    }

    private void initViews() {
        viewfinderView = binding.viewfinderContent;
        surfaceView = binding.scannerView;

        binding.toInputSerialNumberButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigate(CaptureActivity.this,
                        CaptureActivity.class.getSimpleName(),
                        "/charger/inputSerialNumber");
                // Finishing here removes the scanner from the back stack, so leaving the manual
                // entry screen does not return to it.
                CaptureActivity.this.finish();
            }
        });

        binding.openLamp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleTorch();
            }
        });

        if (repairsMode) {
            showRepairsHint();
        }
        if (groupMode) {
            showGroupHint();
        }
    }

    private void showRepairsHint() {
        binding.guideShowIcon.setVisibility(View.GONE);
        binding.title.setText(R.string.repairs_capture_title_hint);
        binding.scanHint.setText(R.string.repairs_capture_content_hint);
        binding.toInputSerialNumberButton.setVisibility(View.GONE);
    }

    private void showGroupHint() {
        binding.guideShowIcon.setVisibility(View.GONE);
        // The title text is the same as in repairs mode; only the scan hint differs.
        binding.title.setText(R.string.repairs_capture_title_hint);
        binding.scanHint.setText(R.string.group_code_capture_content_hint);
        binding.toInputSerialNumberButton.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            // Surface已存在时不会再回调surfaceCreated()，所以在这里直接初始化相机
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The beep is enabled only in normal ringer mode, while vibrate is set true on every
        // resume whatever the ringer mode.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (captureHandler != null) {
            // Decoding is stopped before the driver closes. Clearing the field makes the next
            // initCamera build a fresh handler and turns restartPreview into a no-op meanwhile.
            captureHandler.quitSynchronously();
            captureHandler = null;
        }

        CameraManager.get().closeDriver();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * Group mode returns the raw text with result code 688. Otherwise the serial number is taken
     * from the text, which may be a charger URL.
     */
    public void handleDecode(final Result result, Bitmap barcode) {
        inactivityTimer.onActivity();
        playBeepAndVibrate();

        if (groupMode) {
            Intent intent = new Intent();
            intent.putExtra("groupCode", result.getText());
            setResult(688, intent);
            finish();
            return;
        }

        // For example, ".../charger_detail/AB12" gives "AB12", and "...?sn=AB12&t=3" also gives
        // "AB12".
        final String serialNumber = parseSerialNumber(result.getText());

        // A blank result, such as text ending right after charger_detail/, shows the noFund string
        // as a toast and resumes scanning.
        if ("".equals(serialNumber)) {
            ToastUtil.show(getResources().getString(R.string.noFund));
            restartPreview();
        } else {
            viewModel.fetchChargerDetail(serialNumber, new DataCallback<ChargerDetailData>() {
                // Captured for the callback: repairs mode returns the number that was scanned,
                // while the details route uses the number from the response.
                final String capturedSerialNumber = serialNumber;

                @Override
                public void onResult(ChargerDetailData data) {
                    if (data != null) {
                        // Repairs mode returns the serial number with result code 678. Otherwise
                        // the details page gets the serial number from the response.
                        if (repairsMode) {
                            Intent intent = new Intent();
                            intent.putExtra("serialNumber", capturedSerialNumber);
                            setResult(678, intent);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("serialNumber", data.getSerialNumber());
                            ARouterManager.navigateWithBundle(CaptureActivity.this, getClass().getSimpleName(), "/charger/chargerDetails", bundle);
                        }
                        // Runs after either branch, so a found charger always ends the scan.
                        finish();
                    } else {
                        // Resumes scanning when the charger was not found.
                        restartPreview();
                    }
                }
            });
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            CameraManager.get().openDriver(surfaceHolder);
        } catch (IOException | RuntimeException ioe) {
            // When the driver fails to open, no handler is created, so decoding never starts and
            // restartPreview does nothing until the next resume.
            return;
        }
        // An existing handler is kept, so at most one decoding handler exists per resume.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a second surfaceCreated from opening the camera again while the surface
        // is already known.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared here; the camera itself is closed in onPause.
        hasSurface = false;
    }

    public ViewfinderView getViewfinderView() {
        return viewfinderView;
    }

    public Handler getHandler() {
        // Null from onPause until the camera is opened again.
        return captureHandler;
    }

    public void drawViewfinder() {
        viewfinderView.drawViewfinder();
    }

    private void initBeepSound() {
        // The player is built once and reused across resumes. If the beep was off at first, a
        // later resume in normal ringer mode creates it.
        if (playBeep && mediaPlayer == null) {
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // With the player null, playBeepAndVibrate skips the sound and only vibrates.
                mediaPlayer = null;
            }
        }
    }

    private void playBeepAndVibrate() {
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            // Vibrates for VIBRATE_DURATION, which is 200 ms.
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds after each beep, so the next start plays from the beginning.
            mediaPlayer.seekTo(0);
        }
    };

    public void restartPreview() {
        // Returns early when onPause has already cleared captureHandler. The inner check covers
        // onPause clearing it during the 500 ms delay.
        if (captureHandler == null) {
            return;
        }
        captureHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (captureHandler != null) {
                    captureHandler.sendEmptyMessage(R.id.restart_preview);
                }
            }
        }, 500);
    }

    private void toggleTorch() {
        // switchTorch returns the new torch state; true selects the highlighted icon.
        boolean toggleState = CameraManager.get().switchTorch();
        binding.openLamp.setImageDrawable(getResources().getDrawable(toggleState ? R.drawable.qr_torch_highlighted : R.drawable.scan_qr_torch));
    }

    /**
     * Shaped as a click handler taking a View; it simply finishes the activity.
     */
    public void finish(View v) {
        this.finish();
    }

    public void guideShow(View v) {
        // Opens the guide screen with this class name as the source tag.
        ARouterManager.navigate(this, this.getClass().getSimpleName(), "/zxing/guide");
    }

    /**
     * 解析桩编号
     */
    private String parseSerialNumber(String serialNumberUrl) {
        String serialNumber = serialNumberUrl;
        // A charger_detail/ URL yields everything after its last occurrence, query included.
        // Otherwise the text after the last sn= is taken and cut at the first &. Text with neither
        // marker is returned whole, still cut at &, so "AB12" stays "AB12".
        if (serialNumberUrl.contains("charger_detail/")) {
            int charger_detail = serialNumberUrl.lastIndexOf("charger_detail/");
            if (charger_detail != -1) {
                charger_detail += "charger_detail/".length();
                serialNumber = serialNumberUrl.substring(charger_detail);
            }
        } else {
            int sn = serialNumberUrl.lastIndexOf("sn=");
            if (sn != -1) {
                sn += "sn=".length();
                serialNumber = serialNumberUrl.substring(sn);
            }

            if (serialNumber.indexOf("&") != -1) {
                serialNumber = serialNumber.substring(0, serialNumber.indexOf("&"));
            }
        }
        return serialNumber;
    }
}
