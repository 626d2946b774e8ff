/*
 * Binds one OrderSummaryModel to a station row of eleven views. Nine observable fields of the
 * model (name, price, power, unit price, distance, capacity, total price, status and icon) each
 * feed one view: text goes through TextViewBindingAdapter and the icon becomes the background of
 * ivIcon. Field callbacks and setModel each set one bit in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits, re-registers listeners on the dirty fields and
 * updates only the views those bits cover. tvTotalPriceHint is found by id and never written, and
 * the bind factories reject a root view whose tag is not this layout's.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.common.model.OrderSummaryModel;
import cn.talvilia.luckypower.R;

public class NearbyChargeStationMapItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // current_total_price_hint has no binding tag, so mapBindings places it at index 10 by its
        // id. That is why the constructor skips setTag(null) for it.
        sViewsWithIds.put(R.id.current_total_price_hint, 10);
    }

    @NonNull

    public final TextView tvStationAddress;
    @NonNull

    public final TextView tvChargePower;
    @NonNull

    public final TextView tvChargePrice;
    @NonNull

    public final TextView tvTotalPriceHint;
    @NonNull

    public final TextView tvTotalPrice;
    @NonNull

    public final TextView tvUnitPrice;
    @NonNull

    public final ImageView ivIcon;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull

    public final TextView tvStationName;
    @NonNull

    public final TextView tvStatus;
    @NonNull

    public final TextView tvPower;
    @Nullable
    private OrderSummaryModel mModel;
    /**
     * Bits 0x1 to 0x100 mark the nine model fields in slot order, from name 0x1 to icon 0x100.
     * 0x200 means a new model and 0x400 a full invalidate. The -1 start is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public NearbyChargeStationMapItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine observable slots, one for each onFieldChange case 0 to 8.
        super(bindingComponent, root, 9);
        // Eleven views: indexes 0 to 9 come from binding tags and index 10 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.tvStationAddress = (TextView) bindings[7];
        this.tvStationAddress.setTag(null);
        this.tvChargePower = (TextView) bindings[8];
        this.tvChargePower.setTag(null);
        this.tvChargePrice = (TextView) bindings[9];
        this.tvChargePrice.setTag(null);
        // This view was found by id, not by tag, so there is no tag to clear.
        this.tvTotalPriceHint = (TextView) bindings[10];
        this.tvTotalPrice = (TextView) bindings[5];
        this.tvTotalPrice.setTag(null);
        this.tvUnitPrice = (TextView) bindings[6];
        this.tvUnitPrice.setTag(null);
        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvStationName = (TextView) bindings[4];
        this.tvStationName.setTag(null);
        this.tvStatus = (TextView) bindings[3];
        this.tvStatus.setTag(null);
        this.tvPower = (TextView) bindings[2];
        this.tvPower.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 lies in every field mask, so one full pass re-reads all nine fields and writes
            // every bound view.
            mDirtyFlags = 0x400L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 30 is handled, with its value cast to OrderSummaryModel; other ids return false.
        if (30 == variableId) {
            setModel((OrderSummaryModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable OrderSummaryModel Model) {
        this.mModel = Model;
        synchronized (this) {
            // 0x200 lies in every field mask, so swapping the model re-reads and re-registers all
            // nine fields.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Nullable
    public OrderSummaryModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the updateRegistration calls in executeBindings. Slot 8 is the
        // only one holding a Drawable field.
        switch (localFieldId) {
            case 0:
                return onChangeModelName(((ObservableField<String>) object), fieldId);
            case 1:
                return onChangeModelPrice(((ObservableField<String>) object), fieldId);
            case 2:
                return onChangeModelPower(((ObservableField<String>) object), fieldId);
            case 3:
                return onChangeModelUnitPrice(((ObservableField<String>) object), fieldId);
            case 4:
                return onChangeModelDistance(((ObservableField<String>) object), fieldId);
            case 5:
                return onChangeModelCapacity(((ObservableField<String>) object), fieldId);
            case 6:
                return onChangeModelTotalPrice(((ObservableField<String>) object), fieldId);
            case 7:
                return onChangeModelStatus(((ObservableField<String>) object), fieldId);
            case 8:
                return onChangeModelIcon(((ObservableField<Drawable>) object), fieldId);
        }
        return false;
    }

    private boolean onChangeModelName(ObservableField<String> ModelName, int fieldId) {
        // Only field id 0 marks the name bit. Other ids return false, so no rebind follows; the
        // other eight callbacks follow the same rule with their own bits.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPrice(ObservableField<String> ModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPower(ObservableField<String> ModelPower, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelUnitPrice(ObservableField<String> ModelUnitPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDistance(ObservableField<String> ModelDistance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCapacity(ObservableField<String> ModelCapacity, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTotalPrice(ObservableField<String> ModelTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelStatus(ObservableField<String> ModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelIcon(ObservableField<Drawable> ModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String modelTotalPrice = null;
        String modelUnitPrice = null;
        String modelPower = null;
        String modelCapacity = null;
        Drawable modelIcon = null;
        String modelPrice = null;
        String modelName = null;
        String modelStatus = null;
        String modelDistance = null;
        synchronized (this) {
            // Copying and clearing under the lock keeps a change that lands mid-bind as fresh bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every field below comes from the same model even if setModel runs
        // meanwhile.
        OrderSummaryModel model = mModel;


        // 0x7ff covers all eleven bits. Each block below tests its own field bit together with
        // 0x600, which is a new model or a full invalidate.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // 0x601 = 0x400 | 0x200 | name 0x1. For example, a status-only change (0x80) skips
            // this block, and tvStationName keeps its text.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<String> nameField = null;
                if (model != null) {
                    // read model.name
                    nameField = model.name;
                }
                // Re-points slot 0 at the current model's name field, or at null when there is no
                // model, so later name changes reach onFieldChange case 0.
                updateRegistration(0, nameField);
                if (nameField != null) {
                    modelName = nameField.get();
                }
            }


            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<String> priceField = null;
                if (model != null) {
                    // read model.price
                    priceField = model.price;
                }
                updateRegistration(1, priceField);
                if (priceField != null) {
                    modelPrice = priceField.get();
                }
            }


            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<String> powerField = null;
                if (model != null) {
                    // read model.power
                    powerField = model.power;
                }
                updateRegistration(2, powerField);
                if (powerField != null) {
                    modelPower = powerField.get();
                }
            }


            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<String> unitPriceField = null;
                if (model != null) {
                    // read model.unitPrice
                    unitPriceField = model.unitPrice;
                }
                updateRegistration(3, unitPriceField);
                if (unitPriceField != null) {
                    modelUnitPrice = unitPriceField.get();
                }
            }


            if ((dirtyFlags & 0x610L) != 0) {
                ObservableField<String> distanceField = null;
                if (model != null) {
                    // read model.distance
                    distanceField = model.distance;
                }
                updateRegistration(4, distanceField);
                if (distanceField != null) {
                    modelDistance = distanceField.get();
                }
            }


            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<String> capacityField = null;
                if (model != null) {
                    // read model.capacity
                    capacityField = model.capacity;
                }
                updateRegistration(5, capacityField);
                if (capacityField != null) {
                    modelCapacity = capacityField.get();
                }
            }


            if ((dirtyFlags & 0x640L) != 0) {
                ObservableField<String> totalPriceField = null;
                if (model != null) {
                    // read model.totalPrice
                    totalPriceField = model.totalPrice;
                }
                updateRegistration(6, totalPriceField);
                if (totalPriceField != null) {
                    modelTotalPrice = totalPriceField.get();
                }
            }


            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<String> statusField = null;
                if (model != null) {
                    // read model.status
                    statusField = model.status;
                }
                updateRegistration(7, statusField);
                if (statusField != null) {
                    modelStatus = statusField.get();
                }
            }


            // 0x700 = 0x400 | 0x200 | icon 0x100.
            if ((dirtyFlags & 0x700L) != 0) {
                ObservableField<Drawable> iconField = null;
                if (model != null) {
                    // read model.icon
                    iconField = model.icon;
                }
                // Slot 8 holds a Drawable field, matching the ObservableField<Drawable> cast in
                // onFieldChange.
                updateRegistration(8, iconField);
                if (iconField != null) {
                    modelIcon = iconField.get();
                }
            }


        }

        // Each view write reuses its field's mask, so a view is touched only in a pass that
        // re-read its value. Otherwise the local is still null, and writing it would blank the
        // view.
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.tvStationAddress, modelDistance);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.tvChargePower, modelPower);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.tvChargePrice, modelPrice);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalPrice, modelTotalPrice);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.tvUnitPrice, modelUnitPrice);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // The drawable is set as the view's background, not as its image; a null model or icon
            // field passes null.
            ViewBindingAdapter.setBackground(this.ivIcon, modelIcon);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            TextViewBindingAdapter.setText(this.tvStationName, modelName);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.tvStatus, modelStatus);
        }
        // tvPower is filled from capacity, while the power field goes to tvChargePower above.
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.tvPower, modelCapacity);
        }
    }

    @NonNull
    public static NearbyChargeStationMapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NearbyChargeStationMapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and returns its binding; attachToRoot
        // decides whether the view joins root.
        return (NearbyChargeStationMapItemBinding) DataBindingUtil.inflate(inflater, R.layout.nearby_charge_station_map_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NearbyChargeStationMapItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NearbyChargeStationMapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.nearby_charge_station_map_item, null, false), bindingComponent);
    }

    @NonNull
    public static NearbyChargeStationMapItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NearbyChargeStationMapItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view without this layout's tag fails here with a message rather than in the
        // constructor's casts.
        if (!"layout/nearby_charge_station_map_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NearbyChargeStationMapItemBinding(bindingComponent, view);
    }
}
