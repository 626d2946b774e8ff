/*
 * Binds the settings screen layout to Java fields and keeps one string, the title, in step with an
 * included title bar. The constructor collects the views once through mapBindings. After that,
 * setTitle stores the string, marks a dirty bit and asks for a rebind. executeBindings later
 * copies the title into the included ActivityTitleLayoutBinding and then runs that binding's own
 * pending work. The dirty bits are shared by the setter, the change callback and executeBindings,
 * and each access to them holds the binding's own lock.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import cn.talvilia.luckypower.R;

public class ActivitySettingBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots in total; the root at slot 0 includes activity_title_layout, and that
        // included binding is stored at slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
        // Views found by id, each mapped to its slot in the bindings array, slots 2 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.operational_guideline_layout, 2);
        sViewsWithIds.put(R.id.user_agreement_layout, 3);
        sViewsWithIds.put(R.id.about_app_layout, 4);
        sViewsWithIds.put(R.id.relative_layout_group_discount_pay_setting, 5);
        sViewsWithIds.put(R.id.sign_out, 6);
    }

    @NonNull
    public final RelativeLayout aboutAppLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RelativeLayout operationalGuidelineLayout;
    @NonNull
    public final RelativeLayout groupDiscountPaySettingLayout;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final Button signOutButton;
    @NonNull
    public final RelativeLayout userAgreementLayout;
    /**
     * Bit 0x1 marks a change reported by the title bar, 0x2 a new title and 0x4 a full refresh; -1
     * sets every bit until the constructor's invalidateAll replaces it with 4.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private String mTitle;

    public ActivitySettingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Slot numbers used below must match those in the static block, or a cast picks up the
        // wrong view.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.aboutAppLayout = (RelativeLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.operationalGuidelineLayout = (RelativeLayout) bindings[2];
        this.groupDiscountPaySettingLayout = (RelativeLayout) bindings[5];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        // Registers the title bar as a child binding so its changes are reported through
        // onFieldChange under local id 0.
        setContainedBinding(this.titleLayout);
        this.signOutButton = (Button) bindings[6];
        this.userAgreementLayout = (RelativeLayout) bindings[3];
        setRootTag(root);
        // Marks everything dirty so the first pass writes the title even if setTitle is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 4 alone passes the 0x6 test in executeBindings, so a full
            // refresh reapplies the title, and the title bar is refreshed as well.
            mDirtyFlags = 4;
        }
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding has any dirty bit or the title bar has pending work of its
            // own.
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
        // Variable id 46 is the only one accepted; any other id returns false, so the caller can
        // tell nothing was set.
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // OR keeps bits from other changes that have not been bound yet.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // Only field id 0 sets the bit; any other field id returns false and leaves the flags as
        // they are.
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
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing under one lock means a setter running during the pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // Example: after only setTitle the flags are 0x2, and 0x2 & 0x6 is non-zero, so the title
        // is pushed; after only a title bar change they are 0x1, the test fails and only
        // executeBindingsOn runs.
        if ((dirtyFlags & 0x6) != 0) {
            titleLayout.setTitle(title);
        }
        // Runs the title bar's pending bindings now, so a title set just above shows in this same
        // pass.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_setting,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then passes the new root through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the activity_setting layout tag; any other view, including one
        // without a tag, throws instead of being bound.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }

}
