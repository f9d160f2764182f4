package com.privetix.baselib.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * An alert laid over a screen: a layout whose texts and buttons are filled in from parallel
 * arrays. The host attaches it (addContentView) and removes it through dismissAlert. It takes
 * every touch, so the screen below cannot be used while it shows.
 *
 * <p>For button i: visibilities[i] 1 shows it, 0 makes it invisible and any other value removes
 * it; buttonTexts[i] is a string (or, on an image, a drawable) resource, -1 for none; a tap on it
 * dismisses the alert and then runs listeners[i], or, when that is null, the cancel listener.
 */
public class AlertView extends FrameLayout {

    /**
     * Told when the alert is closed by a button that has no listener of its own.
     */
    public interface OnCancelListener {
        void onCancel();
    }

    private AlertHost host;
    private OnCancelListener cancelListener;

    /**
     * An empty alert; the caller inflates its content into it.
     */
    public AlertView(Context context) {
        super(context);
        setClickable(true);
    }

    public AlertView(Context context, AlertHost host, int layout, int[] textIds, String[] texts, int[] buttonIds,
            int[] visibilities, int[] buttonTexts, View.OnClickListener[] listeners) {
        this(context);
        this.host = host;
        LayoutInflater.from(context).inflate(layout, this, true);

        for (int i = 0; i < textIds.length; i++) {
            View view = findViewById(textIds[i]);
            if (view instanceof TextView && texts[i] != null) {
                ((TextView) view).setText(texts[i]);
            }
        }

        for (int i = 0; i < buttonIds.length; i++) {
            View button = findViewById(buttonIds[i]);
            if (button == null) {
                continue;
            }
            int visibility = visibilities[i];
            button.setVisibility(visibility == 1 ? VISIBLE : visibility == 0 ? INVISIBLE : GONE);
            if (buttonTexts[i] != -1) {
                if (button instanceof TextView) {
                    ((TextView) button).setText(buttonTexts[i]);
                } else if (button instanceof ImageView) {
                    ((ImageView) button).setImageResource(buttonTexts[i]);
                }
            }
            button.setOnClickListener(new ButtonListener(listeners[i]));
        }
    }

    public void setOnCancelListener(OnCancelListener listener) {
        this.cancelListener = listener;
    }

    /**
     * Drops the host and the listeners; the host calls it after taking the alert away.
     */
    public void release() {
        host = null;
        cancelListener = null;
    }

    private class ButtonListener implements View.OnClickListener {
        private final View.OnClickListener listener;

        ButtonListener(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            OnCancelListener cancel = cancelListener;
            if (host != null) {
                host.dismissAlert();
            }
            if (listener != null) {
                listener.onClick(v);
            } else if (cancel != null) {
                cancel.onCancel();
            }
        }
    }
}
