package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.v;

import java.io.Serializable;

/**
 * enabledA and enabledB start true and checked starts false; all fields are non-final.
 */
public class SettingsModel implements Serializable {
  public v<String> title = new v<>();
  public v<String> value = new v<>();
  public ObservableBoolean enabledA = new ObservableBoolean(true);

  public ObservableBoolean enabledB = new ObservableBoolean(true);

  public v<String> labelA = new v<>();
  public v<String> labelB = new v<>();
  public v<String> labelC = new v<>();
  public v<String> labelD = new v<>();
  public v<String> labelE = new v<>();
  public v<String> labelF = new v<>();
  public ObservableBoolean checked = new ObservableBoolean(false);
}
