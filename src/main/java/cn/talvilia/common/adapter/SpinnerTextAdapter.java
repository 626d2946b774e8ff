/*
 * A BaseAdapter over a list of strings for a spinner. Each new view inflates
 * electricizeing_spinner_item once and caches its TextView in a holder stored as the view's tag,
 * so recycled views skip the lookup.
 */
package cn.talvilia.common.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.klc.cdz.R;

import java.util.List;

public class SpinnerTextAdapter extends BaseAdapter {

    private List<String> items;

    private Context context;

    public SpinnerTextAdapter(Context context, List<String> items){
        this.context = context;
        this.items = items;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position is the id, so an item's id changes when items are inserted or removed
        // before it.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();

            // Inflated without a parent, so the root's layout_ attributes in the XML are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.electricizeing_spinner_item, null);
            holder.textView = (TextView) view.findViewById(R.id.spinnerTextView);

            view.setTag(holder);
        } else {
            // A recycled view must have come from this method, or the tag cast fails.
            holder = (ViewHolder) view.getTag();
        }

        holder.textView.setText(items.get(i));
        return view;
    }


    private class ViewHolder {
        private TextView textView;
    }
}
