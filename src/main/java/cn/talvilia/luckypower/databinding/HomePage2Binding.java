/*
 * Holds typed references to the views of the fragment_home_page2 layout, so callers can reach each
 * one without a repeated lookup. A static table gives each view id an index. The constructor has
 * mapBindings fill an array of that size from the inflated tree, then casts each final field from
 * its slot. The inflate and bind factories either let DataBindingUtil build the view or inflate it
 * themselves and pass it to bind, which checks the root's tag before constructing. The rebind
 * methods share mDirtyFlags under the instance lock, but no view value depends on those flags, so
 * a rebind only clears them.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.utils.HomePageScrollView;
import cn.talvilia.view.HomePageBanner;
import cn.talvilia.view.HomePageSwipeRefreshView;
import cn.talvilia.view.NoScrollGridView;

public class HomePage2Binding extends ViewDataBinding {

    /**
     * No include layouts are used, so mapBindings gets null here and fills every slot from this
     * view tree alone.
     */
    @Nullable
    private static final IncludedLayouts includedViews = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root view,
        // so the indices run from 1 to 26 and the array needs 27 entries.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.status_bar_view, 1);
        viewsWithIds.put(R.id.top_bar_layout, 2);
        viewsWithIds.put(R.id.location_title, 3);
        viewsWithIds.put(R.id.image_view_location_down_arrow, 4);
        viewsWithIds.put(R.id.search_layout, 5);
        viewsWithIds.put(R.id.image_view_my_message, 6);
        viewsWithIds.put(R.id.linear_layout_current_city_tip, 7);
        viewsWithIds.put(R.id.text_view_current_city, 8);
        viewsWithIds.put(R.id.button_ignore, 9);
        viewsWithIds.put(R.id.button_change_city, 10);
        viewsWithIds.put(R.id.my_scrollview, 11);
        viewsWithIds.put(R.id.ll_top_view, 12);
        viewsWithIds.put(R.id.detail_banner, 13);
        viewsWithIds.put(R.id.no_scroll_grid_view, 14);
        viewsWithIds.put(R.id.ll_title_in_scrollview, 15);
        viewsWithIds.put(R.id.linear_layout_sort_filter, 16);
        viewsWithIds.put(R.id.text_view_sort_text, 17);
        viewsWithIds.put(R.id.image_view_sort_arrow, 18);
        viewsWithIds.put(R.id.linear_layout_filter, 19);
        viewsWithIds.put(R.id.text_view_filter_text, 20);
        viewsWithIds.put(R.id.image_view_filter_arrow, 21);
        viewsWithIds.put(R.id.linear_layout_tags, 22);
        viewsWithIds.put(R.id.data_none_layout, 23);
        viewsWithIds.put(R.id.linear_layout_location_fail, 24);
        viewsWithIds.put(R.id.list_view_home_page_station, 25);
        viewsWithIds.put(R.id.iv_customer_service, 26);
    }
    @NonNull
    public final Button changeCityButton;
    @NonNull
    public final Button ignoreButton;
    @NonNull
    public final LinearLayout dataNoneLayout;
    @NonNull
    public final HomePageBanner detailBanner;
    @NonNull
    public final ImageView filterArrowImage;
    @NonNull
    public final ImageView locationDownArrowImage;
    @NonNull
    public final ImageView myMessageImage;
    @NonNull
    public final ImageView sortArrowImage;
    @NonNull
    public final ImageView customerServiceImage;
    @NonNull
    public final LinearLayout currentCityTipLayout;
    @NonNull
    public final LinearLayout filterLayout;
    @NonNull
    public final LinearLayout locationFailLayout;
    @NonNull
    public final LinearLayout sortFilterLayout;
    @NonNull
    public final LinearLayout tagsLayout;
    @NonNull
    public final ListView stationListView;
    @NonNull
    public final LinearLayout titleScrollLayout;
    @NonNull
    public final LinearLayout topViewLayout;
    @NonNull
    public final TextView locationTitle;
    @NonNull
    public final HomePageScrollView myScrollView;
    @NonNull
    public final NoScrollGridView noScrollGridView;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final View statusBarView;
    /**
     * Set through setVariable or setTitle and read only by getTitle; executeBindings never uses
     * it.
     */
    @Nullable
    private String title;
    /**
     * Bit set of pending rebind work, guarded by this instance's lock. Starting at -1 (all bits
     * set) makes hasPendingBindings report true until the constructor's invalidateAll replaces the
     * value.
     */
    private long mDirtyFlags = -1L;
    /**
     * The layout's root, taken from slot 0 of the bindings array.
     */
    @NonNull
    public final HomePageSwipeRefreshView rootView;
    @NonNull
    public final TextView currentCityText;
    @NonNull
    public final TextView filterText;
    @NonNull
    public final TextView sortText;
    @NonNull
    public final LinearLayout topBarLayout;
    // variables end

    public HomePage2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // The 0 tells the base class there are no observable fields to listen to, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Walks the view tree from root and returns 27 slots, filled at the indices given by
        // viewsWithIds. Each cast below must match the view type declared for that id in the
        // layout, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 27, includedViews, viewsWithIds);
        this.changeCityButton = (Button) bindings[10];
        this.ignoreButton = (Button) bindings[9];
        this.dataNoneLayout = (LinearLayout) bindings[23];
        this.detailBanner = (HomePageBanner) bindings[13];
        this.filterArrowImage = (ImageView) bindings[21];
        this.locationDownArrowImage = (ImageView) bindings[4];
        this.myMessageImage = (ImageView) bindings[6];
        this.sortArrowImage = (ImageView) bindings[18];
        this.customerServiceImage = (ImageView) bindings[26];
        this.currentCityTipLayout = (LinearLayout) bindings[7];
        this.filterLayout = (LinearLayout) bindings[19];
        this.locationFailLayout = (LinearLayout) bindings[24];
        this.sortFilterLayout = (LinearLayout) bindings[16];
        this.tagsLayout = (LinearLayout) bindings[22];
        this.stationListView = (ListView) bindings[25];
        this.titleScrollLayout = (LinearLayout) bindings[15];
        this.topViewLayout = (LinearLayout) bindings[12];
        this.locationTitle = (TextView) bindings[3];
        this.myScrollView = (HomePageScrollView) bindings[11];
        this.noScrollGridView = (NoScrollGridView) bindings[14];
        this.searchLayout = (LinearLayout) bindings[5];
        this.statusBarView = (View) bindings[1];
        this.rootView = (HomePageSwipeRefreshView) bindings[0];
        // Clears the root's plain tag, which bind required to be the layout marker string; after
        // this, calling bind on the same view throws.
        this.rootView.setTag(null);
        this.currentCityText = (TextView) bindings[8];
        this.filterText = (TextView) bindings[20];
        this.sortText = (TextView) bindings[17];
        this.topBarLayout = (LinearLayout) bindings[2];
        // Attaches this binding to the root view through the base class, after every field has
        // been assigned.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces the whole flag set with the single bit 0x2 rather than OR-ing it in, so
                // any earlier bits are dropped; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that executeBindings uses to clear them, so a
        // concurrent pass is never seen half done.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 46 is handled; any other id returns false to show it was not accepted.
        // A non-String value for id 46 throws ClassCastException at the cast.
        if (46 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        // Stores the value without setting a dirty bit or requesting a rebind, so this call
        // schedules no pass.
        this.title = Title;
    }
    @Nullable
    public String getTitle() {
        return title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step, so bits set by another thread after this
        // point survive for the next pass; no view is updated from the copy.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static HomePage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; see the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomePage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_home_page2 into root and returns the matching binding;
        // attachToRoot decides whether the new view is added to root.
        return (HomePage2Binding)DataBindingUtil.inflate(inflater, R.layout.fragment_home_page2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomePage2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomePage2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.fragment_home_page2, null, false), bindingComponent);
    }
    @NonNull
    public static HomePage2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomePage2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries the marker string as its tag. Any other view, or a root
        // whose tag an earlier binding has already cleared, is rejected with a RuntimeException
        // naming the tag found.
        if (!"layout/fragment_home_page2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomePage2Binding(bindingComponent, view);
    }
}
