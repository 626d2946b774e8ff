/*
 * Gives typed handles to the wallet screen's views and binds one title string into the included
 * title layout. Apart from titleLayout, the fields are plain view references for callers to use
 * directly; only the title passes through the dirty-flag cycle. setTitle sets bit 0x2,
 * invalidateAll sets 0x4, and executeBindings consumes the flags and forwards the title when
 * either bit is set. It then runs the included binding. The static inflate and bind methods
 * produce instances for the activity_wallet layout.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class WalletBinding extends ViewDataBinding {

  /**
   * 20 slots: slot 0 is the root, slot 1 the included title layout, and slots 2 to 19 the
   * id-mapped views listed below.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(20);
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_view_withdraw, 2);
    sViewsWithIds.put(R.id.balance_layout, 3);
    sViewsWithIds.put(R.id.balance_title, 4);
    sViewsWithIds.put(R.id.user_balance, 5);
    sViewsWithIds.put(R.id.top_up_layout, 6);
    sViewsWithIds.put(R.id.reward_balance_layout, 7);
    sViewsWithIds.put(R.id.actual_balance_title, 8);
    sViewsWithIds.put(R.id.actual_balance, 9);
    sViewsWithIds.put(R.id.reward_balance_title, 10);
    sViewsWithIds.put(R.id.reward_balance, 11);
    sViewsWithIds.put(R.id.reward_balance_tips, 12);
    sViewsWithIds.put(R.id.wallet, 13);
    sViewsWithIds.put(R.id.coupon_layout, 14);
    sViewsWithIds.put(R.id.coupon_icon, 15);
    sViewsWithIds.put(R.id.receipt_layout, 16);
    sViewsWithIds.put(R.id.invoice_icon, 17);
    sViewsWithIds.put(R.id.payment_layout, 18);
    sViewsWithIds.put(R.id.payment_icon, 19);
  }

  public final TextView actualBalance;
  public final TextView actualBalanceTitle;
  public final LinearLayout balanceLayout;
  public final TextView balanceTitle;
  public final ImageView couponIcon;
  public final RelativeLayout couponLayout;
  public final ImageView invoiceIcon;
  @NonNull
  private final RelativeLayout rootLayout;
  public final ImageView paymentIcon;
  public final RelativeLayout paymentLayout;
  public final RelativeLayout receiptLayout;
  public final TextView rewardBalance;
  public final LinearLayout rewardBalanceLayout;
  public final TextView rewardBalanceTips;
  public final TextView rewardBalanceTitle;
  public final TextView withdrawText;
  public final TextView topUpLayout;
  public final TextView userBalance;
  public final LinearLayout walletLayout;
  @Nullable
  public final ActivityTitleLayoutBinding titleLayout;
  // fields
  @Nullable
  private String title;
  /**
   * Starts at -1, then the constructor's invalidateAll resets it to 0x4.
   */
  private long dirtyFlags = -1;

  public WalletBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // A single observable slot, handled as case 0 in onFieldChange.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
    this.actualBalance = (TextView) bindings[9];
    this.actualBalanceTitle = (TextView) bindings[8];
    this.balanceLayout = (LinearLayout) bindings[3];
    this.balanceTitle = (TextView) bindings[4];
    this.couponIcon = (ImageView) bindings[15];
    this.couponLayout = (RelativeLayout) bindings[14];
    this.invoiceIcon = (ImageView) bindings[17];
    this.rootLayout = (RelativeLayout) bindings[0];
    // The root's tag is cleared once it is mapped; the other views are found through their ids.
    this.rootLayout.setTag(null);
    this.paymentIcon = (ImageView) bindings[19];
    this.paymentLayout = (RelativeLayout) bindings[18];
    this.receiptLayout = (RelativeLayout) bindings[16];
    this.rewardBalance = (TextView) bindings[11];
    this.rewardBalanceLayout = (LinearLayout) bindings[7];
    this.rewardBalanceTips = (TextView) bindings[12];
    this.rewardBalanceTitle = (TextView) bindings[10];
    this.withdrawText = (TextView) bindings[2];
    // The cast to TextView must match the view placed at slot 6 by the layout, or a
    // ClassCastException is thrown.
    this.topUpLayout = (TextView) bindings[6];
    this.userBalance = (TextView) bindings[5];
    this.walletLayout = (LinearLayout) bindings[13];
    this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
    setContainedBinding(this.titleLayout);
    setRootTag(root);
    // Ensures the first pass forwards the current title, which is null until setTitle runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 falls inside the 0x6 mask, so the next pass pushes the title even if setTitle was
      // never called.
      dirtyFlags = 0x4L;
    }
    titleLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included title binding also keeps this binding pending.
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 46 is accepted; any other id returns false.
    if (46 == variableId) {
      setTitle((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized (this) {
      // 0x2 is also inside 0x6, so the new title reaches the title layout on the next pass.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // 0x1 lies outside the 0x6 mask, so a title layout change causes no setTitle call and only
        // the executeBindingsOn at the end.
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and zeroing under the lock means a setTitle racing with this pass sets its bit for
      // the following pass instead of being wiped.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String titleString = null;
    java.lang.String title = this.title;

    // titleString takes the title only when bit 0x2 or 0x4 is set; otherwise it stays null and is
    // not used.
    if ((dirtyFlags & 0x6L) != 0) {

        titleString = title;
    }

    if ((dirtyFlags & 0x6L) != 0) {
      this.titleLayout.setTitle(titleString);
    }
    // Called on every pass, so the included layout flushes its own pending changes even when this
    // pass wrote nothing.
    executeBindingsOn(this.titleLayout);
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflation and optional attachment to root are delegated to DataBindingUtil with the given
    // component.
    return DataBindingUtil.inflate(inflater, R.layout.activity_wallet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, then relies on bind to check the root tag.
    return bind(inflater.inflate(R.layout.activity_wallet, null, false), bindingComponent);
  }

  @NonNull
  public static WalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Any root whose tag is not the activity_wallet marker throws before a binding is built.
    if (!"layout/activity_wallet_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new WalletBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): titleLayout
      flag 1 (0x2L): title
      flag 2 (0x4L): null
    flag mapping end*/
}
