package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableDouble;
import android.databinding.v;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;

import java.io.Serializable;

/**
 * The separator, format and unit fields are constructed with fixed strings; amountValue and
 * discountValue start at 0.0.
 */
public class OrderSummaryModel implements Serializable {
  public final v<Drawable> icon = new v<>();
  public final v<String> titleText = new v<>();
  public final v<String> subtitleText = new v<>();
  public final v<String> valueText = new v<>();
  public final v<String> unitText = new v<>();
  public final v<String> hintText = new v<>();
  /**
   * dateSeparator and dateFormat share the initial string "/-"; the other three use "-".
   */
  public final v<String> dateSeparator = new v<>("/-");

  public final v<String> timeSeparator = new v<>("-");

  public final v<String> dateFormat = new v<>("/-");

  public final v<String> priceSeparator = new v<>("-");

  public final v<String> priceUnit = new v<>("-");

  public final v<SpannableString> spannedText = new v<>();

  public final ObservableDouble amountValue = new ObservableDouble();

  public final ObservableDouble discountValue = new ObservableDouble();

  public final ObservableBoolean showDetail = new ObservableBoolean(true);
}
