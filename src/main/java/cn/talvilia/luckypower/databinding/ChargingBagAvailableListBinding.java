/*
 * Wraps the inflated activity_charging_bag_available_list view tree and exposes its list, swipe
 * refresh container, buttons, empty state layout and an included title layout binding. The
 * constructor maps the tree into eight slots and registers the title binding as a child, so
 * invalidation, pending checks and execution all cascade into it. setKeyword sets a dirty bit and
 * requests a rebind. executeBindings then pushes the keyword into the child's title and runs the
 * child's own bindings. The dirty bits are 0x1 for a title layout change, 0x2 for the keyword and
 * 0x4 for full invalidation.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.view.SwipeRefreshView;

public class ChargingBagAvailableListBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the same eight slots that mapBindings fills. The entry says the root, at slot
        // 0, holds one include of activity_title_layout, which is mapped to slot 1 as a nested
        // binding rather than a plain view.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"activity_title_layout"}, new int[] {1}, new int[] {R.layout.activity_title_layout});
        // The remaining ids take slots 2 to 7. Slot 0 is the root and slot 1 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.management_btn, 2);
        sViewsWithIds.put(R.id.favourite_none_layout, 3);
        sViewsWithIds.put(R.id.ll_chose_charging_bag, 4);
        sViewsWithIds.put(R.id.charging_bag_swipe_refresh_view, 5);
        sViewsWithIds.put(R.id.lv_charging_bag, 6);
        sViewsWithIds.put(R.id.bn_chose_charging_bag, 7);
    }

    @NonNull
    public final Button chooseButton;
    @NonNull
    public final SwipeRefreshView swipeRefreshView;
    @NonNull
    public final LinearLayout favouriteNoneLayout;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final LinearLayout chooseChargingBagLayout;
    @NonNull
    public final ListView chargingBagList;
    @NonNull
    public final TextView managementButton;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private String keyword;
    /**
     * Starts at -1, but invalidateAll in the constructor sets it to 0x4 before the first pass.
     */
    private long mDirtyFlags = -1;

    public ChargingBagAvailableListBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        // The 1 is the number of observed local fields. The title binding is field 0, which is the
        // case onFieldChange switches on.
        super(component, view, 1);
        final Object[] bindings = mapBindings(component, view, 8, sIncludes, sViewsWithIds);
        this.chooseButton = (Button) bindings[7];
        this.swipeRefreshView = (SwipeRefreshView) bindings[5];
        this.favouriteNoneLayout = (LinearLayout) bindings[3];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        // Registers titleLayout as a nested binding so that its changes reach onFieldChange with
        // local field id 0.
        setContainedBinding(titleLayout);
        this.chooseChargingBagLayout = (LinearLayout) bindings[4];
        this.chargingBagList = (ListView) bindings[6];
        this.managementButton = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so its own expressions rerun in the same pass and not
        // only the title pushed from here.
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
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 46 is handled; a non-String value throws ClassCastException on the
        // cast.
        if (46 == variableId) {
            setKeyword((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setKeyword(@Nullable String keyword) {
        this.keyword = keyword;
        synchronized (this) {
            // Bit 0x2 marks the keyword as changed. notifyPropertyChanged(46) informs property
            // listeners of this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getKeyword() {
        return keyword;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // Only field id 0 from the title binding sets bit 0x1 and reports a change; other field
        // ids return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String keywordTitle = keyword;
        // Example: after setKeyword the flags are 0x2, and 0x2 & 0x6 = 0x2, so the title is set.
        // After only a title layout change they are 0x1, and 0x1 & 0x6 = 0, so the title is left
        // as it is. After invalidateAll, 0x4 & 0x6 = 0x4, so even a null keyword is pushed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitle(keywordTitle);
        }
        // Runs the child's bindings on every pass whatever the flags are, which is how a change
        // recorded only as bit 0x1 still reaches the title layout.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static ChargingBagAvailableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargingBagAvailableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                          @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_charging_bag_available_list, root, attachToRoot, component);
    }

    @NonNull
    public static ChargingBagAvailableListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargingBagAvailableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, then passes through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_charging_bag_available_list, null, false), component);
    }

    @NonNull
    public static ChargingBagAvailableListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargingBagAvailableListBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry this layout's marker tag; otherwise a RuntimeException is thrown
        // that reports the tag actually found.
        if (!"layout/activity_charging_bag_available_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChargingBagAvailableListBinding(component, view);
    }
}
