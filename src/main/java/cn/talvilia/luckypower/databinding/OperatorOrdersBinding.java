/*
 * Binds the operator-orders screen layout to a title string and an EnergyStatsModel, keeping a
 * total-energy TextView, a charge-count TextView and an included title bar in step with them.
 * Setters and observable callbacks only set bits in the shared dirtyFlags mask and request a
 * rebind. executeBindings later snapshots and clears that mask and updates just the views whose
 * bits are set. The static inflate and bind helpers create instances, and the constructor pulls
 * the views out of the inflated tree by slot index and marks everything dirty so the first pass
 * fills every bound view.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableDouble;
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
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.common.model.EnergyStatsModel;
import cn.talvilia.luckypower.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class OperatorOrdersBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The root (index 0) includes the title layout, and its binding lands in slot 3 of the
        // 13-slot bindings array.
        sIncludes.setIncludes(0, new String[]{"activity_title_layout"}, new int[]{3}, new int[]{R.layout.activity_title_layout});
        sViewsWithIds = new SparseIntArray();
        // Maps view ids to their slots in the bindings array; slots 1 and 2 (total price and order
        // count) are not listed here, and those bound TextViews have their tags cleared in the
        // constructor instead.
        sViewsWithIds.put(R.id.receipt_record_text, 4);
        sViewsWithIds.put(R.id.bottom_layout, 5);
        sViewsWithIds.put(R.id.select_all_check_box, 6);
        sViewsWithIds.put(R.id.select_all_hint, 7);
        sViewsWithIds.put(R.id.total_price_hint, 8);
        sViewsWithIds.put(R.id.orders_total_price_hint, 9);
        sViewsWithIds.put(R.id.order_count_hint, 10);
        sViewsWithIds.put(R.id.next_step, 11);
        sViewsWithIds.put(R.id.orders_list_view, 12);
    }

    /**
     * Bit mask of pending updates, one bit per source in the flag mapping at the end of the class;
     * every read and write happens inside synchronized(this).
     */
    private long dirtyFlags = -1L;
    @NonNull
    public final RelativeLayout bottomLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final Button nextStep;
    @Nullable
    public final ActivityTitleLayoutBinding titleLayout;
    @NonNull
    public final TextView totalPriceHint;
    @NonNull
    public final CheckBox selectAllCheckBox;
    @NonNull
    public final TextView selectAllHint;
    @NonNull
    public final TextView orderCount;
    @NonNull
    private final TextView totalPrice;
    @NonNull
    public final StickyListHeadersListView ordersListView;
    @NonNull
    public final TextView ordersTotalPriceHint;
    @NonNull
    public final TextView orderCountHint;
    @NonNull
    public final TextView receiptRecordText;
    @Nullable
    private String title;
    @Nullable
    private EnergyStatsModel viewModel;

    public OperatorOrdersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of observed local fields: totalEnergy (0), chargeCount (1) and the
        // included titleLayout (2), matching the onFieldChange cases.
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.bottomLayout = (RelativeLayout) bindings[5];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalPrice = (TextView) bindings[1];
        this.totalPrice.setTag(null);
        this.nextStep = (Button) bindings[11];
        this.titleLayout = (ActivityTitleLayoutBinding) bindings[3];
        // Registers the included binding so its pending changes are flushed through
        // executeBindingsOn at the end of each pass.
        setContainedBinding(this.titleLayout);
        this.orderCount = (TextView) bindings[2];
        this.orderCount.setTag(null);
        this.orderCountHint = (TextView) bindings[10];
        this.ordersListView = (StickyListHeadersListView) bindings[12];
        this.ordersTotalPriceHint = (TextView) bindings[9];
        this.receiptRecordText = (TextView) bindings[4];
        this.selectAllCheckBox = (CheckBox) bindings[6];
        this.selectAllHint = (TextView) bindings[7];
        this.totalPriceHint = (TextView) bindings[8];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass populates every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs bit 0x20, which every update mask in executeBindings
            // includes, so this one bit forces all views to refresh.
            dirtyFlags = 0x20L;
        }
        // The included title bar is invalidated as well so its own views refresh too.
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Work is pending if this binding has any dirty bit or the included title bar has
            // unflushed changes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (46 == variableId) {
            setTitle((String) variable);
        } else if (33 == variableId) {
            setViewModel((EnergyStatsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        // Uses id 46, the same id setVariable routes to the title, then schedules a rebind that
        // pushes the title into the included bar.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public void setViewModel(@Nullable EnergyStatsModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x10 is in both the total-energy mask (0x31) and the charge-count mask (0x32),
            // so both TextViews are re-read from the new model.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Nullable
    public EnergyStatsModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases 0 and 1 are the observables registered with updateRegistration in executeBindings,
        // and case 2 is the contained title binding; the result says whether a dirty bit was set.
        switch (localFieldId) {
            case 0: {
                return onChangeTotalPrice((ObservableDouble) object, fieldId);
            }
            case 1: {
                return onChangeOrderCount((ObservableInt) object, fieldId);
            }
            case 2: {
                return onChangeTitleLayout((ActivityTitleLayoutBinding) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeTotalPrice(ObservableDouble TotalPrice, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other field id is ignored and reported as unhandled.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderCount(ObservableInt OrderCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitleLayout(ActivityTitleLayoutBinding TitleLayout, int fieldId) {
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
        // The mask is copied and zeroed inside the lock, so changes that arrive while views are
        // being set raise fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        ObservableDouble viewModelTotalEnergy = null;
        java.lang.String viewModelTotalEnergyString = null;
        EnergyStatsModel viewModel = this.viewModel;
        java.lang.String viewModelChargeCountString = null;
        ObservableInt viewModelChargeCount = null;


        // 0x33 is the union of the two read masks below; both model reads are skipped when neither
        // the model, its observables nor a full invalidation changed.
        if ((dirtyFlags & 0x33L) != 0) {


            // 0x31 = full invalidation (0x20) | new model (0x10) | totalEnergy changed (0x1); for
            // example, after setViewModel the mask holds 0x10, and 0x10 & 0x31 is nonzero, so
            // total energy is re-read.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalEnergy
                        viewModelTotalEnergy = viewModel.totalEnergy;
                    }
                    // Re-points local field 0 at the current observable, or clears it when the
                    // model is null, so later changes come back through onChangeTotalPrice; a null
                    // model or observable shows "0.0", while a value of 12.5 shows "12.5".
                    updateRegistration(0, viewModelTotalEnergy);


                    // read viewModel.totalEnergy.get()
                    viewModelTotalEnergyString = String.valueOf(viewModelTotalEnergy != null ? viewModelTotalEnergy.get() : 0.0);
            }
            // 0x32 = full invalidation (0x20) | new model (0x10) | chargeCount changed (0x2).
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chargeCount
                        viewModelChargeCount = viewModel.chargeCount;
                    }
                    // Re-points local field 1 at the current chargeCount observable, so its
                    // changes arrive through onChangeOrderCount; a null model or observable shows
                    // "0".
                    updateRegistration(1, viewModelChargeCount);


                    // read viewModel.chargeCount.get()
                    viewModelChargeCountString = String.valueOf(viewModelChargeCount != null ? viewModelChargeCount.get() : 0);
            }
        }
        // The write uses the same mask as the read above, so the TextView is only touched when its
        // string was just recomputed.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.totalPrice, viewModelTotalEnergyString);
        }
        // 0x28 = full invalidation (0x20) | new title (0x8); the title is forwarded to the
        // included bar rather than set on a view here.
        if ((dirtyFlags & 0x28L) != 0) {

            this.titleLayout.setTitle(title);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.orderCount, viewModelChargeCountString);
        }
        // Runs after setTitle so the included bar binds the title it was just given.
        executeBindingsOn(this.titleLayout);
    }

    @NonNull
    public static OperatorOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil with the activity_operator_orders layout and the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OperatorOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (OperatorOrdersBinding)DataBindingUtil.inflate(inflater, R.layout.activity_operator_orders, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OperatorOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OperatorOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.activity_operator_orders, null, false), bindingComponent);
    }
    @NonNull
    public static OperatorOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static OperatorOrdersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the one expected for activity_operator_orders (variant
        // 0), throwing a RuntimeException that reports the actual tag.
        if (!"layout/activity_operator_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OperatorOrdersBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.totalEnergy
        flag 1 (0x2L): viewModel.chargeCount
        flag 2 (0x4L): titleLayout
        flag 3 (0x8L): title
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
