package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.v;
import android.graphics.drawable.Drawable;

/**
 * Bindable fields for one receipt row.
 */
public class ReceiptViewModel {
  public final v<String> title = new v<>();
  public final v<String> subtitle = new v<>();
  public final ObservableInt count = new ObservableInt();
  public final v<String> amount = new v<>();
  public final v<Drawable> icon = new v<>();

  /**
   * Not final, so reassigning it replaces the instance a binding already holds.
   */
  public ObservableBoolean selected = new ObservableBoolean(false);

  /**
   * priceA to priceD are constructed with "0" and rate with "0.0"; fields never set keep these.
   */
  public final v<String> priceA = new v<>("0");

  public final v<String> priceB = new v<>("0");

  public final v<String> priceC = new v<>("0");

  public final v<String> priceD = new v<>("0");

  public final v<String> rate = new v<>("0.0");

  public final v<String> remark = new v<>("");
  public final v<String> status = new v<>("");

  public final v<String> time = new v<>("");
}
