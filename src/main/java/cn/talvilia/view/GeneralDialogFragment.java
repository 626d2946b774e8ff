/*
 * Shows a message dialog whose text, icon and button label come from the fragment arguments, and
 * which cannot be cancelled by back or outside touches. The button runs the finish listener and
 * then dismisses; onStart() makes the window transparent and 80% of the display width.
 */
package cn.talvilia.view;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.talvilia.common.BaseDialogFragment;
import cn.talvilia.luckypower.databinding.GeneralDialogLayoutBinding;

import com.klc.cdz.R;

public class GeneralDialogFragment extends BaseDialogFragment {
    private GeneralDialogLayoutBinding binding;

    private FinishListener finishListener;

    public void setListener(FinishListener finishListener){
        this.finishListener=finishListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.general_dialog_layout, container, false);
        initArguments();

        binding.finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the button does nothing and the dialog stays open, since it
                // cannot be cancelled.
                if (finishListener!=null){
                    finishListener.finish();
                    getDialog().dismiss();
                }
            }
        });

        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return binding.getRoot();
    }

    private void initArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            String message = bundle.getString("message");
            String finishHint = bundle.getString("finishHint");
            // Bundle.getInt returns 0 for a missing key, so the arguments must carry a valid
            // drawable id under "resourcesId".
            int resourcesId = bundle.getInt("resourcesId");

            binding.contextText.setText(message);
            binding.iconImage.setImageDrawable(getResources().getDrawable(resourcesId));
            // A null or empty finishHint keeps the button text from the layout.
            if (finishHint!=null&&finishHint.length()>0){
                binding.finishButton.setText(finishHint);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        // Width is 80% of the display, e.g. 1080 px gives 864 px; height fits the content.
        params.width = (int) (size.x * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
    public interface FinishListener{
        public void finish();
    }
}
