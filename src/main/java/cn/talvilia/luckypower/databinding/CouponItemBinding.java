/*
 * Binds one coupon row to an OrderDetailModel. The name, title, expiry and amount texts go to four
 * TextViews, and a checked flag picks one of two drawables for a check icon. setCoupon and changes
 * on the coupon's five observable fields set bits in dirtyFlags and request a rebind.
 * executeBindings takes a snapshot of the bits, re-reads and re-registers only the affected
 * fields, then writes only the affected views. Observable slots 0–4 tie each updateRegistration
 * call to the matching onFieldChange case. Instances come from the static inflate and bind methods
 * for the charging_complete_coupon_adapter_item layout.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvilia.common.model.OrderDetailModel;
import cn.talvilia.luckypower.R;

public class CouponItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    /**
     * right_icon has no binding expression, so it is found by id and stored at index 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.right_icon, 6);
    }
    // views
    /** layout/charging_complete_coupon_adapter_item 3 */
    @NonNull
    public final TextView amountView;
    /** layout/charging_complete_coupon_adapter_item 4 */
    @NonNull
    public final TextView titleView;
    /** layout/charging_complete_coupon_adapter_item 1 */
    @NonNull
    public final TextView expiryView;

    @NonNull
    public final ImageView rightIcon;
    @NonNull
    private final TextView nameView;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView checkIcon;

    /**
     * May be null. The texts then receive null and the icon shows the unchecked drawable.
     */
    @Nullable
    private OrderDetailModel coupon;
    /**
     * Bits: 0x1 name, 0x2 title, 0x4 expiry, 0x8 checked, 0x10 amount, 0x20 coupon, 0x40 full
     * rebind. Every read and write holds synchronized(this).
     */
    private long dirtyFlags = -1;

    public CouponItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five observable slots, one for each coupon field registered in executeBindings.
        super(bindingComponent, root, 5);
        // Seven entries: the root at 0, the five bound views at 1 to 5, and the right icon at 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.amountView = (TextView)bindings[3];
        this.amountView.setTag(null);
        this.titleView = (TextView)bindings[4];
        this.titleView.setTag(null);
        this.expiryView = (TextView)bindings[1];
        this.expiryView.setTag(null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView)bindings[2];
        this.nameView.setTag(null);
        this.checkIcon = (ImageView)bindings[5];
        this.checkIcon.setTag(null);
        this.rightIcon = (ImageView)bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is contained in every mask tested in executeBindings, so setting it alone
            // refreshes every bound view.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 maps to the coupon. Any other id returns false and stores nothing.
        if (9 == variableId) {
            setCoupon((OrderDetailModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCoupon(@Nullable OrderDetailModel Coupon) {
        // The field is assigned before the flag is set, so the rebind reads the new coupon.
        this.coupon = Coupon;
        synchronized(this) {
            // 0x20 is in every mask, so a new coupon re-reads all five fields and moves the
            // listeners onto them.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public OrderDetailModel getCoupon() {
        return coupon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _instance, int _field) {
        // Case n must match the slot n passed to updateRegistration, or a change marks the wrong
        // view dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeCouponName((ObservableField) _instance, _field);
            case 1 :
                return onChangeCouponTitle((ObservableField) _instance, _field);
            case 2 :
                return onChangeCouponExpiry((ObservableField) _instance, _field);
            case 3 :
                return onChangeCouponChecked((ObservableBoolean) _instance, _field);
            case 4 :
                return onChangeCouponAmount((ObservableField) _instance, _field);
        }
        return false;
    }
    private boolean onChangeCouponName(ObservableField<String> CouponName, int _field) {
        // _field 0 means the whole observable changed. Only then is the name bit 0x1 set and a
        // rebind requested.
        if (_field == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Title changes set bit 0x2.
     */
    private boolean onChangeCouponTitle(ObservableField<String> CouponTitle, int _field) {
        if (_field == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Expiry changes set bit 0x4.
     */
    private boolean onChangeCouponExpiry(ObservableField<String> CouponExpiry, int _field) {
        if (_field == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Checked changes set bit 0x8.
     */
    private boolean onChangeCouponChecked(ObservableBoolean CouponChecked, int _field) {
        if (_field == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Amount changes set bit 0x10.
     */
    private boolean onChangeCouponAmount(ObservableField<String> CouponAmount, int _field) {
        if (_field == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under one lock. A change arriving later in the pass sets a
            // new bit and triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<java.lang.String> couponName = null;
        ObservableField<java.lang.String> couponTitle = null;
        ObservableField<java.lang.String> couponExpiry = null;
        android.databinding.ObservableBoolean couponChecked = null;
        boolean couponCheckedGet = false;
        android.graphics.drawable.Drawable couponCheckedCheckIconAndroidDrawableCouponListCheckedCheckIconAndroidDrawableCouponListUnchecked = null;
        java.lang.String couponNameGet = null;
        java.lang.String couponTitleGet = null;
        java.lang.String couponExpiryGet = null;
        ObservableField<java.lang.String> couponAmount = null;
        java.lang.String couponAmountGet = null;
        OrderDetailModel coupon = this.coupon;


        // 0x7f spans all field, coupon and full-rebind bits. When none is set, no field is read.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (coupon != null) {
                        // read Coupon.name
                        couponName = coupon.name;
                    }
                    // Runs even with a null field, so the listener on the previous coupon's name
                    // field is removed.
                    updateRegistration(0, couponName);

                    if (couponName != null) {
                        // read Coupon.name.get()
                        couponNameGet = couponName.get();
                    }
            }

            // Example: only the title fires, giving 0x2. 0x2 & 0x62 is nonzero, so only this block
            // and the titleView write run. 0x2 & 0x61, 0x64, 0x68 and 0x70 are all zero.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (coupon != null) {
                        // read Coupon.title
                        couponTitle = coupon.title;
                    }
                    updateRegistration(1, couponTitle);

                    if (couponTitle != null) {
                        // read Coupon.title.get()
                        couponTitleGet = couponTitle.get();
                    }
            }

            if ((dirtyFlags & 0x64L) != 0) {

                    if (coupon != null) {
                        // read Coupon.expiry
                        couponExpiry = coupon.expiry;
                    }
                    updateRegistration(2, couponExpiry);

                    if (couponExpiry != null) {
                        // read Coupon.expiry.get()
                        couponExpiryGet = couponExpiry.get();
                    }
            }

            if ((dirtyFlags & 0x68L) != 0) {

                    if (coupon != null) {
                        // read Coupon.checked
                        couponChecked = coupon.checked;
                    }
                    updateRegistration(3, couponChecked);

                    // couponCheckedGet stays false when the coupon or its checked field is null,
                    // which selects coupon_list_unchecked. getDrawableFromResource loads each
                    // drawable through checkIcon's resources.
                    if (couponChecked != null) {
                        // read Coupon.checked.get()
                        couponCheckedGet = couponChecked.get();
                    }


                if((dirtyFlags & 0x68L) != 0) {
                    if(couponCheckedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read couponChecked ? @drawable/coupon_list_checked : @drawable/coupon_list_unchecked
                    couponCheckedCheckIconAndroidDrawableCouponListCheckedCheckIconAndroidDrawableCouponListUnchecked = couponCheckedGet ? getDrawableFromResource(checkIcon, R.drawable.coupon_list_checked) : getDrawableFromResource(checkIcon, R.drawable.coupon_list_unchecked);
            }

            // Amount is re-read for bit 0x10, a new coupon, or a full rebind.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (coupon != null) {
                        // read Coupon.amount
                        couponAmount = coupon.amount;
                    }
                    updateRegistration(4, couponAmount);

                    if (couponAmount != null) {
                        // read Coupon.amount.get()
                        couponAmountGet = couponAmount.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.amountView, couponAmountGet);
        }
        // The title is written only when its bit, the coupon bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.titleView, couponTitleGet);
        }
        // The expiry text goes to expiryView under mask 0x64.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.expiryView, couponExpiryGet);
        }
        // The name text goes to nameView under mask 0x61.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.nameView, couponNameGet);
        }
        // The icon changes only when the checked bit, the coupon bit or the full-rebind bit is
        // set. Changes to the other fields leave it as it is.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            ImageViewBindingAdapter.setImageDrawable(this.checkIcon, couponCheckedCheckIconAndroidDrawableCouponListCheckedCheckIconAndroidDrawableCouponListUnchecked);
        }
    }

    @NonNull
    public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout and builds the binding in one step,
        // attaching to root when asked.
        return (CouponItemBinding)DataBindingUtil.inflate(inflater, R.layout.charging_complete_coupon_adapter_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CouponItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, then validated and wrapped through bind.
        return bind(inflater.inflate(R.layout.charging_complete_coupon_adapter_item, null, false), bindingComponent);
    }
    @NonNull
    public static CouponItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CouponItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view with any other tag throws RuntimeException
        // before any cast.
        if (!"layout/charging_complete_coupon_adapter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CouponItemBinding(bindingComponent, view);
    }
}
