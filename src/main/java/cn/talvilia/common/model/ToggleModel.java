/*
 * A visibility flag starting true and a hint string, both non-final observables.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class ToggleModel {
  public ObservableBoolean visible = new ObservableBoolean(true);

  public ObservableField<String> hint = new ObservableField<>();
}
