package cn.talvilia.common.model;

import android.databinding.v;

import java.io.Serializable;

/**
 * Holds a single text field, constructed without a value.
 */
public class TextModel implements Serializable {
  public final v<String> text = new v<>();
}
