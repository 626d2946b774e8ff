/*
 * Offers a bottom sheet with take-photo, pick-photo and cancel choices, and forwards the two photo
 * choices to a PictureTypeListener. onCreate inflates the layout with the context given at
 * construction and connects four clickable views to onClick. show() places the window at the
 * bottom of the screen at full width.
 */
package cn.talvilia.view;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import cn.talvilia.luckypower.databinding.UpdatePictureTypeDialogBinding;

import com.klc.cdz.R;

public class UpdatePictureTypeDialog extends Dialog implements View.OnClickListener {
    public interface PictureTypeListener {
        void onTakePhoto();

        void onPickPhoto();
    }

    private Context context;
    private UpdatePictureTypeDialogBinding binding;
    private PictureTypeListener listener;


    public void setListener(PictureTypeListener listener) {
        this.listener = listener;
    }

    public UpdatePictureTypeDialog(@NonNull Context context) {
        super(context);
        // Kept so onCreate can get the layout inflater from it.
        this.context = context;
    }

    public UpdatePictureTypeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), R.layout.update_picture_type_dialog, null, false);
        setContentView(binding.getRoot());
        bindClicks();
    }

    private void bindClicks() {
        binding.takePhotoButton.setOnClickListener(this);
        binding.pickPhotoButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.rootLayout.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are changed after super.show(), once the dialog exists; the sheet sits
        // at the bottom, as wide as the screen and as tall as its content.
        android.view.WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The photo choices act, and close the dialog, only when a listener is set; cancel and a
        // tap on the view with id parent always close it.
        if (id == R.id.take_photo_btn) {
            if (listener != null) {
                listener.onTakePhoto();
                dismiss();
            }
        } else if (id == R.id.pick_photo_btn) {
            if (listener != null) {
                listener.onPickPhoto();
                dismiss();
            }
        } else if (id == R.id.cancel_btn) {
            dismiss();
        } else if (id == R.id.parent) {
            dismiss();
        }
    }
}
