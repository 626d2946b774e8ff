/*
 * Base for activities. On create it injects routed extras, records the activity in ActivityStack
 * under its simple class name, starts watching connectivity and applies the status bar style. A
 * banner appears over the content when the active network is missing or unavailable and hides when
 * it returns; this is checked on each connectivity broadcast and on every resume. Back presses go
 * through finish(), which drops the activity from ActivityStack. The class also shows rationale
 * dialogs for denied permissions, fixes the font scale on most devices, and runs an SMS
 * image-captcha dialog whose submit and refresh steps subclasses supply.
 */
package cn.talvilia.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.dialog.LoadingDialog;
import cn.talvilia.coremodel.http.entities.CommonErrorData;
import cn.talvilia.coremodel.http.entities.RucaptchaData;
import cn.talvilia.luckypower.callback.ResultCallback;
import cn.talvilia.utils.PermissionUtils;
import cn.talvilia.utils.ScreenUtils;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.view.CountDownButton;
import cn.talvilia.view.SmsRucaptchaDialog;
import cn.magicwindow.Session;

import com.alibaba.android.arouter.launcher.ARouter;
import com.klc.cdz.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 所有Activity的基类，对于需要支持浅色状态栏的页面，可以重写setStatusBar()方法
 */

public class BaseActivity extends FragmentActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Created on demand by showLoading2 and dropped by hideLoading2.
     */
    private LoadingDialog loadingDialog;
    /**
     * Banner shown while offline; it stays null until the first offline check.
     */
    private TextView networkTipsView;
    private ConnectivityManager connectivityManager;
    private NetworkInfo activeNetworkInfo;
    private BroadcastReceiver networkReceiver;
    /**
     * Keeps the receiver from being registered twice, and tells onDestroy whether there is one to
     * unregister.
     */
    private boolean isNetworkReceiverRegistered = false;
    /**
     * Created on the first captcha result whose code is not 1005, then reused until onDestroy.
     */
    private SmsRucaptchaDialog rucaptchaDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills ARouter-injected fields from the launching intent's extras before subclass code
        // runs after super.onCreate.
        ARouter.getInstance().inject(this);
        // Keyed by simple class name; finish() removes the activity under the same key.
        ActivityStack.getInstance().addActivity(this.getClass().getSimpleName(), this);
        registerNetworkReceiver();
        setStatusBar();
    }

    private void registerNetworkReceiver() {
        if (! isNetworkReceiverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            networkReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                        checkNetworkState();
                    }
                }
            };
            // The receiver stays registered from onCreate to onDestroy, so it also fires while the
            // activity is paused.
            registerReceiver(networkReceiver, intentFilter);
            isNetworkReceiverRegistered = true;
        }
    }

    private void checkNetworkState() {
        // Looked up on first use and then kept.
        if (connectivityManager == null) {
            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        }
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null network info means no active network at all. Both that case and a network that is
        // not available show the banner.
        if (activeNetworkInfo == null || ! activeNetworkInfo.isAvailable()) showNetworkTips();
        else hideNetworkTips();
    }

    private void showNetworkTips() {
        // Whenever no banner is showing, a fresh one is built, added to the content frame and
        // animated in. A banner that is already visible is left alone.
        if (null == networkTipsView || networkTipsView.getVisibility() != View.VISIBLE) {
            FrameLayout layout = (FrameLayout) getWindow().getDecorView().findViewById(android.R.id.content);
            networkTipsView = createNetworkTips();
            layout.addView(networkTipsView);
            networkTipsView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.network_tips_show));
            networkTipsView.setVisibility(View.VISIBLE);
        }
    }

    private void hideNetworkTips() {
        // Animates out only when the banner exists and is not already gone.
        if (null != networkTipsView && networkTipsView.getVisibility() != View.GONE) {
            networkTipsView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.network_tips_hide));
            networkTipsView.setVisibility(View.GONE);
        }
    }

    private TextView createNetworkTips() {
        TextView tips = new TextView(this);
        // The banner matches the parent's width and is 44 dp tall with a 35 dp top margin. It
        // starts hidden so showNetworkTips can animate it in.
        ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(this, 44));
        layoutParams.setMargins(0, ScreenUtils.dpToPx(this, 35), 0, 0);
        tips.setLayoutParams(layoutParams);
        tips.setBackgroundColor(getResources().getColor(R.color.network_tips_bg));
        tips.setTextColor(getResources().getColor(R.color.white));
        tips.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_16));
        tips.setText(getResources().getString(R.string.network_tips_hint));
        tips.setGravity(Gravity.CENTER);
        tips.setVisibility(View.GONE);
        return tips;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    protected void onResume() {
        Session.onResume(this);
        super.onResume();
        // Refreshes the banner each time the activity returns to the foreground, not only on
        // broadcasts.
        checkNetworkState();
    }

    @Override
    protected void onPause() {
        Session.onPause(this);
        super.onPause();
    }

    /**
     * 设置页面沉浸式
     * 子类可以根据该方法设置修改单个页面的沉浸式
     */
    protected void setStatusBar() {
        com.jaeger.library.StatusBarUtil.setColor(this, this.getResources().getColor(R.color.white), 0);
        // The light status bar flag asks for dark icons to suit the white bar; this call replaces
        // any other system UI flags on the decor view.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only when registered. Clearing the banner reference means a later offline
        // check builds a new one.
        if(isNetworkReceiverRegistered && null != networkReceiver) {
            unregisterReceiver(networkReceiver);
            isNetworkReceiverRegistered = false;
            networkTipsView = null;
        }
        // Dismisses any captcha dialog still held, so it is closed along with the activity.
        if (null != rucaptchaDialog) {
            rucaptchaDialog.dismiss();
            rucaptchaDialog = null;
        }
    }

    /**
     * Called by layout click handlers with a view and by onKeyDown with null; the view is ignored.
     */
    public void goBack(View view) {
        finish();
    }

    @Override
    public void finish() {
        // Removes the activity from ActivityStack before the platform finish, using the same
        // simple-name key as onCreate.
        ActivityStack.getInstance().removeAndFinish(this.getClass().getSimpleName());
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press is handled on key down and finishes the activity; returning true stops the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack(null);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While any view has focus, a touch hides the soft keyboard and super is skipped. The
        // event counts as handled only if the keyboard was actually hidden.
        if (getCurrentFocus() != null) {
            InputMethodManager in = (InputMethodManager)this.getSystemService(INPUT_METHOD_SERVICE);
            return in.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The request code picks the hint: 88 gives location, 99 camera and 77 photos. Any other
        // code shows nothing.
        switch (requestCode) {
            case 88:
                PermissionUtils.showRationale(
                        this, perms, getResources().getString(R.string.permission_location_hint));
                break;
            case 99:
                PermissionUtils.showRationale(
                        this, perms, getResources().getString(R.string.permission_camera_hint));
                break;
            case 77:
                PermissionUtils.showRationale(this, perms, getString(R.string.permission_photo_hint));
        }
    }

    /**
     * The returned callback resets the countdown button on errors and captcha results, so the user
     * can request a code again.
     */
    public ResultCallback createRucaptchaCallback(final String phone, final CountDownButton countDownButton) {
        return new ResultCallback() {

            @Override
            public void onStringResult(String message) {
                // A plain message is toasted, and any open captcha dialog closes.
                ToastUtil.show(message);
                if(null != rucaptchaDialog) {
                    rucaptchaDialog.dismiss();
                }
            }

            @Override
            public void onCommonError(CommonErrorData commonErrorData) {
                countDownButton.reset();
                // Only error code 2001 is toasted; other errors just reset the button.
                if(null != commonErrorData && commonErrorData.getCode() == 2001) {
                    ToastUtil.show(commonErrorData.getError());
                }
            }

            @Override
            public void onRucaptchaResult(RucaptchaData result) {
                countDownButton.reset();
                if (null != result) {
                    // Code 1005 redraws the captcha in the existing dialog. Any other code opens
                    // the dialog and creates it on first use with the result as its argument.
                    if (result.getCode() == 1005) {
                        ToastUtil.show(result.getResult());
                        rucaptchaDialog.showRucaptcha(result);
                    } else {
                        // The listener and arguments are set only when the dialog is first built.
                        // Later calls keep the first dialog's data, phone and button.
                        if (null == rucaptchaDialog) {
                            rucaptchaDialog = new SmsRucaptchaDialog();
                            rucaptchaDialog.setSmsRucaptchaOnClickListener(new SmsRucaptchaDialog.SmsRucaptchaListener() {
                                @Override
                                public void onSubmit(String rucaptcha, String captchaSmsCode) {
                                    onRucaptchaSubmit(phone, rucaptcha, captchaSmsCode);
                                }

                                @Override
                                public void onCancel() {
                                    countDownButton.reset();
                                }

                                @Override
                                public void onRefreshCaptcha() {
                                    // A refreshed captcha is drawn in the same dialog.
                                    requestRucaptchaRefresh(rucaptcha -> {
                                        rucaptchaDialog.showRucaptcha(rucaptcha);
                                    });
                                }
                            });
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("rucaptchaData", result);
                            rucaptchaDialog.setArguments(bundle);
                        }
                        // Skips show when the dialog is already added, visible or being removed,
                        // so a repeated result does not add it twice.
                        if (! rucaptchaDialog.isVisible() && ! rucaptchaDialog.isAdded() && ! rucaptchaDialog.isRemoving()) {
                            rucaptchaDialog.show(getFragmentManager(), "");
                        }
                    }
                }

            }
        };
    }

    /**
     * 子类重写该方法，实现请求刷新短信重试
     * @param callback 刷新结果回调
     */
    protected void requestRucaptchaRefresh(DataCallback<RucaptchaData> callback) {}

    /**
     * 子类重写该方法，实现短信图形验证码提交接口
     * @param phone 手机号
     * @param rucaptcha 图形验证码
     * @param captchaSmsCode 短信验证码
     */
    protected void onRucaptchaSubmit(String phone, String rucaptcha, String captchaSmsCode) {}

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        String brand = Build.BRAND;
        // On the two brand names checked, the system font scale is kept. Every other device gets a
        // copy of the configuration with fontScale 1, so text ignores the user's font size
        // setting.
        if (null != brand && (brand.toLowerCase().equals("google") || brand.toLowerCase().equals("nexus"))) {

        } else {
            Configuration configuration = new Configuration(newBase.getResources().getConfiguration());
            configuration.fontScale = 1;
            applyOverrideConfiguration(configuration);
        }

    }

    protected void showLoading2() {
        if (null == loadingDialog) {
            // Once created, the dialog is reused until hideLoading2 runs.
            loadingDialog = new LoadingDialog(this, "正在加载数据");
        }
        loadingDialog.show();
    }

    protected void hideLoading2() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            // Dropping the reference means the next showLoading2 builds a new dialog.
            loadingDialog = null;
        }
    }
}
