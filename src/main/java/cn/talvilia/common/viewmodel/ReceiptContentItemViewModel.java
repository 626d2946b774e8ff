package cn.talvilia.common.viewmodel;

import android.databinding.ObservableField;

/**
 * One charging order inside a receipt: time range, charging and service price, and amount.
 */
public class ReceiptContentItemViewModel {
    public final ObservableField<String> rateTime = new ObservableField<>();
    public final ObservableField<String> chargingPrice = new ObservableField<>();
    public final ObservableField<String> servicePrice = new ObservableField<>();
    public final ObservableField<String> amount = new ObservableField<>();
}
