package com.privetix.framework.beans.popup.listener;

import com.privetix.framework.beans.dialog.callback.DialogCallback;

/**
 * A DialogCallback that also serves a confirm popup with a "don't ask again" checkbox: onConfirm
 * and onCancel get the checkbox state and return true to keep the popup open; onDismiss follows
 * every close.
 */
public abstract class ConfirmCallback extends DialogCallback {

    public boolean onConfirm(boolean checked) {
        return false;
    }

    public boolean onCancel(boolean checked) {
        return false;
    }

    public void onDismiss() {
    }
}
