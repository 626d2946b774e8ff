/*
 * Holds address and receipt details as data-binding observables, so a bound layout updates
 * whenever one of them is set. Several later fields are second names for the same ObservableField
 * objects rather than extra storage, which lets one instance serve two screens' bindings.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableField;

import java.io.Serializable;

public class AddressModel implements Serializable {
  public final ObservableField<String> province = new ObservableField<>();
  public final ObservableField<String> city = new ObservableField<>();
  public final ObservableField<String> district = new ObservableField<>();
  public final ObservableField<String> street = new ObservableField<>();
  public final ObservableField<String> detail = new ObservableField<>();
  public final ObservableField<String> contact = new ObservableField<>();
  public final ObservableField<String> mobile = new ObservableField<>();
  public final ObservableField<String> zipCode = new ObservableField<>();
  public final ObservableField<String> tag = new ObservableField<>();
  public final ObservableField<String> defaultFlag = new ObservableField<>();

  // The receipt confirm screens' names: the first four are the slots GeneralReceiptConfirmBinding reads.
  public final ObservableField<String> name = district;
  /**
   * type, taxNumber and phone hold the same objects as street, detail and contact, so
   * taxNumber.set(v) makes detail.get() return v, and one screen's writes show up under the other
   * names.
   */
  public final ObservableField<String> type = street;
  public final ObservableField<String> taxNumber = detail;
  public final ObservableField<String> phone = contact;
  /**
   * bank, bankAccount and address are separate objects, unlike the names just above them.
   */
  public final ObservableField<String> bank = new ObservableField<>();
  public final ObservableField<String> bankAccount = new ObservableField<>();
  public final ObservableField<String> address = new ObservableField<>();
}
