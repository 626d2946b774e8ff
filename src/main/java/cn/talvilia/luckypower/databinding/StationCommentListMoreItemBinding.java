/*
 * Holds direct references to the views of a more-comments list row. The layout has no binding
 * variables or observed fields, so the class looks up eleven views once and never writes to them.
 * Its data binding bookkeeping runs but binds nothing: setVariable accepts any id without storing
 * the value, and executeBindings only clears the pending flag. Build it through the static inflate
 * or bind factories, which check the layout's root tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.view.CustomView;
import cn.talvilia.view.NoScrollGridView;

public class StationCommentListMoreItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view_user_avatar, 1);
        sViewsWithIds.put(R.id.nick_name, 2);
        sViewsWithIds.put(R.id.custom_view, 3);
        sViewsWithIds.put(R.id.text_view_comment_content, 4);
        sViewsWithIds.put(R.id.linear_layout_comment_pictures, 5);
        sViewsWithIds.put(R.id.no_scroll_grid_view, 6);
        sViewsWithIds.put(R.id.linear_layout_more_comment, 7);
        sViewsWithIds.put(R.id.text_view_comment_date, 8);
        sViewsWithIds.put(R.id.text_view_reply_text, 9);
        sViewsWithIds.put(R.id.comment_item_up_arrow, 10);
    }

    @NonNull
    public final ImageView imageViewCommentUpArrow;
    @NonNull
    public final CustomView customView;
    @NonNull
    public final ImageView imageViewUserAvatar;
    @NonNull
    public final LinearLayout linearLayoutCommentPictures;
    @NonNull
    public final RelativeLayout relativeLayoutMoreComment;
    @NonNull
    public final TextView textViewNickName;
    @NonNull
    public final NoScrollGridView noScrollGridView;
    @NonNull
    public final TextView textViewCommentContent;
    @NonNull
    public final TextView textViewCommentDate;
    @NonNull
    public final TextView textViewReplyText;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts at -1. invalidateAll overwrites it with 0x1, the only bit used here.
     */
    private long mDirtyFlags = -1L;

    public StationCommentListMoreItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 0 observable slots because no field is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // 11 covers the root at index 0 plus the ten id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        imageViewCommentUpArrow = (ImageView) bindings[10];
        customView = (CustomView) bindings[3];
        imageViewUserAvatar = (ImageView) bindings[1];
        linearLayoutCommentPictures = (LinearLayout) bindings[5];
        relativeLayoutMoreComment = (RelativeLayout) bindings[7];
        rootLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag to clear; the other views were found by id.
        rootLayout.setTag(null);
        textViewNickName = (TextView) bindings[2];
        noScrollGridView = (NoScrollGridView) bindings[6];
        textViewCommentContent = (TextView) bindings[4];
        textViewCommentDate = (TextView) bindings[8];
        textViewReplyText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and drops the value, so a caller setting a variable on this
        // binding never sees a refusal.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is all this pass does, so every view is left as it is.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static StationCommentListMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StationCommentListMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (StationCommentListMoreItemBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.station_comment_list_more_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static StationCommentListMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StationCommentListMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.station_comment_list_more_item, null, false), bindingComponent);
    }

    @NonNull
    public static StationCommentListMoreItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static StationCommentListMoreItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view inflated from another layout has a different tag and throws here.
        if (!"layout/station_comment_list_more_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StationCommentListMoreItemBinding(bindingComponent, view);
    }
}
