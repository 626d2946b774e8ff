/*
 * Binds the activity_update_gender layout, which exposes a gender RadioGroup with male and female
 * buttons and an update Button, and passes a title string to an included title-bar binding.
 * setTitle sets bit 0x2 and requests a rebind. executeBindings takes and clears the flags, hands
 * the title to the title bar when the title bit or full-refresh bit is set, and then runs the
 * title bar's pending bindings in the same pass.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import cn.talvilia.luckypower.R;

public class ActivityUpdateGenderBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(6);

    @Nullable
    private static final SparseIntArray viewsById = new SparseIntArray();

    static {
        // The root includes activity_title_layout, so slot 1 holds an ActivityTitleLayoutBinding
        // rather than a view.
        includes.setIncludes(0,
                new String[]{"activity_title_layout"},
                new int[]{1},
                new int[]{R.layout.activity_title_layout});
        viewsById.put(R.id.gender_info_layout, 2);
        viewsById.put(R.id.male_type_radio, 3);
        viewsById.put(R.id.female_type_radio, 4);
        viewsById.put(R.id.update_gender_btn, 5);
    }

    // views
    @NonNull
    public final RadioButton femaleTypeRadio;
    @NonNull
    public final RadioGroup genderRadioGroup;
    @NonNull
    public final RadioButton maleTypeRadio;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final Button updateGenderButton;
    @Nullable
    public final ActivityTitleLayoutBinding titleBar;

    @Nullable
    private String title;
    /**
     * The bits follow the flag mapping at the end of the class; the starting value is replaced
     * with 0x4 by the constructor's invalidateAll call.
     */
    private long dirtyFlags = -1;

    public ActivityUpdateGenderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is a single observable slot, 0, used for the contained titleBar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsById);
        this.femaleTypeRadio = (RadioButton) bindings[4];
        // The view with id gender_info_layout is the RadioGroup itself.
        this.genderRadioGroup = (RadioGroup) bindings[2];
        this.maleTypeRadio = (RadioButton) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.updateGenderButton = (Button) bindings[5];
        this.titleBar = (ActivityTitleLayoutBinding) bindings[1];
        // Makes titleBar a child binding so its changes come back through onFieldChange as local
        // field 0.
        setContainedBinding(titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit; the title bar is invalidated too, so it rebinds
            // everything as well.
            dirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar counts as pending here, since executeBindings runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 46 is accepted; a value that is not a String throws ClassCastException, and any
        // other id returns false.
        if (46 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            // 0x2 lies within the 0x6 mask tested in executeBindings, so the next pass forwards
            // the title.
            dirtyFlags |= 0x2L;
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
            case 0 :
                return onChangeTitleBar((ActivityTitleLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(ActivityTitleLayoutBinding TitleBar, int fieldId) {
        // Sets 0x1, which no mask in executeBindings tests; the title bar's own work still runs
        // through executeBindingsOn.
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
        // The flags are copied and cleared under the lock, so a setTitle that arrives during the
        // pass is kept for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleGet = title;
        // 0x6 means title (0x2) or full refresh (0x4); after construction the flags are 0x4, so
        // the first pass pushes the title even while it is still null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleBar.setTitle(titleGet);
        }
        // Runs the title bar's pending bindings now, so the title set above reaches its views in
        // this pass.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityUpdateGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityUpdateGenderBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_update_gender, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUpdateGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateGenderBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(R.layout.activity_update_gender, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUpdateGenderBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUpdateGenderBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root of a view inflated from activity_update_gender carries this tag; any other view
        // throws before the constructor casts any slot.
        if (!"layout/activity_update_gender_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUpdateGenderBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
