/*
 * Maps a list of saved station searches to ListView rows built with data binding, and reuses the
 * binding of each recycled row. A null list counts as empty. Clicks go to an optional listener,
 * which is read at click time, so it can be set or swapped after rows exist.
 */
package cn.talvilia.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.talvilia.coremodel.http.entities.realm.ChargeStationSearchData;
import cn.talvilia.luckypower.databinding.MapSearchHistoryItemBinding;

import java.util.List;

/**
 * Recent map searches: name and address per row; a row tap reports the row's entry.
 */
public class MapSearchHistoryAdapter extends BaseAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, Object item);
    }

    private Context context;
    private List<ChargeStationSearchData> items;
    /**
     * May stay null; row clicks are then ignored.
     */
    private OnItemClickListener onItemClickListener;

    public MapSearchHistoryAdapter(Context context, List<ChargeStationSearchData> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ChargeStationSearchData getItem(int position) {
        // Has no null check because it is only asked for positions below getCount, and getCount is
        // 0 when items is null.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot rather than the entry when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MapSearchHistoryItemBinding binding;
        // A fresh row is inflated against parent without being attached; a recycled row already
        // carries its binding.
        if (convertView == null) {
            binding = MapSearchHistoryItemBinding.inflate(LayoutInflater.from(context), parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        final ChargeStationSearchData item = getItem(position);
        binding.name.setText(item.getName());
        binding.address.setText(item.getAddress());
        View view = binding.getRoot();
        // A new listener is set on every bind, so a recycled row reports the entry now at its
        // position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, item);
                }
            }
        });
        return view;
    }
}
