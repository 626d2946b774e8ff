/*
 * Observable state of a charging session, with a second set of names for operator order rows. Six
 * of those names are the same objects as session fields, so the two uses can't hold different
 * values in one instance; meterValue and timeLeft are separate.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableField;

import java.io.Serializable;

public class ChargingSessionModel implements Serializable {
  public final ObservableField<String> sessionId = new ObservableField<>();
  public final ObservableInt power = new ObservableInt();
  public final ObservableField<String> voltage = new ObservableField<>();
  public final ObservableField<String> current = new ObservableField<>();
  public final ObservableField<String> elapsed = new ObservableField<>();
  public final ObservableField<String> soc = new ObservableField<>();
  public final ObservableField<String> stopReason = new ObservableField<>();
  public final ObservableField<String> gunCode = new ObservableField<>();

  /**
   * charging starts false; rewardChecked below is this same object, so ticking the reward box sets
   * charging to true.
   */
  public final ObservableBoolean charging = new ObservableBoolean(false);
  // The operator order rows' names for the slots OperatorOrdersActivity fills.
  public final ObservableField<String> payableAmount = soc;
  public final ObservableField<String> chargingAmount = gunCode;
  public final ObservableField<String> orderTime = elapsed;
  public final ObservableField<String> month = current;
  /**
   * year and month are voltage and current, so month.set(v) makes current.get() return v.
   */
  public final ObservableField<String> year = voltage;
  public final ObservableBoolean rewardChecked = charging;

  /**
   * These two fields have no other name pointing at them.
   */
  public final ObservableField<String> meterValue = new ObservableField<>();
  public final ObservableField<String> timeLeft = new ObservableField<>();
}
