package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import java.io.Serializable;

/**
 * Order detail fields. Every flag starts false except shown.
 */
public class OrderDetailModel implements Serializable {
  public final ObservableField<String> orderNo = new ObservableField<>();
  public final ObservableField<String> stationName = new ObservableField<>();
  public final ObservableField<String> startTime = new ObservableField<>();
  public final ObservableField<String> endTime = new ObservableField<>();
  public final ObservableField<String> energy = new ObservableField<>();
  public final ObservableField<String> fee = new ObservableField<>();
  public final ObservableField<String> serviceFee = new ObservableField<>();
  public final ObservableField<String> total = new ObservableField<>();
  public final ObservableField<String> payMethod = new ObservableField<>();
  public final ObservableField<String> invoiceTitle = new ObservableField<>();

  public final ObservableBoolean paid = new ObservableBoolean(false);

  public final ObservableBoolean invoiced = new ObservableBoolean(false);

  public final ObservableBoolean refunded = new ObservableBoolean(false);

  /**
   * The only flag constructed true.
   */
  public final ObservableBoolean shown = new ObservableBoolean(true);

  public final ObservableField<String> remarkA = new ObservableField<>();

  public final ObservableField<String> remarkB = new ObservableField<>();
}
