/*
 * Observable values for a receipt row or card: title texts, a count, an amount, an icon, a
 * selection flag and several strings with starting values. The second set of names reuses those
 * objects in reversed or shuffled order rather than adding storage.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;

public class ReceiptViewModel {
  public final ObservableField<String> title = new ObservableField<>();
  public final ObservableField<String> subtitle = new ObservableField<>();
  public final ObservableInt count = new ObservableInt();
  public final ObservableField<String> amount = new ObservableField<>();
  public final ObservableField<Drawable> icon = new ObservableField<>();

  /**
   * selected isn't final and starts false; no other name points at it.
   */
  public ObservableBoolean selected = new ObservableBoolean(false);

  /**
   * priceA to priceD start as "0" and rate as "0.0"; firstText reads priceD and fourthText reads
   * priceA, so the order runs backwards.
   */
  public final ObservableField<String> priceA = new ObservableField<>("0");

  public final ObservableField<String> priceB = new ObservableField<>("0");

  public final ObservableField<String> priceC = new ObservableField<>("0");

  public final ObservableField<String> priceD = new ObservableField<>("0");

  public final ObservableField<String> rate = new ObservableField<>("0.0");

  /**
   * remark, status and time start empty rather than null; fifthTextPrefix is time and
   * fifthTextSuffix is remark.
   */
  public final ObservableField<String> remark = new ObservableField<>("");
  public final ObservableField<String> status = new ObservableField<>("");

  public final ObservableField<String> time = new ObservableField<>("");

  // The station map card's names for the fields ChargeStationMapFragment fills.
  public final ObservableField<String> firstText = priceD;
  public final ObservableField<String> secondText = priceC;
  public final ObservableField<String> thirdText = priceB;
  public final ObservableField<String> fourthText = priceA;
  public final ObservableField<String> fifthTextPrefix = time;
  public final ObservableField<String> fifthTextSuffix = remark;
  public final ObservableField<String> sixthText = rate;
  /**
   * seventhText is amount, which has no starting value, so it reads null until set.
   */
  public final ObservableField<String> seventhText = amount;
}
