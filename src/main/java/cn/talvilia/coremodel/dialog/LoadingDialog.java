/*
 * Shows a progress dialog whose message is fixed when it is constructed, styled by
 * R.style.login_loading and drawn at 80% window opacity. The view is built in the constructor, and
 * setCancelable(false) is applied last, so the back key is handled by onKeyDown, which dismisses
 * the dialog while it is showing.
 */
package cn.talvilia.coremodel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.TextView;

import com.klc.cdz.R;

public class LoadingDialog extends Dialog {
    private Context context;
    private TextView messageView;
    private String message;

    public LoadingDialog(@NonNull Context context, String message) {
        super(context, R.style.login_loading);
        this.context = context;
        this.message = message;

        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (isShowing())
                    dismiss();
                break;
        }
        // Returning true for every key, not just back, marks each key event as handled here.
        return true;
    }

    private void initView() {
        setContentView(R.layout.login_dialog_view);

        setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams windowManager = getWindow().getAttributes();
        windowManager.alpha = 0.8f;
        getWindow().setAttributes(windowManager);
        setCancelable(false);

        messageView = (TextView) findViewById(com.pxy.R.id.message);
        messageView.setText(message);
    }
}
