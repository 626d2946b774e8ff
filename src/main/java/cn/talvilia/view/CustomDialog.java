/*
 * A Dialog subclass plus a Builder that collects a title, message, type and two button labels with
 * listeners, then builds the dialog in create. create inflates a layout chosen by type (only type
 * 1 selects one, dialog_start_charging_error), applies the button texts and click handlers to
 * views in it and sets it as the dialog content. The two public constructors turn off
 * cancel-on-outside-touch, while the protected one keeps Dialog's defaults apart from the
 * cancelable flag and listener it passes on.
 */
package cn.talvilia.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.klc.cdz.R;

public class CustomDialog extends Dialog {
    public CustomDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        setCanceledOnTouchOutside(false);
    }

    protected CustomDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private String message;
        private String title;
        private String positiveText;
        private String negativeText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnClickListener negativeListener;
        /**
         * An Activity, used both for the inflater service and as the dialog's context.
         */
        private Activity context;
        /**
         * Defaults to 0; create inflates a layout only when it is 1.
         */
        private int type;

        public Builder(Activity context) {
            this.context = context;
        }

        /**
         * Set the Dialog title from String
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Set the Dialog message from String
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setType(int integer) {
            this.type = integer;
            return this;
        }

        /**
         * Set the positive button text and its listener
         */
        public Builder setPositiveButton(String positiveText, DialogInterface.OnClickListener listener) {
            this.positiveText = positiveText;
            this.positiveListener = listener;
            return this;
        }


        public Builder setNegativeButton(String negativeText, DialogInterface.OnClickListener listener) {
            this.negativeText = negativeText;
            this.negativeListener = listener;
            return this;
        }


        public CustomDialog create() {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Create a CustomDialog
            final CustomDialog dialog = new CustomDialog(context, R.style.dialog);
            View layout = null;
                if (type == 1)
                    layout = inflater.inflate(R.layout.dialog_start_charging_error, null);
                // Set the positive button
                if (positiveText != null) {
                    ((Button) layout.findViewById(R.id.positiveButton)).setText(positiveText);
                    if (positiveListener != null) {
                        ((Button) layout.findViewById(R.id.positiveButton)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clicks do not dismiss the dialog; the listener receives the
                                // dialog and BUTTON_POSITIVE and must dismiss it itself if that is
                                // wanted.
                                positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);

                            }
                        });
                    }
                }

                // Set the negative button
                if (negativeText != null) {
                    ((TextView) layout.findViewById(R.id.negativeButton)).setText(negativeText);
                    // The negative view is only cast to TextView, so the layout may use a TextView
                    // or a Button; like the positive button, it does not dismiss on click.
                    if (negativeListener != null) {
                        ((TextView) layout.findViewById(R.id.negativeButton)).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
                    }

                }
            // setContentView comes after all wiring, so the returned dialog is ready to show.
            dialog.setContentView(layout);
            return dialog;
        }
    }
}
