/*
 * Binds the withdraw apply screen, which embeds the shared title layout as an included binding.
 * The static block puts the include at slot 1 and the screen's own views at slots 2–7. The
 * constructor casts these slots into fields and links the title binding as a contained binding.
 * setAmount stores a string; on the next executeBindings that string is handed to the title
 * binding's setTitle, and then the title binding's own bindings run. invalidateAll and
 * hasPendingBindings both reach into the title binding, so the two bindings are refreshed and
 * reported together.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class WithdrawApplyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Button applyButton;
    public final EditText amountInput;
    public final LinearLayout withdrawApplyLayout;
    public final TextView submitText;
    public final TextView availableAmountText;
    public final TextView withdrawAllText;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    private String amount;
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        // Eight slots: root, the included title, and six id'd views.
        sIncludes = new IncludedLayouts(8);
        int[] iArr = new int[1];
        iArr[0] = 1;
        int[] iArr2 = new int[1];
        iArr2[0] = R.layout.activity_title_layout;
        // Declares one include on the root (index 0): the title layout goes to slot 1 with its
        // layout resource.
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, iArr, iArr2);
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.submit_btn, 2);
        sViewsWithIds.put(R.id.linear_layout_withdraw_apply, 3);
        sViewsWithIds.put(R.id.text_view_available_withdraw_amount, 4);
        sViewsWithIds.put(R.id.edit_text_input_withdraw_amount, 5);
        sViewsWithIds.put(R.id.text_view_withdraw_all, 6);
        sViewsWithIds.put(R.id.button_withdraw_apply, 7);
    }

    public WithdrawApplyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // One observed field, the title binding, as local field 0.
        super(bindingComponent, view, 1);
        Object[] bindings = mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds);
        this.applyButton = (Button) bindings[7];
        this.amountInput = (EditText) bindings[5];
        this.withdrawApplyLayout = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitText = (TextView) bindings[2];
        this.availableAmountText = (TextView) bindings[4];
        this.withdrawAllText = (TextView) bindings[6];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        // Links the title binding to this one as its container.
        setContainedBinding(this.titleLayout);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the invalidate bit; executeBindings tests mask 6 (amount bit 2 plus 4).
            this.dirtyFlags = 4;
        }
        // The title binding is invalidated as well, so its own views rebind on the same pass.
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
        // Pending work in the title binding counts as pending for this screen too.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 46 is the variable id; a caller setting id 46 on this binding reaches setAmount.
            case 46:
                setAmount((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setAmount(@Nullable String Amount) {
        this.amount = Amount;
        synchronized (this) {
            // Bit 2 marks a new amount.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getAmount() {
        return this.amount;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included title binding.
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding titleLayout, int fieldId) {
        // Field id 0 raises bit 1; that bit lies outside mask 6, so it alone does not make
        // executeBindings call setTitle again.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String amount2 = this.amount;
        // Example: after setAmount("100") the flags are 2, and 2 & 6 = 2, so the title binding
        // gets "100"; with only bit 1 set, 1 & 6 = 0 and setTitle is skipped.
        if ((dirtyFlags2 & 6) != 0) {
            this.titleLayout.setTitle(amount2);
        }
        // Runs after setTitle, so the value just handed over reaches the title's views in this
        // same pass.
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static WithdrawApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (WithdrawApplyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_whitdraw_apply, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WithdrawApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_whitdraw_apply, null, false), bindingComponent);
    }

    @NonNull
    public static WithdrawApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawApplyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_whitdraw_apply_0" is accepted; anything else throws.
        if ("layout/activity_whitdraw_apply_0".equals(view.getTag())) {
            return new WithdrawApplyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
