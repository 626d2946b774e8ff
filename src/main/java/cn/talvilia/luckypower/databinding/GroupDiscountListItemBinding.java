/*
 * Maps the group_discount_list_item view tree into a root layout and a public discount name
 * TextView, and holds a TextModel item. The item comes through setItem or through setVariable with
 * id 16, and getItem returns it. executeBindings only clears the dirty flags, so the discount name
 * text view is never written here and is exposed for callers to use directly. bind checks the
 * root's layout tag before constructing, and the inflate overloads lead to it or to
 * DataBindingUtil.inflate.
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
import android.widget.TextView;

import cn.talvilia.common.model.TextModel;
import cn.talvilia.luckypower.R;

public class GroupDiscountListItemBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final TextView discountNameText;
    /**
     * Only invalidateAll writes a nonzero value here (2). setItem leaves the flags alone, so
     * storing an item does not make hasPendingBindings return true.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private TextModel mItem;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        // The name text view is found by id at slot 1, and slot 0 is the root.
        sViewsWithIds.put(R.id.text_view_group_discount_name, 1);
    }

    public GroupDiscountListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 2-slot array: the root and the one id registered above.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountNameText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static GroupDiscountListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupDiscountListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from any other layout throws a RuntimeException naming the tag found.
        if (!"layout/group_discount_list_item_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new GroupDiscountListItemBinding(bindingComponent, view);
    }

    @NonNull
    public static GroupDiscountListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupDiscountListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.group_discount_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static GroupDiscountListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupDiscountListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil resolving this layout to this binding class.
        return (GroupDiscountListItemBinding) DataBindingUtil.inflate(inflater, R.layout.group_discount_list_item, parent, attachToParent, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works, because executeBindings checks no bits.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Nullable
    public TextModel getItem() {
        return this.mItem;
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
            // The flags are cleared and the method returns without touching any view, whatever the
            // item holds.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
            return;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are declared (0 in the constructor), so no change is ever reported.
        return false;
    }

    // The item is stored only; no view is bound to it
    public void setItem(@Nullable TextModel item) {
        // No dirty bit, property notification or rebind request follows, unlike the setters in the
        // other item binding.
        this.mItem = item;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // 16 is the item's variable id. Any other id returns false, and a value of another type
        // fails the cast with a ClassCastException.
        if (16 == variableId) {
            setItem((TextModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }
}
