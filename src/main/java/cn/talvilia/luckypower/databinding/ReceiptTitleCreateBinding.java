/*
 * Binds the receipt-title form: six text inputs, two radio groups, sections whose visibility is
 * switched, and a submit button. The form is driven two-way by a SettingsModel view model, and a
 * title string is forwarded to the included title bar. Each observable read from the view model
 * gets a registration index from 1 to 9 and the dirty bit 1 shifted left by that index; changes
 * arrive through onFieldChange, which sets the bit and requests a rebind. setTitle, setViewModel
 * and invalidateAll set 0x400, 0x800 and 0x1000. executeBindings takes and clears the bits,
 * re-reads only the affected observables and writes the matching views. Six InverseBindingListener
 * fields copy edited text back into the view model and are attached as text watchers only on a
 * full refresh.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.common.model.SettingsModel;
import cn.talvilia.luckypower.R;

public class ReceiptTitleCreateBinding extends android.databinding.ViewDataBinding  {
    
    /**
     * Slot 0, the root, includes activity_title_layout at slot 13. The size 20 must equal the slot
     * count passed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(20);
        includes.setIncludes(0, 
            new String[] {"activity_title_layout"},
            new int[] {13},
            new int[] {R.layout.activity_title_layout});
        // These six views are found by view id into slots 14 to 19. The other slots, apart from
        // the included one at 13, are found by binding tag, which is why the constructor clears
        // tags only on those views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.receipt_type, 14);
        viewsWithIds.put(R.id.electronic_receipt, 15);
        viewsWithIds.put(R.id.paper_receipt, 16);
        viewsWithIds.put(R.id.receipt_info_type, 17);
        viewsWithIds.put(R.id.company_type_radio, 18);
        viewsWithIds.put(R.id.private_type_radio, 19);
    }
    // views
    @NonNull
    public final RadioButton companyTypeRadio;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText emailInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final RadioButton electronicReceiptRadio;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView companyNameLabel;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout receiptInfoLayout;
    @NonNull
    public final RadioButton paperReceiptRadio;
    @NonNull
    public final RadioButton privateTypeRadio;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final RadioGroup receiptInfoTypeGroup;
    @NonNull
    public final EditText bankAccountInput;
    @NonNull
    public final LinearLayout companyInfoLayout;
    @NonNull
    public final EditText addressInput;
    @NonNull
    public final LinearLayout privateInfoLayout;
    @NonNull
    public final EditText taxNumberInput;
    @NonNull
    public final RadioGroup receiptTypeGroup;
    @NonNull
    public final Button submitButton;
    // variables
    @Nullable
    private String title;
    /**
     * The source for every observable read in executeBindings and written by the inverse
     * listeners. While it is null, the inputs are set to null text, the info section and the
     * company views are hidden, the private section is shown and submit is disabled.
     */
    @Nullable
    private SettingsModel viewModel;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Copies the name input's current text into viewModel.labelF, the same field
        // executeBindings reads for nameInput under registration 8. Writing it fires onChangeName,
        // which sets 0x100 and requests a rebind. The adapter's setText then sees unchanged text
        // and leaves the field alone, so typing does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.name.get()
            //         is viewModel.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            // viewModel
            cn.talvilia.common.model.SettingsModel viewModel = ReceiptTitleCreateBinding.this.viewModel;
            // viewModel.name.set((java.lang.String) callbackArg_0)
            boolean viewModelLabelASet = false;
            // viewModel.name
            android.databinding.ObservableField<java.lang.String> viewModelLabelA = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // If there is no view model, or its field is null, the typed text is dropped and the
            // model keeps its old value.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLabelA = viewModel.labelF;

                viewModelLabelASet = (viewModelLabelA) != (null);
                if (viewModelLabelASet) {




                    viewModelLabelA.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the email input's text into viewModel.labelD, which executeBindings reads for
     * emailInput under registration 6. The write comes back as bit 0x40.
     */
    private android.databinding.InverseBindingListener emailInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.email.get()
            //         is viewModel.email.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            // viewModel
            cn.talvilia.common.model.SettingsModel viewModel = ReceiptTitleCreateBinding.this.viewModel;
            // viewModel.email.set((java.lang.String) callbackArg_0)
            boolean viewModelLabelDSet = false;
            // viewModel.email
            android.databinding.ObservableField<java.lang.String> viewModelLabelD = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A null view model or a null labelD drops the edit without an error.
            if (viewModelJavaLangObjectNull) {


                viewModelLabelD = viewModel.labelD;

                viewModelLabelDSet = (viewModelLabelD) != (null);
                if (viewModelLabelDSet) {




                    viewModelLabelD.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the phone input's text into viewModel.phone, which is registered at index 2. The
     * write comes back through onChangePhone as bit 0x4.
     */
    private android.databinding.InverseBindingListener phoneInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phone.get()
            //         is viewModel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            // viewModel.phone
            android.databinding.ObservableField<java.lang.String> viewModelLabelE = null;
            // viewModel
            cn.talvilia.common.model.SettingsModel viewModel = ReceiptTitleCreateBinding.this.viewModel;
            // viewModel.phone.set((java.lang.String) callbackArg_0)
            boolean viewModelLabelESet = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Edits are lost while the view model or its phone field is null; nothing is buffered
            // for later.
            if (viewModelJavaLangObjectNull) {


                viewModelLabelE = viewModel.phone;

                viewModelLabelESet = (viewModelLabelE) != (null);
                if (viewModelLabelESet) {




                    viewModelLabelE.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the bank account input's text into viewModel.labelC, which executeBindings reads for
     * bankAccountInput under registration 7. The write returns as bit 0x80.
     */
    private android.databinding.InverseBindingListener bankAccountInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bankAccount.get()
            //         is viewModel.bankAccount.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(bankAccountInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bankAccount
            android.databinding.ObservableField<java.lang.String> viewModelLabelC = null;
            // viewModel
            cn.talvilia.common.model.SettingsModel viewModel = ReceiptTitleCreateBinding.this.viewModel;
            // viewModel.bankAccount.set((java.lang.String) callbackArg_0)
            boolean viewModelLabelCSet = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLabelC = viewModel.labelC;

                viewModelLabelCSet = (viewModelLabelC) != (null);
                if (viewModelLabelCSet) {




                    viewModelLabelC.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the address input's text into viewModel.labelA, which executeBindings reads for
     * addressInput under registration 9. The write returns as bit 0x200.
     */
    private android.databinding.InverseBindingListener addressInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.address.get()
            //         is viewModel.address.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(addressInput);
            // localize variables for thread safety
            // viewModel
            cn.talvilia.common.model.SettingsModel viewModel = ReceiptTitleCreateBinding.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.address.set((java.lang.String) callbackArg_0)
            boolean viewModelLabelASet = false;
            // viewModel.address
            android.databinding.ObservableField<java.lang.String> viewModelLabelA = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelLabelA = viewModel.labelA;

                viewModelLabelASet = (viewModelLabelA) != (null);
                if (viewModelLabelASet) {




                    viewModelLabelA.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies the tax number input's text into viewModel.taxNumber, which is registered at index 5.
     * The write returns as bit 0x20.
     */
    private android.databinding.InverseBindingListener taxNumberInputandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.taxNumber.get()
            //         is viewModel.taxNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(taxNumberInput);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.talvilia.common.model.SettingsModel viewModel = ReceiptTitleCreateBinding.this.viewModel;
            // viewModel.taxNumber.set((java.lang.String) callbackArg_0)
            boolean viewModelLabelBSet = false;
            // viewModel.taxNumber
            android.databinding.ObservableField<java.lang.String> viewModelLabelB = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // As with the other listeners, a null view model or a null field silently discards the
            // edit.
            if (viewModelJavaLangObjectNull) {


                viewModelLabelB = viewModel.taxNumber;

                viewModelLabelBSet = (viewModelLabelB) != (null);
                if (viewModelLabelBSet) {




                    viewModelLabelB.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = -1L;

    
    /**
     * Builds the binding around an already inflated root whose tag bind has checked. It casts each
     * slot to its widget type, clears the lookup tags and finishes with a full invalidation.
     */
    public ReceiptTitleCreateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the number of registration indexes, 0 to 9, that onFieldChange dispatches on.
        super(bindingComponent, root, 10);
        // Every slot from 0 to 19 is filled here. An index used below that is outside includes or
        // viewsWithIds comes from a binding tag in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, includes, viewsWithIds);
        this.companyTypeRadio = (RadioButton) bindings[18];
        this.nameInput = (EditText) bindings[10];
        // Clears the binding tag on each tagged view once it has been found, leaving the view's
        // tag free again.
        this.nameInput.setTag(null);
        this.emailInput = (EditText) bindings[8];
        this.emailInput.setTag(null);
        this.phoneInput = (EditText) bindings[9];
        this.phoneInput.setTag(null);
        this.electronicReceiptRadio = (RadioButton) bindings[15];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyNameLabel = (TextView) bindings[11];
        this.companyNameLabel.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.receiptInfoLayout = (LinearLayout) bindings[3];
        this.receiptInfoLayout.setTag(null);
        this.paperReceiptRadio = (RadioButton) bindings[16];
        this.privateTypeRadio = (RadioButton) bindings[19];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[13];
        // Makes the included title binding report its changes to onFieldChange under local id 0.
        setContainedBinding(this.titleLayout);
        this.receiptInfoTypeGroup = (RadioGroup) bindings[17];
        this.bankAccountInput = (EditText) bindings[6];
        this.bankAccountInput.setTag(null);
        this.companyInfoLayout = (LinearLayout) bindings[5];
        this.companyInfoLayout.setTag(null);
        this.addressInput = (EditText) bindings[1];
        this.addressInput.setTag(null);
        this.privateInfoLayout = (LinearLayout) bindings[7];
        this.privateInfoLayout.setTag(null);
        this.taxNumberInput = (EditText) bindings[4];
        this.taxNumberInput.setTag(null);
        this.receiptTypeGroup = (RadioGroup) bindings[14];
        this.submitButton = (Button) bindings[12];
        this.submitButton.setTag(null);
        setRootTag(root);
        // The full-refresh bit makes the first pass read every observable, register every listener
        // and attach the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 is the full-refresh bit. Every mask tested in executeBindings includes
                // it, so this alone reruns every block, including the one-time watcher setup.
                mDirtyFlags = 0x1000L;
        }
        // The included binding tracks its own flags and is invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included title binding also makes this binding report pending
        // bindings.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the id accepted for the title and 39 the id for the view model. Any other id
        // returns false so the caller can tell the variable was not taken.
        if (46 == variableId) {
            setTitle((String) variable);
        }
        else if (39 == variableId) {
            setViewModel((SettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // 0x400 reaches only the title block, masked with 0x1400, and is kept out of the
            // 0x1bfe view-model mask. A title change therefore re-reads no view-model field.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return title;
    }
    public void setViewModel(@Nullable SettingsModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x800 is part of every view-model mask (0x18xx), so replacing the model re-reads all
            // nine observables. updateRegistration then moves each listener from the old model's
            // fields to the new ones.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public SettingsModel getViewModel() {
        return viewModel;
    }
    /**
     * localFieldId is the index given to updateRegistration in executeBindings; the casts below
     * rely on each index always being registered with the same kind of observable. An unknown
     * index returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangeInfoVisibility((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeSubmitEnabled((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeCompanyVisibility((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeTaxNumber((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeEmail((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeBankAccount((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeName((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeAddress((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Local id 0 is the included title binding. Its bit 0x1 is left out of every executeBindings
     * mask, so the binding is refreshed only through executeBindingsOn.
     */
    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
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
    /**
     * Each handler sets 1 shifted left by its registration index: index 1 gives 0x2, index 5 gives
     * 0x20, index 9 gives 0x200. Only field id 0 counts as a change; any other id returns false.
     */
    private boolean onChangeInfoVisibility(ObservableBoolean infoVisibility, int fieldId) {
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
    /**
     * Index 2 sets 0x4, which matches only the 0x1804 masks that re-read viewModel.phone and
     * rewrite phoneInput.
     */
    private boolean onChangePhone(android.databinding.ObservableField<java.lang.String> phone, int fieldId) {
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
    /**
     * Index 3 sets 0x8, which affects only the enabled state of the submit button.
     */
    private boolean onChangeSubmitEnabled(ObservableBoolean submitEnabled, int fieldId) {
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
    /**
     * Index 4 sets 0x10, which recomputes the visibility of the company label, the company section
     * and the private section.
     */
    private boolean onChangeCompanyVisibility(ObservableBoolean companyVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTaxNumber(android.databinding.ObservableField<java.lang.String> taxNumber, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 6 sets 0x40. The observable behind it is the labelD field, not a field named email.
     */
    private boolean onChangeEmail(android.databinding.ObservableField<java.lang.String> email, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeBankAccount(android.databinding.ObservableField<java.lang.String> bankAccount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Index 8 sets 0x100. The observable behind it is labelF, which is both read into nameInput
     * and written by the name listener.
     */
    private boolean onChangeName(android.databinding.ObservableField<java.lang.String> name, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeAddress(android.databinding.ObservableField<java.lang.String> address, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Each block below runs only when its own bit, the view-model bit 0x800 or the full bit 0x1000
     * is set. A change to phone alone gives flags 0x4, so only the phone read and phoneInput's
     * setText run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock. A change that lands mid-pass sets new
        // bits for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the view model or a field is null: null
        // text, hidden info and company views, a visible private section and a disabled submit
        // button.
        java.lang.String taxNumberViewModelTaxNumberGet = null;
        int infoLayoutVisibility = 0;
        android.databinding.ObservableBoolean infoVisibility = null;
        java.lang.String nameInputViewModelNameGet = null;
        java.lang.String phoneInputViewModelPhoneGet = null;
        boolean submitEnabledGet = false;
        java.lang.String bankAccountInputViewModelBankAccountGet = null;
        int companyNameLabelVisibility = 0;
        int privateInfoLayoutVisibility = 0;
        java.lang.String addressInputViewModelAddressGet = null;
        boolean companyVisibilityGet = false;
        java.lang.String emailInputViewModelEmailGet = null;
        java.lang.String title = this.title;
        android.databinding.ObservableField<java.lang.String> taxNumber = null;
        android.databinding.ObservableField<java.lang.String> name = null;
        android.databinding.ObservableField<java.lang.String> phone = null;
        android.databinding.ObservableField<java.lang.String> email = null;
        android.databinding.ObservableBoolean company = null;
        android.databinding.ObservableField<java.lang.String> address = null;
        android.databinding.ObservableField<java.lang.String> bankAccount = null;
        android.databinding.ObservableBoolean submitEnabled = null;
        boolean infoVisibilityGet = false;
        cn.talvilia.common.model.SettingsModel viewModel = this.viewModel;
        // 0x1bfe is the bits 0x2 to 0x200 plus 0x800 and 0x1000. It leaves out the title-layout
        // bit 0x1 and the title bit 0x400, so those changes skip every view-model read.
        if ((dirtyFlags & 0x1bfeL) != 0) {


            // 0x1802 is the info bit plus the view-model and full bits.
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoVisible
                        infoVisibility = viewModel.infoVisible;
                    }
                    // Binds index 1 to the current observable and drops any listener on an earlier
                    // one. Passing null, when there is no view model, only drops it.
                    updateRegistration(1, infoVisibility);


                    if (infoVisibility != null) {
                        // read viewModel.infoVisible.get()
                        infoVisibilityGet = infoVisibility.get();
                    }
                if((dirtyFlags & 0x1802L) != 0) {
                    if(infoVisibilityGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.infoVisible.get() ? View.VISIBLE : View.GONE
                    infoLayoutVisibility = ((infoVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Re-reads the phone observable and registers it at index 2 when its bit, the
            // view-model bit or the full bit is set.
            if ((dirtyFlags & 0x1804L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phone
                        phone = viewModel.phone;
                    }
                    updateRegistration(2, phone);


                    if (phone != null) {
                        // read viewModel.phone.get()
                        phoneInputViewModelPhoneGet = phone.get();
                    }
            }
            // Re-reads the submit flag and registers it at index 3; a missing model or field
            // leaves it false.
            if ((dirtyFlags & 0x1808L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitEnabled
                        submitEnabled = viewModel.submitEnabled;
                    }
                    updateRegistration(3, submitEnabled);


                    if (submitEnabled != null) {
                        // read viewModel.submitEnabled.get()
                        submitEnabledGet = submitEnabled.get();
                    }
            }
            // If isCompany is true, the company label and company section become VISIBLE and the
            // private section GONE. If it is false or missing, the result is the reverse.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isCompany
                        company = viewModel.isCompany;
                    }
                    updateRegistration(4, company);


                    if (company != null) {
                        // read viewModel.isCompany.get()
                        companyVisibilityGet = company.get();
                    }
                if((dirtyFlags & 0x1810L) != 0) {
                    if(companyVisibilityGet) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.isCompany.get() ? View.VISIBLE : View.GONE
                    companyNameLabelVisibility = ((companyVisibilityGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isCompany.get() ? View.GONE : View.VISIBLE
                    privateInfoLayoutVisibility = ((companyVisibilityGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // Re-reads taxNumber and registers it at index 5, the same field the tax number
            // listener writes.
            if ((dirtyFlags & 0x1820L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.taxNumber
                        taxNumber = viewModel.taxNumber;
                    }
                    updateRegistration(5, taxNumber);


                    if (taxNumber != null) {
                        // read viewModel.taxNumber.get()
                        taxNumberViewModelTaxNumberGet = taxNumber.get();
                    }
            }
            // The email input is read from labelD, the same field its inverse listener writes.
            if ((dirtyFlags & 0x1840L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.email
                        email = viewModel.labelD;
                    }
                    updateRegistration(6, email);


                    if (email != null) {
                        // read viewModel.email.get()
                        emailInputViewModelEmailGet = email.get();
                    }
            }
            // The bank account input is read from labelC and registered at index 7.
            if ((dirtyFlags & 0x1880L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bankAccount
                        bankAccount = viewModel.labelC;
                    }
                    updateRegistration(7, bankAccount);


                    if (bankAccount != null) {
                        // read viewModel.bankAccount.get()
                        bankAccountInputViewModelBankAccountGet = bankAccount.get();
                    }
            }
            // The name input is read from labelF and registered at index 8.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        name = viewModel.labelF;
                    }
                    updateRegistration(8, name);


                    if (name != null) {
                        // read viewModel.name.get()
                        nameInputViewModelNameGet = name.get();
                    }
            }
            // The address input is read from labelA and registered at index 9.
            if ((dirtyFlags & 0x1a00L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.address
                        address = viewModel.labelA;
                    }
                    updateRegistration(9, address);


                    if (address != null) {
                        // read viewModel.address.get()
                        addressInputViewModelAddressGet = address.get();
                    }
            }
        }

        // Writes the name text only when bit 0x100, the view-model bit or the full bit is set, so
        // unrelated changes do not touch what the user is typing.
        if ((dirtyFlags & 0x1900L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, nameInputViewModelNameGet);
        }
        // Runs only on a full refresh. The six watchers are attached once, after which each edit
        // reaches its inverse listener; a view-model swap does not reattach them.
        if ((dirtyFlags & 0x1000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.emailInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bankAccountInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bankAccountInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.addressInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, addressInputandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.taxNumberInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, taxNumberInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.emailInput, emailInputViewModelEmailGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneInput, phoneInputViewModelPhoneGet);
        }
        // The company section shares the label's computed visibility, and the private section gets
        // the opposite.
        if ((dirtyFlags & 0x1810L) != 0) {

            this.companyNameLabel.setVisibility(companyNameLabelVisibility);
            this.companyInfoLayout.setVisibility(companyNameLabelVisibility);
            this.privateInfoLayout.setVisibility(privateInfoLayoutVisibility);
        }
        // The divider and the receipt info section both follow infoVisible: VISIBLE when it is
        // true, GONE when it is false or missing.
        if ((dirtyFlags & 0x1802L) != 0) {

            this.divider.setVisibility(infoLayoutVisibility);
            this.receiptInfoLayout.setVisibility(infoLayoutVisibility);
        }
        // 0x1400 is the title bit plus the full bit, the only mask that contains 0x400.
        if ((dirtyFlags & 0x1400L) != 0) {

            this.titleLayout.setTitle(title);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bankAccountInput, bankAccountInputViewModelBankAccountGet);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressInput, addressInputViewModelAddressGet);
        }
        if ((dirtyFlags & 0x1820L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.taxNumberInput, taxNumberViewModelTaxNumberGet);
        }
        // A null model or a null submitEnabled field leaves the button disabled.
        if ((dirtyFlags & 0x1808L) != 0) {

            this.submitButton.setEnabled(submitEnabledGet);
        }
        // Runs last, so the included title bar applies the title set above in the same pass.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static ReceiptTitleCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReceiptTitleCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The returned binding is cast, which relies on this layout producing this binding class.
        return (ReceiptTitleCreateBinding)DataBindingUtil.inflate(inflater, R.layout.activity_receipt_title_create, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReceiptTitleCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReceiptTitleCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies the same root-tag check through bind.
        return bind(inflater.inflate(R.layout.activity_receipt_title_create, null, false), bindingComponent);
    }
    @NonNull
    public static ReceiptTitleCreateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReceiptTitleCreateBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view that does not carry this root tag is rejected before any slot is cast.
        if (!"layout/activity_receipt_title_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceiptTitleCreateBinding(bindingComponent, view);
    }
}
