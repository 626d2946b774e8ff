/*
 * Shows a full-width dialog pinned to the bottom edge that offers two map types and a cancel
 * action, and reports the choice through an optional Listener. onCreate inflates the layout and
 * routes every clickable view to this dialog's single onClick, which dispatches on view id. show
 * then resizes the window. Map and cancel clicks do not close the dialog themselves. The listener
 * receives the dialog and decides whether to dismiss it.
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
import android.view.WindowManager;

import cn.talvilia.luckypower.databinding.NavigationDialogBinding;

import com.klc.cdz.R;

public class NavigationDialog extends Dialog implements android.view.View.OnClickListener {
    /**
     * These codes are the values passed to Listener.onMapSelected, so a listener compares against
     * them to learn which map type was picked.
     */
    public static final int GAODE_TYPE = 1;
    public static final int BAIDU_TYPE = 2;

    private NavigationDialogBinding binding;
    /**
     * Optional; while null, map and cancel clicks do nothing and only the click on the view with
     * id parent closes the dialog.
     */
    private Listener listener;
    /**
     * Kept so onCreate can fetch the layout inflater service from the same context the dialog was
     * built with.
     */
    private Context context;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onMapSelected(Dialog dialog, int type);
        void onCancel(Dialog dialog);
    }

    public NavigationDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public NavigationDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent and not attached, because setContentView on the next line
        // attaches the root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.navigation_dialog, null, false);
        setContentView(binding.getRoot());

        setupClickListeners();
    }

    private void setupClickListeners() {
        binding.baiduButton.setOnClickListener(this);
        binding.gaodeButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);
        binding.rootLayout.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();

        // Window attributes are changed after super.show(). BOTTOM gravity with MATCH_PARENT width
        // and WRAP_CONTENT height yields a sheet that spans the screen width and is only as tall
        // as its content.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gaode_btn:
                if (listener != null) listener.onMapSelected(this, GAODE_TYPE);
                break;
            case R.id.baidu_btn:
                if (listener != null) listener.onMapSelected(this, BAIDU_TYPE);
                break;
            case R.id.cancel_btn:
                if (listener != null) listener.onCancel(this);
                break;
            // This case closes the dialog directly and never notifies the listener, unlike the
            // three cases above.
            case R.id.parent:
                dismiss();
                break;
        }
    }
}
