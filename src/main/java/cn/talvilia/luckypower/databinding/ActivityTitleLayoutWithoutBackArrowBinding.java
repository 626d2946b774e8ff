/*
 * Binds the activity_title_layout_without_back_arrow layout, a RelativeLayout with one TextView,
 * to a single title string. It works like ActivityTitleLayoutBinding: setTitle stores the string,
 * marks a dirty bit and requests a rebind. executeBindings later writes the stored string into the
 * TextView. No other value in the layout is observed.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class ActivityTitleLayoutWithoutBackArrowBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both are null because the layout has no includes and no id-only views; mapBindings fills
        // the two slots without an id table.
        sIncludes = null;

        sViewsWithIds = null;
    }

    @NonNull
    public final TextView titleView;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Bit 0x1 marks a new title and 0x2 a full refresh; -1 sets every bit until the constructor's
     * invalidateAll stores 2.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private String mTitle;

    public ActivityTitleLayoutWithoutBackArrowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed objects, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the title TextView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass writes the title even if setTitle is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, which passes the 0x3 test, so a refresh rewrites the title.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 46 is the only one accepted; any other id returns false so the caller knows
        // it was ignored.
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // OR keeps any full refresh bit still waiting to be bound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every change report is declined.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under one lock, so a title set during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // Example: 0x1 after setTitle or 0x2 after a refresh both pass 0x3; flags of 0 leave the
        // view untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    @NonNull
    public static ActivityTitleLayoutWithoutBackArrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTitleLayoutWithoutBackArrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityTitleLayoutWithoutBackArrowBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_title_layout_without_back_arrow,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityTitleLayoutWithoutBackArrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTitleLayoutWithoutBackArrowBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds through the tag check below.
        return bind(inflater.inflate(R.layout.activity_title_layout_without_back_arrow, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityTitleLayoutWithoutBackArrowBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityTitleLayoutWithoutBackArrowBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the activity_title_layout_without_back_arrow tag; any other view,
        // including an untagged one, throws.
        if (!"layout/activity_title_layout_without_back_arrow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTitleLayoutWithoutBackArrowBinding(bindingComponent, view);
    }

}
