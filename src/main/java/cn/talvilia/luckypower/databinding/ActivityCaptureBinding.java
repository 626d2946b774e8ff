/*
 * Wraps the capture-screen layout (activity_capture) and exposes typed references to its eight
 * id'd views and its root RelativeLayout. Each static factory either inflates the layout or takes
 * an existing view, checks the root's layout tag in bind, and passes the view to the constructor.
 * The constructor has the data binding base class collect the views into a nine-slot array, then
 * casts each slot into a field. No variables are bound, so the dirty-flag methods only track
 * whether the initial, empty binding pass is still pending.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.zxing.view.ViewfinderView;

public class ActivityCaptureBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so the ids use 1 through 8, and the constructor must request 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.scanner_view, 1);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.viewfinder_content, 2);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.title, 3);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.guide_show_icon, 4);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.relativelayout_bottom, 5);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.scan_hint, 6);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.toInputSerialNumberButton, 7);
        sViewsWithIds.put(cn.talvilia.luckypower.R.id.openLamp, 8);
    }
    // views
    @NonNull
    public final ImageView guideShowIcon;
    @NonNull
    public final ImageView openLamp;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    public final TextView scanHint;
    @NonNull
    public final SurfaceView scannerView;
    @NonNull
    public final TextView title;
    @NonNull
    public final Button toInputSerialNumberButton;
    @NonNull
    public final ViewfinderView viewfinderContent;

    @NonNull
    private final RelativeLayout rootLayout;

    public ActivityCaptureBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 9 is the root slot plus the eight ids above. Any smaller count leaves no room for slot
        // 8, openLamp.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must match the class the layout declares for that id. For example, slot 4
        // (guide_show_icon) must hold an ImageView, or construction fails with ClassCastException.
        this.guideShowIcon = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag once the root has been mapped. setRootTag below then stores this
        // binding on the root under the library's own key, so DataBindingUtil can find it again
        // from the view.
        this.rootLayout.setTag(null);
        this.openLamp = (ImageView) bindings[8];
        this.bottomLayout = (RelativeLayout) bindings[5];
        this.scanHint = (TextView) bindings[6];
        this.scannerView = (SurfaceView) bindings[1];
        this.title = (TextView) bindings[3];
        this.toInputSerialNumberButton = (Button) bindings[7];
        this.viewfinderContent = (ViewfinderView) bindings[2];
        setRootTag(root);
        // Sets the flag and schedules a pass, so hasPendingBindings reports true from construction
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses, and it means "rebind everything".
            mDirtyFlags = 1;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the same lock that invalidateAll uses. An
            // invalidation that arrives during a pass therefore sets a fresh bit and schedules
            // another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates against the given parent, so the root's layout params are
        // resolved, and attaches the view when attachToRoot is true.
        return (ActivityCaptureBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.activity_capture, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaptureBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not resolved against one.
        // The unattached view is then validated by bind.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.activity_capture, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCaptureBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCaptureBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only the root of activity_capture carries this tag. Any other view, including one with a
        // null tag, is rejected, and the message shows the tag it actually had.
        if (!"layout/activity_capture_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCaptureBinding(bindingComponent, view);
    }
}
