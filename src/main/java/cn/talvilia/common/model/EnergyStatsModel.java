/*
 * Two observable totals, a charge count and a total energy value, both starting at zero.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableDouble;
import android.databinding.ObservableInt;

public class EnergyStatsModel {
  public final ObservableInt chargeCount = new ObservableInt(0);
  public final ObservableDouble totalEnergy = new ObservableDouble(0);
}
