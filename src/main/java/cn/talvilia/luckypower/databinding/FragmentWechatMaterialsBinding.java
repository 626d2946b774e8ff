/*
 * Binds the fragment_wechat_materials layout: it maps the inflated view tree into typed view
 * fields, holds one String title, and writes that title into the title TextView when bindings run.
 * Instances come from bind or inflate, and bind checks the root view's layout tag before
 * constructing. setTitle stores the value, sets a dirty bit and requests a rebind. executeBindings
 * later reads and clears the dirty bits under the instance lock and updates the text only when a
 * relevant bit is set. mDirtyFlags is the state shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.view.SwipeRefreshView;

public class FragmentWechatMaterialsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final ListView newsListView;
    @NonNull
    public final SwipeRefreshView newsSwipeRefreshView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout wechatMaterialNoneLayout;
    /**
     * Bit 1 marks the title as changed and bit 2 marks a full refresh. The constructor's
     * invalidateAll replaces the starting -1 with 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private String mTitle;
    @NonNull
    private final RelativeLayout rootLayout;

    static {
        // Views that have an id but no binding expression take array indexes 2 to 4. Indexes 0 and
        // 1 are the root and the title text.
        sViewsWithIds.put(R.id.wechat_materail_none_layout, 2);
        sViewsWithIds.put(R.id.newsSwipeRefreshView, 3);
        sViewsWithIds.put(R.id.news_list_view, 4);
    }

    public FragmentWechatMaterialsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a 5-slot array, one slot per indexed view, which the casts below read back by
        // index.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.titleText = (TextView) bindings[1];
        // Clears the tag that was used to locate this view, so it is not left on the widget.
        this.titleText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newsListView = (ListView) bindings[4];
        this.newsSwipeRefreshView = (SwipeRefreshView) bindings[3];
        this.wechatMaterialNoneLayout = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static FragmentWechatMaterialsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWechatMaterialsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check makes bind fail fast with a RuntimeException that names the tag actually
        // found, rather than mapping a view tree from another layout.
        if (!"layout/fragment_wechat_materials_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new FragmentWechatMaterialsBinding(bindingComponent, view);
    }

    @NonNull
    public static FragmentWechatMaterialsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWechatMaterialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.fragment_wechat_materials, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWechatMaterialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWechatMaterialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentWechatMaterialsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_wechat_materials, parent, attachToParent, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A value of 2 passes the 0x3 test in executeBindings, so the next pass always
            // rewrites the title.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (this.mDirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the same lock as setTitle means a concurrent set either
            // lands before the clear or sets a new bit afterwards, so it is never lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.mTitle;
        // 0x3 covers setTitle (1) and a full refresh (2). With flags 1 the text is set, possibly
        // to null. With flags 0 the view is left untouched.
        if ((dirtyFlags & 0x3L) != 0L)
            TextViewBindingAdapter.setText(this.titleText, title);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor declares 0 observed fields, so no field change ever triggers a rebind.
        return false;
    }

    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            // OR-ing keeps a pending full-refresh bit 2 rather than overwriting it.
            mDirtyFlags = 1L | mDirtyFlags;
        }
        // 46 is the same id that setVariable matches, so listeners to that property are notified.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Any other id returns false, which reports that this layout has no such variable.
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            handled = false;
        }
        return handled;
    }
}
