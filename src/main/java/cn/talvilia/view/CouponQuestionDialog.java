/*
 * Shows a static coupon help dialog whose only control is a close icon. onCreateDialog inflates
 * the data-bound layout into an AlertDialog that ignores outside touches and wires the icon, and
 * onCreateView then clears the window background.
 */
package cn.talvilia.view;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.BaseDialogFragment;
import cn.talvilia.luckypower.databinding.CouponQuestionBinding;

import com.klc.cdz.R;

public class CouponQuestionDialog extends BaseDialogFragment {

    private CouponQuestionBinding binding;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.coupon_question_layout, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        bindCloseButton();
        return dialog;
    }

    private void bindCloseButton() {
        // Raising the icon above its siblings keeps it drawn on top and clickable where other
        // views in the layout overlap it.
        binding.closeIcon.bringToFront();
        binding.closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Zero alpha makes the window transparent; getDialog is non-null here because the dialog
        // is created before onCreateView.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x000000));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        // Only forwards to the superclass, so arguments are stored but this dialog never reads
        // them.
        super.setArguments(args);
    }
}
