package cn.talvilia.common.model;

import android.databinding.v;

/**
 * Two string fields, both constructed without a value.
 */
public class SimpleFieldsModel {
  public v<String> first = new v<>();
  public v<String> second = new v<>();
}
