/*
 * Binds one list-item layout to a SearchChargeStationListViewItemModel: four text views show the
 * model's station name, address, available charger count and distance, and one boolean chooses
 * between a cancel text and an arrow image. setViewModel and the five field-change handlers only
 * set bits in dirtyFlags and schedule a rebind. executeBindings later takes and clears those bits,
 * re-reads just the matching model fields, re-registers listeners on them and writes the results
 * into the views. dirtyFlags is the state these paths share, and every read or write of it holds
 * this object's monitor. The static inflate and bind methods build instances, and bind rejects a
 * root view whose tag does not name this layout.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.charger.viewModel.SearchChargeStationListViewItemModel;
import cn.talvilia.luckypower.R;

public class SearchChargeStationListViewItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.management_layout, 7);
    }
    @NonNull
    public final TextView availableChargerCountText;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView distanceText;
    @NonNull
    public final RelativeLayout managementLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView arrowImage;
    // variables
    @Nullable
    private SearchChargeStationListViewItemModel viewModel;

    // 0x1-0x10: observed fields of the view model, 0x20: the view model itself, 0x40: full rebind
    private long dirtyFlags = -1;

    public SearchChargeStationListViewItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 5 matches the observed local field ids 0 to 4 handled in onFieldChange and
        // passed to updateRegistration.
        super(bindingComponent, root, 5);
        // The array has 8 slots, covering indices 0 to 7 read below, and slot 0 holds the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIdsMap);
        this.availableChargerCountText = (TextView) bindings[5];
        // Each tag-located view has its lookup tag cleared once it is captured, leaving the tag
        // free afterwards.
        this.availableChargerCountText.setTag(null);
        this.cancelText = (TextView) bindings[1];
        this.cancelText.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.addressText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.distanceText = (TextView) bindings[6];
        this.distanceText.setTag(null);
        // This view is found through viewIdsMap rather than by tag, so it has no tag to clear.
        this.managementLayout = (RelativeLayout) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowImage = (ImageView) bindings[2];
        this.arrowImage.setTag(null);
        setRootTag(root);
        // This replaces the initial -1 with the full-rebind bit and schedules the first pass, so a
        // new binding fills its views even before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs; because 0x40 is part of every mask tested in
                // executeBindings, each view is refreshed anyway.
                dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from any invalidation or field change until executeBindings clears
            // the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 41 is accepted; any other id changes nothing and returns false.
            if (41 == variableId) {
                setViewModel((SearchChargeStationListViewItemModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable SearchChargeStationListViewItemModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 appears in every mask as well, so the next pass re-reads all five fields
            // from the new model and moves the listeners to them; a null model leaves every value
            // null or false.
            dirtyFlags |= 0x20L;
        }
        // The same id 41 is reported to listeners observing this binding.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Nullable
    public SearchChargeStationListViewItemModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration: 0 for the
        // cancel flag, 1 for address, 2 for name, 3 for the count and 4 for distance; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCancelBtnVisible((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeStationAddress((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeStationName((android.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeAvailableChargerCount((android.databinding.ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeDistance((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCancelBtnVisible(ObservableBoolean ViewModelCancelBtnVisible, int fieldId) {
        // In all five handlers, only fieldId 0 sets the field's bit and returns true; other ids
        // leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStationAddress(android.databinding.ObservableField<String> ViewModelStationAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStationName(android.databinding.ObservableField<String> ViewModelStationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvailableChargerCount(android.databinding.ObservableField<String> ViewModelAvailableChargerCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDistance(android.databinding.ObservableField<String> ViewModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen together under the lock, so a change that arrives during
        // this pass sets fresh bits for a later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean viewModelCancelBtnVisibleGet = null;
        android.databinding.ObservableField<String> viewModelStationAddressGet = null;
        String ViewModelStationAddressGet = null;
        int ViewModelIsDisplayCancelVisibility = 0;
        int ViewModelIsDisplayBooleanIsEmpty = 0;
        android.databinding.ObservableField<String> viewModelStationNameGet1 = null;
        android.databinding.ObservableField<String> viewModelAvailableChargerCountGet = null;
        SearchChargeStationListViewItemModel viewModel = this.viewModel;
        android.databinding.ObservableField<String> viewModelDistanceGet = null;
        String ViewModelStationNameGet = null;
        String ViewModelDistanceGet = null;
        String ViewModelAvailableChargerCountGet = null;
        boolean viewModelIsDisplayBooleanIsEmpty = false;

        // 0x7f is the union of every input bit, 0x1 through 0x40.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x61 is the cancel-flag bit 0x1 plus the new-model bit 0x20 plus the full-rebind bit
            // 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDisPlayCancelBtn
                    viewModelCancelBtnVisibleGet = viewModel.isDisPlayCancelBtn;
                }
                // Registering whatever was just read ties local id 0 to the current model's field;
                // when the model is null, the null read here is registered.
                updateRegistration(0, viewModelCancelBtnVisibleGet);
                // A missing model or field counts as false, which hides the cancel text and shows
                // the arrow.
                viewModelIsDisplayBooleanIsEmpty = viewModelCancelBtnVisibleGet != null ? viewModelCancelBtnVisibleGet.get() : false;

                    if((dirtyFlags & 0x61L) != 0) {
                        if(viewModelIsDisplayBooleanIsEmpty) {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read viewModelIsDisplayBooleanIsEmpty ? View.VISIBLE : View.GONE
                    ViewModelIsDisplayCancelVisibility = viewModelIsDisplayBooleanIsEmpty ? View.VISIBLE : View.GONE;
                    // read viewModelIsDisplayBooleanIsEmpty ? View.GONE : View.VISIBLE
                    ViewModelIsDisplayBooleanIsEmpty = viewModelIsDisplayBooleanIsEmpty ? View.GONE : View.VISIBLE;
            }
        }
        // 0x62 is address 0x2 plus 0x20 plus 0x40; the next three blocks have the same shape for
        // name 0x4, count 0x8 and distance 0x10, each reading through a null check on both model
        // and field.
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read viewModel.chargeStationAddress
                    viewModelStationAddressGet = viewModel.chargeStationAddress;
                }
                updateRegistration(1, viewModelStationAddressGet);


                if (viewModelStationAddressGet != null) {
                    // read viewModel.chargeStationAddress.get()
                    ViewModelStationAddressGet = viewModelStationAddressGet.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read viewModel.chargeStationName
                    viewModelStationNameGet1 = viewModel.chargeStationName;
                }
                updateRegistration(2, viewModelStationNameGet1);


                if (viewModelStationNameGet1 != null) {
                    // read viewModel.chargeStationName.get()
                    ViewModelStationNameGet = viewModelStationNameGet1.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read viewModel.availableChargerCount
                    viewModelAvailableChargerCountGet = viewModel.availableChargerCount;
                }
                updateRegistration(3, viewModelAvailableChargerCountGet);


                if (viewModelAvailableChargerCountGet != null) {
                    // read viewModel.availableChargerCount.get()
                    ViewModelAvailableChargerCountGet = viewModelAvailableChargerCountGet.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read viewModel.distance
                    viewModelDistanceGet = viewModel.distance;
                }
                updateRegistration(4, viewModelDistanceGet);


                if (viewModelDistanceGet != null) {
                    // read viewModel.distance.get()
                    ViewModelDistanceGet = viewModelDistanceGet.get();
                }
        }
        // Views are written only when their bit is set; for example, a distance change leaves
        // dirtyFlags at 0x10, which passes only the 0x70 test, so distanceText alone is touched.
        if ((dirtyFlags & 0x68L) != 0) {

            // The value goes to the adapter even when it is null, which happens when there is no
            // model or no field.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.availableChargerCountText, ViewModelAvailableChargerCountGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.cancelText.setVisibility(ViewModelIsDisplayCancelVisibility);
            this.arrowImage.setVisibility(ViewModelIsDisplayBooleanIsEmpty);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, ViewModelStationAddressGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, ViewModelStationNameGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, ViewModelDistanceGet);
        }
    }

    @NonNull
    public static SearchChargeStationListViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This variant falls back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchChargeStationListViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SearchChargeStationListViewItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.search_charge_station_list_view_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SearchChargeStationListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchChargeStationListViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This inflates with no parent and then goes through bind, so the root-tag check below
        // applies.
        return bind(inflater.inflate(R.layout.search_charge_station_list_view_item, null, false), bindingComponent);
    }

    @NonNull
    public static SearchChargeStationListViewItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchChargeStationListViewItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout fails here with its
        // actual tag in the message, before the constructor casts slots.
        if (!"layout/search_charge_station_list_view_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SearchChargeStationListViewItemBinding(bindingComponent, view);
    }
}
