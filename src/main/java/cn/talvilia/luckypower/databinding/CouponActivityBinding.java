/*
 * Binds the coupon screen layout to typed fields. The constructor maps the inflated tree into view
 * references and an included title bar binding, then forces a first full binding pass. The only
 * bound value is a title string: setTitle or setVariable stores it, raises a dirty bit and
 * schedules a rebind, and executeBindings later copies it into the title bar. The dirty bits share
 * one long guarded by the instance lock: 1 is a change reported by the title bar, 2 a new title,
 * and 4 a full invalidation. All the static inflate and bind methods end in the constructor.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.view.SwipeRefreshView;

public class CouponActivityBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the single include: the root at index 0 holds the title bar layout, whose binding
     * lands in slot 1 of the 11-slot bindings array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to bindings slots; for example charger_info_item is put at 7, which is why the
     * constructor reads chargerInfoItem from bindings[7].
     */
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TabItem chargerInfoItem;
    @NonNull
    public final TabItem chargerInfoItem1;
    @NonNull
    public final TabItem chargerStationInfoItem;
    @NonNull
    public final ListView couponListView;
    @NonNull
    public final LinearLayout couponNoneLayout;
    @NonNull
    public final ImageView couponStatement;
    @NonNull
    public final SwipeRefreshView couponSwipeRefreshView;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private String title;
    @NonNull
    public final TextView noDataText;
    @NonNull
    public final TabLayout tableLayout;
    /**
     * Starts with every bit set; the invalidateAll call in the constructor replaces it with 4
     * before the constructor returns.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coupon_statement, 2);
        sViewsWithIds.put(R.id.coupon_none_layout, 3);
        sViewsWithIds.put(R.id.no_data_text, 4);
        sViewsWithIds.put(R.id.table_layout, 5);
        sViewsWithIds.put(R.id.charger_station_info_item, 6);
        sViewsWithIds.put(R.id.charger_info_item, 7);
        sViewsWithIds.put(R.id.charger_info_item1, 8);
        sViewsWithIds.put(R.id.coupon_swipe_refresh_view, 9);
        sViewsWithIds.put(R.id.coupon_list_view, 10);
    }

    public CouponActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observed local field, the slot that onFieldChange
        // receives as id 0 for the title bar.
        super(bindingComponent, root, 1);
        // Walks the tree once into 11 slots: 0 is the root, 1 the included binding, and 2 to 10
        // the views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.chargerInfoItem = (TabItem) bindings[7];
        this.chargerInfoItem1 = (TabItem) bindings[8];
        this.chargerStationInfoItem = (TabItem) bindings[6];
        this.couponListView = (ListView) bindings[10];
        this.couponNoneLayout = (LinearLayout) bindings[3];
        this.couponStatement = (ImageView) bindings[2];
        this.couponSwipeRefreshView = (SwipeRefreshView) bindings[9];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        // Ties the included binding to this one so its changes are reported back through
        // onFieldChange.
        setContainedBinding(this.titleLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noDataText = (TextView) bindings[4];
        this.tableLayout = (TabLayout) bindings[5];
        setRootTag(root);
        // Bit 4 makes the first pass push the title into the title bar even if setTitle is never
        // called, in which case it sends null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written under the lock that executeBindings holds while it reads and clears
        // them, so a bit set meanwhile is not lost.
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // The title bar is invalidated too, because its own flags are tracked separately and
        // hasPendingBindings also asks it.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, even when this binding's own flags
        // are zero.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and leaves state untouched; a value for id 46 that is not a
        // String throws ClassCastException.
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        // The field is stored before bit 2 is raised, so the pass that clears the bit sees the new
        // value.
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleLayoutChanged((ActivityTitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleLayoutChanged(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        boolean dataChanged = true;
        // Only field id 0 raises bit 1; any other id reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        dataChanged = false;
        return dataChanged;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and clear under the lock: a setTitle arriving during this pass sets a fresh
            // bit and leads to another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 6 covers bit 2 and bit 4; a pass raised only by bit 1 from the title bar leaves the
        // title as it is.
        String title = this.title;
        // Forward the title to the included title bar when it or the whole binding changed
        if ((dirtyFlags & 6) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the title bar's pending pass now, so it applies the title set above within this
        // same pass.
        executeBindingsOn(this.titleLayout);
    }
    @NonNull

    public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CouponActivityBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_coupon, root, attachToRoot, bindingComponent);
    }
    @NonNull

    public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static CouponActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the tag check still applies.
        return bind(inflater.inflate(R.layout.activity_coupon, null, false), bindingComponent);
    }
    @NonNull

    public static CouponActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static CouponActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; any other view, including one with
        // no tag, ends in a RuntimeException naming the tag found.
        if ("layout/activity_coupon_0".equals(view.getTag())) {
            return new CouponActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
