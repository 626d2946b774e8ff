/*
 * Binds the serial-number entry screen (flash icon, serial-number row and edit box, submit and
 * capture buttons) to Java fields, and passes a title string to a private included title-bar
 * binding. Unlike bindings that observe the include, this one reserves no observed-field slot and
 * ignores field changes. Its mDirtyFlags therefore uses only a title bit and an invalidate-all
 * bit. setTitle and invalidateAll set those bits and schedule executeBindings, which clears them
 * and forwards the title when either is set.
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
import android.widget.RelativeLayout;

import cn.talvilia.luckypower.R;

public class InputSerialNumberBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView flash;
    @NonNull
    public final RelativeLayout serialNumberLayout;
    @NonNull
    public final EditText serialNumberEdit;
    @NonNull
    public final Button submitBtn;
    @NonNull
    public final Button toCaptureBtn;
    @Nullable
    private final ActivityTitleLayoutBinding titleLayout;
    // bit 0: title changed, bit 1: invalidate all
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private String mTitle;

    static {
        // Slot 1 is the serial-number row, found through its binding tag rather than the id map.
        // The include sits at slot 2, and the id-mapped views fill slots 3 through 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{2}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flash, 3);
        sViewsWithIds.put(R.id.serialnumberEdit, 4);
        sViewsWithIds.put(R.id.to_capture_btn, 5);
        sViewsWithIds.put(R.id.submit, 6);
    }

    public InputSerialNumberBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-field slots, which is consistent with onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.flash = (ImageView) bindings[3];
        this.serialNumberLayout = (RelativeLayout) bindings[1];
        // This row is located by the binding tag that mapBindings reads. Clearing it afterwards
        // leaves the row's tag empty for the rest of the app.
        this.serialNumberLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[2];
        setContainedBinding(this.titleLayout);
        this.serialNumberEdit = (EditText) bindings[4];
        this.submitBtn = (Button) bindings[6];
        this.toCaptureBtn = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 alone passes the mask of 3 in executeBindings (2 & 3 = 2), so a full
            // invalidate always re-pushes the title.
            this.mDirtyFlags = 2;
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
        // Although no change callbacks are observed here, the include can still hold its own
        // pending bindings, and those count as pending for this binding.
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Id 46 is routed to setTitle; the cast means a non-String value for it would throw
            // ClassCastException.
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
            // The title is tracked by bit 0 in this binding, not bit 1 as in bindings that also
            // observe their include.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return this.mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so nothing inside the include ever marks this binding dirty. The include
        // is brought up to date only through executeBindingsOn.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // The flags are cleared in the same lock that reads them, so a title set while this
            // pass runs leaves bit 0 for the next pass.
            this.mDirtyFlags = 0;
        }
        String Title = this.mTitle;
        // Mask 3 is the title bit plus the invalidate-all bit. For example, setTitle("x") leaves
        // the flags at 1, 1 & 3 = 1, and the include receives "x".
        if ((dirtyFlags & 3) != 0) {
            this.titleLayout.setTitle(Title);
        }
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static InputSerialNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (InputSerialNumberBinding) DataBindingUtil.inflate(inflater, R.layout.activity_input_serial_number, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InputSerialNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (InputSerialNumberBinding) DataBindingUtil.inflate(inflater, R.layout.activity_input_serial_number, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static InputSerialNumberBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InputSerialNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent and calling bind directly means the root tag is checked right
        // away.
        return bind(inflater.inflate(R.layout.activity_input_serial_number, null, false), bindingComponent);
    }

    @NonNull
    public static InputSerialNumberBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static InputSerialNumberBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs, including a null tag, falls through to the RuntimeException.
        if ("layout/activity_input_serial_number_0".equals(view.getTag())) {
            return new InputSerialNumberBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
