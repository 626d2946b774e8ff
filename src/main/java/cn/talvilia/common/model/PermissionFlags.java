package cn.talvilia.common.model;

import android.databinding.ObservableBoolean;

/**
 * Only canEdit starts true; every other permission starts false.
 */
public class PermissionFlags {
  public final ObservableBoolean canEdit = new ObservableBoolean(true);
  public final ObservableBoolean canDelete = new ObservableBoolean(false);
  public final ObservableBoolean canShare = new ObservableBoolean(false);
  public final ObservableBoolean canPay = new ObservableBoolean(false);
  public final ObservableBoolean canRefund = new ObservableBoolean(false);
}
