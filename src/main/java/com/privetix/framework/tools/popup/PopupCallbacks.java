/*
 * Holds the popup callback types. OnHidenListener is DialogHideListener under the popup tools'
 * name.
 */
package com.privetix.framework.tools.popup;

import com.privetix.base.view.dialog.listener.DialogHideListener;

/**
 * The callbacks of a PopupPanel.
 */
public final class PopupCallbacks {

    private PopupCallbacks() {
    }

    public interface OnHidenListener extends DialogHideListener {
    }
}
