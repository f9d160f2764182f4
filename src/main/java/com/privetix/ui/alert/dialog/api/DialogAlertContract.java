package com.privetix.ui.alert.dialog.api;

import android.app.Activity;
import android.view.View;

import com.privetix.framework.beans.dialog.callback.DialogHandle;

/**
 * An alert with a title, a message, up to three buttons (yes, no, cancel) and optional content and
 * foot views.
 */
public interface DialogAlertContract extends DialogHandle {

    Activity getActivity();

    View getViewContent();

    View getViewFoot();

    void hideSoftInput();

    void show();
}
