/*
 * Holds direct references to the twelve views of the layout_guide_3 layout: the root, a body
 * layout, several images, guide and company text and a start button. The static inflate and bind
 * methods build an instance, and the constructor resolves every view once by slot. Nothing is
 * observed or bound, so invalidateAll sets a single dirty bit and executeBindings clears it
 * without changing any view. Callers use the public fields, for example startButton, to work with
 * the views.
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

public class LayoutGuide3Binding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final RelativeLayout bodyLayout;
    @NonNull
    public final TextView companyTitle;
    @NonNull
    public final ImageView evaluation;
    @NonNull
    public final TextView guideTop;
    @NonNull
    public final ImageView infoTechnology;
    @NonNull
    public final ImageView market;
    @NonNull
    public final ImageView pageBottom;
    @NonNull
    public final ImageView phone;
    @NonNull
    public final ImageView shine;
    @NonNull
    public final Button startButton;
    @NonNull
    public final ImageView trend;
    /**
     * Every bit is set at first; the constructor's invalidateAll replaces the value with 1.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // There are no include tags, so lookup relies entirely on the id table.
        includes = null;
        // Ids map to slots 1 through 11, and slot 0 is left for the root; the start id fills slot
        // 9, which the startButton field reads.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.body_layout, 1);
        viewIds.put(R.id.phone, 2);
        viewIds.put(R.id.shine, 3);
        viewIds.put(R.id.trend, 4);
        viewIds.put(R.id.infoTechnology, 5);
        viewIds.put(R.id.evaluation, 6);
        viewIds.put(R.id.market, 7);
        viewIds.put(R.id.guide_top, 8);
        viewIds.put(R.id.start, 9);
        viewIds.put(R.id.page_bottom, 10);
        viewIds.put(R.id.company_title, 11);
    }

    public LayoutGuide3Binding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed local fields are needed, because the layout has no expressions.
        super(bindingComponent, root, 0);
        // The size 12 must reach slot 11, which is the highest slot the table assigns.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, includes, viewIds);
        this.bodyLayout = (RelativeLayout) bindings[1];
        this.companyTitle = (TextView) bindings[11];
        this.evaluation = (ImageView) bindings[6];
        this.guideTop = (TextView) bindings[8];
        this.infoTechnology = (ImageView) bindings[5];
        this.market = (ImageView) bindings[7];
        // The root in slot 0 is kept private, separate from bodyLayout in slot 1.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the marker tag that bind checked, so setRootTag can then attach this binding to
        // the root.
        this.rootLayout.setTag(null);
        this.pageBottom = (ImageView) bindings[10];
        this.phone = (ImageView) bindings[2];
        this.shine = (ImageView) bindings[3];
        // Cast to Button, so the view with the start id must be a Button or a subclass, or this
        // line throws ClassCastException.
        this.startButton = (Button) bindings[9];
        this.trend = (ImageView) bindings[4];
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, which leaves every view as inflated.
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
        // Returns true for any id without storing it, since no variables exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every field change returns false and the flags stay
        // untouched.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock; no view depends on them, so nothing more
        // happens.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutGuide3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGuide3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_guide_3 with the optional parent and returns its
        // binding, cast to this class.
        return (LayoutGuide3Binding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.layout_guide_3, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutGuide3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGuide3Binding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then uses bind so the tag check runs.
        return bind(inflater.inflate(R.layout.layout_guide_3, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutGuide3Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutGuide3Binding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is missing or is not the layout_guide_3 marker causes a
        // RuntimeException.
        if (!"layout/layout_guide_3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutGuide3Binding(bindingComponent, view);
    }
}
