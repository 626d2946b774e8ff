/*
 * Shows an app-update prompt built from the UpdateAppBean passed under "updateApp" through
 * newInstance. onCreate reads the bean, onCreateView decides whether the dialog can be dismissed,
 * and onViewCreated wires the buttons and fills in the title and the log. Tapping update tells the
 * listener and replaces the button with a progress bar, which callers reach through
 * getProgressBar.
 */
package cn.talvilia.view;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.talvilia.common.BaseDialogFragment;
import cn.talvilia.common.model.SimpleFieldsModel;
import cn.talvilia.luckypower.databinding.UpdateDialogLayoutBinding;

import com.klc.cdz.R;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.view.NumberProgressBar;

public class UpdateAppDialog extends BaseDialogFragment {
    private Button updateButton;
    private ImageView cancelButton;
    private TextView contentView;
    private TextView titleView;
    private NumberProgressBar progressBar;
    private UpdateAppBean updateInfo;
    private UpdateDialogLayoutBinding binding;

    public interface UpdateDialogListener {
        void onUpdate(Dialog dialog);

        void onCancel(Dialog dialog);
    }

    /**
     * Optional, and every callback below checks it for null.
     */
    private UpdateDialogListener listener;

    public static UpdateAppDialog newInstance(Bundle args) {
        UpdateAppDialog dialogFragment = new UpdateAppDialog();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // The arguments must hold the bean, because getArguments() is used directly without a null
        // check.
        updateInfo = (UpdateAppBean) arguments.getSerializable("updateApp");
        setStyle(STYLE_NO_TITLE, R.style.update_app_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.update_dialog_layout, container, false);
        // When isConstraint() is true, back, outside taps and the close icon are all disabled, so update is
        // the only way out.
        if (updateInfo != null) {
            setCancelable(!updateInfo.isConstraint());
            getDialog().setCanceledOnTouchOutside(!updateInfo.isConstraint());
            binding.imageViewCancel.setVisibility(updateInfo.isConstraint() ? View.GONE : View.VISIBLE);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews();
        bindUpdateInfo();
    }

    private void bindUpdateInfo() {
        SimpleFieldsModel model = new SimpleFieldsModel();
        // The title is the update_title_hint string formatted with the new version, and the update
        // log becomes the body text.
        model.first.set(String.format(getString(R.string.update_title_hint), updateInfo.getNewVersion()));
        model.second.set(updateInfo.getUpdateLog());
        binding.setUpdateInfo(model);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The width is 85% of the screen, so 1080 px gives 918 px; the height wraps the
            // content.
            int width = (int) (dm.widthPixels * 0.85);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void bindViews() {
        progressBar = binding.progressBar;
        titleView = binding.textViewTitle;
        updateButton = binding.updateButton;
        cancelButton = binding.imageViewCancel;
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onUpdate(getDialog());
                }
                // The button is hidden after one tap so an update cannot be started twice, and the
                // progress bar takes its place.
                updateButton.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel(getDialog());
                }
                // This dismissal also reaches onDismiss, which reports onCancel as well.
                getDialog().dismiss();
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    public NumberProgressBar getProgressBar() {
        // Null until onViewCreated has bound the views.
        return progressBar;
    }

    public void setListener(UpdateDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal reports onCancel, including one after an update has begun, and the
        // listener runs before super.onDismiss.
        if (listener != null) {
            listener.onCancel(getDialog());
        }
        super.onDismiss(dialog);
    }
}
