/*
 * Fields for one charging record's details: trade number, station and charger, reward and payable
 * amounts, consumed power, status with its colour, and start, stop and duration text.
 */
package cn.talvilia.charger.viewModel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

public class ChargingRecordDetailModel {
    public final ObservableField<String> tradeNumber = new ObservableField<>();
    public final ObservableField<String> stationName = new ObservableField<>();
    public final ObservableField<String> chargerName = new ObservableField<>();
    public final ObservableField<String> rewardBalance = new ObservableField<>();
    public final ObservableField<String> consumedPower = new ObservableField<>();
    public final ObservableField<String> payableAmount = new ObservableField<>();
    public final ObservableField<String> status = new ObservableField<>();
    /**
     * Colour int paired with the status text; it starts at 0 until set, and every text field
     * starts null.
     */
    public final ObservableInt statusColor = new ObservableInt();
    public final ObservableField<String> startTime = new ObservableField<>();
    public final ObservableField<String> stopTime = new ObservableField<>();
    public final ObservableField<String> duration = new ObservableField<>();
}
