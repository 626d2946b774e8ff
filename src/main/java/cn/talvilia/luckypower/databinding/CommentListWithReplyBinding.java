/*
 * Binds the activity_comment_list_with_reply layout. The constructor caches an add-comment button
 * and image, a LinearLayout, a SwipeRefreshView wrapping a CommentExpandableListView, and the
 * included title binding. The only bound variable is the title. setTitle records it under bit 0x2
 * and schedules a rebind, and executeBindings later passes it to the included title binding before
 * flushing that child. Dirty bits are swapped under the object lock. The static inflate and bind
 * methods are the entry points, and bind refuses a root without the expected layout tag.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.talvilia.luckypower.R;
import cn.talvilia.view.CommentExpandableListView;
import cn.talvilia.view.SwipeRefreshView;

public class CommentListWithReplyBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final Button addCommentButton;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final LinearLayout favouriteNoneLayout;
    @NonNull
    public final ImageView addCommentImage;
    @NonNull
    public final CommentExpandableListView commentExpandableListView;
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
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        // The root in slot 0 includes activity_title_layout, and slot 1 receives that include's
        // binding. The array has seven slots.
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 6 come from these ids. For example, image_view_add_comment gives slot 2, cast
        // to ImageView, and button_add_comment gives slot 4, cast to Button. Reordering here
        // requires matching changes to the casts.
        sViewsWithIds.put(R.id.image_view_add_comment, 2);
        sViewsWithIds.put(R.id.favourite_none_layout, 3);
        sViewsWithIds.put(R.id.button_add_comment, 4);
        sViewsWithIds.put(R.id.swip_refresh_view_comment_list, 5);
        sViewsWithIds.put(R.id.list_view_comment_list_with_reply, 6);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags in one locked block keeps a title set during this pass for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleActivityTitleLayout = title;

        // The title is re-sent only when 0x2 or 0x4 is present. With flags 0x5, 0x5 & 0x6 = 4, so
        // it is pushed; with 0x1 it is not.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitle(titleActivityTitleLayout);
        }
        // Runs the child's bindings on each pass, even when the title was not re-sent.
        executeBindingsOn(titleLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone already triggers the title push in executeBindings, so the other bits are
            // not kept.
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, then a single rebind is requested for this
        // binding.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit here, or pending work in the title binding, makes the result true.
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
        // Accepts only id 46, which goes to setTitle; other ids return false and leave state
        // unchanged.
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String title) {
        // Stores the value, marks 0x2, notifies observers of this binding and defers the rebind,
        // in that order.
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
        // Only local field 0, the included title binding, is observed.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // fieldId 0 sets bit 0x1 and returns true, so the base class schedules a rebind. Since 0x1
        // is outside the 0x6 mask, that pass only runs the child's bindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public CommentListWithReplyBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven slots are filled in one walk, following sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addCommentButton = (Button) bindings[4];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        // The title binding becomes a child, and its rebind requests go through this binding.
        setContainedBinding(this.titleLayout);
        this.favouriteNoneLayout = (LinearLayout) bindings[3];
        this.addCommentImage = (ImageView) bindings[2];
        this.commentExpandableListView = (CommentExpandableListView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The layout tag is cleared once bind() has checked it, and setRootTag then links this
        // binding to the root view.
        this.rootLayout.setTag(null);
        this.swipeRefreshView = (SwipeRefreshView) bindings[5];
        setRootTag(root);
        // Starting from -1 flags, this sets 0x4 and schedules the first pass, so the current title
        // reaches the title binding.
        invalidateAll();
    }


    @NonNull
    public static CommentListWithReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentListWithReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The binding class is chosen by DataBindingUtil from the layout id, so the cast to this
        // type holds.
        return (CommentListWithReplyBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_comment_list_with_reply, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommentListWithReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentListWithReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent given, the layout is inflated detached and checked through bind.
        return bind(inflater.inflate(R.layout.activity_comment_list_with_reply, null, false), bindingComponent);
    }

    @NonNull
    public static CommentListWithReplyBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentListWithReplyBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged layout/activity_comment_list_with_reply_0 is accepted; any other tag,
        // or null, throws.
        if (!"layout/activity_comment_list_with_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentListWithReplyBinding(bindingComponent, view);
    }
}
