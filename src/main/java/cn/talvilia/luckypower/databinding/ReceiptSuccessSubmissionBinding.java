/*
 * Binds the receipt-submitted screen's views and forwards a single string variable, title, into
 * the included title-bar binding. The constructor maps the inflated view tree into numbered slots
 * and wires the views and the included binding. It then calls invalidateAll, so the first
 * executeBindings pass pushes the title. setTitle, invalidateAll and changes reported by the
 * included binding each set a bit in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings takes and clears those bits, sets the title only when the title bit or the
 * full-refresh bit is set, and then runs the included binding's own pending work.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingUtil;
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

public class ReceiptSuccessSubmissionBinding extends android.databinding.ViewDataBinding  {
    
    /**
     * Slot 0, the root, includes activity_title_layout, which is placed into slot 1. The size 8
     * must match the slot count passed to mapBindings in the constructor, or the slot indexes used
     * there would fall outside the array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, 
            new String[] {"activity_title_layout"},
            new int[] {1},
            new int[] {R.layout.activity_title_layout});
        // These views are found by view id rather than by binding tag and land in slots 2 to 7.
        // The constructor casts each slot to its widget type, so an id moved to a different widget
        // type in the layout would fail there.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.info_layout, 2);
        viewsWithIds.put(R.id.operator_name, 3);
        viewsWithIds.put(R.id.order_count, 4);
        viewsWithIds.put(R.id.total_price, 5);
        viewsWithIds.put(R.id.contained_content_btn, 6);
        viewsWithIds.put(R.id.finish_btn, 7);
    }
    // views
    @NonNull
    public final Button containedContentBtn;
    @NonNull
    public final Button finishBtn;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView operatorName;
    @NonNull
    public final TextView orderCount;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final TextView totalPrice;
    // variables
    @Nullable
    private String title;
    // dirty flag
    private long mDirtyFlags = -1L;

    
    /**
     * Builds the binding around an already inflated root. The static inflate and bind methods call
     * this only after the root's tag has been checked.
     */
    public ReceiptSuccessSubmissionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields. Only index 0, the included title binding,
        // is handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsWithIds);
        this.containedContentBtn = (Button) bindings[6];
        this.finishBtn = (Button) bindings[7];
        this.infoLayout = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root. bind has already checked that
        // tag before construction.
        this.rootLayout.setTag(null);
        this.operatorName = (TextView) bindings[3];
        this.orderCount = (TextView) bindings[4];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        // Registers the included binding as a child, so that its changes reach onFieldChange under
        // local id 0.
        setContainedBinding(this.titleLayout);
        this.totalPrice = (TextView) bindings[5];
        setRootTag(root);
        // Replaces the initial -1 flags with the full-refresh bit, so the first pass writes the
        // title even though setTitle has not run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; executeBindings tests it together with the title
                // bit.
                mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty state, so it has to be invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the included binding still counts as pending here.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the variable id this binding accepts for the title. Any other id returns false and
        // stores nothing.
        if (46 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // 0x2 marks only the title as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return title;
    }
    /**
     * Local id 0 is the included title binding; any other id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // This bit marks pending work only. executeBindings has no branch on 0x1;
                        // the included binding is refreshed through executeBindingsOn.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under the lock, so a change that arrives during this pass
            // sets fresh bits and triggers the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // 0x6 is the title bit 0x2 plus the full-refresh bit 0x4. After setTitle("Done") the flags
        // are 0x2 and the title is pushed. A change that sets only 0x1 skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleLayout.setTitle(title);
        }
        // Runs after the title is set, so the included binding applies the new value in the same
        // pass.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static ReceiptSuccessSubmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReceiptSuccessSubmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding created for it, so the cast
        // depends on that layout mapping to this class.
        return (ReceiptSuccessSubmissionBinding)DataBindingUtil.inflate(inflater, R.layout.activity_receipt_success_submission, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReceiptSuccessSubmissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReceiptSuccessSubmissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root-tag
        // check still applies.
        return bind(inflater.inflate(R.layout.activity_receipt_success_submission, null, false), bindingComponent);
    }
    @NonNull
    public static ReceiptSuccessSubmissionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReceiptSuccessSubmissionBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. Any other view, including one inflated from a
        // different layout, is rejected before any slot is cast.
        if (!"layout/activity_receipt_success_submission_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceiptSuccessSubmissionBinding(bindingComponent, view);
    }
}
