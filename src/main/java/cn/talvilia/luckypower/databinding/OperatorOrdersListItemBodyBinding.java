/*
 * Connects one order row's body layout to a ChargingSessionModel, so that four of the model's
 * observable fields stay shown in the row. setViewModel stores the model and marks it dirty.
 * onFieldChange marks one bit per observable field as it changes. executeBindings then takes and
 * clears those bits under the lock, re-registers listeners, reads the changed values and writes
 * them into amountText, payableAmount, orderTime and rewardCheckBox. The other views are only
 * exposed, found by id, for callers to set up directly. The static inflate and bind methods build
 * an instance either from a fresh inflation or from an existing view.
 */
package cn.talvilia.luckypower.databinding;

import android.view.View;

import cn.talvilia.luckypower.R;

public class OperatorOrdersListItemBodyBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array. Slots 5 to 12 hold views found by id, while
     * slots 0 to 4 hold the root and the four views that carry bound expressions, found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.charging_amount_layout, 6);
        sViewsWithIds.put(R.id.charging_amount_hint, 7);
        sViewsWithIds.put(R.id.payable_amount_layout, 8);
        sViewsWithIds.put(R.id.actual_amount, 9);
        sViewsWithIds.put(R.id.reward_balance_layout, 10);
        sViewsWithIds.put(R.id.reward_balance, 11);
        sViewsWithIds.put(R.id.reward_balance_tips, 12);
    }

    /**
     * Every view field below is assigned once in the constructor from its slot in the bindings
     * array and stays non-null for the life of the binding.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView actualAmount;
    @android.support.annotation.NonNull
    public final android.widget.TextView amountText;
    @android.support.annotation.NonNull
    public final android.widget.TextView payableAmount;
    @android.support.annotation.NonNull
    public final android.widget.TextView chargingAmountHint;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout chargingAmountLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView orderTime;
    @android.support.annotation.NonNull
    public final android.widget.CheckBox rewardCheckBox;
    @android.support.annotation.NonNull
    public final android.view.View line;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout payableAmountLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView rewardBalance;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout rewardBalanceLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView rewardBalanceTips;
    // variables
    @android.support.annotation.Nullable
    private cn.talvilia.common.model.ChargingSessionModel viewModel;

    /**
     * Bit layout: 0x1 payableAmount, 0x2 chargingAmount, 0x4 orderTime, 0x8 rewardChecked, 0x10
     * viewModel replaced, 0x20 full invalidation. The -1 start is replaced by invalidateAll in the
     * constructor.
     */
    private long dirtyFlags = -1;
    public OperatorOrdersListItemBodyBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // The 4 is the number of observable slots, matching localFieldId 0 to 3 in onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 4);
        // 13 slots in total: 0 to 4 found by tag, 5 to 12 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.actualAmount = (android.widget.TextView) bindings[9];
        this.amountText = (android.widget.TextView) bindings[3];
        // Clears the marker tag by which the bound view was found, leaving its tag free. Views
        // found only by id keep whatever tag the layout gave them.
        this.amountText.setTag(null);
        this.payableAmount = (android.widget.TextView) bindings[4];
        this.payableAmount.setTag(null);
        this.chargingAmountHint = (android.widget.TextView) bindings[7];
        this.chargingAmountLayout = (android.widget.LinearLayout) bindings[6];
        this.orderTime = (android.widget.TextView) bindings[2];
        this.orderTime.setTag(null);
        this.rewardCheckBox = (android.widget.CheckBox) bindings[1];
        this.rewardCheckBox.setTag(null);
        this.line = (android.view.View) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.payableAmountLayout = (android.widget.LinearLayout) bindings[8];
        this.rewardBalance = (android.widget.TextView) bindings[11];
        this.rewardBalanceLayout = (android.widget.LinearLayout) bindings[10];
        this.rewardBalanceTips = (android.widget.TextView) bindings[12];
        setRootTag(root);
        // Forces the first rebind to read and write every bound value.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is included in every group mask checked in executeBindings, so a full
            // invalidation refreshes all four views.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit remains set; executeBindings resets the flags to 0.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
        // variable id of viewModel
        case 33 :
            setViewModel((cn.talvilia.common.model.ChargingSessionModel) variable);
            break;
        default :
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The reference is stored before the flag is set, so a rebind that sees 0x10 reads the new
     * model. Setting 0x10 makes every group re-read and re-register on the new model's fields,
     * dropping listeners on the old ones. The actual view writes wait for executeBindings.
     */
    public void setViewModel(@android.support.annotation.Nullable cn.talvilia.common.model.ChargingSessionModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.talvilia.common.model.ChargingSessionModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayableAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelChargingAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOrderTime((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelRewardChecked((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the dirty bit; notifications for any other property id return false and
     * cause no rebind. The three handlers below follow the same rule for bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeViewModelPayableAmount(android.databinding.ObservableField<java.lang.String> ViewModelPayableAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelChargingAmount(android.databinding.ObservableField<java.lang.String> ViewModelChargingAmount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelOrderTime(android.databinding.ObservableField<java.lang.String> ViewModelOrderTime, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelRewardChecked(android.databinding.ObservableBoolean ViewModelRewardChecked, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while views are being
        // written sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelPayableAmount = null;
        android.databinding.ObservableField<java.lang.String> viewModelPayableAmountField = null;
        java.lang.String viewModelChargingAmount = null;
        android.databinding.ObservableField<java.lang.String> viewModelChargingAmountField = null;
        android.databinding.ObservableField<java.lang.String> viewModelOrderTimeField = null;
        java.lang.String viewModelOrderTime = null;
        boolean viewModelRewardChecked = false;
        cn.talvilia.common.model.ChargingSessionModel viewModel = this.viewModel;
        android.databinding.ObservableBoolean viewModelRewardCheckedField = null;

        // 0x3f covers all six bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is payableAmount, model replaced or full refresh. For example, if only
            // payableAmount changed, the flags are 0x1: 0x1 & 0x31 is non-zero while 0x32, 0x34
            // and 0x38 give zero, so only this field is read and only payableAmount is written.
            if ((dirtyFlags & 0x31L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.payableAmount
                        viewModelPayableAmountField = viewModel.payableAmount;
                    }
                    // Moves the slot 0 listener to the current field. With a null model the field
                    // is null and the slot is left without a listener.
                    updateRegistration(0, viewModelPayableAmountField);


                // When the field is missing, the value stays null and the view's text is cleared
                // below.
                if (viewModelPayableAmountField != null) {
                    // read viewModel.payableAmount.get()
                    viewModelPayableAmount = viewModelPayableAmountField.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.chargingAmount
                        viewModelChargingAmountField = viewModel.chargingAmount;
                    }
                    updateRegistration(1, viewModelChargingAmountField);


                if (viewModelChargingAmountField != null) {
                    // read viewModel.chargingAmount.get()
                    viewModelChargingAmount = viewModelChargingAmountField.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.orderTime
                        viewModelOrderTimeField = viewModel.orderTime;
                    }
                    updateRegistration(2, viewModelOrderTimeField);


                if (viewModelOrderTimeField != null) {
                    // read viewModel.orderTime.get()
                    viewModelOrderTime = viewModelOrderTimeField.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.rewardChecked
                        viewModelRewardCheckedField = viewModel.rewardChecked;
                    }
                    updateRegistration(3, viewModelRewardCheckedField);


                // A missing model or field leaves the value false, so the checkbox is unchecked.
                if (viewModelRewardCheckedField != null) {
                    // read viewModel.rewardChecked.get()
                    viewModelRewardChecked = viewModelRewardCheckedField.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x32L) != 0) {

            // amountText shows chargingAmount and shares the 0x32 mask with the read step above.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, viewModelChargingAmount);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.payableAmount, viewModelPayableAmount);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderTime, viewModelOrderTime);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The rewardChecked value is pushed to the checkbox only on 0x8, 0x10 or 0x20. A user
            // toggle is not written back to the model here.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rewardCheckBox, viewModelRewardChecked);
        }
    }
    @android.support.annotation.NonNull
    public static OperatorOrdersListItemBodyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static OperatorOrdersListItemBodyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it creates for it,
        // optionally attaching it to root.
        return (OperatorOrdersListItemBodyBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.operator_orders_list_item_body, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static OperatorOrdersListItemBodyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static OperatorOrdersListItemBodyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, which checks the root tag.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.operator_orders_list_item_body, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static OperatorOrdersListItemBodyBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static OperatorOrdersListItemBodyBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, throws
        // instead of being mapped with the wrong slot layout.
        if (!"layout/operator_orders_list_item_body_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OperatorOrdersListItemBodyBinding(bindingComponent, view);
    }

}
