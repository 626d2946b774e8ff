package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.v;

import java.io.Serializable;

/**
 * power is an int while voltage, current and soc are strings; charging starts false.
 */
public class ChargingSessionModel implements Serializable {
  public final v<String> sessionId = new v<>();
  public final ObservableInt power = new ObservableInt();
  public final v<String> voltage = new v<>();
  public final v<String> current = new v<>();
  public final v<String> elapsed = new v<>();
  public final v<String> soc = new v<>();
  public final v<String> stopReason = new v<>();
  public final v<String> gunCode = new v<>();

  public final ObservableBoolean charging = new ObservableBoolean(false);

  public final v<String> meterValue = new v<>();
  public final v<String> timeLeft = new v<>();
}
