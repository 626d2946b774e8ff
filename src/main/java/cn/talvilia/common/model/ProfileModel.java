/*
 * Observable profile values: a nickname and avatar, null until set, and two preset strings, a
 * fixed Chinese placeholder and an empty one.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableField;

public class ProfileModel {
  public final ObservableField<String> nickname = new ObservableField<>();

  public final ObservableField<String> defaultText = new ObservableField<>("暂未设置");

  public final ObservableField<String> avatar = new ObservableField<>();

  public final ObservableField<String> emptyText = new ObservableField<>("");
}
