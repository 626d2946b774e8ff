/*
 * Holds direct references to the views of the privacy confirmation dialog layout so callers can
 * reach the title, content, link, buttons and inner layout without lookups. It declares no
 * variables and observes no fields, so the dirty-flag cycle only records that one initial pass is
 * due and executeBindings does nothing but clear it. Instances come from the static inflate and
 * bind factories, which check the root view's layout tag first.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class PrivacyConfirmDialogLayoutBinding extends ViewDataBinding {
    
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is the root, so
        // ids start at 1 and the 8-slot array holds these seven plus the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_layout_privacy, 1);
        sViewsWithIds.put(R.id.text_view_privacy_title, 2);
        sViewsWithIds.put(R.id.text_view_privacy_content1, 3);
        sViewsWithIds.put(R.id.text_view_privacy_link, 4);
        sViewsWithIds.put(R.id.video_play3, 5);
        sViewsWithIds.put(R.id.button_privacy_agree, 6);
        sViewsWithIds.put(R.id.button_exit_app, 7);
    }
    // views
    @NonNull
    public final TextView textViewExitApp;
    @NonNull
    public final Button buttonPrivacyAgree;
    @NonNull
    public final LinearLayout linearLayoutPrivacy;
    @NonNull
    private final RelativeLayout relativeLayoutRoot;
    @NonNull
    public final TextView textViewPrivacyContent1;
    @NonNull
    public final TextView textViewPrivacyLink;
    @NonNull
    public final TextView textViewPrivacyTitle;
    @NonNull
    public final TextView textViewVideoPlay3;

    /**
     * The single bit 0x1 means a pass is pending; the -1 start is overwritten by the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public PrivacyConfirmDialogLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots: nothing in this layout is watched for changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Slots follow the id map above: 7 is button_exit_app and 5 is video_play3, both cast to
        // TextView.
        this.textViewExitApp = (TextView) bindings[7];
        this.buttonPrivacyAgree = (Button) bindings[6];
        this.linearLayoutPrivacy = (LinearLayout) bindings[1];
        this.relativeLayoutRoot = (RelativeLayout) bindings[0];
        // Only the root is reached through its tag, so only its tag is cleared; the other views
        // are found through sViewsWithIds.
        this.relativeLayoutRoot.setTag(null);
        this.textViewPrivacyContent1 = (TextView) bindings[3];
        this.textViewPrivacyLink = (TextView) bindings[4];
        this.textViewPrivacyTitle = (TextView) bindings[2];
        this.textViewVideoPlay3 = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting 0x1 makes hasPendingBindings true until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is reported as set and the value is ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots, no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags turns hasPendingBindings false; no views are written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static PrivacyConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PrivacyConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PrivacyConfirmDialogLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.privacy_confirm_dialog_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PrivacyConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PrivacyConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is unattached.
        return bind(inflater.inflate(R.layout.privacy_confirm_dialog_layout, null, false), bindingComponent);
    }
    @NonNull
    public static PrivacyConfirmDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PrivacyConfirmDialogLayoutBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Views inflated from any other layout fail this root tag check and throw
        // RuntimeException.
        if (!"layout/privacy_confirm_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PrivacyConfirmDialogLayoutBinding(bindingComponent, view);
    }
}
