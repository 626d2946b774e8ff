package cn.talvilia.common.model;

import android.databinding.v;

import java.io.Serializable;

public class AddressModel implements Serializable {
  public final v<String> province = new v<>();
  public final v<String> city = new v<>();
  public final v<String> district = new v<>();
  public final v<String> street = new v<>();
  public final v<String> detail = new v<>();
  public final v<String> contact = new v<>();
  public final v<String> mobile = new v<>();
  public final v<String> zipCode = new v<>();
  public final v<String> tag = new v<>();
  /**
   * Held as a String, unlike the boolean flags in the other models.
   */
  public final v<String> defaultFlag = new v<>();
}
