/*
 * Shows OrderSummaryModel rows through BindingListAdapter and forwards a tap on any row, with its
 * view and model, to an OnItemClickListener that the caller may set.
 */
package cn.talvilia.common.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.common.model.OrderSummaryModel;

import java.util.List;

public class ItemClickAdapter extends BindingListAdapter<OrderSummaryModel> {

    private OnItemClickListener listener;

    public OnItemClickListener getListener() {
        return listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public ItemClickAdapter(Activity activity, int resource, int textViewResourceId, List<OrderSummaryModel> items) {
        super(activity, resource, textViewResourceId, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rootView = super.getView(position, convertView, parent);
        final OrderSummaryModel item = getItem(position);
        // The listener field is read when the tap happens, so setting it after rows exist still
        // works. With none set, a tap does nothing.
        rootView.setOnClickListener(view -> {
            if (listener != null){
                listener.onItemClick(view, item);
            }
        });
        return rootView;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, OrderSummaryModel item);
    }
}
