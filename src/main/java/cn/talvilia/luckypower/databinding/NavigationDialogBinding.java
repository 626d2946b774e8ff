/*
 * Holds the root and three buttons of the navigation dialog layout, with the buttons found by id
 * into slots 1 to 3 and the root in slot 0. Nothing is bound or observed, so executeBindings only
 * clears dirtyFlags. The static inflate and bind methods create instances, and bind rejects a root
 * without this layout's tag.
 */
package cn.talvilia.luckypower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import cn.talvilia.luckypower.R;

public class NavigationDialogBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each button id maps to the bindings slot the constructor reads: gaode_btn 1, baidu_btn
        // 2, cancel_btn 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gaode_btn, 1);
        sViewsWithIds.put(R.id.baidu_btn, 2);
        sViewsWithIds.put(R.id.cancel_btn, 3);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.Button baiduButton;
    @android.support.annotation.NonNull
    public final android.widget.Button cancelButton;
    @android.support.annotation.NonNull
    public final android.widget.Button gaodeButton;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rootLayout;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public NavigationDialogBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 0 observable slots and an array of 4, the root plus three buttons. Nothing is
        // registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.baiduButton = (android.widget.Button) bindings[2];
        this.cancelButton = (android.widget.Button) bindings[3];
        this.gaodeButton = (android.widget.Button) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets flag 0 alone. executeBindings tests no bits, so this only keeps
            // hasPendingBindings true until the pass runs.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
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
        // The whole pass is taking and clearing the flags under the lock.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static NavigationDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static NavigationDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates navigation_dialog through DataBindingUtil and casts the result to this class.
        return (NavigationDialogBinding) android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.navigation_dialog, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static NavigationDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static NavigationDialogBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the tag through bind.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.navigation_dialog, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static NavigationDialogBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static NavigationDialogBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not layout/navigation_dialog_0 throws a RuntimeException naming the
        // tag found.
        if (!"layout/navigation_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NavigationDialogBinding(bindingComponent, view);
    }
}
