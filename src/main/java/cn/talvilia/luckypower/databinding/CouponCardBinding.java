/*
 * Gives typed access to the views of the coupon card layout: a close icon, a hint text and a check
 * button. It has no bound variables and no observed fields. invalidateAll sets a single dirty bit,
 * and executeBindings only clears it, so a binding pass changes no view. The static inflate and
 * bind methods all end in the constructor.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class CouponCardBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 3 of a four-slot array whose slot 0 is the root; check_btn, for
     * example, goes to 3 and is read back as checkButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button checkButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleHint;
    private long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.close_icon, 1);
        sViewsWithIds.put(R.id.title_hint, 2);
        sViewsWithIds.put(R.id.check_btn, 3);
    }

    public CouponCardBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields are reserved, and onFieldChange returns false for any id.
        super(bindingComponent, root, 0);
        // One walk of the tree fills the four slots that the casts below read.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.checkButton = (Button) bindings[3];
        this.closeIcon = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag once mapBindings has read it; the binding itself is
        // attached by setRootTag next.
        this.rootLayout.setTag(null);
        this.titleHint = (TextView) bindings[2];
        setRootTag(root);
        // Sets bit 1 and schedules a pass; the pass has nothing to apply and only brings
        // hasPendingBindings back to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included binding, pending work is judged from this object's flags alone.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and clearing the flags under the lock is the whole pass here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
    @NonNull

    public static CouponCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static CouponCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CouponCardBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_coupon_card, root, attachToRoot, bindingComponent);
    }
    @NonNull

    public static CouponCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static CouponCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_coupon_card without a parent, then verifies its tag through bind.
        return bind(inflater.inflate(R.layout.activity_coupon_card, null, false), bindingComponent);
    }
    @NonNull

    public static CouponCardBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static CouponCardBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or with no tag, raises a RuntimeException that names the
        // tag found.
        if ("layout/activity_coupon_card_0".equals(view.getTag())) {
            return new CouponCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
