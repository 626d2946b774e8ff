/*
 * Shows a user-agreement prompt as a dialog fragment that cannot be cancelled, with three actions.
 * Agreeing records first-launch flags in AppPreferences, dismisses the dialog and notifies an
 * optional OnFinishListener. Exiting finishes the tracked activities and sends the user to the
 * home screen. The link opens the agreement page through an ARouter route. Cancel, outside touches
 * and the back key are all blocked, so agreeing or exiting are the only ways out. onStart sizes
 * the window to 85% of the screen width on a transparent background.
 */
package cn.talvilia.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.talvilia.common.ARouterManager;
import cn.talvilia.common.ActivityStack;
import cn.talvilia.common.BaseDialogFragment;
import cn.talvilia.coremodel.callback.AppPreferences;
import cn.talvilia.luckypower.databinding.PrivacyConfirmDialogLayoutBinding;

import com.klc.cdz.R;

/**
 * 展示与用户协议相关的提示
 */

public class PrivacyConfirmDialog extends BaseDialogFragment {
    private PrivacyConfirmDialogLayoutBinding binding;
    /**
     * Optional; when null, agreeing still records both flags and dismisses the dialog.
     */
    private OnFinishListener listener;

    public void setListener(OnFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.privacy_confirm_dialog_layout, container, false);

        binding.buttonPrivacyAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both preferences are marked before the dismissal and before the listener
                // callback runs.
                AppPreferences.getInstance().markFirstInstallDone();
                AppPreferences.getInstance().markFirstOpened();
                getDialog().dismiss();
                if (listener != null) {
                    listener.finish();
                }
            }
        });

        binding.textViewExitApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes every activity held by ActivityStack, then the host activity, then
                // starts the home-screen intent, which leaves the app in the background.
                ActivityStack.getInstance().finishAll();
                // 系统退出
                System.gc();
                getActivity().finish();
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);

            }
        });

        binding.textViewPrivacyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The page title and address travel in a Bundle to the /common/webAppActivity
                // route, tagged with this class name as the source.
                bundle.putString("title", "用户协议");
                bundle.putString("url", "https://privacy-webapp.example/app_enduser_privacy");
                ARouterManager.navigateWithBundle(getActivity(), "PrivacyConfirmDialog", "/common/webAppActivity", bundle);
            }
        });

        // Together with the key listener below, these settings leave agree or exit as the only way
        // to close the prompt.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Only the back key is consumed, by returning true for both its down and up
                // events; every other key falls through to default handling.
                if (i == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        return binding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();

        // ColorDrawable(0) is fully transparent, so only the layout's own background is drawn
        // around the content.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        Point screen = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(screen);

        // For example, a screen 1080 pixels wide gives (int)(1080 * 0.85) = 918 pixels, and the
        // height follows the content.
        lp.width = (int) (screen.x * 0.85);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


    /**
     * Runs after the user agrees, once the dialog has been dismissed.
     */
    public interface OnFinishListener {
        void finish();
    }
}
