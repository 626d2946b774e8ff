/*
 * Six notification switches, all starting true, and six more names for the same switches used by a
 * receipt status filter.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;

public class NotificationSettingsModel {
  public ObservableBoolean smsEnabled = new ObservableBoolean(true);

  public ObservableBoolean pushEnabled = new ObservableBoolean(true);

  public ObservableBoolean emailEnabled = new ObservableBoolean(true);

  public ObservableBoolean chargeAlert = new ObservableBoolean(true);

  public ObservableBoolean orderAlert = new ObservableBoolean(true);

  public ObservableBoolean promoAlert = new ObservableBoolean(true);

  // The receipt status filter's names for the same switches, as its binding maps them.
  public ObservableBoolean all = smsEnabled;
  /**
   * The pairing doesn't follow declaration order: passed is promoAlert, rejected is chargeAlert,
   * done is orderAlert and cancelled is emailEnabled, so turning off cancelled turns off
   * emailEnabled.
   */
  public ObservableBoolean pending = pushEnabled;
  public ObservableBoolean passed = promoAlert;
  public ObservableBoolean rejected = chargeAlert;
  public ObservableBoolean done = orderAlert;
  public ObservableBoolean cancelled = emailEnabled;
}
