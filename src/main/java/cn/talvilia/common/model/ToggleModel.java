package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.v;

/**
 * visible starts true; both fields are non-final and can be replaced.
 */
public class ToggleModel {
  public ObservableBoolean visible = new ObservableBoolean(true);

  public v<String> hint = new v<>();
}
