/*
 * One station row in search results, with serial number, name, address, available charger count
 * and distance as display text, plus its AMap coordinates.
 */
package cn.talvilia.charger.viewModel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import com.amap.api.maps.model.LatLng;

public class SearchChargeStationListViewItemModel {

    public final ObservableField<String> serialNumber = new ObservableField<>();

    public final ObservableField<String> chargeStationName = new ObservableField<>();

    public final ObservableField<String> chargeStationAddress = new ObservableField<>();

    public final ObservableField<String> availableChargerCount = new ObservableField<>();

    public final ObservableField<String> distance = new ObservableField<>();

    public final ObservableField<LatLng> latLng = new ObservableField<>();

    /**
     * The cancel-button flag starts false, so the button stays hidden until set.
     */
    public final ObservableBoolean isDisPlayCancelBtn = new ObservableBoolean(false);
}
