/*
 * Live state for an ongoing charging session. It holds station and charger names, progress, time,
 * quantity, fee, balances, trade number and server time. It also holds flags for the preset
 * button, the top-up button, the SOC section and DC mode.
 */
package cn.talvilia.charger.viewModel;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class ChargingProgressModel {
    public final ObservableField<String> stationName = new ObservableField<>();
    public final ObservableField<String> chargeName = new ObservableField<>();
    public final ObservableField<String> chargeProgress = new ObservableField<>();
    public final ObservableField<String> chargeTime = new ObservableField<>();
    public final ObservableField<String> chargeTypeHint = new ObservableField<>();
    /**
     * Quantity and total fee start as "0" so they read as zero before the first update; the other
     * text fields start null.
     */
    public final ObservableField<String> chargeQuantity = new ObservableField<>("0");
    public final ObservableField<String> totalFee = new ObservableField<>("0");
    public final ObservableField<String> userBalance = new ObservableField<>();
    public final ObservableField<String> surplusBalance = new ObservableField<>();
    public final ObservableField<String> chargeType = new ObservableField<>();
    public final ObservableField<String> tradeNumber = new ObservableField<>();
    /**
     * Boxed Long that is null until a server time is set, so unboxing it earlier throws.
     */
    public final ObservableField<Long> serverTime = new ObservableField<>();
    public final ObservableBoolean isShowPresetBtnDisplayed = new ObservableBoolean(false);
    /**
     * Top-up starts enabled, while the preset button, SOC layout and DC flag start false.
     */
    public final ObservableBoolean isTopUpButtonAvailable = new ObservableBoolean(true);
    public final ObservableBoolean isShowSOCLayoutDisplayed = new ObservableBoolean(false);
    public final ObservableBoolean isDC = new ObservableBoolean(false);
}
