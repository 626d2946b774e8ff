/*
 * Wraps one reply row. It finds the root and four id-mapped views (reply container, avatar, nick
 * name and content) and holds a CommentModel passed as binding variable 12. No binding expression
 * reads the comment, so these views change only through code that uses the public fields. Binding
 * passes just clear the pending flags. Instances come from the static inflate and bind factories,
 * which require this layout's root tag.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.talvilia.common.model.CommentModel;
import cn.talvilia.luckypower.R;

public class StationCommentReplyListItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.linear_layout_comment_reply_item, 1);
        sViewsWithIds.put(R.id.image_view_reply_user_avatar, 2);
        sViewsWithIds.put(R.id.text_view_reply_nick_nme, 3);
        sViewsWithIds.put(R.id.text_view_reply_content, 4);
    }

    @NonNull
    public final ImageView imageViewReplyUserAvatar;
    @NonNull
    public final LinearLayout linearLayoutCommentReplyItem;
    @NonNull
    public final TextView textViewReplyContent;
    @NonNull
    public final TextView textViewReplyNickName;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Set through setComment or setVariable and returned by getComment. Nothing else in this class
     * reads it.
     */
    @Nullable
    private CommentModel comment;
    private long mDirtyFlags = -1L;

    public StationCommentReplyListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 0 observable slots, which matches an onFieldChange that never reports a
        // change.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        imageViewReplyUserAvatar = (ImageView) bindings[2];
        linearLayoutCommentReplyItem = (LinearLayout) bindings[1];
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        textViewReplyContent = (TextView) bindings[4];
        textViewReplyNickName = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, and no other bit is set anywhere in this class.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the comment variable id. Any other id returns false and leaves the comment
        // unchanged.
        if (12 == variableId) {
            setComment((CommentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only, with no dirty bit, property notification or rebind. Null is
     * accepted.
     */
    public void setComment(@Nullable CommentModel Comment) {
        this.comment = Comment;
    }

    @Nullable
    public CommentModel getComment() {
        return comment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Nothing is bound, so the pass only resets the flags. hasPendingBindings then stays false
        // until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static StationCommentReplyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StationCommentReplyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (StationCommentReplyListItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.station_comment_reply_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StationCommentReplyListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StationCommentReplyListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.station_comment_reply_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static StationCommentReplyListItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StationCommentReplyListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views from another layout carry a different tag and cause a RuntimeException.
        if (!"layout/station_comment_reply_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StationCommentReplyListItemBinding(bindingComponent, view);
    }
}
