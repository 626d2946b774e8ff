/*
 * Wraps the confirm_custom_dialog layout so callers reach its title, message and two buttons as
 * fields. The layout binds no variables, so dirtyFlags only records that a first pass is pending.
 * executeBindings does nothing beyond clearing that flag. Instances come from inflate or bind,
 * which check the root's layout tag before the constructor runs.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class ConfirmCustomDialogBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * All four child views are found by id and stored at indices 1 to 4 of the bindings array,
     * with the root at 0. The constructor's casts read the same indices.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialog_title, 1);
        sViewsWithIds.put(R.id.dialog_context, 2);
        sViewsWithIds.put(R.id.cancel_btn, 3);
        sViewsWithIds.put(R.id.confirm_btn, 4);
    }
    // views
    /** layout/confirm_custom_dialog 3 */
    @NonNull
    public final Button cancelButton;
    /** layout/confirm_custom_dialog 4 */
    @NonNull
    public final Button confirmButton;
    /** layout/confirm_custom_dialog 2 */
    @NonNull
    public final TextView contextView;
    /** layout/confirm_custom_dialog 1 */
    @NonNull
    public final TextView titleView;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public ConfirmCustomDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, because nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        // Five entries: the root plus the four views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cancelButton = (Button)bindings[3];
        this.confirmButton = (Button)bindings[4];
        this.contextView = (TextView)bindings[2];
        this.titleView = (TextView)bindings[1];
        this.rootLayout = (RelativeLayout)bindings[0];
        // The layout tag on the root is cleared once the views have been mapped.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // With no variables, 0x1 is the only bit in use. It just marks that a pass is pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here. Every id, with any value, returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _instance, int _field) {
        // No observable is ever registered, so no callback maps to a case. False means no rebind
        // is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag is the whole pass. Afterwards hasPendingBindings reports false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ConfirmCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConfirmCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ConfirmCustomDialogBinding)DataBindingUtil.inflate(inflater, R.layout.confirm_custom_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ConfirmCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConfirmCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated detached, then validated and wrapped through bind.
        return bind(inflater.inflate(R.layout.confirm_custom_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static ConfirmCustomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConfirmCustomDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the root view's tag does not match this layout's tag.
        if (!"layout/confirm_custom_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConfirmCustomDialogBinding(bindingComponent, view);
    }
}
