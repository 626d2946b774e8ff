/*
 * Binds a coupon list row to an OrderDetailModel in mCoupon: title, validity, amount and the
 * model's startTime text go into text views. The Enabled flag chooses the title colour, the title
 * and button backgrounds, the two arrow images and whether the check button is enabled. A disabled
 * row shows the model's Status text on the button, and an enabled row shows a fixed string
 * resource. Changes to the coupon or to any of six observables set bits in mDirtyFlags, and
 * executeBindings takes and clears them under the lock, rereading only the affected fields. The
 * static inflate and bind methods build instances after checking the root view's layout tag.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.view.View;

import cn.talvilia.luckypower.R;

/**
 * Bits of mDirtyFlags follow the slot numbers. Slot 0 is registered with the Status observable and
 * sets 0x1 through onChangeName. Then come 0x2 Title, 0x4 Validity, 0x8 the startTime observable
 * shown as the description, 0x10 Enabled and 0x20 Amount. 0x40 is the coupon variable and 0x80 a
 * full refresh. Bits from 0x100 upward only appear in the local copy inside executeBindings.
 */
public class CouponListViewItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because all eight views carry binding tags and are each cleared in the constructor;
     * none is located by id alone.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @android.support.annotation.NonNull
    public final android.widget.Button checkButton;
    @android.support.annotation.NonNull
    public final android.widget.TextView amount;
    @android.support.annotation.NonNull
    public final android.widget.TextView validity;
    @android.support.annotation.NonNull
    public final android.widget.TextView titleText;
    /**
     * Image switches between the highlighted and the plain left-arrow drawable as Enabled changes.
     */
    @android.support.annotation.NonNull
    private final android.widget.ImageView leftArrow;
    /**
     * Shows the model's startTime observable; it does not read a field named Description.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView descriptionText;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout titleLayout;
    /**
     * Image switches between the highlighted and the plain top-right background as Enabled
     * changes.
     */
    @android.support.annotation.NonNull
    public final android.widget.ImageView rightArrow;
    // variables
    @android.support.annotation.Nullable
    private cn.talvilia.common.model.OrderDetailModel mCoupon;
    // bits of the bindings that still have to be re-evaluated
    private long mDirtyFlags = -1L;

    /**
     * Declares 6 observable slots to the base class and 8 views to mapBindings. The indexes 0 to 7
     * read below must match the layout's binding tags.
     */
    public CouponListViewItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.checkButton = (android.widget.Button) bindings[7];
        this.checkButton.setTag(null);
        this.amount = (android.widget.TextView) bindings[5];
        this.amount.setTag(null);
        this.validity = (android.widget.TextView) bindings[6];
        this.validity.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.leftArrow = (android.widget.ImageView) bindings[1];
        this.leftArrow.setTag(null);
        this.descriptionText = (android.widget.TextView) bindings[3];
        this.descriptionText.setTag(null);
        // Slot 0 is the root row; its background also follows Enabled.
        this.titleLayout = (android.widget.LinearLayout) bindings[0];
        this.titleLayout.setTag(null);
        this.rightArrow = (android.widget.ImageView) bindings[4];
        this.rightArrow.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first pass fills the row before any coupon arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the force bit remains set. Every mask in executeBindings contains 0x80, so
                // the next pass rereads every field.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 13 is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // 13 is the variable id of the coupon model
            if (13 == variableId) {
                setCoupon((cn.talvilia.common.model.OrderDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * With a null model every text becomes null and Enabled reads as false. The row then takes the
     * disabled look, and the button shows the Status text, which is also null.
     */
    public void setCoupon(@android.support.annotation.Nullable cn.talvilia.common.model.OrderDetailModel Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.talvilia.common.model.OrderDetailModel getCoupon() {
        return mCoupon;
    }

    /**
     * Slot numbers are the ones passed to updateRegistration in executeBindings. Slot 0 holds the
     * Status observable, so a Status change arrives here as case 0 and sets 0x1.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeTitle((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeValidity((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeDescription((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeEnabled((android.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeAmount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField and ObservableBoolean announce value changes with field id 0. Only that id
     * sets the bit, and returning true asks the base class for a rebind.
     */
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(android.databinding.ObservableField<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeValidity(android.databinding.ObservableField<java.lang.String> Validity, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDescription(android.databinding.ObservableField<java.lang.String> Description, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is part of both 0xd0 and 0xd1. An Enabled change therefore refreshes the colours,
     * drawables, enabled state and button text together.
     */
    private boolean onChangeEnabled(android.databinding.ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAmount(android.databinding.ObservableField<java.lang.String> Amount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so changes arriving mid-pass are kept for the
     * next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentViewModel.Status
        android.databinding.ObservableField<java.lang.String> currentViewModelStatus = null;
        // field currentViewModel.Title
        android.databinding.ObservableField<java.lang.String> currentViewModelTitle = null;
        // field currentViewModel.Validity
        android.databinding.ObservableField<java.lang.String> currentViewModelValidity = null;
        // field currentViewModel.Description
        android.databinding.ObservableField<java.lang.String> currentViewModelDescription = null;
        // field currentViewModel.Amount
        android.databinding.ObservableField<java.lang.String> currentViewModelAmount = null;
        // field currentViewModel.Enabled
        android.databinding.ObservableBoolean currentViewModelEnabled = null;
        // field currentViewModel.Enabled.get()
        boolean currentViewModelEnabledJavaLangBooleanFalse = false;
        java.lang.String currentViewModelTitleGet = null;
        java.lang.String currentViewModelValidityGet = null;
        java.lang.String currentViewModelDescriptionGet = null;
        java.lang.String currentViewModelAmountGet = null;
        // Ends up as the check string when enabled, and otherwise as the Status text.
        java.lang.String checkButtonText = null;
        // The colour and the four drawables are only computed under mask 0xd0, and only applied
        // under that same mask.
        int titleTextColor = 0;
        android.graphics.drawable.Drawable checkButtonBackground = null;
        android.graphics.drawable.Drawable leftArrowDrawable = null;
        android.graphics.drawable.Drawable titleLayoutBackground = null;
        android.graphics.drawable.Drawable rightArrowDrawable = null;
        // mCoupon is read a single time, keeping the whole pass on one model.
        cn.talvilia.common.model.OrderDetailModel currentViewModel_p = mCoupon;

        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc2L) != 0) {

                        // read currentViewModel.Title
                        currentViewModelTitle = (currentViewModel_p != null) ? currentViewModel_p.Title : null;
                    updateRegistration(1, currentViewModelTitle);


                        // read currentViewModel.Title.get()
                        currentViewModelTitleGet = (currentViewModelTitle != null) ? currentViewModelTitle.get() : null;
                }
            if ((dirtyFlags & 0xc4L) != 0) {

                        // read currentViewModel.Validity
                        currentViewModelValidity = (currentViewModel_p != null) ? currentViewModel_p.Validity : null;
                    updateRegistration(2, currentViewModelValidity);


                        // read currentViewModel.Validity.get()
                        currentViewModelValidityGet = (currentViewModelValidity != null) ? currentViewModelValidity.get() : null;
                }
            // The description slot is filled from the model's startTime observable; its changes
            // come back through slot 3 as bit 0x8.
            if ((dirtyFlags & 0xc8L) != 0) {

                        // read currentViewModel.Description
                        currentViewModelDescription = (currentViewModel_p != null) ? currentViewModel_p.startTime : null;
                    updateRegistration(3, currentViewModelDescription);


                        // read currentViewModel.Description.get()
                        currentViewModelDescriptionGet = (currentViewModelDescription != null) ? currentViewModelDescription.get() : null;
                }
            // Enabled is read under 0xd1, which adds the Status bit 0x1 to 0xd0, because the
            // button text depends on Enabled even when only Status changed. For example, flags 0x1
            // read Enabled but skip the colour block below, because 0x1 & 0xd0 is 0.
            if ((dirtyFlags & 0xd1L) != 0) {

                        // read currentViewModel.Enabled
                        currentViewModelEnabled = (currentViewModel_p != null) ? currentViewModel_p.Enabled : null;
                    updateRegistration(4, currentViewModelEnabled);


                        // read currentViewModel.Enabled.get()
                        currentViewModelEnabledJavaLangBooleanFalse = (currentViewModelEnabled != null) ? currentViewModelEnabled.get() : false;
                        // Records the chosen Enabled branch in the local copy. Only an Enabled,
                        // coupon or full-refresh change reaches this and the resource block below.
                        if((dirtyFlags & 0xd0L) != 0) {
                            if(currentViewModelEnabledJavaLangBooleanFalse) {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x80000L;
                                    dirtyFlags |= 0x20000L;
                                    dirtyFlags |= 0x8000L;
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                                    dirtyFlags |= 0x40000L;
                                    dirtyFlags |= 0x10000L;
                                    dirtyFlags |= 0x4000L;
                                    dirtyFlags |= 0x400L;
                            }
                        }
                        // 0x1000 marks that the status text has to be read for the button
                        if((dirtyFlags & 0xd1L) != 0) {
                            // When enabled, the button shows a fixed string, so Status does not
                            // need to be read.
                            if(currentViewModelEnabledJavaLangBooleanFalse) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }

                        // Enabled gives the discounts_amount colour, the normal title background,
                        // the highlighted arrow and right background, and the coupon_view_detail
                        // button background. Disabled gives the boulder colour, the unable title
                        // background, the plain images and shape_main_btn_disable.
                        if((dirtyFlags & 0xd0L) != 0) {
                        // read currentViewModel.Enabled.get() ? @color/discounts_amount : @color/boulder
                        titleTextColor = ((currentViewModelEnabledJavaLangBooleanFalse) ? (getColorFromResource(titleText, R.color.discounts_amount)) : (getColorFromResource(titleText, R.color.boulder)));
                        // read currentViewModel.Enabled.get() ? @drawable/coupon_list_title_background : @drawable/coupon_list_title_background_unable
                        titleLayoutBackground = ((currentViewModelEnabledJavaLangBooleanFalse) ? (getDrawableFromResource(titleLayout, R.drawable.coupon_list_title_background)) : (getDrawableFromResource(titleLayout, R.drawable.coupon_list_title_background_unable)));
                        // read currentViewModel.Enabled.get() ? @drawable/coupon_top_right_background_highlighted : @drawable/coupon_top_right_background
                        rightArrowDrawable = ((currentViewModelEnabledJavaLangBooleanFalse) ? (getDrawableFromResource(rightArrow, R.drawable.coupon_top_right_background_highlighted)) : (getDrawableFromResource(rightArrow, R.drawable.coupon_top_right_background)));
                        // read currentViewModel.Enabled.get() ? @drawable/coupon_top_left_arrow_highlighted : @drawable/coupon_top_left_arrow
                        leftArrowDrawable = ((currentViewModelEnabledJavaLangBooleanFalse) ? (getDrawableFromResource(leftArrow, R.drawable.coupon_top_left_arrow_highlighted)) : (getDrawableFromResource(leftArrow, R.drawable.coupon_top_left_arrow)));
                        // read currentViewModel.Enabled.get() ? @drawable/coupon_view_detail : @drawable/shape_main_btn_disable
                        checkButtonBackground = ((currentViewModelEnabledJavaLangBooleanFalse) ? (getDrawableFromResource(checkButton, R.drawable.coupon_view_detail)) : (getDrawableFromResource(checkButton, R.drawable.shape_main_btn_disable)));
                        }
                }
            // Amount is read and registered in slot 5 on an Amount, coupon or full-refresh change.
            if ((dirtyFlags & 0xe0L) != 0) {

                        // read currentViewModel.Amount
                        currentViewModelAmount = (currentViewModel_p != null) ? currentViewModel_p.Amount : null;
                    updateRegistration(5, currentViewModelAmount);


                        // read currentViewModel.Amount.get()
                        currentViewModelAmountGet = (currentViewModelAmount != null) ? currentViewModelAmount.get() : null;
                }
        }
        // Status is read, and slot 0 re-registered, only when the disabled branch was chosen.
        // While enabled, the Status observable is neither read nor re-registered in this pass.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read currentViewModel.Status
                currentViewModelStatus = (currentViewModel_p != null) ? currentViewModel_p.Status : null;
            updateRegistration(0, currentViewModelStatus);


                // read currentViewModel.Status.get()
                checkButtonText = (currentViewModelStatus != null) ? currentViewModelStatus.get() : null;
        }
        // When enabled, the check string overrides the button text; when disabled, the Status text
        // read above is kept, and it is null for a null Status observable.
        if ((dirtyFlags & 0xd1L) != 0) {
            // read currentViewModel.Enabled.get() ? @string/check : currentViewModel.Status.get()
            if(currentViewModelEnabledJavaLangBooleanFalse) {
                checkButtonText = checkButton.getResources().getString(R.string.check);
            }
        }
        else {
            // Cleared when no button-text bit is set. The button setText below uses the same 0xd1
            // mask, so this value is not written.
            checkButtonText = null;
        }

        // Applies setEnabled and the five resources chosen above, all under 0xd0, so a Status-only
        // change leaves them as they were.
        if ((dirtyFlags & 0xd0L) != 0) {
            this.checkButton.setEnabled(currentViewModelEnabledJavaLangBooleanFalse);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.checkButton, checkButtonBackground);
            this.titleText.setTextColor(titleTextColor);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftArrow, leftArrowDrawable);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.titleLayout, titleLayoutBackground);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.rightArrow, rightArrowDrawable);
        }
        // The button text follows mask 0xd1, so a Status change alone still updates it.
        if ((dirtyFlags & 0xd1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.checkButton, checkButtonText);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amount, currentViewModelAmountGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.validity, currentViewModelValidityGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, currentViewModelTitleGet);
        }
        // The description view is written on a startTime, coupon or full-refresh change.
        if ((dirtyFlags & 0xc8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, currentViewModelDescriptionGet);
        }
    }
    /**
     * Uses the default DataBindingComponent; root and attachToRoot have the same meaning as in
     * LayoutInflater.
     */
    @NonNull
    public static CouponListViewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CouponListViewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout resource, so for
        // coupon_list_view_item the cast matches this class.
        return (CouponListViewItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.coupon_list_view_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CouponListViewItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CouponListViewItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.coupon_list_view_item, null, false), bindingComponent);
    }
    @NonNull
    public static CouponListViewItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag differs from the tag of coupon_list_view_item, throwing a
     * RuntimeException that names the tag actually found.
     */
    @NonNull
    public static CouponListViewItemBinding bind(@NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/coupon_list_view_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponListViewItemBinding(bindingComponent, view);
    }
}
