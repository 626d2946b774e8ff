/*
 * Binds a coupon detail dialog layout to an OrderDetailModel held in mCoupon, copying six
 * observable string fields of that model into text views. Setting the coupon, or a change in any
 * of those fields, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and rereads only the fields whose bits are set. While
 * reading, it re-registers the current observables so their later changes come back through
 * onFieldChange. The stations text also chooses between two string resources for the stations view
 * and its label. The static inflate and bind methods build instances after checking the root
 * view's layout tag.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.view.View;

import cn.talvilia.luckypower.R;

/**
 * Bit layout of mDirtyFlags: 0x1 Title, 0x2 Stations, 0x4 Validity, 0x8 Name, 0x10 Description and
 * 0x20 Amount follow the observable slots 0 to 5. 0x40 is the coupon variable and 0x80 forces a
 * full refresh. Each text view is refreshed under a mask made of its own bit plus 0xc0; for
 * example, 0xc1 covers the title and 0xd0 the description.
 */
public class CouponDetailDialogBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no binding expression, mapped to binding-array slots 8 to 13.
     * These slots come after the eight tagged views in slots 0 to 7, and the constructor reads
     * them back by these slot numbers.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coupon_title_layout, 8);
        sViewsWithIds.put(R.id.close_icon, 9);
        sViewsWithIds.put(R.id.apply_charge_stations_title, 10);
        sViewsWithIds.put(R.id.apply_charge_stations, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.instructions, 13);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.ScrollView applyChargeStations;
    @android.support.annotation.NonNull
    public final android.widget.TextView applyChargeStationsTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView couponName;
    /**
     * Shows the model's stations text, or the any-station string resource when that text is null
     * or empty.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView stations;
    @android.support.annotation.NonNull
    public final android.widget.ImageView closeIcon;
    /**
     * Label for the stations view: it gets the part-station string when stations text is present
     * and the any-station string otherwise.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView availableStationsText;
    @android.support.annotation.NonNull
    public final android.widget.TextView couponAmount;
    @android.support.annotation.NonNull
    public final android.widget.TextView validity;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout couponTitleLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView title;
    @android.support.annotation.NonNull
    public final android.widget.TextView instructions;
    @android.support.annotation.NonNull
    public final android.view.View divider;
    /**
     * Binding slot 0, the root; in the shown code only the constructor uses it, to clear its tag.
     */
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Receives the model's Description text in executeBindings.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView description;
    // variables
    @android.support.annotation.Nullable
    private cn.talvilia.common.model.OrderDetailModel mCoupon;
    // bits of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    /**
     * Passes 6 to the base class as the number of observable slots, matching the six cases in
     * onFieldChange. Passes 14 to mapBindings as the total view count, which must exceed the
     * highest slot index, 13, read below.
     */
    public CouponDetailDialogBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.applyChargeStations = (android.widget.ScrollView) bindings[11];
        this.applyChargeStationsTitle = (android.widget.TextView) bindings[10];
        this.couponName = (android.widget.TextView) bindings[7];
        // Clearing the tag on each bound view drops the binding tag the layout used to locate it.
        // Views found through sViewsWithIds are located by id and are not cleared.
        this.couponName.setTag(null);
        this.stations = (android.widget.TextView) bindings[6];
        this.stations.setTag(null);
        this.closeIcon = (android.widget.ImageView) bindings[9];
        this.availableStationsText = (android.widget.TextView) bindings[4];
        this.availableStationsText.setTag(null);
        this.couponAmount = (android.widget.TextView) bindings[3];
        this.couponAmount.setTag(null);
        this.validity = (android.widget.TextView) bindings[5];
        this.validity.setTag(null);
        this.couponTitleLayout = (android.widget.LinearLayout) bindings[8];
        this.title = (android.widget.TextView) bindings[1];
        this.title.setTag(null);
        this.instructions = (android.widget.TextView) bindings[13];
        this.divider = (android.view.View) bindings[12];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.description = (android.widget.TextView) bindings[2];
        this.description.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with everything dirty, so the first pass fills every view even if no coupon is
        // ever set.
        invalidateAll();
    }

    /**
     * Replaces all flags with the force bit 0x80. Every refresh mask in executeBindings includes
     * 0x80, so the next pass rereads all six fields and re-registers all six slots.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is still owed, including 0x40 left by setCoupon. The lock is
        // the same one every writer of mDirtyFlags takes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids other than 13 return false and leave the binding unchanged, telling the caller the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // 13 is the variable id of the coupon model
            if (13 == variableId) {
                setCoupon((cn.talvilia.common.model.OrderDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before setting bit 0x40, so a pass that sees the bit reads the new model. A
     * null model is accepted: every text read becomes null, and the stations view and its label
     * both fall back to the any-station string.
     */
    public void setCoupon(@android.support.annotation.Nullable cn.talvilia.common.model.OrderDetailModel Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners registered on this binding that property 13 changed, then asks for a
        // rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.talvilia.common.model.OrderDetailModel getCoupon() {
        return mCoupon;
    }

    /**
     * Slot numbers here are the ones passed to updateRegistration in executeBindings. Returning
     * true makes the base class schedule a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeStations((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeValidity((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField announces a new value with field id 0, so only that id sets the Title bit
     * 0x1. Any other id is ignored and returns false; the five handlers below follow the same rule
     * with their own bits.
     */
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStations(android.databinding.ObservableField<java.lang.String> Stations, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValidity(android.databinding.ObservableField<java.lang.String> Validity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(android.databinding.ObservableField<java.lang.String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the last observable slot and maps to bit 0x20. The bits from 0x40 to 0x800 are
     * already taken by the variable, the force bit and the local branch flags.
     */
    private boolean onChangeAmount(android.databinding.ObservableField<java.lang.String> Amount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags in one locked step. A change that arrives while views are
     * being updated therefore sets bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModel.Title
        android.databinding.ObservableField<java.lang.String> currentViewModel = null;
        // field currentViewModel.Stations
        android.databinding.ObservableField<java.lang.String> currentViewModelStations = null;
        // field currentViewModel.Validity
        android.databinding.ObservableField<java.lang.String> currentViewModelValidity = null;
        // field currentViewModel.Name
        android.databinding.ObservableField<java.lang.String> currentViewModelName = null;
        // field currentViewModel.Description
        android.databinding.ObservableField<java.lang.String> currentViewModelDescription = null;
        // field currentViewModel.Amount
        android.databinding.ObservableField<java.lang.String> currentViewModelAmount = null;
        // Each read value stays null unless its mask matched. The matching setText is guarded by
        // the same mask, so a null left by a skipped read is never written.
        java.lang.String currentViewModelTitle = null;
        java.lang.String currentViewModelValidityGet = null;
        java.lang.String currentViewModelStationsGet = null;
        java.lang.String currentViewModelDescriptionGet = null;
        java.lang.String currentViewModelAmountGet = null;
        java.lang.String currentViewModelNameGet = null;
        // true when the stations text is not empty
        boolean hasStationBoolean = false;
        // Text for availableStationsText, chosen from two string resources by hasStationBoolean.
        java.lang.String stationsAndroidStringCouponAvailableStationPartCurrentViewModelStationsStationsAndroidStringCouponAvailableStationAnyCurrentViewModelStations = null;
        // mCoupon is read once into a local, so every field in this pass comes from the same model
        // even if setCoupon runs in the middle.
        cn.talvilia.common.model.OrderDetailModel currentViewModel_p = mCoupon;

        // 0xff is all change bits combined; when none is set, nothing is read.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                        // read currentViewModel.Title
                        currentViewModel = (currentViewModel_p != null) ? currentViewModel_p.Title : null;
                    // Points slot 0 at the current Title observable, so its later changes arrive
                    // as onFieldChange case 0. With a null model the slot is given null.
                    updateRegistration(0, currentViewModel);


                        // read currentViewModel.Title.get()
                        currentViewModelTitle = (currentViewModel != null) ? currentViewModel.get() : null;
            }
            // Runs on a stations change, a new coupon or a full refresh. The stations string has
            // to be non-null with length at least 1 to count: null or "" gives false, while " "
            // has length 1 and gives true.
            if ((dirtyFlags & 0xc2L) != 0) {

                        // read currentViewModel.Stations
                        currentViewModelStations = (currentViewModel_p != null) ? currentViewModel_p.Stations : null;
                    updateRegistration(1, currentViewModelStations);


                        // read currentViewModel.Stations.get()
                        currentViewModelStationsGet = (currentViewModelStations != null) ? currentViewModelStations.get() : null;
                        // read currentViewModel.Stations.get().length() > 0
                        hasStationBoolean = ((currentViewModelStationsGet != null) ? currentViewModelStationsGet.length() : 0) > 0;
                // Records the chosen branch in the local flag copy: 0x200 and 0x800 when stations
                // text is present, 0x100 and 0x400 for the fallback.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(hasStationBoolean) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                        // read hasStation ? @string/coupon_available_station_part : @string/coupon_available_station_any
                        stationsAndroidStringCouponAvailableStationPartCurrentViewModelStationsStationsAndroidStringCouponAvailableStationAnyCurrentViewModelStations = ((hasStationBoolean) ? (availableStationsText.getResources().getString(R.string.coupon_available_station_part)) : (availableStationsText.getResources().getString(R.string.coupon_available_station_any)));
                }
            if ((dirtyFlags & 0xc4L) != 0) {

                        // read currentViewModel.Validity
                        currentViewModelValidity = (currentViewModel_p != null) ? currentViewModel_p.Validity : null;
                    updateRegistration(2, currentViewModelValidity);


                        // read currentViewModel.Validity.get()
                        currentViewModelValidityGet = (currentViewModelValidity != null) ? currentViewModelValidity.get() : null;
                }
            if ((dirtyFlags & 0xc8L) != 0) {

                        // read currentViewModel.Name
                        currentViewModelName = (currentViewModel_p != null) ? currentViewModel_p.Name : null;
                    updateRegistration(3, currentViewModelName);


                        // read currentViewModel.Name.get()
                        currentViewModelNameGet = (currentViewModelName != null) ? currentViewModelName.get() : null;
                }
            if ((dirtyFlags & 0xd0L) != 0) {

                        // read currentViewModel.Description
                        currentViewModelDescription = (currentViewModel_p != null) ? currentViewModel_p.Description : null;
                    updateRegistration(4, currentViewModelDescription);


                        // read currentViewModel.Description.get()
                        currentViewModelDescriptionGet = (currentViewModelDescription != null) ? currentViewModelDescription.get() : null;
                }
            if ((dirtyFlags & 0xe0L) != 0) {

                        // read currentViewModel.Amount
                        currentViewModelAmount = (currentViewModel_p != null) ? currentViewModel_p.Amount : null;
                    updateRegistration(5, currentViewModelAmount);


                        // read currentViewModel.Amount.get()
                        currentViewModelAmountGet = (currentViewModelAmount != null) ? currentViewModelAmount.get() : null;
                }
        }
        // The stations value is reused: a non-empty string is kept as it is, otherwise it is
        // replaced by the any-station string. So with stations "" the stations view and its label
        // both show that same resource.
        if ((dirtyFlags & 0xc2L) != 0) {
                // read hasStation ? currentViewModel.Stations.get() : @string/coupon_available_station_any
                if (!hasStationBoolean) {
                    currentViewModelStationsGet = stations.getResources().getString(R.string.coupon_available_station_any);
                }
        }
        else {
            // Cleared when no stations bit is set. The stations setText below uses the same 0xc2
            // mask, so this null is not written.
            currentViewModelStationsGet = null;
        }

        // Each view is written only when its own field bit or a coupon or force bit is set. A Name
        // change alone, 0x8, therefore updates couponName and nothing else.
        if ((dirtyFlags & 0xc8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponName, currentViewModelNameGet);
        }
        // Both stations views are written together because both come from the single stations read
        // above.
        if ((dirtyFlags & 0xc2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stations, currentViewModelStationsGet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.availableStationsText, stationsAndroidStringCouponAvailableStationPartCurrentViewModelStationsStationsAndroidStringCouponAvailableStationAnyCurrentViewModelStations);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.couponAmount, currentViewModelAmountGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.validity, currentViewModelValidityGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.title, currentViewModelTitle);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.description, currentViewModelDescriptionGet);
        }
    }
    /**
     * Uses the default DataBindingComponent; root and attachToRoot have the same meaning as in
     * LayoutInflater.
     */
    @NonNull
    public static CouponDetailDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CouponDetailDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout resource, which is why the
        // result can be cast to this class for coupon_detail_dialog_layout.
        return (CouponDetailDialogBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.coupon_detail_dialog_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CouponDetailDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CouponDetailDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.coupon_detail_dialog_layout, null, false), bindingComponent);
    }
    @NonNull
    public static CouponDetailDialogBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException, naming the tag it found, unless the view's tag equals this layout's
     * tag. Views from another layout are thus rejected before the constructor casts any binding
     * slots.
     */
    @NonNull
    public static CouponDetailDialogBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/coupon_detail_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponDetailDialogBinding(bindingComponent, view);
    }
}
