/*
 * Holds typed references to the views of a dialog layout: a title, a code input, an image with a
 * text beside it, a submit button and a cancel image, all inside a linear and a relative layout.
 * It has no variables and no observed fields, so nothing is ever written into these views here.
 * Callers get the views through the public fields after inflate or bind.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class SmsRucaptchaDialogLayoutBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.dialog_title, 1);
        viewIdsMap.put(R.id.rucaptha_layout, 2);
        viewIdsMap.put(R.id.rucaptha_code, 3);
        viewIdsMap.put(R.id.rucaptha_icon, 4);
        viewIdsMap.put(R.id.change_image, 5);
        viewIdsMap.put(R.id.submit, 6);
        viewIdsMap.put(R.id.cancel, 7);
    }
    // 0x1: full rebind
    private long dirtyFlags = -1;
    @NonNull
    public final ImageView cancelImage;
    @NonNull
    public final TextView changeImageText;
    @NonNull
    public final TextView dialogTitle;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final EditText rucaptchaCodeInput;
    @NonNull
    public final ImageView rucaptchaIconImage;
    @NonNull
    public final LinearLayout rucaptchaLayout;
    @NonNull
    public final Button submitButton;

    public SmsRucaptchaDialogLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0);
        // The array has 8 slots, matching the root plus the seven mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewIdsMap);
        this.cancelImage = (ImageView) bindings[7];
        this.changeImageText = (TextView) bindings[5];
        this.dialogTitle = (TextView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared, because every other view here was found by id rather
        // than by tag.
        this.rootLayout.setTag(null);
        this.rucaptchaCodeInput = (EditText) bindings[3];
        this.rucaptchaIconImage = (ImageView) bindings[4];
        this.rucaptchaLayout = (LinearLayout) bindings[2];
        this.submitButton = (Button) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, and it is set by invalidateAll alone.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings pass clears the flag.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass only resets the flags; there is no view to update.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static SmsRucaptchaDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SmsRucaptchaDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SmsRucaptchaDialogLayoutBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.sms_rucaptha_dialog_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SmsRucaptchaDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SmsRucaptchaDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This inflates with no parent and then goes through bind, so the tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.sms_rucaptha_dialog_layout, null, false), bindingComponent);
    }

    @NonNull
    public static SmsRucaptchaDialogLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SmsRucaptchaDialogLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or construction is refused with the tag found in
        // the message.
        if (!"layout/sms_rucaptha_dialog_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SmsRucaptchaDialogLayoutBinding(bindingComponent, view);
    }
}
