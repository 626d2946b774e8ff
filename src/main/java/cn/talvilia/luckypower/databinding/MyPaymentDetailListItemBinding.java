/*
 * Binds a payment detail list item to a PaymentDetail, copying its three observable strings into
 * three TextViews. setPaymentDetail and the ObservableField callbacks only set bits in dirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the object lock, then
 * re-reads and rewrites only the texts whose masks match. invalidateAll, called last in the
 * constructor, forces the first full pass. The static inflate and bind methods create instances
 * after checking the root's layout tag.
 */
package cn.talvilia.luckypower.databinding;

import android.util.SparseIntArray;
import android.view.View;

public class MyPaymentDetailListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No id entries are needed, because every view here is located by its layout tag into
        // slots 0 to 3.
        sViewsWithIds = null;
    }

    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    @android.support.annotation.NonNull
    private final android.widget.TextView titleText;
    @android.support.annotation.NonNull
    public final android.widget.TextView detailText;

    // variables
    @android.support.annotation.Nullable
    private cn.talvilia.personal.model.PaymentDetail paymentDetail;

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    public MyPaymentDetailListItemBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 3 is the number of observable slots, local field ids 0 to 2 in onFieldChange.
        // mapBindings below sizes its array at 4 for view slots 0 to 3.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.subtitleText = (android.widget.TextView) bindings[1];
        // Clears the tag that mapBindings used to locate this view.
        this.subtitleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.detailText = (android.widget.TextView) bindings[3];
        this.detailText.setTag(null);
        setRootTag(root);
        // Runs after all views are assigned, because the pass it schedules writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is flag 4, part of every mask in executeBindings (0x1f, 0x19, 0x1a, 0x1c), so
            // all three texts are refreshed on the next pass.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        // Only id 29 is accepted. Any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        // 29: variable id of paymentDetail
        if (29 == variableId) {
            // Throws ClassCastException for a non-null object of another type. Null leaves all
            // three texts null on the next pass.
            setPaymentDetail((cn.talvilia.personal.model.PaymentDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Flag 3 (0x8) is in all three per-text masks, so the new object's fields are re-read and each
     * registration moves onto them. 29 goes to notifyPropertyChanged for listeners on this
     * binding.
     */
    public void setPaymentDetail(@android.support.annotation.Nullable cn.talvilia.personal.model.PaymentDetail PaymentDetail) {
        this.paymentDetail = PaymentDetail;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public cn.talvilia.personal.model.PaymentDetail getPaymentDetail() {
        return paymentDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: 0 title, 1 subtitle, 2
        // detail.
        switch (localFieldId) {
            case 0:
                return onChangeTitleText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeSubtitleText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2:
                return onChangeDetailText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleText(android.databinding.ObservableField<java.lang.String> TitleText, int fieldId) {
        // Reacts only to fieldId 0, the id reported when the observable's value is set.
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 matches only the title mask 0x19, so only titleText is re-read. Both 0x1 &
                // 0x1a and 0x1 & 0x1c are zero.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleText(android.databinding.ObservableField<java.lang.String> SubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetailText(android.databinding.ObservableField<java.lang.String> DetailText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so bits set during the pass survive for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> DetailText = null;
        java.lang.String DetailTextGet = null;
        cn.talvilia.personal.model.PaymentDetail paymentDetail = this.paymentDetail;
        java.lang.String TitleTextGet = null;
        java.lang.String SubtitleTextGet = null;
        android.databinding.ObservableField<java.lang.String> TitleText = null;
        android.databinding.ObservableField<java.lang.String> SubtitleText = null;

        // 0x1f spans flags 0 to 4, so any dirty bit enters the read section.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is flags 0, 3 and 4: a titleText change, a new paymentDetail, or invalidateAll.
            // For example, 0x10 & 0x19 = 0x10, so after invalidateAll the title is read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (paymentDetail != null) {
                        // read paymentDetail.titleText
                        TitleText = paymentDetail.titleText;
                    }
                // Called even with null, so a listener left on an earlier object's field in slot 0
                // is released.
                updateRegistration(0, TitleText);


                // A missing object or field leaves the text null, which setText then applies.
                if (TitleText != null) {
                    // read paymentDetail.titleText.get()
                    TitleTextGet = TitleText.get();
                }
            }
            // 0x1a is the subtitle flag 1 plus flags 3 and 4. The subtitle field uses registration
            // slot 1.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (paymentDetail != null) {
                        // read paymentDetail.subtitleText
                        SubtitleText = paymentDetail.subtitleText;
                    }
                updateRegistration(1, SubtitleText);


                if (SubtitleText != null) {
                    // read paymentDetail.subtitleText.get()
                    SubtitleTextGet = SubtitleText.get();
                }
            }
            // 0x1c is the detail flag 2 plus flags 3 and 4. The detail field uses registration
            // slot 2.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (paymentDetail != null) {
                        // read paymentDetail.detailText
                        DetailText = paymentDetail.detailText;
                    }
                updateRegistration(2, DetailText);


                if (DetailText != null) {
                    // read paymentDetail.detailText.get()
                    DetailTextGet = DetailText.get();
                }
            }
        }
        // Writes use the same masks as the reads, so a text is set only when it was fetched in
        // this pass.
        if ((dirtyFlags & 0x1aL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, SubtitleTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, TitleTextGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.detailText, DetailTextGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): paymentDetail.titleText
        flag 1 (0x2L): paymentDetail.subtitleText
        flag 2 (0x4L): paymentDetail.detailText
        flag 3 (0x8L): paymentDetail
        flag 4 (0x10L): null
    flag mapping end*/
    @android.support.annotation.NonNull
    public static MyPaymentDetailListItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MyPaymentDetailListItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns its binding, cast to this class.
        return (MyPaymentDetailListItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.my_payment_detail_list_ltem, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MyPaymentDetailListItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MyPaymentDetailListItemBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the tag check still applies.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.my_payment_detail_list_ltem, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static MyPaymentDetailListItemBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static MyPaymentDetailListItemBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/my_payment_detail_list_ltem_0; otherwise a
        // RuntimeException naming the tag found is thrown.
        if (!"layout/my_payment_detail_list_ltem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyPaymentDetailListItemBinding(bindingComponent, view);
    }
}
