/*
 * Holds references to the views of one payment detail row, but binds no data to them. No variables
 * or observables are registered, so executeBindings only clears its flags, and callers fill
 * paymentType, paymentMoney and paymentTime themselves. The static inflate and bind methods build
 * an instance from a newly inflated or an existing view.
 */
package cn.talvilia.luckypower.databinding;

import android.view.View;

import cn.talvilia.luckypower.R;

public class PaymentDetailListBodyItemLayoutBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 3 are found by id; slot 0 is the root, found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.paymentType, 1);
        sViewsWithIds.put(R.id.paymentMoney, 2);
        sViewsWithIds.put(R.id.paymentTime, 3);
    }

    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView paymentMoney;
    @android.support.annotation.NonNull
    public final android.widget.TextView paymentTime;
    @android.support.annotation.NonNull
    public final android.widget.TextView paymentType;

    /**
     * Only bit 0x1 is used, set by invalidateAll. It has nothing to update and only makes
     * hasPendingBindings report true until the next pass.
     */
    private long dirtyFlags = -1;
    public PaymentDetailListBodyItemLayoutBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observable slots, matching the onFieldChange below that ignores every change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's marker tag once the root has been located.
        this.rootLayout.setTag(null);
        this.paymentMoney = (android.widget.TextView) bindings[2];
        this.paymentTime = (android.widget.TextView) bindings[3];
        this.paymentType = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding dirty so a rebind is scheduled, though executeBindings writes
            // nothing.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Holds no variables: the id and value are neither checked nor stored, and true is
        // returned for every id.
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
        // Clearing the flags is the whole pass, and it ends pending bindings.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // batch finished
    }
    @android.support.annotation.NonNull
    public static PaymentDetailListBodyItemLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static PaymentDetailListBodyItemLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout and returns the binding for it.
        return (PaymentDetailListBodyItemLayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.payment_detail_list_body_item_layout, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static PaymentDetailListBodyItemLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static PaymentDetailListBodyItemLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.payment_detail_list_body_item_layout, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static PaymentDetailListBodyItemLayoutBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static PaymentDetailListBodyItemLayoutBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's root tag throws RuntimeException instead of being wrapped.
        if (!"layout/payment_detail_list_body_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentDetailListBodyItemLayoutBinding(bindingComponent, view);
    }

}
