/*
 * Holds direct references to the 22 views of the wallet payment detail filter layout: the root, a
 * bottom bar with reset and submit buttons, and the filter type, group and time range texts. No
 * view reads a bound value, so executeBindings only clears dirtyFlags. filterText is stored
 * through setVariable or setFilterText and returned by getFilterText. invalidateAll in the
 * constructor merely schedules that empty pass. The static inflate and bind methods build
 * instances, and bind rejects a root without this layout's tag.
 */
package cn.talvilia.luckypower.databinding;

import android.util.SparseIntArray;
import android.view.View;

import cn.talvilia.luckypower.R;

public class MyWalletPaymentDetailFiltrateViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to the slot the constructor reads it from, slots 1 to 21; the root is
        // slot 0 and needs no entry. Changing a number here requires the matching bindings index
        // below to change too. For example, R.id.reset is 2, and resetButton reads bindings[2].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_button_layout, 1);
        sViewsWithIds.put(R.id.reset, 2);
        sViewsWithIds.put(R.id.submit, 3);
        sViewsWithIds.put(R.id.filtrate_layout, 4);
        sViewsWithIds.put(R.id.text_view_tile_filter, 5);
        sViewsWithIds.put(R.id.view_divider_tile, 6);
        sViewsWithIds.put(R.id.charge_station_star_title, 7);
        sViewsWithIds.put(R.id.text_view_filter_type_all, 8);
        sViewsWithIds.put(R.id.text_view_filter_type_topup, 9);
        sViewsWithIds.put(R.id.text_view_filter_type_consume, 10);
        sViewsWithIds.put(R.id.text_view_refund, 11);
        sViewsWithIds.put(R.id.text_view_group, 12);
        sViewsWithIds.put(R.id.text_view_individual, 13);
        sViewsWithIds.put(R.id.charging_station_type_title, 14);
        sViewsWithIds.put(R.id.text_view_time_range_one_month, 15);
        sViewsWithIds.put(R.id.text_view_time_range_three_months, 16);
        sViewsWithIds.put(R.id.text_view_time_range_six_months, 17);
        sViewsWithIds.put(R.id.charger_plug_title, 18);
        sViewsWithIds.put(R.id.text_view_time_range_tip, 19);
        sViewsWithIds.put(R.id.text_view_date_start, 20);
        sViewsWithIds.put(R.id.text_view_date_end, 21);
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout bottomButtonLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView chargeStationStarTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView chargerPlugTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView chargingStationTypeTitle;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout filtrateLayout;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.Button resetButton;
    @android.support.annotation.NonNull
    public final android.widget.Button submitButton;
    @android.support.annotation.NonNull
    public final android.widget.TextView dateEndText;
    @android.support.annotation.NonNull
    public final android.widget.TextView dateStartText;
    @android.support.annotation.NonNull
    public final android.widget.TextView filterTypeAllText;
    @android.support.annotation.NonNull
    public final android.widget.TextView filterTypeConsumeText;
    @android.support.annotation.NonNull
    public final android.widget.TextView filterTypeTopupText;
    @android.support.annotation.NonNull
    public final android.widget.TextView groupText;
    @android.support.annotation.NonNull
    public final android.widget.TextView individualText;
    @android.support.annotation.NonNull
    public final android.widget.TextView refundText;
    @android.support.annotation.NonNull
    public final android.widget.TextView tileFilterText;
    @android.support.annotation.NonNull
    public final android.widget.TextView timeRangeOneMonthText;
    @android.support.annotation.NonNull
    public final android.widget.TextView timeRangeSixMonthsText;
    @android.support.annotation.NonNull
    public final android.widget.TextView timeRangeThreeMonthsText;
    @android.support.annotation.NonNull
    public final android.widget.TextView timeRangeTipText;
    @android.support.annotation.NonNull
    public final android.view.View dividerView;
    // variables
    @android.support.annotation.Nullable
    private String filterText;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public MyWalletPaymentDetailFiltrateViewBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 0 observable slots: nothing here is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // 22 sizes the array for the root in slot 0 plus the 21 views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.bottomButtonLayout = (android.widget.LinearLayout) bindings[1];
        this.chargeStationStarTitle = (android.widget.TextView) bindings[7];
        this.chargerPlugTitle = (android.widget.TextView) bindings[18];
        this.chargingStationTypeTitle = (android.widget.TextView) bindings[14];
        this.filtrateLayout = (android.widget.RelativeLayout) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared, because the other views were found by id rather than by
        // tag.
        this.rootLayout.setTag(null);
        this.resetButton = (android.widget.Button) bindings[2];
        this.submitButton = (android.widget.Button) bindings[3];
        this.dateEndText = (android.widget.TextView) bindings[21];
        this.dateStartText = (android.widget.TextView) bindings[20];
        this.filterTypeAllText = (android.widget.TextView) bindings[8];
        this.filterTypeConsumeText = (android.widget.TextView) bindings[10];
        this.filterTypeTopupText = (android.widget.TextView) bindings[9];
        this.groupText = (android.widget.TextView) bindings[12];
        this.individualText = (android.widget.TextView) bindings[13];
        this.refundText = (android.widget.TextView) bindings[11];
        this.tileFilterText = (android.widget.TextView) bindings[5];
        this.timeRangeOneMonthText = (android.widget.TextView) bindings[15];
        this.timeRangeSixMonthsText = (android.widget.TextView) bindings[17];
        this.timeRangeThreeMonthsText = (android.widget.TextView) bindings[16];
        this.timeRangeTipText = (android.widget.TextView) bindings[19];
        this.dividerView = (android.view.View) bindings[6];
        // Stores this binding on the root so it can be looked up from the view.
        setRootTag(root);
        // Called after every view field is assigned. It schedules the first pass, which only
        // clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is flag 1. No flag is tested in executeBindings, so this only makes
            // hasPendingBindings true until the next pass clears it.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since the start value is all
            // ones and invalidateAll sets bit 1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Only id 46, filterText's id, is accepted. Any other id returns false.
        boolean variableSet = true;
        // 46: variable id of filterText
        if (46 == variableId) {
            // A non-String object throws ClassCastException on this cast; null is stored as is.
            setFilterText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFilterText(@android.support.annotation.Nullable String filterText) {
        // Only stores the value: no flag is set and no rebind is requested.
        this.filterText = filterText;
    }

    @android.support.annotation.Nullable
    public String getFilterText() {
        return filterText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was registered (count 0 in the constructor), so there is never a change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock is the whole pass; with no bound
        // expressions, nothing is written to the views.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
        flag 1 (0x2L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static MyWalletPaymentDetailFiltrateViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MyWalletPaymentDetailFiltrateViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the filter layout and returns its binding, cast to this class.
        return (MyWalletPaymentDetailFiltrateViewBinding) android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.my_wallet_payment_detail_filtrate_view_layout, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static MyWalletPaymentDetailFiltrateViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MyWalletPaymentDetailFiltrateViewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes through bind for the tag check.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.my_wallet_payment_detail_filtrate_view_layout, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static MyWalletPaymentDetailFiltrateViewBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MyWalletPaymentDetailFiltrateViewBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must be tagged layout/my_wallet_payment_detail_filtrate_view_layout_0;
        // otherwise a RuntimeException reports the tag found.
        if (!"layout/my_wallet_payment_detail_filtrate_view_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyWalletPaymentDetailFiltrateViewBinding(bindingComponent, view);
    }
}
