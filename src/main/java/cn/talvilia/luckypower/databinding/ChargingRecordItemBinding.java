/*
 * Binds one charging-record list row to a ChargerStatusModel. Four observable text fields of the
 * record feed four TextViews, and one observable int sets a text color. setChargingRecord, or a
 * change on any observed field, sets a bit in dirtyFlags and requests a rebind. executeBindings
 * later takes a snapshot of those bits, clears them, and refreshes only the views whose masks the
 * bits hit. Observable slots 0–4 are shared between the updateRegistration calls and the
 * onFieldChange cases, so the numbers must agree. Instances are built only through the static
 * inflate and bind methods for the charging_record_list_ltem layout.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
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

import cn.talvilia.common.model.ChargerStatusModel;
import cn.talvilia.luckypower.R;

public class ChargingRecordItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * Views with an id but no binding expression are found by id and stored at the given index of
     * the bindings array. Indices 5 and 6 come after the root at 0 and the four bound text views
     * at 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.electric, 5);
        sViewsWithIds.put(R.id.payableAmount, 6);
    }
    // views
    /** layout/charging_record_list_ltem 5 */
    @NonNull
    public final TextView electricLabel;

    /**
     * May be null. executeBindings then passes null to all four texts and 0 as the color.
     */
    @Nullable
    private ChargerStatusModel chargingRecord;

    @NonNull
    public final TextView payableAmount;
    @NonNull
    private final TextView chargeLabel;
    @NonNull
    public final TextView timeLabel;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    private final TextView electricValue;
    /**
     * Bit set of pending work: 0x1 station, 0x2 price, 0x4 time, 0x8 charge, 0x10 amountColor,
     * 0x20 the record itself, 0x40 full rebind. Every access holds synchronized(this), because
     * field-change callbacks and executeBindings can run on different threads.
     */
    private long dirtyFlags = -1;

    public ChargingRecordItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves five observable slots, one for each field registered in
        // executeBindings.
        super(bindingComponent, root, 5);
        // Seven is the number of entries in the array: the root at 0, the tagged bound views at 1
        // to 4, and the two id-only views from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.electricLabel = (TextView)bindings[5];
        this.rootLayout = (RelativeLayout)bindings[0];
        // Each bound view has its binding tag cleared once it has been mapped.
        this.rootLayout.setTag(null);
        this.chargeLabel = (TextView)bindings[2];
        this.chargeLabel.setTag(null);
        this.electricValue = (TextView)bindings[3];
        this.electricValue.setTag(null);
        this.payableAmount = (TextView)bindings[6];
        this.timeLabel = (TextView)bindings[1];
        this.timeLabel.setTag(null);
        this.priceLabel = (TextView)bindings[4];
        this.priceLabel.setTag(null);
        // Links the root view back to this binding so DataBindingUtil can find the binding from
        // the view.
        setRootTag(root);
        // Runs last, so every final field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 alone forces a full pass, because every mask tested in executeBindings (0x61,
            // 0x62, 0x64, 0x68, 0x70) includes that bit.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet run, including the 0x40 left by the
            // constructor.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 11 maps to the record. Any other id returns false and leaves all state
        // unchanged.
        if (11 == variableId) {
            setChargingRecord((ChargerStatusModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setChargingRecord(@Nullable ChargerStatusModel ChargingRecord) {
        // The field is stored before the flag is set, so the rebind that follows reads the new
        // record.
        this.chargingRecord = ChargingRecord;
        synchronized(this) {
            // Bit 0x20 is part of every field mask. A new record therefore re-reads all five
            // observables and moves the listeners onto its own fields.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Nullable
    public ChargerStatusModel getChargingRecord() {
        return chargingRecord;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _instance, int _field) {
        // localFieldId is the slot number given to updateRegistration in executeBindings. Case n
        // here must match slot n there, or a change marks the wrong view dirty. A true result asks
        // the framework for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeRecordStation((ObservableField) _instance, _field);
            case 1 :
                return onChangeRecordPrice((ObservableField) _instance, _field);
            case 2 :
                return onChangeRecordTime((ObservableField) _instance, _field);
            case 3 :
                return onChangeRecordCharge((ObservableField) _instance, _field);
            case 4 :
                return onChangeRecordAmountColor((ObservableInt) _instance, _field);
        }
        return false;
    }
    private boolean onChangeRecordStation(ObservableField<String> RecordStation, int _field) {
        // _field 0 means the whole observable changed. Only then is bit 0x1 set. Any other id
        // returns false and requests no rebind.
        if (_field == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the time field, which uses bit 0x4.
     */
    private boolean onChangeRecordTime(ObservableField<String> RecordTime, int _field) {
        if (_field == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the price field, which uses bit 0x2.
     */
    private boolean onChangeRecordPrice(ObservableField<String> RecordPrice, int _field) {
        if (_field == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the charge field, which uses bit 0x8.
     */
    private boolean onChangeRecordCharge(ObservableField<String> RecordCharge, int _field) {
        if (_field == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the color field, which uses bit 0x10.
     */
    private boolean onChangeRecordAmountColor(ObservableInt RecordAmountColor, int _field) {
        if (_field == 0) {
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
        synchronized(this) {
            // Copying and clearing happen together under the lock. A change that arrives while the
            // rest of this method runs sets a fresh bit and schedules another pass instead of
            // being wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<java.lang.String> recordStation = null;
        ObservableField<java.lang.String> recordTime = null;
        ObservableField<java.lang.String> recordPrice = null;
        ObservableField<java.lang.String> recordCharge = null;
        android.databinding.ObservableInt recordAmountColor = null;
        int recordAmountColorGet = 0;
        java.lang.String recordTimeGet = null;
        java.lang.String recordStationGet = null;
        java.lang.String recordPriceGet = null;
        java.lang.String recordChargeGet = null;
        ChargerStatusModel chargingRecord = this.chargingRecord;


        // 0x7f covers every field bit plus the record and full-rebind bits. When none of them is
        // set, nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: the station field fires, setting 0x1. 0x1 & 0x61 is nonzero, so station is
            // re-read here. 0x1 & 0x62, 0x64, 0x68 and 0x70 are all zero, so the other four fields
            // and their views are skipped.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (chargingRecord != null) {
                        // read ChargingRecord.station
                        recordStation = chargingRecord.station;
                    }
                    // Called even when recordStation is null, so the listener on the previous
                    // record's station field is dropped when the record changes or becomes null.
                    updateRegistration(0, recordStation);

                    if (recordStation != null) {
                        // read ChargingRecord.station.get()
                        recordStationGet = recordStation.get();
                    }
            }

            // Mask 0x62: the price bit, the record bit, or a full rebind.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (chargingRecord != null) {
                        // read ChargingRecord.price
                        recordPrice = chargingRecord.price;
                    }
                    updateRegistration(1, recordPrice);

                    if (recordPrice != null) {
                        // read ChargingRecord.price.get()
                        recordPriceGet = recordPrice.get();
                    }
            }

            if ((dirtyFlags & 0x64L) != 0) {

                    if (chargingRecord != null) {
                        // read ChargingRecord.time
                        recordTime = chargingRecord.time;
                    }
                    updateRegistration(2, recordTime);

                    if (recordTime != null) {
                        // read ChargingRecord.time.get()
                        recordTimeGet = recordTime.get();
                    }
            }

            if ((dirtyFlags & 0x68L) != 0) {

                    if (chargingRecord != null) {
                        // read ChargingRecord.charge
                        recordCharge = chargingRecord.charge;
                    }
                    updateRegistration(3, recordCharge);

                    if (recordCharge != null) {
                        // read ChargingRecord.charge.get()
                        recordChargeGet = recordCharge.get();
                    }
            }

            // recordAmountColorGet stays 0 when the record or its color field is null.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (chargingRecord != null) {
                        // read ChargingRecord.amountColor
                        recordAmountColor = chargingRecord.amountColor;
                    }
                    updateRegistration(4, recordAmountColor);

                    if (recordAmountColor != null) {
                        // read ChargingRecord.amountColor.get()
                        recordAmountColorGet = recordAmountColor.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.chargeLabel, recordChargeGet);
        }
        // The price text is written to electricValue.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.electricValue, recordPriceGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.timeLabel, recordTimeGet);
        }
        // The station text is written to priceLabel.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.priceLabel, recordStationGet);
        }
        // The color is applied to priceLabel. It is 0 when no color is available, which as an ARGB
        // value is fully transparent.
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            this.priceLabel.setTextColor(recordAmountColorGet);
        }
    }

    @NonNull
    public static ChargingRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargingRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate both inflates the layout and builds the binding. It attaches the
        // view to root only when attachToRoot is true.
        return (ChargingRecordItemBinding)DataBindingUtil.inflate(inflater, R.layout.charging_record_list_ltem, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChargingRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargingRecordItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so parent layout params are not applied. The view is then
        // checked and wrapped by bind.
        return bind(inflater.inflate(R.layout.charging_record_list_ltem, null, false), bindingComponent);
    }
    @NonNull
    public static ChargingRecordItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargingRecordItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout throws before any
        // field is cast.
        if (!"layout/charging_record_list_ltem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChargingRecordItemBinding(bindingComponent, view);
    }
}
