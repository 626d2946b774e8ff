/*
 * Shows which third-party accounts, with gateways "wechat" and "weibo", are linked to the user,
 * and opens the unbind or profile screens. onResume asks the presenter for user info each time.
 * bindOauths then resets both enabled flags, marks each gateway it finds and keeps that gateway's
 * oauth entry, which the click listeners later pass on. The top background image is redrawn with
 * rounded top corners whenever layout changes.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewTreeObserver;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.databinding.MySecurityBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.UserInfoPresenter;
import cn.talvilia.personal.model.SecurityModel;
import cn.talvilia.utils.ImageCornerUtil;
import cn.talvilia.utils.ScreenUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

@Route(path = "/personal/mySecurityActivity")
public class MySecurityActivity extends BaseMVPActivity<UserInfoPresenter> implements HttpApi.ApiListener {
    private MySecurityBinding binding;
    /**
     * Bound to the layout in onCreate; later updates go through its observable fields, so the view
     * refreshes without rebinding.
     */
    private SecurityModel securityModel = new SecurityModel();
    private UserInfoData.OauthsBean wechatOauth;
    private UserInfoData.OauthsBean weiboOauth;
    private UserInfoData userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_security);
        binding.setMessage(getString(R.string.my_security_hint));
        presenter = new UserInfoPresenter();
        presenter.attachView(this);
        binding.setUserInfo(securityModel);
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
    }

    private void loadUserInfo() {
        presenter.showUserInfo(data -> {
            bindOauths(data);
            userInfo = data;
        });

    }

    private void bindOauths(UserInfoData data) {
        // Both flags are cleared first, so an account unlinked since the last resume shows as
        // disabled.
        securityModel.weiboEnabled.set(false);
        securityModel.wechatEnabled.set(false);
        // If the list holds two entries for one gateway, the later entry's nickname and oauth win.
        for (UserInfoData.OauthsBean bean : data.getOauths()) {
            if ("wechat".equals(bean.getGateway())) {
                securityModel.wechatEnabled.set(true);
                securityModel.wechatNickname.set(bean.getNickName());
                wechatOauth = bean;
            } else if ("weibo".equals(bean.getGateway())) {
                securityModel.weiboEnabled.set(true);
                securityModel.weiboNickname.set(bean.getNickName());
                weiboOauth = bean;
            }
        }
    }

    private void bindListeners() {
        // This runs on every global layout pass, so the bitmap is decoded and re-cut to the view's
        // current width and height each time; reading the size here avoids the zero size a view
        // reports before layout.
        binding.securityTopBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.my_security_background_top);
                Bitmap bmp = ImageCornerUtil.getInstance()
                        .setCornerRadius(ScreenUtils.dpToPx(MySecurityActivity.this, 5))
                        .setCornerType(ImageCornerUtil.CornerType.TOP)
                        .createRoundedBitmap(bitmap, binding.securityTopBg.getWidth(), binding.securityTopBg.getHeight());
                binding.securityTopBg.setImageBitmap(bmp);
            }
        });
        // Passes wechatOauth, which stays null until a load has found a "wechat" entry.
        binding.phoneLayout.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("oauth", wechatOauth);
            ARouterManager.navigateWithBundle(MySecurityActivity.this, MySecurityActivity.class.getSimpleName(), "/personal/unbindOauthActivity", bundle);
        });
        binding.emailLayout.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("oauth", weiboOauth);
            ARouterManager.navigateWithBundle(MySecurityActivity.this, MySecurityActivity.class.getSimpleName(), "/personal/unbindOauthActivity", bundle);
        });
        // userInfo is set only in loadUserInfo's callback, so a tap before that sends null.
        binding.userInfoLayout.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("userInfoData", userInfo);
            ARouterManager.navigateWithBundle(MySecurityActivity.this, MySecurityActivity.class.getSimpleName(), "/personal/userInfoActivity", bundle);
        });

    }

}
