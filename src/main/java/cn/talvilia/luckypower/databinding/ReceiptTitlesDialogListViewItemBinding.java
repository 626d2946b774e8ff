/*
 * Binds one row of a receipt-title dialog list to an AddressModel. The model's district field goes
 * to the name text, and its street field picks between two fixed title strings for the second
 * text. district is watched in slot 0 with bit 0x1 and street in slot 1 with bit 0x2. A new model
 * sets bit 0x4 and a full invalidation sets bit 0x8. executeBindings takes and clears the bits and
 * refreshes each text only when its mask (0xd or 0xe) is touched.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

@SuppressWarnings("unchecked")
public class ReceiptTitlesDialogListViewItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are looked up by id, so all three views come from binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView vatText;
    // variables
    @Nullable
    private cn.talvilia.common.model.AddressModel viewModel;
    /**
     * Starts fully set; the constructor's invalidateAll then narrows it to 0x8.
     */
    private long dirtyFlags = -1L;

    /**
     * Two observable slots and three views are allocated. Each view's binding tag is cleared after
     * it is collected.
     */
    public ReceiptTitlesDialogListViewItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, sViewsWithIds);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        vatText = (TextView) bindings[2];
        vatText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 is in both 0xd and 0xe, so both texts are recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only variable id 40 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (40 == variableId) {
            setViewModel((cn.talvilia.common.model.AddressModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x4 is in both masks, so a new or null model refreshes both texts and moves both
     * listeners.
     */
    public void setViewModel(@Nullable cn.talvilia.common.model.AddressModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Nullable
    public cn.talvilia.common.model.AddressModel getViewModel() {
        return viewModel;
    }

    /**
     * Slot 0 is district and slot 1 is street, matching the updateRegistration calls. A change
     * counts only when fieldId is 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNameChanged((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onVatChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onNameChanged(android.databinding.ObservableField<String> Name, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onVatChanged(android.databinding.ObservableField<String> Vat, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Only the street path involves logic. Its value is compared with a resource string, and the
     * result picks which of two fixed strings to show. The street text itself is never displayed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change made during the pass schedules a
        // new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableField<String> Name = null;
        android.databinding.ObservableField<String> Vat = null;
        java.lang.String NameA = null;
        java.lang.String VatA = null;
        java.lang.String receipttitlevatvatA = null;
        cn.talvilia.common.model.AddressModel viewModel = this.viewModel;
        boolean VatAStringEqualsVatTextResourcesStringVatGeneral1 = false;
        java.lang.Boolean vataequalsvatTextResourcesStringVatGeneral = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0x1, 0x4 and 0x8, so a change to street alone (0x2) leaves the name text
            // alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    Name = null;
                    if (viewModel != null) {
                        // read viewModel.district
                        Name = viewModel.district;
                    }
                    updateRegistration(0, Name);


                    // If there is no model or field, NameA stays null and the name view is given
                    // null text.
                    if (Name != null) {
                        NameA = Name.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    Vat = null;
                    if (viewModel != null) {
                        // read viewModel.street
                        Vat = viewModel.street;
                    }
                    updateRegistration(1, Vat);


                    if (Vat != null) {
                        VatA = Vat.get();
                    }


                    // general VAT invoices get the general title text, everything else the special one
                    if (VatA != null) {
                        // The comparison is exact and case-sensitive against the localized
                        // vat_general string. A null street skips the comparison and stays false.
                        VatAStringEqualsVatTextResourcesStringVatGeneral1 = VatA.equals(vatText.getResources().getString(R.string.vat_general));
                    }
                    if((dirtyFlags & 0xeL) != 0) {
                        if(VatAStringEqualsVatTextResourcesStringVatGeneral1) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // For example, a street value equal to the vat_general string shows
                    // receipt_title_vat_general. Any other value, including null or a missing
                    // model, shows receipt_title_vat_special.
                    vataequalsvatTextResourcesStringVatGeneral = VatAStringEqualsVatTextResourcesStringVatGeneral1;
                    if(vataequalsvatTextResourcesStringVatGeneral) {
                            receipttitlevatvatA = vatText.getResources().getString(R.string.receipt_title_vat_general);
                    }
                    else {
                            receipttitlevatvatA = vatText.getResources().getString(R.string.receipt_title_vat_special);
                    }
            }
        }
        // Each view is written only when its own mask is touched, after both values are ready.
        if ((dirtyFlags & 0xdL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, NameA);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.vatText, receipttitlevatvatA);
        }
    }

    @NonNull
    public static ReceiptTitlesDialogListViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate the layout and create the binding, attaching it to root when
     * attachToRoot is true.
     */
    @NonNull
    public static ReceiptTitlesDialogListViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ReceiptTitlesDialogListViewItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.receipt_titles_dialog_list_view_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReceiptTitlesDialogListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent and binds the resulting view.
     */
    @NonNull
    public static ReceiptTitlesDialogListViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.receipt_titles_dialog_list_view_item, null, false), bindingComponent);
    }

    @NonNull
    public static ReceiptTitlesDialogListViewItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException unless the view carries this layout's tag, so a view from another
     * layout is never cast into these fields.
     */
    @NonNull
    public static ReceiptTitlesDialogListViewItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/receipt_titles_dialog_list_view_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceiptTitlesDialogListViewItemBinding(bindingComponent, view);
    }
}
