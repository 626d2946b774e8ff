/*
 * Binds the receipt list screen, whose only bound value is a title string passed on to the
 * included title layout. The add text, empty-state layout and list view are exposed as fields with
 * no bound expressions. setTitle marks a dirty bit and requests a rebind. executeBindings takes
 * the bits and, when the title or a full refresh is pending, pushes the title into the included
 * layout; every pass then runs the included layout's bindings.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class ReceiptTitleListBinding extends ViewDataBinding   {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 includes activity_title_layout at array index 1, and indexes 2–4 are the id-only
        // views, for 5 mapped entries in all.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"activity_title_layout"},
                new int[] {1}, new int[] {R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.receipt_add, 2);
        sViewsWithIds.put(R.id.message_center_none_icon, 3);
        sViewsWithIds.put(R.id.receipt_list_view, 4);
    }

    /**
     * Bits: 0x1 for an included-layout change, 0x2 for title, 0x4 for a full refresh. The -1 start
     * value is replaced by invalidateAll in the constructor, and every access happens under
     * synchronized(this).
     */
    private long dirtyFlags = -1;
    public ReceiptTitleListBinding(@NonNull DataBindingComponent bindingComponent,
                                   @NonNull View root) {
        // One observable slot, local id 0, which onFieldChange maps to the included layout.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.emptyIcon = (LinearLayout) bindings[3];

        this.receiptAdd = (TextView) bindings[2];

        this.receiptListView = (ListView) bindings[4];

        this.activityTitleLayout = (ActivityTitleLayoutBinding) bindings[1];
        setContainedBinding(this.activityTitleLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is in the 0x6 mask, so the first pass always sets the title, even when it is
            // still null.
            dirtyFlags = 4;
        }
        activityTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (activityTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x2 so the next pass forwards the new title, and notifies property id 46, the same id
     * setVariable uses.
     */
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x2;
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
            case 0 :
                return onChangeActivityTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the bit. A true result asks for a pass, which ends by running the
     * included layout's bindings.
     */
    private boolean onChangeActivityTitleLayout(ActivityTitleLayoutBinding ActivityTitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so a change made during the pass schedules
        // another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        // 0x6 is title (0x2) or full refresh (0x4). For example, a lone included-layout change
        // (0x1) skips setTitle but still reaches executeBindingsOn.
        if ((dirtyFlags & 0x6) != 0) {
            this.activityTitleLayout.setTitle(title);
        }
        executeBindingsOn(activityTitleLayout);
    }
    /**
     * These views carry no bound expressions; callers use them directly.
     */
    @NonNull
    public final LinearLayout emptyIcon;
    @NonNull
    public final TextView receiptAdd;
    @NonNull
    public final ListView receiptListView;

    @Nullable
    public final ActivityTitleLayoutBinding activityTitleLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private String title;


    @NonNull
    public static ReceiptTitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReceiptTitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ReceiptTitleListBinding)DataBindingUtil.inflate(inflater, R.layout.activity_receipt_title_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReceiptTitleListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReceiptTitleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_receipt_title_list, null, false), bindingComponent);
    }
    @NonNull
    public static ReceiptTitleListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReceiptTitleListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_receipt_title_list_0 is accepted; anything else
        // throws a RuntimeException showing the tag found.
        if (!"layout/activity_receipt_title_list_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceiptTitleListBinding(bindingComponent, view);
    }
}
