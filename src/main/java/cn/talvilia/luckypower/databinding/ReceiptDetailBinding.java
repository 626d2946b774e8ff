/*
 * Connects the receipt detail screen's views to a ReceiptModel and a title string, and keeps them
 * in step. The setters and the observable-field callbacks only record pending work as bits in
 * dirtyFlags and then ask for a rebind. executeBindings later takes and clears those bits under
 * the object lock, re-reads just the model fields those bits mark, computes visibilities and
 * combined texts, and writes them to the views. Three text views also push user-entered text back
 * into the model through inverse listeners. The included title binding is invalidated, queried and
 * executed together with this one, and instances come from the static inflate and bind methods,
 * which check the root view's layout tag.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.common.model.ReceiptModel;
import cn.talvilia.luckypower.R;

/**
 * Binding for the layout activity_receipt_detail.
 */
public class ReceiptDetailBinding extends ViewDataBinding {
    /**
     * Describes the one include under the root (index 0): the activity_title_layout layout, whose
     * binding is stored at slot 18 of the 32-entry bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    
    /**
     * Maps view ids to binding slots 19 to 31 for views that carry an id but no binding
     * expression, so mapBindings can find them by id alone.
     */
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // 32 is the total number of slots that mapBindings fills, which matches the size passed to
        // it in the constructor.
        INCLUDES = new ViewDataBinding.IncludedLayouts(32);
        INCLUDES.setIncludes(0, new String[] {"activity_title_layout"}, new int[] {18}, new int[] {R.layout.activity_title_layout});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.status_icon, 19);
        VIEWS_WITH_IDS.put(R.id.status_info_layout, 20);
        VIEWS_WITH_IDS.put(R.id.receipt_time, 21);
        VIEWS_WITH_IDS.put(R.id.receipt_detail_hint, 22);
        VIEWS_WITH_IDS.put(R.id.receipt_detail_info_layout, 23);
        VIEWS_WITH_IDS.put(R.id.order_contain_layout, 24);
        VIEWS_WITH_IDS.put(R.id.order_contain_hint, 25);
        VIEWS_WITH_IDS.put(R.id.receipt_recipient_hint, 26);
        VIEWS_WITH_IDS.put(R.id.receipt_recipient_layout, 27);
        VIEWS_WITH_IDS.put(R.id.cancel_receipt_btn, 28);
        VIEWS_WITH_IDS.put(R.id.receipt_image_layout, 29);
        VIEWS_WITH_IDS.put(R.id.receipt_image, 30);
        VIEWS_WITH_IDS.put(R.id.resend_btn, 31);
    }

    // views
    @NonNull
    public final Button cancelReceiptBtn;
    @NonNull
    public final TextView copyNoText;
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView payTypeText;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final LinearLayout mboundView14;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final View mboundView9;
    @NonNull
    public final TextView receiptHeadText;
    @NonNull
    public final TextView orderContainHint;
    @NonNull
    public final LinearLayout orderContainLayout;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView detailHint;
    @NonNull
    public final LinearLayout detailInfoLayout;
    @Nullable
    public final ActivityTitleLayoutBinding includedTitle;
    @NonNull
    public final ImageView receiptImage;
    @NonNull
    public final LinearLayout receiptImageLayout;
    @NonNull
    public final TextView recipientHint;
    @NonNull
    public final LinearLayout recipientLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView receiptTime;
    @NonNull
    public final Button resendBtn;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final RelativeLayout statusInfoLayout;

    /**
     * Current model. It may be null, and every read of it in executeBindings and in the inverse
     * listeners checks for null first.
     */
    @Nullable
    private ReceiptModel viewModel;
    /**
     * Text for the included title bar, applied in executeBindings when bit 0x10000 or the
     * full-refresh bit 0x20000 is set.
     */
    @Nullable
    private String title;

    // two-way binding: copyNoText -> viewModel.copyNo
    private InverseBindingListener eTextCallback = new InverseBindingListener(){
        
        // Runs after the user edits copyNoText, and writes the new text into viewModel.copyNo.
        @Override
        public void onChange() {
            // Reads the view's current text as a String before the model is touched.
            String callbackArg0 = TextViewBindingAdapter.getTextString(copyNoText);
            // Takes a local copy of the model so the null check and the write below use the same
            // object.
            ReceiptModel viewModel = ReceiptDetailBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no model, or no copyNo field, the edit is dropped and the model is left
            // unchanged.
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelCopyNo = viewModel.copyNo;
                boolean viewModelCopyNoJavaLangObjectNull = (viewModelCopyNo) != (null);
                if (viewModelCopyNoJavaLangObjectNull) {
                    // Setting the observable notifies its listeners, which reach
                    // onChangeViewModelCopyNo and schedule a rebind of the same view.
                    viewModelCopyNo.set(((callbackArg0)));
                }
            }
        }
    };
    // two-way binding: amountText -> viewModel.receiptAmount
    private InverseBindingListener fTextCallback = new InverseBindingListener(){
        
        // Same pattern as eTextCallback, but it copies amountText's text into
        // viewModel.receiptAmount, and only when both the model and that field are non-null.
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(amountText);
            ReceiptModel viewModel = ReceiptDetailBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelReceiptAmount = viewModel.receiptAmount;
                boolean viewModelReceiptAmountJavaLangObjectNull = (viewModelReceiptAmount) != (null);
                if (viewModelReceiptAmountJavaLangObjectNull) {
                    viewModelReceiptAmount.set(((callbackArg0)));
                }
            }
        }
    };
    // two-way binding: payTypeText -> viewModel.payTypeData
    private InverseBindingListener gTextCallback = new InverseBindingListener(){
        
        // Same pattern again, but it copies payTypeText's text into viewModel.payTypeData, and
        // only when both the model and that field are non-null.
        @Override
        public void onChange() {
            String callbackArg0 = TextViewBindingAdapter.getTextString(payTypeText);
            ReceiptModel viewModel = ReceiptDetailBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelPayTypeData = viewModel.payTypeData;
                boolean viewModelPayTypeDataJavaLangObjectNull = (viewModelPayTypeData) != (null);
                if (viewModelPayTypeDataJavaLangObjectNull) {
                    viewModelPayTypeData.set(((callbackArg0)));
                }
            }
        }
    };

    /**
     * Takes every view out of the mapped array by its slot index and casts it to its widget type.
     * A slot index that does not match the layout would fail here with a ClassCastException.
     */
    public ReceiptDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the number of observable slots used with updateRegistration, numbered 0 to 14, and
        // onFieldChange handles each of them.
        super(bindingComponent, root, 15);
        // Walks the root view's tree once and fills the 32 slots from view tags, the include
        // description and VIEWS_WITH_IDS.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, INCLUDES, VIEWS_WITH_IDS);
        this.cancelReceiptBtn = (Button) bindings[28];
        this.copyNoText = (TextView) bindings[17];
        // Clears the tag that marked this view for binding. The views found through
        // VIEWS_WITH_IDS, such as cancelReceiptBtn, keep their tags.
        this.copyNoText.setTag(null);
        this.amountText = (TextView) bindings[15];
        this.amountText.setTag(null);
        this.payTypeText = (TextView) bindings[16];
        this.payTypeText.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.receiptHeadText = (TextView) bindings[7];
        this.receiptHeadText.setTag(null);
        this.orderContainHint = (TextView) bindings[25];
        this.orderContainLayout = (LinearLayout) bindings[24];
        this.detailText = (TextView) bindings[6];
        this.detailText.setTag(null);
        this.detailHint = (TextView) bindings[22];
        this.detailInfoLayout = (LinearLayout) bindings[23];
        // Slot 18 holds the binding of the included title layout. Registering it as a contained
        // binding ties it to this binding's lifecycle.
        this.includedTitle = (ActivityTitleLayoutBinding) bindings[18];
        setContainedBinding(this.includedTitle);
        this.receiptImage = (ImageView) bindings[30];
        this.receiptImageLayout = (LinearLayout) bindings[29];
        this.recipientHint = (TextView) bindings[26];
        this.recipientLayout = (LinearLayout) bindings[27];
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.receiptTime = (TextView) bindings[21];
        this.resendBtn = (Button) bindings[31];
        this.statusIcon = (ImageView) bindings[19];
        this.statusInfoLayout = (RelativeLayout) bindings[20];
        // Marks the root view so the binding can later be found from it.
        setRootTag(root);
        // Schedules the first full bind, which also installs the text watchers, because it sets
        // bit 0x20000.
        invalidateAll();
    }
    /**
     * Bit field of pending work. Bits 0x1 to 0x4000 match observable slots 0 to 14, 0x8000 means
     * the model was replaced, 0x10000 means the title changed, and 0x20000 means refresh
     * everything. Every read and write of this field happens inside synchronized(this).
     */
    private long dirtyFlags = -1L;
    /**
     * Replaces the flags instead of OR-ing them. 0x20000 is part of every test in executeBindings,
     * so this one bit alone makes every view refresh and the watchers get reattached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20000L;
        }
        // The included title binding is refreshed as well, so the whole screen rebinds together.
        includedTitle.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true when this binding has any bit set, or when the included title binding still has
     * work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Sets a variable by its numeric id. Id 36 must carry a ReceiptModel and id 46 a String,
     * otherwise the cast throws a ClassCastException. Any other id changes nothing and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setViewModel((ReceiptModel) variable);
        }
        else if (46 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the model sets bit 0x8000, which appears in every model-related mask. So the next
     * pass re-reads all 15 model fields and moves each registration slot to the new model's
     * observables.
     */
    public void setViewModel(@Nullable ReceiptModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding that property 36 changed, then asks for a rebind.
        // Several calls before the rebind runs merge into a single pass.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public ReceiptModel getViewModel() {
        return viewModel;
    }

    /**
     * Sets bit 0x10000. Together with 0x20000 that forms mask 0x30000, the only test that pushes
     * the title into the included layout.
     */
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Called when an observable registered under a local slot id reports a change. The id decides
     * the cast and the handler, and each handler sets one dirty bit, 1 shifted left by the slot
     * number.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelBankName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelReceiptAmount((ObservableField<String>) object, fieldId);
            case 3 :
                // Slot 3 is wired to the included title binding, and its handler sets bit 0x8.
                return onChangeIncludedTitle((ActivityTitleLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelCopyNo((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelReceiptEmail((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelReceiptPhone((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelIsEnterprise((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelPayTypeData((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelRemark((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeViewModelIsElectronic((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelReceiptHead((ObservableField<String>) object, fieldId);
            case 12 :
                return onChangeViewModelNameTextColor((ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelIsExpanded((ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelReceiptDetail((ObservableField<String>) object, fieldId);
        }
        // Ids outside 0 to 14 are ignored and report no change.
        return false;
    }
    /**
     * Reacts only when fieldId equals BR._all. Then it sets bit 0x1 (the email text) and returns
     * true so a rebind follows; any other fieldId is ignored.
     */
    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        if (fieldId == cn.talvilia.luckypower.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBankName(ObservableField<String> ViewModelBankName, int fieldId) {
        if (fieldId == cn.talvilia.luckypower.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptAmount(ObservableField<String> ViewModelReceiptAmount, int fieldId) {
        if (fieldId == cn.talvilia.luckypower.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the handlers above, setting bit 0x8. That bit is in none of the masks tested
     * in executeBindings, so on its own it refreshes no view here.
     */
    private boolean onChangeIncludedTitle(ActivityTitleLayoutBinding IncludedTitle, int fieldId) {
        if (fieldId == cn.talvilia.luckypower.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCopyNo(ObservableField<String> ViewModelCopyNo, int fieldId) {
        if (fieldId == cn.talvilia.luckypower.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptEmail(ObservableField<String> ViewModelReceiptEmail, int fieldId) {
        if (fieldId == cn.talvilia.luckypower.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptPhone(ObservableField<String> ViewModelReceiptPhone, int fieldId) {
        if (fieldId == cn.talvilia.luckypower.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnterprise(ObservableBoolean ViewModelIsEnterprise, int fieldId) {
        if (fieldId == cn.talvilia.luckypower.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPayTypeData(ObservableField<String> ViewModelPayTypeData, int fieldId) {
        if (fieldId == cn.talvilia.luckypower.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRemark(ObservableField<String> ViewModelRemark, int fieldId) {
        if (fieldId == cn.talvilia.luckypower.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsElectronic(ObservableBoolean ViewModelIsElectronic, int fieldId) {
        if (fieldId == cn.talvilia.luckypower.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptHead(ObservableField<String> ViewModelReceiptHead, int fieldId) {
        if (fieldId == cn.talvilia.luckypower.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x1000. Together with 0x8000 and 0x20000 that forms mask 0x29000, which applies
     * nameText's color.
     */
    private boolean onChangeViewModelNameTextColor(ObservableInt ViewModelNameTextColor, int fieldId) {
        if (fieldId == cn.talvilia.luckypower.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsExpanded(ObservableBoolean ViewModelIsExpanded,
                                                int fieldId) {
        if (fieldId == cn.talvilia.luckypower.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReceiptDetail(ObservableField<String> ViewModelReceiptDetail, int fieldId) {
        if (fieldId == cn.talvilia.luckypower.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs the pending work. Each block runs only if the snapshot has its field bit, the model bit
     * 0x8000 or the full-refresh bit 0x20000. For example, a change to remark alone sets 0x200,
     * which matches only the 0x28200 tests.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and clears them under the lock. A change that arrives while views are
        // being written sets fresh bits and leads to another pass, so no update is lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReceiptModel viewModel = this.viewModel;
        String title = this.title;
        // These defaults are what the views get when the model or one of its fields is null: null
        // text, and 0 for the color and visibility values. Each visibility value is recomputed
        // from a false boolean before any view uses it.
        String viewModelEmailGet = null;
        String viewModelBankNameGet = null;
        String viewModelReceiptAmountGet = null;
        String viewModelCopyNoGet = null;
        String viewModelReceiptEmailGet = null;
        String viewModelReceiptPhoneGet = null;
        int enterpriseVisibility = 0;
        String receiptTypeText = null;
        int paperVisibility = 0;
        int electronicVisibility = 0;
        String viewModelPayTypeDataGet = null;
        String viewModelRemarkGet = null;
        int remarkVisibility = 0;
        String viewModelReceiptHeadGet = null;
        int viewModelNameTextColorGet = 0;
        String expandText = null;
        int expandedVisibility = 0;
        String viewModelReceiptDetailGet = null;

        // 0x2fff7 covers every model-related bit and the full-refresh bit, but leaves out 0x8 and
        // the title bit 0x10000. So a change to the title alone skips all model reads.
        if ((dirtyFlags & 0x2fff7L) != 0) {

            if ((dirtyFlags & 0x28001L) != 0) {
                ObservableField<String> viewModelEmail = null;
                if (viewModel != null) {
                    viewModelEmail = viewModel.email;
                }
                // Points slot 0 at the current model's email observable, or at nothing when it is
                // null, so that later changes to it reach onChangeViewModelEmail.
                updateRegistration(0, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            if ((dirtyFlags & 0x28002L) != 0) {
                ObservableField<String> viewModelBankName = null;
                if (viewModel != null) {
                    viewModelBankName = viewModel.bank;
                }
                updateRegistration(1, viewModelBankName);
                if (viewModelBankName != null) {
                    viewModelBankNameGet = viewModelBankName.get();
                }
            }
            if ((dirtyFlags & 0x28004L) != 0) {
                ObservableField<String> viewModelReceiptAmount = null;
                if (viewModel != null) {
                    viewModelReceiptAmount = viewModel.receiptAmount;
                }
                updateRegistration(2, viewModelReceiptAmount);
                if (viewModelReceiptAmount != null) {
                    viewModelReceiptAmountGet = viewModelReceiptAmount.get();
                }
            }
            if ((dirtyFlags & 0x28010L) != 0) {
                ObservableField<String> viewModelCopyNo = null;
                if (viewModel != null) {
                    viewModelCopyNo = viewModel.copyNo;
                }
                updateRegistration(4, viewModelCopyNo);
                if (viewModelCopyNo != null) {
                    viewModelCopyNoGet = viewModelCopyNo.get();
                }
            }
            if ((dirtyFlags & 0x28020L) != 0) {
                ObservableField<String> viewModelReceiptEmail = null;
                if (viewModel != null) {
                    viewModelReceiptEmail = viewModel.receiptEmail;
                }
                updateRegistration(5, viewModelReceiptEmail);
                if (viewModelReceiptEmail != null) {
                    viewModelReceiptEmailGet = viewModelReceiptEmail.get();
                }
            }
            if ((dirtyFlags & 0x28040L) != 0) {
                ObservableField<String> viewModelReceiptPhone = null;
                if (viewModel != null) {
                    viewModelReceiptPhone = viewModel.phone;
                }
                updateRegistration(6, viewModelReceiptPhone);
                if (viewModelReceiptPhone != null) {
                    viewModelReceiptPhoneGet = viewModelReceiptPhone.get();
                }
            }
            // isEnterprise (0x80) and isElectronic (0x400) are read together because
            // receiptTypeText depends on both of them, even when only one has changed.
            if ((dirtyFlags & 0x28480L) != 0) {
                ObservableBoolean viewModelIsEnterprise = null;
                ObservableBoolean viewModelIsElectronic = null;
                if (viewModel != null) {
                    viewModelIsEnterprise = viewModel.isEnterprise;
                    viewModelIsElectronic = viewModel.isElectronic;
                }
                updateRegistration(7, viewModelIsEnterprise);
                updateRegistration(10, viewModelIsElectronic);
                boolean viewModelIsEnterpriseGet = false;
                if (viewModelIsEnterprise != null) {
                    viewModelIsEnterpriseGet = viewModelIsEnterprise.get();
                }
                // The branch bits ORed in here and below go only into the local snapshot, since
                // the field was already cleared above.
                if ((dirtyFlags & 0x28080L) != 0) {
                    if (viewModelIsEnterpriseGet) {
                        dirtyFlags |= 0x2000000L;
                    }
                    else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x28480L) != 0) {
                    if (viewModelIsEnterpriseGet) {
                        dirtyFlags |= 0x80000000L;
                    }
                    else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                boolean viewModelIsElectronicGet = false;
                if (viewModelIsElectronic != null) {
                    viewModelIsElectronicGet = viewModelIsElectronic.get();
                }
                if ((dirtyFlags & 0x28400L) != 0) {
                    if (viewModelIsElectronicGet) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                    }
                    else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0x28480L) != 0) {
                    if (viewModelIsElectronicGet) {
                        dirtyFlags |= 0x20000000L;
                    }
                    else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE. Enterprise-only rows show only when
                // isEnterprise is true, and a null flag counts as false.
                if ((dirtyFlags & 0x28080L) != 0) {
                    // read isEnterprise.get() ? View.VISIBLE : View.GONE
                    enterpriseVisibility = viewModelIsEnterpriseGet ? 0 : 8;
                }
                // enterprise/individual hint followed by electronic/paper hint
                receiptTypeText = (viewModelIsEnterpriseGet ? mboundView8.getResources().getString(R.string.enterprise_hint)
                        : mboundView8.getResources().getString(R.string.individual_hint)) + (viewModelIsElectronicGet
                        ? mboundView8.getResources().getString(R.string.electronic_receipt_hint)
                        : mboundView8.getResources().getString(R.string.paper_receipt_hint));
                // The paper and electronic sections are always opposite: true gives paper 8 (GONE)
                // and electronic 0 (VISIBLE), and false gives the reverse.
                if ((dirtyFlags & 0x28400L) != 0) {
                    // read isElectronic.get() ? View.GONE : View.VISIBLE
                    paperVisibility = viewModelIsElectronicGet ? 8 : 0;
                    // read isElectronic.get() ? View.VISIBLE : View.GONE
                    electronicVisibility = viewModelIsElectronicGet ? 0 : 8;
                }
            }
            if ((dirtyFlags & 0x28100L) != 0) {
                ObservableField<String> viewModelPayTypeData = null;
                if (viewModel != null) {
                    viewModelPayTypeData = viewModel.payTypeData;
                }
                updateRegistration(8, viewModelPayTypeData);
                if (viewModelPayTypeData != null) {
                    viewModelPayTypeDataGet = viewModelPayTypeData.get();
                }
            }
            if ((dirtyFlags & 0x28200L) != 0) {
                ObservableField<String> viewModelRemark = null;
                if (viewModel != null) {
                    viewModelRemark = viewModel.remark;
                }
                updateRegistration(9, viewModelRemark);
                if (viewModelRemark != null) {
                    viewModelRemarkGet = viewModelRemark.get();
                }
                // A null remark counts as length 0. For example, "abc" gives 3 > 0, so hasRemark
                // is true, while null or "" gives false.
                boolean hasRemark = (viewModelRemarkGet != null ? viewModelRemarkGet.length() : 0) > 0;
                // This repeats the test of the enclosing block, so it always runs here.
                if ((dirtyFlags & 0x28200L) != 0) {
                    if (hasRemark) {
                        dirtyFlags |= 0x8000000L;
                    }
                    else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                // read remark not empty ? View.VISIBLE : View.GONE
                remarkVisibility = hasRemark ? 0 : 8;
            }
            if ((dirtyFlags & 0x28800L) != 0) {
                ObservableField<String> viewModelReceiptHead = null;
                if (viewModel != null) {
                    viewModelReceiptHead = viewModel.receiptTitle;
                }
                updateRegistration(11, viewModelReceiptHead);
                if (viewModelReceiptHead != null) {
                    viewModelReceiptHeadGet = viewModelReceiptHead.get();
                }
            }
            if ((dirtyFlags & 0x29000L) != 0) {
                ObservableInt viewModelNameTextColor = null;
                if (viewModel != null) {
                    viewModelNameTextColor = viewModel.nameTextColor;
                }
                updateRegistration(12, viewModelNameTextColor);
                if (viewModelNameTextColor != null) {
                    viewModelNameTextColorGet = viewModelNameTextColor.get();
                }
            }
            // isExpanded drives two outputs: whether the mboundView3 section is shown, and which
            // string the mboundView2 toggle shows.
            if ((dirtyFlags & 0x2a000L) != 0) {
                ObservableBoolean viewModelIsExpanded = null;
                if (viewModel != null) {
                    viewModelIsExpanded = viewModel.isExpanded;
                }
                updateRegistration(13, viewModelIsExpanded);
                boolean viewModelIsExpandedGet = false;
                if (viewModelIsExpanded != null) {
                    viewModelIsExpandedGet = viewModelIsExpanded.get();
                }
                if ((dirtyFlags & 0x2a000L) != 0) {
                    if (viewModelIsExpandedGet) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x200000000L;
                    }
                    else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // read isExpanded.get() ? View.VISIBLE : View.GONE
                expandedVisibility = viewModelIsExpandedGet ? 0 : 8;
                // Expanded shows the pack_up_hint string and collapsed shows the check string,
                // both read from mboundView2's resources.
                expandText = viewModelIsExpandedGet ? mboundView2.getResources().getString(R.string.pack_up_hint)
                        : mboundView2.getResources().getString(R.string.check);
            }
            if ((dirtyFlags & 0x2c000L) != 0) {
                ObservableField<String> viewModelReceiptDetail = null;
                if (viewModel != null) {
                    viewModelReceiptDetail = viewModel.detail;
                }
                updateRegistration(14, viewModelReceiptDetail);
                if (viewModelReceiptDetail != null) {
                    viewModelReceiptDetailGet = viewModelReceiptDetail.get();
                }
            }
        }
        // After the computing phase, views are written only for the bits found in the snapshot.
        // Views whose values did not change keep their text.
        if ((dirtyFlags & 0x28010L) != 0) {
            TextViewBindingAdapter.setText(this.copyNoText, viewModelCopyNoGet);
        }
        // The watchers are attached only on a full refresh, which is the first bind and each
        // invalidateAll. They hand user edits to the three inverse listeners.
        if ((dirtyFlags & 0x20000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.copyNoText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, eTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.amountText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, fTextCallback);
            TextViewBindingAdapter.setTextWatcher(this.payTypeText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, gTextCallback);
        }
        if ((dirtyFlags & 0x28004L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, viewModelReceiptAmountGet);
        }
        if ((dirtyFlags & 0x28100L) != 0) {
            TextViewBindingAdapter.setText(this.payTypeText, viewModelPayTypeDataGet);
        }
        // mboundView10 and mboundView9 always share one visibility, both shown or both gone.
        if ((dirtyFlags & 0x28080L) != 0) {
            this.mboundView10.setVisibility(enterpriseVisibility);
            this.mboundView9.setVisibility(enterpriseVisibility);
        }
        if ((dirtyFlags & 0x28040L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, viewModelReceiptPhoneGet);
        }
        // The electronic-only layout (mboundView12) and the paper-only layout (mboundView14) are
        // set from the same flag, so exactly one of them is visible.
        if ((dirtyFlags & 0x28400L) != 0) {
            this.mboundView12.setVisibility(electronicVisibility);
            this.mboundView14.setVisibility(paperVisibility);
        }
        if ((dirtyFlags & 0x28002L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, viewModelBankNameGet);
        }
        // Writes the toggle's label and the expanded section's visibility together.
        if ((dirtyFlags & 0x2a000L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, expandText);
            this.mboundView3.setVisibility(expandedVisibility);
        }
        // The remark test sets mboundView2's visibility here, separately from the text set above,
        // and puts the remark text into mboundView4.
        if ((dirtyFlags & 0x28200L) != 0) {
            this.mboundView2.setVisibility(remarkVisibility);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelRemarkGet);
        }
        if ((dirtyFlags & 0x28020L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView5, viewModelReceiptEmailGet);
        }
        if ((dirtyFlags & 0x28480L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, receiptTypeText);
        }
        if ((dirtyFlags & 0x28800L) != 0) {
            TextViewBindingAdapter.setText(this.receiptHeadText, viewModelReceiptHeadGet);
        }
        // detailText shows viewModel.email, as read in the 0x28001 block.
        if ((dirtyFlags & 0x28001L) != 0) {
            TextViewBindingAdapter.setText(this.detailText, viewModelEmailGet);
        }
        // Mask 0x30000 matches a title change or a full refresh. Model changes alone leave the
        // title untouched.
        if ((dirtyFlags & 0x30000L) != 0) {
            this.includedTitle.setTitle(title);
        }
        // nameText shows viewModel.detail, and its color comes from nameTextColor under a separate
        // mask, so each one can update without the other.
        if ((dirtyFlags & 0x2c000L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelReceiptDetailGet);
        }
        if ((dirtyFlags & 0x29000L) != 0) {
            // With no model or no color field, the color is 0, which is an int ARGB value with
            // every channel zero.
            this.nameText.setTextColor(viewModelNameTextColorGet);
        }
        // Runs any pending work of the included title binding in the same pass, including a title
        // just set above.
        executeBindingsOn(includedTitle);
    }

    /**
     * Uses the default binding component. The four-argument version inflates through
     * DataBindingUtil, which may attach the view to root.
     */
    @NonNull
    public static ReceiptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (ReceiptDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_receipt_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReceiptDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiptDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the result and wraps it
        // through bind.
        return bind(inflater.inflate(R.layout.activity_receipt_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ReceiptDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ReceiptDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this exact layout tag. A view from any other layout, or one
        // with no tag, throws a RuntimeException that names the tag it found.
        if (!"layout/activity_receipt_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Building the binding maps the views and schedules the first full bind through
        // invalidateAll.
        return new ReceiptDetailBinding(bindingComponent, view);
    }
}
