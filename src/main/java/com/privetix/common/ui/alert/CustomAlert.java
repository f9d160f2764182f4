/*
 * Shows an AlertController's view inside a full-screen translucent Dialog on the given activity.
 * Every setting arrives through the constructor and stays fixed. show() creates the adapter by
 * reflection, wraps its view in a FrameLayout that carries the background and gravity, and sizes
 * the window. It then links cancel to the listener and dismiss to adapter.detach. Only the latest
 * dialog is kept, so isShowing and dismiss act on the most recent show().
 */
package com.privetix.common.ui.alert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.privetix.ui.widget.popup.AlertController;
import com.privetix.ui.widget.popup.callback.AlertCallback;

/**
 * A popup alert over an activity, showing an AlertController adapter. Built by
 * {@link AlertController#builder} (or {@link #builder}); each show() makes a new adapter and a new
 * window. The back key and a tap beside the content close it when allowed; such a close reports
 * "result" 0 (cancel) to the listener.
 */
public class CustomAlert {

    /**
     * The activity hosts the dialog window and is passed to adapter.start; the separate context is
     * what adapter.attach receives.
     */
    private final Activity activity;
    private final Context context;
    private final Class<? extends AlertController> adapterClass;
    private final Bundle postData;
    /**
     * Passed to setCancelable, which governs the back key. Outside taps are handled through the
     * root view's click listener, which calls cancel() directly, so the two flags work
     * independently.
     */
    private final boolean hidenByKeyBack;
    private final boolean hidenBySpace;
    private final boolean softInputEnable;
    private final AlertCallback listener;
    /**
     * Used twice: for the content's position inside the root and for the window's position on
     * screen.
     */
    private final int gravity;
    /**
     * Passed to window.setLayout, so either pixel sizes or the ViewGroup.LayoutParams MATCH_PARENT
     * and WRAP_CONTENT constants apply.
     */
    private final int width;
    private final int height;
    /**
     * Background precedence in show(): a non-null drawable wins, then a resource id above zero,
     * else the colour.
     */
    private final Drawable backgroundDrawable;
    private final int backgroundResource;
    private final int backgroundColor;

    /**
     * Null until the first show() and replaced on each call.
     */
    private Dialog dialog;

    public CustomAlert(Activity activity, Context context, Class<? extends AlertController> adapterClass,
                       Bundle postData, boolean hidenByKeyBack, boolean hidenBySpace, boolean softInputEnable,
                       AlertCallback listener, int gravity, int width, int height, Drawable backgroundDrawable,
                       int backgroundResource, int backgroundColor) {
        this.activity = activity;
        this.context = context;
        this.adapterClass = adapterClass;
        this.postData = postData;
        this.hidenByKeyBack = hidenByKeyBack;
        this.hidenBySpace = hidenBySpace;
        this.softInputEnable = softInputEnable;
        this.listener = listener;
        this.gravity = gravity;
        this.width = width;
        this.height = height;
        this.backgroundDrawable = backgroundDrawable;
        this.backgroundResource = backgroundResource;
        this.backgroundColor = backgroundColor;
    }

    public static AlertController.AlertBuilder builder(Activity activity, Context context) {
        return AlertController.builder(activity, context);
    }

    /**
     * @return the adapter now showing
     */
    public AlertController show() {
        final AlertController adapter;
        try {
            // Needs an accessible no-argument constructor; otherwise the checked exception is
            // rethrown as IllegalStateException naming the adapter class.
            adapter = adapterClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException("cannot create " + adapterClass.getName(), e);
        }
        // The translucent theme makes a frameless window, so the root's background is the only
        // visible backdrop.
        dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(hidenByKeyBack);

        FrameLayout root = new FrameLayout(activity);
        if (backgroundDrawable != null) {
            root.setBackground(backgroundDrawable);
        } else if (backgroundResource > 0) {
            root.setBackgroundResource(backgroundResource);
        } else {
            // With neither drawable nor resource the colour is always set; a value of 0 is fully
            // transparent.
            root.setBackgroundColor(backgroundColor);
        }
        // The adapter builds its view here with a reference back to this alert, so it can call
        // dismiss or getActivity itself.
        View content = adapter.attach(this, listener, context);
        // Taps on the content stay there; a tap on the background beside it counts as outside.
        content.setClickable(true);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hidenBySpace) {
                    // cancel() runs the cancel listener below and then dismisses, which in turn
                    // detaches the adapter.
                    dialog.cancel();
                }
            }
        });
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        if (window != null) {
            // Clears the theme's window background so only the root's chosen background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(width, height);
            window.setGravity(gravity);
            // With input enabled, the keyboard opens and the window resizes around it; otherwise
            // the keyboard is kept hidden.
            window.setSoftInputMode(softInputEnable
                    ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        // A plain dismiss() does not reach this listener. The listener therefore hears result 0
        // only when the dialog is cancelled, as by the back key or an outside tap.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    Bundle result = new Bundle();
                    result.putInt("result", 0);
                    listener.onCallback(result);
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // Runs for every close, cancelled or dismissed, so detach is the adapter's single
                // teardown point.
                adapter.detach();
            }
        });

        // start runs before the window is visible, so the adapter has postData when it first
        // draws.
        adapter.start(postData, activity);
        dialog.show();
        return adapter;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        // Makes dismiss a no-op before the first show() or after the dialog has closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Activity getActivity() {
        return activity;
    }
}
