/*
 * Button that turns each click into a one-minute countdown. The click listener installed by the
 * constructor calls start, which disables the button, informs the listener and runs a
 * CountDownTimer that rewrites the text every second. The timer's finish, an explicit reset and
 * detaching from the window all go through reset, which restores the text and enabled state. The
 * timer field doubles as the "counting" flag that the setEnabled override checks.
 */
package cn.talvilia.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

/**
 * SMS code button: a click starts a 60 second countdown shown as "Ns" and disables the button
 * until the countdown ends or reset() is called. setEnabled calls during a countdown are kept and
 * applied when it ends, so one countdown runs at a time and the button ends as its screen asked.
 */
public class CountDownButton extends AppCompatButton {
    private static final long COUNT_DOWN_MILLIS = 60 * 1000L;

    private CharSequence normalText;
    private CountDownTimer timer;
    private StartCountDownListener listener;
    /**
     * The last enabled state asked for through setEnabled, applied once no countdown is running.
     */
    private boolean requestedEnabled;

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Captures the text the button was created with so reset can restore it after the seconds
        // display.
        normalText = getText();
        requestedEnabled = isEnabled();
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
    }

    public void setStartCountDownListener(StartCountDownListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        requestedEnabled = enabled;
        // While timer is non-null the button stays disabled whatever is asked; the request is only
        // remembered.
        super.setEnabled(enabled && timer == null);
    }

    private void start() {
        // Calls the superclass directly so requestedEnabled is not overwritten by this temporary
        // disable.
        super.setEnabled(false);
        if (listener != null) {
            listener.onStart();
        }
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds, truncated: 59,400 ms left shows "59s".
                setText(millisUntilFinished / 1000 + "s");
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            @Override
            public void onFinish() {
                // reset runs before listener.onFinish, so the listener sees the button already
                // restored.
                reset();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    /**
     * Stops any countdown and restores the original text and the enabled state last asked for.
     */
    public void reset() {
        if (timer != null) {
            timer.cancel();
            // Nulling the timer before setEnabled is what lets the remembered state actually
            // apply.
            timer = null;
        }
        setText(normalText);
        setEnabled(requestedEnabled);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            // Stops a running timer so it does not keep ticking for a view that is no longer
            // shown.
            reset();
        }
        super.onDetachedFromWindow();
    }

    public interface StartCountDownListener {
        void onStart();

        void onTick(long millisUntilFinished);

        void onFinish();
    }
}
