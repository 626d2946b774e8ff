package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.v;

import java.io.Serializable;

/**
 * Order detail fields. Every flag starts false except shown.
 */
public class OrderDetailModel implements Serializable {
  public final v<String> orderNo = new v<>();
  public final v<String> stationName = new v<>();
  public final v<String> startTime = new v<>();
  public final v<String> endTime = new v<>();
  public final v<String> energy = new v<>();
  public final v<String> fee = new v<>();
  public final v<String> serviceFee = new v<>();
  public final v<String> total = new v<>();
  public final v<String> payMethod = new v<>();
  public final v<String> invoiceTitle = new v<>();

  public final ObservableBoolean paid = new ObservableBoolean(false);

  public final ObservableBoolean invoiced = new ObservableBoolean(false);

  public final ObservableBoolean refunded = new ObservableBoolean(false);

  /**
   * The only flag constructed true.
   */
  public final ObservableBoolean shown = new ObservableBoolean(true);

  public final v<String> remarkA = new v<>();

  public final v<String> remarkB = new v<>();
}
