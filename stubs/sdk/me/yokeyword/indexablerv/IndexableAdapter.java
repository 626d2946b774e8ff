// Stand-in for IndexableRecyclerView's IndexableAdapter: holds the items and makes / binds their rows.
// Items are grouped under the upper-case first letter of IndexableEntity.getFieldIndexBy() (A-Z, in
// order; Chinese text by the initial of its pinyin, as the library converts it); items that are not
// IndexableEntity, or whose text starts otherwise, go under "#" at the end.
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public abstract class IndexableAdapter<T> {
    public interface OnItemContentClickListener<T> {
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }

    /** One list row: a title (item == null) or an item with its place in the data list. */
    static final class Row {
        final String title;
        final Object item;
        final int originalPosition;

        Row(String title, Object item, int originalPosition) {
            this.title = title;
            this.item = item;
            this.originalPosition = originalPosition;
        }
    }

    private static final android.icu.text.Transliterator PINYIN = android.icu.text.Transliterator.getInstance("Han-Latin; Latin-ASCII");

    private List<T> datas = new ArrayList<>();
    OnItemContentClickListener<T> itemContentClickListener;
    Runnable onChanged;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        this.itemContentClickListener = listener;
    }

    public void notifyDataSetChanged() {
        if (onChanged != null) {
            onChanged.run();
        }
    }

    List<Row> rows(int compareMode) {
        TreeMap<String, List<Integer>> groups = new TreeMap<>((a, b) -> a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b));
        for (int i = 0; i < datas.size(); i++) {
            T item = datas.get(i);
            String field = item instanceof IndexableEntity ? ((IndexableEntity) item).getFieldIndexBy() : null;
            char first = field == null || field.isEmpty() ? '#' : Character.toUpperCase(PINYIN.transliterate(field).charAt(0));
            String title = first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
            List<Integer> group = groups.get(title);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(title, group);
            }
            group.add(i);
        }
        List<Row> rows = new ArrayList<>();
        for (java.util.Map.Entry<String, List<Integer>> group : groups.entrySet()) {
            List<Integer> members = group.getValue();
            if (compareMode != IndexableLayout.MODE_FAST) {
                members.sort((a, b) -> String.valueOf(field(datas.get(a))).compareToIgnoreCase(String.valueOf(field(datas.get(b)))));
            }
            rows.add(new Row(group.getKey(), null, -1));
            for (int position : members) {
                rows.add(new Row(group.getKey(), datas.get(position), position));
            }
        }
        return rows;
    }

    private static String field(Object item) {
        return item instanceof IndexableEntity ? ((IndexableEntity) item).getFieldIndexBy() : null;
    }
}
