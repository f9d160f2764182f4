/*
 * Callback that receives the wheel and the index of the tapped item.
 */
package com.privetix.baselib.ui.wheel.widget;

public interface OnWheelClickedListener {
    void onItemClicked(WheelView wheel, int itemIndex);
}
