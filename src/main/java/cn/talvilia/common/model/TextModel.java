/*
 * A single observable string, serializable, null until a caller sets it.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableField;

import java.io.Serializable;

public class TextModel implements Serializable {
  public final ObservableField<String> text = new ObservableField<>();
}
