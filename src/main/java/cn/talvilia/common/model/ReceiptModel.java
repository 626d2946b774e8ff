package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.v;

import java.io.Serializable;

/**
 * Receipt form fields, all non-final and replaceable. companyFlag and personalFlag start true and
 * defaultFlag starts false.
 */
public class ReceiptModel implements Serializable {
  public v<String> orderId = new v<>();
  public v<String> receiptTitle = new v<>();
  public v<String> taxNo = new v<>();
  public ObservableBoolean companyFlag = new ObservableBoolean(true);
  public ObservableBoolean personalFlag = new ObservableBoolean(true);
  public v<String> email = new v<>();
  public v<String> phone = new v<>();
  public v<String> bank = new v<>();
  public v<String> account = new v<>();
  public v<String> address = new v<>();
  public v<String> amount = new v<>();
  public v<String> detail = new v<>();
  public ObservableInt count = new ObservableInt();
  public ObservableBoolean defaultFlag = new ObservableBoolean(false);
  public v<String> remark = new v<>();
}
