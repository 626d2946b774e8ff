package cn.talvilia.utils;

import android.support.v4.widget.SwipeRefreshLayout;

import cn.talvilia.charger.presenter.ChargingBagPresenter;
import cn.talvilia.common.presenter.CommentListPresenter;
import cn.talvilia.coremodel.data.source.RequestCallback;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.coremodel.http.entities.BaseSwipeRefreshViewData;
import cn.talvilia.view.SwipeRefreshView;

public class RefreshLoader<T extends BaseSwipeRefreshViewData> {
    private SwipeRefreshView refreshView;
    private LoadCallback callback;
    private int page = 0;
    private int pageSize = 10;
    private String baseUrl;
    private RequestCallback dataSource;
    private boolean cacheEnabled = true;
    private boolean noMoreData = false;
    private boolean emptyResult = false;

    public RefreshLoader(SwipeRefreshView refreshView, RequestCallback dataSource, String urlPath) {
        this.refreshView = refreshView;
        this.baseUrl = urlPath;
        this.dataSource = dataSource;
    }

    /**
     * page is incremented on every call, so each request asks for the next page.
     * CommentListPresenter paths get "?" as the first separator. Other paths get "&", so their
     * base URL must already hold a query. ChargingBagPresenter gets no paging and its page stays
     * 0.
     */
    private String buildQuery() {
        if (dataSource instanceof CommentListPresenter)
            return "?page=" + (++page) + "&page_size=" + pageSize;
        else if (dataSource instanceof ChargingBagPresenter)
            return "";
        return "&page=" + (++page) + "&page_size=" + pageSize;
    }

    /**
     * Listeners are bound only here. Until a callback is set, pull and load-more gestures send no
     * request.
     */
    public void setLoadCallback(LoadCallback callback) {
        this.callback = callback;
        bindListeners();
    }

    /*
     * bind onLoadMore and onRefresh listeners
     * */
    private void bindListeners() {
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        refreshView.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // After an empty result or a short page, load-more only stops the spinner.
                // emptyResult is cleared by refresh(); noMoreData is cleared only by a later full
                // page.
                if (noMoreData || emptyResult) {
                    refreshView.setLoading(false);
                } else {
                    String path = baseUrl + buildQuery();
                    dataSource.fetch(path, cacheEnabled, new DataCallback<T>() {
                        @Override
                        public void onResult(T data) {
                            refreshView.setLoading(false);
                            if (checkEmpty(data)) {
                                // Resetting page makes the next load-more start again at page 1
                                // once emptyResult has been cleared.
                                page = 0;
                                emptyResult = true;
                            } else {
                                updateEndState(data);
                                if (callback != null) {
                                    callback.onLoadMoreData(data);
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /*
     * refresh the page
     * */
    public void refresh() {
        // page is reset to 0 so that buildQuery asks for page 1. noMoreData is left as it is.
        page = 0;
        emptyResult = false;
        String path = baseUrl + buildQuery();
        dataSource.refresh(path, cacheEnabled, new DataCallback<T>() {
            @Override
            public void onResult(T data) {
                if (refreshView.isRefreshing()) {
                    refreshView.setRefreshing(false);
                }
                if (checkEmpty(data)) {
                    emptyResult = true;
                } else {
                    updateEndState(data);
                    if (callback != null) {
                        callback.onRefreshData(data);
                    }
                }
            }
        });
        // Set right after the first refresh request is sent, so only requests issued before that
        // point may use the cache.
        cacheEnabled = false;
    }

    /*
     * update no more data state
     * */
    private void updateEndState(T data) {
        // With pageSize 10, 7 items set noMoreData and notify once, and repeats stay silent. 10 or
        // more items clear it and notify every time. A null result counts as no more data.
        if (data != null) {
            if (data.getSize() < pageSize) {
                if (noMoreData) return;
                noMoreData = true;
            }
            if (data.getSize() == pageSize || data.getSize() > pageSize) {
                noMoreData = false;
            }
        } else {
            if (noMoreData) return;
            noMoreData = true;
        }
        if (callback != null) {
            callback.onNoMoreChanged(noMoreData);
        }
    }

    /*
     * check page empty result;
     * */
    private boolean checkEmpty(T data) {
        // null is always empty. A zero-size result counts as empty only on the first page, so a zero-size
        // later page falls through to updateEndState. onEmptyChanged fires on every result.
        boolean empty;
        if (data == null) {
            empty = true;
            if (callback != null) {
                callback.onEmptyChanged(true);
            }
        } else if (data != null && data.getSize() == 0 && page <= 1) {
            empty = true;
            if (callback != null) {
                callback.onEmptyChanged(true);
            }
        } else {
            empty = false;
            if (callback != null) {
                callback.onEmptyChanged(false);
            }
        }
        return empty;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Affects only requests built afterwards; page is not recalculated.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public interface LoadCallback<T> {
        /*
         * when click SwipeRefreshView load more trigger
         * override this method to bind your load more data logic;
         * */
        void onLoadMoreData(T t);

        /*
         * when click SwipeRefreshView refresh trigger
         * override this method to bind your refresh data logic;
         * */
        void onRefreshData(T t);

        /*
         * when update no more data logic;
         * pass in true as no more data;
         * */
        void onNoMoreChanged(boolean noMore);

        /*
         * when check empty result;
         * pass in true as empty data;
         * */
        void onEmptyChanged(boolean empty);
    }
}
