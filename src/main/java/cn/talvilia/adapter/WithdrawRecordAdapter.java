/*
 * Lists withdrawal records and colours each status label by the record's status string. Rejected
 * records also show a reason link. Tapping it opens one shared confirm dialog holding that
 * record's reason, and confirming opens the withdraw application screen. The dialog is created on
 * the first tap and reused, with only its content changing on each tap.
 */
package cn.talvilia.adapter;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.BindingListAdapter;
import cn.talvilia.luckypower.databinding.WithdrawRecordListItemBinding;
import cn.talvilia.personal.model.WithdrawRecordEntity;
import cn.talvilia.view.ConfirmCustomDialog;

import com.klc.cdz.R;

import java.util.List;

public class WithdrawRecordAdapter extends BindingListAdapter<WithdrawRecordEntity> {
    private Activity activity4;
    /**
     * Null until the first reason tap, then kept for the adapter's lifetime; each tap rewrites its
     * content before showing it.
     */
    private ConfirmCustomDialog rejectDialog;

    public WithdrawRecordAdapter(Activity activity, int resource, int textViewResourceId, List<WithdrawRecordEntity> objects) {
        super(activity, resource, textViewResourceId, objects);
        this.activity4 = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = super.getView(position, convertView, parent);
        WithdrawRecordListItemBinding binding = (WithdrawRecordListItemBinding) DataBindingUtil.bind(convertView);

        final WithdrawRecordEntity record = getItem(position);
        // Only rejected records show the reason text and get a click handler. The else branch
        // hides it and clears the handler, so a recycled row cannot open an older record's reason.
        if ("已拒绝".equals(record.status.get())) {
            binding.statusText.setTextColor(activity4.getResources().getColor(R.color.progress_charge_name_start_default_color));
            binding.rejectReasonText.setVisibility(View.VISIBLE);
            binding.rejectReasonText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Lazy creation sets the title, the confirm text and the callback once, before
                    // the first show.
                    if (null == rejectDialog) createRejectDialog();
                    rejectDialog.setContent(record.reason.get());
                    // Shown through the Activity's framework FragmentManager with the tag
                    // "WithdrawRecordAdapter".
                    rejectDialog.show(activity4.getFragmentManager(), "WithdrawRecordAdapter");
                }
            });
        } else {
            binding.rejectReasonText.setVisibility(View.GONE);
            binding.rejectReasonText.setOnClickListener(null);
        }
        // Colours are set by separate ifs. A status matching none of the four strings keeps
        // whatever text colour the row already had.
        if ("待审核".equals(record.status.get())) {
            binding.statusText.setTextColor(activity4.getResources().getColor(R.color.status_in_progress));
        }

        if ("已通过".equals(record.status.get())) {
            binding.statusText.setTextColor(activity4.getResources().getColor(R.color.available_charge));
        }
        if ("已转账".equals(record.status.get())) {
            binding.statusText.setTextColor(activity4.getResources().getColor(R.color.status_closed));
        }
        return convertView;
    }

    private void createRejectDialog() {
        rejectDialog = new ConfirmCustomDialog();
        rejectDialog.setTitle(activity4.getString(R.string.withdraw_reject_reason_hint));
        rejectDialog.setConfirmText(activity4.getString(R.string.withdraw_reapply_hint));
        rejectDialog.setCallback(new ConfirmCustomDialog.ConfirmListener() {
            @Override public void onConfirm() {
                // Confirming sends the user to apply for a withdrawal again; onCancel takes no
                // action here.
                ARouterManager.navigate(activity4, activity4.getClass().getSimpleName(), "/personal/withdrawApplyActivity");
            }

            @Override public void onCancel() {

            }
        });
    }

}
