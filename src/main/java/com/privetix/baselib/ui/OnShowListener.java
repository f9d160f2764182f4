/*
 * A one-method callback interface; onShow takes no arguments and returns nothing.
 */
package com.privetix.baselib.ui;

public interface OnShowListener {
    void onShow();
}
