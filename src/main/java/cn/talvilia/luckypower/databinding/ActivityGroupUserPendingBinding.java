/*
 * Binds the pending-status screen by mapping the root, an icon, a text view and two buttons into
 * fields and forwarding a bindable title to the embedded title-bar binding. No mapped view other
 * than the title bar receives a value here. setTitle, invalidateAll and title-bar changes set bits
 * in mDirtyFlags, and executeBindings clears them and sets the title when needed. Instances come
 * from inflate or bind, which check the root tag before constructing.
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

import cn.talvilia.luckypower.R;

public class ActivityGroupUserPendingBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 0x1 for the title binding changed, 0x2 for the title set and 0x4 for a full rebind.
     * The initial all-ones value is replaced by 0x4 in the constructor.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final Button backButton;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView contextText;
    @NonNull
    public final ImageView iconImage;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @Nullable
    private String title;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Six slots: the root at 0, the title-bar include at 1 and the four id views at 2 to 5.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.context, 3);
        sViewsWithIds.put(R.id.cancel_btn, 4);
        sViewsWithIds.put(R.id.back_btn, 5);
    }

    public ActivityGroupUserPendingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed local field, the title binding at slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.backButton = (Button) bindings[5];
        this.cancelButton = (Button) bindings[4];
        this.contextText = (TextView) bindings[3];
        this.iconImage = (ImageView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's layout tag after mapping; setRootTag then ties this binding to the
        // root.
        this.rootLayout.setTag(null);
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        setContainedBinding(titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone suffices, because it is in 0x6, the only mask that executeBindings tests.
            mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while local bits remain or the title bar itself has unbound work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable 46, the title, is accepted; false is returned otherwise.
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
            // Bit 0x2 queues the title for the title bar on the next pass.
            mDirtyFlags |= 0x2L;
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
            case 0:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // A whole-object change (field id 0) marks 0x1. Since 0x1 is outside 0x6, only the title
        // bar's own pass runs for it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and resets under the lock, so bits set during this pass survive to the next.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        // For example, after setTitle the flags hold 0x2; 0x2 & 0x6 is nonzero, so the title bar
        // receives the new string.
        if ((dirtyFlags & 0x6L) != 0) {
            titleLayout.setTitle(title);
        }
        // Executes the title bar's bindings after its title has been set.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static ActivityGroupUserPendingBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupUserPendingBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the view to the given parent when
        // asked.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_group_user_pending, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityGroupUserPendingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupUserPendingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // No parent is used, and the inflated root goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_group_user_pending, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityGroupUserPendingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGroupUserPendingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view without this exact layout tag makes bind throw a RuntimeException.
        if (!"layout/activity_group_user_pending_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGroupUserPendingBinding(bindingComponent, view);
    }

}
