/*
 * Binds a receipt-detail screen's views to a SettingsModel and a title string, keeping several
 * text views and section visibilities in step with the model's observable fields. Setters and
 * observable callbacks only mark bits in dirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits, reads just the values whose bits are set, then writes only the
 * affected views. Four text views are two-way: their InverseBindingListeners copy edited text back
 * into model fields, which fires onFieldChange and schedules the next pass. The included title
 * layout gets its title from here and is run at the end of each pass.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.common.model.SettingsModel;
import cn.talvilia.luckypower.R;

public class ReceiptTitleDetailBinding extends ViewDataBinding   {

    /**
     * One included layout, activity_title_layout, sits in slot 0 and lands at index 12 of the
     * array mapBindings returns; 16 is the total count of mapped entries.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, new String[] {"activity_title_layout"},
                new int[] {12}, new int[] {R.layout.activity_title_layout});
        // Views found by id rather than by binding tag, placed at indexes 13–15 of the mapBindings
        // array; they get fields but no bound expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.receipt_edit, 13);
        sViewsWithIds.put(R.id.receipt_detail, 14);
        sViewsWithIds.put(R.id.consignee_information, 15);
    }


    @NonNull
    public final TextView consigneeInformation;
    @NonNull
    public final LinearLayout electronicSection;


    @NonNull
    public final LinearLayout receiptDetail;

    @NonNull
    public final TextView receiptEdit;

    @NonNull
    public final TextView receiptName;

    @NonNull
    public final TextView receiptNote;

    @NonNull
    public final LinearLayout paperSection;

    /**
     * Child binding for the shared title bar; its title is pushed from this class's title field,
     * and its own pending work counts in hasPendingBindings.
     */
    @Nullable
    public final ActivityTitleLayoutBinding activityTitleLayout;

    @NonNull
    public final TextView receiptRemark;

    @NonNull
    public final TextView receiptSubtitle;

    /**
     * Private views are written only by executeBindings: the type text shows labelA, the hint text
     * combines both flags, the divider and detail section follow detailFlag, and the paper hint
     * shows labelB.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    @NonNull
    private final TextView receiptTypeText;

    @NonNull
    private final TextView receiptHintText;

    @NonNull
    private final View dividerView;

    @NonNull
    private final LinearLayout detailSection;

    @NonNull
    private final TextView paperHintText;

    /**
     * Two-way path for receiptName: on a text change it reads the view's current text and stores
     * it in viewModel.labelF, dropping the edit when there is no model or labelF is null. The set
     * fires labelF's callback (local id 7, bit 0x80), so the next pass writes the same text back,
     * which TextViewBindingAdapter.setText skips when the contents are unchanged.
     */
    private InverseBindingListener detailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textReceiptName = TextViewBindingAdapter.getTextString(receiptName);
            SettingsModel viewModel = ReceiptTitleDetailBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> labelFAndroidDatabindingObservableObservableFieldString = viewModel.labelF;
                if (labelFAndroidDatabindingObservableObservableFieldString != null) {
                    labelFAndroidDatabindingObservableObservableFieldString.set(textReceiptName);
                }

            }
        }
    };
    /**
     * Same pattern as detailListener, copying receiptSubtitle into labelD, whose change comes back
     * through local id 5 and bit 0x20.
     */
    private InverseBindingListener titleListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textReceiptSubtitle = TextViewBindingAdapter.getTextString(receiptSubtitle);
            SettingsModel viewModel = ReceiptTitleDetailBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> labelDAndroidDatabindingObservableObservableFieldString = viewModel.labelD;
                if (labelDAndroidDatabindingObservableObservableFieldString != null) {
                    labelDAndroidDatabindingObservableObservableFieldString.set(textReceiptSubtitle);
                }

            }
        }
    };
    /**
     * Same pattern, copying receiptNote into labelE, whose change comes back through local id 1
     * and bit 0x2.
     */
    private InverseBindingListener hintListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textReceiptNote = TextViewBindingAdapter.getTextString(receiptNote);
            SettingsModel viewModel = ReceiptTitleDetailBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> labelEAndroidDatabindingObservableObservableFieldString = viewModel.labelE;
                if (labelEAndroidDatabindingObservableObservableFieldString != null) {
                    labelEAndroidDatabindingObservableObservableFieldString.set(textReceiptNote);
                }

            }
        }
    };
    /**
     * Same pattern, copying receiptRemark into labelC, whose change comes back through local id 6
     * and bit 0x40.
     */
    private InverseBindingListener contentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textReceiptRemark = TextViewBindingAdapter.getTextString(receiptRemark);
            SettingsModel viewModel = ReceiptTitleDetailBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> labelCAndroidDatabindingObservableObservableFieldString = viewModel.labelC;
                if (labelCAndroidDatabindingObservableObservableFieldString != null) {
                    labelCAndroidDatabindingObservableObservableFieldString.set(textReceiptRemark);
                }

            }
        }
    };

    /**
     * Bound variables; title and viewModel are copied into locals at the start of each
     * executeBindings pass.
     */
    @Nullable
    private String title;
    @Nullable
    private Boolean flag;
    @Nullable
    private SettingsModel viewModel;

    /**
     * Pending-work bits: 0x1 and 0x8 for the two ObservableBooleans, 0x2 and 0x10–0x100 for the
     * string fields, 0x4 for the included layout, 0x200 for title, 0x400 for viewModel and 0x1000
     * for a full refresh. It starts at -1, but the constructor's invalidateAll replaces that with
     * 0x1000 before any pass runs. Every read and write of this field happens inside
     * synchronized(this).
     */
    private long dirtyFlags = -1;
    public ReceiptTitleDetailBinding(@NonNull DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // 9 is the number of observable slots, matching the local ids 0–8 used by onFieldChange
        // and updateRegistration.
        super(bindingComponent, root, 9);
        // Collects the layout's views into a 16-entry array: indexes 0–11 are tagged views, 12 is
        // the included title binding, and 13–15 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.consigneeInformation = (TextView) bindings[15];
        this.electronicSection = (LinearLayout) bindings[6];
        // Each view that carries a bound expression has its layout tag cleared once it has been
        // mapped.
        this.electronicSection.setTag(null);

        this.receiptDetail = (LinearLayout) bindings[14];
        this.receiptEdit = (TextView) bindings[13];
        this.receiptName = (TextView) bindings[11];
        this.receiptName.setTag(null);
        this.receiptNote = (TextView) bindings[10];
        this.receiptNote.setTag(null);
        this.paperSection = (LinearLayout) bindings[8];
        this.paperSection.setTag(null);

        this.activityTitleLayout = (ActivityTitleLayoutBinding) bindings[12];
        // Makes the included binding a child of this one, so it rebinds as part of this binding's
        // passes.
        setContainedBinding(this.activityTitleLayout);
        this.receiptRemark = (TextView) bindings[7];
        this.receiptRemark.setTag(null);
        this.receiptSubtitle = (TextView) bindings[9];
        this.receiptSubtitle.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.receiptTypeText = (TextView) bindings[1];
        this.receiptTypeText.setTag(null);
        this.receiptHintText = (TextView) bindings[2];
        this.receiptHintText.setTag(null);
        this.dividerView = (View) bindings[3];
        this.dividerView.setTag(null);
        this.detailSection = (LinearLayout) bindings[4];
        this.detailSection.setTag(null);
        this.paperHintText = (TextView) bindings[5];
        this.paperHintText.setTag(null);

        // Ties the root view to this binding, then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x1000, which every mask in executeBindings includes. The
     * next pass therefore rereads every value and also attaches the text watchers. The included
     * layout is invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4096;
        }
        activityTitleLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding has bits not yet applied, or while the included layout still has
     * pending work; dirtyFlags is 0 only after executeBindings has taken the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (activityTitleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter: 46 to setTitle, 39 to setViewModel, 23 to
     * setFlag. Any other id returns false so the caller knows this layout has no such variable. A
     * value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            setTitle((String) variable);
        }
        else if (39 == variableId) {
            setViewModel((SettingsModel) variable);
        }
        else if (23 == variableId) {
            setFlag((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x200, which only the 0x1200 check tests. A title change on its own therefore skips
     * every view-model read and just pushes the title into the included layout.
     */
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x200;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return this.title;
    }
    /**
     * Marks 0x400, which is part of every view-model mask. Swapping the model rereads all its
     * fields and moves the listener slots to the new model's observables, or clears them when the
     * model is null.
     */
    public void setViewModel(@Nullable SettingsModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x400;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Nullable
    public SettingsModel getViewModel() {
        return this.viewModel;
    }
    public void setFlag(@Nullable Boolean Flag) {
        this.flag = Flag;
    }
    @Nullable
    public Boolean getFlag() {
        return this.flag;
    }

    /**
     * Called when an observable registered under a local id changes; the id picks the handler, and
     * a true result asks for a rebind. The ids match the updateRegistration slots in
     * executeBindings: 0 enabledB, 1 labelE, 2 the included layout, 3 enabledA, 4 labelB, 5
     * labelD, 6 labelC, 7 labelF, 8 labelA. Unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetailFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeActivityTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelListFlag((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelContent((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelNote((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, a whole-value change, by setting its single bit; any
     * other property id returns false and nothing is rebound.
     */
    private boolean onChangeViewModelDetailFlag(ObservableBoolean ViewModelDetailFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds labelE in executeBindings, so bit 0x2 is read by the 0x1402 checks and
     * refreshes receiptNote.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    /**
     * A true result still requests a pass, and every pass ends by running the included layout's
     * own bindings.
     */
    private boolean onChangeActivityTitleLayout(ActivityTitleLayoutBinding ActivityTitleLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelListFlag(ObservableBoolean ViewModelListFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(ObservableField<String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContent(ObservableField<String> ViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNote(ObservableField<String> ViewModelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes in two phases: it first reads only the model values whose bits are
     * set, then writes only the views those bits affect. Every mask includes 0x1000 and 0x400, so
     * a full refresh or a model swap touches everything. For example, a labelD change alone (0x20)
     * matches only 0x15fb, 0x1420 and 0x1409's outer block check, and it updates just
     * receiptSubtitle.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a change arriving during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults remain when a read is skipped. The matching write is guarded by the same
        // mask, so a view never receives them from a skipped read.
        int paperSectionVisibility = 0;
        ObservableBoolean viewModelDetailFlag = null;
        String receiptHint = null;
        int detailVisibility = 0;
        String viewModelSettingLabelEPrompt = null;
        String title = this.title;
        ObservableBoolean viewModelListFlag = null;
        int electronicSectionVisibility = 0;
        boolean listFlag = false;
        SettingsModel viewModel = this.viewModel;
        String viewModelSettingLabelAPrompt = null;
        String viewModelSettingLabelBPrompt = null;
        String viewModelSettingLabelCPrompt = null;
        String viewModelSettingLabelDPrompt = null;
        String viewModelSettingLabelFPrompt = null;
        // 0x15fb covers every model bit plus 0x400 and 0x1000, but not title (0x200) or the
        // included layout (0x4), so either of those alone skips all model reads.
        if ((dirtyFlags & 0x15fbL) != 0) {
            // Both booleans are read together whenever either one, the model or a full refresh is
            // pending, because the hint text depends on both.
            if ((dirtyFlags & 0x1409L) != 0) {
                if (viewModel != null) {
                    // read viewModel.detailFlag
                    viewModelDetailFlag = viewModel.enabledB;
                    // read viewModel.listFlag
                    viewModelListFlag = viewModel.enabledA;
                }
                // Re-points slots 0 and 3 at the current observables before reading them, or
                // clears the slots when the value is null, so later changes to them reach
                // onFieldChange.
                updateRegistration(0, viewModelDetailFlag);
                updateRegistration(3, viewModelListFlag);

                boolean detailFlag;
                // A missing model or observable reads as false, and so does listFlag below.
                if (viewModelDetailFlag != null) {
                    detailFlag = viewModelDetailFlag.get();
                } else {
                    detailFlag = false;
                }
                // The bits ORed in this section are all above 0x1000 and go only into the local
                // copy. They record which branch each flag took and do not carry over to the
                // field.
                if ((dirtyFlags & 0x1401L) != 0) {
                    if (detailFlag) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x1409L) != 0) {
                    if (detailFlag) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                if (viewModelListFlag != null) {
                    listFlag = viewModelListFlag.get();
                }
                if ((dirtyFlags & 0x1408L) != 0) {
                    if (listFlag) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x1409L) != 0) {
                    if (listFlag) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // Visibility 0 is View.VISIBLE and 8 is View.GONE, so with detailFlag false the
                // divider and detail section drop out of the layout.
                if ((dirtyFlags & 0x1401L) != 0) {
                    detailVisibility = detailFlag ? 0 : 8;
                }
                // hint text is the receipt kind followed by the delivery kind
                String receiptKindHint = detailFlag ? receiptHintText.getResources().getString(R.string.enterprise_receipt_hint) : receiptHintText.getResources().getString(R.string.individual_receipt_hint);
                // For example, detailFlag true and listFlag false give the enterprise hint string
                // followed by the paper hint string. With no model, both flags are false, giving
                // the individual hint followed by the paper hint.
                String deliveryKindHint = listFlag ? receiptHintText.getResources().getString(R.string.electronic_hint) : receiptHintText.getResources().getString(R.string.paper_hint);
                receiptHint = receiptKindHint + deliveryKindHint;
                // Exactly one delivery section shows: listFlag true makes electronicSection
                // VISIBLE and paperSection GONE, and false does the reverse.
                if ((dirtyFlags & 0x1408L) != 0) {
                    if (listFlag) {
                        paperSectionVisibility = 8;
                    } else {
                        paperSectionVisibility = 0;
                    }
                    electronicSectionVisibility = listFlag ? 0 : 8;
                }
            }
            // Each block below follows one pattern: take the field from the model, re-register its
            // slot, then read its text. A null model or field leaves the text null, which the
            // TextView shows as empty.
            if ((dirtyFlags & 0x1402L) != 0) {
                ObservableField<String> viewModelHint;
                if (viewModel != null) {
                    // read viewModel.labelE
                    viewModelHint = viewModel.labelE;
                } else {
                    viewModelHint = null;
                }
                updateRegistration(1, viewModelHint);
                if (viewModelHint != null) {
                    viewModelSettingLabelEPrompt = viewModelHint.get();
                }
            }
            if ((dirtyFlags & 0x1410L) != 0) {
                ObservableField<String> viewModelLabelB;
                if (viewModel != null) {
                    // read viewModel.labelB
                    viewModelLabelB = viewModel.labelB;
                } else {
                    viewModelLabelB = null;
                }
                updateRegistration(4, viewModelLabelB);
                if (viewModelLabelB != null) {
                    viewModelSettingLabelBPrompt = viewModelLabelB.get();
                }
            }
            if ((dirtyFlags & 0x1420L) != 0) {
                ObservableField<String> viewModelSubtitle;
                if (viewModel != null) {
                    // read viewModel.labelD
                    viewModelSubtitle = viewModel.labelD;
                } else {
                    viewModelSubtitle = null;
                }
                updateRegistration(5, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSettingLabelDPrompt = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x1440L) != 0) {
                ObservableField<String> viewModelContent;
                if (viewModel != null) {
                    // read viewModel.labelC
                    viewModelContent = viewModel.labelC;
                } else {
                    viewModelContent = null;
                }
                updateRegistration(6, viewModelContent);
                if (viewModelContent != null) {
                    viewModelSettingLabelCPrompt = viewModelContent.get();
                }
            }
            if ((dirtyFlags & 0x1480L) != 0) {
                ObservableField<String> viewModelNote;
                if (viewModel != null) {
                    // read viewModel.labelF
                    viewModelNote = viewModel.labelF;
                } else {
                    viewModelNote = null;
                }
                updateRegistration(7, viewModelNote);
                if (viewModelNote != null) {
                    viewModelSettingLabelFPrompt = viewModelNote.get();
                }
            }
            if ((dirtyFlags & 0x1500L) != 0) {
                ObservableField<String> viewModelAddress;
                if (viewModel != null) {
                    // read viewModel.labelA
                    viewModelAddress = viewModel.labelA;
                } else {
                    viewModelAddress = null;
                }
                updateRegistration(8, viewModelAddress);
                if (viewModelAddress != null) {
                    viewModelSettingLabelAPrompt = viewModelAddress.get();
                }
            }
        }
        // Writes start here. Each write is guarded by the same mask as its read, so a view is
        // touched only when its source changed, the model was swapped, or everything is refreshed.
        if ((dirtyFlags & 0x1480L) != 0) {
            TextViewBindingAdapter.setText(this.receiptName, viewModelSettingLabelFPrompt);
        }
        // Text watchers are attached only on a full refresh (0x1000), which the constructor's
        // invalidateAll guarantees for the first pass. They feed the four InverseBindingListeners
        // above.
        if ((dirtyFlags & 0x1000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.receiptName, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, detailListener);
            TextViewBindingAdapter.setTextWatcher(this.receiptSubtitle, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, titleListener);
            TextViewBindingAdapter.setTextWatcher(this.receiptNote, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, hintListener);
            TextViewBindingAdapter.setTextWatcher(this.receiptRemark, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, contentListener);
        }
        if ((dirtyFlags & 0x1420L) != 0) {
            TextViewBindingAdapter.setText(this.receiptSubtitle, viewModelSettingLabelDPrompt);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            TextViewBindingAdapter.setText(this.receiptNote, viewModelSettingLabelEPrompt);
        }
        if ((dirtyFlags & 0x1440L) != 0) {
            TextViewBindingAdapter.setText(this.receiptRemark, viewModelSettingLabelCPrompt);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            this.electronicSection.setVisibility(electronicSectionVisibility);
            this.paperSection.setVisibility(paperSectionVisibility);
        }
        if ((dirtyFlags & 0x1500L) != 0) {
            TextViewBindingAdapter.setText(this.receiptTypeText, viewModelSettingLabelAPrompt);
        }
        if ((dirtyFlags & 0x1409L) != 0) {
            TextViewBindingAdapter.setText(this.receiptHintText, receiptHint);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            this.dividerView.setVisibility(detailVisibility);
            this.detailSection.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            TextViewBindingAdapter.setText(this.paperHintText, viewModelSettingLabelBPrompt);
        }
        // Only a title change or a full refresh pushes the title into the included layout.
        if ((dirtyFlags & 0x1200L) != 0) {
            this.activityTitleLayout.setTitle(title);
        }
        // Runs the included layout's pending bindings after this binding's own writes.
        executeBindingsOn(activityTitleLayout);
    }
    /**
     * Uses the default binding component and delegates to the four-argument form.
     */
    @NonNull
    public static ReceiptTitleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReceiptTitleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil building this binding class for
        // R.layout.activity_receipt_title_detail.
        return (ReceiptTitleDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_receipt_title_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReceiptTitleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReceiptTitleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag is checked.
        return bind(inflater.inflate(R.layout.activity_receipt_title_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ReceiptTitleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not this layout's root tag, throwing a RuntimeException that
     * names the tag found. For example, the list layout's root, tagged
     * layout/activity_receipt_title_list_0, fails here.
     */
    @NonNull
    public static ReceiptTitleDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_receipt_title_detail_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceiptTitleDetailBinding(bindingComponent, view);
    }
}
