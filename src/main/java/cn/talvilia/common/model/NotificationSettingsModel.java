package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;

/**
 * Every notification switch starts enabled.
 */
public class NotificationSettingsModel {
  public ObservableBoolean smsEnabled = new ObservableBoolean(true);

  public ObservableBoolean pushEnabled = new ObservableBoolean(true);

  public ObservableBoolean emailEnabled = new ObservableBoolean(true);

  public ObservableBoolean chargeAlert = new ObservableBoolean(true);

  public ObservableBoolean orderAlert = new ObservableBoolean(true);

  public ObservableBoolean promoAlert = new ObservableBoolean(true);
}
