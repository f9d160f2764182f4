package com.privetix.baselib.com;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import com.privetix.baselib.ui.AlertHost;
import com.privetix.baselib.ui.AlertView;

/**
 * Alerts shown from outside any screen (a service or a floating view): an AlertView in a window
 * of its own over other apps, and the display's rotation that such code needs.
 */
public class AlertDialogs {

    /**
     * Shows an AlertView (see there for the arrays) in an overlay window of the given size; the
     * texts are string resources, -1 for none. A button closes the window.
     */
    public static AlertView showAlert(int width, int height, int layout, int[] textIds, int[] textResIds,
            int[] buttonIds, int[] visibilities, int[] buttonTexts, View.OnClickListener[] listeners, Context context) {
        String[] texts = new String[textResIds.length];
        for (int i = 0; i < textResIds.length; i++) {
            texts[i] = textResIds[i] == -1 ? null : context.getString(textResIds[i]);
        }
        final WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowHost host = new WindowHost(windowManager);
        AlertView alert = new AlertView(context, host, layout, textIds, texts, buttonIds, visibilities, buttonTexts,
                listeners);
        host.alert = alert;

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                0, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.CENTER;
        windowManager.addView(alert, params);
        return alert;
    }

    /**
     * The display's rotation in degrees: 0, 90, 180 or 270.
     */
    public static int getRotation(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /**
     * Where the device's natural bottom edge is, as a Gravity: BOTTOM upright, TOP upside down,
     * RIGHT turned a quarter left (rotation 90) and LEFT turned a quarter right (270).
     */
    public static int getOrientation(Context context) {
        switch (getRotation(context)) {
            case 90:
                return Gravity.RIGHT;
            case 180:
                return Gravity.TOP;
            case 270:
                return Gravity.LEFT;
            default:
                return Gravity.BOTTOM;
        }
    }

    private static class WindowHost implements AlertHost {
        private final WindowManager windowManager;
        AlertView alert;

        WindowHost(WindowManager windowManager) {
            this.windowManager = windowManager;
        }

        @Override
        public void dismissAlert() {
            if (alert != null) {
                windowManager.removeView(alert);
                alert.release();
                alert = null;
            }
        }
    }
}
