/*
 * Callback told when a drag of the wheel begins and when it ends.
 */
package com.privetix.baselib.ui.wheel.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
