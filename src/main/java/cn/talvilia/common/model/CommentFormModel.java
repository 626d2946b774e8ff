/*
 * Form state for writing a comment, as data-binding observables a layout can read and write; none
 * of the fields share objects.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.ObservableField;

public class CommentFormModel {
  public final ObservableField<String> orderNo = new ObservableField<>();
  public final ObservableField<String> name = new ObservableField<>();
  public final ObservableField<String> phone = new ObservableField<>();
  /**
   * count starts at 0, the ObservableInt default.
   */
  public final ObservableInt count = new ObservableInt();
  public final ObservableField<String> content = new ObservableField<>();
  public final ObservableField<String> remark = new ObservableField<>();
  public final ObservableField<String> tagA = new ObservableField<>();
  public final ObservableField<String> tagB = new ObservableField<>();
  /**
   * anonymous and publicFlag start true and, unlike the other fields, aren't final, so the object
   * itself may be replaced.
   */
  public ObservableBoolean anonymous = new ObservableBoolean(true);
  public ObservableBoolean publicFlag = new ObservableBoolean(true);
}
