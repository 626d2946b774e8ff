/*
 * Shows the user's nickname, masked mobile number, gender and avatar, and opens an edit screen for
 * each when tapped. The displayed values go into a ProfileModel bound to the layout, so setting
 * its fields updates the views. On each resume the data comes from a user info extra in the
 * intent. When there is no extra it comes from the presenter, whose result is also stored in
 * AppPreferences.
 */
package cn.talvilia.personal.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.model.ProfileModel;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.databinding.UserInfoBinding;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.personal.presenter.AccountPresenter2;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.GlideHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.RequestOptions;
import com.klc.cdz.R;

/**
 * 用户信息：昵称，头像，性别，手机
 */
@Route(path = "/personal/userInfoActivity")
public class UserInfoActivity extends BaseMVPActivity<AccountPresenter2> implements View.OnClickListener, HttpApi.ApiListener {

    private UserInfoBinding binding;
    private UserInfoData userInfo;
    private RequestOptions requestOptions;
    /**
     * Bound to the layout in onCreate; showUserInfo writes into its fields.
     */
    private ProfileModel viewModel = new ProfileModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        binding.setTitle(getString(R.string.user_info_hint));
        presenter = new AccountPresenter2();
        presenter.attachView(this);
        binding.setUser(viewModel);
        bindListeners();
    }

    private void bindListeners() {

        binding.nickNameLayout.setOnClickListener(this);
        binding.phoneLayout.setOnClickListener(this);
        binding.genderLayout.setOnClickListener(this);
        binding.userImage.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        userInfo = getIntent().getParcelableExtra("userInfoData");
        // After use, the extra is removed, so a later resume, for example after returning from an
        // edit screen, fetches fresh data through the presenter instead of showing the copy handed
        // in.
        if (userInfo == null) {
            loadUserInfo();
        } else {
            getIntent().removeExtra("userInfoData");
            showUserInfo();
        }
    }

    private void loadUserInfo() {
        // The loaded info is saved to AppPreferences before it is shown.
        presenter.showUserInfo(userInfoData -> {
            userInfo = userInfoData;
            AppPreferences.getInstance().setUserInfo(userInfo);
            showUserInfo();
        });
    }

    private void showUserInfo() {
        viewModel.nickname.set(userInfo.getNickName());
        viewModel.avatar.set(CommonUtils.maskPhoneNumber(userInfo.getMobile()));
        // Gender text: unknown maps to the not-set hint and male maps to the male hint. Any other
        // value, null included, maps to the female hint.
        viewModel.defaultText.set("unknown".equals(userInfo.getGender()) ? getString(R.string.no_set_up_hint) :
                ("male".equals(userInfo.getGender()) ? getString(R.string.userinfo_male_hint) : getString(R.string.userinfo_female_hint)));

        // Built on first use and reused on later resumes; it shows a placeholder while the image
        // loads and crops the image to a circle.
        if (requestOptions == null) {
            requestOptions = new RequestOptions().placeholder(R.drawable.avatar_placeholder);
            requestOptions.transform(new GlideHelper.CircleCropTransform(UserInfoActivity.this));
        }

        GlideHelper.loadImage(this, userInfo.getIconUrl(), requestOptions, binding.userImage);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The nickname, gender and avatar screens receive the current user info in the bundle,
        // while the phone screen is opened without it.
        Bundle bundle = new Bundle();
        if (id == R.id.nick_name_layout) {
            bundle.putParcelable("userInfoData", userInfo);
            ARouterManager.navigateWithBundle(UserInfoActivity.this, getClass().getSimpleName(), "/personal/editNickNameActivity", bundle);
        } else if (id == R.id.phone_layout) {
            ARouterManager.navigate(UserInfoActivity.this, getClass().getSimpleName(), "/personal/updatePhoneActivity");
        } else if (id == R.id.gender_layout) {
            bundle.putParcelable("userInfoData", userInfo);
            ARouterManager.navigateWithBundle(UserInfoActivity.this, getClass().getSimpleName(), "/personal/updateGenderActivity", bundle);
        } else if (id == R.id.user_image) {
            bundle.putParcelable("userInfoData", userInfo);
            ARouterManager.navigateWithBundle(UserInfoActivity.this, getClass().getSimpleName(), "/personal/updateUserImageActivity", bundle);
        }
    }
}
