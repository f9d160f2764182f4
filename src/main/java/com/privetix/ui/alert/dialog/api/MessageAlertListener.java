/*
 * Hears which of a message alert's three buttons closed it.
 */
package com.privetix.ui.alert.dialog.api;

public interface MessageAlertListener {

    void onCancel();

    void onYes();

    void onNo();
}
