/*
 * Binds one row of a charger list. setItem stores a row model with five observable fields: status
 * color, type, status name, background line color and name. Each field feeds one view property.
 * executeBindings registers these fields as observed local fields 0–4, so a later set on one field
 * raises only its own dirty bit, and only the views that depend on it are refreshed. Bits 1, 2, 4,
 * 8 and 16 belong to local fields 0–4, bit 32 to the item variable and bit 64 to invalidateAll.
 * Every per-field mask also includes 32 and 64, so a new item or a full invalidation refreshes
 * every view.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.charger.viewModel.ChargeStationChargeListViewItemModel;
import cn.talvilia.luckypower.R;

public class ChargeStationChargerListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Charger name text, slot 2.
     */
    public final TextView chargeName;
    /**
     * Shows both the status text and the status color, fed by two separate fields.
     */
    public final TextView chargeStatusName;
    /**
     * Charger type text, slot 3.
     */
    public final TextView chargeType;
    /**
     * Plain view, slot 1, whose background is set from a color int.
     */
    private final View backgroundLine;

    private ChargeStationChargeListViewItemModel item;
    /**
     * Starts at -1, so every mask matches until the first executeBindings clears it.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public ChargeStationChargerListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Five observed fields, matching local field ids 0–4 in onFieldChange.
        super(bindingComponent, view, 5);
        Object[] bindings = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.chargeName = (TextView) bindings[2];
        this.chargeName.setTag(null);
        this.chargeStatusName = (TextView) bindings[4];
        this.chargeStatusName.setTag(null);
        this.chargeType = (TextView) bindings[3];
        this.chargeType.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundLine = (View) bindings[1];
        this.backgroundLine.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is the invalidate bit; together with the other six bits it makes up the outer
            // mask 127.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 5 is the item variable id; other ids return false.
            case 5:
                setItem((ChargeStationChargeListViewItemModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItem(@Nullable ChargeStationChargeListViewItemModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 32 marks a new item and falls inside every per-field mask.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public ChargeStationChargeListViewItemModel getItem() {
        return this.item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the registration order used in executeBindings: 0 color, 1 type,
        // 2 status name, 3 background line, 4 name.
        switch (localFieldId) {
            case 0:
                return onChangeChargeStatusColor((ObservableInt) object, fieldId);
            case 1:
                return onChangeChargeType((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeChargeStatusName((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeBackgroundLine((ObservableInt) object, fieldId);
            case 4:
                return onChangeChargeName((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeChargeStatusColor(ObservableInt chargeStatusColor, int fieldId) {
        // ObservableInt.set notifies with field id 0; only that id raises bit 1.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChargeType(ObservableField<String> chargeType, int fieldId) {
        // Field id 0 raises bit 2 for the type field.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChargeStatusName(ObservableField<String> chargeStatusName, int fieldId) {
        // Field id 0 raises bit 4 for the status name field.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBackgroundLine(ObservableInt backgroundLine, int fieldId) {
        // Field id 0 raises bit 8 for the background line color.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChargeName(ObservableField<String> chargeName, int fieldId) {
        // Field id 0 raises bit 16 for the charger name.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        int backgroundLineColor = 0;
        int chargeStatusNameChargeStatusColorB = 0;
        String chargeStatusNameChargeStatusName = null;
        String chargeTypeChargeType = null;
        String chargeNameChargeName = null;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChargeStationChargeListViewItemModel item2 = this.item;
        ObservableInt chargeStatusColor = null;
        // 127 covers all seven bits; when none is set, no field is read and no registration
        // changes.
        if ((dirtyFlags2 & 127) != 0) {
            // 97 = 64 + 32 + 1. Example: setting only the status color leaves the flags at 1; 1 &
            // 97 is nonzero, while 1 & 98, 100, 104 and 112 are 0, so only the text color is
            // reapplied.
            if ((dirtyFlags2 & 97) != 0) {
                if (item2 != null) {
                    chargeStatusColor = item2.chargeStatusColor;
                }
                // Moves the listener for local field 0 to the current item's field, or drops it
                // when the item or the field is null.
                updateRegistration(0, chargeStatusColor);
                if (chargeStatusColor != null) {
                    // With no item or no field the color stays 0, which setTextColor treats as
                    // fully transparent.
                    chargeStatusNameChargeStatusColorB = chargeStatusColor.get();
                }
            }
            // 98 = 64 + 32 + 2: the type is reread on invalidate, on a new item, or on its own
            // change.
            if ((dirtyFlags2 & 98) != 0) {
                ObservableField<String> chargeType = null;
                if (item2 != null) {
                    chargeType = item2.chargeType;
                }
                updateRegistration(1, chargeType);
                if (chargeType != null) {
                    chargeTypeChargeType = chargeType.get();
                }
            }
            // 100 = 64 + 32 + 4, for the status name.
            if ((dirtyFlags2 & 100) != 0) {
                ObservableField<String> chargeStatusName = null;
                if (item2 != null) {
                    chargeStatusName = item2.chargeStatusName;
                }
                updateRegistration(2, chargeStatusName);
                if (chargeStatusName != null) {
                    chargeStatusNameChargeStatusName = chargeStatusName.get();
                }
            }
            // 104 = 64 + 32 + 8, for the background line color.
            if ((dirtyFlags2 & 104) != 0) {
                ObservableInt backgroundLine = null;
                if (item2 != null) {
                    backgroundLine = item2.backgroundLine;
                }
                updateRegistration(3, backgroundLine);
                if (backgroundLine != null) {
                    backgroundLineColor = backgroundLine.get();
                }
            }
            // 112 = 64 + 32 + 16, for the charger name.
            if ((dirtyFlags2 & 112) != 0) {
                ObservableField<String> chargeName = null;
                if (item2 != null) {
                    chargeName = item2.chargeName;
                }
                updateRegistration(4, chargeName);
                if (chargeName != null) {
                    chargeNameChargeName = chargeName.get();
                }
            }
        }
        // Views are written in a second pass with the same masks, so each view is touched only
        // when its source value was read above.
        if ((dirtyFlags2 & 112) != 0) {
            TextViewBindingAdapter.setText(this.chargeName, chargeNameChargeName);
        }
        if ((dirtyFlags2 & 100) != 0) {
            TextViewBindingAdapter.setText(this.chargeStatusName, chargeStatusNameChargeStatusName);
        }
        if ((dirtyFlags2 & 97) != 0) {
            // Text and color of the status view are applied under separate masks, so a color
            // change does not rewrite the text.
            this.chargeStatusName.setTextColor(chargeStatusNameChargeStatusColorB);
        }
        if ((dirtyFlags2 & 98) != 0) {
            TextViewBindingAdapter.setText(this.chargeType, chargeTypeChargeType);
        }
        if ((dirtyFlags2 & 104) != 0) {
            // Converters.convertColorToDrawable wraps the int in a ColorDrawable; a missing item
            // gives color 0 and so a transparent background.
            ViewBindingAdapter.setBackground(this.backgroundLine, Converters.convertColorToDrawable(backgroundLineColor));
        }
    }

    @NonNull
    public static ChargeStationChargerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargeStationChargerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ChargeStationChargerListItemBinding) DataBindingUtil.inflate(inflater, R.layout.charge_station_charger_listview_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChargeStationChargerListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargeStationChargerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.charge_station_charger_listview_item, null, false), bindingComponent);
    }

    @NonNull
    public static ChargeStationChargerListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargeStationChargerListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/charge_station_charger_listview_item_0" is accepted.
        if ("layout/charge_station_charger_listview_item_0".equals(view.getTag())) {
            return new ChargeStationChargerListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
