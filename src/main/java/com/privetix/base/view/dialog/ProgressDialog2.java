/*
 * Builds a full-screen translucent Dialog around one view and shows it over an activity. The
 * Builder gathers the view and its settings, build checks that a view was set, and the first show
 * makes the Dialog and keeps it. Each popup is one-shot: hide or any dismissal sets the hidden
 * flag, after which show does nothing, and the dismiss listener passes the dismissal on to the
 * hide listener.
 */
package com.privetix.base.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;

import com.privetix.base.view.dialog.listener.DialogHideListener;

/**
 * A popup that shows one view over an activity: a progress tip, an options panel and the like.
 * The view sits at the given gravity on a dim background (or the background given). Width and
 * height are the view's (-1 fills, -2 wraps, the default). The window itself is made in show(), so
 * a popup may be built on any thread and shown on the main thread.
 */
public class ProgressDialog2 {

    private final Activity activity;
    private final View view;
    private final int gravity;
    private final int width;
    private final int height;
    private final int backgroundResource;
    private final boolean hidenByKeyBack;
    private final boolean hidenBySpace;
    private final DialogHideListener hideListener;

    /**
     * Null until the first show that gets past its checks; later shows reuse it.
     */
    private Dialog dialog;
    /**
     * Set by hide or by the dismiss listener and never cleared, so once true, show is a no-op.
     */
    private boolean hidden;

    protected ProgressDialog2(Builder builder, Activity activity) {
        this.activity = activity;
        this.view = builder.view;
        this.gravity = builder.gravity;
        this.width = builder.width;
        this.height = builder.height;
        this.backgroundResource = builder.backgroundResource;
        this.hidenByKeyBack = builder.hidenByKeyBack;
        this.hidenBySpace = builder.hidenBySpace;
        this.hideListener = builder.hideListener;
    }

    public View getView() {
        return view;
    }

    public ProgressDialog2 show() {
        // A finishing activity gets no window, but the call still returns this, so chained calls
        // keep working.
        if (hidden || activity.isFinishing()) {
            return this;
        }
        if (dialog == null) {
            dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The back key dismisses the dialog only when hidenByKeyBack was set, and that
            // dismissal also goes through the dismiss listener below.
            dialog.setCancelable(hidenByKeyBack);

            FrameLayout root = new FrameLayout(activity);
            // A resource id of 0 or below, such as the builder's -1 default, falls to the else
            // branch: 0x80000000 is ARGB black at alpha 0x80, about half see-through.
            if (backgroundResource > 0) {
                root.setBackgroundResource(backgroundResource);
            } else {
                root.setBackgroundColor(0x80000000);
            }
            // A view can have only one parent, and addView throws for a view that is still
            // attached, so the view is first taken out of any container it was inflated into.
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            // Because the view is clickable, it takes its own taps, so only taps on the dimmed
            // space around it reach the root's listener.
            view.setClickable(true);
            root.addView(view, new FrameLayout.LayoutParams(width, height, gravity));
            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (hidenBySpace) {
                        hide();
                    }
                }
            });
            dialog.setContentView(root);
            // The transparent window background and the full-size layout let root, and with it the
            // dim, cover the whole screen instead of a wrapped dialog box.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // Runs however the dialog went away (back key, a tap on the space or hide), so
                    // the hide listener is told of each dismissal.
                    hidden = true;
                    if (hideListener != null) {
                        hideListener.onHiden();
                    }
                }
            });
        }
        dialog.show();
        return this;
    }

    /**
     * Closes the popup; one that has not been shown yet will not show.
     */
    public void hide() {
        // Setting the flag first also blocks a show that has not happened yet; in that case no
        // dialog exists and the hide listener is not told.
        hidden = true;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static class Builder {
        private View view;
        private int gravity = android.view.Gravity.CENTER;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 stands for no resource, so show uses the default dim color.
         */
        private int backgroundResource = -1;
        private boolean hidenByKeyBack;
        private boolean hidenBySpace;
        private DialogHideListener hideListener;

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setBackgroundResource(int resId) {
            this.backgroundResource = resId;
            return this;
        }

        public Builder setHidenByKeyBack(boolean hidenByKeyBack) {
            this.hidenByKeyBack = hidenByKeyBack;
            return this;
        }

        public Builder setHidenBySpace(boolean hidenBySpace) {
            this.hidenBySpace = hidenBySpace;
            return this;
        }

        public Builder setOnHidenListener(DialogHideListener listener) {
            this.hideListener = listener;
            return this;
        }

        public ProgressDialog2 build(Activity activity) {
            // Only the view is checked; every other setting has a default.
            if (view == null) {
                throw new IllegalStateException("no view set");
            }
            return new ProgressDialog2(this, activity);
        }
    }
}
