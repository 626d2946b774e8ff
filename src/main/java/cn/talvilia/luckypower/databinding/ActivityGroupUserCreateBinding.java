/*
 * Binds the group-user creation form. The name EditText follows the view model's name field in
 * both directions, the submit button's enabled state follows the view model's enabled flag, and a
 * title string is forwarded to the embedded title-bar binding. Observable changes arrive through
 * onFieldChange, while the setters and invalidateAll set bits in mDirtyFlags. executeBindings then
 * reads only the values whose bits are set. Text typed into the field goes back through the
 * inverse listener into viewModel.name.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.ObservableBoolean;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.talvilia.luckypower.R;
import cn.talvilia.personal.viewmodel.GroupUserCreateViewModel;

public class ActivityGroupUserCreateBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 for viewModel.enabled changed, 0x2 for the title binding changed, 0x4 for
     * viewModel.name changed, 0x8 for the view model set, 0x10 for the title set and 0x20 for a
     * full rebind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final EditText nameEditText;
    @NonNull
    public final ImageView imageViewScanGroupCode;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final Button submitButton;
    @Nullable
    private String title;
    @Nullable
    private GroupUserCreateViewModel viewModel;
    @NonNull
    private final LinearLayout rootLayout;

    // Writes the edited text back into the view model's name (two-way binding)
    private android.databinding.InverseBindingListener editTextnameEditTextandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {

            // Runs on text changes in nameEditText once executeBindings has installed the watcher,
            // and copies the field's current text into viewModel.name.
            String vmNameJavaLangStringGet = android.databinding.adapters.TextViewBindingAdapter.getTextString(nameEditText);
            GroupUserCreateViewModel viewModel = ActivityGroupUserCreateBinding.this.viewModel;
            boolean bViewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model, or no name field on it, the typed text is dropped.
            if (bViewModelJavaLangObjectNull) {

                android.databinding.ObservableField<String> viewModelNameJavaLangStringGet = viewModel.name;
                boolean bViewModelNameJavaLangObjectNull = (viewModelNameJavaLangStringGet) != (null);
                if (bViewModelNameJavaLangObjectNull) {

                    viewModelNameJavaLangStringGet.set(vmNameJavaLangStringGet);
                }
            }
        }
    };


    static {
        // Five slots: the root, nameEditText, submitButton, the included title bar and the scan
        // image.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        // The title-bar include lives inside the root and is placed in slot 3.
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{3}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_view_scan_group_code, 4);
    }

    public ActivityGroupUserCreateBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed local fields: slot 0 is viewModel.enabled, slot 1 the title binding and
        // slot 2 viewModel.name.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slots 1 and 2 are not in sViewsWithIds, so these views are located by their binding
        // tags, which are cleared once mapped.
        this.nameEditText = (EditText) bindings[1];
        this.nameEditText.setTag(null);
        this.imageViewScanGroupCode = (ImageView) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[2];
        this.submitButton.setTag(null);
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[3];
        setContainedBinding(titleLayout);
        setRootTag(root);
        // Flags hold 0x20 after this call, so the first pass reads both view-model fields and
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits instead of adding to them, since 0x20 is in every mask
            // that executeBindings tests.
            mDirtyFlags = 0x20L;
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
        // Id 17 selects the view model and 46 the title; other ids return false.
        if (17 == variableId) {
            setViewModel((GroupUserCreateViewModel) variable);
        } else if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GroupUserCreateViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 makes the next pass re-read both enabled and name from the new model,
            // including when the model is null.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Nullable
    public GroupUserCreateViewModel getViewModel() {
        return viewModel;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            // 0x10 only reaches the title-bar mask (0x30).
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the list at the constructor; field id 0 in each handler means the
        // whole observed object changed.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            case 2:
                return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 falls only in the enabled mask (0x29), so only the submit button is
                // refreshed.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // For example, a new name sets 0x4. Since 0x4 hits 0x2d and 0x2c but not 0x29, the
                // name is re-read and shown while enabled is left alone.
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String vmNameJavaLangStringGet = null;
        boolean vmEnabledGet = false;
        synchronized (this) {
            // Snapshots and clears under the lock, so changes made during binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupUserCreateViewModel viewModel = this.viewModel;
        String title = this.title;
        android.databinding.ObservableField<String> viewModelName = null;
        // 0x2d gathers every bit that needs a view-model read: 0x1, 0x4, 0x8 and 0x20.
        if ((dirtyFlags & 0x2dL) != 0) {
            ObservableBoolean viewModelEnabled = null;
            if ((dirtyFlags & 0x29L) != 0) {
                if (viewModel != null) {
                    viewModelEnabled = viewModel.enabled;
                }
                // Moves the slot-0 observer onto the current enabled field, or drops it when there
                // is none, so a replaced view model stops driving the button.
                updateRegistration(0, viewModelEnabled);
                boolean viewModelEnabledGetViewModelEnabled = false;
                // With no view model or no enabled field, the button ends up disabled.
                if (viewModelEnabled != null) {
                    viewModelEnabledGetViewModelEnabled = viewModelEnabled.get();
                }
                vmEnabledGet = viewModelEnabledGetViewModelEnabled;
            }
            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.name;
                }
                // Does the same for slot 2 and the name field; a missing name passes null text to
                // the field.
                updateRegistration(2, viewModelName);
                String viewModelNameJavaLangStringGet = null;
                if (viewModelName != null) {
                    viewModelNameJavaLangStringGet = viewModelName.get();
                }
                vmNameJavaLangStringGet = viewModelNameJavaLangStringGet;
            }
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameEditText, vmNameJavaLangStringGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The watcher is installed only on a full rebind, which the constructor's
            // invalidateAll provides, and it feeds edits back through the inverse listener.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, editTextnameEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Mask 0x30 is set when a title was set or a full rebind is pending.
            titleLayout.setTitle(title);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.submitButton.setEnabled(vmEnabledGet);
        }
        // Runs the title bar's own pending work after its title was set above.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static ActivityGroupUserCreateBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupUserCreateBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_group_user_create, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGroupUserCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupUserCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_group_user_create, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGroupUserCreateBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupUserCreateBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root view not tagged with this layout's tag.
        if (!"layout/activity_group_user_create_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupUserCreateBinding(bindingComponent, view);
    }

}
