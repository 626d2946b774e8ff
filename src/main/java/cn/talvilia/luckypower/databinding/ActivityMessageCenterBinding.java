/*
 * Binds the message center screen: it forwards a title string to an included title-layout binding
 * and switches between normal and editing mode from a nullable Boolean. In editing mode the delete
 * layout is visible and the manage text shows the cancel string. Otherwise the delete layout is
 * GONE and the text shows the management hint. Setters set bits in mDirtyFlags and request a
 * rebind. executeBindings applies only the dirty parts, then runs the included binding's own
 * pending work. Invalidation and pending checks are passed on to the included binding too.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.luckypower.R;

public class ActivityMessageCenterBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 10-slot array is shared with mapBindings. Slot 3 receives the binding of
        // activity_title_layout included under the root (index 0). Views listed in sViewsWithIds
        // fill indices 4 to 9.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{3}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_center_none_icon, 4);
        sViewsWithIds.put(R.id.read, 5);
        sViewsWithIds.put(R.id.delete, 6);
        sViewsWithIds.put(R.id.table_layout, 7);
        sViewsWithIds.put(R.id.messageSwipeRefreshView, 8);
        sViewsWithIds.put(R.id.message_list_view, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout deleteLayout;
    @NonNull
    public final android.widget.TextView deleteText;
    @NonNull
    public final android.widget.TextView manageText;
    @NonNull
    public final android.widget.ImageView messageCenterNoneIcon;
    @Nullable
    public final ActivityTitleLayoutBinding includedTitle;
    @NonNull
    public final android.widget.ListView messageListView;
    @NonNull
    public final cn.talvilia.view.SwipeRefreshView messageSwipeRefreshView;
    @NonNull
    public final android.widget.TextView readText;
    @NonNull
    public final android.support.design.widget.TabLayout tableLayout;
    // variables
    @Nullable
    private String title;
    @Nullable
    private Boolean editing;
    /**
     * 0x1 marks a change signalled by the included title binding, 0x2 a new title, 0x4 a new
     * editing value and 0x8 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public ActivityMessageCenterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, slot 0, which onFieldChange maps to the included title binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.deleteLayout = (android.widget.RelativeLayout) bindings[2];
        this.deleteLayout.setTag(null);
        this.deleteText = (android.widget.TextView) bindings[6];
        this.manageText = (android.widget.TextView) bindings[1];
        this.manageText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageCenterNoneIcon = (android.widget.ImageView) bindings[4];
        this.includedTitle = (ActivityTitleLayoutBinding) bindings[3];
        // Makes this binding the container of the included one, so a rebind the included binding
        // requests is carried out through this binding.
        setContainedBinding(this.includedTitle);
        this.messageListView = (android.widget.ListView) bindings[9];
        this.messageSwipeRefreshView = (cn.talvilia.view.SwipeRefreshView) bindings[8];
        this.readText = (android.widget.TextView) bindings[5];
        this.tableLayout = (android.support.design.widget.TabLayout) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both masks, 0xc and 0xa, so the next pass applies editing and title.
                // The included binding is invalidated as well, so its own views refresh.
                mDirtyFlags = 0x8L;
        }
        includedTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the included title binding also counts, even when this binding has
        // no dirty bits.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 46 (title) and 21 (editing) are accepted; any other id returns false.
        if (46 == variableId) {
            setTitle((String) variable);
        }
        else if (21 == variableId) {
            setEditing((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            // 0x2 falls only in mask 0xa, so a new title only re-sets the included title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return title;
    }
    public void setEditing(@Nullable Boolean Editing) {
        this.editing = Editing;
        synchronized(this) {
            // 0x4 falls only in mask 0xc, so only the delete layout and manage text refresh.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Nullable
    public Boolean getEditing() {
        return editing;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedTitle((ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedTitle(ActivityTitleLayoutBinding IncludedTitle, int fieldId) {
        // Bit 0x1 lies outside both masks, 0xc and 0xa, so it changes none of this binding's own
        // views. It only marks work as pending; the included binding still runs at the end of
        // executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        int editingDeleteLayoutGONEVISIABLE = 0;
        java.lang.Boolean editing = this.editing;
        boolean editingSafeUnboxEditing = false;
        java.lang.String editingManageTextCanceLmanagementHint = null;

        // Mask 0xc = editing bit 0x4 | invalidate-all bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {
            // read editing
            editingSafeUnboxEditing = android.databinding.DynamicUtil.safeUnbox(editing);
            if((dirtyFlags & 0xcL) != 0) {
                if(editingSafeUnboxEditing) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


            // read editing ? View.VISIBLE : View.GONE
            editingDeleteLayoutGONEVISIABLE = ((editingSafeUnboxEditing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read editing ? manageText.getResources().getString(R.string.cancel) : manageText.getResources().getString(R.string.management_hint)
            editingManageTextCanceLmanagementHint = ((editingSafeUnboxEditing) ? (manageText.getResources().getString(R.string.cancel)) : (manageText.getResources().getString(R.string.management_hint)));
        }

        if ((dirtyFlags & 0xcL) != 0) {

            this.deleteLayout.setVisibility(editingDeleteLayoutGONEVISIABLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.manageText, editingManageTextCanceLmanagementHint);
        }
        // Mask 0xa = title bit 0x2 | invalidate-all bit 0x8. The title is handed to the included
        // binding, which marks its own view dirty.
        if ((dirtyFlags & 0xaL) != 0) {

            this.includedTitle.setTitle(title);
        }
        // Runs the included binding's pending work last, so a title set just above is applied in
        // this same pass instead of waiting for another rebind.
        executeBindingsOn(includedTitle);
    }
    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityMessageCenterBinding)android.databinding.DataBindingUtil
            .inflate(inflater, cn.talvilia.luckypower.R.layout.activity_message_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.activity_message_center, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMessageCenterBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageCenterBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with a null tag,
        // gets a RuntimeException.
        if (!"layout/activity_message_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMessageCenterBinding(bindingComponent, view);
    }
}
