/*
 * Binds the withdraw record screen: the shared title layout is included at slot 1, and the swipe
 * refresh view, list and empty layout sit at slots 2–4. setTitle stores a string; executeBindings
 * forwards it to the included title binding and then runs that binding's pending work. Dirty bits:
 * 1 for a change reported by the title binding, 2 for the title variable, 4 for invalidateAll.
 * Both invalidation and the pending check cover the title binding as well.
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

import cn.talvilia.luckypower.R;
import cn.talvilia.view.SwipeRefreshView;

public class WithdrawRecordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout noneLayout;
    public final ListView listView;
    public final SwipeRefreshView swipeRefreshView;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    private String title;
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        // Five slots: root, included title, and three id'd views.
        sIncludes = new IncludedLayouts(5);
        int[] iArr = new int[1];
        iArr[0] = 1;
        int[] iArr2 = new int[1];
        iArr2[0] = R.layout.activity_title_layout;
        // The include is declared on the root (index 0) and fills slot 1 with the title layout
        // binding.
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, iArr, iArr2);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_view, 2);
        sViewsWithIds.put(R.id.list_view_withdraw_record, 3);
        sViewsWithIds.put(R.id.linear_layout_withdraw_record_none, 4);
    }

    public WithdrawRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One observed field, the title binding, as local field 0.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.noneLayout = (LinearLayout) bindings[4];
        this.listView = (ListView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefreshView = (SwipeRefreshView) bindings[2];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        // Links the title binding to this one as its container.
        setContainedBinding(this.titleLayout);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the invalidate bit and lies inside the mask 6 used in executeBindings.
            this.dirtyFlags = 4;
        }
        // Invalidates the title binding too, so a full rebind also reaches its views.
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
        // Reports pending when only the title binding has work left.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 46 is the variable id for title; other ids return false.
            case 46:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 2 marks a new title value.
            this.dirtyFlags |= 2;
        }
        // Notifies listeners of property 46 on this binding before the rebind is scheduled.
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
                // Local field 0 is the included title binding.
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding titleLayout, int fieldId) {
        // Field id 0 raises bit 1, which mask 6 excludes; the title binding's own pass handles
        // that change.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title2 = this.title;
        // Example: after setTitle("Records") the flags are 2, and 2 & 6 = 2, so the text is passed
        // on; a null title is passed on unchanged.
        if ((dirtyFlags2 & 6) != 0) {
            this.titleLayout.setTitle(title2);
        }
        // Runs the title binding's bindings after the new title has been handed to it, so both
        // update in one pass.
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static WithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WithdrawRecordBinding) DataBindingUtil.inflate(inflater, R.layout.activity_withdraw_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds with the tag check.
        return bind(inflater.inflate(R.layout.activity_withdraw_record, null, false), bindingComponent);
    }

    @NonNull
    public static WithdrawRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_withdraw_record_0" is accepted; anything else
        // throws.
        if ("layout/activity_withdraw_record_0".equals(view.getTag())) {
            return new WithdrawRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
