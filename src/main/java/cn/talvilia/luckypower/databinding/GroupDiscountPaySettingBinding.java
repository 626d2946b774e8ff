/*
 * Binds the group discount payment setting screen, where the only bound value is a title string
 * passed to an included title-bar binding. setTitle stores the string, sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits, passes the title on when needed
 * and then runs the included binding. The other views, such as the auto and manual layouts, their
 * icons and the submit view, are found by id and exposed as fields for callers to use directly.
 * inflate and bind reject a root view without this layout's tag.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class GroupDiscountPaySettingBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // There are nine slots: 0 is the root, 1 is the included title bar and 2 to 8 are views
        // found by id.
        INCLUDES = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        INCLUDES.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
        // Each id maps to its slot in the bindings array; these views carry no bound values.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.submit_btn, 2);
        VIEWS_WITH_IDS.put(R.id.relative_layout_deduction_way_auto_root, 3);
        VIEWS_WITH_IDS.put(R.id.text_view_discount_deduction_way, 4);
        VIEWS_WITH_IDS.put(R.id.relative_layout_deduction_way_auto, 5);
        VIEWS_WITH_IDS.put(R.id.image_view_auto, 6);
        VIEWS_WITH_IDS.put(R.id.relative_layout_deduction_way_manual, 7);
        VIEWS_WITH_IDS.put(R.id.image_view_manual, 8);
    }

    @NonNull
    public final ImageView autoIcon;
    @NonNull
    public final RelativeLayout autoLayout;
    @NonNull
    public final RelativeLayout autoRootLayout;
    @NonNull
    public final TextView discountWayText;
    @NonNull
    public final ImageView manualIcon;
    @NonNull
    public final RelativeLayout manualLayout;
    @NonNull
    public final TextView submitButton;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    // Dirty bits: 0x1 title layout, 0x2 title, 0x4 everything.
    private long mDirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @Nullable
    private String title;

    public GroupDiscountPaySettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves a single local field id, 0, which onFieldChange treats as the included
        // title bar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS);
        this.autoIcon = (ImageView) bindings[6];
        this.manualIcon = (ImageView) bindings[8];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag was read by mapBindings and is cleared once the view is held.
        this.rootLayout.setTag(null);
        this.autoLayout = (RelativeLayout) bindings[5];
        this.autoRootLayout = (RelativeLayout) bindings[3];
        this.manualLayout = (RelativeLayout) bindings[7];
        this.submitButton = (TextView) bindings[2];
        this.discountWayText = (TextView) bindings[4];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // Sets the everything bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone passes the 0x6 test in executeBindings, so a full rebind always sends the
            // title on.
            mDirtyFlags = 0x4L;
        }
        // The included binding tracks its own dirty state and is invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is pending here; otherwise the answer comes from the
            // included binding.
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
        // Only id 46 is accepted; any other id returns false and the variable is not taken.
        boolean variableSet = true;
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        // The title is stored first, then bit 0x2 is set and a rebind is scheduled, so the next
        // pass reads the new value.
        this.title = Title;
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
        switch (localFieldId) {
            case 0:
                // Local id 0 is the included title bar; other ids return false.
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and asks for a rebind; other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock leaves any change made during the pass
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String titleGet = title;
        // Example: after setTitle the flags are 0x2, and 0x2 & 0x6 is nonzero, so the title is
        // passed on. A flag of 0x1 alone gives 0, so that pass only runs the included binding.
        if ((dirtyFlags & 0x6) != 0) {
            titleLayout.setTitle(titleGet);
        }
        // Runs the included binding's pending work, including a title set just above, in this same
        // pass.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static GroupDiscountPaySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupDiscountPaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root tag and builds the binding.
        return bind(inflater.inflate(R.layout.activity_group_discount_pay_setting, null, false), bindingComponent);
    }

    @NonNull
    public static GroupDiscountPaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupDiscountPaySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil, which returns the binding for this
        // layout.
        return android.databinding.DataBindingUtil.<GroupDiscountPaySettingBinding>inflate(inflater, R.layout.activity_group_discount_pay_setting, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GroupDiscountPaySettingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GroupDiscountPaySettingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag differs or is missing throws instead of being bound.
        if (!"layout/activity_group_discount_pay_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GroupDiscountPaySettingBinding(bindingComponent, view);
    }
}
