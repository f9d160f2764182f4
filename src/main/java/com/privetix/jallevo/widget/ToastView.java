package com.privetix.jallevo.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A short message laid over the recorder screen at one of its edges; show removes it again after
 * the given time.
 */
public class ToastView extends TextView {
    public ToastView(Context context) {
        super(context);
        setBackgroundColor(0xCC000000);
        setTextColor(0xFFFFFFFF);
        setPadding(24, 12, 24, 12);
    }

    /**
     * The edge of the screen to show at, as a Gravity (5 is RIGHT).
     */
    public void setRealGravity(int gravity) {
        setGravity(gravity | Gravity.CENTER_VERTICAL);
    }

    public void show(long millis) {
        setVisibility(VISIBLE);
        postDelayed(new RemoveTask(this), millis);
    }

    static class RemoveTask implements Runnable {
        private final ToastView view;

        RemoveTask(ToastView view) {
            this.view = view;
        }

        @Override
        public void run() {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }
}
