package cn.talvilia.common.model;

import android.databinding.ObservableInt;
import android.databinding.v;

import java.io.Serializable;

/**
 * energy is an int, unlike the string cost and duration fields, so fractional values do not fit.
 */
public class ChargingRecordModel implements Serializable {
  public final v<String> stationName = new v<>();
  public final v<String> startTime = new v<>();
  public final v<String> endTime = new v<>();
  public final v<String> duration = new v<>();
  public final ObservableInt energy = new ObservableInt();
  public final v<String> cost = new v<>();
  public final v<String> status = new v<>();
}
