/*
 * Wraps a group-discount list item: a root LinearLayout holding one TextView, discountName, found
 * by id. The factories and bind check the root tag before the constructor maps two slots into
 * fields. One variable, discount, is held by setDiscount and getDiscount. executeBindings only
 * clears the flag set by invalidateAll and writes nothing to the views.
 */
package cn.talvilia.luckypower.databinding;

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

public class ChargerGroupDiscountListItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The single id takes slot 1. Slot 0 is the root LinearLayout, which is why the
        // constructor asks for 2 slots.
        sViewsWithIds.put(R.id.text_view_group_discount_name, 1);
    }
    // views
    @NonNull
    public final TextView discountName;
    // variables
    @Nullable
    private TextModel discount;

    @NonNull
    private final LinearLayout rootLayout;

    public ChargerGroupDiscountListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 2 slots: the root plus text_view_group_discount_name.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag after mapping. setRootTag below stores this binding on the
        // same view.
        this.rootLayout.setTag(null);
        this.discountName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2, the full-rebind bit. executeBindings clears it without touching any
            // view.
            mDirtyFlags = 2;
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
        // 16 is this layout's id for discount, and other ids return false. A null passes the cast
        // and is stored; an object that is not a TextModel throws ClassCastException.
        if (16 == variableId) {
            setDiscount((TextModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiscount(@Nullable TextModel discount) {
        // Stores the reference that getDiscount returns. Nothing in this class writes it into
        // discountName.
        this.discount = discount;
    }
    @Nullable
    public TextModel getDiscount() {
        return this.discount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock shared with invalidateAll, so an
            // invalidation during the pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ChargerGroupDiscountListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargerGroupDiscountListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves layout params against root and attaches only when attachToRoot
        // is true.
        return (ChargerGroupDiscountListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.charger_group_discount_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChargerGroupDiscountListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargerGroupDiscountListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then applies bind's tag check.
        return bind(inflater.inflate(R.layout.charger_group_discount_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static ChargerGroupDiscountListItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargerGroupDiscountListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of charger_group_discount_list_item carries this tag. A null or different
        // tag raises a RuntimeException naming the tag found.
        if (!"layout/charger_group_discount_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChargerGroupDiscountListItemBinding(bindingComponent, view);
    }
}
