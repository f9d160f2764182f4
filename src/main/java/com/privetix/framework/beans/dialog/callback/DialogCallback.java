package com.privetix.framework.beans.dialog.callback;

import com.privetix.framework.base.alert.dialog.DialogConfirmListener;
import com.privetix.ui.alert.dialog.api.DialogAlertContract;

/**
 * A DialogConfirmListener that may also be written against DialogHandle: the alert's buttons reach
 * onYes(DialogHandle), onNo(DialogHandle) and onCancel(DialogHandle) unless the DialogAlertContract
 * methods are overridden.
 */
public abstract class DialogCallback extends DialogConfirmListener {

    @Override
    public void onCancel(DialogAlertContract dialog) {
        onCancel((DialogHandle) dialog);
    }

    @Override
    public boolean onYes(DialogAlertContract dialog) {
        return onYes((DialogHandle) dialog);
    }

    @Override
    public boolean onNo(DialogAlertContract dialog) {
        return onNo((DialogHandle) dialog);
    }

    public void onCancel(DialogHandle dialog) {
    }

    public boolean onYes(DialogHandle dialog) {
        return true;
    }

    public boolean onNo(DialogHandle dialog) {
        return true;
    }
}
