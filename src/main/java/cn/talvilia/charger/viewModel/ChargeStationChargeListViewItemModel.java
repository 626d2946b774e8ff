/*
 * Bindable state for one charger row in a station's list: its name, serial number, type, status
 * text and two colour ints.
 */
package cn.talvilia.charger.viewModel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

public class ChargeStationChargeListViewItemModel {
    public final ObservableInt backgroundLine = new ObservableInt();
    /**
     * Text fields start as empty strings, so bindings show nothing rather than null before data
     * arrives; the int fields start at 0.
     */
    public final ObservableField<String> chargeName = new ObservableField<>("");
    public final ObservableField<String> chargeSerialNumber = new ObservableField<>("");
    public final ObservableField<String> chargeType = new ObservableField<>("");
    public final ObservableField<String> chargeStatusName = new ObservableField<>("");
    public final ObservableInt chargeStatusColor = new ObservableInt();
}
