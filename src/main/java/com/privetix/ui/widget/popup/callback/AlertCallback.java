package com.privetix.ui.widget.popup.callback;

import android.os.Bundle;

import com.privetix.framework.base.alert.dialog.DialogConfirmListener;

/**
 * What an alert reports back. The adapter shown by AlertController sends its result Bundle to
 * onCallback (for the alert adapters: "result" 0 for cancel, 1 for yes, 2 for no); dialog alerts
 * report their buttons through the DialogAlertListener methods.
 */
public abstract class AlertCallback extends DialogConfirmListener {

    public void onCallback(Bundle bundle) {
    }
}
