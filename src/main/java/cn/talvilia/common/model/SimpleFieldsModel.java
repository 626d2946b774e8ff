package cn.talvilia.common.model;

import android.databinding.ObservableField;

/**
 * Two string fields, both constructed without a value.
 */
public class SimpleFieldsModel {
  public ObservableField<String> first = new ObservableField<>();
  public ObservableField<String> second = new ObservableField<>();
}
