/*
 * Restyles a design-library TabLayout with a custom view and a custom indicator for each tab.
 * Callers set options on TabStyleBuilder and call build, and the constructor applies them at once.
 * It hides the stock indicator, posts a pass that swaps each tab for the
 * custom_tablayout_item_view layout, and adds a listener that switches tabs between selected and
 * normal styles as the selection moves. For most options, 0 means not set and leaves the layout's
 * own value, but tab padding and tab margins are written even when 0. The posted pass and the
 * listener both look up R.id.tab_layout_text_view and R.id.tab_layout_indicator, so the item
 * layout must contain both views.
 */
package cn.talvilia.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.klc.cdz.R;

public class TabLayoutStyler {

    /**
     * The builder is kept rather than copied, and the listener reads it on every later selection
     * change.
     */
    private TabStyleBuilder options;

    private TabLayoutStyler(TabStyleBuilder options) {
        this.options = options;
        // Styling happens inside the constructor, so build is the only call a caller needs.
        applyStyle();
    }

    private void applyStyle() {
        // With no TabLayout in the builder, the styler does nothing.
        if (options.getTabLayout() != null) {
            TabLayout tabLayout = options.getTabLayout();
            // The stock indicator gets height 0, and the indicator view inside each custom tab
            // view takes its place.
            tabLayout.setSelectedTabIndicatorHeight(0);
            initTabViews(tabLayout);
            addTabSelectionListener(tabLayout);
        }
    }

    /**
     * Tabs with no custom view, such as tabs added after the posted pass has run, are left
     * untouched when the selection changes.
     */
    private void addTabSelectionListener(TabLayout tabLayout) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView titleTextView = (TextView) tab.getCustomView().findViewById(R.id.tab_layout_text_view);
                    // A selected text colour of 0 leaves the colour as it is here. The initial
                    // pass instead falls back to black for tab 0.
                    if (options.getSelectedTextColor() != 0) {
                        titleTextView.setTextColor(options.getSelectedTextColor());
                    }
                    if (options.isBoldSelected()) {
                        titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                    if (options.getSelectedBackgroundColor() != 0) {
                        titleTextView.setBackgroundColor(options.getSelectedBackgroundColor());
                    }
                    // Showing the indicator in the newly selected tab and hiding it in the
                    // unselected one leaves exactly one visible indicator, as long as only tab 0
                    // starts with it.
                    tab.getCustomView().findViewById(R.id.tab_layout_indicator).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() != null) {
                    TextView titleTextView = (TextView) tab.getCustomView().findViewById(R.id.tab_layout_text_view);
                    if (options.getNormalTextColor() != 0) {
                        titleTextView.setTextColor(options.getNormalTextColor());
                    }
                    // Normal weight is restored on every unselect, whether or not boldSelected is
                    // on.
                    titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    if (options.getNormalBackgroundColor() != 0) {
                        titleTextView.setBackgroundColor(options.getNormalBackgroundColor());
                    }
                    tab.getCustomView().findViewById(R.id.tab_layout_indicator).setVisibility(View.GONE);
                }
            }

            // Reselecting a tab changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initTabViews(final TabLayout tabLayout) {
        // The pass is posted to the TabLayout's queue so it runs after the current work on the UI
        // thread, once the tabs have their views, rather than inside the constructor.
        options.getTabLayout().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The TabLayout's first child is taken as the strip that holds one view per
                    // tab. Any exception in the loop, including a failed cast, is caught and
                    // printed, and the tabs already processed keep their new style.
                    LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        // A missing tab or a missing custom view ends the whole pass, so every
                        // later tab keeps its stock look.
                        if (tab == null) {
                            return;
                        }
                        // The title is read before setCustomView replaces the tab's content, then
                        // copied into the custom text view.
                        CharSequence tabTitle = tab.getText();
                        tab.setCustomView(R.layout.custom_tablayout_item_view);
                        if (tab.getCustomView() == null) {
                            return;
                        }
                        View itemView = tab.getCustomView();
                        TextView titleTextView = (TextView) itemView.findViewById(R.id.tab_layout_text_view);
                        titleTextView.setText(tabTitle);
                        if (options.getTextSize() != 0) {
                            titleTextView.setTextSize(options.getTextSize());
                        }
                        if (options.getNormalBackgroundColor() != 0) {
                            titleTextView.setBackgroundColor(options.getNormalBackgroundColor());
                        }
                        if (options.getNormalTextColor() != 0) {
                            titleTextView.setTextColor(options.getNormalTextColor());
                        }
                        View indicatorView = itemView.findViewById(R.id.tab_layout_indicator);
                        // Tab 0 is styled as selected at start, with black text if no selected
                        // colour is set. Other tabs use normalTextColor when set, otherwise the
                        // layout's text colour.
                        if (i == 0) {
                            int selectedTextColor = options.getSelectedTextColor();
                            if (selectedTextColor == 0) selectedTextColor = Color.BLACK;
                            titleTextView.setTextColor(selectedTextColor);
                            if (options.isBoldSelected()) {
                                titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            }
                            if (options.getSelectedBackgroundColor() != 0) {
                                titleTextView.setBackgroundColor(options.getSelectedBackgroundColor());
                            }
                            indicatorView.setVisibility(View.VISIBLE);
                        }
                        // Indicator width, height and margin go into the indicator's FrameLayout
                        // params, in pixels, and the margin sets left and right to the same value.
                        // A background resource is set after the indicator colour, so it replaces
                        // that colour.
                        FrameLayout.LayoutParams indicatorLayoutParams = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();
                        if (options.getIndicatorWidth() != 0) {
                            indicatorLayoutParams.width = options.getIndicatorWidth();
                        }
                        if (options.getIndicatorHeight() != 0) {
                            indicatorLayoutParams.height = options.getIndicatorHeight();
                        }
                        if (options.getIndicatorColor() != 0) {
                            indicatorView.setBackgroundColor(options.getIndicatorColor());
                        }
                        if (options.getIndicatorMargin() != 0) {
                            indicatorLayoutParams.rightMargin = options.getIndicatorMargin();
                            indicatorLayoutParams.leftMargin = options.getIndicatorMargin();
                        }
                        if (options.getIndicatorBackgroundResource() != 0) {
                            indicatorView.setBackgroundResource(options.getIndicatorBackgroundResource());
                        }
                        // Padding and margins are set on the strip child that wraps each tab, not
                        // on the custom view, in pixels. Vertical padding is always set to 0.
                        // Horizontal padding and both margins are written even when unset, so they
                        // become 0. Width is only overridden when it is non-zero.
                        tabStrip.getChildAt(i).setPadding(options.getTabPadding(), 0, options.getTabPadding(), 0);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabStrip.getChildAt(i).getLayoutParams();
                        layoutParams.rightMargin = options.getTabRightMargin();
                        layoutParams.leftMargin = options.getTabLeftMargin();
                        if (options.getTabWidth() != 0) {
                            layoutParams.width = options.getTabWidth();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Collects styling options for TabLayoutStyler. Every int field defaults to 0, which the
     * styler treats as not set for colours, text size, tab width and all indicator options.
     * Colours are colour ints, so fully transparent (0) cannot be chosen. The getters are mostly
     * private and read only by the enclosing styler.
     */
    public static class TabStyleBuilder {
        private TabLayout tabLayout;
        private int selectedTextColor;
        private int normalTextColor;
        private int selectedBackgroundColor;
        private int normalBackgroundColor;
        private int indicatorWidth;
        private int indicatorHeight;
        private int indicatorColor;
        private int indicatorMargin;
        /**
         * A drawable resource id for the indicator's background.
         */
        private int indicatorBackgroundResource;
        private int tabWidth;
        private int tabRightMargin;
        private int tabLeftMargin;
        private int tabPadding;
        private int textSize;
        /**
         * When true, the selected tab's title is drawn bold.
         */
        private boolean boldSelected;

        public int getTabPadding() {
            return tabPadding;
        }

        public TabStyleBuilder setTabPadding(int tabPadding) {
            this.tabPadding = tabPadding;
            return this;
        }

        private int getTextSize() {
            return textSize;
        }

        /** Text size of every tab title, in sp. */
        public TabStyleBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public TabStyleBuilder(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        private TabLayout getTabLayout() {
            return tabLayout;
        }

        private int getSelectedTextColor() {
            return selectedTextColor;
        }

        public TabStyleBuilder setSelectedTextColor(int selectedTextColor) {
            this.selectedTextColor = selectedTextColor;
            return this;
        }

        private int getIndicatorMargin() {
            return indicatorMargin;
        }

        public TabStyleBuilder setIndicatorMargin(int indicatorMargin) {
            this.indicatorMargin = indicatorMargin;
            return this;
        }


        private int getIndicatorBackgroundResource() {
            return indicatorBackgroundResource;
        }

        public TabStyleBuilder setIndicatorBackgroundResource(int indicatorBackgroundResource) {
            this.indicatorBackgroundResource = indicatorBackgroundResource;
            return this;
        }

        private int getNormalBackgroundColor() {
            return normalBackgroundColor;
        }

        public TabStyleBuilder setNormalBackgroundColor(int normalBackgroundColor) {
            this.normalBackgroundColor = normalBackgroundColor;
            return this;
        }

        private int getNormalTextColor() {
            return normalTextColor;
        }

        public TabStyleBuilder setNormalTextColor(int normalTextColor) {
            this.normalTextColor = normalTextColor;
            return this;
        }

        private int getSelectedBackgroundColor() {
            return selectedBackgroundColor;
        }

        public TabStyleBuilder setSelectedBackgroundColor(int selectedBackgroundColor) {
            this.selectedBackgroundColor = selectedBackgroundColor;
            return this;
        }

        public TabStyleBuilder setBoldSelected(boolean boldSelected) {
            this.boldSelected = boldSelected;
            return this;
        }

        private int getIndicatorWidth() {
            return indicatorWidth;
        }

        public TabStyleBuilder setIndicatorWidth(int indicatorWidth) {
            this.indicatorWidth = indicatorWidth;
            return this;
        }

        private int getIndicatorHeight() {
            return indicatorHeight;
        }

        public TabStyleBuilder setIndicatorHeight(int indicatorHeight) {
            this.indicatorHeight = indicatorHeight;
            return this;
        }

        private int getIndicatorColor() {
            return indicatorColor;
        }

        public TabStyleBuilder setIndicatorColor(int indicatorColor) {
            this.indicatorColor = indicatorColor;
            return this;
        }

        private boolean isBoldSelected() {
            return boldSelected;
        }

        private int getTabWidth() {
            return tabWidth;
        }

        public TabStyleBuilder setTabWidth(int tabWidth) {
            this.tabWidth = tabWidth;
            return this;
        }

        public TabStyleBuilder setTabRightMargin(int tabRightMargin) {
            this.tabRightMargin = tabRightMargin;
            return this;
        }

        public TabStyleBuilder setTabLeftMargin(int tabLeftMargin) {
            this.tabLeftMargin = tabLeftMargin;
            return this;
        }

        private int getTabRightMargin() {
            return tabRightMargin;
        }

        private int getTabLeftMargin() {
            return tabLeftMargin;
        }

        /**
         * Each call creates a new styler, which applies the options again and adds another
         * selection listener to the same TabLayout.
         */
        public TabLayoutStyler build() {
            return new TabLayoutStyler(this);
        }
    }
}
