/*
 * Binds the my-cars layout, where a nullable string is the one bound value and becomes the title
 * of the included title-bar binding. The add-car button and text, noCarsIcon and the ListView are
 * exposed as public fields. Changes set bits in dirtyFlags and schedule a rebind. executeBindings
 * snapshots and clears the bits, calls setTitle when the message or invalidateAll bit is set, and
 * always finishes by running the child binding. The invalidateAll call in the constructor makes
 * the first pass set the title, and the inflate and bind factories require the root view's layout
 * tag.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class MyCarsBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // variables
    @Nullable
    private String message;
    /**
     * Dirty bits per the flag mapping below, read and written only under the instance lock.
     */
    private long dirtyFlags = -1L;

    public MyCarsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single observable slot, local id 0, for the title bar.
        super(bindingComponent, root, 1);
        // Six slots: 0 is the root, 1 the title bar, and 2 to 5 the id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds);
        this.addCarButton = (Button) bindings[4];
        this.noCarsIcon = (ImageView) bindings[3];
        this.carsList = (ListView) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        this.addCarText = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone satisfies the 0x6 mask, so the first pass always sets the title.
            dirtyFlags = 0x4L;
        }
        // Also invalidates the child, whose refresh runs through executeBindingsOn.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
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
        // Only id 46 is handled; other ids return false and change nothing.
        if (46 == variableId) {
            setMessage((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(@Nullable String message) {
        this.message = message;
        synchronized (this) {
            // 0x2 matches 0x6, so the next pass sends this value to setTitle.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one. Its bit 0x1 lies outside 0x6, so it never re-sends the title by
        // itself.
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a concurrent setMessage sets bits for
        // the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String messageMessage = message;
        // Example: invalidateAll leaves 0x4, and 0x4 & 0x6 is non-zero, so the current message,
        // possibly null, becomes the title.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleLayout.setTitle(messageMessage);
        }
        // The child binding's pending work runs here on every pass.
        executeBindingsOn(titleLayout);
    }
    @NonNull
    public final Button addCarButton;
    @NonNull
    public final ImageView noCarsIcon;
    @NonNull
    public final ListView carsList;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final TextView addCarText;
    
    static {
        // The 6 matches the bindings array size used in the constructor.
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(0, 
            new String[] {"activity_title_layout"},
            new int[] {1},
            new int[] {R.layout.activity_title_layout});
        viewsWithIds = new SparseIntArray();
        // Slots 2 to 5 come from these ids; the constructor's casts fix each slot's widget type.
        viewsWithIds.put(R.id.tv_car_add, 2);
        viewsWithIds.put(R.id.iv_my_cars_none_icon, 3);
        viewsWithIds.put(R.id.btn_add_car, 4);
        viewsWithIds.put(R.id.lv_my_cars, 5);
    }
    @NonNull
    public static MyCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MyCarsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_cars, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyCarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyCarsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflate, then bind checks the root tag before wrapping.
        return bind(inflater.inflate(R.layout.activity_my_cars, null, false), bindingComponent);
    }
    @NonNull
    public static MyCarsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyCarsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag is rejected with a RuntimeException that names the
        // tag found.
        if (!"layout/activity_my_cars_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCarsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): message
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
