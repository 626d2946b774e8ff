/*
 * Lists a station's chargers and opens the charger details route with a row's serial number when
 * that row is tapped. Routing uses the activity given to the constructor.
 */
package cn.talvilia.charger.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.charger.viewModel.ChargeStationChargeListViewItemModel;
import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BindingListAdapter;

import java.util.List;

public class ChargeStationChargeListAdapter extends BindingListAdapter<ChargeStationChargeListViewItemModel> {
    private Activity hostActivity;

    public ChargeStationChargeListAdapter(Activity activity, int resourceId, int dropDownResourceId, List<ChargeStationChargeListViewItemModel> models) {
        super(activity, resourceId, dropDownResourceId, models);
        hostActivity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The listener is replaced on every getView call, so a recycled row always opens the item
        // now shown in it.
        final ChargeStationChargeListViewItemModel itemModel = getItem(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChargerDetails(itemModel.chargeSerialNumber.get());
            }
        });
        return view;
    }

    private void openChargerDetails(String serialNumber) {
        Bundle bundle = new Bundle();
        bundle.putString("serialNumber", serialNumber);
        // The adapter's simple class name is passed as the navigation source.
        ARouterManager.navigateWithBundle(hostActivity, this.getClass().getSimpleName(), "/charger/chargerDetails", bundle);
    }
}
