/*
 * Binds the about screen's layout by mapping the inflated view tree into typed view fields,
 * embedding the shared title-bar binding and forwarding one bindable title string into it.
 * setTitle, invalidateAll and title-bar changes set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later clears those bits and pushes the title into the title bar only when a
 * title was set or a full rebind is pending. Instances come from the static inflate and bind
 * methods, which all end in the constructor.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;

public class ActivityAboutAppBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to their slots in the bindings array; slot 0 is the root and slot 1
     * the included title bar, so these start at 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-work bits are 0x1 when the title binding changed, 0x2 when a title was set and 0x4
     * for a full rebind. It starts with every bit set, and the constructor's invalidateAll narrows
     * it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView appVersionHint;
    @NonNull
    public final RelativeLayout callNumberLayout;
    @NonNull
    public final ImageView companyInformationDisclosure;
    @NonNull
    public final RelativeLayout companyInformationLayout;
    @NonNull
    public final TextView companyTelHint;
    @NonNull
    public final RelativeLayout feedbackLayout;
    @NonNull
    public final RelativeLayout gradeLayout;
    @NonNull
    public final LinearLayout logoLayout;
    @NonNull
    public final ImageView recipientsPhoneDisclosure;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @Nullable
    private String title;
    @NonNull
    private final RelativeLayout rootView;

    static {
        // Eleven slots in total: the root, the included title bar and the nine views with ids
        // listed below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        // The title-bar include sits inside the root (slot 0), and its binding is placed in slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{1}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_layout, 2);
        sViewsWithIds.put(R.id.app_version_hint, 3);
        sViewsWithIds.put(R.id.grade_layout, 4);
        sViewsWithIds.put(R.id.call_number_layout, 5);
        sViewsWithIds.put(R.id.recipients_phone_disclosure, 6);
        sViewsWithIds.put(R.id.company_tel_hint, 7);
        sViewsWithIds.put(R.id.feedback_layout, 8);
        sViewsWithIds.put(R.id.company_information_layout, 9);
        sViewsWithIds.put(R.id.company_information_disclosure, 10);
    }

    public ActivityAboutAppBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields; only one, the title binding at
        // slot 0, is watched.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.appVersionHint = (TextView) bindings[3];
        this.callNumberLayout = (RelativeLayout) bindings[5];
        this.companyInformationDisclosure = (ImageView) bindings[10];
        this.companyInformationLayout = (RelativeLayout) bindings[9];
        this.companyTelHint = (TextView) bindings[7];
        this.feedbackLayout = (RelativeLayout) bindings[8];
        this.gradeLayout = (RelativeLayout) bindings[4];
        this.logoLayout = (LinearLayout) bindings[2];
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root once mapping is done; setRootTag below then attaches
        // this binding to the root.
        this.rootView.setTag(null);
        this.recipientsPhoneDisclosure = (ImageView) bindings[6];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[1];
        setContainedBinding(titleLayout);
        setRootTag(root);
        // Schedules the first binding pass, so the title bar receives the title, which stays null
        // until setTitle is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x4 is in the only mask that executeBindings
            // tests.
            mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty state, so it is invalidated separately.
        titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // Id 46 is the title variable; any other id is left unhandled and reported with false.
        if (46 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            // Bit 0x2 makes the next executeBindings push this title into the title bar.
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
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        // Slot 0 is the title binding, and field id 0 means the whole object changed; other field
        // ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 is outside the 0x6 mask, so this alone only re-runs the title bar's own
                // pass without resetting its title.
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
            // Snapshots and clears the bits under the lock, so a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        // 0x6 means a title was set (0x2) or a full rebind is pending (0x4). For example, right
        // after construction the flags are 0x4, so the current title is pushed.
        if ((dirtyFlags & 0x6L) != 0) {
            titleLayout.setTitle(title);
        }
        // Runs the included binding's pending work now, after its title was set above.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and lets DataBindingUtil inflate into, and optionally
        // attach to, the given parent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_about_app, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_about_app, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAboutAppBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAboutAppBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout tag; any other view, including one with no tag,
        // makes bind throw.
        if (!"layout/activity_about_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutAppBinding(bindingComponent, view);
    }

}
