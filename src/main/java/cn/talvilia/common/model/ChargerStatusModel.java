package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableInt;
import android.databinding.v;

/**
 * Charger status fields; enabled starts false and count starts at 0.
 */
public class ChargerStatusModel {
  public final v<String> name = new v<>();
  public final v<String> phone = new v<>();
  public final v<String> address = new v<>();
  public final v<String> code = new v<>();
  public final v<String> note = new v<>();

  public final ObservableBoolean enabled = new ObservableBoolean(false);

  public final ObservableInt count = new ObservableInt();
}
