/*
 * Binds the question layout, exposing its close icon, title layout and root without any variables
 * or observable fields. The constructor maps the three views and calls invalidateAll, whose
 * scheduled executeBindings only clears the dirty bit, because no binding expressions exist to
 * apply.
 */
package cn.talvilia.luckypower.databinding;

import android.view.View;

public class QuestionLayoutBinding extends android.databinding.ViewDataBinding {

    @android.support.annotation.Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @android.support.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 come from view ids; slot 0 is the root, found through its binding tag.
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.close_icon, 1);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.coupon_title_layout, 2);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with the single bit
     * 0x1.
     */
    private long dirtyFlags = -1L;
    // views
    @android.support.annotation.NonNull
    public final android.widget.ImageView closeIcon;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout couponTitleLayout;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;

    public QuestionLayoutBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Zero local field ids, because this layout registers no observables.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.closeIcon = (android.widget.ImageView) bindings[1];
        this.couponTitleLayout = (android.widget.LinearLayout) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag; it keeps hasPendingBindings true until executeBindings
                // clears it.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        // Returns true for every id without storing anything, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never called with a real field, since nothing is registered, so no rebind is ever
        // requested this way.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags is the whole pass: there are no views to update, so this
        // only ends the pending state.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static QuestionLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static QuestionLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Uses the layout-to-binding lookup in DataBindingUtil, with the parent and attach choice
        // passed through.
        return (QuestionLayoutBinding)android.databinding.DataBindingUtil.inflate
            (inflater, cn.talvilia.luckypower.R.layout.question_layout, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static QuestionLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static QuestionLayoutBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.question_layout, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static QuestionLayoutBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static QuestionLayoutBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root whose tag matches the question layout can be bound; any other view throws a
        // RuntimeException.
        if (!"layout/question_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionLayoutBinding(bindingComponent, view);
    }

}
