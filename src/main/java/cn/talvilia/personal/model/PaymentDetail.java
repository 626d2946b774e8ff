package cn.talvilia.personal.model;

import android.databinding.ObservableField;

/**
 * One wallet payment row: transaction type, time and amount.
 */
public class PaymentDetail {
    public final ObservableField<String> titleText = new ObservableField<>();
    public final ObservableField<String> subtitleText = new ObservableField<>();
    public final ObservableField<String> detailText = new ObservableField<>();
}
