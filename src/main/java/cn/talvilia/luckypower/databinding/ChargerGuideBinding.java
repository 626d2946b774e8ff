/*
 * Wraps an inflated activity_charger_guide view tree so callers can reach its pager and indicator
 * row as typed fields. Every static inflate and bind factory ends in the constructor, which maps
 * the tree into three slots and tags the root. A view model can be attached through setVariable or
 * setViewModel. executeBindings writes nothing to the views; it only consumes the pending flags.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.talvilia.luckypower.R;
import cn.talvilia.zxing.viewmodel.ChargerGuideViewModel;

public class ChargerGuideBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slot indexes in the mapped array: viewpager goes to slot 1 and indicator to
     * slot 2, while slot 0 is always the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.indicator, 2);
    }

    @NonNull
    public final LinearLayout indicatorLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ViewPager viewPager;
    @Nullable
    private ChargerGuideViewModel viewModel;
    /**
     * Bitmask of pending rebind work. It starts at -1, but the constructor's invalidateAll
     * replaces it with 0x2 before any rebind can run.
     */
    private long mDirtyFlags = -1;

    public ChargerGuideBinding(@NonNull DataBindingComponent component, @NonNull View view) {
        super(component, view, 0);
        // Walks the view tree into an array of three entries whose indexes follow sViewsWithIds;
        // there are no included layouts.
        final Object[] bindings = mapBindings(component, view, 3, sIncludes, sViewsWithIds);
        this.indicatorLayout = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag held the layout marker string that bind checks, so it is cleared here.
        // setRootTag then ties this binding to the view.
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag bit set in this class, so it stands for a full rebind;
            // requestRebind schedules executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted, and it is cast to the view model, so a value of another
        // type throws ClassCastException. Any other id returns false so the caller knows it was
        // not handled.
        if (50 == variableId) {
            setViewModel((ChargerGuideViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ChargerGuideViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Nullable
    public ChargerGuideViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observed fields to super, so no change event can mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the same lock that writers use, so any flag set
            // after this point survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ChargerGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargerGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_charger_guide, root, attachToRoot, component);
    }

    @NonNull
    public static ChargerGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargerGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag is
        // still checked.
        return bind(inflater.inflate(R.layout.activity_charger_guide, null, false), component);
    }

    @NonNull
    public static ChargerGuideBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChargerGuideBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Accepts only a root whose tag equals this layout's marker string, and throws
        // RuntimeException otherwise, so a view inflated from another layout cannot be wrapped.
        if (!"layout/activity_charger_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChargerGuideBinding(component, view);
    }
}
