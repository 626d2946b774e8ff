/*
 * Binds the payment-complete screen to a single title string that is passed into an included title
 * bar, and exposes two buttons and a tick image for callers to use directly. setTitle and changes
 * inside the title bar only set bits in dirtyFlags and request a rebind. executeBindings snapshots
 * and clears the mask and forwards the title when its bit or the full-invalidation bit is set. The
 * constructor locates the views in the 5-slot bindings array and invalidates everything so the
 * first pass sets the title.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.talvilia.luckypower.R;

public class PayCompleteBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The root (index 0) includes the title layout, whose binding goes into slot 1; slots 2 to
        // 4 come from the id map below.
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_comment, 2);
        sViewsWithIds.put(R.id.btn_home_page, 3);
        sViewsWithIds.put(R.id.iv_payment_tick, 4);
    }

    /**
     * Bit mask of pending updates, described in the flag mapping at the end of the class; accessed
     * only inside synchronized(this).
     */
    private long dirtyFlags = -1L;
    @Nullable
    private String title;
    @NonNull
    public final Button btnComment;
    @NonNull
    public final Button btnHomePage;
    @NonNull
    public final ImageView ivPaymentTick;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;

    public PayCompleteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field: the included title binding, handled as case 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnComment = (Button) bindings[2];
        this.btnHomePage = (Button) bindings[3];
        this.ivPaymentTick = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is in the 0x6 mask of executeBindings, so the first pass writes the title
            // even if setTitle was never called, in which case it passes null.
            dirtyFlags = 0x4L;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding has any dirty bit or the included title bar has
        // unflushed changes.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 46, the title, is accepted; any other id returns false and changes nothing.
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
            // Bit 0x2 makes the next pass forward the new title into the included bar.
            dirtyFlags |= 0x2L;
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
            case 0: {
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // Bit 0x1 is not in the 0x6 mask, so a change inside the title bar does not re-push the
        // title; the bar's own views are refreshed through executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed inside the lock, so a setTitle racing with this pass sets
        // a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;

        // 0x6 = full invalidation (0x4) | new title (0x2); for example, after setTitle the mask is
        // 0x2, and 0x2 & 0x6 is nonzero, so the title is forwarded.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleLayout.setTitle(title);
        }
        // Runs after setTitle so the included bar binds the title it was just given.
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static PayCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PayCompleteBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pay_complete, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PayCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_pay_complete, null, false), bindingComponent);
    }
    @NonNull
    public static PayCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PayCompleteBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the one expected for activity_pay_complete (variant
        // 0), throwing a RuntimeException that reports the actual tag.
        if (!"layout/activity_pay_complete_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PayCompleteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
