/*
 * Extends the pull-to-refresh layout so that a list child also reports reaching its end. Each
 * layout pass gives every list child this view's scroll listener, which replaces any listener set
 * on it elsewhere. On each scroll the listener checks that the last item is fully shown and the
 * list has left its top. If no refresh or earlier load is running and a listener is registered, it
 * sets the loading flag and calls onLoadMore.
 */
package cn.talvilia.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

/**
 * Pull-to-refresh that also asks for more when its list is scrolled to the last item.
 */
public class SwipeRefreshView extends SwipeRefreshLayout {
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loading;

    public SwipeRefreshView(Context context) {
        this(context, null);
    }

    public SwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof AbsListView) {
                ((AbsListView) child).setOnScrollListener(scrollListener);
            }
        }
    }

    private final AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The last adapter item must be among the visible rows and its bottom edge must lie
            // inside the list. For example, first 10, visible 5 and total 15 gives 15 >= 15.
            boolean atEnd = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                    && view.getChildAt(view.getChildCount() - 1).getBottom() <= view.getHeight();
            // A list short enough to fit without scrolling never asks for more.
            boolean scrolled = firstVisibleItem > 0 || view.canScrollVertically(-1);
            if (atEnd && scrolled && !loading && !isRefreshing() && onLoadMoreListener != null) {
                // The flag is set before the call, so later scroll events ask for nothing until
                // the caller clears it.
                setLoading(true);
                onLoadMoreListener.onLoadMore();
            }
        }
    };

    /**
     * True while a load-more request is running; no further one is asked for until it is false.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
