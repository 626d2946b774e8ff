/*
 * Binds the update-user-image layout, whose only bound value is a title string forwarded to the
 * included title layout. The submit button and image view are exposed as fields for callers and
 * get no data here. setTitle sets bit 2, invalidateAll sets bit 4 and a change on the include sets
 * bit 1. executeBindings clears these bits under the lock and pushes the title when bit 2 or 4 is
 * set. Instances come from inflate or bind, which check the root view's layout tag.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class UpdateUserImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    // Dirty bits: 1 title layout, 2 title, 4 all
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView submitBtn;
    @NonNull
    public final ImageView userImage;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @Nullable
    private String title;

    public UpdateUserImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed local field: slot 0, the included title binding.
        super(bindingComponent, root, 1);
        // 4 slots: 0 is the root, 1 is the include, and 2 and 3 come from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitBtn = (TextView) bindings[2];
        this.userImage = (ImageView) bindings[3];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        setContainedBinding(titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone makes the next pass push the title, since 4 & 0x6 is nonzero.
            mDirtyFlags = 4;
        }
        // The include keeps separate flags, so it is invalidated as well.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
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
        if (46 == variableId) {
            // Only id 46 is accepted; any other id returns false, and a non-String value fails the
            // cast.
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 2 selects the title branch in executeBindings; the include itself is refreshed
            // by executeBindingsOn.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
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
        // Only fieldId 0 sets bit 1. No branch here tests bit 1, but the pass still runs
        // executeBindingsOn for the include.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets a title set during the pass mark a new pass instead of
            // being dropped.
            mDirtyFlags = 0;
        }
        String title = this.title;

        // 0x6 is bit 2 (setTitle) or bit 4 (full invalidate). A null title is passed through
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            titleLayout.setTitle(title);
        }
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static UpdateUserImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateUserImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (UpdateUserImageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_update_user_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UpdateUserImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateUserImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, so bind can check the tag before the binding is
        // built.
        return bind(inflater.inflate(R.layout.activity_update_user_image, null, false), bindingComponent);
    }

    @NonNull
    public static UpdateUserImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateUserImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other root tag, or none, raises a RuntimeException instead of mapping the wrong
        // views.
        if (!"layout/activity_update_user_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateUserImageBinding(bindingComponent, view);
    }

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The view in slot 0 contains the activity_title_layout include, placed at slot 1.
        includes.setIncludes(0,
                new String[]{"activity_title_layout"},
                new int[]{1},
                new int[]{R.layout.activity_title_layout});
        // The submit button and image go to slots 2 and 3, the positions the constructor reads.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.submit_btn, 2);
        viewsWithIds.put(R.id.user_image, 3);
    }
}
