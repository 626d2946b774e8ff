/*
 * Binds the activity_binding_phone layout to a title string and to a BindingPhoneViewModel whose
 * phone and code ObservableFields feed the two EditTexts, with a nested ActivityTitleLayoutBinding
 * for the header. Setters and observable callbacks never touch views directly. They only set bits
 * in mDirtyFlags and ask for a rebind, and executeBindings later takes those bits under the lock
 * and pushes just the affected values. The static inflate and bind factories all end in the
 * constructor, which maps the view tree into fields and forces one full first pass through
 * invalidateAll.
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
import cn.talvilia.personal.model.BindingPhoneViewModel;
import cn.talvilia.view.CountDownButton;

public class ActivityBindingPhoneBinding extends ViewDataBinding {
    
    /**
     * Describes the single include: the title layout nested inside root slot 0 and stored in
     * binding slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps views that have an id but no binding expression to their slots in the bindings array, 4
     * and 5.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work: 1 means the title layout changed, 2 the phone field changed, 4 the
     * code field changed, 8 the title was set, 16 the view model was set and 32 everything. It
     * starts at -1 (all bits) until the constructor's invalidateAll narrows it to 32.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final TextView bindingBtn;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final CountDownButton codeNumberBtn;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @Nullable
    private String title;
    @Nullable
    private BindingPhoneViewModel viewModel;

    public ActivityBindingPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed slots that onFieldChange handles: 0 is the title layout,
        // 1 the phone field and 2 the code field.
        super(bindingComponent, root, 3);
        // Returns one entry per slot, six here: 0 root, 1 codeInput, 2 phoneInput, 3 the included
        // title binding, and 4 and 5 from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds);
        this.bindingBtn = (TextView) bindings[5];
        this.phoneInput = (EditText) bindings[2];
        // Views with binding expressions carry a generated lookup tag, which is cleared once the
        // view is captured.
        this.phoneInput.setTag(null);
        this.codeNumberBtn = (CountDownButton) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeInput = (EditText) bindings[1];
        this.codeInput.setTag(null);
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[3];
        // Links the included binding to this one as its container, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Marks every value dirty so the first executeBindings fills all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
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
            case 46:
                setTitle((String) variable);
                break;
            case 51:
                setViewModel((BindingPhoneViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the title and sets bit 8. The header changes only when executeBindings runs on the
     * rebind requested here.
     */
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    /**
     * Stores the model and sets bit 16, which drives both the phone and code branches so the
     * observable registrations move to the new model's fields. A null model feeds null text to
     * both EditTexts.
     */
    public void setViewModel(@Nullable BindingPhoneViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Nullable
    public BindingPhoneViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            case 1:
                return onChangePhoneObservable((ObservableField) object, fieldId);
            case 2:
                return onChangeCodeObservable((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // Only field id 0 is acted on; any other id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneObservable(ObservableField<String> PhoneObservable, int fieldId) {
        // Bit 2 selects the phone branch in the next executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCodeObservable(ObservableField<String> CodeObservable, int fieldId) {
        // Bit 4 selects the code branch in the next executeBindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String title = null;
        String codeText = null;
        synchronized (this) {
            // Copies and zeroes the flags under the lock before any view work. A change arriving
            // mid-pass then sets fresh bits and schedules another pass instead of being wiped at
            // the end.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableField<String> phoneObservableContent = null;
        ObservableField<String> codeObservableContent = null;
        // Reads the fields once into locals so the whole pass works from one model and one title
        // even if a setter runs meanwhile.
        BindingPhoneViewModel viewModel = this.viewModel;
        String Title = this.title;
        // 54 is 32|16|4|2: a full refresh, a new view model, or a change in either observable
        // field. Example: if only the code field changed, flags = 4, so 4 & 54 is nonzero but 4 &
        // 50 is zero, and only the code branch runs.
        if ((dirtyFlags & 54) != 0) {
            if ((dirtyFlags & 50) != 0) {
                if (viewModel != null) {
                    phoneObservableContent = viewModel.phone;
                }
                // Points slot 1 at the current model's phone field so later edits to it set bit 2.
                // It runs even when that field is null, so the slot always follows whichever model
                // is set.
                updateRegistration(1, phoneObservableContent);
                if (phoneObservableContent != null) {
                    title = phoneObservableContent.get();
                }
            }
            if ((dirtyFlags & 52) != 0) {
                if (viewModel != null) {
                    codeObservableContent = viewModel.code;
                }
                // Does the same for slot 2 and the code field, whose changes set bit 4.
                updateRegistration(2, codeObservableContent);
                if (codeObservableContent != null) {
                    codeText = codeObservableContent.get();
                }
            }
            if ((dirtyFlags & 52) != 0) {
                TextViewBindingAdapter.setText(this.phoneInput, codeText);
            }
            if ((dirtyFlags & 50) != 0) {
                TextViewBindingAdapter.setText(this.codeInput, title);
            }
        }
        // 40 is 32|8, so only a full refresh or setTitle pushes the title into the included
        // layout.
        if ((dirtyFlags & 40) != 0) {
            this.titleLayout.setTitle(Title);
        }
        // Flushes the child's pending bindings in this same pass, after setTitle has marked it, so
        // the header updates together with this layout.
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBindingPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_binding_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the root through bind so its tag is checked.
        return bind(inflater.inflate(R.layout.activity_binding_phone, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityBindingPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindingPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root whose tag names this layout. A view from any other layout throws
        // RuntimeException, reporting the tag it found.
        if ("layout/activity_binding_phone_0".equals(view.getTag())) {
            return new ActivityBindingPhoneBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        // Sized to the six binding slots.
        includedLayouts = new ViewDataBinding.IncludedLayouts(6);
        includedLayouts.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{3}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.codeNumberBtn, 4);
        sViewsWithIds.put(R.id.bindingBtn, 5);
    }
}
