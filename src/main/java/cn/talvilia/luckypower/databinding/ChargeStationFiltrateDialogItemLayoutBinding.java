/*
 * Wraps a layout whose root view is itself a single CheckBox, with no id table and no variables.
 * bind checks the root tag, and the constructor has mapBindings fill a one-slot array and stores
 * slot 0 as checkBox. The dirty-flag methods only track the single initial pass that the
 * constructor schedules.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.talvilia.luckypower.R;

public class ChargeStationFiltrateDialogItemLayoutBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id. The only slot filled is the root, which mapBindings places
        // at index 0 from its layout tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final CheckBox checkBox;

    public ChargeStationFiltrateDialogItemLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 1 means only the root slot exists.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        // The root and the CheckBox are the same object, so checkBox is the very view passed in as
        // root. Its layout tag is cleared once mapped.
        this.checkBox = (CheckBox) bindings[0];
        this.checkBox.setTag(null);
        setRootTag(root);
        // Sets bit 1 and requests a rebind, so hasPendingBindings stays true until executeBindings
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock used by invalidateAll, so an invalidation
            // during the pass is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ChargeStationFiltrateDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargeStationFiltrateDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves layout params against root and attaches only when attachToRoot
        // is true.
        return (ChargeStationFiltrateDialogItemLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.charge_station_filtrate_dialog_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChargeStationFiltrateDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargeStationFiltrateDialogItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the CheckBox's XML layout params are not resolved. The
        // result then goes through bind's tag check.
        return bind(inflater.inflate(R.layout.charge_station_filtrate_dialog_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ChargeStationFiltrateDialogItemLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargeStationFiltrateDialogItemLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view inflated as the root of charge_station_filtrate_dialog_item_layout passes. A
        // null or different tag raises a RuntimeException naming the tag found.
        if (!"layout/charge_station_filtrate_dialog_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChargeStationFiltrateDialogItemLayoutBinding(bindingComponent, view);
    }
}
