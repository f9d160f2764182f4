package com.privetix.ui.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.privetix.common.ui.alert.CustomAlert;
import com.privetix.ui.widget.popup.callback.AlertCallback;

/**
 * The content of a popup alert. A CustomAlert creates the adapter from its class (so it needs a
 * public no-argument constructor), asks it for its view, hands it the post data and the host
 * activity, and shows it. The adapter reports to the alert's AlertCallback through sendResult and
 * closes the popup with finish; release runs once the popup is gone.
 */
public abstract class AlertController {

    private CustomAlert alert;
    private AlertCallback listener;

    protected abstract View createView(Context context);

    protected abstract void initView(Bundle data, Activity host);

    protected abstract void release();

    /**
     * Data from the one who opened the popup, while it is showing.
     */
    public void notify(Bundle data) {
    }

    /**
     * Closes the popup.
     */
    public void finish() {
        if (alert != null) {
            alert.dismiss();
        }
    }

    protected void sendResult(Bundle result) {
        if (listener != null) {
            listener.onCallback(result);
        }
    }

    /**
     * Called by CustomAlert: binds the adapter to its popup and returns the adapter's view.
     */
    public View attach(CustomAlert alert, AlertCallback listener, Context context) {
        this.alert = alert;
        this.listener = listener;
        return createView(context);
    }

    /**
     * Called by CustomAlert once the view is in the popup, before it shows.
     */
    public void start(Bundle data, Activity host) {
        initView(data, host);
    }

    /**
     * Called by CustomAlert when the popup has gone.
     */
    public void detach() {
        release();
        alert = null;
    }

    public static AlertBuilder builder(Activity activity, Context context) {
        return new AlertBuilder(activity, context);
    }

    /**
     * Builds a CustomAlert. Width and height are window sizes (-1 fills the screen, -2 wraps the
     * content); the background fills the popup behind the content, a dim black by default.
     */
    public static class AlertBuilder {
        private final Activity activity;
        private final Context context;
        private Class<? extends AlertController> adapterClass;
        private Bundle postData;
        private boolean hidenByKeyBack;
        private boolean hidenBySpace;
        private boolean softInputEnable;
        private AlertCallback listener;
        private int gravity = android.view.Gravity.CENTER;
        private int width = -1;
        private int height = -1;
        private Drawable backgroundDrawable;
        private int backgroundResource = -1;
        private int backgroundColor = 0xB2000000;

        AlertBuilder(Activity activity, Context context) {
            this.activity = activity;
            this.context = context != null ? context : activity;
        }

        public AlertBuilder setCustomAlertAdapterClass(Class<? extends AlertController> adapterClass) {
            this.adapterClass = adapterClass;
            return this;
        }

        public AlertBuilder setPostData(Bundle postData) {
            this.postData = postData;
            return this;
        }

        public AlertBuilder setHidenByKeyBack(boolean hidenByKeyBack) {
            this.hidenByKeyBack = hidenByKeyBack;
            return this;
        }

        public AlertBuilder setHidenBySpace(boolean hidenBySpace) {
            this.hidenBySpace = hidenBySpace;
            return this;
        }

        public AlertBuilder setSoftInputEnable(boolean softInputEnable) {
            this.softInputEnable = softInputEnable;
            return this;
        }

        public AlertBuilder setListener(AlertCallback listener) {
            this.listener = listener;
            return this;
        }

        public AlertBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public AlertBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        public AlertBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public AlertBuilder setBackgroundDrawable(Drawable background) {
            this.backgroundDrawable = background;
            this.backgroundResource = -1;
            return this;
        }

        public AlertBuilder setBackgroundResource(int resId) {
            this.backgroundResource = resId;
            this.backgroundDrawable = null;
            return this;
        }

        public AlertBuilder setBackgroundColor(int color) {
            this.backgroundColor = color;
            this.backgroundDrawable = null;
            this.backgroundResource = -1;
            return this;
        }

        public CustomAlert build() {
            if (adapterClass == null) {
                throw new IllegalStateException("no alert adapter class set");
            }
            return new CustomAlert(activity, context, adapterClass, postData, hidenByKeyBack, hidenBySpace,
                    softInputEnable, listener, gravity, width, height, backgroundDrawable, backgroundResource,
                    backgroundColor);
        }
    }
}
