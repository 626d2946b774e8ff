/*
 * Binds the nickname editing screen, with two-way flow between a ProfileModel's observable
 * nickname and an EditText. setViewModel, or a change to the observed nickname field, makes
 * executeBindings read the field and write it into the EditText. Text the user types travels back
 * through an inverse-binding listener that sets the field. A separate nickName string is handed to
 * the included title bar. Dirty bits share one long under the instance lock: 1 is a title bar
 * change, 2 a nickname field change, 4 the nickName string, 8 the view model and 16 a full
 * invalidation.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.common.model.ProfileModel;
import cn.talvilia.luckypower.R;

public class EditNickNameBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final RelativeLayout editNickNameLayout;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private String nickName;
    @NonNull
    public final TextView nickNameHint;
    @NonNull
    public final Button updateNickNameButton;
    @Nullable
    private ProfileModel viewModel;
    @NonNull
    public final EditText nickNameEdit;
    private long dirtyFlags = -1L;
    static {
        // The title bar binding takes slot 2; slot 1 is nickNameEdit, which is found by its tag
        // rather than through sViewsWithIds.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{2}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_nick_name_layout, 3);
        sViewsWithIds.put(R.id.nick_name_hint, 4);
        sViewsWithIds.put(R.id.delete_icon, 5);
        sViewsWithIds.put(R.id.update_nick_name_btn, 6);
    }

    public EditNickNameBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed local fields: id 0 is the title bar and id 1 is the view model's nickname
        // field.
        super(bindingComponent, root, 2);
        // Two-way binding: pushes edited text back into the view model's nickname field
        this.nickNameWatcher = new android.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                String nickNameEditandroidTextAttrChanged = android.databinding.adapters.TextViewBindingAdapter.getTextString(EditNickNameBinding.this.nickNameEdit);
                ProfileModel profileModel = EditNickNameBinding.this.viewModel;
                // Does nothing when no view model is set or it has no nickname field, so edits
                // made before setViewModel are not stored anywhere.
                if ((profileModel != null ? true : false) && profileModel.nickname != null) {
                    // Setting the field reports back through onNickNameChanged, which raises bit 2
                    // and leads to a pass that writes the text into nickNameEdit.
                    profileModel.nickname.set(nickNameEditandroidTextAttrChanged);
                }
            }
        };
        // Seven slots: 0 is the root, 1 nickNameEdit, 2 the title bar, and 3 to 6 the views in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.deleteIcon = (ImageView) bindings[5];
        this.editNickNameLayout = (RelativeLayout) bindings[3];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[2];
        setContainedBinding(this.titleLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickNameHint = (TextView) bindings[4];
        this.updateNickNameButton = (Button) bindings[6];
        this.nickNameEdit = (EditText) bindings[1];
        // Clears the tag that let mapBindings find this EditText, now that the view is held in a
        // field.
        this.nickNameEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone is enough, because every mask in executeBindings includes it.
            this.dirtyFlags = 16;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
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
        // Id 46 takes a String for the title bar and 49 a ProfileModel; any other id returns false
        // and changes nothing, and a value of the wrong type throws ClassCastException.
        if (46 == variableId) {
            setNickName((String) variable);
        } else if (49 == variableId) {
            setViewModel((ProfileModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setNickName(@Nullable String NickName) {
        this.nickName = NickName;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getNickName() {
        return this.nickName;
    }

    public void setViewModel(@Nullable ProfileModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 8 falls only in mask 26, so a new model refreshes the EditText and the field
            // registration but not the title bar.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Nullable

    public ProfileModel getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleLayoutChanged((ActivityTitleLayoutBinding) object, fieldId);
            case 1:
                return onNickNameChanged((android.databinding.ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleLayoutChanged(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        boolean dataChanged = true;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        dataChanged = false;
        return dataChanged;
    }

    private boolean onNickNameChanged(android.databinding.ObservableField<String> nickName, int fieldId) {
        boolean dataChanged = true;
        // Only field id 0 raises bit 2; any other id reports no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        dataChanged = false;
        return dataChanged;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so bits raised during this pass, for example by
            // the watcher writing the field, lead to another pass.
            this.dirtyFlags = 0L;
        }
        String nickName = this.nickName;
        String nickNameGet = null;
        ProfileModel viewModel = this.viewModel;
        // Mask 26 is 16, 8 and 2. For example, setViewModel alone leaves flags at 8, and 8 & 26 is
        // 8, so the field is re-read; 8 & 20 is 0, so the title stays.
        if ((dirtyFlags & 26) != 0) {
            android.databinding.ObservableField<String> profileModelNickname = null;
            if (viewModel != null) {
                profileModelNickname = viewModel.nickname;
            }
            // Moves local field 1's listener to the current model's field, so later sets on it
            // reach onNickNameChanged.
            updateRegistration(1, profileModelNickname);
            if (profileModelNickname != null) {
                nickNameGet = profileModelNickname.get();
            }
        }
        // Mask 20 is bits 16 and 4, so the title comes from the nickName string, not from the
        // model.
        if ((dirtyFlags & 20) != 0) {
            this.titleLayout.setTitle(nickName);
        }
        if ((dirtyFlags & 26) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameEdit, nickNameGet);
        }
        // The watcher is attached only on a full invalidation, so ordinary text updates do not
        // attach it again.
        if ((dirtyFlags & 16) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nickNameEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null, this.nickNameWatcher);
        }
        // Completes the title bar's own pass after its title has been set above.
        executeBindingsOn(this.titleLayout);
    }
    @NonNull

    public static EditNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static EditNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (EditNickNameBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_edit_nick_name, root, attachToRoot, bindingComponent);
    }
    @NonNull

    public static EditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static EditNickNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_edit_nick_name, null, false), bindingComponent);
    }
    @NonNull

    public static EditNickNameBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static EditNickNameBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or with no tag, raises a RuntimeException naming the tag
        // found.
        if ("layout/activity_edit_nick_name_0".equals(view.getTag())) {
            return new EditNickNameBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }



    /**
     * Assigned in the constructor before mapBindings runs, and reused by each full pass that
     * attaches it to nickNameEdit.
     */
    private android.databinding.InverseBindingListener nickNameWatcher;
}
