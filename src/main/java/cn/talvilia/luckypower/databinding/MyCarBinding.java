/*
 * Binds the my-car layout, whose only bound value is a nullable string passed as the title of the
 * included title-bar binding. The brand row, car-type input, save button, auth row and
 * homologation text are exposed as public fields. setMessage sets a dirty bit and schedules a
 * rebind. executeBindings snapshots and clears the bits, pushes the title when needed, and then
 * runs the child binding. The constructor ends with invalidateAll so the first pass sets the
 * title, and the static inflate and bind factories check the root view's layout tag.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class MyCarBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // variables
    @Nullable
    private String message;
    /**
     * Pending-change bits per the flag mapping at the bottom, always accessed under the instance
     * lock. The constructor's invalidateAll replaces the all-ones start value with 0x4.
     */
    private long dirtyFlags = -1L;

    public MyCarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, local id 0, used for the title bar.
        super(bindingComponent, root, 1);
        // Nine slots: 0 is the root, 1 the included title bar, and 2 to 8 the views listed by id
        // in the static block.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds);
        this.homologationText = (TextView) bindings[8];
        this.brandImage = (ImageView) bindings[3];
        this.brandLayout = (RelativeLayout) bindings[2];
        this.brandName = (TextView) bindings[4];
        this.carAuthLayout = (RelativeLayout) bindings[7];
        this.carTypeInput = (EditText) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag below then attaches this binding to the
        // root view.
        this.rootLayout.setTag(null);
        this.saveButton = (Button) bindings[6];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone matches 0x6, the only mask executeBindings tests.
            dirtyFlags = 0x4L;
        }
        // The child is invalidated too, because its own views are refreshed by executeBindingsOn
        // in this binding's pass.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending while any local bit is set or the title-bar child has work of its own.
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
        // Only id 46 is accepted; any other id returns false and leaves the state unchanged.
        boolean variableSet = true;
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
            // 0x2 falls within 0x6, so the next pass passes the new string, null included, to the
            // title bar.
            dirtyFlags |= 0x2L;
        }
        // Notifies property listeners under id 46, then schedules a rebind.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only slot. The bit 0x1 it sets is not in 0x6, so that change alone
        // does not re-send the title, though executeBindingsOn still runs the child.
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
        // Snapshots and clears the flags under the lock, so changes made during this pass are kept
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String messageMessage = message;
        // Example: after setMessage("x") the flags are 0x2, and 0x2 & 0x6 is non-zero, so
        // setTitle("x") runs. If only 0x1 were set, 0x1 & 0x6 would be 0 and the call would be
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleLayout.setTitle(messageMessage);
        }
        // Runs the included binding's pending work on every pass.
        executeBindingsOn(titleLayout);
    }
    @NonNull
    public final TextView homologationText;
    @NonNull
    public final ImageView brandImage;
    @NonNull
    public final RelativeLayout brandLayout;
    @NonNull
    public final TextView brandName;
    @NonNull
    public final RelativeLayout carAuthLayout;
    @NonNull
    public final EditText carTypeInput;
    @NonNull
    public final Button saveButton;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    
    static {
        // The 9 matches the bindings array size in the constructor.
        includedLayouts = new IncludedLayouts(9);
        includedLayouts.setIncludes(0, 
            new String[] {"activity_title_layout"},
            new int[] {1},
            new int[] {R.layout.activity_title_layout});
        viewsWithIds = new SparseIntArray();
        // These ids fill slots 2 to 8. The constructor casts each slot to a fixed widget type, so
        // a view whose type differs in the layout fails with a ClassCastException at construction.
        viewsWithIds.put(R.id.brandLayout, 2);
        viewsWithIds.put(R.id.brandImage, 3);
        viewsWithIds.put(R.id.brandName, 4);
        viewsWithIds.put(R.id.et_car_brand_type, 5);
        viewsWithIds.put(R.id.saveBtn, 6);
        viewsWithIds.put(R.id.carAuthLayout, 7);
        viewsWithIds.put(R.id.auto_homologation, 8);
    }
    @NonNull
    public static MyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MyCarBinding)DataBindingUtil.inflate(inflater, R.layout.activity_my_car, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MyCarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyCarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_my_car, null, false), bindingComponent);
    }
    @NonNull
    public static MyCarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyCarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag; the message shows the tag that was
        // found.
        if (!"layout/activity_my_car_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyCarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): message
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
