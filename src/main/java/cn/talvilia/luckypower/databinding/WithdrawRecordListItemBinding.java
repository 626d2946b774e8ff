/*
 * Binds one withdraw record list row to a WithdrawRecordEntity, copying its date, amount, number
 * and status observables into four text views. setViewModel, or a change to any of those four
 * fields, sets bits in dirtyFlags and requests a rebind. executeBindings takes and clears the
 * bits, re-registers observers on the current entity's fields, and writes only the texts whose
 * masks overlap. The reject reason text is located by id but is not written here. Instances are
 * built through the static inflate and bind methods, which check the root's layout tag.
 */
package cn.talvilia.luckypower.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.talvilia.personal.model.WithdrawRecordEntity;
import cn.talvilia.luckypower.R;

public class WithdrawRecordListItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Only the reject reason text is found by id, at slot 5; slots 0 to 4 come from binding tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * When this is null, a pass sets all four bound texts to null.
     */
    @Nullable
    private WithdrawRecordEntity viewModel;

    // one bit per observed field, then the view model bit, then invalidate-all
    private long dirtyFlags = -1L;

    @NonNull
    public final TextView rejectReasonText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView numberText;

    @NonNull
    private final RelativeLayout rootLayout;

    static {
        viewsWithIds.put(R.id.text_view_reject_reason, 5);
    }

    public WithdrawRecordListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 4 observer slots, one for each registration index 0 to 3; 6 is the size of the view
        // array.
        super(bindingComponent, view, 4);
        Object[] os = mapBindings(bindingComponent, view, 6, includedLayouts, viewsWithIds);
        this.rootLayout = (RelativeLayout) os[0];
        // Clears the binding tag from each tag-found view, leaving the tags free for other code.
        this.rootLayout.setTag(null);
        this.rejectReasonText = (TextView) os[5];
        this.dateText = (TextView) os[2];
        this.dateText.setTag(null);
        this.amountText = (TextView) os[4];
        this.amountText.setTag(null);
        this.statusText = (TextView) os[3];
        this.statusText.setTag(null);
        this.numberText = (TextView) os[1];
        this.numberText.setTag(null);
        setRootTag(view);
        // invalidateAll sets bit 32, which overlaps every text mask, so the first pass writes all
        // four texts.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean result;
            if (this.dirtyFlags != 0L) result = true;
            else result = false;
            return result;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean handled = true;
        // Only id 52 is taken. A value that is not a WithdrawRecordEntity throws
        // ClassCastException on the cast.
        if (52 == variableId) this.setViewModel((WithdrawRecordEntity) value);
        else handled = false;
        return handled;
    }

    public void setViewModel(@Nullable WithdrawRecordEntity viewModel) {
        // The entity is stored before the bit is set, so the pass this call triggers reads the new
        // entity.
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 16 is in all four masks, 0x31 to 0x38, so a new entity rewrites every text and
            // moves each observer to the new entity's fields.
            this.dirtyFlags |= 16L;
        }
        // Uses the same id that setVariable accepts.
        this.notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Nullable
    public WithdrawRecordEntity getViewModel() {
        return this.viewModel;
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        boolean changed;
        switch (index) {
            case 0:
                changed = this.onChangeViewModelDate((ObservableField<String>) object, fieldId);
                break;
            case 1:
                changed = this.onChangeViewModelAmount((ObservableField<String>) object, fieldId);
                break;
            case 2:
                changed = this.onChangeViewModelNumber((ObservableField<String>) object, fieldId);
                break;
            case 3:
                changed = this.onChangeViewModelStatus((ObservableField<String>) object, fieldId);
                break;
            default:
                changed = false;
                break;
        }
        return changed;
    }

    private boolean onChangeViewModelDate(ObservableField<String> field, int fieldId) {
        boolean result;
        // fieldId 0 is the whole-value change that ObservableField.set sends. The four handlers
        // set bits 1, 2, 4 and 8 for slots 0 to 3.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                result = true;
            }
        } else result = false;
        return result;
    }

    private boolean onChangeViewModelAmount(ObservableField<String> field, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                result = true;
            }
        } else result = false;
        return result;
    }

    private boolean onChangeViewModelNumber(ObservableField<String> field, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                result = true;
            }
        } else result = false;
        return result;
    }

    private boolean onChangeViewModelStatus(ObservableField<String> field, int fieldId) {
        boolean result;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                result = true;
            }
        } else result = false;
        return result;
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Flags are copied and cleared under the lock, so a field set during the pass schedules
        // another pass rather than being dropped.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String dateValue = null;
        ObservableField<String> dateField = null;
        WithdrawRecordEntity viewModel = this.viewModel;
        String numberValue;
        String amountValue;
        String statusValue;
        // 0x3f covers the four field bits plus the entity and invalidate-all bits.
        if ((0x3fL & flags) != 0L) {
            // Worked example: amount.set(...) alone gives flags 0x02. Only 0x32 overlaps it, so
            // amountText is rewritten and the other three texts are left as they are.
            if ((0x31L & flags) != 0L) {
                if (viewModel != null) dateField = viewModel.date;
                // Passing null unregisters slot 0, so a row bound with no entity stops watching
                // the previous entity's date.
                this.updateRegistration(0, dateField);
                if (dateField != null) dateValue = dateField.get();
            }
            if ((0x32L & flags) != 0L) {
                ObservableField<String> amountField;
                if (viewModel != null) amountField = viewModel.amount;
                else amountField = null;
                this.updateRegistration(1, amountField);
                if (amountField != null) amountValue = amountField.get();
                else amountValue = null;
            } else amountValue = null;
            if ((0x34L & flags) != 0L) {
                ObservableField<String> numberField;
                if (viewModel != null) numberField = viewModel.number;
                else numberField = null;
                this.updateRegistration(2, numberField);
                if (numberField != null) numberValue = numberField.get();
                else numberValue = null;
            } else numberValue = null;
            if ((0x38L & flags) != 0L) {
                ObservableField<String> statusField;
                if (viewModel != null) statusField = viewModel.status;
                else statusField = null;
                this.updateRegistration(3, statusField);
                if (statusField != null) statusValue = statusField.get();
                else statusValue = null;
            } else statusValue = null;
        } else {
            // With no relevant bits set, no text is written below, so these nulls are never shown.
            amountValue = null;
            statusValue = null;
            dateValue = null;
            numberValue = null;
        }
        // Each text is written under the same mask that guarded reading its value. Status uses bit
        // 8 and number uses bit 4, matching their registration slots.
        if ((0x31L & flags) != 0L) TextViewBindingAdapter.setText(this.dateText, dateValue);
        if ((0x32L & flags) != 0L) TextViewBindingAdapter.setText(this.amountText, amountValue);
        if ((0x38L & flags) != 0L) TextViewBindingAdapter.setText(this.statusText, statusValue);
        if ((0x34L & flags) != 0L) TextViewBindingAdapter.setText(this.numberText, numberValue);
    }

    @NonNull
    public static WithdrawRecordListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent) {
        return inflate(inflater, group, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawRecordListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup group, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil creates this class for the layout id, using the given component.
        return (WithdrawRecordListItemBinding) DataBindingUtil.inflate(inflater, R.layout.withdraw_record_list_ltem, group, attachToParent, bindingComponent);
    }

    @NonNull
    public static WithdrawRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawRecordListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.withdraw_record_list_ltem, null, false), bindingComponent);
    }

    @NonNull
    public static WithdrawRecordListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WithdrawRecordListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's, throwing before the constructor casts
        // any view.
        if (!"layout/withdraw_record_list_ltem_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WithdrawRecordListItemBinding(bindingComponent, view);
    }
}
