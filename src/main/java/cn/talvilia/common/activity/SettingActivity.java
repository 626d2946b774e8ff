/*
 * Settings screen that shows a sign-out button only to a logged-in user and sends its other rows
 * to the guide, agreement, about and group-discount pages through ARouterManager. Signing out goes
 * through a confirmation dialog. Its confirm callback calls signOut, which asks the presenter to
 * fetch; on the result it shows the returned message, clears the stored session and closes the
 * screen.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.presenter.CommonDataPresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.luckypower.databinding.ActivitySettingBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.view.ConfirmCustomDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

/**
 * 设置页面
 */
@Route(path = "/common/settingActivity")
public class SettingActivity extends BaseMVPActivity<CommonDataPresenter> implements HttpApi.ApiListener {

    /**
     * Created lazily on the first click of the sign-out button and reused after that, so the
     * dialog and its callback are built once per activity instance.
     */
    private ConfirmCustomDialog signOutDialog; // 注销登录

    private ActivitySettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews runs, since every listener and visibility set
        // there goes through its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
        presenter = new CommonDataPresenter();
        // The presenter is attached before any click can reach signOut, which calls
        // presenter.fetch.
        presenter.attachView(this);
        binding.setTitle(getString(R.string.setting_hint));

        initViews();
    }

    private void initViews() {
        binding.signOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (signOutDialog == null) {
                    createSignOutDialog();
                }
                signOutDialog.show(getFragmentManager(), "signOut");
            }
        });

        // Visibility is decided once, from the stored login state at creation; it is not rechecked
        // if that state changes while this screen stays open.
        binding.signOutButton.setVisibility(AppPreferences.getInstance().isLoggedIn() ? View.VISIBLE : View.GONE);

        binding.operationalGuidelineLayout.setOnClickListener(new View.OnClickListener() {
            @Override//操作指南
            public void onClick(View v) {
                ARouterManager.navigate(SettingActivity.this, getClass().getSimpleName(), "/zxing/guide");
            }
        });

        binding.userAgreementLayout.setOnClickListener(new View.OnClickListener() {
            @Override//用户协议
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The agreement opens in the web page route, whose activity reads this url extra
                // and appends user_token to it when a user is logged in.
                bundle.putString("url", "https://webapp.example/user_agreement");
                ARouterManager.navigateWithBundle(SettingActivity.this, "SettingActivity", "/common/webAppActivity", bundle);
            }
        });

        binding.aboutAppLayout.setOnClickListener(new View.OnClickListener() {
            @Override//关于app
            public void onClick(View v) {
                ARouterManager.navigate(SettingActivity.this, getClass().getSimpleName(), "/common/aboutAppActivity");
            }
        });

        binding.groupDiscountPaySettingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are needed here, so a null bundle is handed to the router.
                ARouterManager.navigateWithBundle(SettingActivity.this, "SettingActivity", "/common/groupDiscountPaySettingActivity", null);
            }
        });
    }


    private void signOut() {
        String accessToken = AppPreferences.getInstance().getAccessToken();
        // The session is cleared only inside this result callback, so if fetch never calls back
        // the user stays logged in and the screen stays open.
        SettingActivity.this.presenter.fetch((data) -> {
            ToastUtil.show(data.getResult());
            AppPreferences.getInstance().clearSession(); // 清除所有的session数据
            finish();
        });
    }

    private void createSignOutDialog() {
        signOutDialog = new ConfirmCustomDialog();
        signOutDialog.setTitle(getString(R.string.sign_out_title_hint));
        signOutDialog.setContent(getString(R.string.sign_out_context_hint));
        signOutDialog.setCancelText(getString(R.string.cancel));
        signOutDialog.setConfirmText(getString(R.string.confirm));
        // Cancel has an empty body; only confirm reaches signOut.
        signOutDialog.setCallback(new ConfirmCustomDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                signOut();
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
