package com.privetix.framework.beans.dialog.callback;

/**
 * A dialog on the screen, as its callbacks are told of it.
 */
public interface DialogHandle {
}
