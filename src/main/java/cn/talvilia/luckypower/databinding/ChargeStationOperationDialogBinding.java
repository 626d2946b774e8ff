/*
 * Wraps the charging-station operation dialog and drives one boolean variable, expanded, which
 * decides which of two LinearLayouts is visible. setExpanded stores the value, sets dirty bit 0x1
 * and schedules a pass. invalidateAll sets bit 0x2 for a full rebind. executeBindings recomputes
 * both visibilities whenever either bit is set. The factories and bind check the root tag before
 * the constructor maps seven view slots into fields.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class ChargeStationOperationDialogBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only slots 3 to 6 come from ids. Slots 1 and 2 (collapsedLayout, shareLayout) are filled
        // by mapBindings from those views' binding tags, because executeBindings must reach them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.share_item_grid_view, 4);
        sViewsWithIds.put(R.id.favourite_layout, 5);
        sViewsWithIds.put(R.id.favourite_icon, 6);
    }
    // views
    @NonNull
    public final TextView cancel;
    @NonNull
    public final ImageView favouriteIcon;
    @NonNull
    public final LinearLayout favouriteLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout shareLayout;
    @NonNull
    public final GridView shareItemGrid;
    @NonNull
    public final LinearLayout collapsedLayout;
    // variables
    @Nullable
    private boolean expanded;

    public ChargeStationOperationDialogBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root at 0, the two tagged layouts at 1 and 2, and the four ids at 3 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[3];
        this.favouriteIcon = (ImageView) bindings[6];
        this.favouriteLayout = (LinearLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root and the two tagged layouts have their binding tags cleared after mapping. The
        // id'd views carry no such tag.
        this.rootLayout.setTag(null);
        this.shareLayout = (LinearLayout) bindings[2];
        this.shareLayout.setTag(null);
        this.shareItemGrid = (GridView) bindings[4];
        this.collapsedLayout = (LinearLayout) bindings[1];
        this.collapsedLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit and 0x1 belongs to expanded. Either bit makes
            // executeBindings recompute visibility.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is this layout's id for expanded, and any other id returns false. The cast unboxes,
        // so a null variable throws NullPointerException and a non-Boolean throws
        // ClassCastException.
        if (22 == variableId) {
            setExpanded((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExpanded(boolean expanded) {
        // The field is written before the dirty bit is set, so any pass that sees bit 0x1 also
        // reads the new value.
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of id 22, then schedules the pass that applies the new
        // visibilities.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public boolean getExpanded() {
        return this.expanded;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so both visibilities below come from the same value even if
        // setExpanded runs during the pass.
        boolean expanded = this.expanded;
        int expandedViewGONEViewVISIBLE = 0;
        int expandedViewVISIBLEViewGONE = 0;

        // The 0x3 mask triggers on either setExpanded (0x1) or invalidateAll (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            if ((dirtyFlags & 0x3L) != 0) {
                // Records the branch taken in the local copy only: 0x8 and 0x20 when expanded is
                // true, 0x4 and 0x10 when it is false.
                if(expanded) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // read expanded ? View.GONE : View.VISIBLE
            expandedViewGONEViewVISIBLE = ((expanded) ? (View.GONE) : (View.VISIBLE));
                // read expanded ? View.VISIBLE : View.GONE
            expandedViewVISIBLEViewGONE = ((expanded) ? (View.VISIBLE) : (View.GONE));
        }
        // Worked case: expanded true gives shareLayout GONE and collapsedLayout VISIBLE, while
        // false does the reverse. The field starts false, so the first pass shows shareLayout and
        // hides collapsedLayout.
        if ((dirtyFlags & 0x3L) != 0) {

            this.shareLayout.setVisibility(expandedViewGONEViewVISIBLE);
            this.collapsedLayout.setVisibility(expandedViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ChargeStationOperationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargeStationOperationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves layout params against root and attaches only when attachToRoot
        // is true.
        return (ChargeStationOperationDialogBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.charge_station_operation_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChargeStationOperationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargeStationOperationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then validated by bind like any other supplied view.
        return bind(inflater.inflate(R.layout.charge_station_operation_dialog, null, false), bindingComponent);
    }
    @NonNull
    public static ChargeStationOperationDialogBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChargeStationOperationDialogBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the root tag of charge_station_operation_dialog,
        // including a null tag, and reports the tag it found.
        if (!"layout/charge_station_operation_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChargeStationOperationDialogBinding(bindingComponent, view);
    }
}
