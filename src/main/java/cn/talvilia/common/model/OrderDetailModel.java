/*
 * Observable details of a charging order, serializable, plus a second vocabulary for coupon
 * screens. Most coupon names are extra references to the order fields, so one instance can't hold
 * an order and a coupon at once without one overwriting the other. Only discountValue, paymentType
 * and ceilingValue are separate objects.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import java.io.Serializable;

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

  /**
   * paid starts false; selected and checked below are this same object, so selecting a coupon sets
   * paid.
   */
  public final ObservableBoolean paid = new ObservableBoolean(false);

  /**
   * invoiced starts false and is also read as isGroup.
   */
  public final ObservableBoolean invoiced = new ObservableBoolean(false);

  public final ObservableBoolean refunded = new ObservableBoolean(false);

  /**
   * shown is the only flag starting true; Enabled below is this object.
   */
  public final ObservableBoolean shown = new ObservableBoolean(true);

  /**
   * remarkA and remarkB have no second name.
   */
  public final ObservableField<String> remarkA = new ObservableField<>();

  public final ObservableField<String> remarkB = new ObservableField<>();

  // The names the coupon screens and bindings use; most are the slots above under another name.
  public final ObservableField<String> id = orderNo;
  /**
   * name and Name are both startTime; Java names are case-sensitive, so these are two fields
   * holding one object.
   */
  public final ObservableField<String> name = startTime;
  public final ObservableField<String> Name = startTime;
  public final ObservableField<String> type = fee;
  public final ObservableField<String> orderAmountHint = serviceFee;
  /**
   * orderAmountHint, amount and Amount all refer to serviceFee, so writing any of them changes all
   * four.
   */
  public final ObservableField<String> amount = serviceFee;
  public final ObservableField<String> Amount = serviceFee;
  /**
   * discountHint, Title and expiry share endTime; Title and the lowercase title below are
   * different fields pointing at different objects.
   */
  public final ObservableField<String> discountHint = endTime;
  public final ObservableField<String> Title = endTime;
  public final ObservableField<String> expiry = endTime;
  /**
   * validTime and Validity are payMethod as well.
   */
  public final ObservableField<String> validTime = payMethod;
  public final ObservableField<String> Validity = payMethod;
  public final ObservableField<String> Description = total;
  public final ObservableField<String> Status = stationName;
  public final ObservableField<String> Stations = invoiceTitle;
  public final ObservableBoolean isGroup = invoiced;
  public final ObservableBoolean selected = paid;
  public final ObservableBoolean checked = paid;
  public final ObservableBoolean Enabled = shown;
  public final ObservableField<String> discountValue = new ObservableField<>();
  public final ObservableField<String> paymentType = new ObservableField<>();
  public final ObservableField<String> ceilingValue = new ObservableField<>();
  // the settle screen's coupon row shows the validity the activity writes as validTime on its title line
  public final ObservableField<String> title = payMethod;
}
