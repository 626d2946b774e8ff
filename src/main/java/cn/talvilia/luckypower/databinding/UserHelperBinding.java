/*
 * Binds the user-helper layout: a root that holds the included title layout, six RelativeLayouts
 * and seven ImageViews, all exposed as fields. The title string is its only bound value, and it is
 * forwarded to the included binding; no other view receives data from this class. setTitle sets
 * bit 2, invalidateAll sets bit 4 and a change on the include sets bit 1. executeBindings clears
 * the bits under the lock and pushes the title when bit 2 or 4 is set, then runs the include's own
 * pending work. Instances come from inflate or bind, which require the root view's layout tag.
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

import cn.talvilia.luckypower.R;

public class UserHelperBinding extends ViewDataBinding {

    /**
     * Built in the static block: the view in slot 0 contains the title include at slot 1.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Resource id to slot for the fourteen plain views, slots 2 to 14.
     */
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ImageView chargeRecordIcon;
    @NonNull
    public final RelativeLayout chargingRecordLayout;
    @NonNull
    public final RelativeLayout commentLayout;
    @NonNull
    public final ImageView commentsIcon;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ImageView myCarLayoutIcon;
    @NonNull
    public final RelativeLayout myCarLayoutLayout;
    @NonNull
    public final ImageView receiptTitleIcon;
    @NonNull
    public final RelativeLayout receiptTitleLayout;
    @NonNull
    public final ImageView recordBg;
    @NonNull
    public final ImageView refundSearchIcon;
    @NonNull
    public final RelativeLayout refundSearchLayout;
    @NonNull
    public final ImageView routePlanningIcon;
    @NonNull
    public final RelativeLayout routePlanningLayout;
    // Dirty bits: 1 title layout, 2 title, 4 all
    private long mDirtyFlags = -1L;
    @Nullable
    private String title;

    public UserHelperBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 observed local field: slot 0, the included title binding handled in onFieldChange.
        super(bindingComponent, root, 1);
        // 15 slots: 0 is the root, 1 is the include, and 2 to 14 come from viewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, includes, viewsWithIds);
        this.chargeRecordIcon = (ImageView) bindings[4];
        this.chargingRecordLayout = (RelativeLayout) bindings[3];
        this.commentLayout = (RelativeLayout) bindings[9];
        this.commentsIcon = (ImageView) bindings[10];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        // Makes this binding the container of the include, so it is linked as soon as it is read
        // from the array.
        setContainedBinding(titleLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared once the view has been mapped.
        this.rootLayout.setTag(null);
        this.myCarLayoutIcon = (ImageView) bindings[12];
        this.myCarLayoutLayout = (RelativeLayout) bindings[11];
        this.receiptTitleIcon = (ImageView) bindings[6];
        this.receiptTitleLayout = (RelativeLayout) bindings[5];
        this.recordBg = (ImageView) bindings[2];
        this.refundSearchIcon = (ImageView) bindings[8];
        this.refundSearchLayout = (RelativeLayout) bindings[7];
        this.routePlanningIcon = (ImageView) bindings[14];
        this.routePlanningLayout = (RelativeLayout) bindings[13];
        setRootTag(root);
        // Bit 4 makes the first pass push the current title, which is null until setTitle is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags; bit 4 alone satisfies the 0x6 mask.
            mDirtyFlags = 4;
        }
        // The include's flags are separate, so it needs its own invalidate.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending if this binding or the included title binding has unprocessed bits.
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
        // Only id 46 is accepted; other ids return false so callers can tell this layout lacks
        // that variable.
        boolean variableSet = true;
        if (46 == variableId) {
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
            // Bit 2 selects the title branch. The id 46 sent to notifyPropertyChanged is the same
            // one setVariable routes here.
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
        // Only fieldId 0 sets bit 1; any other field id returns false and triggers no rebind.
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
            // Taking and clearing the flags under the lock means a setTitle during the pass sets
            // new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;

        // 0x6 is bit 2 or bit 4, so a title change or a full invalidate pushes the title into the
        // include. Bit 1 alone does not.
        if ((dirtyFlags & 0x6L) != 0) {
            titleLayout.setTitle(title);
        }
        // Runs the include's pending bindings on every pass, even when no bit here was set.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static UserHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate builds the binding for the layout, attaching to root only when
        // attachToRoot is true.
        return (UserHelperBinding) DataBindingUtil.inflate(inflater, R.layout.activity_user_helper, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UserHelperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserHelperBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and leaves the tag check and construction to bind.
        return bind(inflater.inflate(R.layout.activity_user_helper, null, false), bindingComponent);
    }

    @NonNull
    public static UserHelperBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserHelperBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other root tag, or none, raises a RuntimeException before any view is cast.
        if (!"layout/activity_user_helper_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserHelperBinding(bindingComponent, view);
    }

    static {
        // 15 matches the bindings array size in the constructor.
        includes = new ViewDataBinding.IncludedLayouts(15);
        includes.setIncludes(0,
                new String[]{"activity_title_layout"},
                new int[]{1},
                new int[]{R.layout.activity_title_layout});
        // Each row layout is followed by its icon in slot order, and the constructor reads the
        // views back by these slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.record_bg, 2);
        viewsWithIds.put(R.id.charging_record_layout, 3);
        viewsWithIds.put(R.id.charge_record_icon, 4);
        viewsWithIds.put(R.id.receipt_title_layout, 5);
        viewsWithIds.put(R.id.receipt_title_icon, 6);
        viewsWithIds.put(R.id.refund_search_layout, 7);
        viewsWithIds.put(R.id.refund_search_icon, 8);
        viewsWithIds.put(R.id.comment_layout, 9);
        viewsWithIds.put(R.id.comments_icon, 10);
        viewsWithIds.put(R.id.my_car_layout_layout, 11);
        viewsWithIds.put(R.id.my_car_layout_icon, 12);
        viewsWithIds.put(R.id.route_planning_layout, 13);
        viewsWithIds.put(R.id.route_planning_icon, 14);
    }
}
