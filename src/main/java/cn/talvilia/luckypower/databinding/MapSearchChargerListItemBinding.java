/*
 * Binds one charger search result row to an OrderSummaryModel, filling an icon, a name and an
 * address view. Replacing the model, or changing one of its four observable fields, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, moves listeners onto the fields it reads, and updates only the views whose masks overlap
 * the taken bits. The static inflate and bind methods are the entry points, and every path ends in
 * the constructor, which marks everything dirty so the first pass fills all three views.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.common.model.OrderSummaryModel;
import cn.talvilia.luckypower.R;

public class MapSearchChargerListItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView icon;
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView name;
    @NonNull
    public final TextView address;
    @Nullable
    private OrderSummaryModel viewModel;
    /**
     * Each bit records one source of change: 1 unitText, 2 spannedText, 4 valueText, 8 showDetail,
     * 16 model replaced and 32 full invalidate. Bits 64 and 128 are set only on the local copy
     * inside executeBindings. The starting value -1 holds until the constructor's invalidateAll
     * overwrites it.
     */
    private long mDirtyFlags = -1L;

    public MapSearchChargerListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots that updateRegistration may use, ids 0 to 3,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 4);
        // Finds the root and its three children at indexes 0 to 3. With sViewsWithIds null, each
        // view is found through its binding tag, and each tag is cleared once the view is stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.address = (TextView) bindings[3];
        this.address.setTag(null);
        setRootTag(root);
        // Without this call the views would stay empty until some variable or field changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites instead of ORing. Bit 32 lies in every view mask in executeBindings (53,
            // 50 and 56), so this one bit refreshes all three views.
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 30 is accepted. For any other id nothing is stored, and false tells the
        // caller the variable has no slot here.
        if (30 == variableId) {
            setViewModel((OrderSummaryModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable OrderSummaryModel viewModel) {
        // The new model's fields are not registered here. Bit 16 is in all three view masks, so
        // the next executeBindings reads every field and moves the listeners over.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public OrderSummaryModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 unitText, 1
        // spannedText, 2 valueText and 3 showDetail. A true return lets the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelPrice((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelTitle((ObservableField<SpannableString>) object, fieldId);
            case 2:
                return onChangeViewModelDistance((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelIsStation((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPrice(ObservableField<String> viewModelPrice, int fieldId) {
        // fieldId 0 means the observable's whole value changed. Any other id is ignored and
        // reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<SpannableString> viewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDistance(ObservableField<String> viewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsStation(ObservableBoolean viewModelIsStation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being set therefore lands in mDirtyFlags and triggers a later pass instead
            // of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Drawable viewModelIsStationBooleanIconContainerAndroidDrawableMapSearchResultListStationIconContainerAndroidDrawableMapSearchResultListAddre = null;
        SpannableString viewModelTitleBGet = null;
        String viewModelUnitTextBGetViewModelValueTextBGet = null;
        OrderSummaryModel viewModel = this.viewModel;
        ObservableField<SpannableString> viewModelTitle;
        // 63 is the union of all six bits. When none of them is set, the values stay null and no
        // view is touched.
        if ((63L & dirtyFlags) != 0) {
            // 53 is 1 + 4 + 16 + 32. For example, setViewModel sets 16, which 53 contains, so the
            // address text is rebuilt. A spannedText change alone sets only 2, which 53 does not
            // contain.
            if ((53L & dirtyFlags) != 0) {
                ObservableField<String> viewModelUnitText = ((viewModel != null) ? viewModel.unitText : null);
                ObservableField<String> viewModelValueText = ((viewModel != null) ? viewModel.valueText : null);
                // Each updateRegistration points its slot's listener at the current field, or
                // drops it when the field is null, so fields of a replaced model stop reporting.
                updateRegistration(0, viewModelUnitText);
                updateRegistration(2, viewModelValueText);
                String viewModelUnitTextBGet = ((viewModelUnitText != null) ? viewModelUnitText.get() : null);
                String viewModelValueTextBGet = ((viewModelValueText != null) ? viewModelValueText.get() : null);
                // The value text comes first and the unit text second: valueText "12" and unitText
                // "m" give "12m". Java string concatenation renders a null part as the text null.
                viewModelUnitTextBGetViewModelValueTextBGet = viewModelValueTextBGet + viewModelUnitTextBGet;
            }
            if ((50L & dirtyFlags) != 0) {
                viewModelTitle = ((viewModel != null) ? viewModel.spannedText : null);
                updateRegistration(1, viewModelTitle);
                if (viewModelTitle != null) {
                    viewModelTitleBGet = viewModelTitle.get();
                }
            }
            if ((56L & dirtyFlags) != 0) {
                // showDetail selects the icon. A null model or a null field counts as false.
                ObservableBoolean viewModelIsStation = ((viewModel != null) ? viewModel.showDetail : null);
                updateRegistration(3, viewModelIsStation);
                boolean viewModelIsStationBoolean = false;
                if (viewModelIsStation != null) {
                    viewModelIsStationBoolean = viewModelIsStation.get();
                }
                if ((56L & dirtyFlags) != 0) {
                    if (viewModelIsStationBoolean) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
                // true picks the station drawable and false picks the address drawable, both
                // looked up through the icon view.
                viewModelIsStationBooleanIconContainerAndroidDrawableMapSearchResultListStationIconContainerAndroidDrawableMapSearchResultListAddre =
                        viewModelIsStationBoolean ? getDrawableFromResource(this.icon, R.drawable.map_search_result_list_station) : getDrawableFromResource(this.icon, R.drawable.map_search_result_list_address);
            }
        }
        // Views are written only after all values are read. Each write is guarded by the same mask
        // that computed its value, so a value that was skipped is never written.
        if ((56L & dirtyFlags) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelIsStationBooleanIconContainerAndroidDrawableMapSearchResultListStationIconContainerAndroidDrawableMapSearchResultListAddre);
        }
        if ((50L & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.name, viewModelTitleBGet);
        }
        if ((53L & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.address, viewModelUnitTextBGetViewModelValueTextBGet);
        }
    }

    @NonNull
    public static MapSearchChargerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapSearchChargerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns the
        // binding it created for that layout, which is why the cast is needed.
        return (MapSearchChargerListItemBinding) DataBindingUtil.inflate(inflater, R.layout.map_search_charger_list_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MapSearchChargerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapSearchChargerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then checks the root
        // through bind.
        return bind(inflater.inflate(R.layout.map_search_charger_list_item_layout, null, false), bindingComponent);
    }

    @NonNull
    public static MapSearchChargerListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MapSearchChargerListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. Any other view is rejected before the
        // constructor casts its children.
        if (!"layout/map_search_charger_list_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MapSearchChargerListItemBinding(bindingComponent, view);
    }
}
