package cn.talvilia.personal.model;

import android.databinding.ObservableField;

/**
 * One charging line of a payment: unit price, total amount, consumed power and time range.
 */
public class PaymentDetail2 {
    public final ObservableField<String> detail1 = new ObservableField<>();
    public final ObservableField<String> detail2 = new ObservableField<>();
    public final ObservableField<String> detail3 = new ObservableField<>();
    public final ObservableField<String> detail4 = new ObservableField<>();
}
