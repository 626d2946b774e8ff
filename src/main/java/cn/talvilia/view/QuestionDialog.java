/*
 * Shows the question layout in a dialog fragment that the user closes through its close icon;
 * outside touches are disabled. onCreateDialog inflates the binding, builds an AlertDialog around
 * its root and wires the close icon. onCreateView then runs after the dialog exists and makes the
 * window background transparent.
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
import cn.talvilia.luckypower.databinding.QuestionLayoutBinding;

import com.klc.cdz.R;

public class QuestionDialog extends BaseDialogFragment{
    private QuestionLayoutBinding binding;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated with no parent because AlertDialog.Builder.setView takes the root. The binding
        // must exist before setupCloseButton runs below.
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.question_layout, null, false);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        setupCloseButton();
        return dialog;
    }

    private void setupCloseButton() {
        // bringToFront raises the icon above its siblings, so overlapping content neither covers
        // it nor takes its taps.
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
        // getDialog() is already set at this point because DialogFragment creates the dialog
        // before the view. The transparent fill lets the layout's own shape show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }
}
