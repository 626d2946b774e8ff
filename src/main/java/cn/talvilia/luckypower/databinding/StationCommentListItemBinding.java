/*
 * Binds one comment list row to a CommentModel. It looks up the row's twelve views once, then
 * copies four observable fields of the comment (nick name, date, content and like count) into four
 * TextViews. Setting the comment, or a change to any of those fields, ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings later takes and clears the flags under the object lock
 * and rewrites only the TextViews whose bits are set. Listeners on the four fields are attached
 * during executeBindings, so field changes are seen only after a pass has run with a non-null
 * comment. Instances come from the static inflate and bind factories, which require this layout's
 * root tag.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.ObservableInt;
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
import cn.talvilia.view.CustomView;
import cn.talvilia.view.NoScrollGridView;

public class StationCommentListItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view_user_avatar, 5);
        sViewsWithIds.put(R.id.custom_view, 6);
        sViewsWithIds.put(R.id.linear_layout_comment_pictures, 7);
        sViewsWithIds.put(R.id.no_scroll_grid_view, 8);
        sViewsWithIds.put(R.id.linear_layout_more_comment, 9);
        sViewsWithIds.put(R.id.view_separate1, 10);
        sViewsWithIds.put(R.id.view_separate2, 11);
    }

    @NonNull
    public final CustomView customView;
    @NonNull
    public final ImageView imageViewUserAvatar;
    @NonNull
    public final LinearLayout linearLayoutCommentPictures;
    @NonNull
    public final LinearLayout linearLayoutMoreComment;
    @NonNull
    public final NoScrollGridView noScrollGridView;
    @NonNull
    public final TextView textViewCommentContent;
    @NonNull
    public final View viewSeparate1;
    @NonNull
    public final View viewSeparate2;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView textViewNickName;
    @NonNull
    private final TextView textViewCommentDate;
    @NonNull
    private final TextView textViewLikeCount;
    @Nullable
    private CommentModel comment;
    /**
     * Bit set of pending work: 0x1 content, 0x2 nick name, 0x4 like count, 0x8 date, 0x10 comment
     * replaced, 0x20 full refresh. It starts at -1, with all bits set, and is read and written
     * only under the object's lock.
     */
    private long mDirtyFlags = -1L;

    public StationCommentListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the number of observable slots. It matches the local ids 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4);
        // 12 is the total number of views indexed, 0 through 11. A layout with a different view
        // count would shift the indexes or break these casts.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        customView = (CustomView) bindings[6];
        imageViewUserAvatar = (ImageView) bindings[5];
        linearLayoutCommentPictures = (LinearLayout) bindings[7];
        linearLayoutMoreComment = (LinearLayout) bindings[9];
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that data binding put on the view so it could be found. The same is done
        // for each bound TextView below.
        rootLayout.setTag(null);
        textViewNickName = (TextView) bindings[1];
        textViewNickName.setTag(null);
        textViewCommentDate = (TextView) bindings[2];
        textViewCommentDate.setTag(null);
        textViewLikeCount = (TextView) bindings[4];
        textViewLikeCount.setTag(null);
        noScrollGridView = (NoScrollGridView) bindings[8];
        textViewCommentContent = (TextView) bindings[3];
        textViewCommentContent.setTag(null);
        viewSeparate1 = (View) bindings[10];
        viewSeparate2 = (View) bindings[11];
        // Tags the root with this binding so the binding can be found from the view. invalidateAll
        // then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x20 alone matches every mask checked in executeBindings,
            // so all four texts are rebuilt.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags. It becomes
            // true again after any setComment, invalidateAll or field change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the variable id this layout uses for the comment, and the same id is passed to
        // notifyPropertyChanged in setComment. Any other id returns false and changes nothing.
        if (12 == variableId) {
            setComment((CommentModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null. The next pass then detaches the old field listeners and shows null texts, with
     * a like count of "0".
     */
    public void setComment(@Nullable CommentModel Comment) {
        this.comment = Comment;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners on this binding of the id 12 change before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public CommentModel getComment() {
        return comment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is content, 1
        // nick name, 2 like count and 3 date. Unknown slots report no change.
        switch (localFieldId) {
            case 0:
                return onChangeCommentContent((android.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeNickName((android.databinding.ObservableField<String>) object, fieldId);
            case 2:
                return onChangeLikeCount((ObservableInt) object, fieldId);
            case 3:
                return onChangeCommentDate((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommentContent(android.databinding.ObservableField<String> CommentContent, int fieldId) {
        // fieldId 0 is what an ObservableField or ObservableInt reports when its whole value
        // changes. Other ids return false and set no bit, here and in the three handlers below.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNickName(android.databinding.ObservableField<String> NickName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLikeCount(ObservableInt LikeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCommentDate(android.databinding.ObservableField<String> CommentDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and clears them in one locked step. A change that arrives
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableField<String> commentContentComment = null;
        ObservableInt commentLikeCount = null;
        android.databinding.ObservableField<String> commentNickName = null;
        String commentContentCommentGet = null;
        String commentNickNameGet = null;
        android.databinding.ObservableField<String> commentDateComment = null;
        String javaLangStringCommentLikeCount = null;
        java.lang.String commentDateCommentGet = null;
        CommentModel commentComment = comment;

        // 0x3f is the union of all six bits, and each mask below is one field bit plus 0x10 and
        // 0x20. Example: a like count change sets only 0x4, so 0x34 matches while 0x31, 0x32 and
        // 0x38 do not, and only the like count text is reset. A new comment sets 0x10, which
        // matches all four masks.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {


                if ((dirtyFlags & 0x31L) != 0) {
                    if (commentComment != null) {
                        // read Comment.commentContent
                        commentContentComment = commentComment.commentContent;
                    }
                    // Registering slot 0 with the current field moves the change listener from the
                    // previous comment's field to this one. A null field leaves the slot
                    // unobserved.
                    updateRegistration(0, commentContentComment);


                    if (commentContentComment != null) {
                        // read Comment.commentContent.get()
                        commentContentCommentGet = commentContentComment.get();
                    }
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {


                if ((dirtyFlags & 0x32L) != 0) {
                    if (commentComment != null) {
                        // read Comment.nickName
                        commentNickName = commentComment.nickName;
                    }
                    updateRegistration(1, commentNickName);


                    if (commentNickName != null) {
                        // read Comment.nickName.get()
                        commentNickNameGet = commentNickName.get();
                    }
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                if ((dirtyFlags & 0x34L) != 0) {
                    if (commentComment != null) {
                        // read Comment.likeCount
                        commentLikeCount = commentComment.likeCount;
                    }
                    updateRegistration(2, commentLikeCount);


                    // read String.valueOf(Comment.likeCount.get())
                    javaLangStringCommentLikeCount = String.valueOf(commentLikeCount != null ? commentLikeCount.get() : 0);
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                if ((dirtyFlags & 0x38L) != 0) {
                    if (commentComment != null) {
                        // read Comment.commentDate
                        commentDateComment = commentComment.commentDate;
                    }
                    updateRegistration(3, commentDateComment);


                    if (commentDateComment != null) {
                        // read Comment.commentDate.get()
                        commentDateCommentGet = commentDateComment.get();
                    }
                }
            }
        }
        // Views are written only after all reads, each under the same mask as its read, so a
        // TextView is left untouched when its bits are clear.
        if ((dirtyFlags & 0x32L) != 0) {

            // With a null comment or a null field, the text passed is null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNickName, commentNickNameGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCommentDate, commentDateCommentGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLikeCount, javaLangStringCommentLikeCount);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewCommentContent, commentContentCommentGet);
        }
    }

    @NonNull
    public static StationCommentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StationCommentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil creates the binding class registered for the layout, so this cast holds
        // only for R.layout.station_comment_list_item.
        return (StationCommentListItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.station_comment_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StationCommentListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StationCommentListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.station_comment_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static StationCommentListItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StationCommentListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Data binding marks the root of this layout with this tag. A view from any other layout
        // fails here, and the message shows its actual tag.
        if (!"layout/station_comment_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StationCommentListItemBinding(bindingComponent, view);
    }
}
