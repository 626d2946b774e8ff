/*
 * Binds a list row, which holds a name text and a status image, to a ServiceProviderModel whose
 * observable name and select status drive the row. setServiceProvider, the two change callbacks
 * and invalidateAll each set bits in mDirtyFlags and request a rebind. executeBindings then takes
 * and clears those bits, re-registers listeners on the model's observables and updates only the
 * views whose bits are set. A listener registered at local field 0 or 1 reports back through
 * onFieldChange, which sets the matching bit and closes the loop.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.charger.viewModel.ServiceProviderModel;

public  class FiltrateOperatorListItemBinding extends ViewDataBinding {
    
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because every view here is found by its tag rather than by id; slots 0 to 2 hold the
     * root, the name text and the image.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull

    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final ImageView statusImage;
    /**
     * Read without the lock in executeBindings; setServiceProvider writes it before setting bit 4
     * under the lock.
     */
    @Nullable
    private ServiceProviderModel serviceProvider;

    private long mDirtyFlags;

    public FiltrateOperatorListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable local fields: 0 for the select-status boolean and 1 for the name field,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.statusImage = (ImageView) bindings[2];
        this.statusImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 on its own matches both masks 0xd and 0xe in executeBindings, so every view is
            // refreshed.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this binding has no such variable.
        if (43 == variableId) {
            setServiceProvider((ServiceProviderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setServiceProvider(@Nullable ServiceProviderModel ServiceProvider) {
        this.serviceProvider = ServiceProvider;
        synchronized (this) {
            // Bit 4 is in both masks, so a new model causes both its status and its name to be
            // re-read and re-registered.
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public ServiceProviderModel getServiceProvider() {
        return this.serviceProvider;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeSelectStatus((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectStatus(ObservableBoolean SelectStatus, int fieldId) {
        // Only field id 0 marks the row dirty; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }


    // Dirty bits: 0x1 select status, 0x2 name, 0x4 service provider, 0x8 full rebind
    @Override
    protected void executeBindings() {
        long DirtyFlags;
        synchronized (this) {
            DirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String mName = null;
        int flagAndroidViewViewGONEFlagAndroidViewViewVISIBLE = 0;
        // Read after the flags were cleared; a model set later sets bit 4 again and gets its own
        // rebind.
        ServiceProviderModel firstFilter = this.serviceProvider;
        if ((DirtyFlags & 0xfL) != 0L) {
            // Example: when only the name changed the flags are 0x2; 0x2 & 0xd is 0, so this block
            // and the visibility update are skipped, while 0x2 & 0xe is nonzero and the text is
            // refreshed.
            if ((DirtyFlags & 0xdL) != 0L) {
                ObservableBoolean flag = firstFilter != null ? firstFilter.isSelectStatus : null;
                // Moves the listener in slot 0 onto the current status object; with a null model,
                // null is passed and listening stops.
                updateRegistration(0, flag);
                boolean FlagGet = flag != null ? flag.get() : false;
                if ((DirtyFlags & 0xdL) != 0L) {
                    if (FlagGet) {
                        DirtyFlags |= 0x20L;
                    } else {
                        DirtyFlags |= 0x10L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the image shows only when the status is
                // true; a null model or a null status hides it.
                flagAndroidViewViewGONEFlagAndroidViewViewVISIBLE = FlagGet ? 0 : 8;
            }
            if ((DirtyFlags & 0xeL) != 0L) {
                ObservableField<String> name = firstFilter != null ? firstFilter.name : null;
                updateRegistration(1, name);
                if (name != null) {
                    // With a null model or a null name field, mName stays null and the text view
                    // is given null.
                    mName = name.get();
                }
            }
        }
        if ((DirtyFlags & 0xeL) != 0L) {
            TextViewBindingAdapter.setText(this.nameText, mName);
        }
        if ((DirtyFlags & 0xdL) != 0L) {
            this.statusImage.setVisibility(flagAndroidViewViewGONEFlagAndroidViewViewVISIBLE);
        }
    }
    @NonNull
    public static FiltrateOperatorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FiltrateOperatorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FiltrateOperatorListItemBinding) DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.filtrate_operator_list_itemt, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FiltrateOperatorListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FiltrateOperatorListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.filtrate_operator_list_itemt, null, false), bindingComponent);
    }
    @NonNull
    public static FiltrateOperatorListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FiltrateOperatorListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag; any other view, one with a null
        // tag included, throws before the constructor runs.
        if (!"layout/filtrate_operator_list_itemt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FiltrateOperatorListItemBinding(bindingComponent, view);
    }

}
