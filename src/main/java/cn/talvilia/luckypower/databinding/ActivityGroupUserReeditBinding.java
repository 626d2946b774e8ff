/*
 * Binds the re-edit screen, showing viewModel.name one way in a text view and forwarding a title
 * to the embedded title-bar binding. The submit button is exposed without any value bound to it.
 * The name field is observed in slot 1, so both a new view model and a change to its name set bits
 * in mDirtyFlags. executeBindings re-reads the name only for those bits or a full rebind.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.personal.viewmodel.GroupUserItem;

public class ActivityGroupUserReeditBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 for the title binding changed, 0x2 for viewModel.name changed, 0x4 for the view
     * model set, 0x8 for the title set and 0x10 for a full rebind.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final Button submitButton;
    @Nullable
    private String title;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleText;
    @Nullable
    private GroupUserItem viewModel;

    static {
        // Four slots: the root, the name text view, the title-bar include and the submit button.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{2}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.submit_btn, 3);
    }

    public ActivityGroupUserReeditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed fields: slot 0 is the title binding and slot 1 is viewModel.name.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[3];
        this.titleText = (TextView) bindings[1];
        // titleText has no id entry, so it is found by its binding tag, which is then cleared.
        this.titleText.setTag(null);
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[2];
        setContainedBinding(titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is in both masks used by executeBindings (0x16 and 0x18), so no other bit needs
            // to stay set.
            mDirtyFlags = 0x10L;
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
        // Id 18 sets the view model and 46 the title; other ids return false.
        if (18 == variableId) {
            setViewModel((GroupUserItem) variable);
        } else if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable GroupUserItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 makes the next pass re-read the name from the new model and move the slot-1
            // observer to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Nullable
    public GroupUserItem getViewModel() {
        return viewModel;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            // 0x8 reaches only the title-bar mask (0x18).
            mDirtyFlags |= 0x8L;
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
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            case 1:
                return onChangeViewModelName((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // Field id 0 marks 0x1. That bit is in neither mask, so only the title bar's own pass
        // handles it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelName(android.databinding.ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // For example, a new name sets 0x2; 0x2 & 0x16 is nonzero, so the name is re-read
                // and shown while the title bar's title is not reset.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        android.databinding.ObservableField<String> ViewModelName = null;
        String vmNameJavaLangStringGet = null;
        synchronized (this) {
            // Reads and resets under the lock, so changes made during binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupUserItem viewModel = this.viewModel;
        String title = this.title;
        // 0x16 covers a changed name, a newly set view model and a full rebind.
        if ((dirtyFlags & 0x16L) != 0) {
            if (viewModel != null) {
                ViewModelName = viewModel.name;
            }
            // Points the slot-1 observer at the current name field, or removes it when there is no
            // model, so an old model's name stops updating the text.
            updateRegistration(1, ViewModelName);
            if (ViewModelName != null) {
                // With no model or no name field, the text view is given null.
                vmNameJavaLangStringGet = ViewModelName.get();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The title is pushed before executeBindingsOn, so the title bar binds the new title
            // in this same pass.
            titleLayout.setTitle(title);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Uses the same 0x16 mask as the read above, so the text is set only when the name was
            // re-read.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmNameJavaLangStringGet);
        }
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static ActivityGroupUserReeditBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupUserReeditBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_group_user_reedit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGroupUserReeditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupUserReeditBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_group_user_reedit, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGroupUserReeditBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupUserReeditBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view lacking this exact layout tag is rejected with a RuntimeException.
        if (!"layout/activity_group_user_reedit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupUserReeditBinding(bindingComponent, view);
    }

}
