/*
 * Binds the receipt confirmation layout: seven observable fields of an AddressModel go into
 * TextViews, and a title string goes to an included title bar. setReceipt and setTitle store their
 * values, set dirty bits and request a rebind. executeBindings then reads each needed field,
 * registers a listener on it under a fixed local id and writes its text into the matching view.
 * Later edits to one of those fields come back through onFieldChange, which sets only that field's
 * bit, so the next pass rewrites only that view. The receipt's type field is not shown as it is;
 * it chooses between two resource strings.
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

public class ActivitySpecialReceiptConfirmBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sixteen slots: root 0, the seven receipt text views 1 to 7, the included title bar 8,
        // and the id-only views 9 to 15 listed below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{8}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.explain, 9);
        sViewsWithIds.put(R.id.receipt_info, 10);
        sViewsWithIds.put(R.id.money, 11);
        sViewsWithIds.put(R.id.order_count_hint, 12);
        sViewsWithIds.put(R.id.email_layout, 13);
        sViewsWithIds.put(R.id.email_hint, 14);
        sViewsWithIds.put(R.id.submit_receipt, 15);
    }

    @NonNull
    public final TextView emailHintView;
    @NonNull
    public final LinearLayout emailLayout;
    @NonNull
    public final TextView explainView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView receiptNameView;
    @NonNull
    private final TextView receiptTitleView;
    @NonNull
    private final TextView receiptAddressView;
    @NonNull
    private final TextView receiptTaxNumberView;
    @NonNull
    private final TextView receiptPhoneView;
    @NonNull
    private final TextView receiptBankView;
    @NonNull
    private final TextView receiptBankAccountView;
    @NonNull
    public final TextView moneyView;
    @NonNull
    public final TextView orderCountHintView;
    @NonNull
    public final LinearLayout receiptInfoLayout;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final Button submitReceiptButton;
    /**
     * Bits 0x1 to 0x80 are per-field changes under local ids 0 to 7, 0x100 is a new receipt, 0x200
     * a new title and 0x400 a full refresh; -1 sets every bit until invalidateAll stores 1024.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private AddressModel mReceipt;
    @Nullable
    private String mTitle;

    public ActivitySpecialReceiptConfirmBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight observed objects, matching local ids 0 to 7 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 8);
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.emailHintView = (TextView) bindings[14];
        this.emailLayout = (LinearLayout) bindings[13];
        this.explainView = (TextView) bindings[9];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 1 to 7 have no entry in sViewsWithIds; these are the views executeBindings writes
        // receipt text into.
        this.receiptNameView = (TextView) bindings[1];
        this.receiptNameView.setTag(null);
        this.receiptTitleView = (TextView) bindings[2];
        this.receiptTitleView.setTag(null);
        this.receiptAddressView = (TextView) bindings[3];
        this.receiptAddressView.setTag(null);
        this.receiptTaxNumberView = (TextView) bindings[4];
        this.receiptTaxNumberView.setTag(null);
        this.receiptPhoneView = (TextView) bindings[5];
        this.receiptPhoneView.setTag(null);
        this.receiptBankView = (TextView) bindings[6];
        this.receiptBankView.setTag(null);
        this.receiptBankAccountView = (TextView) bindings[7];
        this.receiptBankAccountView.setTag(null);
        this.moneyView = (TextView) bindings[11];
        this.orderCountHintView = (TextView) bindings[12];
        this.receiptInfoLayout = (LinearLayout) bindings[10];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[8];
        setContainedBinding(this.titleLayout);
        this.submitReceiptButton = (Button) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1024 is 0x400, a bit that every mask in executeBindings contains, so a full refresh
            // rereads all seven fields and reapplies the title.
            mDirtyFlags = 1024;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 45 sets the receipt and 46 the title; any other id returns false.
        if (45 == variableId) {
            setReceipt((AddressModel) variable);
        } else if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReceipt(@Nullable AddressModel Receipt) {
        this.mReceipt = Receipt;
        synchronized (this) {
            // Bit 0x100 is part of every per-field mask, so a new receipt rereads all seven fields
            // and moves every listener to the new object.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Nullable
    public AddressModel getReceipt() {
        return mReceipt;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 0x200 only feeds the 0x600 title test and none of the receipt masks.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateRegistration calls: 0 name, 1 tax number, 2 title bar, 3
        // phone, 4 type, 5 bank, 6 bank account, 7 address; each handler sets bit 1 shifted left
        // by its id.
        switch (localFieldId) {
            case 0:
                return onChangeReceiptName((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeReceiptTaxNumber((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            case 3:
                return onChangeReceiptPhone((android.databinding.ObservableField<String>) object, fieldId);
            case 4:
                return onChangeReceiptTitle((android.databinding.ObservableField<String>) object, fieldId);
            case 5:
                return onChangeReceiptBank((android.databinding.ObservableField<String>) object, fieldId);
            case 6:
                return onChangeReceiptBankAccount((android.databinding.ObservableField<String>) object, fieldId);
            case 7:
                return onChangeReceiptAddress((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeReceiptName(android.databinding.ObservableField<String> ReceiptName, int fieldId) {
        // Only field id 0 sets the bit; other field ids return false and change nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReceiptTaxNumber(android.databinding.ObservableField<String> receiptTaxNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x4 is in no mask of executeBindings; the title bar's own refresh happens
                // through executeBindingsOn at the end of the pass.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReceiptPhone(android.databinding.ObservableField<String> ReceiptPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReceiptTitle(android.databinding.ObservableField<String> ReceiptTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReceiptBank(android.databinding.ObservableField<String> ReceiptBank, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReceiptBankAccount(android.databinding.ObservableField<String> ReceiptBankAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReceiptAddress(android.databinding.ObservableField<String> ReceiptAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under one lock, so a field change during the pass sets a new bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String receiptNameReceiptName = null;
        android.databinding.ObservableField<String> receiptReceiptName = null;
        String receiptTaxNumberReceiptTaxNumber = null;
        android.databinding.ObservableField<String> receiptReceiptTaxNumber = null;
        String receiptPhoneReceiptPhone = null;
        android.databinding.ObservableField<String> receiptReceiptPhone = null;
        android.databinding.ObservableField<String> receiptReceiptTitle = null;
        String receiptReceiptTitleGetResourcesReceiptTitleViewGetStringVatGeneral = null;
        String receiptBankReceiptBank = null;
        android.databinding.ObservableField<String> receiptReceiptBank = null;
        String receiptBankAccountReceiptBankAccount = null;
        android.databinding.ObservableField<String> receiptReceiptBankAccount = null;
        String receiptAddressReceiptAddress = null;
        android.databinding.ObservableField<String> receiptReceiptAddress = null;
        // The receipt is read once, so every field below comes from the same object even if
        // setReceipt runs meanwhile.
        AddressModel receipt = mReceipt;
        String title = mTitle;
        boolean receiptTitleEqualsReceiptTitleViewGetStringVatSpecial = false;

        // 0x5fb combines 0x400, 0x100 and every field bit except the title bar's 0x4; a change to
        // only the title or the title bar skips all receipt reads.
        if ((dirtyFlags & 0x5fbL) != 0) {


            // Each block tests its own bit plus 0x100 and 0x400. Example: after setReceipt the
            // flags are 0x100, so all seven blocks run; after only the phone field changes they
            // are 0x8, and only the 0x508 block runs.
            if ((dirtyFlags & 0x501L) != 0) {

                // With no receipt the field and its text are both null, so the view text is set to
                // null.
                receiptReceiptName = ((receipt) != null) ? receipt.name : null;
                // Ties later changes of this field to onChangeReceiptName; repeating it each pass
                // keeps the listener on the current receipt's field.
                updateRegistration(0, receiptReceiptName);
                receiptNameReceiptName = ((receiptReceiptName) != null) ? receiptReceiptName.get() : null;
            }
            if ((dirtyFlags & 0x502L) != 0) {

                receiptReceiptTaxNumber = ((receipt) != null) ? receipt.taxNumber : null;
                updateRegistration(1, receiptReceiptTaxNumber);
                receiptTaxNumberReceiptTaxNumber = ((receiptReceiptTaxNumber) != null) ? receiptReceiptTaxNumber.get() : null;
            }
            if ((dirtyFlags & 0x508L) != 0) {

                receiptReceiptPhone = ((receipt) != null) ? receipt.phone : null;
                updateRegistration(3, receiptReceiptPhone);
                receiptPhoneReceiptPhone = ((receiptReceiptPhone) != null) ? receiptReceiptPhone.get() : null;
            }
            if ((dirtyFlags & 0x510L) != 0) {

                // The receipt's type field, under local id 4, feeds the receipt title view.
                receiptReceiptTitle = ((receipt) != null) ? receipt.type : null;
                updateRegistration(4, receiptReceiptTitle);

                String receiptReceiptTitleB = ((receiptReceiptTitle) != null) ? receiptReceiptTitle.get() : null;

                receiptTitleEqualsReceiptTitleViewGetStringVatSpecial = false;
                // A null type, or no receipt at all, leaves the flag false, which selects the
                // general title.
                if (receiptReceiptTitleB != null) {
                    receiptTitleEqualsReceiptTitleViewGetStringVatSpecial = receiptReceiptTitleB.equals(receiptTitleView.getResources().getString(R.string.vat_special));
                }
                // records in the local flags which title string was chosen
                if ((dirtyFlags & 0x510L) != 0) {
                    if (receiptTitleEqualsReceiptTitleViewGetStringVatSpecial) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                // Example: a type equal to the vat_special string shows receipt_title_vat_special;
                // any other value or null shows receipt_title_vat_general.
                receiptReceiptTitleGetResourcesReceiptTitleViewGetStringVatGeneral = receiptTitleEqualsReceiptTitleViewGetStringVatSpecial ? receiptTitleView.getResources().getString(R.string.receipt_title_vat_special) : receiptTitleView.getResources().getString(R.string.receipt_title_vat_general);
            }
            if ((dirtyFlags & 0x520L) != 0) {

                receiptReceiptBank = ((receipt) != null) ? receipt.bank : null;
                updateRegistration(5, receiptReceiptBank);
                receiptBankReceiptBank = ((receiptReceiptBank) != null) ? receiptReceiptBank.get() : null;
            }
            if ((dirtyFlags & 0x540L) != 0) {

                receiptReceiptBankAccount = ((receipt) != null) ? receipt.bankAccount : null;
                updateRegistration(6, receiptReceiptBankAccount);
                receiptBankAccountReceiptBankAccount = ((receiptReceiptBankAccount) != null) ? receiptReceiptBankAccount.get() : null;
            }
            if ((dirtyFlags & 0x580L) != 0) {

                receiptReceiptAddress = ((receipt) != null) ? receipt.address : null;
                updateRegistration(7, receiptReceiptAddress);
                receiptAddressReceiptAddress = ((receiptReceiptAddress) != null) ? receiptReceiptAddress.get() : null;
            }
        }
        // Views are written only after all reads, with the same masks as the reads, so a view
        // changes only when its value was just recomputed.
        if ((dirtyFlags & 0x501L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiptNameView, receiptNameReceiptName);
        }
        if ((dirtyFlags & 0x510L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiptTitleView, receiptReceiptTitleGetResourcesReceiptTitleViewGetStringVatGeneral);
        }
        if ((dirtyFlags & 0x580L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiptAddressView, receiptAddressReceiptAddress);
        }
        if ((dirtyFlags & 0x502L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiptTaxNumberView, receiptTaxNumberReceiptTaxNumber);
        }
        if ((dirtyFlags & 0x508L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiptPhoneView, receiptPhoneReceiptPhone);
        }
        if ((dirtyFlags & 0x520L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiptBankView, receiptBankReceiptBank);
        }
        if ((dirtyFlags & 0x540L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.receiptBankAccountView, receiptBankAccountReceiptBankAccount);
        }
        // 0x600 is the title bit 0x200 plus the full refresh bit 0x400.
        if ((dirtyFlags & 0x600L) != 0) {
            titleLayout.setTitle(title);
        }
        // Runs the title bar's pending work, including the title just set.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static ActivitySpecialReceiptConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySpecialReceiptConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySpecialReceiptConfirmBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_special_receipt_confirm,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySpecialReceiptConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySpecialReceiptConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_special_receipt_confirm, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySpecialReceiptConfirmBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySpecialReceiptConfirmBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for activity_special_receipt_confirm is accepted; anything else
        // throws.
        if (!"layout/activity_special_receipt_confirm_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySpecialReceiptConfirmBinding(bindingComponent, view);
    }

}
