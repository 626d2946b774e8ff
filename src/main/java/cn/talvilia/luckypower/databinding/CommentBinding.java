/*
 * Binds the activity_comment layout. The constructor resolves sixteen views in one tree walk: a
 * text box with its count label, three CustomView instances each paired with a text label, their
 * containers, a NoScrollGridView, a submit button, a hint, and the included title binding. The
 * single bound variable, the title string, travels from setTitle through a dirty bit to
 * executeBindings, which hands it to the included title binding. Rebind requests are deferred, and
 * the flags are swapped under the object lock. The static inflate overloads and bind create
 * instances, and bind first checks the root view's layout tag.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.view.CustomView;
import cn.talvilia.view.NoScrollGridView;

public class CommentBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final EditText commentContent;
    @NonNull
    public final TextView commentContentCount;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final RelativeLayout contentLayout;
    @NonNull
    public final CustomView chargingRateView;
    @NonNull
    public final CustomView chargingEnvironmentView;
    @NonNull
    public final CustomView chargingPriceView;
    @NonNull
    public final LinearLayout chargingEnvironmentLayout;
    @NonNull
    public final LinearLayout chargingRateLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final NoScrollGridView gridView;
    @NonNull
    public final RelativeLayout starLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView chargingEnvironmentText;
    @NonNull
    public final TextView chargingPriceText;
    @NonNull
    public final TextView chargingRateText;
    @NonNull
    public final TextView uploadTitleHint;
    // variables
    @Nullable
    private String title;
    // 0x1: title layout changed, 0x2: title set, 0x4: rebind everything
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        // Slot 0 (the root) includes activity_title_layout, and the binding for that include is
        // placed in slot 1 of the seventeen-slot array.
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2 to 16, and the constructor reads these exact slots. For example,
        // submit_btn lands in slot 2 and is cast to Button, and no_scroll_grid_view lands in slot
        // 16 and is cast to NoScrollGridView. Moving an entry without updating the matching cast
        // breaks the constructor.
        sViewsWithIds.put(R.id.submit_btn, 2);
        sViewsWithIds.put(R.id.star_layout, 3);
        sViewsWithIds.put(R.id.id_charging_rate, 4);
        sViewsWithIds.put(R.id.customView, 5);
        sViewsWithIds.put(R.id.text_view_charging_rate, 6);
        sViewsWithIds.put(R.id.id_charging_environment, 7);
        sViewsWithIds.put(R.id.customView2, 8);
        sViewsWithIds.put(R.id.text_view_charging_environment, 9);
        sViewsWithIds.put(R.id.customView3, 10);
        sViewsWithIds.put(R.id.text_view_charging_price, 11);
        sViewsWithIds.put(R.id.content_layout, 12);
        sViewsWithIds.put(R.id.comment_content, 13);
        sViewsWithIds.put(R.id.comment_content_count, 14);
        sViewsWithIds.put(R.id.upload_title_hint, 15);
        sViewsWithIds.put(R.id.no_scroll_grid_view, 16);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The swap under the lock means bits set by another call while this pass runs are not
        // lost; they stay for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleActivityTitleLayout = title;

        // The title is pushed only when bit 0x2 (set) or 0x4 (rebind all) is present. For flags
        // 0x3, 0x3 & 0x6 = 2 and the title is sent; for flags 0x1 the result is 0 and the title is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleLayout.setTitle(titleActivityTitleLayout);
        }
        // The child's bindings run on every pass, whether or not the title changed.
        executeBindingsOn(titleLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x4, which already covers the title push, then
            // invalidates the included binding so it rebinds fully too.
            mDirtyFlags = 0x4L;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's flags first under the lock, then asks the included title binding,
        // so work pending in either place is reported.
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
        // Only id 46 is handled, and it is forwarded to setTitle. The false return for other ids
        // tells the caller that the variable does not belong to this layout.
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String title) {
        // The order is: store the value, set bit 0x2, notify observers of this binding, then
        // request a rebind. The value is therefore in place before any scheduled pass reads it.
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
        // The constructor declares one observed field, so 0 is the only local id; any other
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // A change with fieldId 0 sets bit 0x1, and the true result tells the base class to
        // schedule a rebind. Because 0x1 is outside the 0x6 mask, that pass runs the child's
        // bindings without sending the title again.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public CommentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // mapBindings fills all seventeen slots from the view tree in one walk. Slot 0 is the
        // root, slot 1 the included binding, and slots 2 to 16 follow sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.commentContent = (EditText) bindings[13];
        this.commentContentCount = (TextView) bindings[14];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        // Links the title binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.titleLayout);
        this.contentLayout = (RelativeLayout) bindings[12];
        this.chargingRateView = (CustomView) bindings[5];
        this.chargingEnvironmentView = (CustomView) bindings[8];
        this.chargingPriceView = (CustomView) bindings[10];
        this.chargingEnvironmentLayout = (LinearLayout) bindings[7];
        this.chargingRateLayout = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tag that bind() compared against is removed here, and setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.gridView = (NoScrollGridView) bindings[16];
        this.starLayout = (RelativeLayout) bindings[3];
        this.submitButton = (Button) bindings[2];
        this.chargingEnvironmentText = (TextView) bindings[9];
        this.chargingPriceText = (TextView) bindings[11];
        this.chargingRateText = (TextView) bindings[6];
        this.uploadTitleHint = (TextView) bindings[15];
        setRootTag(root);
        // The starting flags are -1. This call sets them to 0x4 and schedules the first pass, so
        // the included title binding receives the current title, which may be null.
        invalidateAll();
    }


    @NonNull
    public static CommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells DataBindingUtil which binding class to build, so the result is a
        // CommentBinding.
        return (CommentBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This overload has no parent ViewGroup. It inflates detached and reaches the constructor
        // through bind.
        return bind(inflater.inflate(R.layout.activity_comment, null, false), bindingComponent);
    }

    @NonNull
    public static CommentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A root without the tag layout/activity_comment_0, including one with a null tag, is
        // rejected with a RuntimeException.
        if (!"layout/activity_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommentBinding(bindingComponent, view);
    }
}
