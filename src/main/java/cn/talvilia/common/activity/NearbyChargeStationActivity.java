/*
 * Lists the nearby charge stations handed over as a serialized List<OrderSummaryModel> in the
 * "charge_station" extra. Tapping a row opens the station detail screen via ARouter with that
 * station's serial number.
 */
package cn.talvilia.common.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BaseActivity;
import cn.talvilia.common.adapter.ItemClickAdapter;
import cn.talvilia.common.model.OrderSummaryModel;
import cn.talvilia.luckypower.databinding.NearbyChargeStationBinding;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.klc.cdz.R;

import java.util.List;

@Route(path = "/common/nearbyChargeStation")
public class NearbyChargeStationActivity extends BaseActivity {

    private NearbyChargeStationBinding binding;
    private List<OrderSummaryModel> chargeStations;
    private ItemClickAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nearby_charge_station);
        binding.setTitle(getString(R.string.nearby_charge_station));
        initViews();
    }

    private void initViews() {
        // Unchecked cast: the sender must put a Serializable List of OrderSummaryModel under
        // "charge_station".
        chargeStations = (List<OrderSummaryModel>) getIntent().getSerializableExtra("charge_station");
        adapter = new ItemClickAdapter(this, 30, R.layout.nearby_charge_station_activity_item, chargeStations);
        // A row opens its station's detail; the home page keeps the serial number in titleText.
        adapter.setOnItemClickListener((view, item) -> {
            Bundle bundle = new Bundle();
            bundle.putString("serialNumber", item.titleText.get());
            // The second argument is the caller name passed to ARouterManager; the bundle carries
            // the serial number under "serialNumber".
            ARouterManager.navigateWithBundle(this, "NearbyChargeStationActivity", "/charger/newChargerStationDetailActivity", bundle);
        });
        binding.nearbyChargeStationListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
}
