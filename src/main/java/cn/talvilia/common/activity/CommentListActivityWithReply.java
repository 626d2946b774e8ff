/*
 * Shows the comments of one charge station in an expandable list with a header and a paged-loading
 * footer, and opens the screen for writing a new comment. onCreate reads the station serial from
 * the intent and binds the views. loadComments then builds a RefreshLoader on the station's
 * comment-list URL, and its callbacks replace or extend the shared comments list that the adapter
 * shows. The adapter is built after loadComments because it is given the loader that call creates,
 * and every onResume refreshes that loader again.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.adapter.CommentExpandableAdapter;
import cn.talvilia.common.model.CommentModel;
import cn.talvilia.common.presenter.CommentListPresenter;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.CommentListData;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.CommentListWithReplyBinding;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.RefreshLoader;
import cn.talvilia.view.CommentExpandableListView;
import cn.talvilia.view.SwipeRefreshView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/common/commentListActivityWithReply")
public class CommentListActivityWithReply extends BaseMVPActivity<CommentListPresenter> implements HttpApi.ApiListener {
    private CommentListWithReplyBinding binding;
    private SwipeRefreshView refreshView;
    private CommentExpandableListView commentListView;
    /**
     * Shared by the adapter and the loader callbacks; it is cleared and refilled in place, so the
     * adapter always reads this same list instance.
     */
    private List<CommentModel> comments;
    private View headerView;
    private View footerView;
    private CommentExpandableAdapter commentAdapter;
    /**
     * Created in loadComments; onResume calls refresh on it, so it has to exist before the first
     * onResume, which onCreate ensures.
     */
    private RefreshLoader dataLoader;
    private String chargeStationSerialNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_list_with_reply);
        presenter = new CommentListPresenter();
        presenter.attachView(this);

        // The list URL is built from this value in loadComments, so it has to be read before
        // that call.
        chargeStationSerialNumber = getIntent().getStringExtra("chargeStationSerialNumber");
        binding.setTitle("点评列表");

        footerView = View.inflate(this, R.layout.charging_records_listview_footer, null);
        headerView = View.inflate(this, R.layout.comment_list_listview_header, null);

        // Both views must be bound before loadComments, which hands refreshView to the loader and
        // adds the header to commentListView.
        refreshView = binding.swipeRefreshView;
        commentListView = binding.commentExpandableListView;

        comments = new ArrayList<>();
        // Runs before the adapter exists, so the loader callbacks check commentAdapter for null;
        // the header view is also added here, ahead of setAdapter below.
        loadComments();
        commentAdapter = new CommentExpandableAdapter(CommentListActivityWithReply.this, comments, commentListView, presenter, dataLoader);
        commentListView.setAdapter(commentAdapter);

        binding.addCommentImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentScreen();
            }
        });
        binding.addCommentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCommentScreen();
            }
        });
    }

    /**
     * Opening the comment form needs the camera permission; without it the permission is requested
     * under code 99 and nothing opens. With it, a logged-in user opens the form for a result under
     * code 88, while a logged-out user goes through the login route, which gets the bundle but no
     * request code.
     */
    private void openCommentScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("chargerStationSn", chargeStationSerialNumber);
        bundle.putInt("requestCode", 88);
        String[] permissions = {android.Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, permissions)) {
            if (AppPreferences.getInstance().isLoggedIn()) {
                ARouterManager.navigateForResultWithBundle(this, "CommentListActivityWithReply", "/common/commentActivity", 88, bundle);
            } else {
                ARouterManager.navigateWithLogin(this, "CommentListActivityWithReply", "/common/commentActivity", bundle);
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.update_image_camera_permissions_hint), 99, permissions);
        }
    }

    private void loadComments() {
        String baseUrl = ApiUrls.CHARGER_STATION_COMMENT_LIST_URL + chargeStationSerialNumber;

        dataLoader = new RefreshLoader(refreshView, (RequestCallback) presenter, baseUrl);
        // The first request starts here, before setLoadCallback below registers the handlers that
        // consume the loader's results.
        dataLoader.refresh();
        commentListView.addHeaderView(headerView);
        dataLoader.setLoadCallback(new RefreshLoader.LoadCallback() {
            @Override
            public void onRefreshData(Object data) {
                replaceComments((CommentListData) data);
            }

            @Override
            public void onLoadMoreData(Object data) {
                appendComments((CommentListData) data);
            }

            @Override
            public void onEmptyChanged(boolean isEmpty) {
                // An empty result hides the whole swipe view and drops rows left from an earlier
                // load, so old comments do not stay in the adapter.
                refreshView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                if (isEmpty) {
                    comments.clear();
                    if (commentAdapter != null) {
                        commentAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onNoMoreChanged(boolean isNoMore) {
                // The footer is attached once the loader reports there are no further pages and
                // detached when more pages become available again.
                if (isNoMore) {
                    commentListView.addFooterView(footerView);
                } else {
                    commentListView.removeFooterView(footerView);
                }
            }

            public void replaceComments(CommentListData data) {
                comments.clear();
                comments.addAll(toCommentItems(data.getResults()));
                if (commentAdapter != null) {
                    commentAdapter.notifyDataSetChanged();
                }
            }

            public void appendComments(CommentListData data) {
                comments.addAll(toCommentItems(data.getResults()));
                if (commentAdapter != null) {
                    commentAdapter.notifyDataSetChanged();
                }
            }

        });
    }

    /**
     * Builds a new list with one CommentModel per raw comment, in input order; an empty input
     * gives an empty list. The creation time is rendered with the pattern yyyy/MM/dd, and the
     * comment id and user id are stored on the model alongside the display texts.
     */
    private List<CommentModel> toCommentItems(List<CommentListData.ResultsBean> rawComments) {
        List<CommentModel> result = new ArrayList<>();
        for (CommentListData.ResultsBean comment : rawComments) {
            CommentModel model = new CommentModel();
            model.tags.set(comment.getUser().getNickName());
            model.score.set(comment.getUser().getIconUrl());
            model.station.set(comment.getContent());
            model.replyCount.set(comment.getCount());
            model.likeCount.set(comment.getStar());
            model.pictures.set(comment.getPictures());
            model.reply.set(CommonUtils.formatTimestamp(comment.getCreatedAt(), "yyyy/MM/dd"));
            model.discusses.set(comment.getStationCommentDiscusses());
            model.content.set(comment.getId());
            model.author.set(comment.getUserId());
            result.add(model);
        }
        return result;
    }

    @Override
    public void goBack(View view) {
        super.goBack(view);
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate, so on first display the list is requested twice, once in
        // loadComments and once here; coming back from the comment form reloads it as well.
        super.onResume();
        dataLoader.refresh();
    }
}
