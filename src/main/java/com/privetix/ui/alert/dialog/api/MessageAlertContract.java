package com.privetix.ui.alert.dialog.api;

/**
 * An alert with a title, a message and up to three buttons. Any button closes it.
 */
public interface MessageAlertContract {

    void show();
}
