/*
 * Binds the receipt confirmation screen's text views to a nullable AddressModel and passes a title
 * string to an included title-bar binding. The setters store a value, set a dirty bit and request
 * a rebind. Observable fields of the model report their changes through onFieldChange, which only
 * sets bits. executeBindings then takes and clears the bits under the object lock. It reads the
 * model's district, street, detail and contact fields, re-registers listeners on them and writes
 * only the views whose bits are set, then runs the included binding. inflate and bind reject a
 * root view that lacks this layout's tag.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.common.model.AddressModel;
import cn.talvilia.luckypower.R;

public class GeneralReceiptConfirmBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // There are thirteen binding slots: 0 is the root, 1 to 4 are the tagged text views, 5 is
        // the included title bar and 6 to 12 are views found by id.
        INCLUDES = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        // The title-bar layout is included under the root (slot 0) and lands in slot 5, so the
        // constructor casts bindings[5] to ActivityTitleLayoutBinding.
        INCLUDES.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{5}, new int[]{R.layout.activity_title_layout});
        // Maps each view id to its slot in the bindings array; these views get no bound values and
        // are only exposed as fields.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.explain, 6);
        VIEWS_WITH_IDS.put(R.id.receipt_info, 7);
        VIEWS_WITH_IDS.put(R.id.money, 8);
        VIEWS_WITH_IDS.put(R.id.order_count_hint, 9);
        VIEWS_WITH_IDS.put(R.id.email_layout, 10);
        VIEWS_WITH_IDS.put(R.id.email_hint, 11);
        VIEWS_WITH_IDS.put(R.id.submit_receipt, 12);
    }

    @NonNull
    public final TextView emailHint;
    @NonNull
    public final LinearLayout emailLayout;
    @NonNull
    public final TextView explain;
    @NonNull
    public final TextView money;
    @NonNull
    public final TextView orderCountHint;
    @NonNull
    public final LinearLayout receiptInfo;
    @NonNull
    public final Button submitReceipt;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    // Dirty bits: 0x1 district, 0x2 street, 0x4 detail, 0x8 title layout, 0x10 contact,
    // 0x20 title, 0x40 receipt, 0x80 everything.
    private long mDirtyFlags = -1;
    @NonNull
    private final TextView receiptNumber;
    @NonNull
    private final TextView receiptTaxNo;
    @NonNull
    private final TextView receiptTitle;
    @NonNull
    private final TextView vatTypeText;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private AddressModel receipt;
    @Nullable
    private String title;

    public GeneralReceiptConfirmBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 reserves local field ids 0 to 4, one for each source handled in onFieldChange.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS);
        this.emailHint = (TextView) bindings[11];
        this.emailLayout = (LinearLayout) bindings[10];
        this.explain = (TextView) bindings[6];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[5];
        // Ties the included binding to this one so its pending work is run through this binding.
        setContainedBinding(this.titleLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        // mapBindings has already used the tags that located these views, so they are cleared once
        // the views are held in fields.
        this.rootLayout.setTag(null);
        this.receiptTitle = (TextView) bindings[1];
        this.receiptTitle.setTag(null);
        this.vatTypeText = (TextView) bindings[2];
        this.vatTypeText.setTag(null);
        this.receiptNumber = (TextView) bindings[3];
        this.receiptNumber.setTag(null);
        this.receiptTaxNo = (TextView) bindings[4];
        this.receiptTaxNo.setTag(null);
        this.money = (TextView) bindings[8];
        this.orderCountHint = (TextView) bindings[9];
        this.receiptInfo = (LinearLayout) bindings[7];
        this.submitReceipt = (Button) bindings[12];
        setRootTag(root);
        // Sets the everything bit so the first executeBindings pass writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x80 is enough because 0x80 alone passes every mask tested in
            // executeBindings (0xd7, 0xc1, 0xc2, 0xc4, 0xd0, 0xa0).
            mDirtyFlags = 0x80L;
        }
        // The included title bar keeps its own dirty state, so it is invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is pending here; otherwise the answer comes from the
            // included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than the two handled, so the caller can tell the variable
        // was not taken.
        boolean variableSet = true;
        if (46 == variableId) {
            setTitle((String) variable);
        } else if (15 == variableId) {
            setReceipt((AddressModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setReceipt(@Nullable AddressModel Receipt) {
        // Bit 0x40 is in every mask that reads the model, so a new receipt redoes all four
        // model-backed text views and their listener registrations on the next pass.
        this.receipt = Receipt;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public AddressModel getReceipt() {
        return receipt;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 1, 2 and 4 come from the updateRegistration calls in executeBindings, each
        // mapping to one dirty bit; unknown ids fall through to false.
        switch (localFieldId) {
            case 0:
                return onChangeReceiptTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeReceiptVatType((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeReceiptTaxNo((android.databinding.ObservableField<String>) object, fieldId);
            case 3:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            case 4:
                return onChangeReceiptNumber((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReceiptTitle(android.databinding.ObservableField<String> ReceiptTitle, int fieldId) {
        // Only fieldId 0 sets the bit and returns true to ask for a rebind; any other property id
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReceiptVatType(android.databinding.ObservableField<String> ReceiptVatType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReceiptTaxNo(android.databinding.ObservableField<String> ReceiptTaxNo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReceiptNumber(android.databinding.ObservableField<String> ReceiptNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives during the pass
        // sets bits for the next pass and is not lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String ReceiptTitleReceiptDistrictGet = null;
        // title and receipt are copied into locals once, so the whole pass works from one snapshot
        // even if a setter runs meanwhile.
        String titleGet = title;
        String receiptVatTypeString = null;
        String ReceiptTaxNoString = null;
        android.databinding.ObservableField<String> ReceiptDistrict = null;
        String ReceiptDistrictGet = null;
        String receiptReceiptVatTypeStringResourcesGetStringVatSpecial = null;
        boolean receiptVatTypeIsGeneral = false;
        android.databinding.ObservableField<String> ReceiptVatType = null;
        AddressModel receipt = this.receipt;
        android.databinding.ObservableField<String> ReceiptTaxNo = null;
        android.databinding.ObservableField<String> ReceiptNumber = null;
        String ReceiptNumberGet = null;
        // 0xd7 covers everything, receipt and the four field bits. Example: after setTitle alone
        // the flags are 0x20, and 0x20 & 0xd7 is 0, so the model is not read at all.
        if ((dirtyFlags & 0xd7) != 0) {
            if ((dirtyFlags & 0xc1) != 0) {
                if (receipt != null) {
                    ReceiptDistrict = receipt.district;
                }
                // The registration is made even when the model or field is null, so a replaced
                // receipt moves slot 0 to the new field; a null field leaves the text null.
                updateRegistration(0, ReceiptDistrict);
                if (ReceiptDistrict != null) {
                    ReceiptDistrictGet = ReceiptDistrict.get();
                }
                // The district value is what receiptTitle shows.
                ReceiptTitleReceiptDistrictGet = ReceiptDistrictGet;
            }
            if ((dirtyFlags & 0xc2) != 0) {
                if (receipt != null) {
                    ReceiptVatType = receipt.street;
                }
                updateRegistration(1, ReceiptVatType);
                if (ReceiptVatType != null) {
                    receiptVatTypeString = ReceiptVatType.get();
                }
                // A null street value counts as not general. Example: a street equal to the
                // vat_general text shows receipt_title_vat_general, while any other value, null
                // included, shows receipt_title_vat_special.
                receiptVatTypeIsGeneral = receiptVatTypeString != null ? receiptVatTypeString.equals(vatTypeText.getResources().getString(R.string.vat_general)) : false;
                if ((dirtyFlags & 0xc2) != 0) {
                    if (receiptVatTypeIsGeneral) {
                        dirtyFlags |= 0x200;
                    } else {
                        dirtyFlags |= 0x100;
                    }
                }
                receiptReceiptVatTypeStringResourcesGetStringVatSpecial = receiptVatTypeIsGeneral ? vatTypeText.getResources().getString(R.string.receipt_title_vat_general) : vatTypeText.getResources().getString(R.string.receipt_title_vat_special);
            }
            if ((dirtyFlags & 0xc4) != 0) {
                if (receipt != null) {
                    ReceiptTaxNo = receipt.detail;
                }
                // Slot 2 listens to detail, whose text goes to receiptTaxNo.
                updateRegistration(2, ReceiptTaxNo);
                if (ReceiptTaxNo != null) {
                    ReceiptTaxNoString = ReceiptTaxNo.get();
                }
            }
            if ((dirtyFlags & 0xd0) != 0) {
                if (receipt != null) {
                    ReceiptNumber = receipt.contact;
                }
                // Slot 4 listens to contact, shown in receiptNumber. Its bit is 0x10, which is why
                // this test uses 0xd0.
                updateRegistration(4, ReceiptNumber);
                if (ReceiptNumber != null) {
                    ReceiptNumberGet = ReceiptNumber.get();
                }
            }
        }
        // 0xa0 is the title bit plus everything; the included binding applies the title when
        // executeBindingsOn runs at the end of this pass.
        if ((dirtyFlags & 0xa0) != 0) {
            titleLayout.setTitle(titleGet);
        }
        // Each view is written only when its own bit, the receipt bit or the everything bit is
        // set, so a change to one field rewrites one text view.
        if ((dirtyFlags & 0xc1) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(receiptTitle, ReceiptTitleReceiptDistrictGet);
        }
        if ((dirtyFlags & 0xc2) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(vatTypeText, receiptReceiptVatTypeStringResourcesGetStringVatSpecial);
        }
        if ((dirtyFlags & 0xd0) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(receiptNumber, ReceiptNumberGet);
        }
        if ((dirtyFlags & 0xc4) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(receiptTaxNo, ReceiptTaxNoString);
        }
        // Runs last so the title passed above is applied in this same pass, along with any other
        // pending work of the title bar.
        executeBindingsOn(titleLayout);
    }
    @NonNull
    public static GeneralReceiptConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GeneralReceiptConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_general_receipt_confirm, null, false), bindingComponent);
    }

    @NonNull
    public static GeneralReceiptConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GeneralReceiptConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, which returns the binding for this
        // layout.
        return android.databinding.DataBindingUtil.<GeneralReceiptConfirmBinding>inflate(inflater, R.layout.activity_general_receipt_confirm, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GeneralReceiptConfirmBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GeneralReceiptConfirmBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag,
        // throws.
        if (!"layout/activity_general_receipt_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GeneralReceiptConfirmBinding(bindingComponent, view);
    }
}
