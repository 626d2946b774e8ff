/*
 * Connects the banner activities dialog layout to typed fields. The constructor maps the inflated
 * view tree into three slots and picks out the Banner and the close icon by the slot numbers set
 * in the static block. The layout has no variables and no observed fields, so the only binding
 * state is the dirty flag that invalidateAll sets and executeBindings clears. The static inflate
 * and bind overloads are the entry points; all of them end in a binding whose root view tag has
 * been checked.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.talvilia.luckypower.R;

import com.youth.banner.Banner;

public class BannerActivitiesDialogBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for includes.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the bindings array; slot 0 is the root, which needs no id
     * entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Banner banner;
    public final ImageView closeIcon;
    /**
     * Starts at -1 (all bits set), so the binding counts as pending from construction on;
     * invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.close_icon, 2);
    }

    public BannerActivitiesDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 0);
        // Three slots: the root at 0 and the two id'd views at 1 and 2.
        Object[] bindings = mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[1];
        this.closeIcon = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root tag that bind checked is cleared after mapping, and setRootTag then records
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag here; it keeps hasPendingBindings true until executeBindings
            // clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id even though nothing is stored, so setting an unknown variable
        // on this layout never reports a failure.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so no change notification can mark
        // this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout has no bound expressions; only the dirty flags are cleared.
        synchronized (this) {
            long dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static BannerActivitiesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerActivitiesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the layout resource to this binding class and can attach the
        // inflated view to root.
        return (BannerActivitiesDialogBinding) DataBindingUtil.inflate(inflater, R.layout.banner_activities_dialog, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static BannerActivitiesDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerActivitiesDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.banner_activities_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static BannerActivitiesDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BannerActivitiesDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/banner_activities_dialog_0" is accepted; any other tag,
        // including null, raises the exception.
        if ("layout/banner_activities_dialog_0".equals(view.getTag())) {
            return new BannerActivitiesDialogBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
