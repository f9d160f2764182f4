package com.privetix.privetixPublisher.component;

import com.privetix.baselib.ui.wheel.widget.OnWheelClickedListener;
import com.privetix.baselib.ui.wheel.widget.WheelView;

/**
 * A tap on a row of the first wheel turns the wheel to it.
 */
class FirstWheelClickListener implements OnWheelClickedListener {
    private final WheelSelecter activity;

    FirstWheelClickListener(WheelSelecter activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(WheelView wheel, int itemIndex) {
        wheel.setCurrentItem(itemIndex);
    }
}
