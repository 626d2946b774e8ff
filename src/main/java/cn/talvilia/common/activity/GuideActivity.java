/*
 * Runs a three-page introduction: a ViewPager over three inflated layouts, with a row of dot
 * indicators. When a page is selected, MyOnPageChangeListener repaints the dots and starts that
 * page's animation. The second page fills six pie charts. The third fades in a shine view, and the
 * end of that fade starts a chain of slide-up animations across the page's text views. The start
 * button on the last page routes to the main activity and closes this one. A privacy dialog is
 * shown on top when the app reports a first install.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.luckypower.databinding.LayoutGuide1Binding;
import cn.talvilia.luckypower.databinding.LayoutGuide2Binding;
import cn.talvilia.luckypower.databinding.LayoutGuide3Binding;
import cn.talvilia.view.PrivacyConfirmDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/common/guideActivity")
public class GuideActivity extends BaseActivity {
    private ViewPager viewPager;
    /**
     * Holds the roots of the three page bindings in display order. Both the adapter and the
     * indicator array are sized from this list.
     */
    private List<View> pages;
    private LayoutGuide1Binding page1Binding;
    private LayoutGuide2Binding page2Binding;
    private LayoutGuide3Binding page3Binding;
    /**
     * Kept so a later fadeInView call can cancel a fade that is still running before it starts a
     * new one.
     */
    private AlphaAnimation fadeAnimation;
    private ViewGroup indicatorGroup;
    private ImageView indicator;
    private ImageView[] indicators;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        initViews();
    }

    private void initViews() {
        viewPager = findViewById(R.id.view_pager);
        pages = new ArrayList<>();
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent. The adapter attaches and detaches these same view instances, so
        // a page's view state survives paging away and back.
        page1Binding = DataBindingUtil.inflate(inflater,R.layout.layout_guide_1,null,false);
        page2Binding = DataBindingUtil.inflate(inflater,R.layout.layout_guide_2,null,false);
        page3Binding = DataBindingUtil.inflate(inflater,R.layout.layout_guide_3,null,false);
        if (AppPreferences.getInstance().isFirstInstall()){
            new PrivacyConfirmDialog().show(getFragmentManager(),"submit");
        }
        pages.add(page1Binding.getRoot());
        pages.add(page2Binding.getRoot());
        pages.add(page3Binding.getRoot());
        viewPager.setAdapter(new MyViewPagerAdapter(pages));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
        page3Binding.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterManager.navigate(GuideActivity.this,"WelcomeActivity", "/common/mainActivity");
                // Finishing removes the guide from the back stack, so pressing back on the main
                // screen does not return here.
                GuideActivity.this.finish();
            }
        });
        indicatorGroup = findViewById(R.id.viewGroup);
        indicators = new ImageView[pages.size()];
        for (int i = 0; i < pages.size(); i++) {
            indicator = new ImageView(this);
            // LinearLayout.LayoutParams sizes and margins are raw pixels, so the dots' on-screen
            // size varies with screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(30,30);
            layoutParams.setMargins(20,0,20,0);
            indicator.setLayoutParams(layoutParams);
            indicator.setPadding(160, 0, 160, 0);
            indicator.setRight(20);
            indicators[i] = indicator;
            // The first dot starts selected to match setCurrentItem(0).
            if (i == 0) {
                indicators[i].setBackgroundResource(R.drawable.guide_page_selected);
            } else {
                indicators[i].setBackgroundResource(R.drawable.guide_page_unselected);
            }
            indicatorGroup.addView(indicators[i]);
        }
    }

    public class MyViewPagerAdapter extends PagerAdapter {
        private List<View> pages;

        public MyViewPagerAdapter(List<View> pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view itself is returned as the key, and isViewFromObject compares keys by
            // identity. destroyItem removes that same instance by position.
            container.addView(pages.get(position), 0);
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            startPageAnimation(position);
            // Each pass re-marks the selected dot and clears dot i if it differs, so after the
            // loop only the dot at position is selected. With position 2, dots 0 and 1 end
            // unselected and dot 2 selected.
            for (int i = 0; i < indicators.length; i++) {
                indicators[position].setBackgroundResource(R.drawable.guide_page_selected);
                if (position !=i){
                    indicators[i].setBackgroundResource(R.drawable.guide_page_unselected);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private void startPageAnimation(int page){
        // Pages are zero-based: case 1 is the second page and case 2 the third. Selecting the
        // first page starts nothing, and selecting a page again replays its animation.
        switch (page){
            case 1:
                // Each pie gets a progress value out of a maximum of 100.
                page2Binding.pie1.setProgress(30,100);
                page2Binding.pie2.setProgress(50,100);
                page2Binding.pie3.setProgress(80,100);
                page2Binding.pie4.setProgress(70,100);
                page2Binding.pie5.setProgress(60,100);
                page2Binding.pie6.setProgress(50,100);
                break;
            case 2:
              fadeInView(page3Binding.shine, 1000);
                break;
            default:
           break;
        }
    }

    // Slides the view up while fading it in, then chains to the next view of the third page
    public void setTranslateAnimation(View view){
        // X stays fixed, while Y moves from half the view's own height below its place up to its
        // place.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_PARENT,0,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0,1);
        AnimationSet animationSet = new AnimationSet(true);
        // fillAfter keeps the view at full opacity and in its final position after the set ends,
        // instead of letting it return to its state before the animation.
        animationSet.setFillAfter(true);
        animationSet.setDuration(500);
        animationSet.setStartTime(500);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        view.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
              // The views are matched by id, and each end starts the next view, so the chain runs
              // trend, infoTechnology, evaluation, market.
              if (view.getId() == page3Binding.infoTechnology.getId()){
                  setTranslateAnimation(page3Binding.evaluation);
              }else if (view.getId() == page3Binding.evaluation.getId()){
                  setTranslateAnimation(page3Binding.market);
              }else if (view.getId() == page3Binding.trend.getId()){
                  setTranslateAnimation(page3Binding.infoTechnology);
              }else if (view.getId() == page3Binding.market.getId()){
                  // market is the last view, so the chain stops here. It has ended already:
                  // cancelling it from its own end callback would call this callback again.
              }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public void fadeInView(final View view,int millis){
        // A null view or a negative duration returns without animating and without touching the
        // stored fadeAnimation.
        if (view == null || millis < 0){
            return;
        }
        if (fadeAnimation != null){
            fadeAnimation.cancel();
        }
        fadeAnimation = new AlphaAnimation(0,1);
        fadeAnimation.setDuration(millis);
        fadeAnimation.setFillAfter(true);
        fadeAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The view is made visible only when the fade starts, so it can stay hidden until
                // the third page is selected.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The slide chain always starts at trend, whatever view was passed in to fade.
                setTranslateAnimation(page3Binding.trend);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(fadeAnimation);
    }
}
