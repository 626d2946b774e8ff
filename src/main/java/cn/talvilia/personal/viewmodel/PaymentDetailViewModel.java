package cn.talvilia.personal.viewmodel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

/**
 * Payment detail header: amount to pay, order amount, discount and charging-package rows.
 */
public class PaymentDetailViewModel {
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableBoolean couponEnabled = new ObservableBoolean();
    public final ObservableField<String> couponValue = new ObservableField<>();
    public final ObservableBoolean groupVisible = new ObservableBoolean();
    public final ObservableField<String> couponCount = new ObservableField<>();
    public final ObservableBoolean couponFlag = new ObservableBoolean();
    public final ObservableBoolean groupEnabled = new ObservableBoolean();
    public final ObservableField<String> groupValue = new ObservableField<>();
}
