/*
 * Binds one OrderSummaryModel to a five-view row. Capacity goes to tvTitle, status to tvSubtitle
 * and count to tvCount, and tvCount and tvCountHint are hidden unless the count parses to a
 * positive number. setModel and the observable-field callbacks only set bits in mDirtyFlags and
 * ask for a rebind. executeBindings later takes and clears those bits, re-registers listeners on
 * whichever model fields are dirty, and updates just the views those bits cover. The bind
 * factories reject a root view whose tag is not this layout's.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.common.model.OrderSummaryModel;
import cn.talvilia.luckypower.R;

public class NearbyChargeStationActivityItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull

    public final TextView tvCount;
    @NonNull

    public final TextView tvSubtitle;
    @NonNull

    public final TextView tvTitle;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvCountHint;
    @Nullable
    private OrderSummaryModel mModel;

    /**
     * Bits of pending work: 0x1 capacity, 0x2 status and 0x4 count changed inside the model, 0x8 a
     * new model was set, 0x10 a full invalidate. It starts at -1, with every bit set, but the
     * constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public NearbyChargeStationActivityItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, matching localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        // Collects the five tagged views of the layout into an array indexed by tag number. No
        // view is looked up by id alone, since sViewsWithIds is null.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tvCount = (TextView) bindings[2];
        // Once mapBindings has found the view, its binding tag has served its purpose, so it is
        // cleared.
        this.tvCount.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCountHint = (TextView) bindings[3];
        this.tvCountHint.setTag(null);
        this.tvSubtitle = (TextView) bindings[4];
        this.tvSubtitle.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show the model's values (or null text) even
        // before any setModel call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. 0x10 alone falls inside every mask in executeBindings,
            // so all three fields are re-read.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a full invalidate that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 30 is handled, and its value is cast to OrderSummaryModel, so a value
        // of another type throws ClassCastException. Every other id returns false.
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
            // 0x8 is part of all three field masks, so a new model (or null) makes executeBindings
            // re-read and re-register capacity, status and count.
            mDirtyFlags |= 0x8L;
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
        // localFieldId is the slot passed to updateRegistration: 0 capacity, 1 status, 2 count.
        // Returning true tells the base class a rebind is due.
        switch (localFieldId) {
            case 0:
                return onChangeModelCapacity(((ObservableField<String>) object), fieldId);
            case 1:
                return onChangeModelStatus(((ObservableField<String>) object), fieldId);
            case 2:
                return onChangeModelCount(((ObservableField<String>) object), fieldId);
        }
        return false;
    }

    private boolean onChangeModelCapacity(ObservableField<String> ModelCapacity, int fieldId) {
        // Only field id 0 marks the capacity bit; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelStatus(ObservableField<String> ModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCount(ObservableField<String> ModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String modelStatus = null;
        int countVisibility = 0;
        boolean ModelCountGtZero = false;
        String modelCount = null;
        String modelCapacity = null;
        synchronized (this) {
            // Copying and zeroing under the lock means a change that arrives mid-bind sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so the whole pass works from one model even if setModel runs
        // concurrently.
        OrderSummaryModel model = mModel;


        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 = full invalidate 0x10 | new model 0x8 | capacity 0x1.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> capacityField = null;
                if (model != null) {
                    // read model.capacity
                    capacityField = model.capacity;
                }
                // Ties slot 0 to the current model's capacity field, so later changes to it route
                // to onFieldChange case 0. With a null model the slot gets null and modelCapacity
                // stays null.
                updateRegistration(0, capacityField);
                if (capacityField != null) {
                    modelCapacity = capacityField.get();
                }
            }


            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<String> statusField = null;
                if (model != null) {
                    // read model.status
                    statusField = model.status;
                }
                updateRegistration(1, statusField);
                if (statusField != null) {
                    modelStatus = statusField.get();
                }
            }


            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> countField = null;
                if (model != null) {
                    // read model.count
                    countField = model.count;
                }
                updateRegistration(2, countField);
                if (countField != null) {
                    modelCount = countField.get();
                }

                // the count and its hint are shown only for a positive count
                int parsedCount = 0;
                try {
                    // Plus signs are stripped before parsing, so "12+" gives 12 and shows the
                    // views. "0", "-3", null, "abc" and any value past int range all end at 0 or
                    // less and hide them.
                    parsedCount = modelCount == null ? 0 : Integer.parseInt(modelCount.replace("+", ""));
                } catch (NumberFormatException e) {
                    parsedCount = 0;
                }
                ModelCountGtZero = parsedCount > 0;
                if (ModelCountGtZero) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
                countVisibility = ModelCountGtZero ? View.VISIBLE : View.GONE;
            }


        }

        // Text and both visibilities share the count mask, so tvCountHint always follows tvCount.
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, modelCount);
            this.tvCount.setVisibility(countVisibility);
            this.tvCountHint.setVisibility(countVisibility);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.tvSubtitle, modelStatus);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, modelCapacity);
        }
    }

    @NonNull
    public static NearbyChargeStationActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NearbyChargeStationActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout resource and returns its binding; attachToRoot
        // decides whether the view is added to root.
        return (NearbyChargeStationActivityItemBinding) DataBindingUtil.inflate(inflater, R.layout.nearby_charge_station_activity_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NearbyChargeStationActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NearbyChargeStationActivityItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.nearby_charge_station_activity_item, null, false), bindingComponent);
    }

    @NonNull
    public static NearbyChargeStationActivityItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NearbyChargeStationActivityItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view fails here with a message
        // instead of a cast error in the constructor.
        if (!"layout/nearby_charge_station_activity_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NearbyChargeStationActivityItemBinding(bindingComponent, view);
    }
}
