/*
 * Binds search results to station rows with three tap targets. The row opens the station detail
 * route by serial number, the arrow opens the map navigation dialog for the station's position and
 * name, and the cancel text passes the item to an OnCancelClickListener if one is set.
 * setCancelButtonsVisible sets the cancel flag on every model and redraws the list.
 */
package cn.talvilia.common.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.charger.viewModel.SearchChargeStationListViewItemModel;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.luckypower.databinding.SearchChargeStationListViewItemBinding;
import cn.talvilia.utils.MapNavigator;

import java.util.List;

public class SearchChargeStationListAdapter extends BindingListAdapter<SearchChargeStationListViewItemModel> {

    private OnCancelClickListener cancelListener;

    public SearchChargeStationListAdapter(Activity activity, int resource, int textViewResourceId, List<SearchChargeStationListViewItemModel> items) {
        super(activity, resource, textViewResourceId, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass builds or recycles the row, and bind wraps it, so the resource layout
        // must be the search result item.
        SearchChargeStationListViewItemBinding binding = DataBindingUtil.bind(super.getView(position, convertView, parent));
        View view = binding.getRoot();
        // Captured by all three listeners below, which are replaced each time the row is bound
        // again.
        SearchChargeStationListViewItemModel item = getItem(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("serialNumber", item.serialNumber.get());
                ARouterManager.navigateWithBundle(activity, activity.getClass().getSimpleName(), "/charger/newChargerStationDetailActivity", bundle);
            }
        });

        binding.arrowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapNavigator.showNavigationDialog(item.latLng.get(), item.chargeStationName.get(), activity);
            }
        });

        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Read when the tap happens, so a listener set later still receives taps, and with
                // none set the tap is ignored.
                if (null != cancelListener){
                    cancelListener.onCancel(item);
                }
            }
        });

        return view;
    }

    public void setCancelButtonsVisible(boolean visible){

        // Sets the flag on every model and then notifies so visible rows redraw. An empty list
        // only triggers the notify.
        for (SearchChargeStationListViewItemModel model : getItems()){
            model.isDisPlayCancelBtn.set(visible);
        }

        notifyDataSetChanged();
    }


    public OnCancelClickListener getCancelListener(){
        return cancelListener;
    }

    public void setOnClickCancelListener(OnCancelClickListener listener){
        cancelListener = listener;
    }

    public interface OnCancelClickListener{
        void onCancel(SearchChargeStationListViewItemModel item);
    }
}
