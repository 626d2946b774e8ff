/*
 * Shows charging bags in a list where at most one row can be selected at a time. Each model's
 * clickChecked flag holds the selection, and getView paints every row's background from that flag.
 * A click clears all flags, sets the tapped row's flag unless it was already selected, and then
 * refreshes the list.
 */
package cn.talvilia.charger.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.charger.viewModel.AvailableChargingBagListViewItemModel;
import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.luckypower.databinding.ChargingBagAvailableListItemBinding;

import com.klc.cdz.R;

import java.util.List;

public class AvailableChargingBagListAdapter extends BindingListAdapter<AvailableChargingBagListViewItemModel> {
    /**
     * Same list reference passed to the superclass; getView and clearCheckedItems both read it.
     */
    private List<AvailableChargingBagListViewItemModel> items;

    public AvailableChargingBagListAdapter(Activity activity, int resId, int dropDownResId, List<AvailableChargingBagListViewItemModel> data) {
        super(activity, resId, dropDownResId, data);
        items = data;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ChargingBagAvailableListItemBinding binding = DataBindingUtil.bind(view);
        View root = binding.getRoot();
        final View allLayout = root.findViewById(R.id.ll_charging_bag_list_item_all);
        final AvailableChargingBagListViewItemModel model = items.get(position);
        // 每次重新设置背景
        if (items != null) {
            // Background is set on every call because a recycled row view may still carry another
            // item's colour.
            if (model.clickChecked.get()) {
                allLayout.setBackgroundResource(R.drawable.border_radius_15dp_layer_blue);
            } else {
                allLayout.setBackgroundResource(R.drawable.border_radius_15dp_layer_f1f2f3);
            }
        }

        allLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model.clickChecked.get()) {
                    // Tapping the selected row leaves no row selected; tapping any other row moves
                    // the selection to it.
                    clearCheckedItems();
                    model.clickChecked.set(false);
                    allLayout.setBackgroundResource(R.drawable.border_radius_15dp_layer_f1f2f3);
                } else {
                    clearCheckedItems();
                    model.clickChecked.set(true);
                    allLayout.setBackgroundResource(R.drawable.border_radius_15dp_layer_blue);
                }
                // Redraws all rows so the previously selected row loses its blue background.
                notifyDataSetChanged();

            }
        });
        return root;
    }

    private void clearCheckedItems() {
        for (AvailableChargingBagListViewItemModel model : items) {
            model.clickChecked.set(false);
        }
    }
}
