/*
 * A single-button failure dialog fragment that shows a title and message set through setters
 * before creation. onCreateDialog inflates the data-bound layout into an AlertDialog, and
 * bindViews copies the strings and makes the button dismiss. onCreateView clears the window
 * background, and onStart widens the window to three quarters of the screen.
 */
package cn.talvilia.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.BaseDialogFragment;
import cn.talvilia.luckypower.databinding.FailCustomDialogBinding;

import com.klc.cdz.R;

public class FailCustomDialog extends BaseDialogFragment {
    private FailCustomDialogBinding binding;
    private String title;
    private String message;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        DataBindingUtil.inflate(inflater, R.layout.fail_custom_dialog, null, false);
        binding = DataBindingUtil.inflate(inflater, R.layout.fail_custom_dialog, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        bindViews();
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // A zero-alpha color makes the window background transparent, so only the layout draws.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x000000));
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        DisplayMetrics dm = new DisplayMetrics();
        if (dialog != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Three quarters of the display width, truncated, with the height wrapping the
            // content: a 1080 px wide screen gives 810 px.
            int dialogWidth = (int) (dm.widthPixels * 0.75);
            dialog.getWindow().setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void bindViews() {
        binding.dialogTitle.setText(title);
        binding.dialogContext.setText(message);

        binding.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only button closes the dialog; no result is reported to the caller.
                dismiss();
            }
        });
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
