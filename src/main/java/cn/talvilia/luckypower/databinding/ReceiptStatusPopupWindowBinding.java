/*
 * Binds a popup of six receipt-status rows to a NotificationSettingsModel by showing or hiding a
 * check icon in each row. Six ObservableBoolean fields of the model are watched in local listener
 * slots 0 to 5, and each slot owns one dirty bit. Replacing the model sets bit 0x40 and a full
 * invalidation sets bit 0x80, so either one redraws every icon. Whenever a bit is set, a rebind is
 * requested. executeBindings then takes and clears all the bits at once and updates only the icons
 * whose masks overlap them. Callers obtain an instance through inflate or bind, which check the
 * root view's layout tag first.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.ObservableBoolean;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.talvilia.luckypower.R;

@SuppressWarnings("unchecked")
public class ReceiptStatusPopupWindowBinding extends android.databinding.ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings is given no include table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the six row layouts, which have ids but no binding expressions, to slots 7 to 12 of the
     * array returned by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.status_all, 7);
        sViewsWithIds.put(R.id.status_pending, 8);
        sViewsWithIds.put(R.id.status_cancelled, 9);
        sViewsWithIds.put(R.id.status_rejected, 10);
        sViewsWithIds.put(R.id.status_done, 11);
        sViewsWithIds.put(R.id.status_passed, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The six icons below are the views with binding expressions, and they occupy binding slots 1
     * to 6.
     */
    @NonNull
    private final ImageView allIcon;
    @NonNull
    private final ImageView pendingIcon;
    @NonNull
    private final ImageView cancelledIcon;
    @NonNull
    private final ImageView rejectedIcon;
    @NonNull
    private final ImageView doneIcon;
    @NonNull
    private final ImageView passedIcon;
    /**
     * The row layouts are public so callers can attach click handling to them; this class never
     * writes to them.
     */
    @NonNull
    public final RelativeLayout allStatusLayout;
    @NonNull
    public final RelativeLayout cancelledStatusLayout;
    @NonNull
    public final RelativeLayout doneStatusLayout;
    @NonNull
    public final RelativeLayout passedStatusLayout;
    @NonNull
    public final RelativeLayout pendingStatusLayout;
    @NonNull
    public final RelativeLayout rejectedStatusLayout;
    // variables
    @Nullable
    private cn.talvilia.common.model.NotificationSettingsModel viewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces this with the
     * single bit 0x80 before any binding pass runs.
     */
    private long dirtyFlags = -1L;

    /**
     * The 6 passed to super is the number of local observable slots that updateRegistration uses;
     * the 13 passed to mapBindings is the total number of views collected, counting the root.
     */
    public ReceiptStatusPopupWindowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, includes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        // The tags on the root and on the icons carry binding markers, so they are cleared once
        // the views have been collected, which leaves each view's tag free for other use.
        rootLayout.setTag(null);
        allIcon = (ImageView) bindings[1];
        allIcon.setTag(null);
        pendingIcon = (ImageView) bindings[2];
        pendingIcon.setTag(null);
        cancelledIcon = (ImageView) bindings[3];
        cancelledIcon.setTag(null);
        rejectedIcon = (ImageView) bindings[4];
        rejectedIcon.setTag(null);
        doneIcon = (ImageView) bindings[5];
        doneIcon.setTag(null);
        passedIcon = (ImageView) bindings[6];
        passedIcon.setTag(null);
        this.allStatusLayout = (RelativeLayout) bindings[7];
        this.cancelledStatusLayout = (RelativeLayout) bindings[9];
        this.doneStatusLayout = (RelativeLayout) bindings[11];
        this.passedStatusLayout = (RelativeLayout) bindings[12];
        this.pendingStatusLayout = (RelativeLayout) bindings[8];
        this.rejectedStatusLayout = (RelativeLayout) bindings[10];
        // Marks the root as belonging to this binding so that a later bind lookup on the same view
        // can find it.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x80. Every block mask in executeBindings includes 0x80, so
     * the next pass re-reads all six model fields.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any bit still set means executeBindings has not yet taken the latest changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Accepts only variable id 38 and returns false for any other id, so a generic caller can tell
     * whether this layout uses the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (38 == variableId) {
            setViewModel((cn.talvilia.common.model.NotificationSettingsModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Accepts null. Bit 0x40 appears in every block mask, so a new model re-reads all six fields
     * and moves all six listener registrations onto the new model's observables.
     */
    public void setViewModel(@Nullable cn.talvilia.common.model.NotificationSettingsModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Nullable
    public cn.talvilia.common.model.NotificationSettingsModel getViewModel() {
        return viewModel;
    }

    /**
     * localFieldId is the slot that was passed to updateRegistration. Slot 1 holds promoAlert, so
     * a change to it arrives here as case 1 and sets bit 0x2, which the 0xc2 block of
     * executeBindings checks.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAllStatusChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onPendingStatusChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onCancelledStatusChanged((ObservableBoolean) object, fieldId);
            case 3:
                return onRejectedStatusChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onDoneStatusChanged((ObservableBoolean) object, fieldId);
            case 5:
                return onPassedStatusChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the slot dirty; any other field id is ignored and returns false. The
     * same rule holds for all six handlers, and each one differs only in the bit it sets.
     */
    private boolean onAllStatusChanged(ObservableBoolean AllStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onPendingStatusChanged(ObservableBoolean PendingStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onCancelledStatusChanged(ObservableBoolean CancelledStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onRejectedStatusChanged(ObservableBoolean RejectedStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onDoneStatusChanged(ObservableBoolean DoneStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onPassedStatusChanged(ObservableBoolean PassedStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    /**
     * Works in two phases: it first computes new values for the dirty slots, then applies them to
     * the views, each under the same mask. For example, if only promoAlert changes, the bits are
     * 0x2. Then 0x2 & 0xc2 is nonzero, while 0xc1, 0xc4, 0xc8, 0xd0 and 0xe0 give zero with 0x2,
     * so only passedIcon's visibility is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        cn.talvilia.common.model.NotificationSettingsModel viewModel = this.viewModel;
        android.databinding.ObservableBoolean AllStatus = null;
        Drawable allIconDrawable = null;
        int passedIconVisibility = 0;
        int pendingIconVisibility = 0;
        int rejectedIconVisibility = 0;
        int cancelledIconVisibility = 0;
        int doneIconVisibility = 0;

        // 0xff covers the six slot bits, the model bit and the invalidate bit, so no model field
        // is read unless at least one of them is set.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.smsEnabled
                if (viewModel != null) {
                    AllStatus = viewModel.smsEnabled;
                }
                // Moves the slot 0 listener to the current observable, or drops it when the model
                // or field is null, so changes to a replaced model no longer reach this binding.
                updateRegistration(0, AllStatus);

                // Treats a missing model or field as false, so a null model shows the unchecked
                // drawable and leaves the other five icons GONE.
                boolean AllStatusBooleanGet = false;
                if (AllStatus != null) {
                    AllStatusBooleanGet = AllStatus.get();
                }
                if ((dirtyFlags & 0xc1L) != 0) {
                    if (AllStatusBooleanGet) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // This row swaps between two drawables, whereas the other five rows toggle
                // visibility.
                allIconDrawable = AllStatusBooleanGet ? getDrawableFromResource(allIcon, R.drawable.receipt_record_filter_checked) : getDrawableFromResource(allIcon, R.drawable.receipt_record_filter_unchecked);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.promoAlert
                android.databinding.ObservableBoolean PassedStatus = null;
                if (viewModel != null) {
                    PassedStatus = viewModel.promoAlert;
                }
                updateRegistration(1, PassedStatus);

                boolean PassedStatusBooleanGet = false;
                if (PassedStatus != null) {
                    PassedStatusBooleanGet = PassedStatus.get();
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if (PassedStatusBooleanGet) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }

                // GONE rather than INVISIBLE, so a hidden icon takes up no space in its row.
                passedIconVisibility = PassedStatusBooleanGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.pushEnabled
                android.databinding.ObservableBoolean PendingStatus = null;
                if (viewModel != null) {
                    PendingStatus = viewModel.pushEnabled;
                }
                updateRegistration(2, PendingStatus);

                boolean PendingStatusBooleanGet = false;
                if (PendingStatus != null) {
                    PendingStatusBooleanGet = PendingStatus.get();
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (PendingStatusBooleanGet) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }

                pendingIconVisibility = PendingStatusBooleanGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                // read viewModel.chargeAlert
                android.databinding.ObservableBoolean RejectedStatus = null;
                if (viewModel != null) {
                    RejectedStatus = viewModel.chargeAlert;
                }
                updateRegistration(3, RejectedStatus);

                boolean RejectedStatusBooleanGet = false;
                if (RejectedStatus != null) {
                    RejectedStatusBooleanGet = RejectedStatus.get();
                }
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (RejectedStatusBooleanGet) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                rejectedIconVisibility = RejectedStatusBooleanGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.orderAlert
                android.databinding.ObservableBoolean DoneStatus = null;
                if (viewModel != null) {
                    DoneStatus = viewModel.orderAlert;
                }
                updateRegistration(4, DoneStatus);

                boolean DoneStatusBooleanGet = false;
                if (DoneStatus != null) {
                    DoneStatusBooleanGet = DoneStatus.get();
                }
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (DoneStatusBooleanGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }

                doneIconVisibility = DoneStatusBooleanGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.emailEnabled
                android.databinding.ObservableBoolean CancelledStatus = null;
                if (viewModel != null) {
                    CancelledStatus = viewModel.emailEnabled;
                }
                updateRegistration(5, CancelledStatus);

                boolean CancelledStatusBooleanGet = false;
                if (CancelledStatus != null) {
                    CancelledStatusBooleanGet = CancelledStatus.get();
                }

                // In this block the visibility is worked out before the extra flag bit is set; the
                // order makes no difference to the value applied below.
                cancelledIconVisibility = CancelledStatusBooleanGet ? android.view.View.VISIBLE : android.view.View.GONE;
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (CancelledStatusBooleanGet) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            }
        }
        // The views are written only after every value has been computed, and each write is
        // guarded by the mask that produced its value, so untouched icons are not reset.
        if ((dirtyFlags & 0xc1L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.allIcon, allIconDrawable);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.pendingIcon.setVisibility(pendingIconVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.cancelledIcon.setVisibility(cancelledIconVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.rejectedIcon.setVisibility(rejectedIconVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            this.doneIcon.setVisibility(doneIconVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.passedIcon.setVisibility(passedIconVisibility);
        }
    }

    /**
     * Uses the app's default binding component.
     */
    @NonNull
    public static ReceiptStatusPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate the layout and create the binding, and attaches the result to
     * root when attachToRoot is true.
     */
    @NonNull
    public static ReceiptStatusPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ReceiptStatusPopupWindowBinding)android.databinding.DataBindingUtil.inflate(inflater, cn.talvilia.luckypower.R.layout.receipt_status_popup_window_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ReceiptStatusPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent and binds it directly, so the view's root layout params
     * come from the layout file alone.
     */
    @NonNull
    public static ReceiptStatusPopupWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(cn.talvilia.luckypower.R.layout.receipt_status_popup_window_layout, null, false), bindingComponent);
    }

    @NonNull
    public static ReceiptStatusPopupWindowBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException unless the view's tag is this layout's marker string, which
     * prevents the wrong layout from being cast into these view fields.
     */
    @NonNull
    public static ReceiptStatusPopupWindowBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/receipt_status_popup_window_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReceiptStatusPopupWindowBinding(bindingComponent, view);
    }
}
