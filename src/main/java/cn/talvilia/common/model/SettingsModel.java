package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

import java.io.Serializable;

/**
 * enabledA and enabledB start true and checked starts false; all fields are non-final.
 */
public class SettingsModel implements Serializable {
  public ObservableField<String> title = new ObservableField<>();
  public ObservableField<String> value = new ObservableField<>();
  public ObservableBoolean enabledA = new ObservableBoolean(true);

  public ObservableBoolean enabledB = new ObservableBoolean(true);

  public ObservableField<String> labelA = new ObservableField<>();
  public ObservableField<String> labelB = new ObservableField<>();
  public ObservableField<String> labelC = new ObservableField<>();
  public ObservableField<String> labelD = new ObservableField<>();
  public ObservableField<String> labelE = new ObservableField<>();
  public ObservableField<String> labelF = new ObservableField<>();
  public ObservableBoolean checked = new ObservableBoolean(false);
}
