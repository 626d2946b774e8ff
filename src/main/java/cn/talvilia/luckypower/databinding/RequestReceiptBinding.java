/*
 * Connects the receipt-request screen's views to a SettingsModel and a title string, and keeps
 * them in step in both directions. Setters and observable callbacks only OR bits into dirtyFlags
 * and ask for a rebind. executeBindings later takes those bits under the object lock, clears them,
 * and rewrites only the views whose masks match. Three inverse listeners carry the user's edits of
 * name, phone and email back into the model's observable fields. The included title layout has its
 * own binding: it receives the title and then runs its own pass at the end of each pass here.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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

import cn.talvilia.common.model.SettingsModel;
import cn.talvilia.luckypower.R;

/**
 * dirtyFlags bit map: 0x1 to 0x80 are one bit per observable slot 0 to 7 (1 << slot), where slot 1
 * (0x2) is the included title binding. 0x100 is the title, 0x200 the view model, and 0x400 a full
 * invalidation. Every model-dependent view mask ORs in 0x600, so a new model or invalidateAll
 * refreshes that view too.
 */
public class RequestReceiptBinding extends ViewDataBinding {
    
    /**
     * Built once in the static block; it tells mapBindings that slot 10 is filled by an included
     * title layout's binding rather than a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views reached by resource id rather than by binding tag, keyed to their slot in the bindings
     * array (11 to 16).
     */
    private static final SparseIntArray viewsWithIds;
    public final TextView name;
    public final TextView phone;
    public final TextView email;
    public final TextView label;
    /**
     * Slot 0, the tagged root of the layout; its binding tag is cleared in the constructor.
     */
    @NonNull
    private final RelativeLayout container;
    @NonNull
    private final TextView amount;
    @NonNull
    private final TextView hintText;
    @NonNull
    private final View divider;
    @NonNull
    private final LinearLayout detailsLayout;
    @NonNull
    private final TextView addressText;
    public final TextView receiptTitle;
    public final TextView orderCountHint;
    public final TextView receiptContent;
    public final LinearLayout receiptInfoLayout;
    public final LinearLayout hintLayout;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    public final Button submitButton;
    /**
     * Read by executeBindings and by the inverse listeners. When null, every text binds to null,
     * enterprise and receipt read as false, and user edits are not stored anywhere.
     */
    @Nullable
    private SettingsModel viewModel;
    @Nullable
    private String title;
    
    /**
     * Fires when the user edits name and copies the current text into viewModel.name; if the model
     * or that field is null, the edit is dropped. Setting the field notifies its observers, which
     * leads to a rebind that writes the same text back. TextViewBindingAdapter.setText returns
     * early when the text is unchanged, so the edit is not disturbed.
     */
    private InverseBindingListener nameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelNameGet = TextViewBindingAdapter.getTextString(name);
            
            SettingsModel viewModel = RequestReceiptBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            boolean viewModelNameJavaLangObjectNull = false;
            
            
            if (viewModelJavaLangObjectNull) {
                
                
                ObservableField<java.lang.String> viewModelName = viewModel.name;
                
                
                viewModelNameJavaLangObjectNull = (viewModelName) != (null);
                if (viewModelNameJavaLangObjectNull) {
                    
                    
                    viewModelName.set((java.lang.String) viewModelNameGet);
                }
            }
        }
    };
    /**
     * Same pattern as nameListener, copying the phone view's text into viewModel.phone.
     */
    private InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelPhoneGet = TextViewBindingAdapter.getTextString(phone);
            
            SettingsModel viewModel = RequestReceiptBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            boolean viewModelPhoneJavaLangObjectNull = false;
            
            
            if (viewModelJavaLangObjectNull) {
                
                
                ObservableField<java.lang.String> viewModelPhone = viewModel.phone;
                
                
                viewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
                if (viewModelPhoneJavaLangObjectNull) {
                    
                    
                    viewModelPhone.set((java.lang.String) viewModelPhoneGet);
                }
            }
        }
    };
    /**
     * Same pattern as nameListener, copying the email view's text into viewModel.email.
     */
    private InverseBindingListener emailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String viewModelEmailGet = TextViewBindingAdapter.getTextString(email);
            
            SettingsModel viewModel = RequestReceiptBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            boolean viewModelEmailJavaLangObjectNull = false;
            
            
            if (viewModelJavaLangObjectNull) {
                
                
                ObservableField<java.lang.String> viewModelEmail = viewModel.email;
                
                
                viewModelEmailJavaLangObjectNull = (viewModelEmail) != (null);
                if (viewModelEmailJavaLangObjectNull) {
                    
                    
                    viewModelEmail.set((java.lang.String) viewModelEmailGet);
                }
            }
        }
    };
    
    /**
     * Pending-change bits (see the class comment). The field starts as all ones, but the
     * constructor's invalidateAll replaces it with 0x400 before any pass. Every method that
     * touches it does so under synchronized(this).
     */
    private long dirtyFlags = -1;
    
    public RequestReceiptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the number of observable slots (0 to 7) that onFieldChange dispatches on.
        super(bindingComponent, root, 8);
        // Walks the inflated tree once and returns 17 entries: tagged views at their tag index,
        // the included layout's binding at 10, and id-mapped views at 11 to 16.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, includes, viewsWithIds);
        
        this.name = (TextView) bindings[9];
        // Clearing the tag removes the binding marker that mapBindings used to locate this view.
        this.name.setTag(null);
        
        this.phone = (TextView) bindings[7];
        this.phone.setTag(null);
        
        this.email = (TextView) bindings[8];
        this.email.setTag(null);
        
        // Views found by id keep their own tags; only tagged binding views are cleared.
        this.label = (TextView) bindings[11];
        
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        
        this.amount = (TextView) bindings[1];
        this.amount.setTag(null);
        
        this.hintText = (TextView) bindings[2];
        this.hintText.setTag(null);
        
        this.divider = (View) bindings[3];
        this.divider.setTag(null);
        
        this.detailsLayout = (LinearLayout) bindings[4];
        this.detailsLayout.setTag(null);
        
        this.addressText = (TextView) bindings[5];
        this.addressText.setTag(null);
        
        this.receiptTitle = (TextView) bindings[14];
        this.orderCountHint = (TextView) bindings[15];
        this.receiptContent = (TextView) bindings[13];
        this.receiptInfoLayout = (LinearLayout) bindings[12];
        
        this.hintLayout = (LinearLayout) bindings[6];
        this.hintLayout.setTag(null);
        
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[10];
        // Links the child binding so that its rebind requests are routed through this binding.
        setContainedBinding(this.titleLayout);
        
        this.submitButton = (Button) bindings[16];
        
        setRootTag(root);

        // Schedules the first full bind; no model value reaches the views until executeBindings
        // runs.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them: 0x400 alone matches every view mask.
                // The next pass therefore recomputes everything and also installs the text
                // watchers.
                dirtyFlags = 0x400L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setViewModel((SettingsModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the title and marks bit 0x100; the title layout receives the value on the next pass,
     * through mask 0x500.
     */
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Swapping the model sets 0x200, which is part of every model-dependent mask. All fields are
     * therefore reread, and each slot's registration moves to the new model's observables.
     */
    public void setViewModel(@Nullable SettingsModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public SettingsModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnterprise((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelReceipt((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelAmount((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelTax((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, meaning the whole observable changed; any other id is
     * ignored and returns false.
     */
    private boolean onChangeViewModelEnterprise(ObservableBoolean ViewModelEnterprise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is tested by no mask in executeBindings; the child applies its own changes when
     * executeBindingsOn runs it.
     */
    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceipt(ObservableBoolean ViewModelReceipt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAmount(ObservableField<String> ViewModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTax(ObservableField<String> ViewModelTax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelReceiptVisibility = 0;
        ObservableBoolean viewModelEnterpriseObservableBoolean = null;
        int viewModelEnterpriseVisibility = 0;
        boolean viewModelEnterpriseObservableBooleanGet = false;
        java.lang.String viewModelEmailGet = null;
        java.lang.String title = this.title;
        ObservableBoolean viewModelReceiptObservableBoolean = null;
        boolean viewModelReceiptGet = false;
        java.lang.String hintValue = null;
        SettingsModel viewModel = this.viewModel;
        java.lang.String viewModelPhoneGet = null;
        java.lang.String viewModelAmountGet = null;
        java.lang.String viewModelNameGet = null;
        java.lang.String viewModelAddressGet = null;

        // 0x6fd covers every model-derived bit: everything except the title-layout bit 0x2 and the
        // title bit 0x100.
        if ((dirtyFlags & 0x6fdL) != 0) {
            // Enterprise and receipt together decide the hint text, so a change to either one
            // rereads both.
            if ((dirtyFlags & 0x609L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enterprise
                    viewModelEnterpriseObservableBoolean = viewModel.enterprise;
                    // read viewModel.receipt
                    viewModelReceiptObservableBoolean = viewModel.receipt;
                }
                // updateRegistration moves the listener in a slot to the given observable, or
                // removes it when given null. A replaced or cleared model therefore stops
                // triggering rebinds.
                updateRegistration(0, viewModelEnterpriseObservableBoolean);
                updateRegistration(3, viewModelReceiptObservableBoolean);


                if (viewModelEnterpriseObservableBoolean != null) {
                    // read viewModel.enterprise.get()
                    viewModelEnterpriseObservableBooleanGet = viewModelEnterpriseObservableBoolean.get();
                }
                if((dirtyFlags & 0x609L) != 0) {
                    if(viewModelEnterpriseObservableBooleanGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelEnterpriseObservableBooleanGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if (viewModelReceiptObservableBoolean != null) {
                    // read viewModel.receipt.get()
                    viewModelReceiptGet = viewModelReceiptObservableBoolean.get();
                }
                if((dirtyFlags & 0x608L) != 0) {
                    if(viewModelReceiptGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x609L) != 0) {
                    if(viewModelReceiptGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                // hint text: applicant type followed by receipt type
                hintValue = ((viewModelEnterpriseObservableBooleanGet) ? (hintText.getResources().getString(R.string.enterprise_hint)) : (hintText.getResources().getString(R.string.individual_request_receipt_unit_hint))) + ((viewModelReceiptGet) ? (hintText.getResources().getString(R.string.electronic_receipt_hint)) : (hintText.getResources().getString(R.string.paper_receipt_hint)));
                // Example: enterprise true and receipt false give a hint of enterprise_hint
                // followed by paper_receipt_hint, with divider, detailsLayout and hintLayout all
                // VISIBLE. With no model, both read false: the hint becomes
                // individual_request_receipt_unit_hint followed by paper_receipt_hint, and the
                // enterprise views are GONE.
                if ((dirtyFlags & 0x601L) != 0) {
                    viewModelEnterpriseVisibility = ((viewModelEnterpriseObservableBooleanGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // hintLayout is shown only for paper receipts; receipt true hides it.
                if ((dirtyFlags & 0x608L) != 0) {
                    viewModelReceiptVisibility = ((viewModelReceiptGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
                // Each text field below is reread only when its own bit, a new model or a full
                // invalidation is set. With a null model, the slot is unregistered and the view
                // gets null text.
                if ((dirtyFlags & 0x604L) != 0) {
                    ObservableField<java.lang.String> viewModelEmail = null;
                    if(viewModel != null) {
                        // read viewModel.email
                        viewModelEmail = viewModel.email;
                    }
                    updateRegistration(2, viewModelEmail);

                    if (viewModelEmail != null) {
                        // read viewModel.email.get()
                        viewModelEmailGet = viewModelEmail.get();
                    }
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    ObservableField<java.lang.String> viewModelAddress = null;
                    if(viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.address;
                    }
                    updateRegistration(4, viewModelAddress);

                    if (viewModelAddress != null) {
                        // read viewModel.address.get()
                        viewModelAddressGet = viewModelAddress.get();
                    }
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    ObservableField<java.lang.String> viewModelPhone = null;
                    if(viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(5, viewModelPhone);

                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
                }
                if ((dirtyFlags & 0x640L) != 0) {
                    ObservableField<java.lang.String> viewModelName = null;
                    if(viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.name;
                    }
                    updateRegistration(6, viewModelName);

                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }
                }
                if ((dirtyFlags & 0x680L) != 0) {
                    ObservableField<java.lang.String> viewModelAmount = null;
                    if(viewModel != null) {
                        // read viewModel.amount
                        viewModelAmount = viewModel.amount;
                    }
                    updateRegistration(7, viewModelAmount);

                    if (viewModelAmount != null) {
                        // read viewModel.amount.get()
                        viewModelAmountGet = viewModelAmount.get();
                    }
                }
        }
        // Each write mask equals the mask used to compute its value above. Otherwise a view could
        // be set from a value still at its null or zero default.
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.name, viewModelNameGet);
        }
        // The watchers are attached only on a full invalidation (0x400), as in the constructor, so
        // they are installed once per invalidateAll rather than on every pass.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.name, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameListener);
            TextViewBindingAdapter.setTextWatcher(this.phone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, phoneListener);
            TextViewBindingAdapter.setTextWatcher(this.email, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, emailListener);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            TextViewBindingAdapter.setText(this.phone, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            TextViewBindingAdapter.setText(this.email, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            TextViewBindingAdapter.setText(this.amount, viewModelAmountGet);
        }
        if ((dirtyFlags & 0x609L) != 0) {
            TextViewBindingAdapter.setText(this.hintText, hintValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.divider.setVisibility(viewModelEnterpriseVisibility);
            this.detailsLayout.setVisibility(viewModelEnterpriseVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            TextViewBindingAdapter.setText(this.addressText, viewModelAddressGet);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            this.hintLayout.setVisibility(viewModelReceiptVisibility);
        }
        // 0x500 matches either the title setter or a full invalidation.
        if ((dirtyFlags & 0x500L) != 0) {
            titleLayout.setTitle(title);
        }
        // Runs the included binding's pending work after the title has been handed to it, so the
        // new title is applied in this same pass.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static RequestReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }@NonNull
    public static RequestReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_request_receipt and returns the binding it creates for
        // that layout's root.
        return (RequestReceiptBinding)DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.activity_request_receipt, root, attachToRoot, bindingComponent);
    }@NonNull
    public static RequestReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }@NonNull
    public static RequestReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the detached root view directly.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.activity_request_receipt, null, false), bindingComponent);
    }@NonNull
    public static RequestReceiptBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }@NonNull
    public static RequestReceiptBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; binding any other view throws a RuntimeException
        // that names the tag found.
        if (!"layout/activity_request_receipt_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RequestReceiptBinding(bindingComponent, view);
    }
    static {
        // 17 slots, matching the mapBindings call; the root (index 0) includes
        // activity_title_layout, whose binding lands in slot 10.
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(0, 
            new String[] { "activity_title_layout" }, 
            new int[] { 10 }, 
            new int[] { cn.talvilia.luckypower.R.layout.activity_title_layout });
        viewsWithIds = new SparseIntArray();
        // Slots 11 to 16 are reached by resource id; executeBindings writes none of these views.
        viewsWithIds.put(cn.talvilia.luckypower.R.id.explain, 11);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.receipt_info, 12);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.receipt_content, 13);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.money, 14);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.order_count_hint, 15);
        viewsWithIds.put(cn.talvilia.luckypower.R.id.submit_btn, 16);
    }
    
}
