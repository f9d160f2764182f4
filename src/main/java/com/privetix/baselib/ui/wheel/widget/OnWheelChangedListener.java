/*
 * Callback that receives the wheel plus its previous and new current item index.
 */
package com.privetix.baselib.ui.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
