/*
 * Observable fields for one charging record, serializable so it can be passed along whole; two
 * later names reuse existing objects.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableInt;
import android.databinding.ObservableField;

import java.io.Serializable;

public class ChargingRecordModel implements Serializable {
  public final ObservableField<String> stationName = new ObservableField<>();
  public final ObservableField<String> startTime = new ObservableField<>();
  public final ObservableField<String> endTime = new ObservableField<>();
  public final ObservableField<String> duration = new ObservableField<>();
  /**
   * energy is an ObservableInt starting at 0, while the other readings are held as strings.
   */
  public final ObservableInt energy = new ObservableInt();
  public final ObservableField<String> cost = new ObservableField<>();
  public final ObservableField<String> status = new ObservableField<>();

  // The operator row's names for the slots OperatorListActivity fills.
  public final ObservableField<String> count = duration;
  /**
   * count is duration and title is startTime, so title.set(v) also replaces the start time this
   * record reports.
   */
  public final ObservableField<String> title = startTime;
}
