/*
 * Binds the group-users screen (header and authorization images, authorization hint, create row
 * and user list) to Java fields, and forwards a title string into an included title-bar binding.
 * mDirtyFlags is shared between the setters, the include's change callback and executeBindings.
 * Each writer ORs in a bit and requests a rebind. The rebind takes and clears the bits atomically
 * and acts only on the bits that call for it. Instances come from the static inflate and bind
 * helpers, which check that the view really came from the group-users layout.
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class GroupUsersBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView authorizationSymbolHint;
    @NonNull
    public final ImageView authorizationSymbolIcon;
    @NonNull
    public final ImageView backgroundTopIcon;
    @NonNull
    public final LinearLayout groupUserCreateLayout;
    @NonNull
    public final ListView groupUserListView;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    // bit 0: included title layout changed, bit 1: title changed, bit 2: invalidate all
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private String mTitle;

    static {
        // Seven slots: 0 is the root, 1 is the title include declared on the root, and 2 through 6
        // are the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_top_icon, 2);
        sViewsWithIds.put(R.id.authorization_symbol_icon, 3);
        sViewsWithIds.put(R.id.group_user_create_layout, 4);
        sViewsWithIds.put(R.id.authorization_symbol_hint, 5);
        sViewsWithIds.put(R.id.group_user_list_view, 6);
    }

    public GroupUsersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed-field slot is reserved; local id 0 is the included title binding, as
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.authorizationSymbolHint = (TextView) bindings[5];
        this.authorizationSymbolIcon = (ImageView) bindings[3];
        this.backgroundTopIcon = (ImageView) bindings[2];
        this.groupUserCreateLayout = (LinearLayout) bindings[4];
        this.groupUserListView = (ListView) bindings[6];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The binding tag on the root only let mapBindings find it, so it is cleared once the
        // field is assigned.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last so that every field, including titleLayout used inside invalidateAll, is
        // assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work counts as pending here too, because executeBindings always
        // runs the include's bindings in the same pass.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 46:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(46);
        // Marking bit 1 before requestRebind ensures that the scheduled executeBindings sees the
        // title as dirty.
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding titleLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Only field id 0 of the include is treated as a change. Any other id returns
                    // false, and no bit is set.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and zeroing the flags inside the lock lets a concurrent setTitle add
            // its bit for a later pass rather than be lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String Title = this.mTitle;
        // Example: after only an include change the flags are 1, and 1 & 6 = 0, so the title is
        // left alone. After invalidateAll they are 4, and 4 & 6 = 4, so the current title
        // (possibly null) is pushed.
        if ((dirtyFlags & 6) != 0) {
            this.titleLayout.setTitle(Title);
        }
        // Runs the include's own pending bindings whether or not the title was pushed above.
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static GroupUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (GroupUsersBinding) DataBindingUtil.inflate(inflater, R.layout.activity_group_users, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (GroupUsersBinding) DataBindingUtil.inflate(inflater, R.layout.activity_group_users, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GroupUsersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupUsersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes straight through bind, so the root-tag check applies.
        // The other overloads let DataBindingUtil choose the binding for the layout id.
        return bind(inflater.inflate(R.layout.activity_group_users, null, false), bindingComponent);
    }

    @NonNull
    public static GroupUsersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupUsersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; anything else throws a
        // RuntimeException.
        if ("layout/activity_group_users_0".equals(view.getTag())) {
            return new GroupUsersBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
