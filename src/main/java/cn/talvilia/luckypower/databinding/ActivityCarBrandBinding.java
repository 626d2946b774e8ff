/*
 * Binds the car-brand screen layout. It finds a swipe-refresh view and a list by id, and an
 * included title layout by its include slot. It then pushes one string variable, brand, into the
 * included title binding. Setters and change callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, sets the title when
 * its bits call for it, and then runs the included binding's own pass.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.talvilia.view.SwipeRefreshView;

public class ActivityCarBrandBinding extends android.databinding.ViewDataBinding {

    /**
     * View slot 0 (the root) includes activity_title_layout, whose binding fills slot 1 of the
     * mapped array. The 4 is the total number of slots.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with an id but no binding expression are found by id and placed in slots 2 and 3.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{cn.talvilia.luckypower.R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.brand_swipe_refresh_view, 2);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.car_brand_list_view, 3);
    }
    // views
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final SwipeRefreshView swipeRefresh;
    @NonNull
    public final ListView carBrandList;
    @NonNull
    private final RelativeLayout root;
    // variables
    @Nullable
    private String brand;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x4. Bit 0x1 marks
     * a titleLayout change, 0x2 a new brand and 0x4 a full rebind, as in the flag mapping at the
     * end.
     */
    private long mDirtyFlags = -1L;

    public ActivityCarBrandBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of local observable slots. Slot 0 is the included title binding,
        // whose changes come back through onFieldChange.
        super(bindingComponent, root, 1);
        // Returns the layout's views indexed by slot: 0 root, 1 the included binding, 2 and 3 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.swipeRefresh = (SwipeRefreshView) bindings[2];
        this.carBrandList = (ListView) bindings[3];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        // Links the included binding to this one, so its changes and rebinds run through this
        // binding's slot 0.
        setContainedBinding(titleLayout);
        this.root = (RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then records this binding on the
        // root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with the full-rebind bit alone, since 0x4 makes
            // executeBindings apply everything. The included binding is invalidated as well, so
            // its own views refresh.
            mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding also counts, because executeBindings runs
        // that binding too.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 46 is accepted; any other id returns false, so the caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        // 46 is the id of the brand variable
        if (46 == variableId) {
            setBrand((String) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setBrand(@Nullable String brand) {
        this.brand = brand;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners that observe this binding itself, then schedules executeBindings,
        // where bit 0x2 pushes the new brand into the title.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public String getBrand() {
        return brand;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole observable changed
    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding titleLayout, int fieldId) {
        // Only a whole-object change (id 0) marks 0x1. Any other property id returns false and
        // leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so bits set by a setter during this pass are kept for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String brand = this.brand;

        // Mask 0x6 covers a new brand (0x2) or a full rebind (0x4). After invalidateAll the flags
        // are 0x4, and 0x4 & 0x6 = 0x4, so the title is set. A titleLayout-only change leaves 0x1,
        // and 0x1 & 0x6 = 0, so setTitle is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleLayout.setTitle(brand);
        }
        // Runs the included binding's pending pass after any new title has been handed to it
        // above.
        executeBindingsOn(titleLayout);
    }
    @NonNull
    public static ActivityCarBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityCarBrandBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.activity_car_brand, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCarBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check applies here
        // too.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.activity_car_brand, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCarBrandBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCarBrandBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose root tag is not this layout's tag makes this throw a RuntimeException
        // that names the tag found. A null tag fails the same way.
        if (!"layout/activity_car_brand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCarBrandBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): brand
        flag 2 (0x4L): null
    flag mapping end*/
}
