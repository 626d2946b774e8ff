/*
 * Binds the operator-list screen, whose only bound value is a title string that is forwarded to an
 * included title layout binding. The constructor maps five view slots, exposes the list, text and
 * empty-state views, and invalidates so that the first pass writes the title. setTitle and change
 * reports from the included binding set bits in dirtyFlags. executeBindings takes and clears those
 * bits under the lock, passes the title down when needed, and then executes the included binding.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class OperatorListBinding extends android.databinding.ViewDataBinding {

    /**
     * The view in slot 0 hosts activity_title_layout, and that layout's binding is placed in slot
     * 1 of the five-slot array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                0,
                new String[]{"activity_title_layout"},
                new int[]{1},
                new int[]{R.layout.activity_title_layout});
        // Views with no binding expression, looked up by resource id into slots 2 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.receipt_record_text, 2);
        sViewsWithIds.put(R.id.operator_list_view, 3);
        sViewsWithIds.put(R.id.receipt_service_provider_none_layout, 4);
    }

    /**
     * Bit 0x1 marks a change reported by the included binding, 0x2 a new title and 0x4 a full
     * invalidate; the field is read and written only while holding the lock on this.
     */
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private String title;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final ListView operatorListView;
    @NonNull
    public final TextView receiptRecordText;
    @NonNull
    public final LinearLayout receiptServiceProviderNoneLayout;

    public OperatorListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used by the included title binding and handled as case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        this.operatorListView = (ListView) bindings[3];
        this.receiptRecordText = (TextView) bindings[2];
        this.receiptServiceProviderNoneLayout = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x4, which the title mask 0x6 includes, so the next pass always pushes the
            // title down, even when it is null.
            this.dirtyFlags = 4;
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
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding titleLayout, int fieldId) {
        // Bit 0x1 lies outside the mask 0x6, so a change in the included binding alone skips
        // setTitle here but still counts as pending in hasPendingBindings.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String title = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        title = this.title;
        if ((dirtyFlags & 0x6) != 0) {
            this.titleLayout.setTitle(title);
        }
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static OperatorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OperatorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<OperatorListBinding>inflate(inflater, R.layout.activity_operator_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static OperatorListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OperatorListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_operator_list, null, false), bindingComponent);
    }

    @NonNull
    public static OperatorListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OperatorListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_operator_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OperatorListBinding(bindingComponent, view);
    }
}
