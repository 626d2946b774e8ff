/*
 * Binds the activity_feedback layout to a FeedbackForm model and a title string. It keeps three
 * option labels, a submit button and a text field in step with the model's observable fields.
 * Setters and observable callbacks only OR bits into mDirtyFlags and ask for a rebind.
 * executeBindings later snapshots and clears those bits, re-reads just the model fields whose bits
 * are set, and pushes the results to the views. Text typed into feedbackEdit flows back into
 * model.text through textListener, so the text is two-way while option and submit states are
 * one-way; the included title layout is a nested binding that gets the title string and is
 * executed at the end of each pass.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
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

import cn.talvilia.common.model.FeedbackForm;
import cn.talvilia.luckypower.R;
import cn.talvilia.view.DashedLineView;

public class ActivityFeedbackBinding extends ViewDataBinding {

    /**
     * One include set is declared: the root (slot 0) includes activity_title_layout, whose binding
     * is stored at slot 6 of the bindings array. 12 is the total slot count, and it matches the
     * count passed to mapBindings in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    /**
     * Views that are referenced only by id are mapped to slots 7 to 11. Slot 0 is the root and
     * slots 1 to 5 are the views that carry binding expressions.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        INCLUDES.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{6}, new int[]{R.layout.activity_title_layout});
        VIEWS_WITH_IDS.put(R.id.info_layout, 7);
        VIEWS_WITH_IDS.put(R.id.feedback_type_title, 8);
        VIEWS_WITH_IDS.put(R.id.feedback_type_layout, 9);
        VIEWS_WITH_IDS.put(R.id.line_view, 10);
        VIEWS_WITH_IDS.put(R.id.feedback_info_title, 11);
    }
    // views
    @NonNull
    public final EditText feedbackEdit;
    @NonNull
    public final TextView feedbackInfoTitle;
    /**
     * This is the nested binding for the included title bar. It receives the title string, and its
     * own pending state counts in hasPendingBindings.
     */
    @Nullable
    public final cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final LinearLayout feedbackTypeLayout;
    @NonNull
    public final TextView feedbackTypeTitle;
    @NonNull
    public final RelativeLayout infoLayout;
    @NonNull
    public final DashedLineView lineView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextView secondOptionText;
    @NonNull
    public final TextView firstOptionText;
    @NonNull
    public final TextView thirdOptionText;
    // variables
    @Nullable
    private FeedbackForm model;
    /**
     * This is the title string handed to the included title layout. It changes only through
     * setText, which marks bit 0x80.
     */
    @Nullable
    private String text;
    // listeners
    private InverseBindingListener textListener = new InverseBindingListener() {
        // Runs when feedbackEdit's text changes, because executeBindings attaches it as the
        // field's text watcher. It copies the current text into model.text, and if model or
        // model.text is null the edit is dropped. Setting model.text fires its observable, which
        // marks bit 0x2 and schedules a pass that writes the text back to the EditText.
        @Override
        public void onChange() {
            // Inverse of model.text.get()
            String textModelTextGet = TextViewBindingAdapter.getTextString(feedbackEdit);
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            FeedbackForm model = ActivityFeedbackBinding.this.model;
            // model.text
            ObservableField<String> modelText = null;
            // model.text != null
            boolean modelTextJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelText = model.text;

                modelTextJavaLangObjectNull = (modelText) != (null);
                if (modelTextJavaLangObjectNull) {

                    modelText.set(((String) (textModelTextGet)));
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 6 passed to super is the number of observable slots, matching local field ids 0 to 5 in
     * onFieldChange. mapBindings fills the 12-slot array from the inflated tree. Slots 1 to 5 hold
     * the bound views, slot 6 holds the included title binding, and slots 7 to 11 hold the id-only
     * views.
     */
    public ActivityFeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS);
        this.feedbackEdit = (EditText) bindings[4];
        // mapBindings finds bound views by their tags, so once the view is stored its binding tag
        // is cleared.
        this.feedbackEdit.setTag(null);
        this.feedbackInfoTitle = (TextView) bindings[11];
        this.titleLayout = (cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding) bindings[6];
        setContainedBinding(this.titleLayout);
        this.feedbackTypeLayout = (LinearLayout) bindings[9];
        this.feedbackTypeTitle = (TextView) bindings[8];
        this.infoLayout = (RelativeLayout) bindings[7];
        this.lineView = (DashedLineView) bindings[10];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (Button) bindings[5];
        this.submitButton.setTag(null);
        // Slot order follows the layout's tags, not the field names: bindings[1] is
        // thirdOptionText, bindings[2] is secondOptionText and bindings[3] is firstOptionText.
        this.secondOptionText = (TextView) bindings[2];
        this.secondOptionText.setTag(null);
        this.firstOptionText = (TextView) bindings[3];
        this.firstOptionText.setTag(null);
        this.thirdOptionText = (TextView) bindings[1];
        this.thirdOptionText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views reflect the initial state before any model
        // or title is set.
        invalidateAll();
    }

    /**
     * Bit layout: 0x1 is firstOption, 0x2 is text, 0x4 is submitEnabled, 0x8 is secondOption, 0x10
     * is titleLayout, 0x20 is thirdOption, 0x40 is model, 0x80 is the title string and 0x100 is a
     * full refresh. Resetting to 0x100 alone is enough, because every group mask in
     * executeBindings includes 0x100.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // Also marks the nested title binding fully dirty, so the next pass redraws it too.
        titleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work as pending if this binding has any dirty bit or the nested title binding still
     * has work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches by variable id: 14 goes to setModel and 46 goes to setText. Any other id returns
     * false, which signals that the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setModel((FeedbackForm) variable);
        }
        else if (46 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model marks bit 0x40, which every model group mask contains. The next pass
     * therefore re-reads all of the model's observables and moves each registration to the new
     * model's fields.
     */
    public void setModel(@Nullable FeedbackForm Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public FeedbackForm getModel() {
        return model;
    }

    /**
     * Bit 0x80 appears only in the title mask 0x180, so changing the title redraws nothing else on
     * this screen.
     */
    public void setText(@Nullable String Text) {
        this.text = Text;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public String getText() {
        return text;
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot given to
     * updateRegistration in executeBindings: 0 firstOption, 1 text, 2 submitEnabled, 3
     * secondOption, 5 thirdOption, while 4 is the nested title binding. A true return means the
     * change needs a rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelFirstOption((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelText((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelSubmitEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelSecondOption((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeTitleLayout((cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding) object, fieldId);
            case 5 :
                return onChangeModelThirdOption((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    // field id 0 is BR._all
    private boolean onChangeModelFirstOption(ObservableBoolean ModelFirstOption, int fieldId) {
        // Only a whole-object change is tracked. ObservableBoolean.set notifies that way, so each
        // toggle marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, which reruns only the text group (mask 0x142) so the EditText shows the new
     * value.
     */
    private boolean onChangeModelText(ObservableField<String> ModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 limits the next pass to the submit button's enabled state.
     */
    private boolean onChangeModelSubmitEnabled(ObservableBoolean ModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reruns only the second option's background and text color.
     */
    private boolean onChangeModelSecondOption(ObservableBoolean ModelSecondOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 records a whole-object change reported by the nested title binding.
     */
    private boolean onChangeTitleLayout(cn.talvilia.luckypower.databinding.ActivityTitleLayoutBinding TitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reruns only the third option's background and text color.
     */
    private boolean onChangeModelThirdOption(ObservableBoolean ModelThirdOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads model values for each dirty group, then it writes them
     * to views, each write guarded by the same mask as its read. Each group mask joins the field's
     * own bit with 0x40 (model replaced) and 0x100 (full refresh): 0x141 first option, 0x142 text,
     * 0x144 submit, 0x148 second option, 0x160 third option. 0x16f is their union.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that lands during this pass
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model.firstOption
        ObservableBoolean modelFirstOption = null;
        // model.text.get()
        String modelTextGet = null;
        // model.submitEnabled.get()
        boolean modelSubmitEnabledGet = false;
        // model
        FeedbackForm model = this.model;
        String text = this.text;
        // model.firstOption.get() ? @color/app_main_color : @color/boulder
        int firstOptionTextColor = 0;
        // model.firstOption.get() ? @drawable/filtrate_item_select_bg : @drawable/filtrate_item_unselect_bg
        Drawable firstOptionBackground = null;
        // model.thirdOption.get() ? @drawable/filtrate_item_select_bg : @drawable/filtrate_item_unselect_bg
        Drawable thirdOptionBackground = null;
        // model.thirdOption.get() ? @color/app_main_color : @color/boulder
        int thirdOptionTextColor = 0;
        // model.secondOption.get() ? @drawable/filtrate_item_select_bg : @drawable/filtrate_item_unselect_bg
        Drawable secondOptionBackground = null;
        // model.secondOption.get() ? @color/app_main_color : @color/boulder
        int secondOptionTextColor = 0;

        if ((dirtyFlags & 0x16fL) != 0) {

                if ((dirtyFlags & 0x141L) != 0) {

                        // With a null model every observable stays null. All three options then
                        // read as false and show the unselected background in boulder, the
                        // EditText text becomes null, and submit is disabled.
                        if (model != null) {
                                // model.firstOption
                                modelFirstOption = model.firstOption;
                        }
                        // Registers the current firstOption under slot 0, or detaches the old one
                        // when it is null. Later toggles then reach onChangeModelFirstOption.
                        updateRegistration(0, modelFirstOption);

                        // model.firstOption.get()
                        boolean modelFirstOptionGet = false;
                        if (modelFirstOption != null) {
                                modelFirstOptionGet = modelFirstOption.get();
                        }
                        // These extra bits record which branch of the selected/unselected choice
                        // was taken. They are set only in the local copy, not in mDirtyFlags.
                        if((dirtyFlags & 0x141L) != 0) {
                                if(modelFirstOptionGet) {
                                        dirtyFlags |= 0x10000L;
                                        dirtyFlags |= 0x40000L;
                                }
                                else {
                                        dirtyFlags |= 0x8000L;
                                        dirtyFlags |= 0x20000L;
                                }
                        }

                        // Example: when firstOption is true the label gets app_main_color text on
                        // filtrate_item_select_bg; when false it gets boulder on
                        // filtrate_item_unselect_bg. The second and third options follow the same
                        // rule with their own observables.
                        if (modelFirstOptionGet) {
                                firstOptionTextColor = getColorFromResource(this.firstOptionText, R.color.app_main_color);
                        }
                        else {
                                firstOptionTextColor = getColorFromResource(this.firstOptionText, R.color.boulder);
                        }
                        firstOptionBackground = modelFirstOptionGet ? getDrawableFromResource(this.firstOptionText, R.drawable.filtrate_item_select_bg) : getDrawableFromResource(this.firstOptionText, R.drawable.filtrate_item_unselect_bg);
                }
                if ((dirtyFlags & 0x142L) != 0) {

                        // model.text
                        ObservableField<String> modelText = null;
                        if (model != null) {
                                modelText = model.text;
                        }
                        // Slot 1 tracks model.text. Both direct sets and the writes made by
                        // textListener therefore arrive at onChangeModelText.
                        updateRegistration(1, modelText);

                        if (modelText != null) {
                                // model.text.get()
                                modelTextGet = modelText.get();
                        }
                }
                if ((dirtyFlags & 0x144L) != 0) {

                        // model.submitEnabled
                        ObservableBoolean modelSubmitEnabled = null;
                        if (model != null) {
                                modelSubmitEnabled = model.submitEnabled;
                        }
                        // Slot 2 tracks submitEnabled, and a null field leaves the button
                        // disabled.
                        updateRegistration(2, modelSubmitEnabled);

                        if (modelSubmitEnabled != null) {
                                // model.submitEnabled.get()
                                modelSubmitEnabledGet = modelSubmitEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x148L) != 0) {

                        // model.secondOption
                        ObservableBoolean modelSecondOption = null;
                        if (model != null) {
                                modelSecondOption = model.secondOption;
                        }
                        updateRegistration(3, modelSecondOption);

                        // model.secondOption.get()
                        boolean modelSecondOptionGet = false;
                        if (modelSecondOption != null) {
                                modelSecondOptionGet = modelSecondOption.get();
                        }
                        if((dirtyFlags & 0x148L) != 0) {
                                if(modelSecondOptionGet) {
                                        dirtyFlags |= 0x1000L;
                                        dirtyFlags |= 0x4000L;
                                }
                                else {
                                        dirtyFlags |= 0x800L;
                                        dirtyFlags |= 0x2000L;
                                }
                        }

                        if (modelSecondOptionGet) {
                                secondOptionTextColor = getColorFromResource(this.secondOptionText, R.color.app_main_color);
                        }
                        else {
                                secondOptionTextColor = getColorFromResource(this.secondOptionText, R.color.boulder);
                        }
                        secondOptionBackground = modelSecondOptionGet ? getDrawableFromResource(this.secondOptionText, R.drawable.filtrate_item_select_bg) : getDrawableFromResource(this.secondOptionText, R.drawable.filtrate_item_unselect_bg);
                }
                if ((dirtyFlags & 0x160L) != 0) {

                        // model.thirdOption
                        ObservableBoolean modelThirdOption = null;
                        if (model != null) {
                                modelThirdOption = model.thirdOption;
                        }
                        // The third option uses slot 5 because slot 4 belongs to the nested title
                        // binding in onFieldChange.
                        updateRegistration(5, modelThirdOption);

                        // model.thirdOption.get()
                        boolean modelThirdOptionGet = false;
                        if (modelThirdOption != null) {
                                modelThirdOptionGet = modelThirdOption.get();
                        }
                        if((dirtyFlags & 0x160L) != 0) {
                                if(modelThirdOptionGet) {
                                        dirtyFlags |= 0x400L;
                                        dirtyFlags |= 0x100000L;
                                }
                                else {
                                        dirtyFlags |= 0x200L;
                                        dirtyFlags |= 0x80000L;
                                }
                        }

                        thirdOptionBackground = modelThirdOptionGet ? getDrawableFromResource(this.thirdOptionText, R.drawable.filtrate_item_select_bg) : getDrawableFromResource(this.thirdOptionText, R.drawable.filtrate_item_unselect_bg);
                        thirdOptionTextColor = modelThirdOptionGet ? getColorFromResource(this.thirdOptionText, R.color.app_main_color) : getColorFromResource(this.thirdOptionText, R.color.boulder);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x142L) != 0) {
            // View.setText(String)
            TextViewBindingAdapter.setText(this.feedbackEdit, modelTextGet);
        }
        // The text watcher is attached only on a full refresh (bit 0x100), such as the one the
        // constructor starts. It is not re-added on every text change.
        if ((dirtyFlags & 0x100L) != 0) {
            // InverseBindingAdapter attribute
            TextViewBindingAdapter.setTextWatcher(this.feedbackEdit,
                    (TextViewBindingAdapter.BeforeTextChanged)null
                    , (TextViewBindingAdapter.OnTextChanged)null
                    , (TextViewBindingAdapter.AfterTextChanged)null
                    , textListener);
        }
        // Runs when the title string changed or on a full refresh. The nested binding then applies
        // it in executeBindingsOn below.
        if ((dirtyFlags & 0x180L) != 0) {
            titleLayout.setTitle(text);
        }
        // Applies the value read in the submit group, which is false when the model or its
        // submitEnabled is null.
        if ((dirtyFlags & 0x144L) != 0) {
            this.submitButton.setEnabled(modelSubmitEnabledGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            ViewBindingAdapter.setBackground(this.secondOptionText, secondOptionBackground);
            // View.setTextColor(int)
            this.secondOptionText.setTextColor(secondOptionTextColor);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            ViewBindingAdapter.setBackground(this.firstOptionText, firstOptionBackground);
            // View.setTextColor(int)
            this.firstOptionText.setTextColor(firstOptionTextColor);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            ViewBindingAdapter.setBackground(this.thirdOptionText, thirdOptionBackground);
            // View.setTextColor(int)
            this.thirdOptionText.setTextColor(thirdOptionTextColor);
        }
        // Runs the nested title binding's pending work after this binding's own views are set.
        executeBindingsOn(titleLayout);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and wraps the root through
        // bind.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_feedback into the given parent and returns its
        // binding, cast to this type.
        return (ActivityFeedbackBinding)DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag marker. A view from another layout is rejected
        // with a RuntimeException, and so is a root whose tag an earlier bind already cleared.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }

}
