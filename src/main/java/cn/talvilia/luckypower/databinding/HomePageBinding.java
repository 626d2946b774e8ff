/*
 * Gives typed access to the views of the fragment_home_page layout, including a third-party Banner
 * and a NoScrollListView. A static table gives each view id an index. The constructor has
 * mapBindings fill a 21-slot array from the inflated tree, then casts each final field from its
 * slot, keeping the root private. The static inflate and bind methods either create the views or
 * accept an existing one, and bind checks the root's tag before constructing. No variables or
 * observables are bound, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear mDirtyFlags.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.view.NoScrollListView;

import com.youth.banner.Banner;

public class HomePageBinding extends ViewDataBinding {

    /**
     * No include layouts are used here, so every slot comes from this view tree.
     */
    @Nullable
    private static final IncludedLayouts includedViews = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Slot 0 is the root, so ids take indices 1 to 20 and the array built by mapBindings is 21
        // long.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.status_bar_view, 1);
        viewsWithIds.put(R.id.top_bar_layout, 2);
        viewsWithIds.put(R.id.location_title, 3);
        viewsWithIds.put(R.id.search_layout, 4);
        viewsWithIds.put(R.id.main_layout, 5);
        viewsWithIds.put(R.id.banner, 6);
        viewsWithIds.put(R.id.charging_station_layout, 7);
        viewsWithIds.put(R.id.nearby_charging_station_layout, 8);
        viewsWithIds.put(R.id.nearby_charging_station_count, 9);
        viewsWithIds.put(R.id.message_count_layout, 10);
        viewsWithIds.put(R.id.message_count, 11);
        viewsWithIds.put(R.id.toChargeImage, 12);
        viewsWithIds.put(R.id.function_layout, 13);
        viewsWithIds.put(R.id.my_favourite_layout, 14);
        viewsWithIds.put(R.id.coupon_layout, 15);
        viewsWithIds.put(R.id.imageView, 16);
        viewsWithIds.put(R.id.my_wallet_layout, 17);
        viewsWithIds.put(R.id.records_layout, 18);
        viewsWithIds.put(R.id.more_text_view, 19);
        viewsWithIds.put(R.id.news_list_view, 20);
    }
    /**
     * Pending-rebind bits, read and written only under this instance's lock. The value -1 marks
     * every bit dirty until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Banner banner;
    @NonNull
    public final LinearLayout chargingStationLayout;
    @NonNull
    public final RelativeLayout couponLayout;
    @NonNull
    public final LinearLayout functionLayout;
    @NonNull
    public final ImageView decorImage;
    @NonNull
    public final TextView locationTitle;
    @NonNull
    public final ScrollView mainScrollView;
    /**
     * Kept private, so callers reach the root through the base class's getRoot() rather than
     * through a field.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView messageCountText;
    @NonNull
    public final LinearLayout messageCountLayout;
    @NonNull
    public final TextView moreText;
    @NonNull
    public final RelativeLayout myFavouriteLayout;
    @NonNull
    public final RelativeLayout myWalletLayout;
    @NonNull
    public final TextView nearbyChargingStationCount;
    @NonNull
    public final LinearLayout nearbyChargingStationLayout;
    @NonNull
    public final NoScrollListView newsListView;
    @NonNull
    public final RelativeLayout recordsLayout;
    @NonNull
    public final LinearLayout searchLayout;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final ImageView toChargeImage;
    @NonNull
    public final LinearLayout topBarLayout;
    // variables end

    public HomePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {

        // Declares 0 observable fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0);
        // Fills 21 slots by walking root. A view whose type differs from its cast below throws
        // ClassCastException during construction.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, includedViews, viewsWithIds);
        this.banner = (Banner) bindings[6];
        this.chargingStationLayout = (LinearLayout) bindings[7];
        this.couponLayout = (RelativeLayout) bindings[15];
        this.functionLayout = (LinearLayout) bindings[13];
        this.decorImage = (ImageView) bindings[16];
        this.locationTitle = (TextView) bindings[3];
        this.mainScrollView = (ScrollView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag from the root, which is why bind rejects the same view a
        // second time.
        this.rootLayout.setTag(null);
        this.messageCountText = (TextView) bindings[11];
        this.messageCountLayout = (LinearLayout) bindings[10];
        this.moreText = (TextView) bindings[19];
        this.myFavouriteLayout = (RelativeLayout) bindings[14];
        this.myWalletLayout = (RelativeLayout) bindings[17];
        this.nearbyChargingStationCount = (TextView) bindings[9];
        this.nearbyChargingStationLayout = (LinearLayout) bindings[8];
        this.newsListView = (NoScrollListView) bindings[20];
        this.recordsLayout = (RelativeLayout) bindings[18];
        this.searchLayout = (LinearLayout) bindings[4];
        this.statusBarView = (View) bindings[1];
        this.toChargeImage = (ImageView) bindings[12];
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
                // Sets the flags to exactly 0x1, dropping any other bits, then asks the base class
                // to schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a rebind is still owed. The lock pairs with the clearing step in
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variable id and stores nothing, since the class has no variable
        // fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags in one locked step. Nothing follows, because no view value
        // depends on a variable.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static HomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate fragment_home_page into root and casts the result;
        // attachToRoot controls whether the view is added to root.
        return (HomePageBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_home_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes through bind so the tag check runs.
        return bind(inflater.inflate(R.layout.fragment_home_page, null, false), bindingComponent);
    }
    @NonNull
    public static HomePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomePageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag equals this layout's marker string; otherwise a
        // RuntimeException reports the tag that was found.
        if (!"layout/fragment_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomePageBinding(bindingComponent, view);
    }
}
