/*
 * Binds the activity_comment_list layout. It holds a SwipeRefreshView, a ListView and the included
 * title binding, and resolves them once in the constructor. The title string is the only bound
 * variable: setTitle stores it, marks a dirty bit and requests a rebind. The later executeBindings
 * pass hands it to the included title binding and flushes that child. Flag reads and writes are
 * locked on this object, so a concurrent set is kept for the next pass.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.talvilia.luckypower.R;
import cn.talvilia.view.SwipeRefreshView;

public class CommentListBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final ListView commentListView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final SwipeRefreshView swipeRefreshView;
    // variables
    @Nullable
    private String title;
    // 0x1: title layout changed, 0x2: title set, 0x4: rebind everything
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        // The root (slot 0) includes activity_title_layout, whose binding fills slot 1 of four.
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        // Two ids fill slots 2 and 3: the refresh view goes to slot 2 and the list to slot 3,
        // matching the casts in the constructor.
        sViewsWithIds.put(R.id.swip_refresh_view_comment_list, 2);
        sViewsWithIds.put(R.id.list_view_comment_list, 3);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The current flags are taken and reset atomically, so a concurrent setTitle re-marks its
        // bit instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleActivityTitleLayout = title;

        // Example: a call to setTitle alone leaves the flags at 0x2, and 0x2 & 0x6 = 2, so the
        // title is pushed. A change reported by the child alone leaves 0x1, which the mask drops.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitle(titleActivityTitleLayout);
        }
        // This runs on every pass so that the included binding's pending work is executed here as
        // well.
        executeBindingsOn(titleLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough, because 0x4 alone makes executeBindings push the
            // title.
            mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding's flags or the included title binding still
        // has something to do.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 46 routes to setTitle; every other id returns false with no effect.
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String title) {
        // The value is written before bit 0x2, so a scheduled pass reads the new title. Null is
        // allowed and is passed on unchanged.
        this.title = title;
        synchronized (this) {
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
        // Local field 0 is the included title binding, the only field declared by super(..., 1).
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true, and the true result makes the base class
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public CommentListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills four slots in one walk: the root, the title binding, the refresh view and the
        // list.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        this.commentListView = (ListView) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind() checked; setRootTag then attaches this binding to the
        // root.
        this.rootLayout.setTag(null);
        this.swipeRefreshView = (SwipeRefreshView) bindings[2];
        setRootTag(root);
        // Replaces the initial -1 flags with 0x4 and schedules the first pass, so the title
        // binding is set up before any caller acts.
        invalidateAll();
    }


    @NonNull
    public static CommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves the binding class from activity_comment_list, so this cast
        // holds.
        return (CommentListBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_comment_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_comment_list, null, false), bindingComponent);
    }

    @NonNull
    public static CommentListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root whose tag is not layout/activity_comment_list_0, or is null, throws.
        if (!"layout/activity_comment_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentListBinding(bindingComponent, view);
    }
}
