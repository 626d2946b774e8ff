/*
 * Binds the charging records list screen: it keeps references to a swipe-refresh container, the
 * record list and an empty-state view, and forwards a title string into the included title layout.
 * The title is the only bound variable. setTitle marks a dirty bit and requests a rebind, and
 * executeBindings pushes the title into the included binding and then runs that binding's own
 * pending work. The static inflate and bind methods build an instance from the
 * activity_charging_records layout, and bind rejects views whose tag does not name that layout.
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

import cn.talvilia.luckypower.R;
import cn.talvilia.view.SwipeRefreshView;

public class ActivityChargingRecordsBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The include of activity_title_layout inside the root (view 0) fills slot 1 of the 5-slot
        // bindings array.
        INCLUDES =
                new android.databinding.ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(
                0,
                new String[] {"activity_title_layout"},
                new int[] {1},
                new int[] {R.layout.activity_title_layout});
        // The list, empty view and refresh container are found by id and placed into slots 2 to 4.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.swipeRefreshView, 2);
        VIEWS_WITH_IDS.put(R.id.recordListView, 3);
        VIEWS_WITH_IDS.put(R.id.recordEmptyView, 4);
    }

    // views
    @NonNull private final RelativeLayout rootLayout;
    /**
     * The public views are for the screen's code to fill and toggle; no binding expression writes
     * to them.
     */
    @NonNull public final LinearLayout recordEmptyView;
    @NonNull public final ListView recordListView;
    @NonNull public final SwipeRefreshView swipeRefreshView;
    // variables
    @Nullable private String title;
    @Nullable public final ActivityTitleLayoutBinding titleBinding;

    // one bit per observed field and variable; all set until the first binding pass
    private long mDirtyFlags = -1L;

    public ActivityChargingRecordsBinding(
            @NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 passed to super means a single local observable id, 0, which is the title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recordEmptyView = (LinearLayout) bindings[4];
        this.recordListView = (ListView) bindings[3];
        this.titleBinding = (ActivityTitleLayoutBinding) bindings[1];
        setContainedBinding(titleBinding);
        this.swipeRefreshView = (SwipeRefreshView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 is a change notice from the title binding, 0x2 the title variable,
            // 0x4 means everything; the 0x6 guard in executeBindings includes 0x4.
            mDirtyFlags = 0x4L;
        }
        titleBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 46 is the same id setTitle passes to notifyPropertyChanged; any other id returns false.
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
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
        // Only local id 0 is registered, so every other id is ignored and triggers no rebind.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTitleBinding((ActivityTitleLayoutBinding) object, fieldId);
    }

    private boolean onChangeTitleBinding(
            ActivityTitleLayoutBinding TitleBinding, int fieldId) {
        // Only fieldId 0, a whole-object change, sets bit 0x1; it is not in the 0x6 guard, so it
        // only keeps hasPendingBindings true until the next pass.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            // The flags are copied and cleared under the lock, so a title set during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;

        // Runs when the title changed (0x2) or after invalidateAll (0x4); a null title is passed
        // on as null.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleBinding.setTitle(title);
        }
        // The included binding's pending work runs in this same pass, right after it receives the
        // title.
        executeBindingsOn(titleBinding);
    }

    @NonNull
    public static ActivityChargingRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChargingRecordsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChargingRecordsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind, so the layout tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_charging_records, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityChargingRecordsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityChargingRecordsBinding)
                android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_charging_records, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChargingRecordsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChargingRecordsBinding bind(
            @NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_charging_records, still carrying its layout tag, is accepted;
        // any other view throws with the tag it actually has.
        if (!"layout/activity_charging_records_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChargingRecordsBinding(bindingComponent, view);
    }
}
