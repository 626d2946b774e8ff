/*
 * Shows account security: which social logins are bound and their nicknames, with links to unbind
 * them or edit the profile. The user info is reloaded with the session token on every resume, so
 * changes made on the screens it opens show up on return. updateBindStatus writes the bound flags
 * and nicknames into the observable model that the layout reads through binding. It also keeps the
 * matching oauth entries for the click handlers. The top background is redrawn with rounded top
 * corners after layout.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.coremodel.model.item.OauthBindModel;
import cn.talvilia.coremodel.model.viewmodel.MySecurityViewModel;
import cn.talvilia.luckypower.databinding.ActivityMySecurityBinding;
import cn.talvilia.utils.DensityUtils;
import cn.talvilia.utils.RoundedBitmapBuilder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.List;

@Route(path = "/personal/mySecurityActivity")
public class MySecurityActivity extends BaseActivity {
    private ActivityMySecurityBinding binding;
    private MySecurityViewModel viewModel;
    private OauthBindModel itemModel;
    private UserInfoData userInfo;
    private UserInfoData.OauthsBean wechatOauth;
    private UserInfoData.OauthsBean weiboOauth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_security);
        binding.setTitle(getString(R.string.my_security_hint));

        viewModel = new MySecurityViewModel(this);
        // Same model instance that the layout sees through setViewModel, so setting its fields
        // updates the views.
        itemModel = viewModel.getBindModel();
        binding.setViewModel(viewModel);

        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Loading here rather than in onCreate refreshes the bind status after returning from the
        // unbind or profile screens.
        loadUserInfo();
    }

    private void loadUserInfo() {
        String accessToken = MyApplication.session.getAccessToken();
        viewModel.loadUserInfo(accessToken, new DataCallback<UserInfoData>() {
            @Override
            public void onSuccess(UserInfoData data) {
                updateBindStatus(data);
                // Stored for the profile click. Until the first load returns it is null, and the
                // profile screen then receives null.
                userInfo = data;
            }
        });
    }

    private void updateBindStatus(UserInfoData userInfo) {
        // Everything is cleared first so that a provider unbound since the last load shows as
        // unbound. Only the entries found below turn a provider back on.
        itemModel.weiboBound.set(false);
        itemModel.wechatBound.set(false);
        itemModel.weiboNickName.set(null);
        itemModel.wechatNickName.set(null);
        wechatOauth = null;
        weiboOauth = null;

        List<UserInfoData.OauthsBean> bindList = userInfo.getOauths();
        // Gateways other than wechat and weibo are ignored. If one gateway appears twice, the
        // later entry wins.
        for (UserInfoData.OauthsBean oauth : bindList) {
            String gateway = oauth.getGateway();
            if ("wechat".equals(gateway)) {
                itemModel.wechatBound.set(true);
                itemModel.wechatNickName.set(oauth.getNickName());
                wechatOauth = oauth;
            } else if ("weibo".equals(gateway)) {
                itemModel.weiboBound.set(true);
                itemModel.weiboNickName.set(oauth.getNickName());
                weiboOauth = oauth;
            }
        }
    }

    private void initListeners() {
        // Runs on every global layout pass and rebuilds the bitmap from the view's current width
        // and height, so the image matches the size the view ends up with.
        binding.securityBackground.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                        R.mipmap.my_security_background_top);
                // The corner radius is 5 dp converted to pixels and is applied only to the top
                // corners.
                Bitmap outBitmap = RoundedBitmapBuilder.create().radius(DensityUtils.dp2px(MySecurityActivity.this, 5.0F))
                        .corner(RoundedBitmapBuilder.Corner.TOP)
                        .build(bitmap, binding.securityBackground.getWidth(), binding.securityBackground.getHeight());

                binding.securityBackground.setImageBitmap(outBitmap);
            }
        });
        binding.wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // Null when WeChat is not bound, in which case the unbind screen gets a null
                // oauth.
                bundle.putParcelable("oauth", wechatOauth);
                ActivityRouter.navigate(MySecurityActivity.this, MySecurityActivity.class.getSimpleName(),
                        "/personal/unbindOauthActivity", bundle);
            }
        });
        binding.weiboLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("oauth", weiboOauth);
                ActivityRouter.navigate(MySecurityActivity.this, MySecurityActivity.class.getSimpleName(),
                        "/personal/unbindOauthActivity", bundle);
            }
        });
        binding.userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("userInfoData", userInfo);
                ActivityRouter.navigate(MySecurityActivity.this, MySecurityActivity.class.getSimpleName(), "/personal/userInfoActivity", bundle);
            }
        });
    }
}
