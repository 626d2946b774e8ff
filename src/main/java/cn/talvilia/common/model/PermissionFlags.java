/*
 * Five permission flags, only canEdit starting true, with five tab-bar names pointing at the same
 * objects.
 */
package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;

public class PermissionFlags {
  public final ObservableBoolean canEdit = new ObservableBoolean(true);
  public final ObservableBoolean canDelete = new ObservableBoolean(false);
  public final ObservableBoolean canShare = new ObservableBoolean(false);
  public final ObservableBoolean canPay = new ObservableBoolean(false);
  public final ObservableBoolean canRefund = new ObservableBoolean(false);

  // The main tab bar's names for the flags MainActivity sets.
  public final ObservableBoolean tab0Flag = canEdit;
  /**
   * The order differs from the declarations: tab1Flag is canRefund and centerFlag is canDelete, so
   * setting centerFlag true sets canDelete true.
   */
  public final ObservableBoolean tab1Flag = canRefund;
  public final ObservableBoolean tab2Flag = canShare;
  public final ObservableBoolean tab3Flag = canPay;
  public final ObservableBoolean centerFlag = canDelete;
}
