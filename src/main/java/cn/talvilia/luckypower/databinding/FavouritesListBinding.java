/*
 * Binds the favourites list screen. The constructor maps the inflated tree into the list view, its
 * swipe-refresh container, an empty-state layout, a management button and an included title bar
 * binding. A title string is the only bound value: setTitle or setVariable stores it, raises a
 * dirty bit and schedules a rebind, and executeBindings forwards it to the title bar. The bits
 * share one long guarded by the instance lock: 1 is a change reported by the title bar, 2 a new
 * title, and 4 a full invalidation.
 */
package cn.talvilia.luckypower.databinding;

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

public class FavouritesListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout favouriteNoneLayout;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private String title;
    @NonNull
    public final ListView favouritesListView;
    @NonNull
    public final SwipeRefreshView favouritesSwipeRefreshView;
    @NonNull
    public final TextView managementButton;
    private long dirtyFlags = -1L;
    static {
        // Six slots: 0 is the root, 1 the title bar from this include, and 2 to 5 the views placed
        // by sViewsWithIds, so favourites_list_view at 5 becomes favouritesListView.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.management_btn, 2);
        sViewsWithIds.put(R.id.favourite_none_layout, 3);
        sViewsWithIds.put(R.id.favourites_swipe_refresh_view, 4);
        sViewsWithIds.put(R.id.favourites_list_view, 5);
    }

    public FavouritesListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, received as id 0 in onFieldChange, is reserved for the title
        // bar.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.favouriteNoneLayout = (LinearLayout) bindings[3];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        // Links the included binding so its changes come back through onFieldChange.
        setContainedBinding(this.titleLayout);
        this.favouritesListView = (ListView) bindings[5];
        this.favouritesSwipeRefreshView = (SwipeRefreshView) bindings[4];
        this.managementButton = (TextView) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The first pass, with bit 4 set, sends the current title to the title bar, or null if
        // none was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Invalidating the title bar as well keeps both bindings' pending state in step.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the title bar counts as pending here as well.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false with no change; a non-String value for id 46 throws
        // ClassCastException.
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        // Stored before bit 2 is raised, so the pass that clears the bit reads the new title.
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onTitleLayoutChanged((ActivityTitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onTitleLayoutChanged(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        boolean dataChanged = true;
        // Only field id 0 raises bit 1; other ids report no change.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        dataChanged = false;
        return dataChanged;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a title set during this pass raises a fresh bit and
            // leads to another pass.
            this.dirtyFlags = 0L;
        }
        String title = this.title;
        // Mask 6 is bits 2 and 4; a pass raised by bit 1 alone skips setTitle and only runs the
        // title bar's own pass below.
        if ((dirtyFlags & 6) != 0) {
            this.titleLayout.setTitle(title);
        }
        // Runs the title bar's pending pass now, so the title set above takes effect in this same
        // pass.
        executeBindingsOn(this.titleLayout);
    }
    @NonNull

    public static FavouritesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static FavouritesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FavouritesListBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_favourites_list, root, attachToRoot, bindingComponent);
    }
    @NonNull

    public static FavouritesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static FavouritesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_favourites_list without a parent, then checks its tag through bind.
        return bind(inflater.inflate(R.layout.activity_favourites_list, null, false), bindingComponent);
    }
    @NonNull

    public static FavouritesListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static FavouritesListBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view with this layout's tag is accepted; any other view, or one with no tag,
        // raises a RuntimeException naming the tag found.
        if ("layout/activity_favourites_list_0".equals(view.getTag())) {
            return new FavouritesListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
