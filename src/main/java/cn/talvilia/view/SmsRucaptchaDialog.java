/*
 * Shows an image captcha in an AlertDialog and passes the user's answer, the captcha key and
 * refresh requests to a SmsRucaptchaListener. onCreateDialog inflates the layout, wires the
 * buttons and the input, and then loads the RucaptchaData stored under "rucaptchaData" in the
 * arguments, so those arguments must be set before the dialog is created. After a refresh, the
 * host can call showRucaptcha with new data to replace the image and clear the input.
 */
package cn.talvilia.view;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.talvilia.common.BaseDialogFragment;
import cn.talvilia.coremodel.http.entities.RucaptchaData;
import cn.talvilia.luckypower.databinding.SmsRucaptchaDialogLayoutBinding;
import cn.talvilia.utils.ToastUtil;

import com.klc.cdz.R;

public class SmsRucaptchaDialog extends BaseDialogFragment implements View.OnClickListener {
    private SmsRucaptchaListener listener;

    private SmsRucaptchaDialogLayoutBinding binding;

    public interface SmsRucaptchaListener {
        void onCancel();

        void onSubmit(String key, String code);

        void onRefreshCaptcha();
    }

    /**
     * The current captcha, whose key is sent with each submit, so showRucaptcha must be called
     * again whenever a new image replaces it.
     */
    private RucaptchaData rucaptchaData;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.sms_rucaptha_dialog_layout, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(binding.getRoot());
        final AlertDialog dialog = builder.create();
        // Taps outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
        bindListeners();
        loadRucaptcha();
        return dialog;
    }

    private void bindListeners() {
        binding.cancelImage.setOnClickListener(this);
        binding.changeImageText.setOnClickListener(this);
        binding.rucaptchaIconImage.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        binding.rucaptchaCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Submit is enabled only for non-empty input that does not start with 0. A leading
                // 0 wipes the field, so typing "0" or pasting "05" clears it, and the cleared text
                // runs this method again and leaves submit disabled.
                if (editable.toString().length() > 0) {
                    String inputCode = editable.toString().substring(0, 1);
                    if ("0".equals(inputCode)) {
                        binding.rucaptchaCodeInput.setText("");
                        binding.submitButton.setEnabled(false);
                    } else {
                        binding.submitButton.setEnabled(true);
                    }
                } else {
                    binding.submitButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Every button does nothing until a listener is set, including cancel.
        if (listener != null) {
            int id = view.getId();
            if (id == R.id.cancel) {
                SmsRucaptchaDialog.this.dismiss();
            } else if (id == R.id.change_image || id == R.id.rucaptha_icon) {
                listener.onRefreshCaptcha();
                binding.rucaptchaCodeInput.setText("");
            } else if (id == R.id.submit) {
                // Blank or whitespace-only input shows a hint instead; the text is submitted as
                // typed, without trimming.
                if (binding.rucaptchaCodeInput.getText().toString().trim().length() > 0) {
                    listener.onSubmit(rucaptchaData.getRucaptchaKey(), binding.rucaptchaCodeInput.getText().toString());
                } else {
                    ToastUtil.show(R.string.sms_rucaptha_dialog_title_hint);
                }
            }
        }
    }

    private void loadRucaptcha() {
        Bundle arguments = getArguments();
        rucaptchaData = (RucaptchaData) arguments.getSerializable("rucaptchaData");
        showRucaptcha(rucaptchaData);
    }

    /**
     * base64转为bitmap
     */
    public static Bitmap decodeImage(String base64Data) {
        Bitmap decodeByte = null;
        try {
            // Takes the text after the first comma, for example the payload of
            // "data:image/png;base64,AAAA". Input with no comma throws here, the exception is
            // caught, and the method returns null.
            String base64 = base64Data.split(",")[1];
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            decodeByte = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return decodeByte;
    }

    public void showRucaptcha(RucaptchaData rucaptchaData) {
        this.rucaptchaData = rucaptchaData;
        Bitmap bitmap = decodeImage(rucaptchaData.getImageData());
        // A null bitmap from decodeImage leaves the image view empty.
        binding.rucaptchaIconImage.setImageBitmap(bitmap);
        binding.rucaptchaCodeInput.setText("");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void setSmsRucaptchaOnClickListener(SmsRucaptchaListener listener) {
        this.listener = listener;
    }
}
