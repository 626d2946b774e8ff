/*
 * Observable receipt request values, serializable, with a second set of names used by a receipt
 * detail binding that point at the same objects.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableField;

import java.io.Serializable;

public class ReceiptModel implements Serializable {
  /**
   * Fields aren't final; assigning a new object to amount after construction would leave copyNo on
   * the old one, because each alias copies the reference once when the instance is built.
   */
  public ObservableField<String> orderId = new ObservableField<>();
  public ObservableField<String> receiptTitle = new ObservableField<>();
  public ObservableField<String> taxNo = new ObservableField<>();
  /**
   * companyFlag and personalFlag both start true; isElectronic is companyFlag and isEnterprise is
   * personalFlag, so these names cross over.
   */
  public ObservableBoolean companyFlag = new ObservableBoolean(true);
  public ObservableBoolean personalFlag = new ObservableBoolean(true);
  public ObservableField<String> email = new ObservableField<>();
  public ObservableField<String> phone = new ObservableField<>();
  public ObservableField<String> bank = new ObservableField<>();
  public ObservableField<String> account = new ObservableField<>();
  public ObservableField<String> address = new ObservableField<>();
  public ObservableField<String> amount = new ObservableField<>();
  public ObservableField<String> detail = new ObservableField<>();
  /**
   * count is the same ObservableInt read through nameTextColor.
   */
  public ObservableInt count = new ObservableInt();
  public ObservableBoolean defaultFlag = new ObservableBoolean(false);
  public ObservableField<String> remark = new ObservableField<>();

  // The receipt detail binding's names for the slots ReceiptDetailActivity fills.
  public ObservableField<String> copyNo = amount;
  /**
   * receiptAmount is account and payTypeData is address, so writing an amount also changes
   * account.get().
   */
  public ObservableField<String> receiptAmount = account;
  public ObservableField<String> payTypeData = address;
  /**
   * receiptEmail is taxNo; email above is a separate object and stays untouched.
   */
  public ObservableField<String> receiptEmail = taxNo;
  public ObservableBoolean isEnterprise = personalFlag;
  public ObservableBoolean isElectronic = companyFlag;
  public ObservableBoolean isExpanded = defaultFlag;
  public ObservableInt nameTextColor = count;
}
