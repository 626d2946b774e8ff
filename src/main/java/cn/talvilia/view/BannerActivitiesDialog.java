/*
 * Shows promotional activities as an auto-playing image carousel in a dialog fragment. The
 * activities arrive as a Parcelable argument and their images feed the carousel. A tap asks the
 * BannerPresenter for that activity's details and opens a web page when its open way is "page".
 * onStart sizes the window to 90% of the screen width on a transparent background.
 */
package cn.talvilia.view;

import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.presenter.BannerPresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.http.entities.BannerActivitiesData;
import cn.talvilia.luckypower.base.BaseMVPDialogFragment;
import cn.talvilia.luckypower.databinding.BannerActivitiesDialogBinding;
import cn.talvilia.utils.BannerImageLoader;

import com.klc.cdz.R;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

public class BannerActivitiesDialog extends BaseMVPDialogFragment<BannerPresenter> implements HttpApi.ApiListener {

    private Banner banner;
    /**
     * Filled in the same order as the activities list, so a carousel position is also an index
     * into it.
     */
    private List<String> imageUrls = new ArrayList<>();
    private BannerActivitiesData activitiesData;
    private BannerActivitiesDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.banner_activities_dialog, container, false);

        presenter = new BannerPresenter();
        presenter.attachView(this);

        // initBanner must run first because loadBanners uses the banner field it sets.
        initBanner();
        loadBanners();

        return binding.getRoot();
    }

    private void loadBanners() {

        // The caller must supply this argument; without it the loop below throws.
        activitiesData = (BannerActivitiesData) getArguments().getParcelable("bannerActivitiesData");

        for (BannerActivitiesData.ActivitiesBean bean : activitiesData.getActivities()) {
            imageUrls.add(bean.getImage());
        }

        // Replaces the empty image set the carousel was started with in initBanner and starts it
        // again with the loaded images.
        banner.setImages(imageUrls).start();

    }

    private void initBanner() {

        banner = binding.banner;
        //设置banner样式
        banner.setBannerStyle(1);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        // Each slide stays 5000 ms before advancing.
        banner.setDelayTime(5000);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                AppPreferences.getInstance().getAccessToken();
                ((BannerPresenter)presenter).loadBannerActivity(activitiesData.getActivities().get(position).getId(), result -> {
                    openActivity(result);
                });
            }
        });
        // 开始自动轮播
        banner.start();

        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BannerActivitiesDialog.this.dismiss();
            }
        });

    }

    private void openActivity(BannerActivitiesData.ActivitiesBean result) {

        // Any other open way is ignored, so the tap shows nothing; for "page" the web activity
        // gets the page URL and the activity name as title.
        if("page".equals(result.getOpenWay())) {
            Bundle params = new Bundle();
            params.putString("url", result.getOpenWayData().getPageUrl());
            params.putString("title", result.getName());
            ARouterManager.navigateWithBundle(getActivity(), "HomePageFragment", "/common/webAppActivity", params);
        }

    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        // ColorDrawable(0) is fully transparent, so only the layout itself is drawn instead of the
        // default dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams wlp = window.getAttributes();
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        // On a 1080-px-wide display this gives 972 px; the height follows the content.
        wlp.width = (int) (size.x * 0.9);
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
    }
}
