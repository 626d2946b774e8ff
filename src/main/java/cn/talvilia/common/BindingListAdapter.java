/*
 * Adapts a list to a ListView by pairing each row view with its data-binding object; each row is
 * created once and then reused through convertView.
 */
package cn.talvilia.common;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter that inflates each row from a data-binding layout and sets the row's item as the
 * binding variable variableId.
 */
public class BindingListAdapter<T> extends BaseAdapter {
    protected Activity activity;
    private int variableId;
    private int layoutId;
    private List<T> items;
    /**
     * Set on every getView call, so getBinding returns the binding of the row bound most recently,
     * not the binding of any particular position.
     */
    private ViewDataBinding binding;

    public BindingListAdapter(Activity activity, int variableId, int layoutId, List<T> items) {
        this.activity = activity;
        this.variableId = variableId;
        this.layoutId = layoutId;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(activity), layoutId, parent, false);
        } else {
            // A recycled row already carries its binding, so the binding is fetched rather than
            // inflated again.
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setVariable(variableId, getItem(position));
        // Applies the new item at once, so a reused row does not show the old item's values when
        // it is returned.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public List<T> getItems() {
        return items;
    }
}
