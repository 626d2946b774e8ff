/*
 * Shows a waiting dialog with a RoundProgressBar and an optional message, using the progressDialog
 * style. The constructor only stores the message and context. build must run before show or
 * setProgress, because it inflates the layout and looks up the views that setProgress uses.
 */
package cn.talvilia.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.klc.cdz.R;

/**
 * 等待dialog
 */

public class RoundProgressDialog extends Dialog {
    private Context context;
    private RoundProgressBar progressBar;
    private TextView messageView;
    private String message;

    public RoundProgressDialog(String message, Context context) {
        super(context, R.style.progressDialog);
        this.context = context;
        this.message = message;
    }

    public RoundProgressDialog build() {
        View rootView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.round_progress_bar, null);
        progressBar = (RoundProgressBar) rootView.findViewById(R.id.RoundProgressBar);
        messageView = (TextView) rootView.findViewById(R.id.message_hint);
        // A null or empty message leaves the layout's own text in place.
        if (message != null && message.length() > 0) {
            messageView.setText(message);
        }
        setContentView(rootView);
        // Taps outside the dialog cannot close it while waiting.
        setCanceledOnTouchOutside(false);
        return this;
    }

    public void setProgress(int progress) {
        // Passes this dialog to the bar along with the value.
        progressBar.setProgress(progress, this);
    }
}
