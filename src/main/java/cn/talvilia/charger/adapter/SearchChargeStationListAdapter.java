/*
 * Binds station search results. Tapping a row's arrow opens a map navigation dialog for that
 * station, and tapping anywhere else on the row saves the current search keyword and opens the
 * station detail route.
 */
package cn.talvilia.charger.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.charger.activity.ChargeStationSearchActivity;
import cn.talvilia.charger.viewModel.SearchChargeStationListViewItemModel;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.luckypower.databinding.SearchChargeStationListViewItemBinding;
import cn.talvilia.utils.MapNavigator;

import java.util.List;

public class SearchChargeStationListAdapter extends BindingListAdapter<SearchChargeStationListViewItemModel> {

    public SearchChargeStationListAdapter(Activity activity, int resourceId, int dropDownResourceId, List<SearchChargeStationListViewItemModel> chargeStationListViewItemModels) {
        super(activity, resourceId, dropDownResourceId, chargeStationListViewItemModels);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Uses the binding held by the superclass after the super.getView call above.
        SearchChargeStationListViewItemBinding binding = (SearchChargeStationListViewItemBinding) super.getBinding();
        final SearchChargeStationListViewItemModel model = getItem(position);
        binding.arrowImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the station's coordinates and name read from the model at click time.
                MapNavigator.showNavigationDialog(model.latLng.get(), model.chargeStationName.get(), activity);
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                ((ChargeStationSearchActivity) activity).saveSearchKeyword();
                bundle.putString("serialNumber", model.serialNumber.get());
                ARouterManager.navigateWithBundle(activity, SearchChargeStationListAdapter.this.getClass().getSimpleName(), "/charger/newChargerStationDetailActivity", bundle);
            }
        });
        return view;
    }
}
