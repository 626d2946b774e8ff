/*
 * Shows a car type's name in a list item. setCarType stores the model and schedules a rebind.
 * executeBindings then reads the model's observable name field and writes it into the single
 * TextView. Because executeBindings registers that field as observed local field 0, a later set on
 * the name marks the binding dirty through onFieldChange without calling setCarType again. Dirty
 * bits: 1 is the name field, 2 is the model variable and 4 is invalidateAll.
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

import cn.talvilia.luckypower.R;
import cn.talvilia.personal.model.CarTypeModel;

public class CarTypeItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextView nameText;
    private CarTypeModel carType;
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public CarTypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One observed field, matching local field id 0 handled in onFieldChange.
        super(bindingComponent, view, 1);
        // Two slots: the root layout at 0 and the name TextView at 1; no id table is needed.
        Object[] bindings = mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 belongs to invalidateAll; executeBindings tests mask 7 (1|2|4), so any of the
            // three bits leads to a full refresh of the text.
            this.dirtyFlags = 4;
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
            // 3 is the carType variable id; any other id returns false, so callers learn the
            // layout has no such variable.
            case 3:
                setCarType((CarTypeModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setCarType(@Nullable CarTypeModel CarType) {
        this.carType = CarType;
        synchronized (this) {
            // Bit 2 marks a new model, and notifyPropertyChanged(3) informs anything listening to
            // this binding's carType property.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Nullable
    public CarTypeModel getCarType() {
        return this.carType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the model's name field, registered in executeBindings.
                return onChangeCarTypeName((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeCarTypeName(ObservableField<String> carTypeName, int fieldId) {
        // ObservableField.set notifies with field id 0, which sets bit 1; other field ids are
        // ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        String nameTextCarTypeNameString = null;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CarTypeModel carType2 = this.carType;
        ObservableField<String> carTypeName = null;
        // Example: after setCarType the flags are 2, and 2 & 7 = 2, so the name is read from the
        // new model; a null model or null field leaves the text null.
        if ((dirtyFlags2 & 7) != 0) {
            if (carType2 != null) {
                carTypeName = carType2.name;
            }
            // Moves the change listener from the previous model's name field to this one, or drops
            // it when null, so an old model's changes no longer dirty this binding.
            updateRegistration(0, carTypeName);
            if (carTypeName != null) {
                nameTextCarTypeNameString = carTypeName.get();
            }
        }
        if ((dirtyFlags2 & 7) != 0) {
            // The text is written only under the same mask that read it, so a pass with no dirty
            // bits leaves the view untouched.
            TextViewBindingAdapter.setText(this.nameText, nameTextCarTypeNameString);
        }
    }

    @NonNull
    public static CarTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CarTypeItemBinding) DataBindingUtil.inflate(inflater, R.layout.car_type_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CarTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.car_type_item, null, false), bindingComponent);
    }

    @NonNull
    public static CarTypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CarTypeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/car_type_item_0" is accepted; otherwise the exception reports
        // the tag that was found.
        if ("layout/car_type_item_0".equals(view.getTag())) {
            return new CarTypeItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
