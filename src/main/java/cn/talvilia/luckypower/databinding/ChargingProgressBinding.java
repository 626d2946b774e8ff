/*
 * Keeps the views of the charging-progress layout in step with a ChargingProgressModel. The
 * constructor takes the layout's views out of a 13-slot array filled by mapBindings, and
 * invalidateAll queues a first full pass. Setting a model, or a change fired by any of its seven
 * observable fields, sets a bit in the shared dirtyFlags mask and asks for a rebind.
 * executeBindings later copies and clears that mask, re-reads only the model fields whose bits are
 * set, subscribes to them again and writes text or visibility to the matching views. Callers get
 * instances from the static inflate and bind helpers, and bind first checks the root view's layout
 * tag.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.charger.viewModel.ChargingProgressModel;
import cn.talvilia.luckypower.R;
import cn.talvilia.view.ProgressView;

public class ChargingProgressBinding extends ViewDataBinding {

    /**
     * The layout has no included sub-layouts, so mapBindings receives null for them.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    static {
        sIncludes = null;
        // Maps view ids to slots 7 to 12 of the bindings array; slots 0 to 6 are filled by
        // mapBindings from the views' binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleLayout, 7);
        sViewsWithIds.put(R.id.go_back, 8);
        sViewsWithIds.put(R.id.station_name_layout, 9);
        sViewsWithIds.put(R.id.progress_layout, 10);
        sViewsWithIds.put(R.id.progressAni, 11);
        sViewsWithIds.put(R.id.stop_button, 12);
    }
    
    // views
    @NonNull
    public final TextView chargeTitle;
    /**
     * The views in slots 7 to 12 (goBack, titleLayout, stationNameLayout, progressLayout,
     * progressView, stopButton) are found only by id and receive no data from this binding.
     */
    @NonNull
    public final ImageView goBack;
    @NonNull
    public final TextView chargeTime;
    @NonNull
    public final ImageView presetButton;
    @NonNull
    public final LinearLayout stationNameLayout;
    @NonNull
    public final ProgressView progressView;
    @NonNull
    public final Button stopButton;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final RelativeLayout progressLayout;
    // variables
    @Nullable
    private ChargingProgressModel viewModel;
    /**
     * Held only here; executeBindings fills the station name text from the model's own stationName
     * field, not from this variable.
     */
    @Nullable
    private String stationName;

    @Nullable
    public ChargingProgressModel getViewModel() {
        return viewModel;
    }
    
    /**
     * Bit 0x100 stands for the model itself and is part of every group mask tested in
     * executeBindings (0x301, 0x302, 0x344, 0x308, 0x310, 0x320), so a new or null model refreshes
     * all six bound views.
     */
    public void setViewModel(@Nullable ChargingProgressModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 0x100L;
        }
        // Uses the same id that setVariable routes to this setter, so property listeners on this
        // binding learn of the swap before the rebind is queued.
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    
    /**
     * The 7 given to the superclass is the count of local observable slots, 0 to 6, used by
     * updateRegistration and onFieldChange; mapBindings fills slots 0 to 12.
     */
    public ChargingProgressBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 7);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.chargeTitle = (TextView) bindings[6];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view;
        // views found by id keep their tags.
        this.chargeTitle.setTag(null);
        this.goBack = (ImageView) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stationNameText = (TextView) bindings[2];
        this.stationNameText.setTag(null);
        this.chargeQuantity = (TextView) bindings[4];
        this.chargeQuantity.setTag(null);
        this.totalFee = (TextView) bindings[5];
        this.totalFee.setTag(null);
        this.progressView = (ProgressView) bindings[11];
        this.progressLayout = (RelativeLayout) bindings[10];
        this.chargeTime = (TextView) bindings[3];
        this.chargeTime.setTag(null);
        this.presetButton = (ImageView) bindings[1];
        this.presetButton.setTag(null);
        this.stationNameLayout = (LinearLayout) bindings[9];
        this.stopButton = (Button) bindings[12];
        this.titleLayout = (RelativeLayout) bindings[7];
        // Ties the root view to this binding, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Called last because the pass it queues writes to the view fields assigned above.
        this.invalidateAll();
    }
    /**
     * Assigns rather than ORs: 0x200 alone is in every group mask, so it forces every bound view
     * to refresh, and any earlier bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x200L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Returns true from the moment any bit is set, including the 0x200 set at construction,
        // until executeBindings clears the mask.
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setStationName((String) variable);
        }
        else if (51 == variableId) {
            setViewModel((ChargingProgressModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStationName(@Nullable String stationName) {
        this.stationName = stationName;
    }
    @Nullable
    public String getStationName() {
        return stationName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPresetBtnDisplayed((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelStationName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelChargeName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelChargeQuantity((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeViewModelTotalFee((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelChargeTime((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelChargeType((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets one bit, 0x1 for slot 0 up to 0x40 for slot 6, and only when fieldId
     * is 0; any other fieldId returns false and leaves the mask untouched.
     */
    private boolean onChangeViewModelPresetBtnDisplayed(ObservableBoolean ViewModelPresetBtnDisplayed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is only in the 0x302 group, so a station name change rewrites that one text view.
     */
    private boolean onChangeViewModelStationName(ObservableField<String> ViewModelStationName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * chargeName (0x4) and chargeType (0x40) share the 0x344 group because both feed the single
     * title string; a change to either rebuilds the whole title.
     */
    private boolean onChangeViewModelChargeName(ObservableField<String> ViewModelChargeName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeQuantity(ObservableField<String> ViewModelChargeQuantity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTotalFee(ObservableField<String> ViewModelTotalFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeTime(ObservableField<String> ViewModelChargeTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargeType(ObservableField<String> ViewModelChargeType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change reported while this pass runs
        // sets a fresh bit for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String chargeTitleViewModelChargeNameViewModelChargeTypeChargeTitleResourcesGetStringR1stringCharging_progress_charge = null;
        java.lang.String viewModelStationNameGet = null;
        java.lang.String viewModelChargeQuantityGetChargeQuantityResourcesGetStringR1stringCharge_quantity_unit = null;
        java.lang.String viewModelTotalFeeGetTotalFeeResourcesGetStringR1stringCharge_money_unit = null;
        int viewModelPresetBtnDisplayedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelChargeTimeGet = null;
        android.databinding.ObservableBoolean viewModelPresetBtnDisplayed = null;
        ObservableField<String> viewModelStationName = null;
        ObservableField<String> viewModelChargeName = null;
        java.lang.String viewModelChargeTypeGet = null;
        ObservableField<String> viewModelChargeQuantity = null;
        java.lang.String viewModelChargeNameGet = null;
        boolean viewModelPresetBtnDisplayedGet = false;
        ObservableField<String> viewModelChargeTime = null;
        java.lang.String viewModelTotalFeeGet = null;
        ObservableField<String> viewModelChargeType = null;
        ObservableField<String> viewModelTotalFee = null;
        java.lang.String viewModelChargeQuantityGet = null;

        // 0x37f is the union of all group masks: the seven field bits plus 0x100 and 0x200.
        // Example: if only chargeQuantity changed, the mask is 0x8, which passes here and then
        // matches only the 0x308 group, so only the quantity text is rebuilt and set.
        if ((dirtyFlags & 0x37fL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {
                    // read viewModel.isShowPresetBtnDisplayed
                    viewModelPresetBtnDisplayed = (viewModel != null) ? viewModel.isShowPresetBtnDisplayed : null;
                    // Moves the slot 0 listener onto the current observable, so the fields of a
                    // newly set model are watched; with no model, null is registered.
                    updateRegistration(0, viewModelPresetBtnDisplayed);


                // With no model or no observable, the flag stays false and the button gets GONE.
                if (viewModelPresetBtnDisplayed != null) {
                    // read viewModel.isShowPresetBtnDisplayed.get()
                    viewModelPresetBtnDisplayedGet = viewModelPresetBtnDisplayed.get();
                }
                    if ((dirtyFlags & 0x301L) != 0) {
                        if(viewModelPresetBtnDisplayedGet) {
                                dirtyFlags |= 0x800L;
                        }else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    // read viewModel.isShowPresetBtnDisplayed.get() ? View.VISIBLE : View.GONE
                    viewModelPresetBtnDisplayedViewVISIBLEViewGONE = ((viewModelPresetBtnDisplayedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x302L) != 0) {
                    // read viewModel.stationName
                    viewModelStationName = (viewModel != null) ? viewModel.stationName : null;
                    updateRegistration(1, viewModelStationName);

                if (viewModelStationName != null) {
                    // read viewModel.stationName.get()
                    viewModelStationNameGet = viewModelStationName.get();
                }
            }
            if ((dirtyFlags & 0x344L) != 0) {

                    // read viewModel.chargeName
                    viewModelChargeName = (viewModel != null) ? viewModel.chargeName : null;
                        // read viewModel.chargeType
                        viewModelChargeType = (viewModel != null) ? viewModel.chargeType : null;
                        // Both title inputs are registered in the same pass, since a change to
                        // either one enters through this single branch.
                        updateRegistration(2, viewModelChargeName);
                        updateRegistration(6, viewModelChargeType);


                if (viewModelChargeName != null) {
                    // read viewModel.chargeName.get()
                    viewModelChargeNameGet = viewModelChargeName.get();
                }
                if (viewModelChargeType != null) {
                    // read viewModel.chargeType.get()
                    viewModelChargeTypeGet = viewModelChargeType.get();
                }
                    // read viewModel.chargeName.get() + viewModel.chargeType.get()
                    chargeTitleViewModelChargeNameViewModelChargeTypeChargeTitleResourcesGetStringR1stringCharging_progress_charge =
                            (viewModelChargeNameGet) +(viewModelChargeTypeGet);
                        // read viewModel.chargeName.get() + viewModel.chargeType.get() + chargeTitle.getResources().getString(R.string.charging_progress_charge)
                        chargeTitleViewModelChargeNameViewModelChargeTypeChargeTitleResourcesGetStringR1stringCharging_progress_charge =
                                (chargeTitleViewModelChargeNameViewModelChargeTypeChargeTitleResourcesGetStringR1stringCharging_progress_charge) +(chargeTitle.getResources().getString(R.string.charging_progress_charge));
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    // read viewModel.chargeQuantity
                    viewModelChargeQuantity = (viewModel != null) ? viewModel.chargeQuantity : null;
                        updateRegistration(3, viewModelChargeQuantity);


                if (viewModelChargeQuantity != null) {
                    // read viewModel.chargeQuantity.get()
                    viewModelChargeQuantityGet = viewModelChargeQuantity.get();
                }
                    // read viewModel.chargeQuantity.get() + chargeQuantity.getResources().getString(R.string.charge_quantity_unit)
                    viewModelChargeQuantityGetChargeQuantityResourcesGetStringR1stringCharge_quantity_unit =
                            (viewModelChargeQuantityGet) +(chargeQuantity.getResources().getString(R.string.charge_quantity_unit));
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    // read viewModel.totalFee
                    viewModelTotalFee = (viewModel != null) ? viewModel.totalFee : null;
                        updateRegistration(4, viewModelTotalFee);


                if (viewModelTotalFee != null) {
                    // read viewModel.totalFee.get()
                    viewModelTotalFeeGet = viewModelTotalFee.get();
                }
                    // read viewModel.totalFee.get() + totalFee.getResources().getString(R.string.charge_money_unit)
                    viewModelTotalFeeGetTotalFeeResourcesGetStringR1stringCharge_money_unit =
                            (viewModelTotalFeeGet) +(totalFee.getResources().getString(R.string.charge_money_unit));
            }
            // The charge time is passed through as read, with no unit appended, so a missing model
            // gives null text.
            if ((dirtyFlags & 0x320L) != 0) {

                    // read viewModel.chargeTime
                    viewModelChargeTime = (viewModel != null) ? viewModel.chargeTime : null;
                        updateRegistration(5, viewModelChargeTime);


                if (viewModelChargeTime != null) {
                    // read viewModel.chargeTime.get()
                    viewModelChargeTimeGet = viewModelChargeTime.get();
                }
            }
        }
        // Views are written only after every value is computed, and each view only when its own
        // group's bits were set, so views whose inputs did not change keep their current content.
        if ((dirtyFlags & 0x301L) != 0) {

            this.presetButton.setVisibility(viewModelPresetBtnDisplayedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x344L) != 0) {

            TextViewBindingAdapter.setText(this.chargeTitle, chargeTitleViewModelChargeNameViewModelChargeTypeChargeTitleResourcesGetStringR1stringCharging_progress_charge);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            TextViewBindingAdapter.setText(this.stationNameText, viewModelStationNameGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            TextViewBindingAdapter.setText(this.chargeQuantity, viewModelChargeQuantityGetChargeQuantityResourcesGetStringR1stringCharge_quantity_unit);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            TextViewBindingAdapter.setText(this.totalFee, viewModelTotalFeeGetTotalFeeResourcesGetStringR1stringCharge_money_unit);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            TextViewBindingAdapter.setText(this.chargeTime, viewModelChargeTimeGet);
        }
    }

    @NonNull
    public static ChargingProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargingProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ChargingProgressBinding) DataBindingUtil.inflate(inflater, R.layout.activity_charging_progress, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChargingProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargingProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_charging_progress, null, false), bindingComponent);
    }

    @NonNull
    public static ChargingProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view that does not carry this layout's tag, throwing RuntimeException with the
     * tag it found; a null tag also fails.
     */
    @NonNull
    public static ChargingProgressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_charging_progress_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChargingProgressBinding(bindingComponent, view);
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /**
     * Slot 0, the layout's root; only its tag is cleared, and no data is bound to it.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Slot 2, written from the model's stationName in the 0x302 group.
     */
    @NonNull
    private final TextView stationNameText;
    /**
     * Slot 4, showing the quantity followed by the charge quantity unit.
     */
    @NonNull
    private final TextView chargeQuantity;
    /**
     * Slot 5, showing the fee followed by the money unit string.
     */
    @NonNull
    private final TextView totalFee;
}
