package cn.talvilia.common.model;

import android.databinding.v;

public class ProfileModel {
  public final v<String> nickname = new v<>();

  /**
   * Constructed with a fixed placeholder text; emptyText is constructed with an empty string.
   */
  public final v<String> defaultText = new v<>("暂未设置");

  public final v<String> avatar = new v<>();

  public final v<String> emptyText = new v<>("");
}
