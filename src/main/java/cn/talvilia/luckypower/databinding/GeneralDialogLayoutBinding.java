/*
 * Maps the general_dialog_layout view tree into public fields for the icon image, the context text
 * and the finish button, so callers can reach them without lookups. The binding has no variables
 * and no expressions. Instances come from bind or inflate, and bind checks the root's layout tag
 * first. The dirty-flag handling only tracks whether a pass is pending: invalidateAll sets it and
 * executeBindings clears it, and no view is ever written.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class GeneralDialogLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView contextText;
    @NonNull
    public final Button finishButton;
    @NonNull
    public final ImageView iconImage;
    /**
     * Set to 1 by invalidateAll from the constructor and cleared to 0 by executeBindings. No other
     * code changes it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // All three child views are found by id at indexes 1 to 3. Index 0 is the root.
        sViewsWithIds.put(R.id.dialog_icon, 1);
        sViewsWithIds.put(R.id.dialog_context, 2);
        sViewsWithIds.put(R.id.finish, 3);
    }

    public GeneralDialogLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 4-slot array: the root plus the three ids registered above.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contextText = (TextView) bindings[2];
        this.iconImage = (ImageView) bindings[1];
        this.finishButton = (Button) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the children are located by id rather than by
        // tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static GeneralDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GeneralDialogLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout makes bind throw a RuntimeException rather than cast the
        // wrong views.
        if (!"layout/general_dialog_layout_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new GeneralDialogLayoutBinding(bindingComponent, view);
    }

    @NonNull
    public static GeneralDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GeneralDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.general_dialog_layout, null, false), bindingComponent);
    }

    @NonNull
    public static GeneralDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GeneralDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (GeneralDialogLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.general_dialog_layout, parent, attachToParent, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the next
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are only cleared. There is no expression to evaluate, so no view changes
            // here.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are declared (0 in the constructor), so nothing is ever reported as
        // changed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and returns true without storing the value.
        return true;
    }
}
