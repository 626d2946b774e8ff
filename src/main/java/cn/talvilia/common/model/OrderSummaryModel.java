/*
 * Display values for a summary row: an icon, texts, separators, amounts and a detail switch, as
 * observables. Five string fields start with fixed separator values and the others are null until
 * set. The later names reuse those objects, several in pairs, so for a station row the name and
 * the capacity, or the distance and the status, can't differ.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.ObservableField;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import java.io.Serializable;

public class OrderSummaryModel implements Serializable {
  public final ObservableField<Drawable> icon = new ObservableField<>();
  public final ObservableField<String> titleText = new ObservableField<>();
  public final ObservableField<String> subtitleText = new ObservableField<>();
  public final ObservableField<String> valueText = new ObservableField<>();
  public final ObservableField<String> unitText = new ObservableField<>();
  public final ObservableField<String> hintText = new ObservableField<>();
  /**
   * dateSeparator and dateFormat both start as "/-", and timeSeparator, priceSeparator and
   * priceUnit as "-", but each is its own object.
   */
  public final ObservableField<String> dateSeparator = new ObservableField<>("/-");

  public final ObservableField<String> timeSeparator = new ObservableField<>("-");

  public final ObservableField<String> dateFormat = new ObservableField<>("/-");

  public final ObservableField<String> priceSeparator = new ObservableField<>("-");

  public final ObservableField<String> priceUnit = new ObservableField<>("-");

  public final ObservableField<SpannableString> spannedText = new ObservableField<>();

  /**
   * amountValue and discountValue start at 0.0, the ObservableDouble default.
   */
  public final ObservableDouble amountValue = new ObservableDouble();

  public final ObservableDouble discountValue = new ObservableDouble();

  /**
   * showDetail starts true.
   */
  public final ObservableBoolean showDetail = new ObservableBoolean(true);

  // The nearby station rows' names. HomePageFragment and ChargeStationMapFragment fill the station's
  // name, distance, charger count and price into the slots the first six stand for.
  public final ObservableField<String> name = subtitleText;
  public final ObservableField<String> capacity = subtitleText;
  public final ObservableField<String> distance = valueText;
  public final ObservableField<String> status = valueText;
  public final ObservableField<String> count = hintText;
  /**
   * price is priceUnit, so until a caller sets it a bound price shows "-".
   */
  public final ObservableField<String> price = priceUnit;
  /**
   * power, unitPrice and totalPrice are separate objects, null until set.
   */
  public final ObservableField<String> power = new ObservableField<>();
  public final ObservableField<String> unitPrice = new ObservableField<>();
  public final ObservableField<String> totalPrice = new ObservableField<>();
}
