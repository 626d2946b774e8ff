package cn.talvilia.charger.viewModel;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;

/**
 * One row of a rate list: a time label, charging and service prices, and a background colour int
 * that starts at 0.
 */
public class RateListViewItemModel {

    public final ObservableInt backgroundColor = new ObservableInt();

    public final ObservableField<String> rateTime = new ObservableField<>();

    public final ObservableField<String> chargingPrice = new ObservableField<>();

    public final ObservableField<String> servicePrice = new ObservableField<>();

}
