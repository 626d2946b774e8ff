/*
 * Shows the paged comments for one station, given by the "chargeStationSerialNumber" extra, under
 * the title passed in the "title" extra. A RefreshLoader built on the swipe view, the presenter
 * and a URL ending in the serial drives refresh and load-more. Its callbacks replace or append to
 * the comments list behind StationCommentAdapter, hide the swipe view when there are no results,
 * and show a footer when no more pages remain. toItems converts each server result into a
 * CommentModel for the adapter.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import cn.talvilia.charger.api.HttpApi;
import cn.talvilia.common.adapter.StationCommentAdapter;
import cn.talvilia.common.model.CommentModel;
import cn.talvilia.common.presenter.CommentListPresenter;
import cn.talvilia.coremodel.http.client.ApiUrls;
import cn.talvilia.coremodel.http.entities.CommentListData;
import cn.talvilia.luckypower.base.BaseMVPActivity;
import cn.talvilia.luckypower.databinding.CommentListBinding;
import cn.talvilia.utils.CommonUtils;
import cn.talvilia.utils.RefreshLoader;
import cn.talvilia.view.SwipeRefreshView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/common/commentListActivity")
public class CommentListActivity extends BaseMVPActivity<CommentListPresenter> implements HttpApi.ApiListener {
    private List<CommentModel> comments;
    private StationCommentAdapter commentAdapter;

    private CommentListBinding binding;

    private RefreshLoader pager;

    private SwipeRefreshView refreshView;
    private ListView listView;

    private View headerView;
    private View footerView;

    private String stationSn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_comment_list);

        // 初始化 Presenter
        presenter = new CommentListPresenter();
        presenter.attachView(this);

        String title = getIntent().getStringExtra("title");
        stationSn = getIntent().getStringExtra("chargeStationSerialNumber");
        binding.setTitle(title);

        footerView = View.inflate(this, R.layout.charging_records_listview_footer, null);
        headerView = View.inflate(this, R.layout.comment_list_listview_header, null);

        refreshView = binding.swipeRefreshView;
        listView = binding.commentListView;

        comments = new ArrayList();

        // The adapter is handed the comments list itself. Every loader callback mutates this same
        // list and then calls notifyDataSetChanged.
        commentAdapter = new StationCommentAdapter(this, 12, R.layout.station_comment_list_item, comments, false);
        listView.setAdapter(commentAdapter);

        loadComments();
    }

    private void loadComments() {
        // The station serial is appended directly to the list URL; the loader pages against this
        // full URL.
        String pagerUrl = ApiUrls.CHARGER_STATION_COMMENT_LIST_URL + stationSn;
        pager = new RefreshLoader<>(refreshView, presenter, pagerUrl);
        pager.refresh();

        listView.addHeaderView(headerView);
        pager.setLoadCallback(new RefreshLoader.LoadCallback() {
            @Override
            public void onLoadMoreData(Object data) {
                appendComments((CommentListData) data);
            }

            @Override
            public void onRefreshData(Object data) {
                replaceComments((CommentListData) data);
            }

            // A refresh replaces all items, so reloading from the first page drops comments loaded
            // from earlier pages.
            public void replaceComments(CommentListData data) {
                comments.clear();
                comments.addAll(toItems(data.getResults()));
                if (commentAdapter != null) commentAdapter.notifyDataSetChanged();
            }

            // Load-more appends the next page after the existing items, without checking for
            // duplicates.
            public void appendComments(CommentListData data) {
                comments.addAll(toItems(data.getResults()));
                if (commentAdapter != null) commentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onEmptyChanged(boolean empty) {
                // An empty result hides the swipe view entirely and clears any items left over
                // from an earlier load.
                refreshView.setVisibility(empty ? View.GONE : View.VISIBLE);
                if (empty) {
                    comments.clear();
                    if (commentAdapter != null) commentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onNoMoreChanged(boolean noMore) {
                // The footer is added only when the loader reports there are no more pages, and
                // removed again when more become available.
                if (noMore)
                    listView.addFooterView(footerView);
                else
                    listView.removeFooterView(footerView);
            }
        });
    }

    private List<CommentModel> toItems(List<CommentListData.ResultsBean> items) {
        List<CommentModel> results = new ArrayList();

        for (CommentListData.ResultsBean result : items) {
            CommentModel model = new CommentModel();
            // The model fields hold different data than their names suggest. tags gets the
            // nickname, score the icon URL, station the text, replyCount the count, likeCount the
            // star value, and reply the formatted date.
            model.tags.set(result.getUser().getNickName());
            model.score.set(result.getUser().getIconUrl());
            model.station.set(result.getContent());
            model.replyCount.set(result.getCount());
            model.likeCount.set(result.getStar());
            model.pictures.set(result.getPictures());
            // The creation timestamp is formatted as yyyy/MM/dd, for example 2019/03/07.
            model.reply.set(CommonUtils.formatTimestamp(result.getCreatedAt(), "yyyy/MM/dd"));
            results.add(model);
        }

        return results;
    }

    @Override
    public void goBack(View view) {
        super.goBack(view);
    }
}
