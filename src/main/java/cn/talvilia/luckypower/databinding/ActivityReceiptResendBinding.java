/*
 * Two-way binds the activity_receipt_resend layout: the emailInput EditText shows the bank
 * ObservableField of a ReceiptModel, and emailTextWatcher writes text typed into it back to that
 * field. Setters and the field's change callback only set bits in mDirtyFlags and request a
 * rebind. executeBindings then pushes the field's value into the EditText and a string into the
 * included title binding, and on a full pass installs the watcher. Because the watcher writes the
 * field and the field's callback marks the binding dirty, typed text comes back through
 * executeBindings as the same value.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.talvilia.common.model.ReceiptModel;
import cn.talvilia.luckypower.R;

public class ActivityReceiptResendBinding extends ViewDataBinding {
    
    /**
     * Built in the constructor before mapBindings and attached to emailInput only when
     * executeBindings sees the full-refresh bit 16.
     */
    private InverseBindingListener emailTextWatcher;
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 means the included title binding changed, 2 the bank field changed, 4 a view model
     * was set, 8 setEmail was called and 16 a full refresh. It stays at -1 until the constructor
     * narrows it to 16.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private String email;
    @NonNull
    public final LinearLayout emailLayout;
    @NonNull
    public final EditText emailInput;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final Button submitBtn;
    @Nullable
    private ReceiptModel viewModel;

    public ActivityReceiptResendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed slots: 0 is the included title binding and 1 the model's bank field.
        super(bindingComponent, root, 2);
        // Writes the text typed into emailInput back into the view model
        this.emailTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String emailInputInput = TextViewBindingAdapter.getTextString(ActivityReceiptResendBinding.this.emailInput);
                ReceiptModel receiptModel = ActivityReceiptResendBinding.this.viewModel;
                // If the model or its field is null, the typed text is not stored anywhere.
                // Setting the field fires slot 1 and schedules a rebind that writes the same text
                // back.
                if (receiptModel != null) {
                    ObservableField<String> emailObservable = receiptModel.bank;
                    if (emailObservable != null) {
                        emailObservable.set(emailInputInput);
                    }
                }
            }
        };
        // Slots: 0 root, 1 emailInput, 2 the included title binding, 3 emailLayout, 4 submitBtn.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
        this.emailLayout = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[2];
        // Routes the child's rebind requests through this binding.
        setContainedBinding(this.titleLayout);
        this.emailInput = (EditText) bindings[1];
        this.emailInput.setTag(null);
        this.submitBtn = (Button) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-refresh bit. Besides resending every value, it is the only bit that installs
            // the text watcher.
            this.mDirtyFlags = 16;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 36:
                setViewModel((ReceiptModel) variable);
                break;
            case 46:
                setEmail((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the model and sets bit 4, which re-registers slot 1 on the new model's bank field and
     * refreshes emailInput. A null model feeds null text to it.
     */
    public void setViewModel(@Nullable ReceiptModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Nullable
    public ReceiptModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Stores the string and sets bit 8, which only the mask-24 branch reads.
     */
    public void setEmail(@Nullable String Email) {
        this.email = Email;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getEmail() {
        return this.email;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            case 1:
                return onChangeViewModelEmail((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        // Only field id 0 sets bit 2; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelEmail = null;
        synchronized (this) {
            // Takes and clears the flags under the lock, so a change during this pass, such as the
            // watcher firing, schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ReceiptModel viewModel = this.viewModel;
        String email = this.email;
        // 22 is 16|4|2: a full refresh, a new model, or a change in the bank field. Example:
        // typing sets the field, so flags = 2, and only this branch and the setText below run.
        if ((dirtyFlags & 22) != 0) {
            ObservableField<String> bankObservable = null;
            if (viewModel != null) {
                bankObservable = viewModel.bank;
            }
            // Points slot 1 at the current model's bank field, even when it is null, so the slot
            // follows whichever model is set.
            updateRegistration(1, bankObservable);
            if (bankObservable != null) {
                viewModelEmail = bankObservable.get();
            }
        }
        // 24 is 16|8: a full refresh or a setEmail call.
        if ((dirtyFlags & 24) != 0) {
            this.titleLayout.setTitle(email);
        }
        if ((dirtyFlags & 22) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            // Echoing a value the user just typed therefore neither resets the cursor nor fires
            // the watcher again.
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmail);
        }
        if ((dirtyFlags & 16) != 0) {
            // Runs only when bit 16 is set, that is after invalidateAll, and not on ordinary field
            // or model changes.
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.emailTextWatcher);
        }
        // Flushes the child's pending bindings in this same pass.
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static ActivityReceiptResendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReceiptResendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves R.layout.activity_receipt_resend to this class, so the cast
        // holds.
        return (ActivityReceiptResendBinding) DataBindingUtil.inflate(inflater, R.layout.activity_receipt_resend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReceiptResendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReceiptResendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.activity_receipt_resend, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReceiptResendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReceiptResendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other layout's root throws RuntimeException with the tag it carried.
        if ("layout/activity_receipt_resend_0".equals(view.getTag())) {
            return new ActivityReceiptResendBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Sized to five slots. The include inside root slot 0 lands in slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        String[] strArr = new String[1];
        strArr[0] = "activity_title_layout";
        includedLayouts.setIncludes(0, strArr, new int[]{2}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        // The id-only views fill slots 3 and 4.
        sViewsWithIds.put(R.id.email_layout, 3);
        sViewsWithIds.put(R.id.submit_btn, 4);
    }
}
