/*
 * Gives typed access to the views of a filter screen: text views, check boxes, layouts, a list and
 * two buttons. It binds exactly one value, a title string, onto one text view. The static inflate
 * and bind methods lead to the constructor, which reads 45 slots from mapBindings and stores each
 * view in a field. setTitle or invalidateAll set a bit and request a rebind, and executeBindings
 * then copies the title into the text view. Every other view is left unchanged by this class.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class FiltrateViewBinding extends ViewDataBinding {
    
    
    /**
     * No included layouts, so mapBindings fills every slot from this layout alone.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps 43 view ids to slots 2 to 44; slots 0 and 1 are not listed because the root and the
     * title text view are found by their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The public view fields have no binding expressions and executeBindings never touches them,
     * so anything they show beyond the layout's own values must be set from outside this class.
     */
    @NonNull

    public final LinearLayout bottomButtonLayout;
    @NonNull

    public final TextView chargeStationFast;
    @NonNull

    public final TextView chargeStationSlow;
    @NonNull

    public final TextView chargeStationStar1;
    @NonNull

    public final TextView chargeStationStar2;
    @NonNull

    public final TextView chargeStationStar3;
    @NonNull

    public final TextView chargeStationStar4;
    @NonNull

    public final TextView chargeStationStarTitle;
    @NonNull

    public final TextView chargeStationStarUnlimited;
    /**
     * Each select-all or unlimited text view has its own CheckBox field. This class never links
     * the two, so code that changes one must change the other itself.
     */
    @NonNull

    public final CheckBox chargeStationStarUnlimitedBox;
    @NonNull

    public final TextView chargeStationSuper;
    @NonNull

    public final TextView chargeStationTypeSelectAll;
    @NonNull
    public final CheckBox chargeStationTypeSelectAllBox;
    @NonNull

    public final TextView chargerPlugAmerican;
    @NonNull

    public final TextView chargerPlugChinese;
    @NonNull

    public final TextView chargerPlugEuropean;
    @NonNull

    public final TextView chargerPlugSelectAll;
    @NonNull

    public final CheckBox chargerPlugSelectAllBox;
    @NonNull

    public final TextView chargerPlugTitle;
    @NonNull
    public final TextView chargingStationTypeTitle;
    @NonNull

    public final TextView chargingTypeAc;
    @NonNull
    public final TextView chargingTypeDc;
    @NonNull

    public final TextView chargingTypeSelectAll;
    @NonNull
    public final CheckBox chargingTypeSelectAllBox;
    @NonNull
    public final TextView chargingTypeTitle;
    @NonNull
    public final RelativeLayout filtrateLayout;
    @NonNull
    public final LinearLayout filtrateTitle;
    @NonNull

    public final TextView locationDistance100km;
    @NonNull
    public final TextView locationDistance20km;
    @NonNull
    public final TextView locationDistance50km;
    @NonNull

    public final TextView locationDistanceTitle;
    @NonNull

    public final TextView locationDistanceUnlimited;
    @NonNull
    public final CheckBox locationDistanceUnlimitedBox;
    /**
     * Private because only the constructor uses it, to clear its tag.
     */
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * The only view with a binding expression; executeBindings writes the title into it.
     */
    @NonNull
    private final TextView titleTextView;
    @NonNull
    public final LinearLayout operatorFiltrateLayout;
    @NonNull
    public final RelativeLayout operatorLayout;
    @NonNull
    public final TextView operatorLayoutSelectAll;
    @NonNull
    public final CheckBox operatorLayoutSelectAllBox;
    @NonNull
    public final TextView operatorLayoutTitle;
    @NonNull
    public final ListView operatorListView;
    @NonNull
    public final TextView operatorTitle;
    @NonNull
    public final RelativeLayout operatorTopLayout;
    @NonNull
    public final Button reset;
    @NonNull
    public final Button submit;
    /**
     * Stays null until setTitle or setVariable is called; a null title is passed through to the
     * text view unchanged.
     */
    @Nullable
    private String title;

    /**
     * Bit 1 marks a new title and bit 2 a full rebind; both fall within the mask 3 used by
     * executeBindings.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the slot numbers in this block matter, and each must equal the index the
        // constructor reads for that view, or the cast there picks up the wrong view.
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.filtrate_title, 2);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.bottom_button_layout, 3);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.reset, 4);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.submit, 5);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.operator_filtrate_layout, 6);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.operator_title, 7);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.filtrate_layout, 8);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.location_distance_title, 9);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.location_distance_unlimited, 10);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.location_distance_unlimited_box, 11);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.location_distance_20km, 12);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.location_distance_50km, 13);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.location_distance_100km, 14);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charging_type_title, 15);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charging_type_select_all, 16);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charging_type_select_all_box, 17);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charging_type_dc, 18);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charging_type_ac, 19);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charge_station_star_title, 20);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charge_station_star_unlimited, 21);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charge_station_star_unlimited_box, 22);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charge_station_star_4, 23);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charge_station_star_3, 24);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charge_station_star_2, 25);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charge_station_star_1, 26);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charging_station_type_title, 27);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charge_station_type_select_all, 28);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charge_station_type_select_all_box, 29);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charge_station_super, 30);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charge_station_fast, 31);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charge_station_slow, 32);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charger_plug_title, 33);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charger_plug_select_all, 34);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charger_plug_select_all_box, 35);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charger_plug_chinese, 36);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charger_plug_american, 37);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.charger_plug_european, 38);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.operator_layout, 39);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.operator_top_layout, 40);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.operator_layout_title, 41);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.operator_layout_select_all, 42);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.operator_layout_select_all_box, 43);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.operator_list_view, 44);
    }

    public FiltrateViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable local fields are tracked, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Slots run from 0 to 44, which makes 45 entries. A view whose class differs from its cast
        // below throws ClassCastException during construction.
        Object[] bindings = mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds);
        this.bottomButtonLayout = (LinearLayout) bindings[3];
        this.chargeStationFast = (TextView) bindings[31];
        this.chargeStationSlow = (TextView) bindings[32];
        this.chargeStationStar1 = (TextView) bindings[26];
        this.chargeStationStar2 = (TextView) bindings[25];
        this.chargeStationStar3 = (TextView) bindings[24];
        this.chargeStationStar4 = (TextView) bindings[23];
        this.chargeStationStarTitle = (TextView) bindings[20];
        this.chargeStationStarUnlimited = (TextView) bindings[21];
        this.chargeStationStarUnlimitedBox = (CheckBox) bindings[22];
        this.chargeStationSuper = (TextView) bindings[30];
        this.chargeStationTypeSelectAll = (TextView) bindings[28];
        this.chargeStationTypeSelectAllBox = (CheckBox) bindings[29];
        this.chargerPlugAmerican = (TextView) bindings[37];
        this.chargerPlugChinese = (TextView) bindings[36];
        this.chargerPlugEuropean = (TextView) bindings[38];
        this.chargerPlugSelectAll = (TextView) bindings[34];
        this.chargerPlugSelectAllBox = (CheckBox) bindings[35];
        this.chargerPlugTitle = (TextView) bindings[33];
        this.chargingStationTypeTitle = (TextView) bindings[27];
        this.chargingTypeAc = (TextView) bindings[19];
        this.chargingTypeDc = (TextView) bindings[18];
        this.chargingTypeSelectAll = (TextView) bindings[16];
        this.chargingTypeSelectAllBox = (CheckBox) bindings[17];
        this.chargingTypeTitle = (TextView) bindings[15];
        this.filtrateLayout = (RelativeLayout) bindings[8];
        this.filtrateTitle = (LinearLayout) bindings[2];
        this.locationDistance100km = (TextView) bindings[14];
        this.locationDistance20km = (TextView) bindings[12];
        this.locationDistance50km = (TextView) bindings[13];
        this.locationDistanceTitle = (TextView) bindings[9];
        this.locationDistanceUnlimited = (TextView) bindings[10];
        this.locationDistanceUnlimitedBox = (CheckBox) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root and the title text view have their tags cleared, because these two were
        // located by tag; views found by id keep their tags.
        this.rootLayout.setTag(null);
        this.titleTextView = (TextView) bindings[1];
        this.titleTextView.setTag(null);
        this.operatorFiltrateLayout = (LinearLayout) bindings[6];
        this.operatorLayout = (RelativeLayout) bindings[39];
        this.operatorLayoutSelectAll = (TextView) bindings[42];
        this.operatorLayoutSelectAllBox = (CheckBox) bindings[43];
        this.operatorLayoutTitle = (TextView) bindings[41];
        this.operatorListView = (ListView) bindings[44];
        this.operatorTitle = (TextView) bindings[7];
        this.operatorTopLayout = (RelativeLayout) bindings[40];
        this.reset = (Button) bindings[4];
        this.submit = (Button) bindings[5];
        // Links the root view to this binding so that later lookups from the view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with bit 2; since 2 & 3 is nonzero, the next executeBindings
            // always rewrites the title.
            this.mDirtyFlags = 2L;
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
        // Id 46 is the only variable here; any other id is refused with false and nothing changes.
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            // Example: setTitle("x") leaves the flags at 1, and 1 & 3 is nonzero, so the pending
            // rebind sets the text to x.
            this.mDirtyFlags |= 1L;
        }
        // Notifies observers of this binding that property 46 changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change callback applies and false is always
        // returned.
        return false;
    }


    @Override
    protected void executeBindings() {
        long DirtyFlags;
        synchronized (this) {
            DirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String Title = null;
        // Read outside the lock; a title set after the flags were cleared has set bit 1 again and
        // triggers its own rebind.
        Title = this.title;
        // When neither bit is set, the text view is left untouched.
        if ((DirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, Title);
        }
    }
    @NonNull
    public static FiltrateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FiltrateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which creates the binding for this layout and attaches the
        // inflated view to root when attachToRoot is true.
        return (FiltrateViewBinding) DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.filtrate_view_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FiltrateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FiltrateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then routes through bind so the layout tag is
        // verified.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.filtrate_view_layout, null, false), bindingComponent);
    }
    @NonNull
    public static FiltrateViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FiltrateViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, null tags included, with a
        // RuntimeException that names the tag it found.
        if (!"layout/filtrate_view_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FiltrateViewBinding(bindingComponent, view);
    }

}
