/*
 * Gives typed handles to the payment detail screen's tabs, lists, refresh container, empty-state
 * layout and button. It also binds a title string into the included title layout. Only the title
 * goes through binding: setTitle marks bit 0x2 and invalidateAll marks 0x4. executeBindings
 * forwards the title when either bit is set, then runs the included binding. The inflate and bind
 * factories build instances for activity_wallet_payment_detail.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabItem;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.talvilia.luckypower.R;
import cn.talvilia.view.SwipeRefreshView;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class WalletPaymentDetailBinding extends ViewDataBinding {

  /**
   * 11 slots: the root at 0, the included title layout at 1, and the id-mapped views at 2 to 10.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.table_layout, 2);
    sViewsWithIds.put(R.id.workday_tab, 3);
    sViewsWithIds.put(R.id.weekend_tab, 4);
    sViewsWithIds.put(R.id.holidays_tab, 5);
    sViewsWithIds.put(R.id.swipe_refresh_view, 6);
    sViewsWithIds.put(R.id.payment_detail_list_view, 7);
    sViewsWithIds.put(R.id.sticky_list_headers_list_view, 8);
    sViewsWithIds.put(R.id.data_none_layout, 9);
    sViewsWithIds.put(R.id.top_up_button, 10);
  }

  public final LinearLayout dataNoneLayout;
  public final TabItem holidaysTab;
  @NonNull
  private final RelativeLayout rootLayout;
  public final ListView paymentDetailListView;
  public final StickyListHeadersListView stickyListHeadersListView;
  public final SwipeRefreshView swipeRefreshView;
  public final TabLayout tableLayout;
  public final Button topUpButton;
  @Nullable
  public final ActivityTitleLayoutBinding titleLayout;
  public final TabItem weekendTab;
  public final TabItem workdayTab;
  // fields
  @Nullable
  private String title;
  /**
   * Begins as -1 until invalidateAll in the constructor sets it to 0x4.
   */
  private long dirtyFlags = -1;

  public WalletPaymentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observable slot, matched by case 0 of onFieldChange.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
    this.dataNoneLayout = (LinearLayout) bindings[9];
    this.holidaysTab = (TabItem) bindings[5];
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.paymentDetailListView = (ListView) bindings[7];
    this.stickyListHeadersListView = (StickyListHeadersListView) bindings[8];
    this.swipeRefreshView = (SwipeRefreshView) bindings[6];
    this.tableLayout = (TabLayout) bindings[2];
    this.topUpButton = (Button) bindings[10];
    this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
    // The included title binding is tied to this binding as soon as it is read from its slot.
    setContainedBinding(this.titleLayout);
    this.weekendTab = (TabItem) bindings[4];
    this.workdayTab = (TabItem) bindings[3];
    setRootTag(root);
    // Schedules the first pass, which pushes the current title, null by default.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is inside the 0x6 mask tested in executeBindings, so a full refresh always forwards
      // the title.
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
    // Pending work in the included title binding is reported as pending here.
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Any id other than 46 returns false, leaving the binding unchanged.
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
      // Bit 0x2 is inside 0x6, so the next pass passes the new title to titleLayout.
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
        // 0x1 is outside 0x6, so a title layout change only triggers the executeBindingsOn call,
        // not setTitle.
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
      // The flags are read and zeroed in one locked step, so a change made during the pass sets
      // bits for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String titleString = null;
    java.lang.String title = this.title;

    // With neither 0x2 nor 0x4 set, titleString stays null and the setTitle call below is skipped.
    if ((dirtyFlags & 0x6L) != 0) {

        titleString = title;
    }

    if ((dirtyFlags & 0x6L) != 0) {
      this.titleLayout.setTitle(titleString);
    }
    // Runs unconditionally, letting the included binding apply its own pending work on every pass.
    executeBindingsOn(this.titleLayout);
  }

  @NonNull
  public static WalletPaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletPaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_wallet_payment_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WalletPaymentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletPaymentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and hands the root to bind, which checks its tag.
    return bind(inflater.inflate(R.layout.activity_wallet_payment_detail, null, false), bindingComponent);
  }

  @NonNull
  public static WalletPaymentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WalletPaymentDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A root not tagged for activity_wallet_payment_detail throws instead of producing a binding.
    if (!"layout/activity_wallet_payment_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new WalletPaymentDetailBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): titleLayout
      flag 1 (0x2L): title
      flag 2 (0x4L): null
    flag mapping end*/
}
