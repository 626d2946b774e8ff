/*
 * Drives one receipt list row from a ReceiptListItemViewModel. The title, status, detail and hint
 * strings go to their TextViews, statusColor sets the status text colour, and the two booleans
 * isEnterprise and isElectronic pick a label built from two string resources. Setting the view
 * model, or a change in any of its seven observables, ORs a bit into dirtyFlags and requests a
 * rebind. executeBindings takes and clears those bits under the object lock, re-reads only the
 * affected observables, re-registers listeners on them and updates the matching views. The icon
 * views and statusLayout are exposed to callers but not written here, and instances come from the
 * static inflate and bind methods.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.common.viewmodel.ReceiptListItemViewModel;
import cn.talvilia.luckypower.R;

public class ReceiptListItemBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Views reached by id only, at objects slots 6 to 8: the status layout, the icon and the
     * operator icon; they are exposed but never written by this binding.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.receipt_status_title, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.operator_icon, 8);
    }

    /**
     * Bound row data; null makes every string empty, the status colour 0 and both label booleans
     * false.
     */
    @Nullable
    private ReceiptListItemViewModel viewModel;
    @NonNull
    public final ImageView iconView;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final TextView detailView;
    @NonNull
    private final TextView hintView;
    @NonNull
    public final ImageView operatorIconView;
    @NonNull
    public final RelativeLayout statusLayout;
    @NonNull
    public final TextView labelView;
    /**
     * Pending-work bits per the flag mapping at the end; the constructor's invalidateAll replaces
     * the all-ones start with 0x100.
     */
    private long dirtyFlags = -1L;

    public ReceiptListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven observable slots match localFieldId 0 to 6, while mapBindings fills nine view
        // slots: six tagged views (0 to 5) and three found by id (6 to 8).
        super(bindingComponent, root, 7);
        final Object[] objects = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // iconView, operatorIconView and statusLayout come from sViewsWithIds and carry no binding
        // tag, so only the tagged views get setTag(null).
        this.iconView = (ImageView) objects[7];
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) objects[1];
        this.titleView.setTag(null);
        this.statusView = (TextView) objects[2];
        this.statusView.setTag(null);
        this.detailView = (TextView) objects[4];
        this.detailView.setTag(null);
        this.hintView = (TextView) objects[5];
        this.hintView.setTag(null);
        this.operatorIconView = (ImageView) objects[8];
        this.statusLayout = (RelativeLayout) objects[6];
        this.labelView = (TextView) objects[3];
        this.labelView.setTag(null);
        setRootTag(root);
        // Schedules a first pass that fills every text, the status colour and the label even
        // before setViewModel is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 lies in every section mask below (0x1a1, 0x182, 0x184, 0x188, 0x190, 0x1c0),
            // so this one bit re-reads and re-applies all six outputs.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 37 is handled; other ids return false with nothing changed, and a wrong object
        // type for 37 throws ClassCastException.
        if (37 == variableId) {
            setViewModel((ReceiptListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ReceiptListItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every section mask, so all seven observables of the new view model are
            // re-read and the slot listeners move off the old one's fields.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Nullable
    public ReceiptListItemViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 isElectronic, 1 title, 2 detail, 3
        // statusColor, 4 status, 5 isEnterprise, 6 hint; each handler ORs in bit 1 << slot, and
        // true lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsElectronic((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelDetail((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeViewModelStatusColor((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelStatus((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelIsEnterprise((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelHint((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsElectronic(ObservableBoolean ViewModelIsElectronic, int fieldId) {
        // fieldId 0 is the whole-value change that set() reports; other ids are ignored and return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetail(ObservableField<String> ViewModelDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusColor(ObservableInt ViewModelStatusColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(ObservableField<String> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnterprise(ObservableBoolean ViewModelIsEnterprise, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // isEnterprise's bit 0x20 is part of the 0x1a1 label mask, so a change here
                // rebuilds the whole label together with isElectronic.
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHint(ObservableField<String> ViewModelHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock so that a change arriving mid-pass marks the next
            // pass. Example: only statusColor changes, leaving 0x8; it matches 0x188 but not
            // 0x190, so statusView's colour is updated while its text stays.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Defaults for a null view model or field: null strings, colour 0 and false for both
        // booleans.
        String viewModelTitleGet = null;
        int viewModelStatusColorGet = 0;
        ReceiptListItemViewModel viewModel = this.viewModel;
        String viewModelStatusGet = null;
        boolean viewModelIsElectronicGet = false;
        ObservableBoolean viewModelIsElectronic = null;
        String stringElectronicReceiptHintViewModelIsElectronicLabelAndViewModelIsEnterpriseHintLabelResourcesGetViewModelIsEnterpriseGet = null;
        String stringPaperReceiptHintViewModelIsElectronicLabelAndViewModelIsEnterpriseHintLabelResourcesGetViewModelIsEnterpriseGet = null;
        boolean viewModelIsEnterpriseGet = false;
        String stringIndividualHintViewModelIsElectronicLabelAndViewModelIsEnterpriseHintLabelResourcesGetViewModelIsEnterpriseGet = null;
        ObservableField<String> viewModelHint = null;
        String viewModelDetailGet = null;
        String viewModelHintGet = null;
        ObservableBoolean viewModelIsEnterprise = null;
        ObservableField<String> viewModelDetail = null;
        ObservableField<String> viewModelStatus = null;
        ObservableInt viewModelStatusColor = null;
        ObservableField<String> viewModelTitle = null;

        if ((dirtyFlags & 0x1ffL) != 0) {


            // One label depends on both booleans, so a change to either (0x1 or 0x20), a new view
            // model (0x80) or a full pass (0x100) re-reads both and rebuilds the label from
            // scratch.
            if ((dirtyFlags & 0x1a1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isElectronic
                        viewModelIsElectronic = viewModel.isElectronic;
                        // read viewModel.isEnterprise
                        viewModelIsEnterprise = viewModel.isEnterprise;
                    }
                    // Slots 0 and 5 are re-pointed together; with no view model both receive null
                    // and their listeners are removed.
                    updateRegistration(0, viewModelIsElectronic);
                    updateRegistration(5, viewModelIsEnterprise);


                // A missing isElectronic leaves false, which later selects paper_receipt_hint.
                if (viewModelIsElectronic != null) {
                    // read viewModel.isElectronic.get()
                    viewModelIsElectronicGet = viewModelIsElectronic.get();
                }
                if((dirtyFlags & 0x1a1L) != 0) {
                    if(viewModelIsElectronicGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // A missing isEnterprise leaves false, which later selects individual_hint.
                if (viewModelIsEnterprise != null) {
                    // read viewModel.isEnterprise.get()
                    viewModelIsEnterpriseGet = viewModelIsEnterprise.get();
                }
                if((dirtyFlags & 0x1a1L) != 0) {
                    if(viewModelIsEnterpriseGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModelIsElectronic ? @string/electronic_receipt_hint : @string/paper_receipt_hint
                    stringElectronicReceiptHintViewModelIsElectronicLabelAndViewModelIsEnterpriseHintLabelResourcesGetViewModelIsEnterpriseGet = viewModelIsElectronicGet ? labelView.getResources().getString(R.string.electronic_receipt_hint) : labelView.getResources().getString(R.string.paper_receipt_hint);
                    // read viewModelIsEnterprise ? @string/enterprise_hint : @string/individual_hint
                    stringPaperReceiptHintViewModelIsElectronicLabelAndViewModelIsEnterpriseHintLabelResourcesGetViewModelIsEnterpriseGet = viewModelIsEnterpriseGet ? labelView.getResources().getString(R.string.enterprise_hint) : labelView.getResources().getString(R.string.individual_hint);
                    // read (viewModelIsEnterprise ? @string/enterprise_hint : @string/individual_hint) + (viewModelIsElectronic ? @string/electronic_receipt_hint : @string/paper_receipt_hint)
                    stringIndividualHintViewModelIsElectronicLabelAndViewModelIsEnterpriseHintLabelResourcesGetViewModelIsEnterpriseGet = (stringPaperReceiptHintViewModelIsElectronicLabelAndViewModelIsEnterpriseHintLabelResourcesGetViewModelIsEnterpriseGet) + (stringElectronicReceiptHintViewModelIsElectronicLabelAndViewModelIsEnterpriseHintLabelResourcesGetViewModelIsEnterpriseGet);
                }
            // Title, detail, status colour, status text and hint each have a mask of their own bit
            // plus 0x180, so they are read independently of the label.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.title;
                    }
                    // Re-points slot 1 at the current title observable, or drops its listener when
                    // null, so later set() calls reach onChangeViewModelTitle.
                    updateRegistration(1, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.detail
                        viewModelDetail = viewModel.detail;
                    }
                    updateRegistration(2, viewModelDetail);


                if (viewModelDetail != null) {
                    // read viewModel.detail.get()
                    viewModelDetailGet = viewModelDetail.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.statusColor
                        viewModelStatusColor = viewModel.statusColor;
                    }
                    updateRegistration(3, viewModelStatusColor);


                // With no statusColor the value stays 0, so setTextColor below draws the status
                // text fully transparent.
                if (viewModelStatusColor != null) {
                    // read viewModel.statusColor.get()
                    viewModelStatusColorGet = viewModelStatusColor.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.status
                        viewModelStatus = viewModel.status;
                    }
                    updateRegistration(4, viewModelStatus);


                if (viewModelStatus != null) {
                    // read viewModel.status.get()
                    viewModelStatusGet = viewModelStatus.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hint
                        viewModelHint = viewModel.hint;
                    }
                    // Slot 6 follows hint; its bit 0x40 is the only observable bit in the 0x1c0
                    // mask.
                    updateRegistration(6, viewModelHint);


                if (viewModelHint != null) {
                    // read viewModel.hint.get()
                    viewModelHintGet = viewModelHint.get();
                }
            }
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        // statusView's text and colour are guarded separately by 0x10 and 0x8, so either can
        // change without rewriting the other.
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.statusView, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.statusView.setTextColor(viewModelStatusColorGet);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.detailView, viewModelDetailGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            TextViewBindingAdapter.setText(this.hintView, viewModelHintGet);
        }
        // The label is the enterprise_hint or individual_hint string followed by
        // electronic_receipt_hint or paper_receipt_hint, loaded through labelView's resources.
        // Example: isEnterprise true and isElectronic false give enterprise_hint then
        // paper_receipt_hint, and a null view model gives individual_hint then paper_receipt_hint.
        if ((dirtyFlags & 0x1a1L) != 0) {

            TextViewBindingAdapter.setText(this.labelView, stringIndividualHintViewModelIsElectronicLabelAndViewModelIsEnterpriseHintLabelResourcesGetViewModelIsEnterpriseGet);
        }
    }
    @NonNull
    public static ReceiptListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReceiptListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates receipt_list_item_layout and returns its binding, cast to this
        // class.
        return (ReceiptListItemBinding)DataBindingUtil.inflate(inflater, R.layout.receipt_list_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ReceiptListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReceiptListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks and wraps the root through bind.
        return bind(inflater.inflate(R.layout.receipt_list_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static ReceiptListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ReceiptListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged as this layout's binding root is accepted; any other view makes bind
        // throw a RuntimeException naming the tag found.
        if (!"layout/receipt_list_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceiptListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isElectronic
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.detail
        flag 3 (0x8L): viewModel.statusColor
        flag 4 (0x10L): viewModel.status
        flag 5 (0x20L): viewModel.isEnterprise
        flag 6 (0x40L): viewModel.hint
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): !viewModel.isEnterprise.get()
        flag 10 (0x400L): viewModel.isEnterprise.get()
        flag 11 (0x800L): !viewModel.isElectronic.get()
        flag 12 (0x1000L): viewModel.isElectronic.get()
    flag mapping end*/
}
