/*
 * Shows the about screen with the app version, a service phone row, a store-rating row, and
 * entries for company info and feedback. onCreate binds the layout, wires the click handlers, then
 * fills in the version text. Tapping the phone row opens a confirm dialog. Confirming dials the
 * number taken from the layout text. If CALL_PHONE is missing, the permission is requested through
 * EasyPermissions, and onPermissionsGranted retries the call when request code 66 comes back.
 */
package cn.talvilia.common.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.luckypower.databinding.ActivityAboutAppBinding;
import cn.talvilia.utils.AppUtil;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.view.ConfirmCustomDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/common/aboutAppActivity")
public class AboutAppActivity extends BaseActivity {
    private ActivityAboutAppBinding binding;

    private String phoneNumber;

    private ConfirmCustomDialog callDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about_app);
        binding.setTitle(getString(R.string.about_app_hint));

        bindListeners();
        showVersion();
    }

    private void bindListeners() {
        // The number dialed is whatever text the layout shows at this moment. It is read once, so
        // later changes to that view do not change the number called.
        phoneNumber = binding.companyTelHint.getText().toString();

        binding.callNumberLayout.setOnClickListener(v -> {
            // The dialog is built only on the first tap and kept in callDialog, so every later tap
            // shows the same instance with the same content.
            if (callDialog == null) showCallDialog();
            callDialog.show(getFragmentManager(), "callNumber");
        });
        binding.gradeLayout.setOnClickListener(v -> {
            openAppMarket();
        });
        binding.companyInformationLayout.setOnClickListener(v -> ARouterManager.navigate(this, "AboutAppActivity", "/common/companyInfoActivity"));
        binding.feedbackLayout.setOnClickListener(v -> ARouterManager.navigateWithBundle(this, "AboutAppActivity", "/common/feedbackActivity", null));
    }

    // 跳转应用市场的本应用详情页
    private void openAppMarket() {
        try {
            // Uses the market: scheme with this package's id. If no app handles it, startActivity
            // throws, and the catch below shows a "market not installed" toast instead of
            // crashing.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show(R.string.app_market_not_install_hint);
            e.printStackTrace();
        }
    }

    private void showCallDialog() {
        callDialog = new ConfirmCustomDialog();
        callDialog.setTitle(getString(R.string.dial_service_phone_title_hint));
        callDialog.setContent(getString(R.string.dial_service_phone_context_hint) + phoneNumber);
        callDialog.setConfirmText(getString(R.string.dial_hint));
        callDialog.setCallback(new ConfirmCustomDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // 拨打电话
                callPhone(phoneNumber);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Dials at once with ACTION_CALL when permission is already granted. Otherwise it only
     * requests the permission, and the call happens later from onPermissionsGranted.
     */
    private void callPhone(String whichNumber) {
        final String[] perms = {Manifest.permission.CALL_PHONE};
        int rc = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
        if (rc == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + whichNumber));
            startActivity(intent);
        } else {
            // Code 66 must match the case in onPermissionsGranted, or a granted permission will
            // not lead to a call.
            EasyPermissions.requestPermissions(this, getString(R.string.call_phone_permissions_hint), 66, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request code 66 is acted on; grants with any other code are ignored here.
        switch (requestCode) {
            case 66:
                callPhone(phoneNumber);
                break;
        }
    }

    // 显示当前版本
    private void showVersion() {
        // The version name is appended directly after the localized prefix string, with no
        // separator added here.
        binding.appVersionHint.setText(getString(R.string.app_version_info_hint) + AppUtil.getVersionName(this));
    }
}
