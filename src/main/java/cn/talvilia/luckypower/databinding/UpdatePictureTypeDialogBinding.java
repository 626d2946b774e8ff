/*
 * Holds typed references to the three buttons and the root layout of the picture type dialog. It
 * has no variables or observed fields, so a binding pass only clears the dirty flag. The
 * constructor finds the buttons by id through viewsWithIds. The static inflate and bind methods
 * create instances, and bind rejects a view whose root tag does not name this layout.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.talvilia.luckypower.R;

public class UpdatePictureTypeDialogBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps each button id to its slot in the four-element array from mapBindings. Slot 0 is the
     * root, which is found by its tag.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    // only bit 1 is used: invalidate-all
    private long dirtyFlags = -1L;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final Button pickPhotoButton;

    @NonNull
    public final Button takePhotoButton;

    static {
        viewsWithIds.put(R.id.take_photo_btn, 1);
        viewsWithIds.put(R.id.pick_photo_btn, 2);
        viewsWithIds.put(R.id.cancel_btn, 3);
    }

    public UpdatePictureTypeDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 0 observer slots, since nothing in this layout is watched for changes; 4 is the view
        // array size.
        super(bindingComponent, view, 0);
        Object[] os = mapBindings(bindingComponent, view, 4, includedLayouts, viewsWithIds);
        this.cancelButton = (Button) os[3];
        this.rootLayout = (RelativeLayout) os[0];
        // Clears the tag used to locate the root so the tag is free for other code.
        this.rootLayout.setTag(null);
        this.pickPhotoButton = (Button) os[2];
        this.takePhotoButton = (Button) os[1];
        setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.dirtyFlags != 0L) pending = true;
            else pending = false;
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Reports every id as handled and stores nothing; this class has no variable fields to
        // hold a value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        // No registrations are ever made, so there are no field changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock is the whole pass, after which hasPendingBindings
        // returns false.
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            return;
        }
    }

    @NonNull
    public static UpdatePictureTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdatePictureTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (UpdatePictureTypeDialogBinding) DataBindingUtil.inflate(inflater, R.layout.update_picture_type_dialog, group, attachToParent, bindingComponent);
    }

    @NonNull
    public static UpdatePictureTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdatePictureTypeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.update_picture_type_dialog, null, false), bindingComponent);
    }

    @NonNull
    public static UpdatePictureTypeDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdatePictureTypeDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout fails this check with a RuntimeException before any view is
        // cast.
        if (!"layout/update_picture_type_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdatePictureTypeDialogBinding(bindingComponent, view);
    }
}
