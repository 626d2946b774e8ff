/*
 * Full-screen pager that shows the image URLs passed in the intent, one ImageDetailFragment per
 * page, and keeps a "current of total" indicator up to date. The start page comes from the
 * EXTRA_IMAGE_INDEX extra, or from the saved position when the activity is restored. The page
 * listener must be registered before setCurrentItem so that the jump to the start page also
 * refreshes the indicator.
 */
package cn.talvilia.common.album.image;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import cn.talvilia.common.BaseActivity;
import cn.talvilia.luckypower.databinding.ImageDetailPagerBinding;

import com.klc.cdz.R;

public class ImagePagerActivity extends BaseActivity {

    public static final String EXTRA_IMAGE_INDEX = "image_index";
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    private static final String STATE_POSITION_KEY = "STATE_POSITION";

    private HackyViewPager viewPager;
    private int currentIndex;
    private TextView indicator;
    private ImageDetailPagerBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.image_detail_pager);
        binding.setTitle(getString(R.string.button_preview));
        // Defaults to the first page when the extra is absent.
        currentIndex = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        String[] urls = getIntent().getStringArrayExtra(EXTRA_IMAGE_URLS);

        viewPager = binding.pager;
        indicator = binding.indicator;
        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), urls);
        viewPager.setAdapter(adapter);
        // Starts the indicator at page 1; if currentIndex is not 0, the later setCurrentItem
        // selects another page and onPageSelected rewrites it.
        CharSequence text = getString(R.string.viewpager_indicator, 1, viewPager.getAdapter().getCount());
        indicator.setText(text);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageScrollStateChanged(int state) {}

            @Override public void onPageScrolled(int position, float positionOffset,
                                                 int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // Shows the position one-based, e.g. position 2 of 5 URLs gives 3 and 5.
                CharSequence text = getString(R.string.viewpager_indicator, position + 1, viewPager.getAdapter().getCount());
                indicator.setText(text);

            }

        });
        // A restored position takes precedence over the index from the intent.
        if (savedInstanceState != null) {
            currentIndex = savedInstanceState.getInt(STATE_POSITION_KEY);
        }

        viewPager.setCurrentItem(currentIndex);

    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Stores the visible page under the key that onCreate reads back.
        outState.putInt(STATE_POSITION_KEY, viewPager.getCurrentItem());
    }

    /**
     * Creates a fresh ImageDetailFragment for each page from urls[position];
     * FragmentStatePagerAdapter lets pages that are off screen be released.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public String[] urls;

        public ImagePagerAdapter(FragmentManager fm, String[] urls) {
            super(fm);
            this.urls = urls;
        }

        @Override
        public int getCount() {
            // A missing URL extra yields an empty pager instead of failing.
            return urls == null ? 0 : urls.length;
        }

        @Override
        public Fragment getItem(int position) {
            return ImageDetailFragment.newInstance(urls[position]);
        }

    }
}
