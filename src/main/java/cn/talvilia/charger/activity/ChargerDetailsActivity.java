/*
 * Shows one charger, found by its serial number, and lets the user start charging on it or top up
 * their wallet. onCreate builds the binding and then setupListeners, which creates the presenter,
 * before loadChargerDetail fetches the detail JSON; its callback binds the fields into the view
 * model and only then requests the billing rules. The start buttons go through login if needed,
 * send the start request, and show a progress ring fed by a background ProgressTask, while a
 * CountDownTimer polls for an in-progress record. Once a record is found, dismissing the ring
 * opens the charging-progress page. The unpaid-order, low-balance, preset and call prompts all
 * reuse one ConfirmCustomDialog field together with the presetErrorShown flag, and the top-up
 * overlay pays through the base class's payment hooks.
 */
package cn.talvilia.charger.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.charger.presenter.AccountPresenter;
import cn.talvilia.charger.util.LineChartUtil;
import cn.talvilia.charger.viewModel.ChargerDetailsModel;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.adapter.NameListAdapter;
import cn.talvilia.common.adapter.SpinnerTextAdapter;
import cn.talvilia.common.model.TextModel;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.callback.JsonUtil;
import cn.talvilia.coremodel.http.entities.ChargerDetailData;
import cn.talvilia.coremodel.http.entities.ChargingGunsBillingRulesData;
import cn.talvilia.coremodel.http.entities.ChargingRecordsEntity;
import cn.talvilia.coremodel.http.entities.GroupApplicationData;
import cn.talvilia.coremodel.http.entities.NewCommonErrorData;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.base.PayBaseMVPActivity;
import cn.talvilia.luckypower.databinding.ActivityChargerDetailsBinding;
import cn.talvilia.pay.presenter.PayPresenter;
import cn.talvilia.utils.BannerImageLoader;
import cn.talvilia.utils.ChargingRecordsHelper;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.DebouncedClickListener;
import cn.talvilia.utils.GeoUtils;
import cn.talvilia.utils.StatusMappers;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.view.ConfirmCustomDialog;
import cn.talvilia.view.CustomDialog;
import cn.talvilia.view.NoScrollListView;
import cn.talvilia.view.RoundProgressDialog;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.common.base.Strings;
import com.klc.cdz.R;
import com.youth.banner.Banner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import okhttp3.ResponseBody;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * serialNumber is never assigned in this class, so its value comes from the router's injector,
 * which reads the intent's string extra of that name.
 */
@Route(path = "/charger/chargerDetails")
public class ChargerDetailsActivity extends PayBaseMVPActivity<AccountPresenter> implements HttpApi.ApiListener {

    @com.alibaba.android.arouter.facade.annotation.Autowired(name = "serialNumber")
    public String serialNumber;
    /**
     * Null until the detail response is parsed; the timer's poll and the rate-screen click read
     * its serial number and name.
     */
    public ChargerDetailData chargerDetail;
    /**
     * Set only when the billing-rules request returns non-null data; the current-rate click does
     * nothing while it is null.
     */
    ChargingGunsBillingRulesData billingRules;
    private ActivityChargerDetailsBinding binding;
    /**
     * Holds the observable fields bound to the layout in onCreate; the handlers below change
     * status, availability, balance and hints through it rather than through the views.
     */
    private ChargerDetailsModel viewModel = new ChargerDetailsModel();
    private RoundProgressDialog progressDialog;// 显示圆环控件
    /**
     * Stays 0 until a tab is tapped; requestStartCharging adds type and value only for 2 (amount)
     * and 3 (power), so modes 0 and 1 send the serial number alone.
     */
    private int chargeMode = 0; // 当前选中的输入方式，取自标签的 tag
    private Banner banner; // 轮播
    private int timerInterval = 5000; // 定时器间隔
    /**
     * Set by the poll once an in-progress record exists; it raises ProgressTask's target to 100,
     * and the dismiss listener opens the charging-progress page only while it is true. Each new
     * ProgressTask resets it to false.
     */
    private boolean chargeStarted;
    private Thread progressThread;
    /**
     * Keeps ProgressTask's outer loop alive; it is cleared by the ring's dismissal and by
     * onDestroy, and startProgress starts a thread only when progressThread is null.
     */
    private boolean progressRunning;
    private int progressValue = 0; // 变量用于表示模拟更新的进度点
    private int maxProgress = 95; // 进度最大值
    private int minProgress = 85; // 进度最小值
    private int stepMax = 4;// 进度值增长随机变量最大值
    private int stepMin = 1;// 进度值增长随机变量最小值
    /**
     * With these values the timer ticks about every 5 s within a 15 s window, so the poll runs a
     * few times before onFinish offers a retry.
     */
    private int timerDuration = 15000;
    /**
     * Built lazily in the timer's onFinish and reused afterwards; its two buttons are set again on
     * every finish.
     */
    private CustomDialog.Builder dialogBuilder; // 启动超时提示框
    private CountDownTimer countDownTimer;
    /**
     * Only ever set to true, by statusDrawable for status codes 2 and 3; it gates the start button
     * when the mode or the input text changes.
     */
    private boolean statusAvailable; // 充电状态是否可用
    private String chargerJson;// 充电桩json数据
    /**
     * Taken from the in-progress record found by the poll and handed to the charging-progress
     * page.
     */
    private String tradeNumber;
    /**
     * Refreshed from available_account_balance in onResume and after a successful top-up; in mode
     * 2 it caps the preset amount.
     */
    private double userBalance;  // 用户余额
    /**
     * Kept in step with the input text by the watcher in setupListeners; 0 stands for an empty
     * field, and each tab change resets it.
     */
    private int presetValue; // 预设值
    private NoScrollListView groupListView;
    private List<TextModel> groupItems;
    private NameListAdapter groupAdapter;
    private ConfirmCustomDialog dialog;
    /**
     * Set right after one of the shared dialogs is shown and cleared by either of its buttons;
     * while it is set, over-balance input returns early without another prompt.
     */
    private boolean presetErrorShown = false; // 是否已弹出提示框
    /**
     * 1 for the first spinner entry and 2 for the second, matching the cases in onTopUpClick; with
     * 0, a top-up click pays nothing.
     */
    private int payMethod = 0;
    private EditText amountInput;
    /**
     * Set from a checked radio button's tag or from the typed amount; 0 disables the top-up button
     * and makes onTopUpClick do nothing.
     */
    private int topUpAmount = 50; // 充值金额
    /**
     * Parsed from the detail's minimum turn-on balance and shown in the low-balance dialog.
     */
    private double minimumBalance = 0;
    /**
     * onActivityResult retries the start only for this request code, and only if the user is
     * logged in by then.
     */
    private int loginRequestCode = 999;
    /**
     * The start-mode button sets this and the start button clears it. While it is true,
     * requestStartCharging adds start_mode=2.
     */
    private boolean startModeFlag = false;

    /**
     * The steps run in order: the binding must exist before setupListeners touches its views, and
     * the group adapter must exist before bindChargerDetail fills groupItems.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charger_details);
        binding.setChargerDetails(viewModel);
        countDownTimer = createCountDownTimer();
        groupItems = new ArrayList<>();
        groupListView = binding.groupDiscountList;
        groupAdapter = new NameListAdapter(this, 16, R.layout.charger_group_discount_list_item, groupItems);
        groupListView.setAdapter(groupAdapter);
        // setupListeners creates the presenter, so it has to run before loadChargerDetail, which
        // sends the first request through it.
        setupListeners();
        loadChargerDetail();
    }

    private void setupListeners() {
        // The presenter is created and attached here rather than in onCreate, before any request
        // goes out.
        presenter = new AccountPresenter();
        presenter.attachView(this);
        binding.customerServiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field is shared with the preset, balance and unpaid-order prompts, so
                // it is rebuilt here with the call-service content each time.
                createCallDialog();
                dialog.show(getFragmentManager(), "callNumber");
            }
        });
        //自定义圆环进度条
        progressDialog = new RoundProgressDialog(getString(R.string.start_progress_dialog_hint), this);
        // Dismissal ends the simulation and nulls the thread, so the next startProgress creates a
        // fresh one; if the poll found a record, it also opens the progress page with the trade
        // number and cancels the timer.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                progressRunning = false;
                progressThread = null;
                if (chargeStarted) {
                    Bundle bundle = new Bundle();
                    bundle.putString("trade_number", tradeNumber);
                    ARouterManager.navigateWithBundle(ChargerDetailsActivity.this, ChargerDetailsActivity.class.getSimpleName(),
                            "/charger/chargingProgress", bundle);
                    countDownTimer.cancel();
                }
            }
        });
        binding.chargerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startModeFlag = false;
                startChargingOrLogin();
            }
        });
        binding.singleChargerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startModeFlag = true;
                startChargingOrLogin();
            }
        });
        //车型点击跳转认证车型
        binding.supportModelsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // supportModelCount comes from the detail's car types, so a charger with none
                // ignores the tap.
                if (viewModel.supportModelCount.get() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "认证车型");
                    bundle.putString("url", buildCarBrandsUrl());
                    ARouterManager.navigateWithBundle(ChargerDetailsActivity.this, "ChargerDetailsActivity",
                            "/common/webAppActivity", bundle);
                }
            }
        });

        // 获取用户自行输入的预设值
        binding.chargerInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Stays 0 when presetValue ends at 0, so the cursor is moved only when a number is
                // written back.
                int selection = 0;
                if (editable.length() > 0) {
                    int charValue = Integer.parseInt(editable.toString());
                    // Worked cases with a balance of 300: typing 500 shows the prompt once and
                    // sets 300, and typing 1500 also ends at 300. With a balance of 2000, typing
                    // 1500 sets 1000 with no prompt.
                    if (chargeMode == 2) { // 预选金额
                        if (charValue > 1000) {
                            if (charValue > userBalance) {
                                // The preset is capped at 1000 when the balance is higher, both
                                // here and after the dialog below is shown.
                                if (userBalance > 1000) {
                                    presetValue = 1000;
                                }
                                // Both early returns skip the write-back below, so the field keeps
                                // the typed text; in this branch presetValue may already have been
                                // capped to 1000.
                                if (presetErrorShown) { // 已经显示对话框
                                    return; // 直接退出，不需要再次显示
                                }
                                showPresetErrorDialog();
                                dialog.show(getFragmentManager(), "preset_error");
                                presetValue = userBalance > 1000 ? 1000 : (int) userBalance;
                                presetErrorShown = true; // 金额最大即余额

                            } else {
                                presetValue = 1000;
                            }
                        } else {
                            if (charValue > userBalance) {
                                if (presetErrorShown) {
                                    return;
                                }
                                showPresetErrorDialog();
                                // If the shared dialog is already visible, the method returns
                                // without showing it again, without capping presetValue and
                                // without rewriting the text.
                                if (dialog.isVisible()) {
                                    return;
                                }
                                dialog.show(getFragmentManager(), "preset_error");
                                presetErrorShown = true; // 设置标志位，表示已经显示过对话框
                                presetValue = (int) userBalance; // 输入大于余额，默认令充电金额等于用户余额
                            } else {
                                presetValue = charValue;
                            }
                        }
                    } else {
                        // Modes other than 2 cap at 1000 without checking the balance; for example
                        // 1500 becomes 1000.
                        presetValue = charValue > 1000 ? 1000 : charValue;
                    }
                } else {
                    // An empty field gives presetValue 0; start is marked available in modes 0 and
                    // 1, which need no preset, and unavailable in modes 2 and 3.
                    presetValue = 0;
                    viewModel.isChargingAvailable.set(chargeMode == 0 ? true : chargeMode == 1 ? true : false);
                }
                // 将value的变化转发给editText 设置0不显示，否则显示
                binding.chargerInputEdit.removeTextChangedListener(this);
                binding.chargerInputEdit.setText(presetValue == 0 ? "" : String.valueOf(presetValue));
                // Puts the cursor at the end of the written value, for example position 4 after
                // 1000.
                if (presetValue > 0) selection = String.valueOf(presetValue).length();
                if (selection > 0) binding.chargerInputEdit.setSelection(selection);
                binding.chargerInputEdit.addTextChangedListener(this);
            }
        });
        //充值钱包的支付方式的选择
        setupPaymentSpinner();
        // Tapping the dimmed background hides the keyboard and the top-up overlay.
        binding.grayBgView.setOnClickListener(view -> {
            GeoUtils.hideKeyboard(view, null);
            hideGrayBg();
        });
        // Setting an empty listener makes the panel clickable, so taps on it are consumed by the
        // panel and do not pass to the views beneath.
        binding.topUpLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Called by the background tap and after a successful top-up; hides the keyboard and clears
     * the overlay flag bound in the view model.
     */
    private void hideGrayBg() {
        GeoUtils.hideKeyboard(binding.topUpLayout, null);
        viewModel.isGrayBgDisplayed.set(false);
    }

    /**
     * Always creates a new instance, which replaces the shared dialog so that confirm dials the
     * number; ensureDialog later reuses this instance but overwrites its confirm text and
     * callback.
     */
    private void createCallDialog() {
        dialog = new ConfirmCustomDialog();
        // 实现标题内容和ui
        dialog.setTitle(getString(R.string.dial_service_phone_title_hint));
        dialog.setContent(getString(R.string.dial_service_phone_context_hint) + "4000000000");
        dialog.setConfirmText(getString(R.string.dial_hint));
        dialog.setCallback(new ConfirmCustomDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                callPhone("4000000000");
            }

            @Override
            public void onCancel() {

            }
        });

    }

    /**
     * Dials directly when CALL_PHONE is already granted; otherwise it only requests the permission
     * with request code 66, and no call is placed from here after a grant.
     */
    private void callPhone(String tel) {
        String[] permissions = {
                Manifest.permission.CALL_PHONE
        };
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel)));
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.call_phone_permissions_hint), 66, permissions);
        }
    }

    /**
     * When not logged in it opens login for a result, and onActivityResult calls this again after
     * a successful login; startModeFlag is kept meanwhile, so the same mode is sent.
     */
    private void startChargingOrLogin() {
        if (!AppPreferences.getInstance().isLoggedIn()) {
            ARouterManager.navigateForResult(this, "", "/personal/loginActivity", loginRequestCode);
        } else {
            requestStartCharging(startModeFlag);
        }
    }

    /**
     * Only fills the shared dialog, and the caller shows it. It replaces the callback set by
     * ensureDialog, so confirm opens the charging records instead of the top-up overlay, and a
     * prompt still flagged as open is dismissed first.
     */
    private void showUnpaidOrderDialog() {
        ensureDialog();
        if (presetErrorShown) {
            dialog.dismiss();
        }
        dialog.setTitle(getString(R.string.unable_to_start_charging_title_hint));
        dialog.setContent(getString(R.string.unable_to_start_charging_content_hint));
        dialog.setConfirmText(getString(R.string.go_pay_hint));
        dialog.setCallback(new ConfirmCustomDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                presetErrorShown = false;
                ARouterManager.navigate(ChargerDetailsActivity.this, "ChargerDetailsActivity", "/charger/chargingRecords");

            }

            @Override
            public void onCancel() {
                presetErrorShown = false;
            }
        });
    }

    /**
     * Keeps ensureDialog's callback, so confirm opens the top-up overlay; the minimum balance is
     * formatted with String.valueOf, so a value of 5 appears as 5.0.
     */
    private void showBalanceDialog() {
        ensureDialog();
        if (presetErrorShown) {
            dialog.dismiss();
        }
        dialog.setTitle(getString(R.string.charger_not_sufficient_hint));
        dialog.setContent(String.format(getResources().getString(R.string.charger_min_turn_on_balance_hint), String.valueOf(minimumBalance)));
    }

    /**
     * Like the balance prompt, it only sets content on the shared dialog, so confirm opens the
     * top-up overlay; the callers show the dialog and set the flag.
     */
    private void showPresetErrorDialog() {
        ensureDialog();
        if (presetErrorShown) {
            dialog.dismiss();
        }
        dialog.setTitle(getString(R.string.preset_value_title_hint));
        dialog.setContent(getString(R.string.preset_value_context_hint));
    }

    /**
     * Builds the shared dialog once and sets its confirm text and callback on every call. Confirm
     * opens the top-up overlay when logged in and goes to login otherwise. Either button clears
     * presetErrorShown.
     */
    private void ensureDialog() {
        // Reuses any existing instance, including one created by createCallDialog, whose content
        // is then replaced by the calling show method.
        if (dialog == null) {
            dialog = new ConfirmCustomDialog();
        }
        dialog.setConfirmText(getString(R.string.top_up_title_hint));
        dialog.setCallback(new ConfirmCustomDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                presetErrorShown = false;
                if (AppPreferences.getInstance().isLoggedIn()) {
                    viewModel.isGrayBgDisplayed.set(true);
                    GeoUtils.showView(binding.topUpLayout);
                    GeoUtils.showView(binding.grayBgView);
                } else {
                    ARouterManager.navigate(ChargerDetailsActivity.this, "ChargeStationMapActivity", "/personal/loginActivity");
                }
            }

            @Override
            public void onCancel() {
                presetErrorShown = false;
            }
        });
    }

    @NonNull
    private String buildCarBrandsUrl() {
        String url = String.format("https://charging.example/ev_charging_stations/%s/car_brands", serialNumber);
        // The serial number goes into the path, and the access token goes into the query, or the
        // literal not_login when the user is logged out.
        return url + "?type=charger&token=" + (AppPreferences.getInstance().isLoggedIn() ?
                AppPreferences.getInstance().getAccessToken() : "not_login");
    }

    /**
     * Billing rules are requested only after the detail parses, so a failed detail request, whose
     * failure callback is empty, leaves the fee unset and the rate click unbound.
     */
    private void loadChargerDetail() {
        presenter.postUserText(serialNumber, o -> {
            chargerJson = (String) o;
            chargerDetail = com.alibaba.fastjson.JSON.parseObject(((String) o), ChargerDetailData.class);
            bindChargerDetail(chargerDetail);
            loadBillingRules();
        }, o -> {
        });
    }

    /**
     * Calls back only when logged in; otherwise the callback is dropped and the balance keeps its
     * previous value.
     */
    private void queryBalance(DataCallback<JSONObject> callback) {
        if (AppPreferences.getInstance().isLoggedIn()) {
            presenter.loadUserSettings(callback);
        }
    }

    /**
     * Runs on every return to the screen, for example after login or payment, and refreshes the
     * stored user info and the balance; nothing is reset when logged out.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AppPreferences.getInstance().isLoggedIn()) {
            presenter.loadUserInfo(o -> {
                AppPreferences.getInstance().setUserInfo((UserInfoData) o);
            });
            queryBalance(new DataCallback<JSONObject>() {
                @Override
                public void onResult(JSONObject e1) {
                    userBalance = e1.getDoubleValue("available_account_balance");
                    viewModel.userBalance.set(userBalance + getString(R.string.chaina_money_nuit));
                }
            });
        }
    }

    /**
     * Each tick polls for a started record. A successful poll cancels the timer, so onFinish means
     * nothing was found in time: it hides the ring and offers a retry.
     */
    public CountDownTimer createCountDownTimer() {
        return new CountDownTimer(timerDuration, timerInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                pollChargingRecord();
            }

            @Override
            public void onFinish() {
                if (dialogBuilder == null) {
                    dialogBuilder = new CustomDialog.Builder(ChargerDetailsActivity.this);
                    dialogBuilder.setType(1);
                }
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The retry restarts the timer and the ring but sends no new start request; it
                // only keeps polling for a record.
                dialogBuilder.setPositiveButton(getResources().getString(R.string.reOpen), new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (countDownTimer != null) {
                                    countDownTimer.start();
                                }
                                startProgress();
                            }
                        });
                dialogBuilder.setNegativeButton(getResources().getString(R.string.cancelOpen), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                dialogBuilder.create().show();
            }
        };
    }

    /**
     * Shows the ring if it is hidden and starts at most one ProgressTask; a second call while one
     * is running changes nothing.
     */
    private void startProgress() {
        if (!progressDialog.isShowing()) {
            progressDialog.build().show();
        }
        // 如果控件在显示且没有子线程在执行，则启动子线程模拟进度--初始化
        if (!progressRunning) {
            progressRunning = true;
            if (progressThread == null) {
                progressThread = new Thread(new ProgressTask());
                progressThread.start();
            }
        }
    }

    /**
     * The ring appears before the request and the timer starts only on success. For example, mode
     * 2 with a preset of 300 sends id, type=amount and value=300.
     */
    private void requestStartCharging(boolean startMode) {
        startProgress();
        Map<String, String> params = new HashMap<>();
        params.put("id", serialNumber);
        if (startMode) {
            params.put("start_mode", "2");
        }
        if (chargeMode == 2) {
            params.put("type", "amount");
            params.put("value", String.valueOf(presetValue));
        } else if (chargeMode == 3) {
            params.put("type", "power");
            params.put("value", String.valueOf(presetValue));
        }
        presenter.postUserParams(params, o3 -> {
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        }, o3 -> {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            NewCommonErrorData errorData = null;
            final Response response = ((HttpException) o3).response();
            if (response != null) {
                final ResponseBody errorBody = response.errorBody();
                if (errorBody != null) {
                    try {
                        errorData = JsonUtil.fromJson(errorBody.string(), NewCommonErrorData.class);
                        if (errorData != null) {
                            ToastUtil.show(errorData.getErrorMsg());
                            if ("exist_unpaid_order".equals(errorData.getErrorCode())) {
                                showUnpaidOrderDialog();
                                // show must follow showUnpaidOrderDialog, which only fills the
                                // content; setting the flag afterwards marks the prompt as open
                                // for the input watcher.
                                dialog.show(getFragmentManager(), "order_unpay");
                                presetErrorShown = true;
                            } else if ("balance_not_enough".equals(errorData.getErrorCode())) {
                                showBalanceDialog();
                                dialog.show(getFragmentManager(), "start_fail");
                                presetErrorShown = true;
                            } else if ("no_auth_in_station".equals(errorData.getErrorCode())) {
                            }
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                }
            }

        });
    }

    /**
     * Asks the helper for an in-progress record on this charger using the user's token. A non-null
     * result marks the start, stops the timer and keeps the trade number; the ring is not
     * dismissed here.
     */
    private void pollChargingRecord() {
        ChargingRecordsHelper.findInProgressRecord(this, AppPreferences.getInstance().getAccessToken(),
                chargerDetail.getSerialNumber(), new DataCallback<ChargingRecordsEntity.RecordBean>() {
                    @Override
                    public void onResult(ChargingRecordsEntity.RecordBean data) {
                        if (data != null) {
                            chargeStarted = true;
                            countDownTimer.cancel();
                            tradeNumber = data.getTradeNumber();
                        }
                    }
                });
    }

    private void bindChargerDetail(ChargerDetailData chargerDetail) {
        // After the adapter is notified, fixListViewHeight sizes the list to all of its rows, and
        // the count label shows how many groups there are.
        if (chargerDetail.getGroups() != null) {
            groupItems.clear();
            groupItems.addAll(toGroupItems(chargerDetail.getGroups()));
            groupAdapter.notifyDataSetChanged();
            fixListViewHeight(groupListView, groupAdapter);
            binding.groupDiscountCountText.setText(String.valueOf(chargerDetail.getGroups().size()));
        }
        // Without a group list the whole group-discount section is hidden.
        if (chargerDetail.getGroups() == null) {
            binding.groupDiscountLayout.setVisibility(View.GONE);
            binding.groupDiscountList.setVisibility(View.GONE);
            binding.groupDiscountDivider.setVisibility(View.GONE);
        }
        binding.setTitle(chargerDetail.getName());
        // The name field shows the station's name, while the title uses the charger's own name.
        viewModel.chargerName.set(chargerDetail.getChargeStation().getName());
        viewModel.chargerCurrentType.set(chargerDetail.getChargerType() == null ? "" : chargerDetail.getChargerType().getName());
        viewModel.chargerStatus.set(chargerDetail.getStatus().getName());
        viewModel.chargerPower.set(chargerDetail.getRatedPower() + getResources().getString(R.string.charge_power_unit));
        viewModel.serviceProvider.set(chargerDetail.getServiceProvider() == null ? "" : chargerDetail.getServiceProvider().getName());
        viewModel.plugType.set(chargerDetail.getPlugType() == null ? "" : chargerDetail.getPlugType().getName());
        // City, district and town are joined with no separator, each empty when missing, and the
        // station address is appended.
        viewModel.address.set((chargerDetail.getCity() == null ? "" : chargerDetail.getCity().getName()) +
                (chargerDetail.getDistrict() == null ? "" : chargerDetail.getDistrict().getName()) +
                (chargerDetail.getTown() == null ? "" : chargerDetail.getTown().getName()) +
                chargerDetail.getChargeStation().getAddress());
        viewModel.parkingDescription.set(chargerDetail.getParkingDescription());
        String lastStartTime = chargerDetail.getLastStartTime();
        // Shown only when a last start time exists, as a relative time followed by a fixed suffix;
        // otherwise the text keeps its layout visibility.
        if (!Strings.isNullOrEmpty(lastStartTime)) {
            binding.chargerUsedTimeText.setText(CommonUtils.formatRelativeTime(CommonUtils.parseIsoDate(lastStartTime)) + "有人使用过");
            binding.chargerUsedTimeText.setVisibility(View.VISIBLE);
        }
        if (chargerDetail.isSupportCharging()) {
            binding.nonsupportLayout.setVisibility(View.GONE);
            binding.inputLayout.setVisibility(View.VISIBLE);
            binding.typeRadioGroup.setVisibility(View.VISIBLE);
            binding.goTestLayout.setVisibility(View.VISIBLE);
        } else {
            binding.nonsupportLayout.setVisibility(View.VISIBLE);
            // An unsupported charger of source type EvcsEquipment keeps its input and tab views;
            // other sources hide them.
            if (!"EvcsEquipment".equals(chargerDetail.getSourceType())) {
                binding.inputLayout.setVisibility(View.GONE);
                binding.typeRadioGroup.setVisibility(View.GONE);
            }
            binding.goTestLayout.setVisibility(View.GONE);
        }
        // The label icon is chosen by source type: Charger, EvcsEquipment, and a third drawable
        // for every other value.
        if ("Charger".equals(chargerDetail.getSourceType())) {
            binding.selfSupportImage.setImageResource(R.drawable.charger_detail_self_support);
        } else if ("EvcsEquipment".equals(chargerDetail.getSourceType())) {
            binding.selfSupportImage.setImageResource(R.drawable.charger_detail_station_lable_cooperation);
        } else {
            binding.selfSupportImage.setImageResource(R.drawable.charger_detail_station_lable_third_party);
        }
        // The repair text and icon are shown and wired only for the Charger and EvcsEquipment
        // source types.
        if ("Charger".equals(chargerDetail.getSourceType()) || "EvcsEquipment".equals(chargerDetail.getSourceType())) {
            binding.repairText.setVisibility(View.VISIBLE);
            binding.repairImage.setVisibility(View.VISIBLE);
            binding.repairText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRepairPage(chargerDetail);
                }
            });
            binding.repairImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openRepairPage(chargerDetail);
                }
            });
        } else {
            binding.repairText.setVisibility(View.GONE);
            binding.repairImage.setVisibility(View.GONE);
        }
        bindStatus(chargerDetail);
        loadPlugIcon(chargerDetail);
        setupBanner(chargerDetail);
        // support model count
        viewModel.supportModelCount.set(chargerDetail.getCarTypes().size());
        setupTopUpInput(chargerDetail);
        // Parsed as a double for the low-balance prompt; the minimum-start field above shows the
        // raw string instead.
        minimumBalance = Double.parseDouble(chargerDetail.getMinimumTurnOnBalance());
        // The related charger is looked at only when this charger's status maps to code 2.
        if (StatusMappers.chargerStatusToCode(chargerDetail.getStatus().getCode()) == 2) {
            updateRelationChargers(chargerDetail);
        }
        // Opens the station's detail page with the station id under the serialNumber key, and
        // finishes this screen.
        binding.stationNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("serialNumber", chargerDetail.getChargeStation().getId());
                ARouterManager.navigateWithBundle(ChargerDetailsActivity.this, "ChargingProgressActivity",
                        "/charger/newChargerStationDetailActivity", bundle);
                finish();
            }
        });
        binding.groupDiscountExpandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expand label's own text holds the toggle state: while it reads expand, a tap
                // shows the list and switches the label to collapse, and the next tap reverses
                // both.
                if ("展开".equals(binding.groupDiscountExpandText.getText())) {
                    binding.groupDiscountDivider.setVisibility(View.VISIBLE);
                    binding.groupDiscountList.setVisibility(View.VISIBLE);
                    binding.groupDiscountExpandText.setText("收缩");
                } else {
                    binding.groupDiscountDivider.setVisibility(View.GONE);
                    binding.groupDiscountList.setVisibility(View.GONE);
                    binding.groupDiscountExpandText.setText("展开");
                }
            }
        });
    }

    /**
     * A null result leaves the fee unchanged. Otherwise the fee shows today's current-period price
     * with its unit, or no-data when the price is not above 0 or there is no rule for today.
     */
    private void loadBillingRules() {
        presenter.loadBillingRules(serialNumber, new DataCallback<ChargingGunsBillingRulesData>() {
            @Override
            public void onResult(ChargingGunsBillingRulesData data) {
                if (data != null) {
                    billingRules = data;
                    if (billingRules.getTodayBillingRule() != null) {
                        double chargingFee = LineChartUtil.getCurrentPrice(billingRules.getTodayBillingRule().getPeriodPricings());
                        viewModel.chargingFee.set(chargingFee > 0 ? chargingFee + getString(R.string.charging_unit) : getString(R.string.no_data_title));
                    } else {
                        viewModel.chargingFee.set(getString(R.string.no_data_title));
                    }
                }
            }
        }, o -> {
        });
        // Bound right away, but a tap navigates only once billingRules is set, passing it as a
        // parcelable along with the charger name.
        binding.currentRateText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (billingRules != null) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("chargingGunsBillingRulesData", billingRules);
                    bundle.putString("name", chargerDetail.getName());
                    ARouterManager.navigateWithBundle(ChargerDetailsActivity.this, ChargerDetailsActivity.this.
                            getClass().getSimpleName(), "/charger/fullChargerRateActivity", bundle);
                }
            }
        });
    }

    /**
     * Makes one TextModel per group, carrying only its name and keeping the input order.
     */
    private List<TextModel> toGroupItems(List<GroupApplicationData.GroupBean> groups) {
        final List<TextModel> items = new ArrayList<>();
        for (GroupApplicationData.GroupBean groupBean : groups) {
            final TextModel item = new TextModel();
            item.text.set(groupBean.getName());
            items.add(item);
        }
        return items;
    }

    /**
     * Measures every row unconstrained and adds the dividers; for example 3 rows of 40 px with 1
     * px dividers give 120 + 2 = 122 px.
     */
    public void fixListViewHeight(ListView listView, NameListAdapter nameListAdapter) {
        ListAdapter listAdapter = listView.getAdapter();
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View的宽高
            listItem.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // 累加子View的高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    private void openRepairPage(ChargerDetailData detail) {
        Bundle bundle = new Bundle();
        // The user token, or a fixed marker when logged out, goes into the query together with the
        // charger's serial number.
        bundle.putString("url", String.format("https://charging.example/chargers/repair?user_token=%s" +
                        "&client=android&ev_charging_gun_id=%s",
                AppPreferences.getInstance().isLoggedIn() ? AppPreferences.getInstance().getAccessToken() : "(isNot)",
                detail.getSerialNumber()));
        ARouterManager.navigateWithBundle(this, "ChargeStationDetailActivity", "/common/webAppActivity", bundle);
    }

    /**
     * The relation flag is true only when the related charger also maps to status 2; with no
     * relation it is cleared.
     */
    private void updateRelationChargers(ChargerDetailData data) {
        ChargerDetailData.ChargerRelationBean relationBean = data.getChargerRelation();
        if (relationBean != null) {
            ChargerDetailData.ChargerRelationBean.ChargerBean chargerBean = relationBean.getCharger();
            viewModel.isRelationChargers.set(StatusMappers.chargerStatusToCode(chargerBean.getStatus().getCode()) == 2);
        } else {
            viewModel.isRelationChargers.set(false);
        }
    }

    private void setupTopUpInput(ChargerDetailData chargerDetail) {
        viewModel.minStartAmount.set(chargerDetail.getMinimumTurnOnBalance() + getString(R.string.chaina_money_nuit));
        amountInput = binding.topUpAmountEdit;
        // Touching the field clears the radio choice and zeroes the amount, so the button stays
        // disabled until a number is typed; returning false lets the EditText still handle the
        // touch.
        amountInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                amountInput.setFocusableInTouchMode(true);
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.radioGroup.clearCheck();
                    amountInput.setSelection(amountInput.getText().length());
                    viewModel.isTopUpButtonAvailable.set(false);
                    topUpAmount = 0;
                }
                return false;
            }
        });
        // The checked button's tag is the amount, so a tag of 100 sets 100; the typed field is
        // then emptied and made unfocusable.
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                binding.topUpAmountEdit.setFocusable(false);
                viewModel.isTopUpButtonAvailable.set(true);
                View checkedView = binding.getRoot().findViewById(radioGroup.getCheckedRadioButtonId());
                if (checkedView instanceof RadioButton) {
                    RadioButton radioButton = (RadioButton) checkedView;
                    topUpAmount = Integer.parseInt(radioButton.getTag().toString());
                }
                amountInput.setText("");
            }
        });
        // 1 to 8 digits become the amount, and 8 digits stay within int range. Emptying the field
        // zeroes the amount only when no radio is checked, so the empty text set by the radio
        // listener keeps the picked amount.
        amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() > 0 && editable.length() < 9) {
                    topUpAmount = Integer.parseInt(editable.toString());
                    viewModel.isTopUpButtonAvailable.set(true);
                } else {
                    if (topUpAmount != 0 && binding.radioGroup.getCheckedRadioButtonId() == -1) {
                        topUpAmount = 0;
                        amountInput.setText("");
                        viewModel.isTopUpButtonAvailable.set(false);
                    }
                }
            }
        });
        binding.topUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTopUpClick();
            }
        });
    }

    /**
     * Nothing happens when the amount is 0 or no payment method has been selected yet.
     */
    private void onTopUpClick() {
        if (topUpAmount > 0) {
            switch (payMethod) {
                case 1:
                    payWithAlipay();
                    break;
                case 2:
                    payWithWechat();
                    break;
                default:
                    break;
            }
        }
    }

    /*-------------------------------wechat pay------------------------------------*/
    private void payWithWechat() {
        // The presenter returns an order id, which is stored before showNetworkTips is called; a
        // failure only shows a toast.
        presenter.sendWechatPay(wxApi, topUpAmount, o -> {
            this.orderId = (String) o;
            showNetworkTips();
        }, o -> ToastUtil.show("拉起微信失败"));
    }

    /*-------------------------------alipay------------------------------------*/
    private void payWithAlipay() {
        // An order is created first, and its trade number and body then start the Alipay payment,
        // with an empty third argument.
        presenter.createOrder(topUpAmount, o -> {
            final PayPresenter.PayResult payResult = (PayPresenter.PayResult) o;
            startAlipayPay(payResult.tradeNumber, payResult.body, "");
        }, o -> ToastUtil.show("拉起支付宝失败"));
    }

    @Override
    protected void registerNetworkReceiver() {
        ToastUtil.show(getString(R.string.top_up_success));
        hideGrayBg();
        queryBalance(e1 -> {
            userBalance = e1.getDoubleValue("available_account_balance");
            viewModel.userBalance.set(userBalance + getString(R.string.chaina_money_nuit));
        });
    }

    @Override
    protected void checkPayOrder(String outTradeNo, String tradeNo, DataCallback<Boolean> success, DataCallback<Throwable> failure) {
        presenter.queryPayResult(outTradeNo, tradeNo, success, failure);
    }

    @Override
    protected void checkPayStatus(String orderId, DataCallback<Boolean> success, DataCallback<Throwable> failure) {
        presenter.confirmPayment(orderId, success, failure);
    }

    @Override
    protected void checkNetworkState() {
        ToastUtil.show(getResources().getString(R.string.top_up_failed));
    }

    /**
     * Sets the status text and background; statusDrawable also sets availability and
     * statusAvailable. This runs after the input watcher from setupListeners is added, so on each
     * text change the status watcher's onTextChanged runs before that watcher's afterTextChanged.
     */
    private void bindStatus(ChargerDetailData chargerDetail) {
        viewModel.chargerStatus.set(chargerDetail.getStatus().getName());
        viewModel.chargerStatusTextBackground.set(statusDrawable(chargerDetail.getStatus().getCode()));
        binding.chargerInputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // When neither preset mode is shown, availability follows the status alone; in
                // preset modes it also needs non-empty text.
                if (!viewModel.isPresetPowerBgDisplayed.get() && !viewModel.isPresetAmountBgDisplayed.get()) {
                    viewModel.isChargingAvailable.set(statusAvailable);
                } else {
                    viewModel.isChargingAvailable.set(statusAvailable && charSequence.length() > 0);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Status codes 2 and 3 enable start (in modes 0 and 1 always, in modes 2 and 3 only with a
     * preset above 0) and set statusAvailable. Codes 1, 4, 5, 9 and any other code disable it, and
     * code 5 reuses the charging gradient.
     */
    private Drawable statusDrawable(String code) {
        Drawable drawable;
        switch (StatusMappers.chargerStatusToCode(code)) {
            case 3:
                drawable = getResources().getDrawable(R.drawable.gradient_charger_status_charging);
                viewModel.isChargingAvailable.set(chargeMode == 0 ? true : chargeMode == 1 ? true : presetValue > 0);
                statusAvailable = true;
                break;
            case 2:
                drawable = getResources().getDrawable(R.drawable.gradient_charger_status_available);
                viewModel.isChargingAvailable.set(chargeMode == 0 ? true : chargeMode == 1 ? true : presetValue > 0);
                statusAvailable = true;
                break;
            case 1:
                drawable = getResources().getDrawable(R.drawable.gradient_charger_status_offline);
                viewModel.isChargingAvailable.set(false);
                break;
            case 4:
                drawable = getResources().getDrawable(R.drawable.gradient_charger_status_charged);
                viewModel.isChargingAvailable.set(false);
                break;
            case 9:
                drawable = getResources().getDrawable(R.drawable.gradient_charger_status_fault);
                viewModel.isChargingAvailable.set(false);
                break;
            case 5:
                drawable = getResources().getDrawable(R.drawable.gradient_charger_status_charging);
                viewModel.isChargingAvailable.set(false);
                break;
            default:
                drawable = getResources().getDrawable(R.drawable.gradient_charger_status_offline);
                viewModel.isChargingAvailable.set(false);
                break;
        }
        return drawable;
    }

    /**
     * Uses the medium URL of each picture and plays automatically every 3000 ms; without a picture
     * list the banner field stays null, which onDestroy checks for.
     */
    private void setupBanner(ChargerDetailData chargerDetail) {
        List<ChargerDetailData.StationPictureBean> photos = chargerDetail.getStationPicture();
        if (photos != null) {
            final List<String> imagePaths = new ArrayList<>();
            for (ChargerDetailData.StationPictureBean photo : photos) {
                imagePaths.add(photo.getUrlMedium());
            }
            banner = binding.banner;
            banner.setBannerStyle(1);
            banner.setImageLoader(new BannerImageLoader());
            banner.setImages(imagePaths);
            banner.setBannerAnimation(com.youth.banner.Transformer.DepthPage);
            banner.isAutoPlay(true); // 打开自动轮播
            banner.setDelayTime(3000); // 设置轮播时间
            banner.setIndicatorGravity(6);
            banner.start();
        }
    }

    private void loadPlugIcon(ChargerDetailData chargerDetail) {
        if (chargerDetail.getPlugType() != null) {
            final com.bumptech.glide.request.RequestOptions options = new com.bumptech.glide.request.RequestOptions().placeholder((Drawable) null)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).override(90);
            // Glide.with rejects an activity that is destroyed, so the load is skipped when the
            // detail arrives after the screen has gone.
            if (!isFinishing() && !isDestroyed()) {
                Glide.with(this)
                        .load(chargerDetail.getPlugType().getIconUrl())
                        .apply(options).into(binding.typeIcon);
            }
        }
    }

    private void setTextBackground(TextView view, int drawable) {
        view.setBackground(getResources().getDrawable(drawable));
    }

    /**
     * Tag 1 gets the left-rounded drawable and tag 3 the right-rounded one; any other tag gets the
     * plain color passed as the last argument.
     */
    private void setTagBackground(TextView view, int start, int end, int drawable) {
        if ("1".equals(view.getTag().toString())) {
            setTextBackground(view, start);
        } else if ("3".equals(view.getTag().toString())) {
            setTextBackground(view, end);
        } else {
            view.setBackgroundColor(drawable);
        }
    }

    /**
     * Highlights the tapped tab and resets the others, then takes the mode from the tab's tag.
     */
    public void chargingInputTitleOnClick(View view) {
        RadioGroup radioGroup = binding.typeRadioGroup;
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            View childView = radioGroup.getChildAt(i);
            if (childView instanceof TextView) {
                TextView textView = (TextView) childView;
                if (view.equals(textView)) {
                    setTagBackground(textView, R.drawable.charger_details_input_left_radius_3375dc,
                            R.drawable.charger_details_input_right_radius_3375dc,
                            getResources().getColor(R.color.app_main_color_20));
                } else {
                    setTagBackground(textView, R.drawable.charger_details_input_left_radius_fc,
                            R.drawable.charger_details_input_right_radius_fc,
                            getResources().getColor(R.color.white));
                }

            }
        }
        // 设置标记
        chargeMode = Integer.parseInt(view.getTag().toString());
        // Resetting first means modes 2 and 3 pass statusAvailable && false below, so start stays
        // off until a value is typed.
        presetValue = 0; // 重置后，清空presetValue的值
        switch (chargeMode) {
            case 1:
                viewModel.isPresetAmountBgDisplayed.set(false);
                viewModel.isPresetPowerBgDisplayed.set(false);
                setInputLayoutVisibility(false, false,
                        false, false, statusAvailable);
                break;
            case 2:
                viewModel.chargerInputTitleHint.set(getString(R.string.reservaion_amount));
                // The hint states the same cap of 1000 that the input watcher enforces.
                viewModel.chargerInputHint.set(getString(R.string.reservaion_input_amount) + " 1000 " + getString(R.string.chaina_money_nuit));
                setInputLayoutVisibility(true, false,
                        true, false, statusAvailable && presetValue > 0);
                break;
            case 3:
                viewModel.chargerInputTitleHint.set(getString(R.string.reservaion_power));
                viewModel.chargerInputHint.set(getString(R.string.reservaion_input_power));
                setInputLayoutVisibility(true, false,
                        false, true, statusAvailable && presetValue > 0);
                break;
            default:
                break;
        }
    }

    private void setInputLayoutVisibility(boolean isInputLayoutDisplayed,
                                          boolean isParkingLockButtonDisplayed,
                                          boolean isAmountBgDisplayed,
                                          boolean isPowerBgDisplayed,
                                          boolean isAvailable) {
        viewModel.isChargerInputLayoutDisplayed.set(isInputLayoutDisplayed);
        viewModel.isParkingLockButtonDisplayed.set(isParkingLockButtonDisplayed);
        viewModel.isPresetPowerBgDisplayed.set(isPowerBgDisplayed);
        viewModel.isPresetAmountBgDisplayed.set(isAmountBgDisplayed);
        // Clearing the text fires both input watchers, and the final line then sets availability,
        // so the value passed in is what remains.
        binding.chargerInputEdit.setText("");
        viewModel.isChargingAvailable.set(isAvailable);
    }

    /**
     * Cancelling the timer stops any later poll or retry dialog; clearing progressRunning lets
     * ProgressTask leave its outer loop once its inner loop reaches its target.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (banner != null) {
            banner.stopAutoPlay();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        progressRunning = false;
    }

    private void setupPaymentSpinner() {
        final Spinner spinner = binding.spinner;
        final List<String> paymentItems = paymentOptions();
        spinner.setAdapter(new SpinnerTextAdapter(this, paymentItems));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Position 0 maps to 1 and position 1 maps to 2, so the order in paymentOptions
                // must match the cases in onTopUpClick.
                payMethod = position + 1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private List<String> paymentOptions() {
        final List<String> options = new ArrayList<>();
        options.add(getString(R.string.alipay));
        options.add(getString(R.string.wechat));
        return options;
    }

    /**
     * The stop point is minProgress plus nextInt(10), so between 85 and 94, and each 100 ms step
     * adds nextInt(3) + 1, so 1 to 3. nextInt needs a positive bound, so maxProgress must exceed
     * minProgress and stepMax must exceed stepMin.
     */
    class ProgressTask implements Runnable {

        @Override
        public void run() {
            Random random = new Random();
            int randomInt = random.nextInt(maxProgress - minProgress);
            int stopPoint = minProgress + randomInt;
            // Each new thread restarts from 0 and clears chargeStarted, so a retry starts the
            // simulation over.
            progressValue = 0;
            chargeStarted = false;
            // 如果控件在显示且线程没有暂停
            while (progressRunning) {
                // 如果小于暂停值则不断增长
                while (progressValue <= (chargeStarted ? 100 : stopPoint)) {
                    // 设置进度值
                    progressValue += (random.nextInt(stepMax - stepMin) + stepMin);
                    // The inner loop stops once the value passes its target, for example at 96
                    // with a stop point of 94; the outer loop keeps checking until chargeStarted
                    // raises the target or progressRunning is cleared.
                    progressDialog.setProgress(progressValue);
                    try {
                        // 暂停
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // An interrupt is only logged, and the loop goes on.
                        Log.e("ChargerApp", "chargeDetails start ele error");
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login request code counts, and the start is retried only if the user is now
        // logged in.
        if (requestCode == loginRequestCode) {
            if (AppPreferences.getInstance().isLoggedIn()) {
                startChargingOrLogin();
            }
        }
    }
}
