/*
 * Binds an update dialog layout to a SimpleFieldsModel. Two of the model's observable String
 * fields are copied into two TextViews, while the update button, progress bar and cancel image are
 * only looked up for callers to use. setUpdateInfo and changes to either field set bits in
 * mDirtyFlags and request a rebind. executeBindings takes the bits under the lock, reattaches
 * listeners to the current fields and rewrites only the TextViews whose bits are set. The static
 * inflate and bind factories build it after checking the root tag.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.common.model.SimpleFieldsModel;
import cn.talvilia.luckypower.R;

import com.vector.update_app.view.NumberProgressBar;

public class UpdateDialogLayoutBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.update_btn, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.cancel, 5);
    }

    @NonNull
    public final NumberProgressBar progressBar;
    @NonNull
    public final Button updateButton;
    @NonNull
    public final ImageView imageViewCancel;
    @NonNull
    public final TextView textViewTitle;
    @NonNull
    public final TextView textViewMessage;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private SimpleFieldsModel updateInfo;
    /**
     * Bits: 0x1 progressText changed, 0x2 title changed, 0x4 updateInfo replaced, 0x8 full
     * refresh. The value is -1 until the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public UpdateDialogLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 observable slots: progressText uses slot 0 and title uses slot 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        imageViewCancel = (ImageView) bindings[5];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        progressBar = (NumberProgressBar) bindings[4];
        updateButton = (Button) bindings[3];
        textViewTitle = (TextView) bindings[2];
        textViewTitle.setTag(null);
        textViewMessage = (TextView) bindings[1];
        textViewMessage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 48 is the update info variable id, and it is also passed to notifyPropertyChanged. Any
        // other id returns false.
        if (48 == variableId) {
            setUpdateInfo((SimpleFieldsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null model is accepted. The next pass then unregisters both fields and sets both texts to
     * null.
     */
    public void setUpdateInfo(@Nullable SimpleFieldsModel UpdateInfo) {
        this.updateInfo = UpdateInfo;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Nullable
    public SimpleFieldsModel getUpdateInfo() {
        return updateInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match updateRegistration in executeBindings. Any other slot reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeProgressText((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeTitle((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeProgressText(android.databinding.ObservableField<String> ProgressText, int fieldId) {
        // Only fieldId 0, the whole-value change reported by an ObservableField, marks the field
        // dirty; the title handler below does the same.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(android.databinding.ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen together under the lock, so a change during the pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> updateInfoProgressText = null;
        android.databinding.ObservableField<String> updateInfoTitle = null;
        java.lang.String updateInfoTitleGet = null;
        java.lang.String updateInfoProgressTextGet = null;
        SimpleFieldsModel updateInfo = this.updateInfo;

        // 0xd is the progressText bit plus the two shared bits, and 0xe is the title bit plus
        // them. Example: a title change sets 0x2, so 0xe matches but 0xd does not (0xd & 0x2 is
        // 0), and only textViewMessage is rewritten. setUpdateInfo sets 0x4, which matches both
        // masks.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (updateInfo != null) {
                    // read updateInfo.progressText
                    updateInfoProgressText = updateInfo.progressText;
                }
                // Moves the slot 0 listener onto the current progressText field; a null field
                // leaves the slot unobserved.
                updateRegistration(0, updateInfoProgressText);
                if (updateInfoProgressText != null) {
                    // read updateInfo.progressText.get()
                    updateInfoProgressTextGet = updateInfoProgressText.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (updateInfo != null) {
                    // read updateInfo.title
                    updateInfoTitle = updateInfo.title;
                }
                updateRegistration(1, updateInfoTitle);
                if (updateInfoTitle != null) {
                    // read updateInfo.title.get()
                    updateInfoTitleGet = updateInfoTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // textViewTitle receives the progressText value, and below, textViewMessage receives
            // the title value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewTitle, updateInfoProgressTextGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMessage, updateInfoTitleGet);
        }
    }

    @NonNull
    public static UpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding class registered for R.layout.update_dialog_layout,
        // which is why this cast holds.
        return (UpdateDialogLayoutBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.update_dialog_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.update_dialog_layout, null, false), bindingComponent);
    }

    @NonNull
    public static UpdateDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateDialogLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout carries another tag and throws here.
        if (!"layout/update_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateDialogLayoutBinding(bindingComponent, view);
    }
}
