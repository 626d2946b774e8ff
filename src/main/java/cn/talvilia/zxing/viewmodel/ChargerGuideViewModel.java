/*
 * Builds the charging guide's ViewPager from the two string arrays, with one data-bound page per
 * title and one dot per page in indicatorLayout. The constructor fills the pages list first and
 * then the indicators list. Both lists stay fixed after that. The adapter hands out the prebuilt
 * page views, and the page-change listener repaints the dots. Every page's action button closes
 * the activity. The step model marks only the last page as selected.
 */
package cn.talvilia.zxing.viewmodel;

import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.talvilia.luckypower.databinding.ChargerGuideBinding;
import cn.talvilia.luckypower.databinding.GuideTutorialsBinding;
import cn.talvilia.utils.ScreenUtils;
import cn.talvilia.zxing.ChargerGuideActivity;
import cn.talvilia.zxing.model.ScanResultViewModel;

import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the charging steps, one guide_tutorials page per step, with a dot per page. Only
 * the last page shows its button, which closes the guide.
 */
public class ChargerGuideViewModel {
    private final ChargerGuideActivity activity;
    private final ChargerGuideBinding binding;
    private final List<View> pages = new ArrayList<>();
    private final List<ImageView> indicators = new ArrayList<>();

    public ChargerGuideViewModel(ChargerGuideActivity activity, ChargerGuideBinding binding) {
        this.activity = activity;
        this.binding = binding;
        // This has to run first, because createIndicators sizes its dot row from pages.size().
        createPages();
        createIndicators();
        binding.viewPager.setAdapter(new GuidePagerAdapter());
        // Dot 0 is already highlighted by createIndicators. This listener moves the highlight when
        // the user swipes or a page is set.
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    /**
     * Titles and subtitles pair up by index; a missing subtitle leaves that line empty.
     */
    private void createPages() {
        String[] titles = activity.getResources().getStringArray(R.array.charger_guide_titles);
        String[] subtitles = activity.getResources().getStringArray(R.array.charger_guide_subtitles);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The titles array alone decides the page count, and any extra subtitles are ignored. For
        // example, 4 titles and 3 subtitles give 4 pages, and the fourth page's subtitle is null.
        for (int i = 0; i < titles.length; i++) {
            // The view is inflated without a parent and left unattached. The adapter adds it to
            // the pager only when the pager asks for that position.
            GuideTutorialsBinding pageBinding = DataBindingUtil.inflate(inflater, R.layout.guide_tutorials, null, false);
            ScanResultViewModel step = new ScanResultViewModel();
            step.title.set(titles[i]);
            step.subtitle.set(i < subtitles.length ? subtitles[i] : null);
            // Only the final index is true. With 4 titles, that is index 3.
            step.selected.set(i == titles.length - 1);
            pageBinding.setScanResult(step);
            pageBinding.actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
            pages.add(pageBinding.getRoot());
        }
    }

    private void createIndicators() {
        // Dots are 8dp squares with 5dp on each side, so neighbouring dots sit 10dp apart.
        int size = ScreenUtils.dpToPx(activity, 8);
        int margin = ScreenUtils.dpToPx(activity, 5);
        for (int i = 0; i < pages.size(); i++) {
            ImageView indicator = new ImageView(activity);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
            layoutParams.setMargins(margin, 0, margin, 0);
            indicator.setLayoutParams(layoutParams);
            indicators.add(indicator);
            binding.indicatorLayout.addView(indicator);
        }
        // With no pages, there are no dots and this does nothing.
        selectIndicator(0);
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            // Every dot is repainted on each call, so only one dot is ever shown as selected. A
            // position outside the list leaves all dots unselected.
            indicators.get(i).setBackgroundResource(i == position ? R.drawable.guide_page_selected : R.drawable.guide_page_unselected);
        }
    }

    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object returned by instantiateItem is the page view itself, so an identity
            // check is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view objects are reused on every pass. destroyItem must detach them,
            // otherwise a later instantiateItem would add a view that still has a parent.
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pages.get(position));
        }
    }
}
