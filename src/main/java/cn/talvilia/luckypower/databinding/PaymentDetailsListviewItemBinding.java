/*
 * Binds one payment-detail list row: four TextViews show the strings held in four ObservableField
 * members of a PaymentDetail2. Setting the row's object, or a change in any watched field, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits,
 * re-reads only the affected fields and writes their text. Listener registrations follow whichever
 * field objects the current PaymentDetail2 holds. Instances come from the static inflate and bind
 * factories, which check the root view's layout tag before building the binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvilia.personal.model.PaymentDetail2;

public class PaymentDetailsListviewItemBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    @NonNull
    public final TextView textViewDetail4;
    @NonNull
    public final TextView textViewDetail3;
    @NonNull
    public final TextView textViewDetail1;
    @NonNull
    public final TextView textViewDetail2;
    @NonNull
    private final LinearLayout layoutRoot;
    
    private PaymentDetail2 paymentDetail;
    /**
     * Bit layout: 0x1 detail1, 0x2 detail3, 0x4 detail2 and 0x8 detail4 field changes, 0x10 a new
     * paymentDetail, 0x20 full invalidation. The initial -1 is replaced by 0x20 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PaymentDetailsListviewItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 reserves one observable slot per detail field, the localFieldId values 0 to
        // 3 used by onFieldChange and updateRegistration.
        super(bindingComponent, root, 4);
        // mapBindings collects the row's 5 views into an array indexed by binding slot, with the
        // root LinearLayout at slot 0; no views are looked up by id here, so sViewsWithIds is
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slot order differs from the field numbering: detail4 is slot 1, detail1 slot 2, detail3
        // slot 3, detail2 slot 4. Each view's tag is cleared right after it is taken.
        this.textViewDetail4 = (TextView) bindings[1];
        this.textViewDetail4.setTag(null);
        this.textViewDetail3 = (TextView) bindings[3];
        this.textViewDetail3.setTag(null);
        this.textViewDetail1 = (TextView) bindings[2];
        this.textViewDetail1.setTag(null);
        this.textViewDetail2 = (TextView) bindings[4];
        this.textViewDetail2.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so the text views are filled even before any
        // PaymentDetail2 is set; with a null object every text becomes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: 0x20 alone falls inside all four masks in executeBindings, so
            // every field is re-read and every text view rewritten.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run with no change arriving since.
            return mDirtyFlags != 0;
        }
    }

    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id of paymentDetail
        if (4 == variableId) {
            setPaymentDetail((PaymentDetail2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentDetail(@Nullable PaymentDetail2 paymentDetail) {
        // The 0x10 bit makes the next pass re-read all four fields from the new object and move
        // the listener registrations to its fields.
        this.paymentDetail = paymentDetail;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public PaymentDetail2 getPaymentDetail() {
        return paymentDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onDetail1Changed((ObservableField<String>) object, fieldId);
            case 1 :
                return onDetail3Changed((ObservableField<String>) object, fieldId);
            case 2 :
                return onDetail2Changed((ObservableField<String>) object, fieldId);
            case 3 :
                return onDetail4Changed((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the detail1 bit; other ids return false and leave the flags as they
     * were. The three handlers below follow the same pattern with their own bits.
     */
    private boolean onDetail1Changed(ObservableField<String> Detail1, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDetail3Changed(ObservableField<String> Detail3, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDetail2Changed(ObservableField<String> Detail2, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDetail4Changed(ObservableField<String> Detail4, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared inside one lock, so a change that lands while this pass
        // runs sets fresh bits and leads to a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> paymentDetailDetail3 = null;
        java.lang.String detail3JavaLangObjectNullPaymentDetailDetail3Get = null;
        java.lang.String detail2JavaLangObjectNullPaymentDetailDetail2Get = null;
        PaymentDetail2 paymentDetail = this.paymentDetail;
        java.lang.String detail1JavaLangObjectNullPaymentDetailDetail1Get = null;
        java.lang.String detail4JavaLangObjectNullPaymentDetailDetail4Get = null;
        ObservableField<String> paymentDetailDetail2 = null;
        ObservableField<String> paymentDetailDetail1 = null;
        ObservableField<String> paymentDetailDetail4 = null;

        // 0x3f is the union of all six bits; each mask below is one field's bit plus 0x10 and
        // 0x20. Example: a detail3 change leaves dirtyFlags at 0x2, so only the 0x32 block runs
        // and only textViewDetail3 is rewritten; setPaymentDetail gives 0x10, which matches all
        // four.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (paymentDetail != null) {
                    // read paymentDetail.detail1
                    paymentDetailDetail1 = paymentDetail.detail1;
                }
                // Runs even when the field is null: the listener moves to the current field
                // object, or is dropped when paymentDetail or its detail1 is null.
                updateRegistration(0, paymentDetailDetail1);

                if (paymentDetailDetail1 != null) {
                    // read paymentDetail.detail1.get()
                    detail1JavaLangObjectNullPaymentDetailDetail1Get = paymentDetailDetail1.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (paymentDetail != null) {
                    // read paymentDetail.detail3
                    paymentDetailDetail3 = paymentDetail.detail3;
                }
                updateRegistration(1, paymentDetailDetail3);

                if (paymentDetailDetail3 != null) {
                    // read paymentDetail.detail3.get()
                    detail3JavaLangObjectNullPaymentDetailDetail3Get = paymentDetailDetail3.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (paymentDetail != null) {
                    // read paymentDetail.detail2
                    paymentDetailDetail2 = paymentDetail.detail2;
                }
                updateRegistration(2, paymentDetailDetail2);

                if (paymentDetailDetail2 != null) {
                    // read paymentDetail.detail2.get()
                    detail2JavaLangObjectNullPaymentDetailDetail2Get = paymentDetailDetail2.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (paymentDetail != null) {
                    // read paymentDetail.detail4
                    paymentDetailDetail4 = paymentDetail.detail4;
                }
                updateRegistration(3, paymentDetailDetail4);

                if (paymentDetailDetail4 != null) {
                    // read paymentDetail.detail4.get()
                    detail4JavaLangObjectNullPaymentDetailDetail4Get = paymentDetailDetail4.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0) {
            // Text is written only under the same mask that read it; otherwise the local is still
            // null and writing it would blank the view.
            TextViewBindingAdapter.setText(this.textViewDetail4, detail4JavaLangObjectNullPaymentDetailDetail4Get);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.textViewDetail3, detail3JavaLangObjectNullPaymentDetailDetail3Get);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.textViewDetail1, detail1JavaLangObjectNullPaymentDetailDetail1Get);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.textViewDetail2, detail2JavaLangObjectNullPaymentDetailDetail2Get);
        }
    }
    @NonNull
    public static PaymentDetailsListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentDetailsListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding from the layout id; the cast relies on that layout
        // being this one.
        return (PaymentDetailsListviewItemBinding)DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.payment_details_listview_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PaymentDetailsListviewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentDetailsListviewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is unattached.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.payment_details_listview_item, null, false), bindingComponent);
    }
    @NonNull
    public static PaymentDetailsListviewItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PaymentDetailsListviewItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag,
        // throws RuntimeException instead of being mapped to the wrong views.
        if (!"layout/payment_details_listview_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaymentDetailsListviewItemBinding(bindingComponent, view);
    }
}
