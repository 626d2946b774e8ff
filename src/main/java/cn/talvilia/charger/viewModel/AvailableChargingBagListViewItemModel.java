/*
 * Holds the bindable fields for one row of an available charging package list; each value is an
 * ObservableField, so the bound layout refreshes when a field is set.
 */
package cn.talvilia.charger.viewModel;

import android.databinding.ObservableField;

public class AvailableChargingBagListViewItemModel {
    public final ObservableField<String> chargingBagName = new ObservableField<>();
    public final ObservableField<String> remainPower = new ObservableField<>();
    public final ObservableField<String> remianDay = new ObservableField<>();
    public final ObservableField<String> beginTime = new ObservableField<>();
    public final ObservableField<String> endTime = new ObservableField<>();
    public final ObservableField<String> begingTimeAndendTime = new ObservableField<>();
    public final ObservableField<String> chargingPackageId = new ObservableField<>();
    public final ObservableField<String> id = new ObservableField<>();
    public final ObservableField<String> tradeNumber = new ObservableField<>();
    public final ObservableField<String> discountAmount = new ObservableField<>();
    public final ObservableField<String> consumedPower = new ObservableField<>();
    /**
     * Starts as null rather than false, so unboxing it to a primitive boolean before it is set
     * throws a NullPointerException.
     */
    public final ObservableField<Boolean> clickChecked = new ObservableField<>();


}
