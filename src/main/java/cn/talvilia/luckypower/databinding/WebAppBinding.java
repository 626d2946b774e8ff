/*
 * Binds a title string and a nullable visibility flag into the included title layout that sits
 * beside a WebView. setTitle marks bit 0x2 and setTitleVisible marks bit 0x4. invalidateAll marks
 * 0x8, which both masks in executeBindings cover. executeBindings takes and clears the flags under
 * the lock, turns the flag into VISIBLE or GONE on the title layout's root view, passes the title
 * on, and then runs the included binding. The webView field is a plain handle for callers.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.talvilia.luckypower.R;

public class WebAppBinding extends ViewDataBinding {

  /**
   * 3 slots: the root, the included title layout, and the WebView mapped by id.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 2);
  }

  @NonNull
  private final RelativeLayout rootLayout;
  @Nullable
  public final ActivityTitleLayoutBinding titleLayout;
  public final WebView webView;
  // fields
  @Nullable
  private String title;
  @Nullable
  private Boolean titleVisible;
  /**
   * Starts at -1 until the constructor's invalidateAll sets it to 0x8.
   */
  private long dirtyFlags = -1;

  public WebAppBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
    setContainedBinding(this.titleLayout);
    this.webView = (WebView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is inside both 0xc and 0xa, so the next pass applies both visibility and title.
      dirtyFlags = 0x8L;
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
    if (titleLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 46 routes to setTitle and id 20 to setTitleVisible; other ids return false.
    if (46 == variableId) {
      setTitle((String) variable);
    } else if (20 == variableId) {
      setTitleVisible((Boolean) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  public void setTitleVisible(@Nullable Boolean TitleVisible) {
    this.titleVisible = TitleVisible;
    synchronized (this) {
      // 0x4 hits only the 0xc mask, so changing visibility does not re-send the title.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Nullable
  public Boolean getTitleVisible() {
    return titleVisible;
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
        // 0x1 is in neither 0xc nor 0xa, so a title layout change only leads to executeBindingsOn.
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
      dirtyFlags = this.dirtyFlags;
      // Read and zeroed together under the lock, so setters called during the pass set bits for
      // the next pass.
      this.dirtyFlags = 0;
    }
    java.lang.String title = this.title;
    boolean titleVisibleBoolean = false;
    int titleLayoutVisibility = 0;
    java.lang.Boolean titleVisible = this.titleVisible;

    if ((dirtyFlags & 0xcL) != 0) {
        // safeUnbox turns a null Boolean into false, so an unset flag yields false here.
        titleVisibleBoolean = DynamicUtil.safeUnbox(titleVisible);
      if((dirtyFlags & 0xcL) != 0) {
        if(titleVisibleBoolean) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      // true gives View.VISIBLE; false or null gives View.GONE, which also removes the title bar
      // from layout.
      titleLayoutVisibility = ((titleVisibleBoolean) ? (View.VISIBLE) : (View.GONE));
    }

    if ((dirtyFlags & 0xcL) != 0) {
      // The included binding is not itself a view, so visibility is applied to its root view.
      this.titleLayout.getRoot().setVisibility(titleLayoutVisibility);
    }
    // Mask 0xa is hit by 0x2 from setTitle or 0x8 from invalidateAll.
    if ((dirtyFlags & 0xaL) != 0) {
      this.titleLayout.setTitle(title);
    }
    // Runs on every pass so the included layout applies the title it was just given.
    executeBindingsOn(this.titleLayout);
  }

  @NonNull
  public static WebAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_web_app, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static WebAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent; bind then validates the root tag.
    return bind(inflater.inflate(R.layout.activity_web_app, null, false), bindingComponent);
  }

  @NonNull
  public static WebAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebAppBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged for activity_web_app is accepted; any other view throws.
    if (!"layout/activity_web_app_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new WebAppBinding(bindingComponent, view);
  }
  /* flag mapping
      flag 0 (0x1L): titleLayout
      flag 1 (0x2L): title
      flag 2 (0x4L): titleVisible
      flag 3 (0x8L): null
    flag mapping end*/
}
