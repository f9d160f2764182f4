package com.privetix.baselib.ui;

/**
 * Told after a SlidingButton has changed its checked state.
 */
public interface CheckedChangeListener {
    void onCheckedChanged();
}
