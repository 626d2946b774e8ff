/*
 * Binds the coupon question layout, which has no variables and no observable fields. It only
 * exposes the close icon and title layout, found by id, and keeps a dirty flag for the base class.
 * executeBindings just clears that flag. The static inflate and bind methods build instances after
 * checking the root view's layout tag.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.view.View;

import cn.talvilia.luckypower.R;

public class CouponQuestionBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by id in binding slots 1 and 2; slot 0 is the tagged root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_icon, 1);
        sViewsWithIds.put(R.id.coupon_title_layout, 2);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView closeIcon;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout couponTitleLayout;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    // bits of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    public CouponQuestionBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero observable slots, matching onFieldChange, which never reports a change, and 3 views
        // in total for mapBindings.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.closeIcon = (android.widget.ImageView) bindings[1];
        this.couponTitleLayout = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 means a pass is owed; with no expressions, that pass only
                // clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Taking and clearing the flags is all that runs here, which makes hasPendingBindings return
     * false afterwards.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static CouponQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CouponQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (CouponQuestionBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.coupon_question_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CouponQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CouponQuestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.coupon_question_layout, null, false), bindingComponent);
    }
    @NonNull
    public static CouponQuestionBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException, naming the tag found, unless the view's tag equals the tag of
     * coupon_question_layout.
     */
    @NonNull
    public static CouponQuestionBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/coupon_question_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponQuestionBinding(bindingComponent, view);
    }
}
