/*
 * Makes each row of a charging-record list clickable and sends the tap to one of two pages, chosen
 * by the record's enabled flag. Enabled records open the charging-progress page and the rest open
 * the record-detail page. Both routes pass the record's name value in a Bundle through
 * ARouterManager, together with the hosting activity's simple class name.
 */
package cn.talvilia.common.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.common.model.ChargerStatusModel;

import java.util.List;

public class ChargingRecordAdapter extends BindingListAdapter<ChargerStatusModel> {

    /**
     * Activity given to the constructor; its simple class name is sent with each navigation as the
     * source page.
     */
    private Activity activity7;

    public ChargingRecordAdapter(Activity activity1, int resource, int textViewResourceId, List<ChargerStatusModel> chargerStatusModels) {
        super(activity1, resource, textViewResourceId, chargerStatusModels);
        activity7 = activity1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        final ChargerStatusModel record = getItem(position);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both routes carry the same name value, but under different keys: "trade_number"
                // for the progress page and "tradeNumber" for the detail page.
                if (record.enabled.get()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("trade_number", record.name.get());
                    ARouterManager.navigateWithBundle(activity, activity7.getClass().getSimpleName(), "/charger/chargingProgress", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("tradeNumber", record.name.get());
                    ARouterManager.navigateWithBundle(activity7, activity7.getClass().getSimpleName(), "/charger/chargingRecordDetail", bundle);
                }
            }
        });

        return view;
    }
}
