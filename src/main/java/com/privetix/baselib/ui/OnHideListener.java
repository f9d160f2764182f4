/*
 * A one-method callback interface; onHide takes no arguments and returns nothing.
 */
package com.privetix.baselib.ui;

public interface OnHideListener {
    void onHide();
}
