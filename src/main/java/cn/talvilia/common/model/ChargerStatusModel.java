/*
 * Observable fields for a charger's status, with a second set of names bound to the same objects:
 * station is note, price is address, time is phone, charge is code and amountColor is count.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableField;

public class ChargerStatusModel {
  public final ObservableField<String> name = new ObservableField<>();
  public final ObservableField<String> phone = new ObservableField<>();
  public final ObservableField<String> address = new ObservableField<>();
  public final ObservableField<String> code = new ObservableField<>();
  public final ObservableField<String> note = new ObservableField<>();

  /**
   * enabled starts false and has no second name.
   */
  public final ObservableBoolean enabled = new ObservableBoolean(false);

  public final ObservableInt count = new ObservableInt();

  // The charging record row's names for the slots ChargingRecordFragment fills.
  public final ObservableField<String> station = note;
  public final ObservableField<String> price = address;
  public final ObservableField<String> time = phone;
  public final ObservableField<String> charge = code;
  /**
   * amountColor and count are one ObservableInt, so setting either changes both.
   */
  public final ObservableInt amountColor = count;
}
