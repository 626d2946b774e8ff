/*
 * Bindable values for the screen shown after charging ends: cost and discount amounts, station and
 * charger names, elapsed time, consumed power, balance and top-up visibility.
 */
package cn.talvilia.charger.viewModel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class ChargingCompleteModel {
    public final ObservableField<String> costAmount = new ObservableField<>();
    public final ObservableField<String> amount = new ObservableField<>();
    public final ObservableField<String> discountsAmount = new ObservableField<>();
    /**
     * Defaults to a Chinese text saying no coupon is used, so that label shows until a discount is
     * chosen.
     */
    public final ObservableField<String> discountsInfo = new ObservableField<>("不使用优惠券");
    public final ObservableField<String> stationName = new ObservableField<>();
    public final ObservableField<String> chargerName = new ObservableField<>();
    public final ObservableField<String> elapsedTime = new ObservableField<>();
    public final ObservableField<String> consumedPower = new ObservableField<>();
    /**
     * The gray background, discount info and top-up flags all start hidden.
     */
    public final ObservableBoolean isGrayBgDisplayed = new ObservableBoolean(false);
    public final ObservableBoolean discountsInfoDisplayed = new ObservableBoolean(false);
    public final ObservableField<String> userBalance = new ObservableField<>();
    public final ObservableBoolean topUpDisplayed = new ObservableBoolean(false);
}
