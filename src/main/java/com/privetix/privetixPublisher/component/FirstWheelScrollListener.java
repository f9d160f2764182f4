package com.privetix.privetixPublisher.component;

import com.privetix.baselib.ui.wheel.widget.OnWheelScrollListener;
import com.privetix.baselib.ui.wheel.widget.WheelView;

/**
 * When a drag of the first wheel ends, the second wheel shows the category it settled on.
 */
class FirstWheelScrollListener implements OnWheelScrollListener {
    private final WheelSelecter activity;

    FirstWheelScrollListener(WheelSelecter activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        activity.loadSecondWheel(wheel.getCurrentItem());
    }
}
