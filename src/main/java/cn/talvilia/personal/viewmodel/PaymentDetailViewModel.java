/*
 * Backs the payment detail header through data binding: observable flags toggle rows, and
 * observable strings fill them. The second block of fields holds no state of its own; each is
 * another name for a field above, so the activity and the layout work on the same objects under
 * different names.
 */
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

    // The rows PaymentDetailsActivity fills under its own names. The discount row is the one the
    // binding shows as groupVisible / couponCount, labelled by couponFlag; the order amount is
    // couponValue in the coupon row, and the charging package the groupEnabled / groupValue row.
    public final ObservableBoolean discountVisible = groupVisible;
    /**
     * Each alias is the very object it names, so setting discountText notifies bindings on
     * couponCount. Pointing one of these at a new observable would split the activity's writes
     * from what the layout shows.
     */
    public final ObservableField<String> discountText = couponCount;
    public final ObservableField<String> orderAmountText = couponValue;
    public final ObservableBoolean groupDiscount = couponFlag;
    public final ObservableBoolean chargingPackageVisible = groupEnabled;
    public final ObservableField<String> chargingPackageText = groupValue;
}
