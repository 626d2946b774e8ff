/*
 * Shows the live state of one charging order, named by the "trade_number" extra, and moves to the
 * next screen once the order leaves "in_progress". Status arrives two ways: pushed through
 * OrderMessenger while the screen is in the foreground, and a 5-second poll that reloads the
 * record once no update has come for over 5 s. An "in_progress" status refreshes energy and fee,
 * starts a local one-second charge clock seeded from the server's seconds, and passes the model to
 * statusHandler, which redraws the progress ring and switches skin by state of charge. Stopping
 * goes confirm dialog, then progress dialog with a 90 s animation, then presenter.stopCharging.
 */
package cn.talvilia.charger.activity;

import android.animation.ValueAnimator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.presenter.ChargingStopPresenter;
import cn.talvilia.charger.viewModel.ChargingProgressModel;
import cn.talvilia.charger.viewModel.ChargingStatusModel;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.coremodel.message.OrderMessenger;
import cn.talvilia.coremodel.socket.WebSocketManager;
import cn.talvilia.luckypower.databinding.ChargingProgressBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.view.ConfirmCustomDialog;
import cn.talvilia.view.GeneralDialogFragment;
import cn.talvilia.view.RoundProgressDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaeger.library.StatusBarUtil;
import com.klc.cdz.R;

import java.util.Timer;
import java.util.TimerTask;

import skin.support.SkinCompatManager;

@Route(path = "/charger/chargingProgress")
public class ChargingProgressActivity extends BaseMVPActivity<ChargingStopPresenter> implements HttpApi.ApiListener, OrderMessenger.StatusListener {
    private ChargingProgressBinding binding;
    private ConfirmCustomDialog stopDialog;
    private RoundProgressDialog progressDialog;
    /**
     * Set to true only inside the timer task's first run, on the timer thread; until then
     * updateChargingStatus treats the clock as not started.
     */
    private boolean timerStarted = false;
    private Timer timer;
    /**
     * Seeded once from the server's charged seconds, then advanced by one on each timer tick.
     */
    private int chargedSeconds;
    private ChargingProgressModel progressModel = new ChargingProgressModel();
    private String serialNumber;
    /**
     * Skin band now applied: 0 none yet, 1 SOC up to 30, 2 above 30 and below 70, 3 from 70 up, 4
     * no SOC reported; a band is only reapplied when it changes.
     */
    private int lastSkinLevel = 0;
    /**
     * Refreshed by every pushed status and every poll result; starting at construction time makes
     * the first poll wait a full 5 s before reloading.
     */
    private long lastUpdateTime = System.currentTimeMillis();
    /**
     * updateChargingStatus sends each in-progress model here, so the ring and skin are redrawn
     * from this handler's queue rather than inside the listener callback.
     */
    private Handler statusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof ChargingStatusModel) {
                ChargingStatusModel model = (ChargingStatusModel) msg.obj;
                updateProgress(model);
            }
        }
    };
    /**
     * Built on the first tap once chargingSetting is known, then reused, so its text reflects the
     * setting seen at that first tap.
     */
    GeneralDialogFragment presetDialog = null;
    private ChargingStatusModel.ChargingSettingBean chargingSetting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charging_progress);
        presenter = new ChargingStopPresenter();
        presenter.attachView(this);
        binding.setViewModel(progressModel);
        // Every later call (subscribe, unsubscribe, stop, poll) reads the trade number back from
        // progressModel, not from the intent.
        String tradeNumber = getIntent().getStringExtra("trade_number");
        progressModel.tradeNumber.set(tradeNumber);
        // Fills the station and charger labels and serialNumber; serialNumber stays null until
        // this returns, and the station link and the pay or complete screens receive it.
        presenter.loadChargingRecord(tradeNumber, iemr -> {
            progressModel.stationName.set(iemr.getChargeStationName());
            progressModel.chargeName.set(iemr.getCharger().getName());
            // Any charger type other than "DC" is shown as AC.
            progressModel.chargeType.set(iemr.getChargerType().equals("DC") ? getResources().getString(R.string.dc) : getResources().getString(R.string.ac));
            serialNumber = iemr.getChargeStation().getSerial_number();
        });
        // A daemon timer, so its thread does not keep the process alive; it is cancelled in
        // onDestroy.
        timer = new Timer(true);
        bindClickListeners();
        // The first poll runs 5 s after creation; pollRunnable then reschedules itself every 5 s.
        mainHandler.postDelayed(pollRunnable, 5000);
    }

    private void bindClickListeners() {
        binding.stationNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("serialNumber", serialNumber);
                ARouterManager.navigateWithBundle(ChargingProgressActivity.this, "ChargingProgressActivity", "/charger/newChargerStationDetailActivity", bundle);
                // The progress screen is closed after opening the station page, so back does not
                // return here.
                finish();
            }
        });
        binding.goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goBack(view);
            }
        });
        binding.presetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPresetDialog();
            }
        });
        // Sizes the progress view as a square from the container's laid-out height, capped at 550:
        // a height of 800 gives 550 x 550, a height of 400 gives 400 x 400.
        binding.progressLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the sizing run once, on the first layout pass
                // only.
                binding.progressLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = binding.progressView.getLayoutParams();
                int progressSize = binding.progressLayout.getHeight();
                int maxProgressSize = 550;
                progressSize = progressSize <= maxProgressSize ? progressSize : maxProgressSize;
                layoutParams.height = progressSize;
                layoutParams.width = progressSize;
                binding.progressView.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Does nothing until a status update has supplied a charging setting.
     */
    private void showPresetDialog() {
        int image = 0;
        if (chargingSetting != null) {
            if (presetDialog == null) {
                String message = "";
                // Only "amount" and "power" are handled; any other type leaves the message empty
                // and the image id 0.
                switch (chargingSetting.getType()) {
                    case "amount":
                        message = String.format(getResources().getString(R.string.preset_money_message), chargingSetting.getValue());
                        image = R.mipmap.preset_amount;
                        break;
                    case "power":
                        message = String.format(getResources().getString(R.string.preset_power_message), chargingSetting.getValue());
                        image = R.mipmap.preset_power;
                        break;
                }
                presetDialog = new GeneralDialogFragment();
                Bundle args = new Bundle();
                args.putString("message", message);
                args.putString("finishHint", getResources().getString(R.string.know_hint));
                args.putInt("resourcesId", image);
                presetDialog.setArguments(args);
                presetDialog.setListener(new GeneralDialogFragment.FinishListener() {
                    @Override
                    public void finish() {
                    }
                });
            }
            presetDialog.show(getFragmentManager(), "preset");
        }
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.tuna));
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_VISIBLE;
        decorView.setSystemUiVisibility(option);
    }


    /**
     * Confirm starts the stop request; cancel just closes the dialog.
     */
    private void createStopDialog() {
        stopDialog = new ConfirmCustomDialog();
        stopDialog.setTitle(getString(R.string.stop_charging_dialog_title_hint));
        stopDialog.setContent(getString(R.string.stop_charging_dialog_content_hint));
        stopDialog.setCancelText(getString(R.string.stop_charging_cancel_hint));
        // The confirm button reuses the title string as its label.
        stopDialog.setConfirmText(getString(R.string.stop_charging_dialog_title_hint));
        stopDialog.setCallback(new ConfirmCustomDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                requestStopCharging();
            }

            @Override
            public void onCancel() {

            }
        });
    }


    /**
     * The stop dialog is built on first use and reused on later taps.
     */
    public void stopCharging(View view) {
        if (stopDialog == null) {
            createStopDialog();
        }
        stopDialog.show(getFragmentManager(), "stopCharging");
    }

    /**
     * The success callback is empty: the screen leaves only when a later status (pushed or polled)
     * reports the order as paid, unpaid, canceled or closed.
     */
    private void requestStopCharging() {
        if (progressDialog == null) {
            progressDialog = new RoundProgressDialog(getString(R.string.stop_progress_dialog_hint), this);
        }
        progressDialog.build().show();
        startProgressAnimation();
        presenter.stopCharging(progressModel.tradeNumber.get(), data -> {
        }, e -> {
            // On failure the spinner is dismissed so the user can try again.
            if (progressDialog != null) {
                progressDialog.build().dismiss();
            }
        });
    }

    /**
     * Drives the stop dialog from 1 to 99 over 90 s; it never reaches 100 by itself, and nothing
     * here stops it when the request ends.
     */
    private void startProgressAnimation() {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 99);
        valueAnimator.setDuration(90000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (Integer) valueAnimator.getAnimatedValue();
                if (progressDialog != null) {
                    progressDialog.setProgress(value);
                }
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers for pushed status and subscribes to this order; onPause reverses both, so
        // pushes arrive only while the screen is in the foreground.
        OrderMessenger.getInstance().setListener(this);
        OrderMessenger.getInstance().sendOnOrderCharging(progressModel.tradeNumber.get());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mainHandler is static, so the poll must be removed here or pollRunnable keeps running
        // and holds this activity after it is destroyed.
        timer.cancel();
        mainHandler.removeCallbacks(pollRunnable);
        if (stopDialog != null) {
            stopDialog.dismiss();
            stopDialog = null;
        }
        if (progressDialog != null && progressDialog.build() != null) {
            progressDialog.build().dismiss();
            progressDialog = null;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // While paused no pushes refresh lastUpdateTime, so the still-running poll reloads the
        // record every 5 s.
        OrderMessenger.getInstance().setListener(null);
        OrderMessenger.getInstance().sendOffOrderCharging(progressModel.tradeNumber.get());
    }


    /**
     * Fixed-delay schedule, first run at once, then every 1000 ms; the task updates the bound
     * chargeTime from the timer thread.
     */
    public void startChargeTimer() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timerStarted = true;
                // Incremented before formatting, so a seed of 3600 first shows 3601 s.
                ++chargedSeconds;
                progressModel.chargeTime.set(CommonUtils.formatDuration(chargedSeconds));
            }
        };
        timer.schedule(timerTask, 0, 1000);
    }

    /**
     * Only "in_progress" updates the screen; every other status goes to navigateByStatus.
     */
    private void handleStatus(ChargingStatusModel iemr) {
        if (iemr.getStatus().equals("in_progress")) {
            updateChargingStatus(iemr);
        } else {
            navigateByStatus(iemr.getStatus());
        }
    }

    /**
     * Any status not listed below, including "in_progress", is ignored here.
     */
    private void navigateByStatus(String status) {
        switch (status) {
            // Paid orders go to the payment-complete page, unpaid ones to the charging-complete
            // page; both get the trade and station serial numbers and close this screen.
            case "paid":
                Bundle bundle = new Bundle();
                bundle.putString("tradeNumber", progressModel.tradeNumber.get());
                bundle.putString("chargerStationSerialNumber", serialNumber);
                ARouterManager.navigateWithBundle(this, "ChargingProgressActivity", "/common/payCompleteActivity", bundle);
                finish();
                break;
            case "unpaid":
                bundle = new Bundle();
                bundle.putString("tradeNumber", progressModel.tradeNumber.get());
                bundle.putString("chargerStationSerialNumber", serialNumber);
                ARouterManager.navigateWithBundle(this, "ChargingProgressActivity", "/charger/chargingCompleteActivity", bundle);
                finish();
                break;
            case "canceled":
            case "closed":
                // goBack opens the charging records list and then runs the base goBack.
                goBack(null);
                break;
        }
    }

    private void updateChargingStatus(ChargingStatusModel iemr) {
        setChargingSetting(iemr.getChargingSetting());
        progressModel.chargeQuantity.set(String.valueOf(iemr.getChargedPower()));
        progressModel.totalFee.set(String.valueOf(iemr.getAmount()));
        // Seeds the clock only the first time, so later server values do not reset the shown
        // duration.
        if (!timerStarted) {
            chargedSeconds = iemr.getChargedSeconds();
            startChargeTimer();
        }
        // The model goes to statusHandler through a Message; updateProgress runs when the handler
        // processes it.
        Message message = new Message();
        message.obj = iemr;
        statusHandler.sendMessage(message);
    }

    // Skin and gradient follow the state of charge; lastSkinLevel avoids reapplying the same skin
    private void updateProgress(ChargingStatusModel iemr) {
        // Band examples: SOC 30 falls in band 1 (default theme), 50 in band 2 (blue), 70 in band 3
        // (green); SOC 0 or below shows charged energy instead of power and uses band 4.
        float soc = iemr.getSoc();
        if (soc > 0) {
            binding.progressView.setCurrentCount(soc);
            binding.progressView.setPowerText(iemr.getPower() + getResources().getString(R.string.charge_power_unit), true);
            if (soc <= 30) {
                if (lastSkinLevel != 1) {
                    // Band 1 and band 4 use the same default theme and gradient but are kept as
                    // separate levels, so moving between them reapplies it.
                    SkinCompatManager.getInstance().restoreDefaultTheme();
                    setButtonBackground(R.drawable.gradient_primary_charging);
                    lastSkinLevel = 1;
                }
            } else if (30 < soc && soc < 70) {
                if (lastSkinLevel != 2) {
                    SkinCompatManager.getInstance().loadSkin("blue", null, 1);
                    setButtonBackground(R.drawable.gradient_primary_charging_blue);
                    lastSkinLevel = 2;
                }
            } else if (soc >= 70) {
                if (lastSkinLevel != 3) {
                    SkinCompatManager.getInstance().loadSkin("green", null, 1);
                    setButtonBackground(R.drawable.gradient_primary_charging_green);
                    lastSkinLevel = 3;
                }
            }
        } else {
            binding.progressView.setPowerText(iemr.getChargedPower() + getResources().getString(R.string.charge_power_unit), false);
            if (lastSkinLevel != 4) {
                SkinCompatManager.getInstance().restoreDefaultTheme();
                setButtonBackground(R.drawable.gradient_primary_charging);
                lastSkinLevel = 4;
            }
        }
    }

    private void setButtonBackground(int drawableId) {
        // The title bar and stop button always get the same gradient as the active skin.
        binding.titleLayout.setBackground(getResources().getDrawable(drawableId));
        binding.stopButton.setBackground(getResources().getDrawable(drawableId));
    }

    /**
     * A null setting is ignored, so the last non-null one stays; the preset button shows only when
     * the type is non-empty.
     */
    private void setChargingSetting(ChargingStatusModel.ChargingSettingBean chargingSetting) {
        if (chargingSetting != null) {
            this.chargingSetting = chargingSetting;
            progressModel.isShowPresetBtnDisplayed.set(chargingSetting != null && chargingSetting.getType().length() > 0);
        }
    }

    /**
     * Static, so it lives for the whole process; onDestroy must clear pollRunnable from it.
     */
    private static Handler mainHandler = new Handler();

    /**
     * Example: last update 7 s ago, so the record is reloaded and the socket reconnected if
     * needed; 3 s ago, so it only reschedules. Either way it always posts itself again.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            //poll the order status when no update arrived for more than 5 seconds
            if (System.currentTimeMillis() - lastUpdateTime > 5000) {
                presenter.loadChargingRecord(progressModel.tradeNumber.get(), data -> {
                    lastUpdateTime = System.currentTimeMillis();
                    // The poll result is only used to navigate; energy, fee and progress are
                    // updated only by pushed statuses.
                    navigateByStatus(data.getStatus());
                });
                WebSocketManager.getInstance().connectIfNeeded();
            }
            mainHandler.postDelayed(pollRunnable, 5000);
        }
    };

    @Override
    public void goBack(View v) {
        // Back always opens the records list first, whatever screen opened this one.
        ARouterManager.navigate(this, this.getClass().getSimpleName(), "/charger/chargingRecords");
        super.goBack(v);
    }

    @Override
    public void onStatusChanged(ChargingStatusModel model) {
        // Stamping the time first keeps the poll from reloading while pushes are arriving.
        lastUpdateTime = System.currentTimeMillis();
        handleStatus(model);
    }
}
