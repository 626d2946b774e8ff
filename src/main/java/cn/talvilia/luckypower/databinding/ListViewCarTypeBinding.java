/*
 * Holds references to the three views of the list_view_car_type layout: a root LinearLayout, a
 * title text view and a ListView. The static inflate and bind methods create an instance, and the
 * constructor finds each view once. There are no variables or observed fields, so the dirty flag
 * only records a pending pass, and executeBindings clears it without changing anything. Callers
 * fill the title and list through the public fields.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class ListViewCarTypeBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final ListView carTypeListView;
    @NonNull
    public final TextView carTypeTitle;
    /**
     * Begins with every bit set until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includes = null;
        // The title takes slot 1 and the list slot 2; slot 0 is the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.car_type_title, 1);
        viewIds.put(R.id.car_type_list_view, 2);
    }

    public ListViewCarTypeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields, because nothing in the layout is bound.
        super(bindingComponent, root, 0);
        // Three slots, matching the root plus the two id entries.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
        this.carTypeListView = (ListView) bindings[2];
        this.carTypeTitle = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the marker tag that bind checked, and setRootTag then ties the root to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first pass, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id and keeps nothing, as the layout has no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so field changes never mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock; no view depends on them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ListViewCarTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListViewCarTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil handles the optional parent and attachToRoot and returns this binding
        // type.
        return (ListViewCarTypeBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_view_car_type, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListViewCarTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListViewCarTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then calls bind so the tag is verified.
        return bind(inflater.inflate(R.layout.list_view_car_type, null, false), bindingComponent);
    }

    @NonNull
    public static ListViewCarTypeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListViewCarTypeBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view with a missing or different tag causes a RuntimeException before the constructor
        // runs.
        if (!"layout/list_view_car_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListViewCarTypeBinding(bindingComponent, view);
    }
}
