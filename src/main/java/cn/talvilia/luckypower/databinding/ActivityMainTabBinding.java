/*
 * Binds the main tab screen to a PermissionFlags model. Five ObservableBoolean flags switch four
 * tab layouts, with their icons, and a center layout between visible and invisible. The
 * constructor maps the inflated views into fields and marks everything dirty. Setters and flag
 * callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits and updates only the views whose group is dirty. Each flag is registered in its own
 * observer slot, 0 to 4, so later changes come back through onFieldChange. The static inflate and
 * bind methods require the root view to carry the layout's tag.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.model.PermissionFlags;
import cn.talvilia.luckypower.R;

public class ActivityMainTabBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to indices 10 to 12 of the array that
     * mapBindings fills, so the constructor can pull them out by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bottom_layout, 10);
        sViewsWithIds.put(R.id.viewPager_main, 11);
        sViewsWithIds.put(R.id.linear_layout_bottom_tab, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout bottomLayout;
    @NonNull
    public final cn.talvilia.view.MyViewPager viewPager;
    @NonNull
    private final android.widget.LinearLayout tab0Layout;
    @NonNull
    private final android.widget.LinearLayout tab1Layout;
    @NonNull
    private final android.widget.LinearLayout centerLayout;
    @NonNull
    private final android.widget.LinearLayout tab2Layout;
    @NonNull
    private final android.widget.LinearLayout tab3Layout;
    @NonNull
    public final android.widget.LinearLayout linearLayoutBottomTab;
    /**
     * Each tab icon is shown exactly when its tab layout is hidden, and the reverse;
     * executeBindings sets each pair together.
     */
    @NonNull
    private final android.widget.LinearLayout tab0Icon;
    @NonNull
    private final android.widget.LinearLayout tab1Icon;
    @NonNull
    private final android.widget.LinearLayout tab2Icon;
    @NonNull
    private final android.widget.LinearLayout tab3Icon;
    // variables
    @Nullable
    private PermissionFlags viewModel;
    /**
     * Bits of pending work. 0x1 to 0x10 stand for observer slots 0 to 4, 0x20 for a new viewModel
     * and 0x40 for full invalidation. It starts at -1 (all bits set), but the constructor's
     * invalidateAll replaces that with 0x40. It is only read or written under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public ActivityMainTabBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of observable slots: executeBindings registers the five flags in slots 0
        // to 4, and onFieldChange dispatches on those same numbers.
        super(bindingComponent, root, 5);
        // 13 views in all: indices 0 to 9 are the views bound by expressions (0 is the root), and
        // 10 to 12 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bottomLayout = (android.widget.LinearLayout) bindings[10];
        this.linearLayoutBottomTab = (android.widget.LinearLayout) bindings[12];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tab0Layout = (android.widget.LinearLayout) bindings[1];
        // The other bound views have their layout tags cleared, but the four tab layouts are
        // retagged with the strings "0" to "3", one index per tab.
        this.tab0Layout.setTag("0");
        this.tab1Layout = (android.widget.LinearLayout) bindings[2];
        this.tab1Layout.setTag("1");
        this.centerLayout = (android.widget.LinearLayout) bindings[3];
        this.centerLayout.setTag(null);
        this.tab2Layout = (android.widget.LinearLayout) bindings[4];
        this.tab2Layout.setTag("2");
        this.tab3Layout = (android.widget.LinearLayout) bindings[5];
        this.tab3Layout.setTag("3");
        this.tab0Icon = (android.widget.LinearLayout) bindings[6];
        this.tab0Icon.setTag(null);
        this.tab1Icon = (android.widget.LinearLayout) bindings[7];
        this.tab1Icon.setTag(null);
        this.tab2Icon = (android.widget.LinearLayout) bindings[8];
        this.tab2Icon.setTag(null);
        this.tab3Icon = (android.widget.LinearLayout) bindings[9];
        this.tab3Icon.setTag(null);
        this.viewPager = (cn.talvilia.view.MyViewPager) bindings[11];
        // Stores this binding on the root view, so a later lookup on the same view returns this
        // binding instead of binding again.
        setRootTag(root);
        // Marks everything dirty, so the first pass sets every visibility even if no model is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 lies inside every group mask in executeBindings
                // (0x61, 0x62, 0x64, 0x68 and 0x70), so on its own it forces all eleven visibility
                // writes.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, whether a flag slot, a new model or a full invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (24 == variableId) {
            setViewModel((PermissionFlags) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 lies in every group mask, so all five flags are re-read and re-registered from the
     * new model. With null, every flag reads as false.
     */
    public void setViewModel(@Nullable PermissionFlags ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Nullable
    public PermissionFlags getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 holds
        // tab3Flag, 1 tab2Flag, 2 tab0Flag, 3 centerFlag and 4 tab1Flag. Returning true tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onFlag0Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onFlag1Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onFlag2Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onFlag3Changed((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onFlag4Changed((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onFlag0Changed(android.databinding.ObservableBoolean Flag, int fieldId) {
        // Only fieldId 0, a change to the whole ObservableBoolean, counts. Its bit 0x1 falls only
        // in mask 0x61, so only the tab3 views refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag1Changed(android.databinding.ObservableBoolean Flag, int fieldId) {
        // Bit 0x2 falls only in mask 0x62, the tab2 group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag2Changed(android.databinding.ObservableBoolean Flag, int fieldId) {
        // Bit 0x4 falls only in mask 0x64, the tab0 group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag3Changed(android.databinding.ObservableBoolean Flag, int fieldId) {
        // Bit 0x8 falls only in mask 0x68, the center layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onFlag4Changed(android.databinding.ObservableBoolean Flag, int fieldId) {
        // Bit 0x10 falls only in mask 0x70, the tab1 group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock. A flag change that arrives while views are
        // being set adds fresh bits and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model once into a local, so a concurrent setViewModel cannot switch models
        // partway through this pass.
        PermissionFlags viewModel = this.viewModel;
        int tab3IconVisibility = 0;
        int tab3LayoutVisibility = 0;
        android.databinding.ObservableBoolean viewModelTab3Flag = null;
        int tab2LayoutVisibility;
        int tab0LayoutVisibility;
        int tab1LayoutVisibility;
        int tab2IconVisibility;
        int tab0IconVisibility;
        int centerLayoutVisibility;
        int tab1IconVisibility;

        // 0x7f covers all seven input bits. If none is set, every visibility stays 0 and no
        // setVisibility call below runs either.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Tab3 group, mask 0x61 = 0x40 | 0x20 | 0x1. Example: tab3Flag turns true, so
            // onFlag0Changed leaves dirty = 0x1. Since 0x1 & 0x61 ≠ 0, tab3Icon becomes VISIBLE
            // and tab3Layout INVISIBLE. 0x1 misses 0x62, 0x64, 0x68 and 0x70, so no other view is
            // touched.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read viewModel.tab3Flag
                    viewModelTab3Flag = viewModel.tab3Flag;
                }
                // Registering the current flag, or null, in slot 0 moves the observer off any flag
                // read before. Only the current model's tab3Flag then triggers onFlag0Changed.
                updateRegistration(0, viewModelTab3Flag);
                // read viewModel.tab3Flag.get()
                boolean viewModelTab3FlagGet = viewModelTab3Flag != null ? viewModelTab3Flag.get() : false;
                if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModelTab3FlagGet) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // INVISIBLE rather than GONE, so the hidden view of the pair keeps its space in
                // the row.
                tab3IconVisibility = viewModelTab3FlagGet ? View.VISIBLE : View.INVISIBLE;
                tab3LayoutVisibility = viewModelTab3FlagGet ? View.INVISIBLE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x62L) != 0) {
                // read viewModel.tab2Flag
                android.databinding.ObservableBoolean viewModelTab2Flag = viewModel != null ? viewModel.tab2Flag : null;
                updateRegistration(1, viewModelTab2Flag);
                // read viewModel.tab2Flag.get()
                boolean viewModelTab2FlagGet = viewModelTab2Flag != null ? viewModelTab2Flag.get() : false;
                if ((dirtyFlags & 0x62L) != 0) {
                    if (viewModelTab2FlagGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                tab2LayoutVisibility = viewModelTab2FlagGet ? View.INVISIBLE : View.VISIBLE;
                tab2IconVisibility = viewModelTab2FlagGet ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                // These zero defaults are never applied: the matching setVisibility calls below
                // run only under the same mask, 0x62.
                tab2IconVisibility = 0;
                tab2LayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x64L) != 0) {
                // read viewModel.tab0Flag
                android.databinding.ObservableBoolean viewModelTab0Flag = viewModel != null ? viewModel.tab0Flag : null;
                updateRegistration(2, viewModelTab0Flag);
                // read viewModel.tab0Flag.get()
                boolean viewModelTab0FlagGet = viewModelTab0Flag != null ? viewModelTab0Flag.get() : false;
                if ((dirtyFlags & 0x64L) != 0) {
                    if (viewModelTab0FlagGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200000L;
                    }
                }
                tab0LayoutVisibility = viewModelTab0FlagGet ? View.INVISIBLE : View.VISIBLE;
                tab0IconVisibility = viewModelTab0FlagGet ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                tab0IconVisibility = 0;
                tab0LayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                // read viewModel.centerFlag
                android.databinding.ObservableBoolean viewModelCenterFlag = viewModel != null ? viewModel.centerFlag : null;
                updateRegistration(3, viewModelCenterFlag);
                // read viewModel.centerFlag.get()
                boolean viewModelCenterFlagGet = viewModelCenterFlag != null ? viewModelCenterFlag.get() : false;
                if ((dirtyFlags & 0x68L) != 0) {
                    if (viewModelCenterFlagGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // The center layout has no icon: it alone is hidden when centerFlag is true and
                // shown otherwise.
                centerLayoutVisibility = viewModelCenterFlagGet ? View.INVISIBLE : View.VISIBLE;
            }
            else {
                centerLayoutVisibility = 0;
            }
            if ((dirtyFlags & 0x70L) != 0) {
                // read viewModel.tab1Flag
                android.databinding.ObservableBoolean viewModelTab1Flag = viewModel != null ? viewModel.tab1Flag : null;
                updateRegistration(4, viewModelTab1Flag);
                // read viewModel.tab1Flag.get()
                boolean viewModelTab1FlagGet = viewModelTab1Flag != null ? viewModelTab1Flag.get() : false;
                if ((dirtyFlags & 0x70L) != 0) {
                    if (viewModelTab1FlagGet) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                tab1LayoutVisibility = viewModelTab1FlagGet ? View.INVISIBLE : View.VISIBLE;
                tab1IconVisibility = viewModelTab1FlagGet ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                tab1LayoutVisibility = 0;
                tab1IconVisibility = 0;
            }
        }
        else {
            tab2IconVisibility = 0;
            tab0IconVisibility = 0;
            centerLayoutVisibility = 0;
            tab1IconVisibility = 0;
            tab3LayoutVisibility = 0;
            tab1LayoutVisibility = 0;
            tab3IconVisibility = 0;
            tab2LayoutVisibility = 0;
            tab0LayoutVisibility = 0;
        }

        // Each group is written under the same mask that computed its values, so views of an
        // unchanged tab are never touched.
        if ((dirtyFlags & 0x64L) != 0) {
                this.tab0Layout.setVisibility(tab0LayoutVisibility);
                this.tab0Icon.setVisibility(tab0IconVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                this.tab1Layout.setVisibility(tab1LayoutVisibility);
                this.tab1Icon.setVisibility(tab1IconVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0) {
                this.centerLayout.setVisibility(centerLayoutVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                this.tab2Layout.setVisibility(tab2LayoutVisibility);
                this.tab2Icon.setVisibility(tab2IconVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
                this.tab3Layout.setVisibility(tab3LayoutVisibility);
                this.tab3Icon.setVisibility(tab3IconVisibility);
        }
    }
    @NonNull
    public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMainTabBinding)android.databinding.DataBindingUtil
            .inflate(inflater, cn.talvilia.luckypower.R.layout.activity_main_tab, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag and builds the
        // binding through bind.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.activity_main_tab, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMainTabBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainTabBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one whose tag is null,
        // gets a RuntimeException instead of a binding.
        if (!"layout/activity_main_tab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainTabBinding(bindingComponent, view);
    }
}
