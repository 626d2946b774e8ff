/*
 * Every change method ends in notifyDataSetChanged except clear(), which empties the list without
 * notifying. The add and insert methods create an ArrayList when none is held and ignore null
 * arguments. replaceAll does neither, so it needs a list to be held already.
 */
package cn.talvilia.common.album.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Base list adapter that holds the caller's list by reference and changes it in place. getView
 * returns null, so subclasses must override it.
 */
public class ListAdapter<T> extends BaseAdapter {

    protected List<T> items;
    protected Context context;
    protected LayoutInflater inflater;

    public ListAdapter(Context context, List<T> items) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = items;
    }

    /**
     * A null list leaves the contents as they are. The held list is cleared and refilled, so the
     * list passed to the constructor changes too.
     */
    public void replaceAll(List<T> list) {
        if (list != null) {
            this.items.clear();
            this.items.addAll(list);
            this.notifyDataSetChanged();
        }
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Null items are ignored. A null backing list is created on the first add.
     */
    public void add2(T item) {
        if (item != null) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.add(item);
            notifyDataSetChanged();
        }
    }

    /**
     * index must lie in 0..size, as for List.addAll(int, Collection).
     */
    public void insertAll(int index, List<T> list) {
        if (list != null) {
            if (items == null) {
                items = new ArrayList<>();
            }
            // Later items shift right: inserting [a, b] at index 2 into [x, y, z] gives [x, y, a,
            // b, z].
            items.addAll(index,list);
            notifyDataSetChanged();
        }
    }

    public void insert(int index, T item) {
        if (item != null) {
            if (items == null) {
                items = new ArrayList<>();
            }
            // A null item is ignored, as in add2, and index may equal the size to append.
            items.add(index, item);
            notifyDataSetChanged();
        }
    }

    public void addAll(List<T> list) {
        if (list != null) {
            if (items == null) {
                items = new ArrayList<>();
            }
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * index must be a valid position. Only a null backing list is guarded against.
     */
    public void removeAt(int index) {
        if (items != null) {
            // Removes by position, like the int overload of List.remove, and later items shift
            // left.
            items.remove(index);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Without a notify here, the list view keeps showing the old rows until the next notify.
        // This call needs a list to be held already.
        items.clear();
    }

    @Override
    public int getCount() {
        // Reads the held list directly, so a list must be held before the view asks for rows.
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows have no distinct ids.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        return null;
    }

}
