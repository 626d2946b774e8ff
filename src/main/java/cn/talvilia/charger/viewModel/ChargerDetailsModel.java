/*
 * Bindable state for a single charger's detail screen. It holds display text such as name, status,
 * power, current type, fee, plug type, address, balance and minimum start amount. It also holds
 * flags that show or hide the reservation, parking-lock, input, top-up, preset and gray-background
 * areas. A layout reads these observables, and callers update them with set so the view refreshes.
 */
package cn.talvilia.charger.viewModel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.drawable.Drawable;

public class ChargerDetailsModel {

    public final ObservableField<String> chargerName = new ObservableField<>();

    public final ObservableField<String> chargerStatus = new ObservableField<>();

    /**
     * Holds a Drawable rather than a colour or resource id, so the caller supplies the finished
     * status-label background.
     */
    public final ObservableField<Drawable> chargerStatusTextBackground = new ObservableField<>();

    public final ObservableField<String> chargerPower = new ObservableField<>();

    public final ObservableField<String> chargerCurrentType = new ObservableField<>();

    public final ObservableField<String> chargingFee = new ObservableField<>();

    public final ObservableField<String> plugType = new ObservableField<>();

    public final ObservableField<String> address = new ObservableField<>();

    /**
     * The ObservableBoolean fields built with no argument start false, the same as the ones given
     * false explicitly.
     */
    public final ObservableBoolean isTotalFeeDisplayed = new ObservableBoolean();

    public final ObservableBoolean isReservationTextViewDisplayed = new ObservableBoolean();

    public final ObservableBoolean isChargerReservationLayoutDisplayed = new ObservableBoolean();

    public final ObservableBoolean isParkingLockButtonDisplayed = new ObservableBoolean(false);

    public final ObservableBoolean isParkingLockAvailable = new ObservableBoolean(false);

    public final ObservableBoolean isChargingAvailable = new ObservableBoolean();

    /**
     * Starts true, so the charger button shows before any state is applied; isTopUpButtonAvailable
     * likewise starts enabled.
     */
    public final ObservableBoolean isChargerButtonDisplayed = new ObservableBoolean(true);

    public final ObservableField<String> operatorName = new ObservableField<>();

    public final ObservableBoolean isChargerInputLayoutDisplayed = new ObservableBoolean(false);

    public final ObservableField<String> chargerInputTitleHint = new ObservableField<>();

    public final ObservableField<String> chargerInputHint = new ObservableField<>();

    public final ObservableField<String> minStartAmount = new ObservableField<>();

    public final ObservableField<String> userBalance = new ObservableField<>();

    public final ObservableBoolean isGrayBgDisplayed = new ObservableBoolean(false);

    public final ObservableBoolean isTopUpButtonAvailable = new ObservableBoolean(true);

    public final ObservableBoolean isPresetPowerBgDisplayed = new ObservableBoolean(false);

    public final ObservableBoolean isPresetAmountBgDisplayed = new ObservableBoolean(false);

    public final ObservableField<String> serviceProvider = new ObservableField<>();

    /**
     * Starts at 0 until a count is set.
     */
    public final ObservableInt supportModelCount = new ObservableInt();

    public final ObservableField<String> topUpAmount = new ObservableField<>();

    public final ObservableBoolean isRelationChargers = new ObservableBoolean(false);

    public final ObservableField<String> parkingDescription = new ObservableField<>();
}
