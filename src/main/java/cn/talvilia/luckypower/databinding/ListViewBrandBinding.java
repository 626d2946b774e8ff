/*
 * Binds one list_view_brand row: it shows the name of a BrandViewModel in a text view and exposes
 * the brand icon view. setBrand stores the model and schedules a pass. executeBindings reads
 * brand.name, registers it as observed field 0 and writes its current value into the text view.
 * When that observable later changes, onFieldChange sets a dirty bit so the next pass rewrites the
 * text. Bit 0x1 marks a name change, 0x2 a new brand and 0x4 a full invalidation, and all three
 * lead to the same update.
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
import cn.talvilia.personal.viewmodel.BrandViewModel;

public class ListViewBrandBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    @NonNull
    public final ImageView brandIcon;
    /**
     * Remains null until setBrand is called; a null brand shows null text.
     */
    @Nullable
    private BrandViewModel brand;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces the value with 4.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * This text view has no id entry and is found at slot 1 because it carries an expression; it
     * stays private so that only the binding writes to it.
     */
    @NonNull
    private final TextView brandName;

    static {
        includes = null;
        viewIds = new SparseIntArray();
        // Only the icon is looked up by id, in slot 2.
        viewIds.put(R.id.brandIcon, 2);
    }

    public ListViewBrandBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, id 0, which holds the brand's name observable.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewIds);
        this.brandIcon = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.brandName = (TextView) bindings[1];
        // Clears the text view's binding tag once it has been found, as with the root.
        this.brandName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-invalidate bit, which the 0x7 mask in executeBindings matches.
            dirtyFlags = 4;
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
        boolean variableSet = true;
        // Only id 2 is accepted, and it is cast to BrandViewModel; any other id returns false.
        if (2 == variableId) {
            setBrand((BrandViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBrand(@Nullable BrandViewModel brand) {
        this.brand = brand;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies listeners with id 2, then requests a rebind; the text changes only in
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public BrandViewModel getBrand() {
        return brand;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBrandName((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBrandName(android.databinding.ObservableField<String> BrandName, int fieldId) {
        // Only field id 0 sets bit 0x1; any other id returns false and leaves the flags as they
        // were.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags atomically, so a change that arrives during the pass sets
        // new bits for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String brandNameBrandName = null;
        android.databinding.ObservableField<String> brandName = null;
        BrandViewModel brand = this.brand;
        // The mask 0x7 matches any bit, so every pass after a change rereads the name.
        if ((dirtyFlags & 0x7L) != 0) {
            if (brand != null) {
                brandName = brand.name;
            }
            // Called even when brandName is null, so the observer moves from the old model's name
            // to the new one, or is dropped, and a replaced brand no longer triggers rebinds.
            updateRegistration(0, brandName);
            // Example: with the name holding "A" the text becomes "A"; a later set of "B" on the
            // same field calls onFieldChange(0, field, 0), sets bit 0x1, and the next pass shows
            // "B".
            if (brandName != null) {
                brandNameBrandName = brandName.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Writes null when there is no brand or no name, which clears the row's text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.brandName, brandNameBrandName);
        }
    }

    @NonNull
    public static ListViewBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListViewBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ListViewBrandBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.list_view_brand, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListViewBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListViewBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the view to bind, so the tag check runs.
        return bind(inflater.inflate(R.layout.list_view_brand, null, false), bindingComponent);
    }

    @NonNull
    public static ListViewBrandBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListViewBrandBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException unless the view is tagged as list_view_brand, so an untagged
        // view fails as well.
        if (!"layout/list_view_brand_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListViewBrandBinding(bindingComponent, view);
    }
}
