package com.privetix.base.view.dialog.listener;

/**
 * Told when a popup has gone, however it was closed.
 */
public interface DialogHideListener {

    void onHiden();
}
