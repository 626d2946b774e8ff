/*
 * Binds the nearby charging station screen to its list view and an included title bar, forwarding
 * a single title string into that title bar. Construction goes through bind or inflate, which
 * check the layout tag first. Calling setTitle sets a dirty bit and requests a rebind.
 * executeBindings consumes the bits under the lock, updates the included title when the title bit
 * or full-rebind bit is set, and then runs the included binding.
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
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.talvilia.luckypower.R;

public class NearbyChargeStationBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @Nullable
    public final ActivityTitleLayoutBinding includedTitleLayout;
    // Bit 0: title layout changed, bit 1: title changed, bit 2: full rebind.
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Read only by executeBindings, which copies it into includedTitleLayout.
     */
    @Nullable
    private String title;
    @NonNull
    public final ListView nearbyChargeStationListView;

    /**
     * One observed local field is declared; its slot 0 is the included title layout handled in
     * onFieldChange.
     */
    public NearbyChargeStationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        super(bindingComponent, view, 1);
        this.dirtyFlags = -1;
        // Three slots: root at 0, included title bar at 1, and the list view at 2.
        Object[] bindings = mapBindings(bindingComponent, view, 3, includedLayouts, viewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nearbyChargeStationListView = (ListView) bindings[2];
        this.includedTitleLayout = (ActivityTitleLayoutBinding) bindings[1];
        setContainedBinding(this.includedTitleLayout);
        setRootTag(view);
        // Overrides the -1 assigned above with the full-rebind bit and requests the first rebind.
        invalidateAll();
    }

    static {
        // The root (index 0) includes the title layout, which goes into slot 1.
        includedLayouts = new IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nearby_charge_station_list_view, 2);
    }

    @NonNull
    public static NearbyChargeStationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NearbyChargeStationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose tag names this layout's first variant is accepted; anything else
        // throws.
        if (!"layout/activity_nearby_charge_station_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        }
        return new NearbyChargeStationBinding(bindingComponent, view);
    }

    @NonNull
    public static NearbyChargeStationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NearbyChargeStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_nearby_charge_station, null, false), bindingComponent);
    }

    @NonNull
    public static NearbyChargeStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NearbyChargeStationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (NearbyChargeStationBinding) DataBindingUtil.inflate(inflater, R.layout.activity_nearby_charge_station, root, attachToRoot, bindingComponent);
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Reading and zeroing together means a change made during the rebind leaves a nonzero
        // value and is not lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        // Bits 1 and 2 pass this test; for example, after invalidateAll the flags are 4, 4 & 6 is
        // 4, and the title is pushed even if it is null.
        if ((flags & 0x6) != 0)
            this.includedTitleLayout.setTitle(title);
        // Runs even when the title was not pushed, so pending work inside the title bar is still
        // flushed.
        executeBindingsOn(this.includedTitleLayout);
    }

    @Nullable
    public String getTitle() {
        return this.title;
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = true;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return pending;
            }
        }
        // Consulted only when this binding's own flags are zero.
        if (!this.includedTitleLayout.hasPendingBindings()) {
            pending = false;
        }
        return pending;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The included binding is also invalidated, so both redraw fully on the next pass.
            this.dirtyFlags = 4;
        }
        this.includedTitleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding titleLayout, int fieldId) {
        boolean result = false;
        // Other property ids from the title layout are not tracked and return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                result = true;
            }
        }
        return result;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            // Bit 1 is the title bit tested through the 0x6 mask in executeBindings.
            this.dirtyFlags |= 2;
        }
        // 46 is the binding variable id of the title
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean result = true;
        // Any other id leaves the binding unchanged and reports false.
        if (46 == variableId) {
            setTitle((String) value);
        } else {
            result = false;
        }
        return result;
    }
}
