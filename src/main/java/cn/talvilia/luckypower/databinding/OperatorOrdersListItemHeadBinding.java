/*
 * Connects one order list group header to a ChargingSessionModel, showing its year and month as a
 * single title. setViewModel marks the model dirty, and onFieldChange marks the year or month
 * field dirty when either changes. executeBindings then re-reads both fields on any change and
 * builds the text for headTitle. headIcon and itemSelectCheckBox are only exposed, found by id,
 * and the static inflate and bind methods build an instance from a new or an existing view.
 */
package cn.talvilia.luckypower.databinding;

import android.view.View;

import cn.talvilia.luckypower.R;

public class OperatorOrdersListItemHeadBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 2 and 3 are found by id; slot 0 (root) and slot 1 (headTitle) are found by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_select_head, 2);
        sViewsWithIds.put(R.id.head_icon, 3);
    }

    @android.support.annotation.NonNull
    public final android.widget.ImageView headIcon;
    @android.support.annotation.NonNull
    public final android.widget.CheckBox itemSelectCheckBox;
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * Slot 1, private, written only by executeBindings.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView headTitle;
    // variables
    @android.support.annotation.Nullable
    private cn.talvilia.common.model.ChargingSessionModel viewModel;

    /**
     * Bits: 0x1 month, 0x2 year, 0x4 viewModel replaced, 0x8 full invalidation. The -1 start is
     * replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    public OperatorOrdersListItemHeadBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // Two observable slots: 0 for month and 1 for year.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.headIcon = (android.widget.ImageView) bindings[3];
        this.itemSelectCheckBox = (android.widget.CheckBox) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headTitle = (android.widget.TextView) bindings[1];
        // Clears the marker tag by which the bound views were located.
        this.headTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 falls inside the 0xf mask, so the title is rebuilt on the next pass.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
        // variable id of viewModel
        case 33 :
            setViewModel((cn.talvilia.common.model.ChargingSessionModel) variable);
            break;
        default :
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@android.support.annotation.Nullable cn.talvilia.common.model.ChargingSessionModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 makes the next pass re-register both listeners on the new model's fields.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public cn.talvilia.common.model.ChargingSessionModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is month and slot 1 is year. Either handler returns true only for fieldId 0,
        // which schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMonth((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelYear((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMonth(android.databinding.ObservableField<java.lang.String> ViewModelMonth, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelYear(android.databinding.ObservableField<java.lang.String> ViewModelYear, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock so a change during binding is kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableField<java.lang.String> viewModelMonthField = null;
        cn.talvilia.common.model.ChargingSessionModel viewModel = this.viewModel;
        java.lang.String viewModelMonth = null;
        android.databinding.ObservableField<java.lang.String> viewModelYearField = null;
        java.lang.String viewModelYear = null;
        java.lang.String headTitleText = null;

        // 0xf covers every bit, so any change re-reads both fields, because the single title
        // depends on both.
        if ((dirtyFlags & 0xfL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.month
                        viewModelMonthField = viewModel.month;
                        // read viewModel.year
                        viewModelYearField = viewModel.year;
                    }
                    // Both registrations follow the current model. A null model leaves both slots
                    // without listeners.
                    updateRegistration(0, viewModelMonthField);
                    updateRegistration(1, viewModelYearField);


                if (viewModelMonthField != null) {
                    // read viewModel.month.get()
                    viewModelMonth = viewModelMonthField.get();
                }
                if (viewModelYearField != null) {
                    // read viewModel.year.get()
                    viewModelYear = viewModelYearField.get();
                }


                    // year + year label + month + month label
                    headTitleText = viewModelYear + headTitle.getResources().getString(R.string.year) + viewModelMonth + headTitle.getResources().getString(R.string.month);
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

            // Set together with the read above, under the same mask. For year "A" and month "B"
            // the text is "A", the year label, "B" and the month label, joined in that order.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.headTitle, headTitleText);
        }
    }
    @android.support.annotation.NonNull
    public static OperatorOrdersListItemHeadBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static OperatorOrdersListItemHeadBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it creates for it.
        return (OperatorOrdersListItemHeadBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.operator_orders_list_item_head, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static OperatorOrdersListItemHeadBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static OperatorOrdersListItemHeadBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the root tag in bind.
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.operator_orders_list_item_head, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static OperatorOrdersListItemHeadBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static OperatorOrdersListItemHeadBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's root tag throws rather than being mapped.
        if (!"layout/operator_orders_list_item_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OperatorOrdersListItemHeadBinding(bindingComponent, view);
    }

}
