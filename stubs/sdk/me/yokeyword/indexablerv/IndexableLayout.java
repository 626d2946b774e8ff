// Stand-in for IndexableRecyclerView's IndexableLayout: a RecyclerView listing the adapter's items under
// their index titles; a tap on an item row reaches the adapter's OnItemContentClickListener.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class IndexableLayout extends FrameLayout {
    public static final int MODE_FAST = 0;
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;

    private final RecyclerView recyclerView;
    private ListAdapter<?> listAdapter;
    private int compareMode = MODE_FAST;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setCompareMode(int mode) {
        this.compareMode = mode;
        if (listAdapter != null) {
            listAdapter.refresh();
        }
    }

    /**
     * Does nothing in this stub, unlike the library, which shows the touched index letter as an
     * overlay in the middle of the list.
     */
    public void setOverlayStyle_Center() {
    }

    public <T> void setAdapter(IndexableAdapter<T> adapter) {
        ListAdapter<T> list = new ListAdapter<>(adapter);
        listAdapter = list;
        adapter.onChanged = list::refresh;
        list.refresh();
        recyclerView.setAdapter(list);
    }

    private final class ListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final IndexableAdapter<T> adapter;
        private List<IndexableAdapter.Row> rows = new ArrayList<>();

        ListAdapter(IndexableAdapter<T> adapter) {
            this.adapter = adapter;
        }

        void refresh() {
            rows = adapter.rows(compareMode);
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position).item == null ? TYPE_TITLE : TYPE_CONTENT;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == TYPE_TITLE ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final IndexableAdapter.Row row = rows.get(position);
            if (row.item == null) {
                adapter.onBindTitleViewHolder(holder, row.title);
                return;
            }
            adapter.onBindContentViewHolder(holder, (T) row.item);
            holder.itemView.setOnClickListener(v -> {
                if (adapter.itemContentClickListener != null) {
                    adapter.itemContentClickListener.onItemClick(v, row.originalPosition, holder.getAdapterPosition(), (T) row.item);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
