/*
 * Binds the charging record detail screen's views to a ChargingRecordDetailModel and a title
 * string. The constructor maps the inflated view tree into an indexed array, keeps typed
 * references and calls invalidateAll to schedule the first pass. Setters and change callbacks from
 * the model's ObservableField and ObservableInt members only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots those bits, re-reads only the affected model fields,
 * moves its listeners onto them and writes text and colors to the views. The title is forwarded to
 * the included title layout binding, whose own pending work runs at the end of each pass.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.ObservableInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.charger.viewModel.ChargingRecordDetailModel;
import cn.talvilia.luckypower.R;

public class ActivityChargingRecordDetailBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the single include: inside view 0 (the root), the activity_title_layout include
     * fills slot 11 of the 25-slot bindings array, which the constructor casts to
     * ActivityTitleLayoutBinding.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        INCLUDES =
                new android.databinding.ViewDataBinding.IncludedLayouts(25);
        INCLUDES.setIncludes(
                0,
                new String[] {"activity_title_layout"},
                new int[] {11},
                new int[] {R.layout.activity_title_layout});
        // Views reached only by id, not by binding expressions, are placed by mapBindings into
        // slots 12 to 24 through this id-to-slot map.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.infoLayout, 12);
        VIEWS_WITH_IDS.put(R.id.chargeStationLayout, 13);
        VIEWS_WITH_IDS.put(R.id.stationIcon, 14);
        VIEWS_WITH_IDS.put(R.id.chargerLayout, 15);
        VIEWS_WITH_IDS.put(R.id.charger_title_hint, 16);
        VIEWS_WITH_IDS.put(R.id.reward_balance_line, 17);
        VIEWS_WITH_IDS.put(R.id.reward_balance_layout, 18);
        VIEWS_WITH_IDS.put(R.id.amountLayout, 19);
        VIEWS_WITH_IDS.put(R.id.payableAmount, 20);
        VIEWS_WITH_IDS.put(R.id.show_detail, 21);
        VIEWS_WITH_IDS.put(R.id.charging_time_layout, 22);
        VIEWS_WITH_IDS.put(R.id.go_pay, 23);
        VIEWS_WITH_IDS.put(R.id.go_refund, 24);
    }

    // views
    @NonNull public final LinearLayout amountLayout;
    /**
     * The public views come from slots 12 to 24 for the screen's own code to use; the private
     * TextViews in slots 1 to 10 are written only by executeBindings.
     */
    @NonNull public final RelativeLayout chargeStationLayout;
    @NonNull public final LinearLayout chargerLayout;
    @NonNull public final TextView chargerTitleHint;
    @NonNull public final LinearLayout chargingTimeLayout;
    @NonNull public final Button goPay;
    @NonNull public final Button goRefund;
    @NonNull public final LinearLayout infoLayout;
    /**
     * Slot 0, the layout root; it is also the view the include at slot 11 sits inside.
     */
    @NonNull private final RelativeLayout rootLayout;
    @NonNull private final TextView stationName;
    @NonNull private final TextView duration;
    @NonNull private final TextView chargerName;
    @NonNull private final TextView tradeNumber;
    @NonNull private final TextView status;
    @NonNull private final TextView consumedPower;
    @NonNull private final TextView rewardBalance;
    @NonNull private final TextView payableAmountText;
    @NonNull private final TextView startTime;
    @NonNull private final TextView stopTime;
    /**
     * Slot 20, a different view from payableAmountText (slot 7); only payableAmountText receives
     * the bound amount and status color.
     */
    @NonNull public final TextView payableAmount;
    // variables
    @Nullable private ChargingRecordDetailModel model;
    /**
     * Never shown here directly; executeBindings hands it to titleBinding.
     */
    @Nullable private String title;
    @Nullable public final ActivityTitleLayoutBinding titleBinding;
    @NonNull public final LinearLayout rewardBalanceLayout;
    @NonNull public final View rewardBalanceLine;
    @NonNull public final TextView showDetail;
    @NonNull public final ImageView stationIcon;

    // one bit per observed field and variable; all set until the first binding pass
    private long mDirtyFlags = -1L;

    /**
     * The 12 passed to super is the number of local observable ids (0 to 11) that onFieldChange
     * dispatches on.
     */
    public ActivityChargingRecordDetailBinding(
            @NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 12);
        // mapBindings walks the root and fills 25 slots: 0 to 10 for tagged bound views, 11 for
        // the include, 12 to 24 through VIEWS_WITH_IDS.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, INCLUDES, VIEWS_WITH_IDS);
        this.amountLayout = (LinearLayout) bindings[19];
        this.chargeStationLayout = (RelativeLayout) bindings[13];
        this.chargerLayout = (LinearLayout) bindings[15];
        this.chargerTitleHint = (TextView) bindings[16];
        this.chargingTimeLayout = (LinearLayout) bindings[22];
        this.goPay = (Button) bindings[23];
        this.goRefund = (Button) bindings[24];
        this.infoLayout = (LinearLayout) bindings[12];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once mapped, so the layout's mapping tag does not stay
        // on the view.
        this.rootLayout.setTag(null);
        this.stationName = (TextView) bindings[1];
        this.stationName.setTag(null);
        this.duration = (TextView) bindings[10];
        this.duration.setTag(null);
        this.chargerName = (TextView) bindings[2];
        this.chargerName.setTag(null);
        this.tradeNumber = (TextView) bindings[3];
        this.tradeNumber.setTag(null);
        this.status = (TextView) bindings[4];
        this.status.setTag(null);
        this.consumedPower = (TextView) bindings[5];
        this.consumedPower.setTag(null);
        this.rewardBalance = (TextView) bindings[6];
        this.rewardBalance.setTag(null);
        this.payableAmountText = (TextView) bindings[7];
        this.payableAmountText.setTag(null);
        this.startTime = (TextView) bindings[8];
        this.startTime.setTag(null);
        this.stopTime = (TextView) bindings[9];
        this.stopTime.setTag(null);
        this.payableAmount = (TextView) bindings[20];
        this.titleBinding = (ActivityTitleLayoutBinding) bindings[11];
        // Links the included binding to this one so it follows this binding's lifecycle.
        setContainedBinding(titleBinding);
        this.rewardBalanceLayout = (LinearLayout) bindings[18];
        this.rewardBalanceLine = (View) bindings[17];
        this.showDetail = (TextView) bindings[21];
        this.stationIcon = (ImageView) bindings[14];
        // setRootTag stores this binding on the root view, so it can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first pass, which fills every view from the current (possibly null) model
        // and title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 to 0x800 are local ids 0 to 11 (bit = 1 << id), 0x1000 is the model,
            // 0x2000 the title, 0x4000 means everything. Assigning instead of OR-ing is enough
            // because every guard in executeBindings includes 0x4000.
            mDirtyFlags = 0x4000L;
        }
        // The included title layout is invalidated too, so its views are refreshed in the same
        // pass through executeBindingsOn.
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's flags; the included binding is asked for its pending
        // state afterwards.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setModel((ChargingRecordDetailModel) variable);
        } else if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1000 is in every model-field guard (0x5001 to 0x5800), so a new model makes the next
     * pass re-read all eleven model fields and move every listener to the new observables. A null
     * model leaves each text null and the status color 0.
     */
    public void setModel(@Nullable ChargingRecordDetailModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Nullable
    public ChargingRecordDetailModel getModel() {
        return model;
    }

    /**
     * Bit 0x2000 appears only in the 0x6000 guard, so a new title forwards the string without
     * re-reading any model field.
     */
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * localFieldId is the index passed to updateRegistration in executeBindings (0 to 2 and 4 to
     * 11 are model observables, 3 is the title binding); each handler sets bit 1 << id, and an
     * unknown id returns false so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeStopTime((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeRewardBalance((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeConsumedPower((android.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeTitleBinding((ActivityTitleLayoutBinding) object, fieldId);
            case 4:
                return onChangeStatus((android.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onChangeStationName((android.databinding.ObservableField<String>) object, fieldId);
            case 6:
                return onChangeChargerName((android.databinding.ObservableField<String>) object, fieldId);
            case 7:
                return onChangeTradeNumber((android.databinding.ObservableField<String>) object, fieldId);
            case 8:
                return onChangeDuration((android.databinding.ObservableField<String>) object, fieldId);
            case 9:
                return onChangeStartTime((android.databinding.ObservableField<String>) object, fieldId);
            case 10:
                return onChangePayableAmount((android.databinding.ObservableField<String>) object, fieldId);
            case 11:
                return onChangeStatusColor((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-value notice an ObservableField sends on set(); any other id leaves
     * the flags untouched and returns false, so the base class does not request a rebind.
     */
    private boolean onChangeStopTime(android.databinding.ObservableField<String> model$stopTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRewardBalance(
            android.databinding.ObservableField<String> model$rewardBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConsumedPower(
            android.databinding.ObservableField<String> model$consumedPower, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 is outside the 0x5ff7 read mask and every write guard, so it only makes
     * hasPendingBindings report true until the next pass clears it.
     */
    private boolean onChangeTitleBinding(
            ActivityTitleLayoutBinding TitleBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(android.databinding.ObservableField<String> model$status, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStationName(
            android.databinding.ObservableField<String> model$stationName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChargerName(
            android.databinding.ObservableField<String> model$chargerName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTradeNumber(android.databinding.ObservableField<String> model$tradeNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDuration(android.databinding.ObservableField<String> model$duration, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStartTime(
            android.databinding.ObservableField<String> model$startTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePayableAmount(
            android.databinding.ObservableField<String> model$payableAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x800 drives one color write to two views, status and payableAmountText.
     */
    private boolean onChangeStatusColor(
            ObservableInt model$statusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String modelStopTimeGet = null;
        String modelRewardBalanceGet = null;
        String modelConsumedPowerGet = null;
        int modelStatusColorGet = 0;
        String modelStatusGet = null;
        String modelStationNameGet = null;
        android.databinding.ObservableField<String> modelStopTime = null;
        String modelPayableAmountGet = null;
        String modelTradeNumberGet = null;
        String modelChargerNameGet = null;
        String modelDurationGet = null;
        android.databinding.ObservableField<String> modelStartTime = null;
        ObservableInt modelStatusColor = null;
        android.databinding.ObservableField<String> modelStatus = null;
        String modelStartTimeGet = null;
        android.databinding.ObservableField<String> modelRewardBalance = null;
        android.databinding.ObservableField<String> modelDuration = null;
        android.databinding.ObservableField<String> modelConsumedPower = null;
        android.databinding.ObservableField<String> modelPayableAmount = null;
        android.databinding.ObservableField<String> modelStationName = null;
        android.databinding.ObservableField<String> modelTradeNumber = null;
        android.databinding.ObservableField<String> modelChargerName = null;

        // Flags are copied and cleared under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChargingRecordDetailModel model = this.model;
        String title = this.title;

        // 0x5ff7 covers every model-field bit plus 0x1000 and 0x4000, but not 0x8 or 0x2000, so a
        // title-only change skips all model reads.
        if ((dirtyFlags & 0x5ff7L) != 0) {
            // Example: 0x5001 is 0x4000 | 0x1000 | 0x1, so stopTime is re-read after
            // invalidateAll, after setModel, or after its own observable fired.
            if ((dirtyFlags & 0x5001L) != 0) {
                if (model != null) {
                    // read model.stopTime
                    modelStopTime = model.stopTime;
                }
                // Moves the id 0 listener onto the current observable (or drops it when null);
                // this registration is what makes onFieldChange case 0 fire on later changes.
                updateRegistration(0, modelStopTime);

                // If the model or its field is null, the value stays null and the view is given
                // null text.
                if (modelStopTime != null) {
                    // read model.stopTime.get()
                    modelStopTimeGet = modelStopTime.get();
                }
            }
            if ((dirtyFlags & 0x5002L) != 0) {
                if (model != null) {
                    // read model.rewardBalance
                    modelRewardBalance = model.rewardBalance;
                }
                updateRegistration(1, modelRewardBalance);

                if (modelRewardBalance != null) {
                    // read model.rewardBalance.get()
                    modelRewardBalanceGet = modelRewardBalance.get();
                }
            }
            if ((dirtyFlags & 0x5004L) != 0) {
                if (model != null) {
                    // read model.consumedPower
                    modelConsumedPower = model.consumedPower;
                }
                updateRegistration(2, modelConsumedPower);

                if (modelConsumedPower != null) {
                    // read model.consumedPower.get()
                    modelConsumedPowerGet = modelConsumedPower.get();
                }
            }
            if ((dirtyFlags & 0x5010L) != 0) {
                if (model != null) {
                    // read model.status
                    modelStatus = model.status;
                }
                updateRegistration(4, modelStatus);

                if (modelStatus != null) {
                    // read model.status.get()
                    modelStatusGet = modelStatus.get();
                }
            }
            if ((dirtyFlags & 0x5020L) != 0) {
                if (model != null) {
                    // read model.stationName
                    modelStationName = model.stationName;
                }
                updateRegistration(5, modelStationName);

                if (modelStationName != null) {
                    // read model.stationName.get()
                    modelStationNameGet = modelStationName.get();
                }
            }
            if ((dirtyFlags & 0x5040L) != 0) {
                if (model != null) {
                    // read model.chargerName
                    modelChargerName = model.chargerName;
                }
                updateRegistration(6, modelChargerName);

                if (modelChargerName != null) {
                    // read model.chargerName.get()
                    modelChargerNameGet = modelChargerName.get();
                }
            }
            if ((dirtyFlags & 0x5080L) != 0) {
                if (model != null) {
                    // read model.tradeNumber
                    modelTradeNumber = model.tradeNumber;
                }
                updateRegistration(7, modelTradeNumber);

                if (modelTradeNumber != null) {
                    // read model.tradeNumber.get()
                    modelTradeNumberGet = modelTradeNumber.get();
                }
            }
            if ((dirtyFlags & 0x5100L) != 0) {
                if (model != null) {
                    // read model.duration
                    modelDuration = model.duration;
                }
                updateRegistration(8, modelDuration);

                if (modelDuration != null) {
                    // read model.duration.get()
                    modelDurationGet = modelDuration.get();
                }
            }
            if ((dirtyFlags & 0x5200L) != 0) {
                if (model != null) {
                    // read model.startTime
                    modelStartTime = model.startTime;
                }
                updateRegistration(9, modelStartTime);

                if (modelStartTime != null) {
                    // read model.startTime.get()
                    modelStartTimeGet = modelStartTime.get();
                }
            }
            if ((dirtyFlags & 0x5400L) != 0) {
                if (model != null) {
                    // read model.payableAmount
                    modelPayableAmount = model.payableAmount;
                }
                updateRegistration(10, modelPayableAmount);

                if (modelPayableAmount != null) {
                    // read model.payableAmount.get()
                    modelPayableAmountGet = modelPayableAmount.get();
                }
            }
            // With no model or no statusColor, the int stays 0, which as a color is fully
            // transparent.
            if ((dirtyFlags & 0x5800L) != 0) {
                if (model != null) {
                    // read model.statusColor
                    modelStatusColor = model.statusColor;
                }
                updateRegistration(11, modelStatusColor);

                // ObservableInt.get returns a primitive, so unlike the string fields there is no
                // null value to pass on.
                if (modelStatusColor != null) {
                    // read model.statusColor.get()
                    modelStatusColorGet = modelStatusColor.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5020L) != 0) {
            // Each write uses the same guard as its read block, so a local left null because its
            // block was skipped is never written to a view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stationName, modelStationNameGet);
        }
        if ((dirtyFlags & 0x5100L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.duration, modelDurationGet);
        }
        if ((dirtyFlags & 0x5040L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.chargerName, modelChargerNameGet);
        }
        if ((dirtyFlags & 0x5080L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tradeNumber, modelTradeNumberGet);
        }
        if ((dirtyFlags & 0x5010L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.status, modelStatusGet);
        }
        if ((dirtyFlags & 0x5800L) != 0) {
            // status and payableAmountText share one color value, so both always change together.
            this.status.setTextColor(modelStatusColorGet);
            this.payableAmountText.setTextColor(modelStatusColorGet);
        }
        if ((dirtyFlags & 0x5004L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.consumedPower, modelConsumedPowerGet);
        }
        if ((dirtyFlags & 0x5002L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rewardBalance, modelRewardBalanceGet);
        }
        if ((dirtyFlags & 0x5400L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payableAmountText, modelPayableAmountGet);
        }
        if ((dirtyFlags & 0x5200L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, modelStartTimeGet);
        }
        if ((dirtyFlags & 0x5001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stopTime, modelStopTimeGet);
        }
        // 0x6000 is the title bit or the invalidate-all bit; the title is pushed into the included
        // binding before that binding runs.
        if ((dirtyFlags & 0x6000L) != 0) {
            this.titleBinding.setTitle(title);
        }
        // Runs the included binding's pending work now, in this same pass, so the new title
        // reaches its views without waiting for a separate frame.
        executeBindingsOn(titleBinding);
    }

    @NonNull
    public static ActivityChargingRecordDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChargingRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChargingRecordDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout under the given parent, attaching it only
        // when attachToRoot is true, and returns its binding.
        return (ActivityChargingRecordDetailBinding)
                android.databinding.DataBindingUtil.inflate(
                        inflater,
                        R.layout.activity_charging_record_detail,
                        root,
                        attachToRoot,
                        bindingComponent);
    }

    @NonNull
    public static ActivityChargingRecordDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the result directly, which applies
        // the same root tag check.
        return bind(inflater.inflate(R.layout.activity_charging_record_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChargingRecordDetailBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChargingRecordDetailBinding bind(
            @NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of this layout, still carrying its layout tag, is accepted; any other view
        // throws a RuntimeException naming the tag it actually has.
        if (!"layout/activity_charging_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChargingRecordDetailBinding(bindingComponent, view);
    }
}
