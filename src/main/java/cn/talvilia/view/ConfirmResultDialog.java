/*
 * A result dialog fragment with an optional icon, a title, content and two buttons, all set
 * through setters before it is shown. onCreateDialog builds an AlertDialog around the data-bound
 * layout with a transparent window background. bindViews then copies the stored values in, so
 * changes made after creation are not applied. Each button calls the optional ResultListener and
 * then dismisses.
 */
package cn.talvilia.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import cn.talvilia.common.BaseDialogFragment;
import cn.talvilia.luckypower.databinding.ConfirmResultDialogBinding;

import com.klc.cdz.R;

public class ConfirmResultDialog extends BaseDialogFragment {
    private ConfirmResultDialogBinding binding;
    private String title;
    private String content;
    private String confirmText;
    private String cancelText;
    /**
     * Null keeps the image the layout already defines for successIcon; getIcon returns only what
     * was set here, not what is displayed.
     */
    private Drawable icon;
    private ResultListener callback;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(),
                R.layout.confirm_result_dialog, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(binding.getRoot());
        AlertDialog dialog = builder.create();
        // 0x000000 has zero alpha, so the window background is fully transparent and only the
        // layout's own shape is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x000000));
        // Outside touches do not close the dialog; the buttons dismiss it after notifying the
        // listener.
        dialog.setCanceledOnTouchOutside(false);
        bindViews();
        return dialog;
    }

    private void bindViews() {
        binding.titleView.setText(title);
        binding.contextView.setText(content);

        if (icon != null) {
            binding.successIcon.setImageDrawable(icon);
        }

        // A null or empty label keeps the layout's default button text.
        if (cancelText != null && cancelText.length() > 0) {
            binding.cancelButton.setText(cancelText);
        }
        if (confirmText != null && confirmText.length() > 0) {
            binding.confirmButton.setText(confirmText);
        }
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss; with no listener set, the button only
                // dismisses.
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

    public void setCallback(ResultListener callback) {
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

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public interface ResultListener {
        void onConfirm();

        void onCancel();
    }
}
