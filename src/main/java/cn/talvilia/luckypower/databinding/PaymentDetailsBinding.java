/*
 * Binds the payment-details screen layout to a PaymentDetailViewModel and a title string, copying
 * the view model's observable texts and flags onto text views and row visibilities. Setters and
 * observable callbacks only OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes a snapshot of those bits, clears them, re-reads only the dirty
 * observables, re-registers listeners on them and writes the results to the views. The title goes
 * into the included title-layout binding, whose own pending work runs at the end of each pass.
 * Instances come from the static inflate and bind methods, which wrap the activity_payment_details
 * layout.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.personal.viewmodel.PaymentDetailViewModel;
import cn.talvilia.view.NoScrollListView;

public class PaymentDetailsBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// The include at root index 0 puts the activity_title_layout binding into slot 12 of the
		// 19-slot bindings array that the constructor reads.
		sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(19);
		sIncludes.setIncludes(0, new String[] {"activity_title_layout"}, new int[] {12}, new int[] {R.layout.activity_title_layout});
		// Views that have only ids are mapped to slots 13 to 18, so the constructor can cast them
		// out of the same array.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.zxingIcon, 13);
		sViewsWithIds.put(R.id.chargeTime, 14);
		sViewsWithIds.put(R.id.cost, 15);
		sViewsWithIds.put(R.id.chargingQuantity, 16);
		sViewsWithIds.put(R.id.expenditure, 17);
		sViewsWithIds.put(R.id.listView, 18);
	}
	// views
	@NonNull
	private final RelativeLayout headerLayout;
	@NonNull
	private final RelativeLayout discountLayout;
	@NonNull
	private final RelativeLayout couponLayout;
	@NonNull
	private final TextView couponValueText;
	@NonNull
	private final TextView payAmountText;
	@NonNull
	private final RelativeLayout couponRow;
	@NonNull
	private final TextView payAmountSecondText;
	@NonNull
	private final RelativeLayout groupRow;
	@NonNull
	private final TextView couponHintText;
	@NonNull
	private final TextView couponCountText;
	@NonNull
	private final RelativeLayout groupRow2;
	@NonNull
	private final TextView groupValueText;
    // variables
    @Nullable
    private PaymentDetailViewModel payment;
	@Nullable
	private String title;

	/**
	 * Bit layout: 0x1 to 0x80 are the eight payment observables in the order of onFieldChange,
	 * 0x100 is the title layout, 0x200 title, 0x400 payment and 0x800 full invalidation. The
	 * starting value of -1 is replaced by the constructor's call to invalidateAll.
	 */
	private long mDirtyFlags = -1L;

	@NonNull
	public final TextView chargeTimeText;
	@NonNull
	public final TextView chargingQuantityText;
	@NonNull
	public final TextView costText;
	@NonNull
	public final TextView expenditureText;
	@Nullable
	public final ActivityTitleLayoutBinding titleLayout;
	@NonNull
	public final ImageView zxingIcon;
	@NonNull
	public final NoScrollListView listView;

	public PaymentDetailsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The 9 is the count of observed-field slots, matching the localFieldId cases 0 to 8 in
		// onFieldChange.
		super(bindingComponent, root, 9);
		// mapBindings walks the view tree and fills 19 slots, one for each view index used below;
		// slots 12 to 18 come from sIncludes and sViewsWithIds.
		final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
		this.chargeTimeText = (TextView) bindings[14];
		this.chargingQuantityText = (TextView) bindings[16];
		this.costText = (TextView) bindings[15];
		this.expenditureText = (TextView) bindings[17];
		this.listView = (NoScrollListView) bindings[18];
		// Each view that executeBindings writes to has its tag reset to null once it has been
		// fetched from the array.
		this.headerLayout = (RelativeLayout) bindings[0];
		this.headerLayout.setTag(null);
		this.discountLayout = (RelativeLayout) bindings[1];
		this.discountLayout.setTag(null);
		this.couponLayout = (RelativeLayout) bindings[10];
		this.couponLayout.setTag(null);
		this.couponValueText = (TextView) bindings[11];
		this.couponValueText.setTag(null);
		this.payAmountText = (TextView) bindings[2];
		this.payAmountText.setTag(null);
		this.couponRow = (RelativeLayout) bindings[3];
		this.couponRow.setTag(null);
		this.payAmountSecondText = (TextView) bindings[4];
		this.payAmountSecondText.setTag(null);
		this.groupRow = (RelativeLayout) bindings[5];
		this.groupRow.setTag(null);
		this.couponHintText = (TextView) bindings[6];
		this.couponHintText.setTag(null);
		this.couponCountText = (TextView) bindings[7];
		this.couponCountText.setTag(null);
		this.groupRow2 = (RelativeLayout) bindings[8];
		this.groupRow2.setTag(null);
		this.groupValueText = (TextView) bindings[9];
		this.groupValueText.setTag(null);
		this.titleLayout = (ActivityTitleLayoutBinding) bindings[12];
		// Registers titleLayout as a child of this binding; executeBindings then runs it through
		// executeBindingsOn.
		setContainedBinding(this.titleLayout);
		this.zxingIcon = (ImageView) bindings[13];
		// Stores this binding on the root view so that a later lookup from the view finds this
		// instance.
		setRootTag(root);
		// Starts with a full pass: bit 0x800 is part of every mask tested in executeBindings, so
		// the first rebind fills every bound view.
		invalidateAll();
	}

	/**
	 * Replaces the flags with 0x800 alone instead of ORing, because that bit already forces every
	 * branch. The included title binding is invalidated too, so both refresh in the same pass.
	 */
	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x800L;
		}
		titleLayout.invalidateAll();
		requestRebind();
	}

	/**
	 * Bindings are pending if any bit of this binding is set or if the included title layout still
	 * has work.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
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
	 * Id 46 goes to setTitle and 51 to setPayment. Any other id returns false, so the caller knows
	 * this layout has no such variable; a value of the wrong type fails at the cast.
	 */
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (46 == variableId) {
			setTitle((String) variable);
		}
        else if (51 == variableId) {
			setPayment((PaymentDetailViewModel) variable);
        }
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Only bit 0x200 is set, so the next pass updates just the title layout (mask 0xa00) and skips
	 * every payment read.
	 */
	public void setTitle(@Nullable String title) {
		this.title = title;
		synchronized(this) {
			mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(46);
		super.requestRebind();
	}

	@Nullable
	public String getTitle() {
		return this.title;
	}

    /**
     * Setting 0x400 makes the next pass re-read all eight payment observables, because each of
     * their masks, 0xc01 to 0xc80, includes it. The pass also moves the listener registrations to
     * the new object; null is accepted and leaves every field unread.
     */
    public void setPayment(@Nullable PaymentDetailViewModel payment) {
        this.payment = payment;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Nullable
    public PaymentDetailViewModel getPayment() {
        return this.payment;
    }

	/**
	 * Called when a registered observable changes. localFieldId is the slot that was passed to
	 * updateRegistration, slot 8 is the included title layout, and the return value says whether a
	 * rebind is needed.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangePaymentTitle((android.databinding.ObservableField) object, fieldId);
			case 1 :
				return onChangeGroupEnabled((ObservableBoolean) object, fieldId);
			case 2 :
				return onChangeCouponEnabled((ObservableBoolean) object, fieldId);
			case 3 :
				return onChangeCouponCount((android.databinding.ObservableField) object, fieldId);
			case 4 :
				return onChangeGroupValue((android.databinding.ObservableField) object, fieldId);
			case 5 :
				return onChangeGroupVisible((ObservableBoolean) object, fieldId);
			case 6 :
				return onChangeCouponValue((android.databinding.ObservableField) object, fieldId);
			case 7 :
				return onChangeCouponFlag((ObservableBoolean) object, fieldId);
			case 8 :
				return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
		}
		return false;
	}
	/**
	 * Only a whole-object change (fieldId 0) sets bit 0x1 and asks for a rebind; other field ids
	 * are ignored. The handlers below follow the same pattern with bits 0x2 to 0x100.
	 */
	private boolean onChangePaymentTitle(android.databinding.ObservableField<String> ViewModelTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeGroupEnabled(ObservableBoolean ViewModelGroupEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeCouponEnabled(ObservableBoolean ViewModelCouponEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeCouponCount(android.databinding.ObservableField<String> ViewModelCouponCount, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeGroupValue(android.databinding.ObservableField<String> ViewModelGroupValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeGroupVisible(ObservableBoolean ViewModelGroupVisible, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeCouponValue(android.databinding.ObservableField<String> ViewModelCouponValue, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeCouponFlag(ObservableBoolean ViewModelCouponFlag, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Runs on a rebind request. It recomputes only the values whose mask matches the dirty bits,
	 * then writes only to the views whose mask matches.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking the snapshot and clearing happen together under the lock, so a change that
		// arrives during the pass sets fresh bits for the next pass and is not lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelPaymentTitleGet = null;
		int viewModelCouponEnabledViewVISIBLEViewGONE = 0;
		int viewModelCouponEnabledViewVISIBLEViewVISIBLE2 = 0;
        PaymentDetailViewModel payment = this.payment;
		java.lang.String title = this.title;
		java.lang.String viewModelCouponValueGet = null;
		android.databinding.ObservableField<String> viewModelPaymentTitle = null;
		android.databinding.ObservableField<String> viewModelCouponCount = null;
		android.databinding.ObservableField<String> viewModelCouponValue = null;
		java.lang.String couponHintTextResourcesGetStringViewModelCouponEnabledUseCouponHintResourcesGetStringGroupDiscountHint = null;
		boolean viewModelGroupEnabledGet = false;
		android.databinding.ObservableField<String> viewModelGroupValue = null;
		ObservableBoolean viewModelCouponFlag = null;
		int viewModelGroupEnabledViewVISIBLEViewVISIBLE3 = 0;
		java.lang.String viewModelCouponCountGet = null;
		ObservableBoolean viewModelCouponEnabled = null;
		ObservableBoolean viewModelGroupVisible = null;
		ObservableBoolean viewModelGroupEnabled = null;
		java.lang.String viewModelGroupValueGet = null;
		int viewModelGroupVisibleViewVISIBLEViewGONE = 0;
		boolean viewModelCouponEnabledGet = false;
		boolean viewModelGroupVisibleGet = false;
		boolean viewModelCouponFlagGet = false;

		// 0xcff covers the eight observable bits plus payment and invalidation, so a title-only
		// change (0x200) skips all payment reads.
		if ((dirtyFlags & 0xcffL) != 0) {


			// Each block pairs one observable bit with payment (0x400) and full invalidation
			// (0x800). Example: a couponEnabled change sets 0x4, so only the 0xc04 block runs and
			// only the three coupon visibilities below are updated.
			if ((dirtyFlags & 0xc01L) != 0) {
					if (payment != null) {
						// read payment.title
						viewModelPaymentTitle = payment.title;
					}
					// Re-registering on each read keeps slot 0 listening to the current payment's
					// title field. A null payment or field leaves the text null.
					updateRegistration(0, viewModelPaymentTitle);


					if (viewModelPaymentTitle != null) {
						// read payment.title.get()
						viewModelPaymentTitleGet = viewModelPaymentTitle.get();
					}
			}
			if ((dirtyFlags & 0xc02L) != 0) {

					if (payment != null) {
						// read payment.groupEnabled
						viewModelGroupEnabled = payment.groupEnabled;
					}
					updateRegistration(1, viewModelGroupEnabled);


					if (viewModelGroupEnabled != null) {
						// read payment.groupEnabled.get()
						viewModelGroupEnabledGet = viewModelGroupEnabled.get();
					}
				if((dirtyFlags & 0xc02L) != 0) {
					if(viewModelGroupEnabledGet) {
							dirtyFlags |= 0x2000L;
					}
					else {
							dirtyFlags |= 0x1000L;
					}
				}


					// read payment.groupEnabled.get() ? View.VISIBLE : View.GONE
					viewModelGroupEnabledViewVISIBLEViewVISIBLE3 = ((viewModelGroupEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
			}
			// couponEnabled drives two opposite visibilities: true shows couponLayout and
			// couponRow and hides discountLayout, while false, or a missing payment or field, does
			// the reverse.
			if ((dirtyFlags & 0xc04L) != 0) {

					if (payment != null) {
						// read payment.couponEnabled
						viewModelCouponEnabled = payment.couponEnabled;
					}
					updateRegistration(2, viewModelCouponEnabled);


					if (viewModelCouponEnabled != null) {
						// read payment.couponEnabled.get()
						viewModelCouponEnabledGet = viewModelCouponEnabled.get();
					}
				if((dirtyFlags & 0xc04L) != 0) {
					if(viewModelCouponEnabledGet) {
							dirtyFlags |= 0x20000L;
							dirtyFlags |= 0x200000L;
					}
					else {
							dirtyFlags |= 0x10000L;
							dirtyFlags |= 0x100000L;
					}
				}


					// read payment.couponEnabled.get() ? View.VISIBLE : View.GONE
					viewModelCouponEnabledViewVISIBLEViewVISIBLE2 = ((viewModelCouponEnabledGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


					// read payment.couponEnabled.get() ? View.GONE : View.VISIBLE
					viewModelCouponEnabledViewVISIBLEViewGONE = ((viewModelCouponEnabledGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
			}
			if ((dirtyFlags & 0xc08L) != 0) {

					if (payment != null) {
						// read payment.couponCount
						viewModelCouponCount = payment.couponCount;
					}
					updateRegistration(3, viewModelCouponCount);


					if (viewModelCouponCount != null) {
						// read payment.couponCount.get()
						viewModelCouponCountGet = viewModelCouponCount.get();
					}
			}
			if ((dirtyFlags & 0xc10L) != 0) {

					if (payment != null) {
						// read payment.groupValue
						viewModelGroupValue = payment.groupValue;
					}
					updateRegistration(4, viewModelGroupValue);


					if (viewModelGroupValue != null) {
						// read payment.groupValue.get()
						viewModelGroupValueGet = viewModelGroupValue.get();
					}
			}
			// groupVisible controls groupRow; it is separate from groupEnabled, which controls
			// groupRow2.
			if ((dirtyFlags & 0xc20L) != 0) {

					if (payment != null) {
						// read payment.groupVisible
						viewModelGroupVisible = payment.groupVisible;
					}
					updateRegistration(5, viewModelGroupVisible);


					if (viewModelGroupVisible != null) {
						// read payment.groupVisible.get()
						viewModelGroupVisibleGet = viewModelGroupVisible.get();
					}
				if((dirtyFlags & 0xc20L) != 0) {
					if(viewModelGroupVisibleGet) {
							dirtyFlags |= 0x8000L;
					}
					else {
							dirtyFlags |= 0x4000L;
					}
				}


					// read payment.groupVisible.get() ? View.VISIBLE : View.GONE
					viewModelGroupVisibleViewVISIBLEViewGONE = ((viewModelGroupVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
			}
			if ((dirtyFlags & 0xc40L) != 0) {

					if (payment != null) {
						// read payment.couponValue
						viewModelCouponValue = payment.couponValue;
					}
					updateRegistration(6, viewModelCouponValue);


					if (viewModelCouponValue != null) {
						// read payment.couponValue.get()
						viewModelCouponValueGet = viewModelCouponValue.get();
					}
			}
			// The hint text is taken from couponHintText's resources: couponFlag true gives
			// group_discount_hint, and false or missing gives use_coupon_hint.
			if ((dirtyFlags & 0xc80L) != 0) {

					if (payment != null) {
						// read payment.couponFlag
						viewModelCouponFlag = payment.couponFlag;
					}
					updateRegistration(7, viewModelCouponFlag);


					if (viewModelCouponFlag != null) {
						// read payment.couponFlag.get()
						viewModelCouponFlagGet = viewModelCouponFlag.get();
					}
				if((dirtyFlags & 0xc80L) != 0) {
					if(viewModelCouponFlagGet) {
							dirtyFlags |= 0x80000L;
					}
					else {
							dirtyFlags |= 0x40000L;
					}
				}


					// read payment.couponFlag.get() ? @string/group_discount_hint : @string/use_coupon_hint
					couponHintTextResourcesGetStringViewModelCouponEnabledUseCouponHintResourcesGetStringGroupDiscountHint = ((viewModelCouponFlagGet) ? (couponHintText.getResources().getString(R.string.group_discount_hint)) : (couponHintText.getResources().getString(R.string.use_coupon_hint)));
			}
		}
		// All writes come after all reads. Each view is set only when its own bit, payment or
		// invalidation is dirty, so a change to one field leaves the other views untouched.
		if ((dirtyFlags & 0xc04L) != 0) {

			this.discountLayout.setVisibility(viewModelCouponEnabledViewVISIBLEViewGONE);
			this.couponLayout.setVisibility(viewModelCouponEnabledViewVISIBLEViewVISIBLE2);
			this.couponRow.setVisibility(viewModelCouponEnabledViewVISIBLEViewVISIBLE2);
		}
		if ((dirtyFlags & 0xc40L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.couponValueText, viewModelCouponValueGet);
		}
		// The same payment title is written to both payAmountText and payAmountSecondText.
		if ((dirtyFlags & 0xc01L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.payAmountText, viewModelPaymentTitleGet);
			android.databinding.adapters.TextViewBindingAdapter.setText(this.payAmountSecondText, viewModelPaymentTitleGet);
		}
		if ((dirtyFlags & 0xc20L) != 0) {

			this.groupRow.setVisibility(viewModelGroupVisibleViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0xc80L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.couponHintText, couponHintTextResourcesGetStringViewModelCouponEnabledUseCouponHintResourcesGetStringGroupDiscountHint);
		}
		if ((dirtyFlags & 0xc08L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.couponCountText, viewModelCouponCountGet);
		}
		if ((dirtyFlags & 0xc02L) != 0) {

			this.groupRow2.setVisibility(viewModelGroupEnabledViewVISIBLEViewVISIBLE3);
		}
		if ((dirtyFlags & 0xc10L) != 0) {

			android.databinding.adapters.TextViewBindingAdapter.setText(this.groupValueText, viewModelGroupValueGet);
		}
		// 0xa00 is title plus full invalidation, so setting a new payment alone does not rewrite
		// the header title.
		if ((dirtyFlags & 0xa00L) != 0) {

			this.titleLayout.setTitle(title);
		}
		// Runs the included title binding's pending bindings within this pass, including the title
		// that was just set.
		executeBindingsOn(this.titleLayout);
	}
	@NonNull
	public static PaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	/**
	 * With a parent, DataBindingUtil inflates activity_payment_details and builds the binding;
	 * attachToRoot decides whether the new view is added to root.
	 */
	@NonNull
	public static PaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		return (PaymentDetailsBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.activity_payment_details, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static PaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	/**
	 * Without a parent, the layout is inflated unattached and then checked by bind.
	 */
	@NonNull
	public static PaymentDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.activity_payment_details, null, false), bindingComponent);
	}
	@NonNull
	public static PaymentDetailsBinding bind(@NonNull View view) {
		return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static PaymentDetailsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
		// Only a root tagged as the activity_payment_details layout is accepted. Any other view,
		// including one with no tag, throws before a binding is constructed.
		if (!"layout/activity_payment_details_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new PaymentDetailsBinding(bindingComponent, view);
	}

}
