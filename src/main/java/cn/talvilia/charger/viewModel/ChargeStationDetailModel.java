/*
 * Bindable detail fields for one charging station, such as name, address, fee, distance, opening
 * time and phone, read by a data-bound layout.
 */
package cn.talvilia.charger.viewModel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;

public class ChargeStationDetailModel {
    /**
     * Most fields here are not final; a layout that is already bound is not told when a field is
     * assigned a new instance, only when set is called on the existing one.
     */
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> address = new ObservableField<>();
    public ObservableField<String> fee = new ObservableField<>();
    public ObservableField<String> distance = new ObservableField<>();
    public ObservableField<String> provider = new ObservableField<>();
    /**
     * Only isFavourite and supportModelCount have explicit starting values, false and 0.
     */
    public ObservableBoolean isFavourite = new ObservableBoolean(false);
    public final ObservableInt supportModelCount = new ObservableInt(0);
    public ObservableField<String> openTime = new ObservableField<>();
    public ObservableField<String> parkingDescription = new ObservableField<>();
    public ObservableField<String> phone = new ObservableField<>();
}
