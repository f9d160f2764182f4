package com.privetix.framework.base.alert.dialog;

import com.privetix.ui.alert.dialog.api.DialogAlertContract;
import com.privetix.ui.alert.dialog.api.DialogAlertListener;

/**
 * A DialogAlertListener to extend: yes and no close the alert, cancel does nothing more. Override
 * only the buttons that matter.
 */
public abstract class DialogConfirmListener implements DialogAlertListener {

    @Override
    public void onCancel(DialogAlertContract dialog) {
    }

    @Override
    public boolean onYes(DialogAlertContract dialog) {
        return true;
    }

    @Override
    public boolean onNo(DialogAlertContract dialog) {
        return true;
    }
}
