/*
 * Binds the update-phone layout to a ProfileModel and a title string, with two-way binding on the
 * two text inputs. Setters and observable-field callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, reads only the model
 * fields whose bits are set, and pushes them into phoneEdit, codeEdit and the included title
 * layout. It also moves its listeners onto the current model's fields. Text typed into either
 * EditText flows back through the two InverseBindingListeners into the model. Instances come from
 * the static inflate and bind factories, which require the root view to carry the layout's tag.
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
import android.widget.TextView;

import cn.talvilia.common.model.ProfileModel;
import cn.talvilia.luckypower.R;
import cn.talvilia.view.CountDownButton;

public class UpdatePhoneBinding extends ViewDataBinding {

    /**
     * Built in the static block: the view in slot 0 contains the title layout include, which the
     * bindings array holds at slot 3.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps resource ids of views that have no binding expressions to their slots in the bindings
     * array, so mapBindings can place them at 4 to 8.
     */
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final EditText phoneEdit;
    // Writes the phone input back into viewModel.avatar
    private InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text as a String; this runs on each text change once
            // executeBindings has attached the watcher.
            String phoneEditBoolean =
                    TextViewBindingAdapter.getTextString(phoneEdit);
            ProfileModel viewModel = UpdatePhoneBinding.this.viewModel;

            // A null model or a null field means the edit is dropped without an exception.
            boolean viewModelJavaLangObjectNull
                    = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelAvatar = viewModel.avatar;

                boolean viewModelAvatar8JavaLangObjectNull
                        = viewModelAvatar != null;
                if (viewModelAvatar8JavaLangObjectNull) {
                    viewModelAvatar.set(phoneEditBoolean);
                }
            }
        }
    };
    @NonNull
    private final EditText codeEdit;
    // Writes the code input back into viewModel.emptyText
    private InverseBindingListener codeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String codeEditBoolean =
                    TextViewBindingAdapter.getTextString(codeEdit);
            ProfileModel viewModel = UpdatePhoneBinding.this.viewModel;

            boolean viewModelJavaLangObjectNull
                    = viewModel != null;
            // Same null guards as phoneWatcher, so typing before setViewModel changes nothing in
            // any model.
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelEmptyText = viewModel.emptyText;

                boolean viewModelEmptyText6JavaLangObjectNull
                        = viewModelEmptyText != null;
                if (viewModelEmptyText6JavaLangObjectNull) {
                    viewModelEmptyText.set(codeEditBoolean);
                }
            }
        }
    };
    // Dirty bits: 1 title layout, 2 emptyText, 4 avatar, 8 title, 16 view model, 32 all
    private long mDirtyFlags = -1L;
    @NonNull
    public final CountDownButton codeNumberBtn;
    @NonNull
    public final LinearLayout editInfoLayout;
    @NonNull
    public final TextView identifyingCodeHint;
    @NonNull
    public final TextView phoneHint;
    @NonNull
    public final Button updatePhoneBtn;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @Nullable
    private String title;
    @Nullable
    private ProfileModel viewModel;

    public UpdatePhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observed local fields, matching ids 0 to 2 handled in onFieldChange.
        super(bindingComponent, root, 3);
        // 9 is the size of the bindings array: slots 0 to 2 come from tagged views, 3 is the
        // included title binding, and 4 to 8 come from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includes, viewsWithIds);
        this.codeNumberBtn = (CountDownButton) bindings[6];
        this.editInfoLayout = (LinearLayout) bindings[4];
        this.identifyingCodeHint = (TextView) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEdit = (EditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.codeEdit = (EditText) bindings[2];
        this.codeEdit.setTag(null);
        this.phoneHint = (TextView) bindings[5];
        this.updatePhoneBtn = (Button) bindings[8];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[3];
        // Makes this binding the container of the included title binding.
        setContainedBinding(titleLayout);
        setRootTag(root);
        // Bit 32 satisfies every mask in executeBindings, so the first pass reads both model
        // fields, sets both texts, attaches the watchers and pushes the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; 32 alone already selects every branch.
            mDirtyFlags = 32;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending if either this binding or the included title binding has
            // unprocessed bits.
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
        // An unknown id returns false so the caller can tell this layout has no such variable. A
        // value of the wrong type fails its cast with a ClassCastException.
        boolean variableSet = true;
        if (46 == variableId) {
            setTitle((String) variable);
        } else if (49 == variableId) {
            setViewModel((ProfileModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 8 selects only the title branch (mask 0x28). The id 46 is the same one that
            // setVariable routes here.
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public ProfileModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(@Nullable ProfileModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 alone refreshes both EditTexts and re-registers the model fields: 16 & 0x32
            // and 16 & 0x34 are nonzero, while 16 & 0x20 and 16 & 0x28 are zero.
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the include, 1 is emptyText
        // and 2 is avatar. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            case 1:
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCode(ObservableField<String> ViewModelEmptyText, int fieldId) {
        // Only fieldId 0 counts. The resulting bit 2 refreshes codeEdit alone, since 2 & 0x34 is
        // zero.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelAvatar, int fieldId) {
        // Bit 4 refreshes phoneEdit alone: 4 & 0x34 is nonzero but 4 & 0x32 is zero.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelAvatar =
                null;
        String title = this.title;
        String viewModelAvatar1 = null;
        String viewModelEmptyTextGet = null;
        ProfileModel viewModel = this.viewModel;
        ObservableField<String> viewModelEmptyText =
                null;

        // 0x36 covers bits 2, 4, 16 and 32, each a reason to re-read a model field.
        if ((dirtyFlags & 0x36L) != 0) {
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelEmptyText = viewModel.emptyText;
                }
                // Registers the current emptyText in slot 1 so that its changes reach
                // onFieldChange. Repeating this after setViewModel moves the listener to the new
                // model's field.
                updateRegistration(1, viewModelEmptyText);

                // With a null model or field the text stays null, and setText below receives null.
                if (viewModelEmptyText != null) {
                    viewModelEmptyTextGet = viewModelEmptyText.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    viewModelAvatar = viewModel.avatar;
                }
                updateRegistration(2, viewModelAvatar);

                if (viewModelAvatar != null) {
                    viewModelAvatar1 = viewModelAvatar.get();
                }
            }
        }
        // Uses the same mask as the read above, so viewModelAvatar1 is only applied after it has
        // been loaded.
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelAvatar1);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watchers are attached only when bit 32 is set, which happens after
            // invalidateAll, and not on each model or field change.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.codeEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null,
                    codeWatcher);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.codeEdit, viewModelEmptyTextGet);
        }
        // Bit 8 from setTitle or bit 32. The title goes through the include's own setter and
        // appears when the include binds.
        if ((dirtyFlags & 0x28L) != 0) {
            titleLayout.setTitle(title);
        }
        // Runs the included binding's pending work on every pass, whichever bits were set here.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static UpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UpdatePhoneBinding) DataBindingUtil.inflate(inflater, R.layout.activity_update_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UpdatePhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdatePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_update_phone, null, false), bindingComponent);
    }

    @NonNull
    public static UpdatePhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdatePhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry exactly this tag; any other tag, or none, raises a
        // RuntimeException.
        if (!"layout/activity_update_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdatePhoneBinding(bindingComponent, view);
    }

    static {
        // 9 matches the bindings array size used in the constructor.
        includes = new ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0,
                new String[]{"activity_title_layout"},
                new int[]{3},
                new int[]{R.layout.activity_title_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.edit_info_layout, 4);
        viewsWithIds.put(R.id.phone_hint, 5);
        viewsWithIds.put(R.id.codeNumberBtn, 6);
        viewsWithIds.put(R.id.identifying_code_hint, 7);
        viewsWithIds.put(R.id.update_phone_btn, 8);
    }
}
