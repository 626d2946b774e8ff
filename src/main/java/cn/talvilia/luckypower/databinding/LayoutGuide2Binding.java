/*
 * Holds direct references to the twelve views of the layout_guide_2 layout: the root, the charge
 * and rate images, guide and company text, a bottom image and six PColumn views. Instances come
 * from the static inflate and bind methods. The constructor finds each view once through the id
 * table, and the fields stay fixed after that. There are no variables or observed fields, so the
 * dirty flag only records that a pass is pending, and executeBindings just clears it.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.view.PColumn;

public class LayoutGuide2Binding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final ImageView chargeRate;
    @NonNull
    public final TextView companyTitle;
    @NonNull
    public final TextView guideTop;
    @NonNull
    public final ImageView pageBottom;
    @NonNull
    public final PColumn pie1;
    @NonNull
    public final PColumn pie2;
    @NonNull
    public final PColumn pie3;
    @NonNull
    public final PColumn pie4;
    @NonNull
    public final PColumn pie5;
    @NonNull
    public final PColumn pie6;
    @NonNull
    public final ImageView rateLayout;
    /**
     * Begins with every bit set; the constructor's invalidateAll narrows it to 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // There are no included layouts, so only the id table drives the view lookup.
        includes = null;
        // Maps each view id to a slot; the six PColumn views take slots 4 through 9, and slot 0
        // stays reserved for the root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.chargeRate, 1);
        viewIds.put(R.id.guide_top, 2);
        viewIds.put(R.id.rateLayout, 3);
        viewIds.put(R.id.pie1, 4);
        viewIds.put(R.id.pie2, 5);
        viewIds.put(R.id.pie3, 6);
        viewIds.put(R.id.pie4, 7);
        viewIds.put(R.id.pie5, 8);
        viewIds.put(R.id.pie6, 9);
        viewIds.put(R.id.page_bottom, 10);
        viewIds.put(R.id.company_title, 11);
    }

    public LayoutGuide2Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields are reserved, since the layout binds no expressions.
        super(bindingComponent, root, 0);
        // The size 12 covers slots 0 to 11; the highest slot in use is the company title at 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewIds);
        this.chargeRate = (ImageView) bindings[1];
        this.companyTitle = (TextView) bindings[11];
        this.guideTop = (TextView) bindings[2];
        // The root sits in slot 0 and stays private; only the inner views are exposed.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout marker tag that bind checked, before setRootTag links the root to
        // this binding.
        this.rootLayout.setTag(null);
        this.pageBottom = (ImageView) bindings[10];
        // Each pie field is cast to PColumn, so the matching layout element must be of that type,
        // or the cast throws ClassCastException.
        this.pie1 = (PColumn) bindings[4];
        this.pie2 = (PColumn) bindings[5];
        this.pie3 = (PColumn) bindings[6];
        this.pie4 = (PColumn) bindings[7];
        this.pie5 = (PColumn) bindings[8];
        this.pie6 = (PColumn) bindings[9];
        this.rateLayout = (ImageView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and requests the first pass; that pass changes no view.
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
        // Accepts every id by returning true, and keeps nothing, because there are no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change can ever set a dirty bit.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock; there is nothing to apply, so the pass ends
        // here.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutGuide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGuide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The optional parent and attachToRoot are passed to DataBindingUtil, which creates this
        // binding for layout_guide_2.
        return (LayoutGuide2Binding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_guide_2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutGuide2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGuide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the marker tag is checked.
        return bind(inflater.inflate(R.layout.layout_guide_2, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutGuide2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGuide2Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not tagged as layout_guide_2, including untagged ones, with a
        // RuntimeException before any field is set.
        if (!"layout/layout_guide_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGuide2Binding(bindingComponent, view);
    }
}
