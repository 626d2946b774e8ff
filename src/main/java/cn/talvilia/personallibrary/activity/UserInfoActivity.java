/*
 * Shows the signed-in user's profile and opens the edit screens for nickname, phone, gender and
 * avatar. The data comes from an intent extra when one is present, and otherwise from
 * UserInfoPresenter, whose result also replaces the copy held by MyApplication. Both paths end in
 * showUserInfo, which writes the values into the presenter model's fields that the layout is bound
 * to.
 */
package cn.talvilia.personallibrary.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.common.ActivityRouter;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.MyApplication;
import cn.talvilia.coremodel.base.DataCallback;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.coremodel.mvp.model.UserInfoModel;
import cn.talvilia.coremodel.mvp.presenter.UserInfoPresenter;
import cn.talvilia.luckypower.databinding.UserInfoBinding;
import cn.talvilia.utils.FormatUtils;
import cn.talvilia.utils.ImageLoader;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.request.RequestOptions;
import com.klc.cdz.R;

@Route(path = "/personal/userInfoActivity")
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    private UserInfoBinding binding;
    private UserInfoModel userInfoModel;
    private UserInfoPresenter presenter;
    private UserInfoData userInfo;
    private RequestOptions imageOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_info);
        binding.setTitle(getString(R.string.user_info_hint));
        presenter = new UserInfoPresenter(this);
        // The model's observable fields feed the bound layout, so showUserInfo writes to them
        // rather than to the views.
        userInfoModel = presenter.getModel();
        binding.setPresenter(presenter);
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.nickNameLayout.setOnClickListener(this);
        binding.phoneLayout.setOnClickListener(this);
        binding.genderLayout.setOnClickListener(this);
        binding.userImage.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only after creation, so returning from an edit screen
        // shows fresh data.
        userInfo = getIntent().getParcelableExtra("userInfoData");
        if (userInfo == null) {
            fetchUserInfo();
        } else {
            // Removing the extra makes the next resume fetch from the server instead of reusing
            // the same copy again.
            getIntent().removeExtra("userInfoData");
            showUserInfo();
        }
    }

    private void fetchUserInfo() {
        String accessToken = MyApplication.instance.getAccessToken();
        presenter.loadUserInfo(accessToken, new DataCallback<UserInfoData>() {
            @Override
            public void onSuccess(UserInfoData result) {
                userInfo = result;
                // Keeps the application-wide user copy in step with what this screen shows.
                MyApplication.instance.setUserInfo(userInfo);
                showUserInfo();
            }
        });
    }

    private void showUserInfo() {
        userInfoModel.nickName.set(userInfo.getNickName());
        userInfoModel.mobile.set(FormatUtils.formatMobile(userInfo.getMobile()));
        // Maps the gender code: "unknown" shows the not-set text, "male" shows the male text, and
        // any other value, null included, shows the female text.
        userInfoModel.gender.set("unknown".equals(userInfo.getGender()) ? getString(R.string.no_set_up_hint) : "male".equals(userInfo.getGender()) ? getString(R.string.userinfo_male_hint) : getString(R.string.userinfo_female_hint));
        // The RequestOptions are built once and reused on later resumes.
        if (imageOptions == null) {
            imageOptions = new RequestOptions();
            imageOptions.transform(new ImageLoader.ImageLoadCallback(this));
        }
        ImageLoader.loadImage(this, userInfo.getIconUrl(), imageOptions, binding.userImage);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The nickname, gender and avatar screens receive whatever userInfo holds at click time,
        // which is null until the first extra or load arrives. The phone screen is opened without
        // data, so the same Bundle goes unused on that branch.
        Bundle bundle = new Bundle();
        if (id == R.id.nick_name_layout) {
            bundle.putParcelable("userInfoData", userInfo);
            ActivityRouter.navigateWithBundle(this, getClass().getSimpleName(), "/personal/editNickNameActivity", bundle);
        } else if (id == R.id.phone_layout) {
            ActivityRouter.navigate(this, getClass().getSimpleName(), "/personal/updatePhoneActivity");
        } else if (id == R.id.gender_layout) {
            bundle.putParcelable("userInfoData", userInfo);
            ActivityRouter.navigateWithBundle(this, getClass().getSimpleName(), "/personal/updateGenderActivity", bundle);
        } else if (id == R.id.user_image) {
            bundle.putParcelable("userInfoData", userInfo);
            ActivityRouter.navigateWithBundle(this, getClass().getSimpleName(), "/personal/updateUserImageActivity", bundle);
        }
    }
}
