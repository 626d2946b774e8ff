/*
 * Wraps the charging-station filter dialog layout and exposes typed references to its 21 id'd
 * views (titles, AC/DC check boxes, four FlowLayouts, a RubberRangePicker, buttons and icons) plus
 * the root RelativeLayout. The factories inflate or accept a view, bind verifies the root tag, and
 * the constructor casts each slot of the array that mapBindings fills into a field. Nothing is
 * bound to variables, so executeBindings only clears the pending flag that the constructor's
 * invalidateAll sets.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.view.FlowLayout;
import cn.talvilia.view.RubberRangePicker;

public class ChargeStationFiltrateDialogBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns slots 1 through 21. Slot 0 is the root, so every number here must be unique and
        // below the 22 slots requested in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_layout, 1);
        sViewsWithIds.put(R.id.bottom_layout, 2);
        sViewsWithIds.put(R.id.reset_btn, 3);
        sViewsWithIds.put(R.id.submit_btn, 4);
        sViewsWithIds.put(R.id.save_like, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.charging_type_title, 7);
        sViewsWithIds.put(R.id.charging_type_ac, 8);
        sViewsWithIds.put(R.id.charging_type_dc, 9);
        sViewsWithIds.put(R.id.charging_station_location_title, 10);
        sViewsWithIds.put(R.id.station_location_flowLayout, 11);
        sViewsWithIds.put(R.id.charging_station_type_title, 12);
        sViewsWithIds.put(R.id.station_type_flowLayout, 13);
        sViewsWithIds.put(R.id.charging_station_operator_title, 14);
        sViewsWithIds.put(R.id.station_operator_flowLayout, 15);
        sViewsWithIds.put(R.id.operator_flowLayout_show_more, 16);
        sViewsWithIds.put(R.id.charging_station_nature_title, 17);
        sViewsWithIds.put(R.id.station_nature_flowLayout, 18);
        sViewsWithIds.put(R.id.charging_station_power_range_title, 19);
        sViewsWithIds.put(R.id.doubleslide, 20);
        sViewsWithIds.put(R.id.close_icon, 21);
    }
    // views
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final TextView locationTitle;
    @NonNull
    public final TextView natureTitle;
    @NonNull
    public final TextView operatorTitle;
    @NonNull
    public final TextView powerRangeTitle;
    @NonNull
    public final TextView typeTitle;
    @NonNull
    public final CheckBox chargingTypeAc;
    @NonNull
    public final CheckBox chargingTypeDc;
    @NonNull
    public final TextView chargingTypeTitle;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final RubberRangePicker rangePicker;
    @NonNull
    public final View divider;
    @NonNull
    public final RelativeLayout mainLayout;
    @NonNull
    public final ImageView showMoreIcon;
    @NonNull
    public final Button resetButton;
    @NonNull
    public final CheckBox saveLike;
    @NonNull
    public final FlowLayout locationFlowLayout;
    @NonNull
    public final FlowLayout natureFlowLayout;
    @NonNull
    public final FlowLayout operatorFlowLayout;
    @NonNull
    public final FlowLayout typeFlowLayout;
    @NonNull
    public final Button submitButton;

    @NonNull
    private final RelativeLayout rootLayout;

    public ChargeStationFiltrateDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 22 is the root slot plus the 21 ids above. If an id is added to the table, this count
        // must grow to cover its slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Several field names differ from their ids: slot 6 (R.id.line) becomes divider, slot 20
        // (doubleslide) becomes rangePicker, slot 16 (operator_flowLayout_show_more) becomes
        // showMoreIcon, and slots 3 and 4 (reset_btn, submit_btn) become resetButton and
        // submitButton.
        this.bottomLayout = (LinearLayout) bindings[2];
        // The four section titles come from slots 10, 17, 14, 19 and 12. The check-box section's
        // title is chargingTypeTitle, slot 7.
        this.locationTitle = (TextView) bindings[10];
        this.natureTitle = (TextView) bindings[17];
        this.operatorTitle = (TextView) bindings[14];
        this.powerRangeTitle = (TextView) bindings[19];
        this.typeTitle = (TextView) bindings[12];
        this.chargingTypeAc = (CheckBox) bindings[8];
        this.chargingTypeDc = (CheckBox) bindings[9];
        this.chargingTypeTitle = (TextView) bindings[7];
        // closeIcon takes slot 21, the last entry in the table. Slot numbers only need to be
        // unique, not in on-screen order.
        this.closeIcon = (ImageView) bindings[21];
        // The view with id doubleslide must be a RubberRangePicker, or this cast throws
        // ClassCastException.
        this.rangePicker = (RubberRangePicker) bindings[20];
        this.divider = (View) bindings[6];
        this.mainLayout = (RelativeLayout) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping. setRootTag below attaches this binding to
        // the same view.
        this.rootLayout.setTag(null);
        this.showMoreIcon = (ImageView) bindings[16];
        this.resetButton = (Button) bindings[3];
        this.saveLike = (CheckBox) bindings[5];
        // The four FlowLayouts take slots 11, 18, 15 and 13, each right after its title's slot in
        // the table.
        this.locationFlowLayout = (FlowLayout) bindings[11];
        this.natureFlowLayout = (FlowLayout) bindings[18];
        this.operatorFlowLayout = (FlowLayout) bindings[15];
        this.typeFlowLayout = (FlowLayout) bindings[13];
        this.submitButton = (Button) bindings[4];
        setRootTag(root);
        // Sets the pending flag and schedules a pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used here, meaning a full rebind.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock shared with invalidateAll, so a concurrent
            // invalidation is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ChargeStationFiltrateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargeStationFiltrateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves layout params against root and attaches the view only when
        // attachToRoot is true.
        return (ChargeStationFiltrateDialogBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.charge_station_filtrate_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChargeStationFiltrateDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargeStationFiltrateDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attachment, then reuses bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.charge_station_filtrate_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static ChargeStationFiltrateDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargeStationFiltrateDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated as the root of charge_station_filtrate_dialog, including one with
        // a null tag, fails here. The message shows the tag that was found.
        if (!"layout/charge_station_filtrate_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChargeStationFiltrateDialogBinding(bindingComponent, view);
    }
}
