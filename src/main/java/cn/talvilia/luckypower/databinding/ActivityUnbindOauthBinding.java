/*
 * Binds the activity_unbind_oauth layout to a title string and an OauthViewModel. Two text views
 * follow the view model's primaryText and secondaryText observable fields, and the title is
 * forwarded to an included title-bar binding. Setters and change callbacks OR bits into dirtyFlags
 * and request a rebind. executeBindings then takes and clears the bits under a lock and, for each
 * group of bits, re-reads and re-registers the observables before pushing text. The nested
 * titleBar is invalidated, checked for pending work and executed along with this binding, so both
 * are updated in one pass.
 */
package cn.talvilia.luckypower.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.luckypower.R;
import cn.talvilia.view.CountDownButton;
import cn.talvilia.personal.viewmodel.OauthViewModel;

public class ActivityUnbindOauthBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(8);

    @Nullable
    private static final SparseIntArray viewsById = new SparseIntArray();

    static {
        // Declares that the root (slot 0) includes activity_title_layout, so bindings[3] holds
        // that layout's binding object rather than a plain view.
        includes.setIncludes(0,
                new String[]{"activity_title_layout"},
                new int[]{3},
                new int[]{R.layout.activity_title_layout});
        // Slots 1 and 2 are not in this table; those two text views are found by their layout tags
        // instead of by id.
        viewsById.put(R.id.info_layout, 4);
        viewsById.put(R.id.sms_code_edit, 5);
        viewsById.put(R.id.codeNumberBtn, 6);
        viewsById.put(R.id.unbind_btn, 7);
    }

    // views
    @NonNull
    public final CountDownButton countDownButton;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView primaryText;
    @NonNull
    private final TextView secondaryText;
    @NonNull
    public final EditText smsCodeEdit;
    @NonNull
    public final Button unbindButton;
    @Nullable
    public final ActivityTitleLayoutBinding titleBar;

    @Nullable
    private String title;
    @Nullable
    private OauthViewModel viewModel;
    /**
     * The bits follow the flag mapping at the end of the class; 0x20 is the full-refresh bit set
     * by invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActivityUnbindOauthBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots: 0 for titleBar, 1 for viewModel.primaryText and
        // 2 for viewModel.secondaryText, matching the onFieldChange switch.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includes, viewsById);
        this.countDownButton = (CountDownButton) bindings[6];
        this.infoLayout = (LinearLayout) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText = (TextView) bindings[1];
        // These bound views carried layout marker tags for mapBindings; the tags are cleared once
        // the views are resolved.
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[2];
        this.secondaryText.setTag(null);
        this.smsCodeEdit = (EditText) bindings[5];
        this.unbindButton = (Button) bindings[7];
        this.titleBar = (ActivityTitleLayoutBinding) bindings[3];
        // Registers titleBar as a child binding so its changes come back to onFieldChange as local
        // field 0.
        setContainedBinding(titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
        }
        // The child is invalidated as well, so a full refresh also rebinds the title bar.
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
        // Pending work in the title bar counts as pending here, because executeBindings runs it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 46 sets the title and id 47 the view model; a value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (46 == variableId) {
            setTitle((String) variable);
        }
        else if (47 == variableId) {
            setViewModel((OauthViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            // 0x8 falls only within mask 0x28, so a title change updates the title bar without
            // re-reading the view model.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setViewModel(@Nullable OauthViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 lies in both 0x32 and 0x34, so a new view model, or null, makes both text
            // fields be re-read and re-registered.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Nullable
    public OauthViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or the contained binding; returning
        // true marks the binding dirty and leads to a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((ActivityTitleLayoutBinding) object, fieldId);
            case 1 :
                return onChangePrimaryText((android.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeSecondaryText((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(ActivityTitleLayoutBinding TitleBar, int fieldId) {
        // Only fieldId 0 sets a bit; any other id returns false and leaves the flags as they are.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePrimaryText(android.databinding.ObservableField<String> PrimaryText, int fieldId) {
        // A change with fieldId 0 sets 0x2, so only the primary text branch is refreshed on the
        // next pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondaryText(android.databinding.ObservableField<String> SecondaryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The locals primaryText and secondaryText hold ObservableFields and hide the TextView
        // fields of the same names, which is why the writes below use this.primaryText and
        // this.secondaryText.
        String primaryTextGet = null;
        java.lang.String titleGet = title;
        cn.talvilia.personal.viewmodel.OauthViewModel viewModelGet = viewModel;
        java.lang.String secondaryTextGet = null;
        android.databinding.ObservableField<java.lang.String> primaryText = null;
        android.databinding.ObservableField<java.lang.String> secondaryText = null;

        // 0x36 combines the two read masks below, so the view model is only read after a full
        // refresh, a view-model swap or a change in one of its two fields.
        if ((dirtyFlags & 0x36L) != 0) {


            // 0x32 is full refresh, view-model swap or primaryText change; after setViewModel the
            // flags hold 0x10, and 0x10 & 0x32 is nonzero, so this branch runs.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModelGet != null) {
                        // read viewModel.primaryText
                        primaryText = viewModelGet.primaryText;
                    }
                    // Points listener slot 1 at the current field even when it is null, so that
                    // field is the only one watched in this slot.
                    updateRegistration(1, primaryText);


                // With a null view model or a null field, primaryTextGet stays null, and that null
                // is what the view receives.
                if (primaryText != null) {
                    // read viewModel.primaryText.get()
                    primaryTextGet = primaryText.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModelGet != null) {
                        // read viewModel.secondaryText
                        secondaryText = viewModelGet.secondaryText;
                    }
                    updateRegistration(2, secondaryText);


                if (secondaryText != null) {
                    // read viewModel.secondaryText.get()
                    secondaryTextGet = secondaryText.get();
                }
            }
        }
        // Uses the same mask as the read above, so the text is written only when it was re-read.
        if ((dirtyFlags & 0x32L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, primaryTextGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, secondaryTextGet);
        }
        // 0x28 is full refresh or title change; a setTitle call alone (0x8) skips both view-model
        // branches and reaches only this one.
        if ((dirtyFlags & 0x28L) != 0) {

            this.titleBar.setTitle(titleGet);
        }
        // Runs the title bar's own pending bindings in this same pass, including the title just
        // set.
        executeBindingsOn(titleBar);
    }

    @NonNull
    public static ActivityUnbindOauthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnbindOauthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityUnbindOauthBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_unbind_oauth, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityUnbindOauthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnbindOauthBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(R.layout.activity_unbind_oauth, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityUnbindOauthBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUnbindOauthBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose root tag is not this layout's marker, null included, throws before the
        // constructor casts any slot.
        if (!"layout/activity_unbind_oauth_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUnbindOauthBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): viewModel.primaryText
        flag 2 (0x4L): viewModel.secondaryText
        flag 3 (0x8L): title
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
