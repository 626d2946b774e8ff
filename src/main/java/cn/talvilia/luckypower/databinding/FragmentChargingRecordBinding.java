/*
 * Binds a screen made of a status bar view, a swipe-refresh view wrapping a list, an empty-state
 * layout, and an included title-bar layout that has its own binding. The one variable, a title
 * string, is not shown by any view here; it is forwarded to the included binding, whose rebinds
 * run as part of this one. invalidateAll, hasPendingBindings and executeBindings each cover both
 * this binding and the included one. The pair is therefore dirtied, queried and refreshed
 * together.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.talvilia.view.SwipeRefreshView;

public class FragmentChargingRecordBinding extends ViewDataBinding {
    
    
    /**
     * Set in the static block; it declares that slot 0, the root, includes one layout whose
     * binding fills slot 1.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull

    private final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout recordEmptyView;
    @NonNull
    public final ListView recordListView;
    @Nullable

    public final ActivityTitleLayoutWithoutBackArrowBinding titleBar;
    @NonNull
    public final View statusBarView;
    @NonNull
    public final SwipeRefreshView swipeRefreshView;
    @Nullable
    private String title;

    private long mDirtyFlags;

    static {
        // The count of 6 matches the slots mapBindings fills: the root at 0, the include at 1 and
        // the four ids at 2 to 5.
        sIncludes = new IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"activity_title_layout_without_back_arrow"}, new int[]{1}, new int[]{cn.talvilia.luckypower.R.layout.activity_title_layout_without_back_arrow});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.status_bar_view, 2);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.swipeRefreshView, 3);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.recordListView, 4);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.recordEmptyView, 5);
    }

    public FragmentChargingRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field, id 0, which onFieldChange treats as the included title-bar
        // binding.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recordEmptyView = (LinearLayout) bindings[5];
        this.recordListView = (ListView) bindings[4];
        // Slot 1 holds the binding created for the include, not a view; setContainedBinding makes
        // it a child of this binding.
        this.titleBar = (ActivityTitleLayoutWithoutBackArrowBinding) bindings[1];
        setContainedBinding(this.titleBar);
        this.statusBarView = (View) bindings[2];
        this.swipeRefreshView = (SwipeRefreshView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is a full rebind; the included binding is invalidated as well so both refresh.
            this.mDirtyFlags = 4L;
        }
        this.titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending when either this binding or the included one still has work to run.
        return this.titleBar.hasPendingBindings();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 2 marks a new title; together with bit 4 it forms the mask 6 checked in
            // executeBindings.
            this.mDirtyFlags |= 2L;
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
                return this.onChangeTitleBar((ActivityTitleLayoutWithoutBackArrowBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(ActivityTitleLayoutWithoutBackArrowBinding TitleBar, int fieldId) {
        // Only field id 0 sets bit 1; other ids return false without dirtying anything.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long DirtyFlags;
        synchronized (this) {
            DirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String Title = null;
        Title = this.title;
        // Example: a title-bar change alone gives flags 1, and 1 & 6 is 0, so the title is not
        // pushed again, yet the included binding still runs below.
        if ((DirtyFlags & 6) != 0) {
            this.titleBar.setTitle(Title);
        }
        // Runs the included binding's pending work after its title may have been set above, so a
        // new title reaches its views in the same pass.
        executeBindingsOn(this.titleBar);
    }
    @NonNull
    public static FragmentChargingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentChargingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentChargingRecordBinding) DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.fragment_charging_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentChargingRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChargingRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and goes through bind, so the tag check below still applies.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.fragment_charging_record, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentChargingRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FragmentChargingRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged for this layout, including one with no tag, is rejected before the
        // constructor runs.
        if (!"layout/fragment_charging_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChargingRecordBinding(bindingComponent, view);
    }

}
