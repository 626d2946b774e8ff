/*
 * Binds the charger details screen's view tree to a ChargerDetailsModel and a title string,
 * keeping each bound view's text, hint, background, visibility or enabled state in step with the
 * model's observable fields. The constructor collects 57 views through mapBindings, including a
 * nested title layout binding in slot 24, and then calls invalidateAll to schedule the first full
 * pass. Setters, invalidateAll and observable callbacks record pending work as bits in the shared
 * mDirtyFlags mask under a lock. executeBindings later takes and clears that mask, re-reads and
 * re-registers only the fields whose bits are set, then writes the affected views. Edits to the
 * top-up amount flow back into the model through topUpAmountListener, and instances are created
 * through the static inflate and bind methods.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.charger.viewModel.ChargerDetailsModel;

/**
 * Dirty bits 0x1 to 0x1000000 mirror local field ids 0 to 24 (bit n for id n). 0x2000000 marks
 * title, 0x4000000 marks chargerDetails and 0x8000000 marks a full invalidation. Every model
 * section in executeBindings tests its own bit together with 0xc000000, so replacing the model or
 * invalidating refreshes all of them at once.
 */
public class ActivityChargerDetailsBinding extends ViewDataBinding {

    /**
     * Describes the single included layout. The view in slot 0 holds activity_title_layout, and
     * its binding lands in slot 24 of the 57-slot array. mapBindings therefore builds an
     * ActivityTitleLayoutBinding there instead of returning a plain view.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots 25 to 56 so mapBindings can find those views by id. None of these
     * slots is written by executeBindings, and they must not overlap the tagged slots 0 to 24.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(57);
        sIncludes.setIncludes(
            0,
            new String[]{"activity_title_layout"},
            new int[]{24},
            new int[]{cn.talvilia.luckypower.R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        // Each value is the slot the constructor later reads from bindings. For example,
        // iv_charger_detail_repair goes to slot 25 and becomes repairImage, and tv_repair goes to
        // slot 26 and becomes repairText.
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.iv_charger_detail_repair, 25);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.tv_repair, 26);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.ll_charging_nonsupport, 27);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.banner, 28);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.ll_charger_station_name, 29);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.iv_self_support, 30);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.tv_charger_used_time, 31);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.ll_charger_status, 32);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.view_divider_charger_status, 33);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.typeIcon, 34);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.iv_customer_service, 35);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.current_rate, 36);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.go_test, 37);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.Linear_layout_group_discount, 38);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.text_view_group_discount_count, 39);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.tv_group_discount_expand, 40);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.text_view_group_discount_divider, 41);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.list_view_group_discount, 42);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.support_models_layout, 43);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.support_models_title, 44);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.support_models_hint1, 45);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.inputLayout, 46);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.typeRadioGroup, 47);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.conventional_btn, 48);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.preset_money_btn, 49);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.preset_power_btn, 50);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.top_up_layout, 51);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.radioGroup, 52);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.radio_sticky1, 53);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.radio_sticky2, 54);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.radio_sticky3, 55);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.spinner, 56);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout groupDiscountLayout;
    /**
     * Filled from slot 28 through its id; nothing in executeBindings writes to it.
     */
    @android.support.annotation.NonNull
    public final com.youth.banner.Banner banner;
    /**
     * Nested binding for the included title layout, taken from slot 24. setTitle values are
     * forwarded into it during a pass, and invalidateAll, hasPendingBindings and executeBindings
     * all cascade to it.
     */
    @android.support.annotation.Nullable
    public final ActivityTitleLayoutBinding activityTitle;
    /**
     * Slot 1; its text follows chargerDetails.chargerName through dirty bit 0x40.
     */
    @android.support.annotation.NonNull
    public final android.widget.TextView chargerNameText;
    @android.support.annotation.NonNull
    public final android.widget.Button singleChargerButton;
    @android.support.annotation.NonNull
    public final android.widget.ImageView grayBgImage;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton conventionalButton;
    @android.support.annotation.NonNull
    public final android.widget.TextView currentRateText;
    /**
     * Slot 15; three separate model flags drive it: its label comes from isRelationChargers, its
     * enabled state from isChargingAvailable and its visibility from isChargerButtonDisplayed.
     */
    @android.support.annotation.NonNull
    public final android.widget.Button chargerButton;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout goTestLayout;
    @android.support.annotation.NonNull
    public final android.widget.EditText chargerInputEdit;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout chargerInputLayout;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout inputLayout;
    @android.support.annotation.NonNull
    public final android.widget.ImageView repairImage;
    @android.support.annotation.NonNull
    public final android.widget.ImageView customerServiceImage;
    @android.support.annotation.NonNull
    public final android.widget.ImageView selfSupportImage;
    /**
     * Slot 42, found by id; no binding expression targets it here.
     */
    @android.support.annotation.NonNull
    public final cn.talvilia.view.NoScrollListView groupDiscountList;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout stationNameLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout chargerStatusLayout;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout nonsupportLayout;
    // variables
    @android.support.annotation.Nullable
    private java.lang.String title;
    /**
     * Current model, swapped by setChargerDetails. executeBindings copies it into a local once, so
     * a single pass works against one model throughout.
     */
    @android.support.annotation.Nullable
    private cn.talvilia.charger.viewModel.ChargerDetailsModel chargerDetails;
    // listeners
    private InverseBindingListener topUpAmountListener = new InverseBindingListener() {

        // Runs from the text watcher that executeBindings attaches to topUpAmountEdit, after each
        // edit. Storing the new value in the model makes the model notify slot 15, which sets bit
        // 0x8000 and schedules a pass that writes the same text back.
        @Override
        public void onChange() {
            // Writes the edited text back into chargerDetails.topUpAmount
            java.lang.String topUpAmountText = TextViewBindingAdapter.getTextString(topUpAmountEdit);
            // Reads the field at call time, so the watcher always writes into whichever model is
            // current. Edits made while no model is set are dropped.
            ChargerDetailsModel chargerDetails = ActivityChargerDetailsBinding.this.chargerDetails;
            if (chargerDetails != null) {
                ObservableField<java.lang.String> chargerDetailsTopUpAmount = chargerDetails.topUpAmount;
                // A model whose topUpAmount field is null also drops the edit instead of failing.
                if (chargerDetailsTopUpAmount != null) {
                    chargerDetailsTopUpAmount.set(topUpAmountText);
                }
            }
        }
    };
    // Target Views
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 11; executeBindings writes only its hint, taken from chargerInputTitleHint.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView chargerInputTitleText;
    /**
     * Slots 13 and 14 receive only visibility, from isPresetAmountBgDisplayed and
     * isPresetPowerBgDisplayed respectively.
     */
    @android.support.annotation.NonNull
    private final android.view.View presetAmountBg;
    @android.support.annotation.NonNull
    private final android.view.View presetPowerBg;
    @android.support.annotation.NonNull
    private final android.widget.TextView serviceProviderText;
    @android.support.annotation.NonNull
    private final android.widget.TextView userBalanceText;
    @android.support.annotation.NonNull
    private final android.widget.TextView minStartAmountText;
    /**
     * Slot 3; it gets both a background drawable and its text from the model, under separate dirty
     * bits.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView chargerStatusText;
    @android.support.annotation.NonNull
    private final android.widget.TextView plugTypeText;
    @android.support.annotation.NonNull
    private final android.widget.TextView chargerTypeText;
    @android.support.annotation.NonNull
    private final android.widget.TextView chargerPowerText;
    @android.support.annotation.NonNull
    private final android.widget.TextView parkingText;
    @android.support.annotation.NonNull
    private final android.widget.TextView chargingFeeText;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton presetMoneyButton;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton presetPowerButton;
    @android.support.annotation.NonNull
    public final android.widget.RadioGroup radioGroup;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton stickyRadio1;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton stickyRadio2;
    @android.support.annotation.NonNull
    public final android.widget.RadioButton stickyRadio3;
    /**
     * Slot 21, the only two-way view in this binding. Text flows in from topUpAmount, and edits
     * flow back out through topUpAmountListener.
     */
    @android.support.annotation.NonNull
    public final android.widget.EditText topUpAmountEdit;
    @android.support.annotation.NonNull
    public final android.widget.Spinner spinner;
    @android.support.annotation.NonNull
    public final android.widget.TextView addressText;
    @android.support.annotation.NonNull
    public final android.widget.TextView supportModelCountText;
    @android.support.annotation.NonNull
    public final android.widget.TextView supportModelsHint;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout supportModelsLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView supportModelsTitle;
    @android.support.annotation.NonNull
    public final android.widget.TextView groupDiscountCountText;
    @android.support.annotation.NonNull
    public final android.view.View groupDiscountDivider;
    @android.support.annotation.NonNull
    public final android.view.View grayBgView;
    @android.support.annotation.NonNull
    public final android.widget.Button topUpButton;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout topUpLayout;
    @android.support.annotation.NonNull
    public final android.widget.TextView chargerUsedTimeText;
    @android.support.annotation.NonNull
    public final android.widget.TextView groupDiscountExpandText;
    @android.support.annotation.NonNull
    public final android.widget.TextView repairText;
    @android.support.annotation.NonNull
    public final android.widget.ImageView typeIcon;
    @android.support.annotation.NonNull
    public final android.widget.RadioGroup typeRadioGroup;
    @android.support.annotation.NonNull
    public final android.view.View chargerStatusDivider;
    /**
     * Pending-work mask, read and written only inside synchronized(this). It starts with every bit
     * set, but the constructor's invalidateAll replaces it with 0x8000000 before any pass runs.
     */
    private long mDirtyFlags = -1L;


    /**
     * root must be the layout's root view; bind checks its tag before calling this. The 25 passed
     * to super is the number of observer slots, which matches the local field ids 0 to 24 used by
     * updateRegistration and onFieldChange.
     */
    public ActivityChargerDetailsBinding(@android.support.annotation.NonNull DataBindingComponent bindingComponent,
                                         @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 25);
        // Collects the views into an array indexed as in the layout. Slots 1 to 23 are views
        // written by executeBindings, slot 24 is the include and slots 25 to 56 are views located
        // only by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds);
        this.groupDiscountLayout = (android.widget.LinearLayout) bindings[38];
        this.banner = (com.youth.banner.Banner) bindings[28];
        this.activityTitle = (ActivityTitleLayoutBinding) bindings[24];
        // Links the nested title binding to this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.activityTitle);
        this.chargerNameText = (android.widget.TextView) bindings[1];
        // Clears the tag that mapBindings used to locate this view. The same pattern repeats for
        // each slot that executeBindings writes.
        this.chargerNameText.setTag(null);
        this.singleChargerButton = (android.widget.Button) bindings[16];
        this.singleChargerButton.setTag(null);
        this.grayBgImage = (android.widget.ImageView) bindings[23];
        this.grayBgImage.setTag(null);
        this.conventionalButton = (android.widget.RadioButton) bindings[48];
        this.currentRateText = (android.widget.TextView) bindings[36];
        this.chargerButton = (android.widget.Button) bindings[15];
        this.chargerButton.setTag(null);
        this.goTestLayout = (android.widget.LinearLayout) bindings[37];
        this.chargerInputEdit = (android.widget.EditText) bindings[12];
        this.chargerInputEdit.setTag(null);
        this.chargerInputLayout = (android.widget.LinearLayout) bindings[10];
        this.chargerInputLayout.setTag(null);
        this.inputLayout = (android.widget.RelativeLayout) bindings[46];
        this.repairImage = (android.widget.ImageView) bindings[25];
        this.customerServiceImage = (android.widget.ImageView) bindings[35];
        this.selfSupportImage = (android.widget.ImageView) bindings[30];
        this.groupDiscountList = (cn.talvilia.view.NoScrollListView) bindings[42];
        this.stationNameLayout = (android.widget.LinearLayout) bindings[29];
        this.chargerStatusLayout = (android.widget.LinearLayout) bindings[32];
        this.nonsupportLayout = (android.widget.LinearLayout) bindings[27];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Slot 0 is the root, so this clears the layout tag that bind checked; setRootTag below
        // then attaches this binding to the view.
        this.rootLayout.setTag(null);
        this.chargerInputTitleText = (android.widget.TextView) bindings[11];
        this.chargerInputTitleText.setTag(null);
        this.presetAmountBg = (android.view.View) bindings[13];
        this.presetAmountBg.setTag(null);
        this.presetPowerBg = (android.view.View) bindings[14];
        this.presetPowerBg.setTag(null);
        this.serviceProviderText = (android.widget.TextView) bindings[17];
        this.serviceProviderText.setTag(null);
        this.userBalanceText = (android.widget.TextView) bindings[19];
        this.userBalanceText.setTag(null);
        this.minStartAmountText = (android.widget.TextView) bindings[20];
        this.minStartAmountText.setTag(null);
        this.chargerStatusText = (android.widget.TextView) bindings[3];
        this.chargerStatusText.setTag(null);
        this.plugTypeText = (android.widget.TextView) bindings[4];
        this.plugTypeText.setTag(null);
        this.chargerTypeText = (android.widget.TextView) bindings[5];
        this.chargerTypeText.setTag(null);
        this.chargerPowerText = (android.widget.TextView) bindings[6];
        this.chargerPowerText.setTag(null);
        this.parkingText = (android.widget.TextView) bindings[7];
        this.parkingText.setTag(null);
        this.chargingFeeText = (android.widget.TextView) bindings[8];
        this.chargingFeeText.setTag(null);
        this.presetMoneyButton = (android.widget.RadioButton) bindings[49];
        this.presetPowerButton = (android.widget.RadioButton) bindings[50];
        this.radioGroup = (android.widget.RadioGroup) bindings[52];
        this.stickyRadio1 = (android.widget.RadioButton) bindings[53];
        this.stickyRadio2 = (android.widget.RadioButton) bindings[54];
        this.stickyRadio3 = (android.widget.RadioButton) bindings[55];
        this.topUpAmountEdit = (android.widget.EditText) bindings[21];
        this.topUpAmountEdit.setTag(null);
        this.spinner = (android.widget.Spinner) bindings[56];
        this.addressText = (android.widget.TextView) bindings[2];
        this.addressText.setTag(null);
        this.supportModelCountText = (android.widget.TextView) bindings[9];
        this.supportModelCountText.setTag(null);
        this.supportModelsHint = (android.widget.TextView) bindings[45];
        this.supportModelsLayout = (android.widget.RelativeLayout) bindings[43];
        this.supportModelsTitle = (android.widget.TextView) bindings[44];
        this.groupDiscountCountText = (android.widget.TextView) bindings[39];
        this.groupDiscountDivider = (android.view.View) bindings[41];
        this.grayBgView = (android.view.View) bindings[18];
        this.grayBgView.setTag(null);
        this.topUpButton = (android.widget.Button) bindings[22];
        this.topUpButton.setTag(null);
        this.topUpLayout = (android.widget.LinearLayout) bindings[51];
        this.chargerUsedTimeText = (android.widget.TextView) bindings[31];
        this.groupDiscountExpandText = (android.widget.TextView) bindings[40];
        this.repairText = (android.widget.TextView) bindings[26];
        this.typeIcon = (android.widget.ImageView) bindings[34];
        this.typeRadioGroup = (android.widget.RadioGroup) bindings[47];
        this.chargerStatusDivider = (android.view.View) bindings[33];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view and attaches
        // the top-up text watcher. No view is written yet at this point.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending bits are replaced by the single full-refresh bit
     * 0x8000000. Every mask tested in executeBindings includes that bit, so the next pass re-reads
     * the whole model, re-pushes the title and re-attaches the text watcher.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000000L;
        }
        // Invalidates the nested binding as well, so its pass, run by executeBindingsOn at the end
        // of ours, also refreshes everything.
        activityTitle.invalidateAll();
        requestRebind();
    }

    /**
     * True when either this binding or the nested title binding has dirty bits. The lock covers
     * only the read of this binding's own mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (activityTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Entry point for callers that hold only a variable id. A value of the wrong type for a known
     * id fails with ClassCastException, and an unknown id returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable java.lang.Object variable)  {
        boolean variableSet = true;
        // 46: title, 51: chargerDetails
        if (46 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (51 == variableId) {
            setChargerDetails((cn.talvilia.charger.viewModel.ChargerDetailsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Does not touch any view directly. It sets bit 0x2000000 and schedules a pass, in which the
     * 0xa000000 test forwards the value to activityTitle. Null is accepted and passed on
     * unchanged.
     */
    public void setTitle(@android.support.annotation.Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // mask, so it cannot be lost between the take and the clear.
            mDirtyFlags |= 0x2000000L;
        }
        // Notifies anything observing this binding that property 46 changed; rebinding is
        // requested separately.
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public java.lang.String getTitle() {
        return title;
    }
    /**
     * Sets bit 0x4000000, which every model section tests, so the next pass re-reads all 24 model
     * fields from the new object and moves each observer registration onto it. Passing null leaves
     * strings null, flags false, flag-driven views GONE, both buttons disabled and the count
     * showing "0".
     */
    public void setChargerDetails(@android.support.annotation.Nullable cn.talvilia.charger.viewModel.ChargerDetailsModel ChargerDetails) {
        this.chargerDetails = ChargerDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.talvilia.charger.viewModel.ChargerDetailsModel getChargerDetails() {
        return chargerDetails;
    }

    /**
     * Called when a registered observable reports a change. localFieldId is the slot given to
     * updateRegistration, so these cases must match the ids used in executeBindings. A true result
     * makes the base class request a rebind; an unknown id returns false and causes no work.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeChargerDetailsChargerStatus((ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeChargerDetailsChargerInputTitleHint((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeChargerDetailsAddress((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeChargerDetailsIsChargerButtonDisplayed((android.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeChargerDetailsParkingDescription((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeChargerDetailsSupportModelCount((android.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeChargerDetailsChargerName((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeChargerDetailsChargerCurrentType((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeChargerDetailsChargingFee((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeChargerDetailsChargerPower((ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeChargerDetailsPlugType((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeChargerDetailsIsRelationChargers((android.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeChargerDetailsMinStartAmount((ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeChargerDetailsIsTopUpButtonAvailable((android.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeChargerDetailsIsGrayBgDisplayed((android.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeChargerDetailsTopUpAmount((ObservableField<java.lang.String>) object, fieldId);
            case 16 :
                return onChangeActivityTitle((cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding) object, fieldId);
            case 17 :
                return onChangeChargerDetailsIsChargingAvailable((android.databinding.ObservableBoolean) object, fieldId);
            case 18 :
                return onChangeChargerDetailsServiceProvider((ObservableField<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeChargerDetailsUserBalance((ObservableField<java.lang.String>) object, fieldId);
            case 20 :
                return onChangeChargerDetailsChargerStatusTextBackground((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 21 :
                return onChangeChargerDetailsChargerInputHint((ObservableField<java.lang.String>) object, fieldId);
            case 22 :
                return onChangeChargerDetailsIsChargerInputLayoutDisplayed((android.databinding.ObservableBoolean) object, fieldId);
            case 23 :
                return onChangeChargerDetailsIsPresetAmountBgDisplayed((android.databinding.ObservableBoolean) object, fieldId);
            case 24 :
                return onChangeChargerDetailsIsPresetPowerBgDisplayed((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-object change that ObservableField.set reports. It sets bit 0x1 (1 <<
     * 0, for local id 0), so only the chargerStatus section reruns, along with any bits already
     * pending. Any other fieldId is ignored and returns false.
     */
    private boolean onChangeChargerDetailsChargerStatus(ObservableField<java.lang.String> ChargerDetailsChargerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 maps to bit 0x2 (1 << 1). The next pass re-reads chargerInputTitleHint and
     * updates only the hint of chargerInputTitleText.
     */
    private boolean onChangeChargerDetailsChargerInputTitleHint(ObservableField<java.lang.String> ChargerDetailsChargerInputTitleHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 maps to bit 0x4, which refreshes addressText alone.
     */
    private boolean onChangeChargerDetailsAddress(ObservableField<java.lang.String> ChargerDetailsAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 maps to bit 0x8. The next pass turns the flag into VISIBLE or GONE for
     * chargerButton without touching its label or enabled state.
     */
    private boolean onChangeChargerDetailsIsChargerButtonDisplayed(android.databinding.ObservableBoolean ChargerDetailsIsChargerButtonDisplayed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 maps to bit 0x10, which refreshes parkingText.
     */
    private boolean onChangeChargerDetailsParkingDescription(ObservableField<java.lang.String> ChargerDetailsParkingDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt also reports fieldId 0 on set. Local id 5 maps to bit 0x20, and the count is
     * converted to text for supportModelCountText.
     */
    private boolean onChangeChargerDetailsSupportModelCount(android.databinding.ObservableInt ChargerDetailsSupportModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 maps to bit 0x40, which refreshes chargerNameText.
     */
    private boolean onChangeChargerDetailsChargerName(ObservableField<java.lang.String> ChargerDetailsChargerName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 maps to bit 0x80. The chargerCurrentType field feeds chargerTypeText.
     */
    private boolean onChangeChargerDetailsChargerCurrentType(ObservableField<java.lang.String> ChargerDetailsChargerCurrentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 maps to bit 0x100, which refreshes chargingFeeText.
     */
    private boolean onChangeChargerDetailsChargingFee(ObservableField<java.lang.String> ChargerDetailsChargingFee, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 maps to bit 0x200, which refreshes chargerPowerText.
     */
    private boolean onChangeChargerDetailsChargerPower(ObservableField<java.lang.String> ChargerDetailsChargerPower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 maps to bit 0x400, which refreshes plugTypeText.
     */
    private boolean onChangeChargerDetailsPlugType(ObservableField<java.lang.String> ChargerDetailsPlugType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11 maps to bit 0x800. This one flag updates two views together:
     * singleChargerButton's visibility and chargerButton's label.
     */
    private boolean onChangeChargerDetailsIsRelationChargers(android.databinding.ObservableBoolean ChargerDetailsIsRelationChargers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12 maps to bit 0x1000, which refreshes minStartAmountText.
     */
    private boolean onChangeChargerDetailsMinStartAmount(ObservableField<java.lang.String> ChargerDetailsMinStartAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13 maps to bit 0x2000, which sets only topUpButton's enabled state.
     */
    private boolean onChangeChargerDetailsIsTopUpButtonAvailable(android.databinding.ObservableBoolean ChargerDetailsIsTopUpButtonAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14 maps to bit 0x4000. grayBgImage and grayBgView both take the resulting
     * visibility.
     */
    private boolean onChangeChargerDetailsIsGrayBgDisplayed(android.databinding.ObservableBoolean ChargerDetailsIsGrayBgDisplayed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15 maps to bit 0x8000. Writes made by topUpAmountListener come back through here
     * and rewrite topUpAmountEdit with the stored value.
     */
    private boolean onChangeChargerDetailsTopUpAmount(ObservableField<java.lang.String> ChargerDetailsTopUpAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16 maps to bit 0x10000, which lies outside the 0xdfeffff gate and the view tests,
     * so it re-reads no model field. The pass it triggers still ends with executeBindingsOn, which
     * runs the title binding's own pending work.
     */
    private boolean onChangeActivityTitle(cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding ActivityTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 17 maps to bit 0x20000, which sets only chargerButton's enabled state.
     */
    private boolean onChangeChargerDetailsIsChargingAvailable(android.databinding.ObservableBoolean ChargerDetailsIsChargingAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 18 maps to bit 0x40000, which refreshes serviceProviderText.
     */
    private boolean onChangeChargerDetailsServiceProvider(ObservableField<java.lang.String> ChargerDetailsServiceProvider, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 19 maps to bit 0x80000, which refreshes userBalanceText.
     */
    private boolean onChangeChargerDetailsUserBalance(ObservableField<java.lang.String> ChargerDetailsUserBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 20 maps to bit 0x100000. The field holds a Drawable used as chargerStatusText's
     * background, independent of that view's text bit 0x1.
     */
    private boolean onChangeChargerDetailsChargerStatusTextBackground(ObservableField<android.graphics.drawable.Drawable> ChargerDetailsChargerStatusTextBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 21 maps to bit 0x200000, which sets the hint of chargerInputEdit.
     */
    private boolean onChangeChargerDetailsChargerInputHint(ObservableField<java.lang.String> ChargerDetailsChargerInputHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 22 maps to bit 0x400000, which shows or hides chargerInputLayout.
     */
    private boolean onChangeChargerDetailsIsChargerInputLayoutDisplayed(android.databinding.ObservableBoolean ChargerDetailsIsChargerInputLayoutDisplayed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 23 maps to bit 0x800000, which shows or hides presetAmountBg.
     */
    private boolean onChangeChargerDetailsIsPresetAmountBgDisplayed(android.databinding.ObservableBoolean ChargerDetailsIsPresetAmountBgDisplayed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 24 is the highest slot, matching the 25 passed to super. Bit 0x1000000 carries into
     * the next hex digit, so its section mask is 0xd000000, that is 0xc000000 | 0x1000000.
     */
    private boolean onChangeChargerDetailsIsPresetPowerBgDisplayed(android.databinding.ObservableBoolean ChargerDetailsIsPresetPowerBgDisplayed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pass that the base class schedules, in two phases. First it reads every dirty model
     * field into locals and re-registers observers, then it writes only the views whose bits are
     * set. Locals start at null, 0 or false, so a section that runs against a null model or null
     * field yields empty text, false or GONE.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock. A change that arrives while views are being
        // written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied once, so a setter running during this pass cannot mix two
        // models into it; the setter's own bit triggers a later pass.
        java.lang.String title = this.title;
        ChargerDetailsModel chargerDetails = this.chargerDetails;

        ObservableField<java.lang.String> chargerDetailsChargerStatus = null;
        java.lang.String chargerDetailsChargerStatusGet = null;
        java.lang.String chargerDetailsChargerInputTitleHintGet = null;
        java.lang.String chargerDetailsAddressGet = null;
        int chargerButtonVisibility = 0;
        java.lang.String chargerDetailsParkingDescriptionGet = null;
        java.lang.String chargerDetailsSupportModelCountString = null;
        java.lang.String chargerDetailsChargerNameGet = null;
        java.lang.String chargerDetailsChargerCurrentTypeGet = null;
        java.lang.String chargerDetailsChargingFeeGet = null;
        java.lang.String chargerDetailsChargerPowerGet = null;
        java.lang.String chargerDetailsPlugTypeGet = null;
        java.lang.String chargerButtonText = null;
        int singleChargerButtonVisibility = 0;
        java.lang.String chargerDetailsMinStartAmountGet = null;
        boolean chargerDetailsIsTopUpButtonAvailableGet = false;
        int grayBgVisibility = 0;
        java.lang.String chargerDetailsTopUpAmountGet = null;
        boolean chargerDetailsIsChargingAvailableGet = false;
        java.lang.String chargerDetailsServiceProviderGet = null;
        java.lang.String chargerDetailsUserBalanceGet = null;
        Drawable chargerDetailsChargerStatusTextBackgroundGet = null;
        java.lang.String chargerDetailsChargerInputHintGet = null;
        int chargerInputLayoutVisibility = 0;
        int presetAmountBgVisibility = 0;
        int presetPowerBgVisibility = 0;

        // 0xdfeffff covers the model bit 0x4000000, the full-refresh bit 0x8000000 and every field
        // bit from 0x1 to 0x1000000 except 0x10000. A pass caused only by setTitle or the nested
        // binding skips all model reads.
        if ((dirtyFlags & 0xdfeffffL) != 0) {
            // For example, a chargerStatus change leaves dirty bits 0x1. Since 0x1 & 0xc000001 is
            // non-zero, only this section and the matching write for chargerStatusText run.
            if ((dirtyFlags & 0xc000001L) != 0) {
                if (chargerDetails != null) {
                    chargerDetailsChargerStatus = chargerDetails.chargerStatus;
                }
                // Points slot 0's listener at the current model's field. With a null model or
                // field the slot is unregistered, so a replaced model stops driving this screen.
                // Each section re-registers in the same way.
                updateRegistration(0, chargerDetailsChargerStatus);
                if (chargerDetailsChargerStatus != null) {
                    chargerDetailsChargerStatusGet = chargerDetailsChargerStatus.get();
                }
            }
            if ((dirtyFlags & 0xc000002L) != 0) {
                ObservableField<java.lang.String> chargerDetailsChargerInputTitleHint = null;
                if (chargerDetails != null) {
                    chargerDetailsChargerInputTitleHint = chargerDetails.chargerInputTitleHint;
                }
                updateRegistration(1, chargerDetailsChargerInputTitleHint);
                if (chargerDetailsChargerInputTitleHint != null) {
                    chargerDetailsChargerInputTitleHintGet = chargerDetailsChargerInputTitleHint.get();
                }
            }
            if ((dirtyFlags & 0xc000004L) != 0) {
                ObservableField<java.lang.String> chargerDetailsAddress = null;
                if (chargerDetails != null) {
                    chargerDetailsAddress = chargerDetails.address;
                }
                updateRegistration(2, chargerDetailsAddress);
                if (chargerDetailsAddress != null) {
                    chargerDetailsAddressGet = chargerDetailsAddress.get();
                }
            }
            if ((dirtyFlags & 0xc000008L) != 0) {
                ObservableBoolean chargerDetailsIsChargerButtonDisplayed = null;
                if (chargerDetails != null) {
                    chargerDetailsIsChargerButtonDisplayed = chargerDetails.isChargerButtonDisplayed;
                }
                updateRegistration(3, chargerDetailsIsChargerButtonDisplayed);
                boolean chargerDetailsIsChargerButtonDisplayedGet = false;
                if (chargerDetailsIsChargerButtonDisplayed != null) {
                    chargerDetailsIsChargerButtonDisplayedGet = chargerDetailsIsChargerButtonDisplayed.get();
                }
                if((dirtyFlags & 0xc000008L) != 0) {
                    if(chargerDetailsIsChargerButtonDisplayedGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // A false or missing flag hides chargerButton with GONE, which also frees its
                // space in the layout.
                chargerButtonVisibility = chargerDetailsIsChargerButtonDisplayedGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc000010L) != 0) {
                ObservableField<java.lang.String> chargerDetailsParkingDescription = null;
                if (chargerDetails != null) {
                    chargerDetailsParkingDescription = chargerDetails.parkingDescription;
                }
                updateRegistration(4, chargerDetailsParkingDescription);
                if (chargerDetailsParkingDescription != null) {
                    chargerDetailsParkingDescriptionGet = chargerDetailsParkingDescription.get();
                }
            }
            if ((dirtyFlags & 0xc000020L) != 0) {
                ObservableInt chargerDetailsSupportModelCount = null;
                if (chargerDetails != null) {
                    chargerDetailsSupportModelCount = chargerDetails.supportModelCount;
                }
                updateRegistration(5, chargerDetailsSupportModelCount);
                // With a null model or field the count reads as 0, so the view shows "0" instead
                // of staying empty. A count of 12 becomes "12".
                chargerDetailsSupportModelCountString = java.lang.String.valueOf(
                        chargerDetailsSupportModelCount != null ? chargerDetailsSupportModelCount.get() : 0);
            }
            if ((dirtyFlags & 0xc000040L) != 0) {
                ObservableField<java.lang.String> chargerDetailsChargerName = null;
                if (chargerDetails != null) {
                    chargerDetailsChargerName = chargerDetails.chargerName;
                }
                updateRegistration(6, chargerDetailsChargerName);
                if (chargerDetailsChargerName != null) {
                    chargerDetailsChargerNameGet = chargerDetailsChargerName.get();
                }
            }
            if ((dirtyFlags & 0xc000080L) != 0) {
                ObservableField<java.lang.String> chargerDetailsChargerCurrentType = null;
                if (chargerDetails != null) {
                    chargerDetailsChargerCurrentType = chargerDetails.chargerCurrentType;
                }
                updateRegistration(7, chargerDetailsChargerCurrentType);
                if (chargerDetailsChargerCurrentType != null) {
                    chargerDetailsChargerCurrentTypeGet = chargerDetailsChargerCurrentType.get();
                }
            }
            if ((dirtyFlags & 0xc000100L) != 0) {
                ObservableField<java.lang.String> chargerDetailsChargingFee = null;
                if (chargerDetails != null) {
                    chargerDetailsChargingFee = chargerDetails.chargingFee;
                }
                updateRegistration(8, chargerDetailsChargingFee);
                if (chargerDetailsChargingFee != null) {
                    chargerDetailsChargingFeeGet = chargerDetailsChargingFee.get();
                }
            }
            if ((dirtyFlags & 0xc000200L) != 0) {
                ObservableField<java.lang.String> chargerDetailsChargerPower = null;
                if (chargerDetails != null) {
                    chargerDetailsChargerPower = chargerDetails.chargerPower;
                }
                updateRegistration(9, chargerDetailsChargerPower);
                if (chargerDetailsChargerPower != null) {
                    chargerDetailsChargerPowerGet = chargerDetailsChargerPower.get();
                }
            }
            if ((dirtyFlags & 0xc000400L) != 0) {
                ObservableField<java.lang.String> chargerDetailsPlugType = null;
                if (chargerDetails != null) {
                    chargerDetailsPlugType = chargerDetails.plugType;
                }
                updateRegistration(10, chargerDetailsPlugType);
                if (chargerDetailsPlugType != null) {
                    chargerDetailsPlugTypeGet = chargerDetailsPlugType.get();
                }
            }
            if ((dirtyFlags & 0xc000800L) != 0) {
                ObservableBoolean chargerDetailsIsRelationChargers = null;
                if (chargerDetails != null) {
                    chargerDetailsIsRelationChargers = chargerDetails.isRelationChargers;
                }
                updateRegistration(11, chargerDetailsIsRelationChargers);
                boolean chargerDetailsIsRelationChargersGet = false;
                if (chargerDetailsIsRelationChargers != null) {
                    chargerDetailsIsRelationChargersGet = chargerDetailsIsRelationChargers.get();
                }
                if((dirtyFlags & 0xc000800L) != 0) {
                    if(chargerDetailsIsRelationChargersGet) {
                            dirtyFlags |= 0x2000000000L | 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L | 0x4000000000L;
                    }
                }
                // The label is looked up through chargerButton's resources. True selects
                // single_charger_hint and reveals singleChargerButton; false selects
                // charger_start_charging and hides it.
                chargerButtonText = chargerDetailsIsRelationChargersGet
                        ? chargerButton.getResources().getString(cn.talvilia.luckypower.R.string.single_charger_hint)
                        : chargerButton.getResources().getString(cn.talvilia.luckypower.R.string.charger_start_charging);
                singleChargerButtonVisibility = chargerDetailsIsRelationChargersGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc001000L) != 0) {
                ObservableField<java.lang.String> chargerDetailsMinStartAmount = null;
                if (chargerDetails != null) {
                    chargerDetailsMinStartAmount = chargerDetails.minStartAmount;
                }
                updateRegistration(12, chargerDetailsMinStartAmount);
                if (chargerDetailsMinStartAmount != null) {
                    chargerDetailsMinStartAmountGet = chargerDetailsMinStartAmount.get();
                }
            }
            if ((dirtyFlags & 0xc002000L) != 0) {
                ObservableBoolean chargerDetailsIsTopUpButtonAvailable = null;
                if (chargerDetails != null) {
                    chargerDetailsIsTopUpButtonAvailable = chargerDetails.isTopUpButtonAvailable;
                }
                updateRegistration(13, chargerDetailsIsTopUpButtonAvailable);
                if (chargerDetailsIsTopUpButtonAvailable != null) {
                    chargerDetailsIsTopUpButtonAvailableGet = chargerDetailsIsTopUpButtonAvailable.get();
                }
            }
            if ((dirtyFlags & 0xc004000L) != 0) {
                ObservableBoolean chargerDetailsIsGrayBgDisplayed = null;
                if (chargerDetails != null) {
                    chargerDetailsIsGrayBgDisplayed = chargerDetails.isGrayBgDisplayed;
                }
                updateRegistration(14, chargerDetailsIsGrayBgDisplayed);
                boolean chargerDetailsIsGrayBgDisplayedGet = false;
                if (chargerDetailsIsGrayBgDisplayed != null) {
                    chargerDetailsIsGrayBgDisplayedGet = chargerDetailsIsGrayBgDisplayed.get();
                }
                if((dirtyFlags & 0xc004000L) != 0) {
                    if(chargerDetailsIsGrayBgDisplayedGet) {
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // One flag drives two views; both receive this visibility at the write step.
                grayBgVisibility = chargerDetailsIsGrayBgDisplayedGet ? View.VISIBLE : View.GONE;
            }
            // Besides feeding the EditText, slot 15 is the route by which the listener's own
            // writes return to this binding.
            if ((dirtyFlags & 0xc008000L) != 0) {
                ObservableField<java.lang.String> chargerDetailsTopUpAmount = null;
                if (chargerDetails != null) {
                    chargerDetailsTopUpAmount = chargerDetails.topUpAmount;
                }
                updateRegistration(15, chargerDetailsTopUpAmount);
                if (chargerDetailsTopUpAmount != null) {
                    chargerDetailsTopUpAmountGet = chargerDetailsTopUpAmount.get();
                }
            }
            if ((dirtyFlags & 0xc020000L) != 0) {
                ObservableBoolean chargerDetailsIsChargingAvailable = null;
                if (chargerDetails != null) {
                    chargerDetailsIsChargingAvailable = chargerDetails.isChargingAvailable;
                }
                updateRegistration(17, chargerDetailsIsChargingAvailable);
                if (chargerDetailsIsChargingAvailable != null) {
                    chargerDetailsIsChargingAvailableGet = chargerDetailsIsChargingAvailable.get();
                }
            }
            if ((dirtyFlags & 0xc040000L) != 0) {
                ObservableField<java.lang.String> chargerDetailsServiceProvider = null;
                if (chargerDetails != null) {
                    chargerDetailsServiceProvider = chargerDetails.serviceProvider;
                }
                updateRegistration(18, chargerDetailsServiceProvider);
                if (chargerDetailsServiceProvider != null) {
                    chargerDetailsServiceProviderGet = chargerDetailsServiceProvider.get();
                }
            }
            if ((dirtyFlags & 0xc080000L) != 0) {
                ObservableField<java.lang.String> chargerDetailsUserBalance = null;
                if (chargerDetails != null) {
                    chargerDetailsUserBalance = chargerDetails.userBalance;
                }
                updateRegistration(19, chargerDetailsUserBalance);
                if (chargerDetailsUserBalance != null) {
                    chargerDetailsUserBalanceGet = chargerDetailsUserBalance.get();
                }
            }
            if ((dirtyFlags & 0xc100000L) != 0) {
                ObservableField<Drawable> chargerDetailsChargerStatusTextBackground = null;
                if (chargerDetails != null) {
                    chargerDetailsChargerStatusTextBackground = chargerDetails.chargerStatusTextBackground;
                }
                updateRegistration(20, chargerDetailsChargerStatusTextBackground);
                if (chargerDetailsChargerStatusTextBackground != null) {
                    chargerDetailsChargerStatusTextBackgroundGet = chargerDetailsChargerStatusTextBackground.get();
                }
            }
            if ((dirtyFlags & 0xc200000L) != 0) {
                ObservableField<java.lang.String> chargerDetailsChargerInputHint = null;
                if (chargerDetails != null) {
                    chargerDetailsChargerInputHint = chargerDetails.chargerInputHint;
                }
                updateRegistration(21, chargerDetailsChargerInputHint);
                if (chargerDetailsChargerInputHint != null) {
                    chargerDetailsChargerInputHintGet = chargerDetailsChargerInputHint.get();
                }
            }
            if ((dirtyFlags & 0xc400000L) != 0) {
                ObservableBoolean chargerDetailsIsChargerInputLayoutDisplayed = null;
                if (chargerDetails != null) {
                    chargerDetailsIsChargerInputLayoutDisplayed = chargerDetails.isChargerInputLayoutDisplayed;
                }
                updateRegistration(22, chargerDetailsIsChargerInputLayoutDisplayed);
                boolean chargerDetailsIsChargerInputLayoutDisplayedGet = false;
                if (chargerDetailsIsChargerInputLayoutDisplayed != null) {
                    chargerDetailsIsChargerInputLayoutDisplayedGet = chargerDetailsIsChargerInputLayoutDisplayed.get();
                }
                if((dirtyFlags & 0xc400000L) != 0) {
                    if(chargerDetailsIsChargerInputLayoutDisplayedGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                chargerInputLayoutVisibility = chargerDetailsIsChargerInputLayoutDisplayedGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc800000L) != 0) {
                ObservableBoolean chargerDetailsIsPresetAmountBgDisplayed = null;
                if (chargerDetails != null) {
                    chargerDetailsIsPresetAmountBgDisplayed = chargerDetails.isPresetAmountBgDisplayed;
                }
                updateRegistration(23, chargerDetailsIsPresetAmountBgDisplayed);
                boolean chargerDetailsIsPresetAmountBgDisplayedGet = false;
                if (chargerDetailsIsPresetAmountBgDisplayed != null) {
                    chargerDetailsIsPresetAmountBgDisplayedGet = chargerDetailsIsPresetAmountBgDisplayed.get();
                }
                if((dirtyFlags & 0xc800000L) != 0) {
                    if(chargerDetailsIsPresetAmountBgDisplayedGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                presetAmountBgVisibility = chargerDetailsIsPresetAmountBgDisplayedGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xd000000L) != 0) {
                ObservableBoolean chargerDetailsIsPresetPowerBgDisplayed = null;
                if (chargerDetails != null) {
                    chargerDetailsIsPresetPowerBgDisplayed = chargerDetails.isPresetPowerBgDisplayed;
                }
                updateRegistration(24, chargerDetailsIsPresetPowerBgDisplayed);
                boolean chargerDetailsIsPresetPowerBgDisplayedGet = false;
                if (chargerDetailsIsPresetPowerBgDisplayed != null) {
                    chargerDetailsIsPresetPowerBgDisplayedGet = chargerDetailsIsPresetPowerBgDisplayed.get();
                }
                if((dirtyFlags & 0xd000000L) != 0) {
                    if(chargerDetailsIsPresetPowerBgDisplayedGet) {
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000000L;
                    }
                }
                presetPowerBgVisibility = chargerDetailsIsPresetPowerBgDisplayedGet ? View.VISIBLE : View.GONE;
            }
        }
        // 0xa000000 combines the title bit with the full-refresh bit. The title is pushed on the
        // first pass and after each setTitle, never because of model changes.
        if ((dirtyFlags & 0xa000000L) != 0) {
            this.activityTitle.setTitle(title);
        }
        // Each write repeats its section's mask, so a view is touched only when its inputs were
        // read in this pass. The other locals still hold their defaults and must not reach the
        // views.
        if ((dirtyFlags & 0xc000040L) != 0) {
            TextViewBindingAdapter.setText(this.chargerNameText, chargerDetailsChargerNameGet);
        }
        // Both writes share the isRelationChargers bit, so the label and singleChargerButton's
        // visibility always change together.
        if ((dirtyFlags & 0xc000800L) != 0) {
            this.singleChargerButton.setVisibility(singleChargerButtonVisibility);
            TextViewBindingAdapter.setText(this.chargerButton, chargerButtonText);
        }
        if ((dirtyFlags & 0xc004000L) != 0) {
            this.grayBgImage.setVisibility(grayBgVisibility);
            this.grayBgView.setVisibility(grayBgVisibility);
        }
        // chargerButton's enabled state, label and visibility come from three separate bits. A
        // change to isChargingAvailable alone, for example, leaves the label and visibility as
        // they were.
        if ((dirtyFlags & 0xc020000L) != 0) {
            this.chargerButton.setEnabled(chargerDetailsIsChargingAvailableGet);
        }
        if ((dirtyFlags & 0xc000008L) != 0) {
            this.chargerButton.setVisibility(chargerButtonVisibility);
        }
        if ((dirtyFlags & 0xc200000L) != 0) {
            // The model value is shown as a placeholder only; the field's typed text is not bound
            // here.
            this.chargerInputEdit.setHint(chargerDetailsChargerInputHintGet);
        }
        if ((dirtyFlags & 0xc400000L) != 0) {
            this.chargerInputLayout.setVisibility(chargerInputLayoutVisibility);
        }
        if ((dirtyFlags & 0xc000002L) != 0) {
            // Set as a hint, so it appears only while chargerInputTitleText has no text of its
            // own.
            this.chargerInputTitleText.setHint(chargerDetailsChargerInputTitleHintGet);
        }
        if ((dirtyFlags & 0xc800000L) != 0) {
            this.presetAmountBg.setVisibility(presetAmountBgVisibility);
        }
        if ((dirtyFlags & 0xd000000L) != 0) {
            this.presetPowerBg.setVisibility(presetPowerBgVisibility);
        }
        if ((dirtyFlags & 0xc040000L) != 0) {
            TextViewBindingAdapter.setText(this.serviceProviderText, chargerDetailsServiceProviderGet);
        }
        if ((dirtyFlags & 0xc080000L) != 0) {
            TextViewBindingAdapter.setText(this.userBalanceText, chargerDetailsUserBalanceGet);
        }
        if ((dirtyFlags & 0xc001000L) != 0) {
            TextViewBindingAdapter.setText(this.minStartAmountText, chargerDetailsMinStartAmountGet);
        }
        // The background and the text of chargerStatusText have independent bits, so either one
        // can be written without the other.
        if ((dirtyFlags & 0xc100000L) != 0) {
            ViewBindingAdapter.setBackground(this.chargerStatusText, chargerDetailsChargerStatusTextBackgroundGet);
        }
        if ((dirtyFlags & 0xc000001L) != 0) {
            TextViewBindingAdapter.setText(this.chargerStatusText, chargerDetailsChargerStatusGet);
        }
        if ((dirtyFlags & 0xc000400L) != 0) {
            TextViewBindingAdapter.setText(this.plugTypeText, chargerDetailsPlugTypeGet);
        }
        if ((dirtyFlags & 0xc000080L) != 0) {
            TextViewBindingAdapter.setText(this.chargerTypeText, chargerDetailsChargerCurrentTypeGet);
        }
        if ((dirtyFlags & 0xc000200L) != 0) {
            TextViewBindingAdapter.setText(this.chargerPowerText, chargerDetailsChargerPowerGet);
        }
        if ((dirtyFlags & 0xc000010L) != 0) {
            TextViewBindingAdapter.setText(this.parkingText, chargerDetailsParkingDescriptionGet);
        }
        if ((dirtyFlags & 0xc000100L) != 0) {
            TextViewBindingAdapter.setText(this.chargingFeeText, chargerDetailsChargingFeeGet);
        }
        // TextViewBindingAdapter.setText leaves the view alone when the content is unchanged.
        // Writing back the value the listener just stored therefore does not trigger the watcher
        // again and loop.
        if ((dirtyFlags & 0xc008000L) != 0) {
            TextViewBindingAdapter.setText(this.topUpAmountEdit, chargerDetailsTopUpAmountGet);
        }
        // Only the full-refresh bit attaches the watcher, so it is installed on the first pass and
        // again on any later invalidateAll, where the adapter swaps out the previous watcher.
        // Replacing the model keeps the same watcher, which reads the model afresh on each edit.
        if ((dirtyFlags & 0x8000000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.topUpAmountEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, topUpAmountListener);
        }
        if ((dirtyFlags & 0xc000004L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, chargerDetailsAddressGet);
        }
        if ((dirtyFlags & 0xc000020L) != 0) {
            // Receives the string form of the count prepared in the read phase, "0" when no count
            // is available.
            TextViewBindingAdapter.setText(this.supportModelCountText, chargerDetailsSupportModelCountString);
        }
        if ((dirtyFlags & 0xc002000L) != 0) {
            // Only enabled state is bound for topUpButton; a null model or flag leaves it
            // disabled.
            this.topUpButton.setEnabled(chargerDetailsIsTopUpButtonAvailableGet);
        }
        // Runs the nested title binding's pending work last, after setTitle has been forwarded
        // above, so the title view shows the value set in this pass.
        executeBindingsOn(this.activityTitle);
    }

    /**
     * Uses the default DataBindingComponent and defers to the four-argument form.
     */
    @NonNull
    public static ActivityChargerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates through DataBindingUtil, which creates this class for the layout. When attachToRoot
     * is true the view is added to root, and a non-null root also supplies the layout params.
     */
    @NonNull
    public static ActivityChargerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the resource is this binding's own layout.
        return (ActivityChargerDetailsBinding) DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.activity_charger_details, root, attachToRoot,
                bindingComponent);
    }

    /**
     * Inflates without a parent, so the root's layout params from the XML are not applied until a
     * parent adds the view.
     */
    @NonNull
    public static ActivityChargerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChargerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and hands the view straight to bind, which still checks the root tag.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.activity_charger_details, null, false), bindingComponent);
    }

    /**
     * For a view already inflated from activity_charger_details; uses the default component.
     */
    @NonNull
    public static ActivityChargerDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tag check rejects any view that is not this layout's root, including a child view or a
     * view from another layout, with a RuntimeException naming the tag found. A second bind on the
     * same view also fails, because the constructor clears that tag.
     */
    @NonNull
    public static ActivityChargerDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_charger_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChargerDetailsBinding(bindingComponent, view);
    }
}
