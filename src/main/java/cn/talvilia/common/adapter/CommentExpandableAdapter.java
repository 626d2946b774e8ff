/*
 * Shows station comments as a two-level expandable list. Each CommentModel is a group row with
 * stars, an avatar, text and up to three picture thumbnails, and each entry in its discusses list
 * is a child reply row. Tapping a group's reply text or any reply row opens a bottom-sheet dialog.
 * The dialog submits the typed reply through CommentListPresenter and, when the result is "ok",
 * calls the RefreshLoader so the replies can be reloaded. Rows are inflated fresh with data
 * binding on every call, and convertView is ignored.
 */
package cn.talvilia.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.design.widget.BottomSheetDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import cn.talvilia.common.album.image.ImagePagerActivity;
import cn.talvilia.common.model.CommentModel;
import cn.talvilia.common.presenter.CommentListPresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.CommentListData;
import cn.talvilia.luckypower.databinding.StationCommentListMoreItemBinding;
import cn.talvilia.luckypower.databinding.StationCommentReplyListItemBinding;
import cn.talvilia.utils.GlideHelper;
import cn.talvilia.utils.RefreshLoader;
import cn.talvilia.utils.ToastUtil;
import cn.talvilia.view.CommentExpandableListView;
import cn.talvilia.view.CustomView;

import com.bumptech.glide.request.RequestOptions;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Host list view; getGroupView uses it to keep each drawn group expanded.
     */
    private CommentExpandableListView listView;
    private RefreshLoader replyListener; //刷新二级评论回复列表的接口
    private List<CommentModel> comments;
    private Context context;
    /**
     * Presenter that sends reply submissions; the string its callback returns decides success or
     * failure.
     */
    private CommentListPresenter commentApi;
    /**
     * Holds the most recently opened reply dialog. Each tap replaces it with a new one, and the
     * submit button dismisses the current one.
     */
    private BottomSheetDialog replyDialog;

    public CommentExpandableAdapter(Context context, List<CommentModel> comments, CommentExpandableListView listView1, CommentListPresenter commentApi, RefreshLoader replyListener) {
        this.context = context;
        this.comments = comments;
        this.listView = listView1;
        this.commentApi = commentApi;
        this.replyListener = replyListener;
    }

    @Override
    public int getGroupCount() {
        return comments.size();
    }

    /**
     * @param groupPosition 一级评论的位置
     * @return 子评论的个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Starts at zero, so a null comment list reports no children. A non-null list still needs
        // a non-null discusses list for the chosen group.
        int childCount = 0;
        List<CommentListData.ResultsBean.StationCommentDiscusses> discusses = null;
        if (comments != null) {
            discusses = comments.get(groupPosition).discusses.get();
            // The conditional yields the plain size: 3 replies give 3 and an empty list gives 0.
            childCount = discusses.size() > 0 ? discusses.size() : 0;
        }
        return childCount;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return comments.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Child positions index straight into the group's discusses list, the same list that
        // getChildrenCount measures.
        return comments.get(groupPosition).discusses.get().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids, so with hasStableIds returning true an id only stays tied to
        // its comment while the list order is unchanged.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // getCombinedChildId folds the group and child positions into one id, so children of
        // different groups get different ids.
        return getCombinedChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as unselectable; taps on reply rows go to the click listener set in
        // getChildView.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final CommentModel parentComment = comments.get(groupPosition);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        StationCommentListMoreItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.station_comment_list_more_item, parent, false);
        // Expanding from inside the group view keeps every drawn group open, so replies show under
        // their comment without the user expanding it.
        listView.expandGroup(groupPosition);  //组展开，子view完全弹上去
        // Model fields map to views as the code reads them: reply fills the date text, tags the
        // nickname, likeCount the star value, score the avatar image address, station the comment
        // text, and content the comment id.
        binding.textViewCommentDate.setText(parentComment.reply.get());
        binding.textViewNickName.setText(parentComment.tags.get());
        CustomView ratingView = binding.customView;
        // The stars are display-only: clicks are turned off and steps are whole stars.
        ratingView.setClickable(false);
        ratingView.setStarEmptyDrawable(context.getResources().getDrawable(R.mipmap.review_star_ineffective));
        ratingView.setStarFillDrawable(context.getResources().getDrawable(R.mipmap.review_star_effective));
        ratingView.setStepSize(CustomView.StepSize.Full);
        ratingView.setStar(parentComment.likeCount.get());
        GlideHelper.loadAvatar(context, parentComment.score.get(), new RequestOptions(), binding.imageViewUserAvatar);
        binding.textViewCommentContent.setText(parentComment.station.get());
        binding.textViewCommentDate.setText(parentComment.reply.get());
        // The picture grid is made visible only when the comment has pictures; otherwise its
        // visibility is left as inflated.
        if (parentComment.pictures.get().size() > 0) {
            binding.linearLayoutCommentPictures.setVisibility(View.VISIBLE);
            final List<String> urlList6 = new ArrayList<>();
            for (CommentListData.ResultsBean.PictureBean image : parentComment.pictures.get()) {
                urlList6.add(image.getImageUrl());
            }
            // The grid shows at most three thumbnails, but the full URL list goes to the pager, so
            // a tap opens the viewer at that index with every image available.
            NinePicturesAdapter adapter6 = new NinePicturesAdapter(context, 3, urlList6);
            adapter6.setOnClickEventListener(new NinePicturesAdapter.OnPictureClickListener() {
                @Override
                public void onItemClick(int position) {
                    String[] array = urlList6.toArray(new String[urlList6.size()]);
                    Intent intent = new Intent(context, ImagePagerActivity.class);
                    intent.putExtra("image_urls", array);
                    intent.putExtra("image_index", position);
                    context.startActivity(intent);
                }
            });
            binding.noScrollGridView.setAdapter(adapter6);
        }
        // A reply to the comment itself carries only comment_id here; showReplyDialog adds the
        // token and the text to this same map before submitting.
        Map<String, String> parentMap = new HashMap<>();
        parentMap.put("comment_id", parentComment.content.get());
        binding.textViewReplyText.setOnClickListener(view -> {
            showReplyDialog(parentComment.tags.get(), parentMap);
        });
        List<CommentListData.ResultsBean.StationCommentDiscusses> discusses = parentComment.discusses.get();
        // The up arrow appears only when the comment has at least one reply, which matches whether
        // child rows follow.
        if (discusses != null && discusses.size() > 0) {
            binding.imageViewCommentUpArrow.setVisibility(View.VISIBLE);
        } else {
            binding.imageViewCommentUpArrow.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        StationCommentReplyListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.station_comment_reply_list_item, parent, false);
        final CommentModel parentComment = comments.get(groupPosition);
        // The background shape follows the reply's place in the list. A single reply gets a fully
        // rounded box. Otherwise the first reply gets the top shape, the last gets the bottom
        // shape and the rest get the middle shape, so with three replies, positions 0, 1 and 2 get
        // top, middle and bottom.
        if (parentComment.discusses.get().size() == 1) {
            binding.linearLayoutCommentReplyItem.setBackground(context.getDrawable(R.drawable.commit_comment_reply_background_radius_10dp));
        } else if (childPosition == 0) {
            binding.linearLayoutCommentReplyItem.setBackground(context.getResources().getDrawable(R.drawable.commit_comment_reply_background_top));
        } else if (childPosition == parentComment.discusses.get().size() - 1) {
            binding.linearLayoutCommentReplyItem.setBackground(context.getResources().getDrawable(R.drawable.commit_comment_reply_background_bottom));
        } else {
            binding.linearLayoutCommentReplyItem.setBackground(context.getResources().getDrawable(R.drawable.commit_comment_reply_background));
        }
        GlideHelper.loadImage(context, parentComment.discusses.get().get(childPosition).getFromUser().getIconUrl(), new RequestOptions(), binding.imageViewReplyUserAvatar);
        String replyNickName = parentComment.discusses.get().get(childPosition).getFromUser().getNickName();
        String replyText = parentComment.discusses.get().get(childPosition).getContent();
        CommentListData.ResultsBean.StationCommentDiscusses.ToUserBean toUser = parentComment.discusses.get().get(childPosition).getToUser();
        String reply6;
        // A reply with no target user shows its text alone. Otherwise the text is prefixed with
        // "回复" and the target's nickname, so text "好" sent to user A shows "回复A: 好".
        if (toUser == null) {
            reply6 = replyText;
            binding.textViewReplyContent.setText(reply6);
        } else {
            reply6 = "回复" + toUser.getNickName() + ": " + replyText;
            binding.textViewReplyContent.setText(reply6);
        }
        binding.textViewReplyNickName.setText(parentComment.discusses.get().get(childPosition).getFromUser().getNickName());
        // Replying to a reply sends the group's comment id plus a to_user_id set to the author of
        // the tapped reply, so the new reply is addressed to that author.
        Map<String, String> childMap = new HashMap<>();
        childMap.put("comment_id", parentComment.content.get());
        childMap.put("to_user_id", parentComment.discusses.get().get(childPosition).getFromUser().getId());
        View childView = binding.getRoot();
        childView.setOnClickListener(view -> {
            showReplyDialog(replyNickName, childMap);
        });
        return childView;
    }


    /**
     * 显示底部回复弹出框
     */
    private void showReplyDialog(String nickname, Map<String, String> map) {
        // A new dialog and layout are built on every call, so no typed text carries over from an
        // earlier reply.
        replyDialog = new BottomSheetDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.comment_dialog_layout, null);
        EditText commentEt = (EditText) view.findViewById(R.id.dialog_comment_et);
        Button commentBt = (Button) view.findViewById(R.id.dialog_comment_bt);
        // The hint names who is being replied to: the group's nickname, or the author of the
        // tapped reply.
        commentEt.setHint("回复" + " " + nickname + " " + "的评论:");
        replyDialog.setContentView(view);
        commentBt.setOnClickListener(view1 -> {
            // 获取评论内容
            String commentText = commentEt.getText().toString().trim();
            // The text is trimmed first, so input made only of whitespace is refused with a toast,
            // even though the text watcher below enabled the button for it.
            if (!TextUtils.isEmpty(commentText)) {
                // The dialog closes before the login check, so a user who is not logged in loses
                // the dialog and sees only the login prompt.
                replyDialog.dismiss();
                // 判断是否登录
                if (!AppPreferences.getInstance().isLoggedIn()) {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    // These keys are written into the map held by the row's listener, so a later
                    // submission from the same row overwrites the earlier token and content.
                    map.put("access_token", AppPreferences.getInstance().getAccessToken());
                    map.put("content", commentText);
                    commentApi.submitComment(map, new DataCallback<String>() {
                        @Override
                        public void onResult(String data) {
                            // Only the exact string "ok" counts as success. Anything else, null
                            // included, shows the failure hint and skips the refresh.
                            if ("ok".equals(data)) {
                                ToastUtil.show(R.string.submit_success_hint);
                                // Refreshing through the listener lets its owner reload the list
                                // so the new reply appears.
                                replyListener.refresh();
                                Toast.makeText(context, "回复成功", Toast.LENGTH_SHORT).show();
                            } else {
                                ToastUtil.show(R.string.submit_fail_hint);
                            }
                        }
                    });
                }
            } else {
                Toast.makeText(context, "回复内容不能为空", Toast.LENGTH_SHORT).show();
            }
        });
        //根据评论框的字数动态改变确认按钮的可点击状态
        commentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button is enabled whenever the field holds at least one character, and
                // disabled again once the field is cleared.
                if (!TextUtils.isEmpty(charSequence) && charSequence.length() > 0) {
                    commentBt.setEnabled(true);
                } else {
                    commentBt.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        replyDialog.show();
    }
}
