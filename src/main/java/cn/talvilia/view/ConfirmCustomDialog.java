/*
 * A two-button confirmation dialog fragment whose title, content and optional button labels are
 * set through setters before it is shown. onCreateDialog inflates the data-bound layout into an
 * AlertDialog, and bindViews copies the stored strings into it, so setters called after creation
 * do not reach the visible views. Each button notifies the optional ConfirmListener and then
 * dismisses the dialog.
 */
package cn.talvilia.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.common.BaseDialogFragment;
import cn.talvilia.luckypower.databinding.ConfirmCustomDialogBinding;

import com.klc.cdz.R;

public class ConfirmCustomDialog extends BaseDialogFragment {
    private ConfirmCustomDialogBinding binding;
    private String title;
    private String content;
    private String confirmText;
    private String cancelText;
    private ConfirmListener callback;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.confirm_custom_dialog, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        // Outside touches do not close the dialog, so it normally ends through one of its two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        bindViews();
        return dialog;
    }

    private void bindViews() {
        binding.titleView.setText(title);
        binding.contextView.setText(content);
        // A null or empty label leaves the button text defined in the layout in place.
        if (cancelText != null && cancelText.length() > 0) {
            binding.cancelButton.setText(cancelText);
        }
        if (confirmText != null && confirmText.length() > 0) {
            binding.confirmButton.setText(confirmText);
        }
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with none set, a click only dismisses.
                if (callback != null) {
                    callback.onConfirm();
                }
                dismiss();
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onCancel();
                }
                dismiss();
            }
        });
    }

    public void setCallback(ConfirmListener callback) {
        this.callback = callback;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    /**
     * Gets one call per button press, made before the dialog dismisses.
     */
    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
