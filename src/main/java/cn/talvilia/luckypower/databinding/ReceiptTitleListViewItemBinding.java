/*
 * Binds one receipt-title list row to a SettingsModel by filling a title text and a two-part hint
 * text. The model's enabledB and enabledA observables (slots 0 and 1) drive the hint text, and its
 * labelA observable field (slot 2) drives the title. A new model sets bit 0x8 and a full
 * invalidation sets bit 0x10. executeBindings takes and clears the bits and recomputes only the
 * text whose mask they touch. Instances come from inflate or bind, and bind first checks the root
 * view's layout tag.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.ObservableBoolean;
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

@SuppressWarnings("unchecked")
public class ReceiptTitleListViewItemBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The item icon and the delete icon have ids but no bindings; they fill slots 3 and 4 of
        // the binding array.
        sViewsWithIds.put(R.id.receipt_title_item_icon, 3);
        sViewsWithIds.put(R.id.delete_icon, 4);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * The two icons are public for the caller's use and are never written by this binding.
     */
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final ImageView itemIcon;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView hintText;
    // variables
    @Nullable
    private cn.talvilia.common.model.SettingsModel viewModel;
    /**
     * Starts fully set; the constructor's invalidateAll then narrows it to 0x10.
     */
    private long dirtyFlags = -1L;

    /**
     * Three observable slots and five views are allocated. Only the root and the two text views
     * carry binding tags to clear, because the icons are found by their ids.
     */
    public ReceiptTitleListViewItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, sViewsWithIds);
        deleteIcon = (ImageView) bindings[4];
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        hintText = (TextView) bindings[2];
        hintText.setTag(null);
        itemIcon = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x10 lies in both masks used by executeBindings (0x1b and 0x1c), so both texts are
     * recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Only variable id 39 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (39 == variableId) {
            setViewModel((cn.talvilia.common.model.SettingsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x8 lies in both masks, so a new or null model refreshes the title, the hint and all
     * three listener registrations.
     */
    public void setViewModel(@Nullable cn.talvilia.common.model.SettingsModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Nullable
    public cn.talvilia.common.model.SettingsModel getViewModel() {
        return viewModel;
    }

    /**
     * The slot numbers match the updateRegistration calls: 0 is enabledB, 1 is enabledA, and 2 is
     * labelA. Each handler sets its own bit only for fieldId 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onEnterpriseChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onElectronicChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onTitleChanged((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onEnterpriseChanged(ObservableBoolean Enterprise, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onElectronicChanged(ObservableBoolean Electronic, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onTitleChanged(android.databinding.ObservableField<String> Title, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    /**
     * Bits 0x1 and 0x2 both feed the 0x1b block because the hint depends on both booleans, while
     * 0x4 feeds only the 0x1c title block. For example, if only labelA changes, the bits are 0x4.
     * Then 0x4 & 0x1b is 0, so the hint is left alone and only the title is reset.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a change made during the pass schedules a
        // new pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableBoolean Enterprise = null;
        android.databinding.ObservableField<String> Title = null;
        java.lang.String TitleA = null;
        boolean ElectronicBooleanGet1 = false;
        java.lang.String ElectronicBooleanGetHintTextResourcesStringElectronicReceiptHintHintTextResourcesStringPaperReceiptHint1 = null;
        android.databinding.ObservableBoolean Electronic = null;
        boolean EnterpriseBooleanGet1 = false;
        java.lang.String EnterpriseBooleanGetHintTextResourcesStringEnterpriseHintHintTextResourcesStringIndividualHint = null;

        java.lang.String hintTextValue = null;
        cn.talvilia.common.model.SettingsModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Both booleans are read and re-registered together whenever either one changes,
            // because a single string is built from the two of them.
            if ((dirtyFlags & 0x1bL) != 0) {

                    Enterprise = null;
                    Electronic = null;
                    if (viewModel != null) {
                        // read viewModel.enabledB
                        Enterprise = viewModel.enabledB;
                        // read viewModel.enabledA
                        Electronic = viewModel.enabledA;
                    }
                    // Registering a null observable drops the slot's listener, so a null model
                    // leaves nothing to observe.
                    updateRegistration(0, Enterprise);
                    updateRegistration(1, Electronic);


                    // A missing model or field counts as false, so the hint falls back to the
                    // individual and paper strings.
                    EnterpriseBooleanGet1 = false;
                    if (Enterprise != null) {
                        EnterpriseBooleanGet1 = Enterprise.get();
                    }
                    if((dirtyFlags & 0x1bL) != 0) {
                        if(EnterpriseBooleanGet1) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                    // The strings come from the hint view's own resources, so they follow that
                    // view's locale and configuration.
                    EnterpriseBooleanGetHintTextResourcesStringEnterpriseHintHintTextResourcesStringIndividualHint = EnterpriseBooleanGet1 ? hintText.getResources().getString(R.string.enterprise_hint) : hintText.getResources().getString(R.string.individual_hint);


                    ElectronicBooleanGet1 = false;
                    if (Electronic != null) {
                        ElectronicBooleanGet1 = Electronic.get();
                    }
                    if((dirtyFlags & 0x1bL) != 0) {
                        if(ElectronicBooleanGet1) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // For example, enabledB true and enabledA false gives enterprise_hint followed
                    // by paper_receipt_hint. The two are joined with nothing between them, so any
                    // spacing has to be part of the strings themselves.
                    ElectronicBooleanGetHintTextResourcesStringElectronicReceiptHintHintTextResourcesStringPaperReceiptHint1 = ElectronicBooleanGet1 ? hintText.getResources().getString(R.string.electronic_receipt_hint) : hintText.getResources().getString(R.string.paper_receipt_hint);
                    // hint text: enterprise/individual followed by electronic/paper
                    hintTextValue = EnterpriseBooleanGetHintTextResourcesStringEnterpriseHintHintTextResourcesStringIndividualHint + ElectronicBooleanGetHintTextResourcesStringElectronicReceiptHintHintTextResourcesStringPaperReceiptHint1;
            }
            // The title is read and re-registered only when bit 0x4, 0x8 or 0x10 is set.
            if ((dirtyFlags & 0x1cL) != 0) {

                    Title = null;
                    if (viewModel != null) {
                        // read viewModel.labelA
                        Title = viewModel.labelA;
                    }
                    updateRegistration(2, Title);


                    // If there is no model or field, TitleA stays null and the title view is given
                    // null text.
                    if (Title != null) {
                        TitleA = Title.get();
                    }
            }
        }
        // The views are written after all values are computed, and each write is guarded by the
        // same mask as its computation.
        if ((dirtyFlags & 0x1cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, TitleA);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.hintText, hintTextValue);
        }
    }

    @NonNull
    public static ReceiptTitleListViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate the layout and create the binding, attaching it to root when
     * attachToRoot is true.
     */
    @NonNull
    public static ReceiptTitleListViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ReceiptTitleListViewItemBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.receipt_title_list_view_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReceiptTitleListViewItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent and binds the resulting view.
     */
    @NonNull
    public static ReceiptTitleListViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.receipt_title_list_view_item, null, false), bindingComponent);
    }

    @NonNull
    public static ReceiptTitleListViewItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException unless the view's tag is this layout's marker, so a view from
     * another layout is never cast into these fields.
     */
    @NonNull
    public static ReceiptTitleListViewItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/receipt_title_list_view_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceiptTitleListViewItemBinding(bindingComponent, view);
    }
}
