package cn.talvilia.common.model;

import android.databinding.ObservableField;

/**
 * Two string fields, both constructed without a value.
 */
public class SimpleFieldsModel {
  public ObservableField<String> first = new ObservableField<>();
  public ObservableField<String> second = new ObservableField<>();

  // The update dialog's names for the two fields UpdateAppDialog writes: the heading and the update log.
  public ObservableField<String> title = first;
  public ObservableField<String> progressText = second;
}
