/*
 * Fills one receipt content row from a ChargingSessionModel, with each value read as an
 * ObservableField<String>: servicePriceView shows stopReason, chargingPriceView shows gunCode,
 * rateTimeView shows elapsed and amountView shows soc. setViewModel and the four field listeners
 * only set dirty bits and request a rebind. executeBindings then takes the bits under the object
 * lock, re-reads the marked fields, moves its listeners to them and writes the text. lineView and
 * chargingAmountHint are held for callers but never written here. Instances come from the static
 * inflate and bind methods for the receipt_contain_content_adapter_item_layout layout.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.common.model.ChargingSessionModel;
import cn.talvilia.luckypower.R;

/**
 * Binds a ChargingSessionModel, one order of the receipt, to four TextViews inside a RelativeLayout. Bits
 * 0x1–0x8 mark its stopReason (station), gunCode (energy), elapsed (finish time) and soc (amount), 0x10
 * the view model and 0x20 a full rebind.
 */
public class ReceiptContentItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Views reached by id rather than by binding tag: the line at objects slot 5 and the amount
     * hint at slot 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.charging_amount_hint, 6);
    }

    /**
     * The bound session; a null value leaves all four texts null.
     */
    @Nullable
    private ChargingSessionModel viewModel;
    @NonNull
    public final TextView chargingPriceView;
    @NonNull
    public final TextView servicePriceView;
    @NonNull
    public final TextView chargingAmountHint;
    @NonNull
    public final TextView amountView;
    @NonNull
    public final View lineView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView rateTimeView;
    /**
     * Pending-work bits per the flag mapping at the end; the constructor's invalidateAll replaces
     * the all-ones start with 0x20.
     */
    private long dirtyFlags = -1L;

    public ReceiptContentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four observable slots back the four string fields, while mapBindings fills seven view
        // slots: five tagged views (0 to 4) and the two id-only ones.
        super(bindingComponent, root, 4);
        final Object[] objects = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.chargingPriceView = (TextView) objects[2];
        this.chargingPriceView.setTag(null);
        this.servicePriceView = (TextView) objects[3];
        this.servicePriceView.setTag(null);
        // Views found by id carry no binding tag, so chargingAmountHint and lineView skip the
        // setTag(null) that the tagged views get.
        this.chargingAmountHint = (TextView) objects[6];
        this.amountView = (TextView) objects[1];
        this.amountView.setTag(null);
        this.lineView = (View) objects[5];
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.rateTimeView = (TextView) objects[4];
        this.rateTimeView.setTag(null);
        setRootTag(root);
        // Schedules a first pass that writes all four texts even before setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of all four section masks (0x31, 0x32, 0x34, 0x38), so the next pass
            // rewrites every text.
            dirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 33 is handled; other ids return false and change nothing, and a value for 33
        // that is not a ChargingSessionModel throws ClassCastException.
        if (33 == variableId) {
            setViewModel((ChargingSessionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ChargingSessionModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every section mask, so the new session's four fields are all re-read and
            // the slot listeners move off the old session's observables.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Nullable
    public ChargingSessionModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 stopReason, 1 gunCode, 2 elapsed, 3
        // soc; true lets the base class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelServicePrice((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelChargingPrice((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelRateTime((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelAmount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelServicePrice(ObservableField<String> ViewModelServicePrice, int fieldId) {
        // fieldId 0 is the whole-value change that an observable's set() reports; other ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChargingPrice(ObservableField<String> ViewModelChargingPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRateTime(ObservableField<String> ViewModelRateTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(ObservableField<String> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that changes arriving mid-pass mark the next pass.
            // Example: only soc changes, leaving 0x8; 0x8 & 0x38 is non-zero while the other three
            // masks give 0, so amountView alone is rewritten.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelServicePriceGet = null;
        String viewModelAmountGet = null;
        String viewModelChargingPriceGet = null;
        String viewModelRateTimeGet = null;
        ObservableField<String> viewModelServicePrice = null;
        ObservableField<String> viewModelAmount = null;
        ObservableField<String> viewModelChargingPrice = null;
        ObservableField<String> viewModelRateTime = null;
        ChargingSessionModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // stopReason is read into the servicePrice locals and ends up in
                    // servicePriceView; a null session leaves it null, which drops slot 0's
                    // listener.
                    if (viewModel != null) {
                        // read viewModel.servicePrice
                        viewModelServicePrice = viewModel.stopReason;
                    }
                    updateRegistration(0, viewModelServicePrice);


                if (viewModelServicePrice != null) {
                    // read viewModel.servicePrice.get()
                    viewModelServicePriceGet = viewModelServicePrice.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // gunCode feeds chargingPriceView through slot 1.
                    if (viewModel != null) {
                        // read viewModel.chargingPrice
                        viewModelChargingPrice = viewModel.gunCode;
                    }
                    updateRegistration(1, viewModelChargingPrice);


                if (viewModelChargingPrice != null) {
                    // read viewModel.chargingPrice.get()
                    viewModelChargingPriceGet = viewModelChargingPrice.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // elapsed feeds rateTimeView through slot 2.
                    if (viewModel != null) {
                        // read viewModel.rateTime
                        viewModelRateTime = viewModel.elapsed;
                    }
                    updateRegistration(2, viewModelRateTime);


                if (viewModelRateTime != null) {
                    // read viewModel.rateTime.get()
                    viewModelRateTimeGet = viewModelRateTime.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // soc feeds amountView through slot 3; the amount names follow the view, not
                    // the field read.
                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.soc;
                    }
                    updateRegistration(3, viewModelAmount);


                if (viewModelAmount != null) {
                    // read viewModel.amount.get()
                    viewModelAmountGet = viewModelAmount.get();
                }
            }
        }
        // A text is written only when its own bit, the session bit 0x10 or the full bit 0x20 is
        // set; a null string leaves the view empty.
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.chargingPriceView, viewModelChargingPriceGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.servicePriceView, viewModelServicePriceGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.amountView, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.rateTimeView, viewModelRateTimeGet);
        }
    }
    @NonNull
    public static ReceiptContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReceiptContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ReceiptContentItemBinding)DataBindingUtil.inflate(inflater, R.layout.receipt_contain_content_adapter_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReceiptContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReceiptContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then validates and wraps the root through
        // bind.
        return bind(inflater.inflate(R.layout.receipt_contain_content_adapter_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ReceiptContentItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReceiptContentItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's binding tag is accepted; any other view, such as one
        // from a different layout, makes bind throw a RuntimeException.
        if (!"layout/receipt_contain_content_adapter_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceiptContentItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.servicePrice
        flag 1 (0x2L): viewModel.chargingPrice
        flag 2 (0x4L): viewModel.rateTime
        flag 3 (0x8L): viewModel.amount
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
