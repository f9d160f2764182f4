package com.privetix.baselib.ui;

/**
 * A screen that shows an AlertView over its content and takes it away again.
 */
public interface AlertHost {
    /**
     * Detaches and releases the alert being shown, if any.
     */
    void dismissAlert();
}
