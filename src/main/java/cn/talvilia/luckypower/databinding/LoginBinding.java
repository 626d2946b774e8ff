/*
 * Binds the login screen's phone and code EditTexts one way to the two observable string fields of
 * a LoginModel, and exposes the countdown button, login button and agreement text. Setting a new
 * model marks bit 2. Edits to the observed fields come back through onFieldChange as bits 0 and 1.
 * executeBindings re-reads only the fields whose bits call for it, re-registers listeners on them
 * and writes their text into the EditTexts. Nothing here copies text typed by the user back into
 * the model.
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
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.personal.model.LoginModel;
import cn.talvilia.view.CountDownButton;

public class LoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText codeEdit;
    @NonNull
    public final CountDownButton codeNumberBtn;
    @NonNull
    public final TextView loginBtn;
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final TextView userAgreement;
    // bit 0: phone changed, bit 1: code changed, bit 2: view model changed, bit 3: invalidate all
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private LoginModel viewModel;

    static {
        // No includes. The phone and code edits are missing from the id map because mapBindings
        // finds them by their binding tags, at slots 1 and 2.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.codeNumberBtn, 3);
        sViewsWithIds.put(R.id.user_agreement, 4);
        sViewsWithIds.put(R.id.loginBtn, 5);
    }

    public LoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed-field slots: local id 0 is the model's phone field and local id 1 its code
        // field, matching the updateRegistration calls in executeBindings.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.codeEdit = (EditText) bindings[2];
        this.codeEdit.setTag(null);
        this.codeNumberBtn = (CountDownButton) bindings[3];
        this.loginBtn = (TextView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit = (EditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.userAgreement = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone satisfies both field masks (8 & 13 and 8 & 14), so a full invalidate
            // re-reads and rewrites both fields.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 51:
                // Id 51 is routed to setViewModel. A value that is not a LoginModel or null fails
                // the cast with ClassCastException.
                setViewModel((LoginModel) variable);
                return true;
            default:
                return false;
        }
    }

    public void setViewModel(@Nullable LoginModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 2 appears in both field masks, so a new model (or null) makes executeBindings
            // move both registrations to the new model's fields.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Nullable
    public LoginModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local ids line up with updateRegistration: slot 0 was registered on the phone
                // field and slot 1 on the code field.
                return onChangeViewModelPhone((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelCode((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only field id 0 of the observable counts. Any other id returns false and
                    // leaves the flags unchanged.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed atomically, so an observable change arriving mid-pass
            // keeps its bit for the following pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginModel viewModel = this.viewModel;
        String viewModelCode = null;
        String viewModelPhone = null;
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 is 8|4|1 (invalidate, model, phone) and mask 14 is 8|4|2 (invalidate, model,
            // code). For example, a code edit sets 2; 2 & 13 = 0 skips the phone, while 2 & 14 = 2
            // refreshes the code.
            if ((dirtyFlags & 13) != 0) {
                ObservableField<String> viewModelPhoneField = viewModel != null ? viewModel.phone : null;
                // Re-points slot 0 at the current model's phone field, so after a model swap the
                // new field is the one observed. With no model it is registered with null, and the
                // phone text is then set to null.
                updateRegistration(0, viewModelPhoneField);
                if (viewModelPhoneField != null) {
                    viewModelPhone = viewModelPhoneField.get();
                }
            }
            if ((dirtyFlags & 14) != 0) {
                ObservableField<String> viewModelCodeField = viewModel != null ? viewModel.code : null;
                updateRegistration(1, viewModelCodeField);
                if (viewModelCodeField != null) {
                    viewModelCode = viewModelCodeField.get();
                }
            }
        }
        if ((dirtyFlags & 14) != 0) {
            // Uses the same masks as the reads above, so a text is written only in a pass that
            // just re-read it.
            TextViewBindingAdapter.setText(this.codeEdit, viewModelCode);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelPhone);
        }
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (LoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view through bind's root-tag check.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    @NonNull
    public static LoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The login layout's processed root carries this tag. Any other view throws a
        // RuntimeException that names its actual tag.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new LoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
