package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.v;

/**
 * Comment form fields; anonymous and publicFlag start true and count starts at 0.
 */
public class CommentFormModel {
  public final v<String> orderNo = new v<>();
  public final v<String> name = new v<>();
  public final v<String> phone = new v<>();
  public final ObservableInt count = new ObservableInt();
  public final v<String> content = new v<>();
  public final v<String> remark = new v<>();
  public final v<String> tagA = new v<>();
  public final v<String> tagB = new v<>();
  public ObservableBoolean anonymous = new ObservableBoolean(true);
  public ObservableBoolean publicFlag = new ObservableBoolean(true);
}
