/*
 * Shows a 140dp-wide status filter menu whose rows toggle observable flags in a
 * NotificationSettingsModel bound to the layout. Each row click flips one status, then recomputes
 * the all flag. The all row sets or clears every status at once. Dismissal is refused with a toast
 * while no status is selected. A successful dismissal hands the same filter instance to the
 * DataCallback listener.
 */
package cn.talvilia.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.talvilia.common.model.NotificationSettingsModel;
import cn.talvilia.coremodel.callback.DataCallback;
import cn.talvilia.luckypower.databinding.ReceiptStatusPopupWindowBinding;
import cn.talvilia.utils.ScreenUtils;
import cn.talvilia.utils.ToastUtil;

import com.klc.cdz.R;

/**
 * 状态筛选菜单
 */

public class ReceiptStatusPopupWindow extends PopupWindow implements android.view.View.OnClickListener {
    /**
     * A single model for the life of the popup. The layout observes it, and the listener receives
     * this same object, so later clicks change what the listener holds.
     */
    private NotificationSettingsModel filter = new NotificationSettingsModel();
    private ReceiptStatusPopupWindowBinding binding;
    private DataCallback<NotificationSettingsModel> listener;

    public ReceiptStatusPopupWindow(Context context) {
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ScreenUtils.dpToPx(context, 140.0F));
        // Outside touches and focus let a tap outside or a back press request a dismiss. That
        // request goes through the dismiss override below and can be refused.
        setOutsideTouchable(true);
        setFocusable(true);
        // A transparent background, so only the inflated layout is drawn.
        setBackgroundDrawable(new ColorDrawable(0));

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.receipt_status_popup_window_layout, null, false);
        // The model is bound before the content is set, so the rows show the current flags when
        // the popup first appears.
        binding.setViewModel(filter);
        setContentView(binding.getRoot());

        bindClickListeners();
    }

    private void bindClickListeners() {
        // Every row forwards to onClick, which tells them apart by view id.
        binding.allStatusLayout.setOnClickListener(this);
        binding.pendingStatusLayout.setOnClickListener(this);
        binding.cancelledStatusLayout.setOnClickListener(this);
        binding.rejectedStatusLayout.setOnClickListener(this);
        binding.doneStatusLayout.setOnClickListener(this);
        binding.passedStatusLayout.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        // For example, tapping all twice clears every flag, so a tap outside shows the hint and
        // the popup stays open.
        boolean noStatusHasSelected = hasNoStatusSelected();
        if (noStatusHasSelected) {
            ToastUtil.show(R.string.no_choice_status_hint);
            return;
        }
        super.dismiss();
        // Runs only after the window has actually closed, never when dismissal was refused.
        if (listener != null) listener.onResult(filter);
    }

    private boolean hasNoStatusSelected() {
        // The all flag is not checked, since syncAllStatus and setAllStatus keep it true only when
        // all five statuses are true.
        return filter.passed.get() == false
                && filter.rejected.get() == false
                && filter.cancelled.get() == false
                && filter.pending.get() == false
                && filter.done.get() == false;
    }

    public void setListener(DataCallback<NotificationSettingsModel> listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.status_passed: {
                // Each status case flips its own flag and then falls through to syncAllStatus
                // after the switch.
                filter.passed.set(filter.passed.get() ? false : true);
                break;
            }
            case R.id.status_rejected: {
                filter.rejected.set(filter.rejected.get() ? false : true);
                break;
            }
            case R.id.status_cancelled: {
                filter.cancelled.set(filter.cancelled.get() ? false : true);
                break;
            }
            case R.id.status_done: {
                filter.done.set(filter.done.get() ? false : true);
                break;
            }
            case R.id.status_all: {
                // all inverts its current value and writes it to all six flags, then returns
                // early, because the statuses already match and syncAllStatus would add nothing.
                boolean allSelected = filter.all.get() ? false : true;
                setAllStatus(allSelected);
                return;
            }
            case R.id.status_pending: {
                filter.pending.set(filter.pending.get() ? false : true);
                break;
            }
        }
        // For example, with four statuses on, turning on the fifth makes all true, and turning any
        // one off makes it false again.
        syncAllStatus();
    }

    private void syncAllStatus() {
        filter.all.set(
                filter.done.get()
                        && filter.pending.get()
                        && filter.rejected.get()
                        && filter.cancelled.get()
                        && filter.passed.get());
    }

    private void setAllStatus(boolean allSelected) {
        filter.all.set(allSelected);
        filter.done.set(allSelected);
        filter.cancelled.set(allSelected);
        filter.pending.set(allSelected);
        filter.rejected.set(allSelected);
        filter.passed.set(allSelected);
    }
}
