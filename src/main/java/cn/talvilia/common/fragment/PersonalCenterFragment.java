/*
 * Fragment for the personal tab that shows the stored user and routes taps to other pages.
 * onCreateView binds a PersonalCenterViewModel and makes the fragment the click listener of every
 * item. onResume redraws the user from AppPreferences each time the tab comes back, so a login or
 * profile change made on another page shows up. onClick picks the route by which view was tapped.
 */
package cn.talvilia.common.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.UserInfoData;
import cn.talvilia.luckypower.databinding.PersonalCenterBinding;
import cn.talvilia.personal.viewmodel.PersonalCenterViewModel;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.GlideHelper;

import com.bumptech.glide.request.RequestOptions;
import com.klc.cdz.R;

/**
 * The "mine" tab: the signed-in user's head, or the login entry when logged out, and the items
 * that open the personal screens; those that need an account go through login first.
 */
public class PersonalCenterFragment extends Fragment implements View.OnClickListener {
    /**
     * Key under which newInstance stores its argument.
     */
    private static final String ARG_CHAT = "CHAT";
    private static final String TAG = "PersonalCenterFragment";
    private PersonalCenterBinding binding;
    /**
     * Observable fields that the layout binds to; showUser sets them and the bound views update.
     */
    private final PersonalCenterViewModel personalInfo = new PersonalCenterViewModel();

    public static PersonalCenterFragment newInstance(String param1) {
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHAT, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_center, container, false);
        binding.setPersonalInfo(personalInfo);
        for (View item : new View[]{binding.personalHeadLayout, binding.personalHeadPortrait, binding.nicknameText,
                binding.myWalletItem, binding.myHelperItem, binding.myFavouritesItem, binding.myMessageItem,
                binding.mySecurityItem, binding.mySettingItem, binding.chargingBagText, binding.invitationLayout}) {
            // One listener serves all of these views, and onClick tells them apart by identity.
            item.setOnClickListener(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    private void showUser() {
        AppPreferences preferences = AppPreferences.getInstance();
        UserInfoData user = preferences.getUserInfo();
        // With no stored user, the page shows the login label, an empty phone and no vip or badge
        // marks.
        personalInfo.memberFlag.set(user != null);
        personalInfo.nickname.set(user == null ? "登录/注册" : user.getNickName());
        personalInfo.phone.set(user == null ? "" : CommonUtils.maskPhoneNumber(user.getMobile()));
        // Both marks need a signed-in user and the internal flag; the flag alone is not enough.
        boolean internal = user != null && preferences.isInternalUser();
        personalInfo.vipFlag.set(internal);
        personalInfo.badgeFlag.set(internal);
        // The avatar is circle-cropped, and the placeholder drawable shows until an image loads.
        GlideHelper.loadImage(getActivity(), user == null ? null : user.getIconUrl(),
                new RequestOptions().placeholder(R.drawable.avatar_placeholder).transform(new GlideHelper.CircleCropTransform(getActivity())), binding.personalHeadPortrait);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.myHelperItem) {
            // Help and settings open without login; every other item goes through
            // navigateWithLogin.
            ARouterManager.navigate(getActivity(), TAG, "/personal/helper");
        } else if (view == binding.mySettingItem) {
            ARouterManager.navigate(getActivity(), TAG, "/common/settingActivity");
        } else if (view == binding.myWalletItem) {
            ARouterManager.navigateWithLogin(getActivity(), TAG, "/personal/walletActivity", null);
        } else if (view == binding.myFavouritesItem) {
            ARouterManager.navigateWithLogin(getActivity(), TAG, "/common/favouritesListActivity", null);
        } else if (view == binding.myMessageItem) {
            ARouterManager.navigateWithLogin(getActivity(), TAG, "/personal/messageCenterActivity", null);
        } else if (view == binding.mySecurityItem) {
            ARouterManager.navigateWithLogin(getActivity(), TAG, "/personal/mySecurityActivity", null);
        } else if (view == binding.chargingBagText) {
            // The web page receives its source page, its title and its address in the bundle.
            Bundle bundle = new Bundle();
            bundle.putString("fromPage", "PersonalCenter");
            bundle.putString("title", "我的充电包");
            bundle.putString("url", ApiUrls.CHARGING_PACKAGES_URL);
            ARouterManager.navigateWithLogin(getActivity(), TAG, "/pay/chargingBagWebAppActivity", bundle);
        } else if (view == binding.invitationLayout) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "邀请有礼");
            ARouterManager.navigateWithLogin(getActivity(), TAG, "/common/invitationWebAppActivity", bundle);
        } else {
            ARouterManager.navigateWithLogin(getActivity(), TAG, "/personal/userInfoActivity", null);
        }
    }
}
