package com.privetix.ui.alert.dialog.api;

/**
 * Hears the buttons of a DialogAlertContract. onYes and onNo return whether the alert closes;
 * false keeps it open and lets its buttons be pressed again. Cancel always closes it.
 */
public interface DialogAlertListener {

    void onCancel(DialogAlertContract dialog);

    boolean onYes(DialogAlertContract dialog);

    boolean onNo(DialogAlertContract dialog);
}
