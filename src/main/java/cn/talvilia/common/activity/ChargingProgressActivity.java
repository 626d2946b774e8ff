/*
 * Shows the live progress of one charging trade, named by the "trade_number" intent extra.
 * onCreate loads the record detail to fill the station and charger labels. Each resume fetches the
 * server time and then opens a socket client, and every socket message goes through
 * handleSocketData. That method either leaves the screen when the parsed status ends the trade, or
 * updates power, amount, elapsed time and the theme that follows the SOC. The tradeFinished flag
 * stops later messages from routing again, and timerStarted keeps later messages from scheduling
 * another one-second timer. Pausing closes the socket, and destroying also cancels the timer and
 * dismisses the dialogs.
 */
package cn.talvilia.common.activity;

import android.animation.ValueAnimator;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.model.data.ChargingObservableFields;
import cn.talvilia.coremodel.model.viewmodel.ChargingViewModel;
import cn.talvilia.coremodel.util.ChargingSocketClient;
import cn.talvilia.coremodel.util.DataCallback;
import cn.talvilia.coremodel.http.entities.ChargeOrdertData;
import cn.talvilia.coremodel.http.entities.ChargingRecordDetailData;
import cn.talvilia.coremodel.http.entities.ChargingSocketData;
import cn.talvilia.coremodel.http.entities.ServerTimeData;
import cn.talvilia.luckypower.databinding.ChargingProgressBinding;
import cn.talvilia.utils.ChargeStatusParser;
import cn.talvilia.utils.FormatUtils;
import cn.talvilia.view.ConfirmDialog;
import cn.talvilia.view.LoadingProgressDialog;
import cn.talvilia.view.PresetMessageDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaeger.library.StatusBarUtil;
import com.klc.cdz.R;

import java.util.Timer;
import java.util.TimerTask;

import skin.support.SkinCompatManager;

@Route(path = "/common/chargingProgress")
public class ChargingProgressActivity extends BaseActivity {
    // UI
    ConfirmDialog stopDialog;
    /**
     * Created on the first stop request and reused; it shows the fake stop progress driven by
     * startProgressAnimation.
     */
    LoadingProgressDialog progressDialog;
    private ChargingProgressBinding binding;
    // data
    private ChargingViewModel viewModel;
    /**
     * Observable fields the layout is bound to, so a value set here shows in the view; the timer
     * thread and the socket callbacks both write to it.
     */
    private ChargingObservableFields viewModelData;
    private ChargingSocketClient socketClient;
    private Thread animationThread;
    /**
     * Daemon timer created in onCreate and cancelled in onDestroy; it only drives the
     * elapsed-seconds counter.
     */
    private Timer chargeTimer;

    /**
     * Passed to the socket client after each connect, as the interval in milliseconds.
     */
    private final int socketIntervalMs = 3000;

    /**
     * Latest non-null preset from the socket; until one arrives, showPresetDialog does nothing.
     */
    private ChargingSocketData.DataBean.MsgBean.ChargingSettingBean chargingSetting;
    /**
     * Set inside the first timer tick, so it stays false until the scheduled task has run once.
     */
    private boolean timerStarted = false;
    private boolean tradeFinished = false; // 刷新充电数据发现充电结束，用户不再重启的标志
    /**
     * 0 before the first update, 1 to 3 for the SOC bands and 4 when there is no SOC; comparing
     * against it means the skin and background change only when the band changes.
     */
    private int powerLevel = 0;
    private int elapsedSeconds; // 已经充电了多少秒记录

    private String chargerStationSerial;  // 该充电桩所在的充电站编号


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the view model is attached and before bindListeners
        // reaches its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charging_progress);
        viewModel = new ChargingViewModel(this, MyApplication.instance.getToken());
        binding.setViewModel(viewModel);
        viewModelData = viewModel.getFields();

        // Stored in the observable fields so the stop request and the routing bundles read the
        // same trade number later.
        String tradeNumber = getIntent().getStringExtra("trade_number");
        viewModelData.tradeNumber.set(tradeNumber);
        // Asynchronous; chargerStationSerial stays null until this returns, so a station tap
        // before then passes a null serial.
        viewModel.loadRecordDetail(tradeNumber, new DataCallback<ChargingRecordDetailData>() {
            @Override
            public void onResult(ChargingRecordDetailData data) {
                viewModelData.stationName.set(data.getChargeStationName());
                viewModelData.chargerName.set(data.getCharger().getName());
                // Only the exact string "DC" picks the dc label; any other value shows the ac
                // label.
                viewModelData.chargerType.set(data.getChargerType().equals("DC") ? getResources().getString(R.string.dc) : getResources().getString(R.string.ac));
                chargerStationSerial = data.getChargeStation().getSerial_number();
            }
        });

        // A daemon timer thread does not keep the process alive on its own.
        chargeTimer = new Timer(true);
        bindListeners();
    }

    private void bindListeners() {
        binding.stationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("serialNumber", chargerStationSerial);
                // The serial comes from the record detail; this screen finishes right after
                // routing, so going back does not return here.
                ActivityRouter.navigate(ChargingProgressActivity.this, "ChargingProgressActivity", "/chargerstation/newChargerStationDetailActivity", bundle);
                ChargingProgressActivity.this.finish();
            }
        });
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(v);
            }
        });
        binding.presetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPresetDialog();
            }
        });

        // Keep the progress view square and no larger than 550 px
        binding.progressContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the resize runs once and setting the layout
                // params cannot retrigger it.
                binding.progressContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final ViewGroup.LayoutParams rlp = binding.chargingProgressView.getLayoutParams();
                // For example, a container 800 px high gives a 550 x 550 view, and one 400 px high
                // gives 400 x 400.
                rlp.height = binding.progressContainer.getHeight() <= 550 ? binding.progressContainer.getHeight() : 550;
                rlp.width = rlp.height;
                binding.chargingProgressView.setLayoutParams(rlp);
            }
        });
    }

    /**
     * Built once from the first preset seen; later preset changes reuse this dialog with its first
     * message.
     */
    PresetMessageDialog presetDialog = null;

    private void showPresetDialog() {
        if (chargingSetting != null) {
            if (presetDialog == null) {
                String message = "";
                int resourcesId = 0;
                // A type other than "amount" or "power" leaves the message empty and the image id
                // 0.
                switch (chargingSetting.getType()) {
                    case "amount": {
                        message = String.format(getResources().getString(R.string.preset_money_message), chargingSetting.getValue());
                        resourcesId = R.mipmap.preset_amount;
                        break;
                    }
                    case "power": {
                        message = String.format(getResources().getString(R.string.preset_power_message), chargingSetting.getValue());
                        resourcesId = R.mipmap.preset_power;
                        break;
                    }
                }
                presetDialog = new PresetMessageDialog();
                Bundle bundle = new Bundle();
                bundle.putString("message", message);
                bundle.putString("finishHint", getResources().getString(R.string.know_hint));
                bundle.putInt("resourcesId", resourcesId);
                presetDialog.setArguments(bundle);
                presetDialog.setListener(new PresetMessageDialog.PresetDialogListener() {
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
        // Clears any system UI visibility flags on the decor view after the status bar color is
        // set.
        getWindow().getDecorView().setSystemUiVisibility(0);
    }

    /**
     * Confirming sends the stop request; cancelling does nothing.
     */
    private void initStopDialog() {
        stopDialog = new ConfirmDialog();
        stopDialog.setTitle(getString(R.string.stop_charging_dialog_title_hint));
        stopDialog.setContent(getString(R.string.stop_charging_dialog_content_hint));
        stopDialog.setCancelText(getString(R.string.stop_charging_cancel_hint));
        stopDialog.setConfirmText(getString(R.string.stop_charging_dialog_title_hint));
        stopDialog.setListener(new ConfirmDialog.ConfirmListener() {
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
     * The confirm dialog is built on the first call and reused for every later call.
     */
    public void stopCharging(View view) {
        if (stopDialog == null) {
            initStopDialog();
        }
        stopDialog.show(getFragmentManager(), "stopCharging");
    }

    /**
     * Shows the loading dialog with a timed fake progress, then sends the stop. Only a null result
     * dismisses the dialog here; otherwise it stays until a socket status moves the screen away or
     * onDestroy dismisses it.
     */
    private void requestStopCharging() {
        if (progressDialog == null) {
            progressDialog = new LoadingProgressDialog(getString(R.string.stop_progress_dialog_hint), this);
        }
        progressDialog.getDialog().show();
        startProgressAnimation();
        viewModel.stopCharging(new DataCallback<ChargeOrdertData>() {
            @Override
            public void onResult(ChargeOrdertData data) {
                if (data == null) {
                    if (progressDialog != null) {
                        progressDialog.getDialog().dismiss();
                    }
                }
            }
        }, viewModelData.tradeNumber.get());
    }

    private void startProgressAnimation() {
        // Runs from 1 to 99 over 90 seconds, about one step every 0.9 s, so the dialog never shows
        // 100 on its own.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 99);
        valueAnimator.setDuration(90 * 1000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int currentValue = (Integer) animation.getAnimatedValue();
                if (progressDialog != null) {
                    progressDialog.setProgress(currentValue);
                }
            }
        });
        valueAnimator.start();
    }

    /**
     * Closing and clearing the client makes the next startSocket build a new one.
     */
    public void stopSocket() {
        if (animationThread != null && animationThread.isAlive()) {
            animationThread = null;
        }
        if (socketClient != null) {
            socketClient.close();
            socketClient = null;
        }
    }

    /**
     * Creates a client only when none exists, then waits for the server time before connecting,
     * because connect needs that time along with the token and trade number.
     */
    public void startSocket() {
        if (socketClient == null) {
            socketClient = new ChargingSocketClient();
        }
        final ChargingSocketClient requestClient = socketClient;
        viewModel.loadServerTime(new DataCallback<ServerTimeData>() {
            @Override
            public void onResult(ServerTimeData data) {
                // The server-time reply can arrive after the screen started finishing or after the
                // client was closed or replaced; no connection is made then.
                if (!isFinishing() && socketClient != null && socketClient == requestClient) {
                    viewModelData.serverTime.set(data.getData().getTime());
                    socketClient.connect(MyApplication.instance.getToken(), viewModelData.tradeNumber.get(), viewModelData.serverTime.get());
                    // Interval, listener and connect all apply to the client checked above, not to
                    // a client created later.
                    socketClient.setInterval(socketIntervalMs);
                    socketClient.setListener(new ChargingSocketClient.ChargingSocketListener() {
                        @Override
                        public void onMessage(ChargingSocketData chargingSocketData) {
                            handleSocketData(chargingSocketData);
                        }

                        @Override
                        public void onClosed() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    startSocket();
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also covers the first resume after onCreate, when no client exists yet.
        if (socketClient == null || !socketClient.isRunning()) {
            startSocket();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopSocket();
        // Cancelling discards the scheduled ticks; this timer cannot be scheduled again
        // afterwards.
        chargeTimer.cancel();
        if (stopDialog != null) {
            stopDialog.dismiss();
            stopDialog = null;
        }
        if (progressDialog != null && progressDialog.getDialog() != null) {
            progressDialog.getDialog().dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The socket runs only while the screen is in front; onResume reopens it.
        stopSocket();
    }

    /**
     * The task runs on the timer thread at once and then every 1000 ms, adding one second each
     * time and formatting it into the bound field.
     */
    public void startElapsedTimer() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timerStarted = true;
                elapsedSeconds++;
                viewModelData.elapsedTime.set(FormatUtils.formatSeconds(elapsedSeconds));
            }
        };
        chargeTimer.schedule(timerTask, 0, 1000);  // 每秒进行一次任务
    }

    private void handleSocketData(ChargingSocketData socketData) {
        if (socketData != null) {
            ChargingSocketData.DataBean.MsgBean msgBean = socketData.getData().getMsg();
            if (!tradeFinished) {
                // Parsed status 1 or 2 returns to the charging records, 4 opens the completion
                // page and 5 opens the payment page with the station serial; any other value falls
                // through to the data update below.
                switch (ChargeStatusParser.parseStatus(msgBean.getStatus())) {
                    case 1:
                    case 2: {
                        goBack(null);
                        tradeFinished = true;
                        break;
                    }
                    case 4: {
                        tradeFinished = true;
                        Bundle bundle = new Bundle();
                        bundle.putString("tradeNumber", viewModelData.tradeNumber.get());
                        ActivityRouter.navigate(this, "ChargingProgressActivity", "/common/chargingCompleteActivity", bundle);
                        finish();
                        break;
                    }
                    case 5: {
                        tradeFinished = true;
                        Bundle bundle = new Bundle();
                        bundle.putString("tradeNumber", viewModelData.tradeNumber.get());
                        bundle.putString("chargerStationSerialNumber", chargerStationSerial);
                        ActivityRouter.navigate(this, "ChargingProgressActivity", "/common/payCompleteActivity", bundle);
                        finish();
                        break;
                    }
                }
                // Re-checked because the switch may have just set the flag, and nothing should
                // update a screen that is finishing.
                if (!tradeFinished) {
                    setChargingSetting(socketData.getData().getMsg().getChargingSetting());
                    viewModelData.consumedPower.set(msgBean.getConsumedPower());
                    viewModelData.amount.set(msgBean.getAmount());
                    if (!timerStarted) {
                        startElapsedTimer();
                        // Overwrites the counter with the server's elapsed seconds; a value such
                        // as "125" shows 125 s formatted and counts on from there. A non-numeric
                        // string throws NumberFormatException.
                        elapsedSeconds = Integer.parseInt(msgBean.getElapsedTime());
                        viewModelData.elapsedTime.set(FormatUtils.formatSeconds(elapsedSeconds));
                    }
                    updateChargingProgress(msgBean);
                }
            }
        }
    }

    private void updateChargingProgress(ChargingSocketData.DataBean.MsgBean msgBean) {
        // A missing SOC becomes 0 and takes the no-SOC branch; a non-numeric value throws
        // NumberFormatException.
        Float lastSoc = Float.parseFloat(msgBean.getLastSoc() == null ? "0" : msgBean.getLastSoc());
        if (lastSoc > 0) {
            binding.chargingProgressView.setCurrentCount(lastSoc);
            binding.chargingProgressView.setPowerText(msgBean.getChargingLastPower() + getResources().getString(R.string.charge_power_unit), true);
            // For example, 45 gives level 2 with the "blue" skin; a later 50 changes nothing, and
            // 72 moves to level 3 with "green".
            if (lastSoc <= 30) {
                if (powerLevel != 1) {
                    SkinCompatManager.getInstance().restoreDefaultTheme();
                    applyGradientBackground(R.drawable.gradient_primary_charging);
                    powerLevel = 1;
                }
            } else if (30 < lastSoc && lastSoc < 70) {
                if (powerLevel != 2) {
                    SkinCompatManager.getInstance().loadSkin("blue", null, 1);
                    applyGradientBackground(R.drawable.gradient_primary_charging_blue);
                    powerLevel = 2;
                }
            } else if (lastSoc >= 70) {
                if (powerLevel != 3) {
                    SkinCompatManager.getInstance().loadSkin("green", null, 1);
                    applyGradientBackground(R.drawable.gradient_primary_charging_green);
                    powerLevel = 3;
                }
            }
        } else {
            // The SOC is 0 or below, so only the power text is updated, with false as its flag,
            // and the default theme is used.
            binding.chargingProgressView.setPowerText(msgBean.getChargingLastPower() + getResources().getString(R.string.charge_power_unit), false);
            if (powerLevel != 4) {
                SkinCompatManager.getInstance().restoreDefaultTheme();
                applyGradientBackground(R.drawable.gradient_primary_charging);
                powerLevel = 4;
            }
        }
    }

    /**
     * The top and bottom backgrounds always get the same gradient.
     */
    private void applyGradientBackground(int gradientId) {
        binding.topBackground.setBackground(getResources().getDrawable(gradientId));
        binding.bottomBackground.setBackground(getResources().getDrawable(gradientId));
    }

    private void setChargingSetting(ChargingSocketData.DataBean.MsgBean.ChargingSettingBean chargingSetting) {
        // A null setting is ignored, so the last non-null one stays; the preset flag is set only
        // when its type is non-empty.
        if (chargingSetting != null) {
            this.chargingSetting = chargingSetting;
            viewModelData.hasChargingSetting.set(chargingSetting != null && chargingSetting.getType().length() > 0);
        }
    }

    @Override
    public void goBack(View view) {
        // Opens the charging records before the base class handles the back action.
        ActivityRouter.navigate(this, this.getClass().getSimpleName(), "/personal/chargingRecords");
        super.goBack(view);
    }
}
