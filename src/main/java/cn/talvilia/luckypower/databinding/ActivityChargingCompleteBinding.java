/*
 * Holds a data-binding object for the charging-complete screen that looks up its views, watches
 * observable fields on a ChargingCompleteModel and pushes their values into those views. setters
 * and observable callbacks only set bits in mDirtyFlags and ask for a rebind, and executeBindings
 * later reads and clears those bits under a lock. It then re-reads only the dirty model fields,
 * re-registers listeners on them and updates the matching text or visibility. The included title
 * layout has its own binding, which receives the title string and is invalidated and executed
 * along with this one. Static inflate and bind methods build instances, and bind rejects a view
 * whose tag does not name this layout.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.ObservableBoolean;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.charger.viewModel.ChargingCompleteModel;
import cn.talvilia.luckypower.R;

public class ActivityChargingCompleteBinding extends android.databinding.ViewDataBinding {

    /**
     * Describes the layouts included in this one: slot 0, the root, contains one include whose
     * binding is stored at slot 14 of the 38-entry bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to bindings-array slots 15 to 37 for views that have an id but no bound
     * expression, so mapBindings can locate them by id instead of by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(38);
        // The three arrays are parallel: the include's layout name, its slot 14 in the bindings
        // array and its layout resource, all attached under parent slot 0.
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{14}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_bg, 15);
        sViewsWithIds.put(R.id.payment_detail_layout1, 16);
        sViewsWithIds.put(R.id.tv_consumed_power_unit, 17);
        sViewsWithIds.put(R.id.payment_detail_layout, 18);
        sViewsWithIds.put(R.id.tv_charging_fee_hint, 19);
        sViewsWithIds.put(R.id.iv_charging_bag_qa, 20);
        sViewsWithIds.put(R.id.tv_charging_bag_name, 21);
        sViewsWithIds.put(R.id.tv_charging_bag_deduct, 22);
        sViewsWithIds.put(R.id.ll_available_charging_bag_chose, 23);
        sViewsWithIds.put(R.id.tv_charging_bag_tip, 24);
        sViewsWithIds.put(R.id.v_coupon_divider, 25);
        sViewsWithIds.put(R.id.iv_coupon_qa, 26);
        sViewsWithIds.put(R.id.tv_coupon_name, 27);
        sViewsWithIds.put(R.id.used_coupon_layout, 28);
        sViewsWithIds.put(R.id.tv_coupon_discount_value, 29);
        sViewsWithIds.put(R.id.top_up_btn, 30);
        sViewsWithIds.put(R.id.submit_pay, 31);
        sViewsWithIds.put(R.id.couponRelativeLayout, 32);
        sViewsWithIds.put(R.id.nonuse_coupon_layout, 33);
        sViewsWithIds.put(R.id.nonuse_coupon_checkbox, 34);
        sViewsWithIds.put(R.id.couponListView, 35);
        sViewsWithIds.put(R.id.submit_btn, 36);
        sViewsWithIds.put(R.id.close_coupon_layout, 37);
    }

    /**
     * Bits 0x1 to 0x400 mark the eleven observed model fields (their bit is 1 shifted by the
     * localFieldId), 0x800 marks the title, 0x1000 the view model and 0x2000 a full invalidation.
     * It starts as all ones, and the constructor's invalidateAll replaces that with 0x2000.
     */
    private long mDirtyFlags = -1;
    /**
     * Title passed through to the included title layout. It is read only in executeBindings, so a
     * change shows only after a rebind.
     */
    @Nullable
    private String mTitle;
    /**
     * Source of every bound value except the title. While it is null, all bound texts become null
     * and all bound visibilities become GONE.
     */
    @Nullable
    private ChargingCompleteModel mViewModel;

    @NonNull
    public final TextView amountText;
    @NonNull
    public final ImageView closeCouponImage;
    /**
     * Binding of the included title layout, taken from slot 14. The constructor registers it with
     * setContainedBinding, and this class forwards invalidation, pending checks and execution to
     * it.
     */
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final ListView couponListView;
    @NonNull
    public final RelativeLayout couponLayout;
    @NonNull
    public final TextView discountsTitle;
    @NonNull
    public final ImageView bagQaImage;
    @NonNull
    public final ImageView couponQaImage;
    @NonNull
    public final LinearLayout chargingBagChooseLayout;
    /**
     * These private views carry bound values and are updated only through executeBindings, so they
     * stay hidden from callers.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout topUpLayout;
    @NonNull
    private final TextView userBalanceText;
    @NonNull
    private final View topUpDivider;
    @NonNull
    private final TextView topUpLabel;
    @NonNull
    private final TextView elapsedTimeText;
    @NonNull
    private final TextView consumedPowerText;
    @NonNull
    private final TextView costAmountText;
    @NonNull
    private final RelativeLayout grayBgLayout;
    @NonNull
    public final CheckBox nonUseCouponCheckBox;
    @NonNull
    public final LinearLayout nonUseCouponLayout;
    @NonNull
    public final LinearLayout paymentBgLayout;
    @NonNull
    public final LinearLayout paymentDetailLayout;
    @NonNull
    public final LinearLayout paymentDetailLayout1;
    @NonNull
    public final Button submitCouponButton;
    @NonNull
    public final Button submitPayButton;
    @NonNull
    public final TextView topUpButton;
    @NonNull
    public final TextView discountsValue;
    @NonNull
    public final TextView chargerNameText;
    @NonNull
    public final TextView chargingBagDeductText;
    @NonNull
    public final TextView chargingBagNameText;
    @NonNull
    public final TextView chargingBagTipText;
    @NonNull
    public final TextView chargingFeeHintText;
    @NonNull
    public final TextView consumedPowerUnitText;
    @NonNull
    public final TextView couponDiscountValueText;
    @NonNull
    public final TextView couponNameText;
    @NonNull
    public final TextView stationNameText;
    @NonNull
    public final LinearLayout usedCouponLayout;
    @NonNull
    public final View couponDividerView;

    /**
     * Runs mapBindings once over the inflated tree to fill all 38 slots, casts each slot to its
     * view type, and then schedules a first full binding pass.
     */
    public ActivityChargingCompleteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the number of observable slots, matching localFieldId 0 to 10 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 11);
        // Slots 0 to 13 are views found by their binding tags, slot 14 is the included binding and
        // slots 15 to 37 come from sViewsWithIds. Slot order therefore has to stay in step with
        // the layout file.
        final Object[] bindings = mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.amountText = (TextView) bindings[5];
        // Bound views had a lookup tag for mapBindings, and it is cleared once the view is found.
        // Views found only by id keep their tags.
        this.amountText.setTag(null);
        this.closeCouponImage = (ImageView) bindings[37];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[14];
        // Links the included binding to this one so that it is rebound as part of this binding's
        // passes.
        this.setContainedBinding(this.titleLayout);
        this.couponListView = (ListView) bindings[35];
        this.couponLayout = (RelativeLayout) bindings[32];
        this.discountsTitle = (TextView) bindings[7];
        this.discountsTitle.setTag(null);
        this.bagQaImage = (ImageView) bindings[20];
        this.couponQaImage = (ImageView) bindings[26];
        this.chargingBagChooseLayout = (LinearLayout) bindings[23];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topUpLayout = (LinearLayout) bindings[10];
        this.topUpLayout.setTag(null);
        this.userBalanceText = (TextView) bindings[11];
        this.userBalanceText.setTag(null);
        this.topUpDivider = (View) bindings[12];
        this.topUpDivider.setTag(null);
        this.topUpLabel = (TextView) bindings[13];
        this.topUpLabel.setTag(null);
        this.elapsedTimeText = (TextView) bindings[3];
        this.elapsedTimeText.setTag(null);
        this.consumedPowerText = (TextView) bindings[4];
        this.consumedPowerText.setTag(null);
        this.costAmountText = (TextView) bindings[8];
        this.costAmountText.setTag(null);
        this.grayBgLayout = (RelativeLayout) bindings[9];
        this.grayBgLayout.setTag(null);
        this.nonUseCouponCheckBox = (CheckBox) bindings[34];
        this.nonUseCouponLayout = (LinearLayout) bindings[33];
        this.paymentBgLayout = (LinearLayout) bindings[15];
        this.paymentDetailLayout = (LinearLayout) bindings[18];
        this.paymentDetailLayout1 = (LinearLayout) bindings[16];
        this.submitCouponButton = (Button) bindings[36];
        this.submitPayButton = (Button) bindings[31];
        this.topUpButton = (TextView) bindings[30];
        this.discountsValue = (TextView) bindings[6];
        this.discountsValue.setTag(null);
        this.chargerNameText = (TextView) bindings[2];
        this.chargerNameText.setTag(null);
        this.chargingBagDeductText = (TextView) bindings[22];
        this.chargingBagNameText = (TextView) bindings[21];
        this.chargingBagTipText = (TextView) bindings[24];
        this.chargingFeeHintText = (TextView) bindings[19];
        this.consumedPowerUnitText = (TextView) bindings[17];
        this.couponDiscountValueText = (TextView) bindings[29];
        this.couponNameText = (TextView) bindings[27];
        this.stationNameText = (TextView) bindings[1];
        this.stationNameText.setTag(null);
        this.usedCouponLayout = (LinearLayout) bindings[28];
        this.couponDividerView = (View) bindings[25];
        // Marks the root view as belonging to this binding.
        this.setRootTag(root);
        // Forces the first executeBindings pass to bind every value, because 0x2000 is part of
        // every mask tested there.
        this.invalidateAll();
    }

    /**
     * Sets only the 0x2000 bit. Every executeBindings mask includes it, so the next pass refreshes
     * all values and re-registers every observable.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough, since 0x2000 already selects every update.
            mDirtyFlags = 0x2000L;
        }
        // The included layout keeps its own dirty state, so it has to be invalidated separately
        // for its views to refresh too.
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true if this binding has any dirty bit or the included title binding still has
     * pending work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts two variable ids: 46 goes to setTitle and 51 goes to setViewModel. Any other id is
     * left alone and the method returns false. A wrong value type for a known id fails on the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (46 == variableId) {
            setTitle((String) variable);
        } else if (51 == variableId) {
            setViewModel((ChargingCompleteModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the title, marks bit 0x800, notifies listeners under id 46 and schedules a rebind.
     * Views change only when executeBindings runs.
     */
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    /**
     * Replaces the model and marks bit 0x1000. That bit is in every model-dependent mask, so the
     * next pass re-reads all eleven observables from the new model and moves listeners onto its
     * fields.
     */
    public void setViewModel(@Nullable ChargingCompleteModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells listeners of this binding that variable 51 changed.
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Nullable
    public ChargingCompleteModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an observable registered in slot localFieldId reports a change. It routes to the
     * handler for that slot, and the handler returns true when it marked the binding dirty. Slots
     * outside 0 to 10 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeCostAmount((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeIsGrayBgDisplayed((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeStationName((android.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeDiscountsInfoDisplayed((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeChargerName((android.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onChangeElapsedTime((android.databinding.ObservableField<String>) object, fieldId);
            case 6:
                return onChangeUserBalance((android.databinding.ObservableField<String>) object, fieldId);
            case 7:
                return onChangeAmount((android.databinding.ObservableField<String>) object, fieldId);
            case 8:
                return onChangeConsumedPower((android.databinding.ObservableField<String>) object, fieldId);
            case 9:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            case 10:
                return onChangeTopUpDisplayed((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * A fieldId of 0 stands for a change of the whole observable, as an ObservableField.set
     * produces. Only that case sets bit 0x1, which re-reads costAmount on the next pass. Each
     * handler below follows the same pattern with its own bit.
     */
    private boolean onChangeCostAmount(android.databinding.ObservableField<String> CostAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 leads to a re-read of isGrayBgDisplayed and an update of the gray background's
     * visibility.
     */
    private boolean onChangeIsGrayBgDisplayed(ObservableBoolean IsGrayBgDisplayed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStationName(android.databinding.ObservableField<String> StationName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 controls the visibility of both the discounts title and the discounts value.
     */
    private boolean onChangeDiscountsInfoDisplayed(ObservableBoolean DiscountsInfoDisplayed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeChargerName(android.databinding.ObservableField<String> ChargerName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeElapsedTime(android.databinding.ObservableField<String> ElapsedTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeUserBalance(android.databinding.ObservableField<String> UserBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAmount(android.databinding.ObservableField<String> Amount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeConsumedPower(android.databinding.ObservableField<String> ConsumedPower, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 belongs to the included title binding, and a whole-binding change sets bit 0x200.
     */
    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 drives the visibility of the three top-up views.
     */
    private boolean onChangeTopUpDisplayed(ObservableBoolean TopUpDisplayed, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies all pending changes in one pass. It reads each dirty model field once, updates its
     * listener registration, computes the display values, writes them to the views and finally
     * runs the included binding.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during the pass sets
        // new bits and asks for another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> costAmount = null;
        // The title and model are read once into locals, so a concurrent setter cannot make one
        // pass mix an old model with a new one.
        java.lang.String title = mTitle;
        int IsGrayBgDisplayedViewVISIBLEViewGONE = 0;
        java.lang.String costAmountValue = null;
        ChargingCompleteModel viewModel = mViewModel;
        android.databinding.ObservableField<String> stationName = null;
        android.databinding.ObservableField<String> userBalance1 = null;
        java.lang.String userBalanceValue = null;
        android.databinding.ObservableField<String> amount1 = null;
        java.lang.String amountValue = null;
        java.lang.String stationNameValue = null;
        ObservableBoolean IsGrayBgDisplayed = null;
        int DiscountsInfoDisplayedViewVISIBLEViewGONE = 0;
        ObservableBoolean DiscountsInfoDisplayed = null;
        android.databinding.ObservableField<String> chargerName1 = null;
        java.lang.String chargerNameValue = null;
        ObservableBoolean TopUpDisplayed = null;
        android.databinding.ObservableField<String> elapsedTime1 = null;
        java.lang.String elapsedTimeValue = null;
        int TopUpDisplayedViewVISIBLEViewGONE = 0;
        android.databinding.ObservableField<String> consumedPower1 = null;
        java.lang.String consumedPowerValue = null;
        boolean discountsInfoDisplayed = false;
        boolean topUpDisplayed = false;
        boolean isGrayBgDisplayed = false;

        // 0x35ff joins every bit that forces a model read: 0x1 to 0x100, 0x400, 0x1000 and 0x2000.
        // Title-only changes (0x800) skip this whole block.
        if ((dirtyFlags & (0x35ffL)) != 0) {
            // Each mask is the field's own bit plus 0x1000 and 0x2000. For example, if only
            // costAmount changed, the flags equal 0x1, 0x1 & 0x3001 is non-zero and only this
            // field is re-read.
            if ((dirtyFlags & (0x3001L)) != 0) {
                if (viewModel != null) {
                    costAmount = viewModel.costAmount;
                }
                // Moves the slot 0 listener to the current observable. A null observable from a
                // null model leaves the slot unwatched.
                updateRegistration(0, costAmount);
                if (costAmount != null) {
                    // read CostAmount.get()
                    costAmountValue = costAmount.get();
                }
            }
            // The boolean stays false when the model or its observable is null, so the background
            // then becomes GONE.
            if ((dirtyFlags & (0x3002L)) != 0) {
                if (viewModel != null) {
                    IsGrayBgDisplayed = viewModel.isGrayBgDisplayed;
                }
                updateRegistration(1, IsGrayBgDisplayed);
                if (IsGrayBgDisplayed != null) {
                    // read IsGrayBgDisplayed.get()
                    isGrayBgDisplayed = IsGrayBgDisplayed.get();
                }
                if((dirtyFlags & (0x3002L)) != 0) {
                    if(isGrayBgDisplayed) {
                            dirtyFlags |= (0x20000L);
                    }
                    else {
                            dirtyFlags |= (0x10000L);
                    }
                }
                // Maps true to VISIBLE and false to GONE, which removes the view from layout
                // instead of only hiding it.
                IsGrayBgDisplayedViewVISIBLEViewGONE = ((isGrayBgDisplayed ? android.view.View.VISIBLE : android.view.View.GONE));
            }
            if ((dirtyFlags & (0x3004L)) != 0) {
                if (viewModel != null) {
                    stationName = viewModel.stationName;
                }
                updateRegistration(2, stationName);
                if (stationName != null) {
                    // read StationName.get()
                    stationNameValue = stationName.get();
                }
            }
            // A single value drives two views, and both are set from it below.
            if ((dirtyFlags & (0x3008L)) != 0) {
                if (viewModel != null) {
                    DiscountsInfoDisplayed = viewModel.discountsInfoDisplayed;
                }
                updateRegistration(3, DiscountsInfoDisplayed);
                if (DiscountsInfoDisplayed != null) {
                    // read DiscountsInfoDisplayed.get()
                    discountsInfoDisplayed = DiscountsInfoDisplayed.get();
                }
                if((dirtyFlags & (0x3008L)) != 0) {
                    if(discountsInfoDisplayed) {
                            dirtyFlags |= (0x80000L);
                    }
                    else {
                            dirtyFlags |= (0x40000L);
                    }
                }
                DiscountsInfoDisplayedViewVISIBLEViewGONE = ((discountsInfoDisplayed ? android.view.View.VISIBLE : android.view.View.GONE));
            }
            if ((dirtyFlags & (0x3010L)) != 0) {
                if (viewModel != null) {
                    chargerName1 = viewModel.chargerName;
                }
                updateRegistration(4, chargerName1);
                if (chargerName1 != null) {
                    // read ChargerName.get()
                    chargerNameValue = chargerName1.get();
                }
            }
            if ((dirtyFlags & (0x3020L)) != 0) {
                if (viewModel != null) {
                    elapsedTime1 = viewModel.elapsedTime;
                }
                updateRegistration(5, elapsedTime1);
                if (elapsedTime1 != null) {
                    // read ElapsedTime.get()
                    elapsedTimeValue = elapsedTime1.get();
                }
            }
            if ((dirtyFlags & (0x3040L)) != 0) {
                if (viewModel != null) {
                    userBalance1 = viewModel.userBalance;
                }
                updateRegistration(6, userBalance1);
                if (userBalance1 != null) {
                    // read UserBalance.get()
                    userBalanceValue = userBalance1.get();
                }
            }
            if ((dirtyFlags & (0x3080L)) != 0) {
                if (viewModel != null) {
                    amount1 = viewModel.amount;
                }
                updateRegistration(7, amount1);
                if (amount1 != null) {
                    // read Amount.get()
                    amountValue = amount1.get();
                }
            }
            if ((dirtyFlags & (0x3100L)) != 0) {
                if (viewModel != null) {
                    consumedPower1 = viewModel.consumedPower;
                }
                updateRegistration(8, consumedPower1);
                if (consumedPower1 != null) {
                    // read ConsumedPower.get()
                    consumedPowerValue = consumedPower1.get();
                }
            }
            // Slot 10 is the top-up flag. Slot 9 is left to the included binding, so there is no
            // model read for it here.
            if ((dirtyFlags & (0x3400L)) != 0) {
                if (viewModel != null) {
                    TopUpDisplayed = viewModel.topUpDisplayed;
                }
                updateRegistration(10, TopUpDisplayed);
                if (TopUpDisplayed != null) {
                    // read TopUpDisplayed.get()
                    topUpDisplayed = TopUpDisplayed.get();
                }
                if((dirtyFlags & (0x3400L)) != 0) {
                    if(topUpDisplayed) {
                            dirtyFlags |= (0x8000L);
                    }
                    else {
                            dirtyFlags |= (0x4000L);
                    }
                }
                // For example, if topUpDisplayed becomes true, bit 0x400 matches 0x3400 and
                // VISIBLE is applied below to the layout, divider and label.
                TopUpDisplayedViewVISIBLEViewGONE = ((topUpDisplayed ? android.view.View.VISIBLE : android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & (0x3080L)) != 0) {
            // Writes the amount read above. If it was not recomputed, this mask is false and the
            // view keeps its text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amountValue);
        }
        // Only a title change or full invalidation (0x2800) passes the title on. A model change
        // alone does not touch the title layout.
        if ((dirtyFlags & (0x2800L)) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Uses the same mask as the read above, so the visibility value is always freshly computed
        // when it is applied.
        if ((dirtyFlags & (0x3008L)) != 0) {
            this.discountsTitle.setVisibility(DiscountsInfoDisplayedViewVISIBLEViewGONE);
            this.discountsValue.setVisibility(DiscountsInfoDisplayedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & (0x3400L)) != 0) {
            this.topUpLayout.setVisibility(TopUpDisplayedViewVISIBLEViewGONE);
            this.topUpDivider.setVisibility(TopUpDisplayedViewVISIBLEViewGONE);
            this.topUpLabel.setVisibility(TopUpDisplayedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & (0x3040L)) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userBalanceText, userBalanceValue);
        }
        if ((dirtyFlags & (0x3020L)) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.elapsedTimeText, elapsedTimeValue);
        }
        if ((dirtyFlags & (0x3100L)) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.consumedPowerText, consumedPowerValue);
        }
        if ((dirtyFlags & (0x3001L)) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.costAmountText, costAmountValue);
        }
        if ((dirtyFlags & (0x3002L)) != 0) {
            this.grayBgLayout.setVisibility(IsGrayBgDisplayedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & (0x3010L)) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.chargerNameText, chargerNameValue);
        }
        if ((dirtyFlags & (0x3004L)) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stationNameText, stationNameValue);
        }
        // Runs any pending bindings of the included title layout, including the title just set, in
        // this same pass.
        executeBindingsOn(titleLayout);
    }
    /**
     * Inflates through DataBindingUtil with the default binding component and an optional parent.
     */
    @NonNull
    public static ActivityChargingCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil creates the binding for this layout resource, and the cast relies on that
     * layout mapping to this class.
     */
    @NonNull
    public static ActivityChargingCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityChargingCompleteBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_charging_complete, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent using the default component.
     */
    @NonNull
    public static ActivityChargingCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent and then validates the view and wraps it through bind.
     */
    @NonNull
    public static ActivityChargingCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_charging_complete, null, false), bindingComponent);
    }
    /**
     * Wraps an existing view using the default binding component.
     */
    @NonNull
    public static ActivityChargingCompleteBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChargingCompleteBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag for this layout. Any other tag, including null,
        // throws RuntimeException before any view lookup runs.
        if (!"layout/activity_charging_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChargingCompleteBinding(bindingComponent, view);
    }
}
