package com.privetix.common.helper;

import android.os.Handler;
import android.os.Looper;

/**
 * Shows something for a while and hides it again. show(delay) reports onShow and hides after the
 * delay (a delay below 0 keeps it shown); hide reports onHide at once. Each listener is told
 * whether the thing was visible before, on the main thread.
 */
public class AutoHideController {

    public interface OnHideListener {
        void onHide(boolean visible);
    }

    public interface OnShowListener {
        void onShow(boolean visible);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    private boolean visible;
    private OnHideListener onHideListener;
    private OnShowListener onShowListener;

    public AutoHideController(boolean visible) {
        this.visible = visible;
    }

    public void setOnHideListener(OnHideListener listener) {
        this.onHideListener = listener;
    }

    public void setOnShowListener(OnShowListener listener) {
        this.onShowListener = listener;
    }

    public boolean isVisible() {
        return visible;
    }

    public void show(long hideDelayMillis) {
        handler.removeCallbacks(hideRunnable);
        boolean was = visible;
        visible = true;
        if (onShowListener != null) {
            onShowListener.onShow(was);
        }
        if (hideDelayMillis >= 0) {
            handler.postDelayed(hideRunnable, hideDelayMillis);
        }
    }

    public void hide() {
        handler.removeCallbacks(hideRunnable);
        boolean was = visible;
        visible = false;
        if (onHideListener != null) {
            onHideListener.onHide(was);
        }
    }
}
