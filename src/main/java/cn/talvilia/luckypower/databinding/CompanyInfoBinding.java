/*
 * Binds the activity_company_info layout, which exposes only the root RelativeLayout and the
 * included title binding. No other views are looked up by id, so the binding array has just two
 * slots. The title string is the single bound variable. setTitle sets a dirty bit and requests a
 * rebind, and executeBindings hands the title to the included binding and flushes it. The flags
 * are guarded by the object lock, and instances are made by the static inflate and bind methods.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.talvilia.luckypower.R;

public class CompanyInfoBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    @Nullable
    private String title;
    // 0x1: title layout changed, 0x2: title set, 0x4: rebind everything
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(2);
        // The root in slot 0 includes activity_title_layout, whose binding goes to slot 1, the
        // last of two slots.
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
        // No views are resolved by id, so mapBindings fills only the root and the include.
        sViewsWithIds = null;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // A locked read-and-reset. Bits set after it wait for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleActivityTitleLayout = title;

        // 0x6 selects set-title and rebind-all. With flags 0x6 the title is sent once; with flags
        // 0x1, 0x1 & 0x6 = 0 and it is not.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitle(titleActivityTitleLayout);
        }
        // The included binding's pending work runs here on each pass.
        executeBindingsOn(titleLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 covers the title push, so any previous bits are overwritten.
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so the next pass rebinds it fully.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // True if this binding's flags are non-zero or the included title binding still has
        // pending work.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 46 is the only one accepted and is routed to setTitle; other ids return false.
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String title) {
        // The title is stored before bit 0x2 is set, so the scheduled pass reads the new value.
        // Null passes through unchanged.
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title binding, the one observed field from super(..., 1).
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, which makes the base class schedule a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public CompanyInfoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // A two-slot array is enough here: slot 0 for the root and slot 1 for the title binding.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        // The child link makes the title binding's rebind requests go through this binding.
        setContainedBinding(this.titleLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout tag checked by bind() is cleared, and setRootTag then attaches this binding
        // to the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x4 and schedules the first pass.
        invalidateAll();
    }


    @NonNull
    public static CompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding class registered for activity_company_info, so the
        // cast holds.
        return (CompanyInfoBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_company_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then builds the binding through bind.
        return bind(inflater.inflate(R.layout.activity_company_info, null, false), bindingComponent);
    }

    @NonNull
    public static CompanyInfoBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CompanyInfoBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root tagged other than layout/activity_company_info_0, or with a null tag, throws.
        if (!"layout/activity_company_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CompanyInfoBinding(bindingComponent, view);
    }
}
