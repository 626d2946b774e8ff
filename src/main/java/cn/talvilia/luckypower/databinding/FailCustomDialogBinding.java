/*
 * Wraps an inflated dialog layout that holds a title text, a body text and a button, and gives
 * callers typed references to those views. Every static inflate and bind overload ends in the
 * constructor. The constructor takes the views from the array built by mapBindings and links the
 * root view to this binding. No variables or observed fields exist, so a rebind does nothing
 * except clear the dirty flag.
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

public class FailCustomDialogBinding extends ViewDataBinding {
    
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 belongs to the root, so
     * the three ids take slots 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull

    public final Button confirmBtn;
    @NonNull

    public final TextView dialogContext;
    @NonNull

    public final TextView dialogTitle;
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bit 1 means a full rebind is pending; every read and write of this field happens inside
     * synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.dialog_title, 1);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.dialog_context, 2);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.confirm_btn, 3);
    }

    public FailCustomDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Asks for four slots: the root at 0 and the three mapped ids. A view whose class differs
        // from its cast below throws ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.confirmBtn = (Button) bindings[3];
        this.dialogContext = (TextView) bindings[2];
        this.dialogTitle = (TextView) bindings[1];

        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag was needed only to locate it, so it is cleared; setRootTag then records
        // this binding on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single full-rebind
            // bit.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock; clearing is the only effect, and
        // hasPendingBindings returns false until the next invalidateAll.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    @NonNull
    public static FailCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FailCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FailCustomDialogBinding) DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.fail_custom_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FailCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FailCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the layout tag is
        // checked.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.fail_custom_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static FailCustomDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FailCustomDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view, including one
        // with a null tag, fails before the constructor runs.
        if (!"layout/fail_custom_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FailCustomDialogBinding(bindingComponent, view);
    }

}
