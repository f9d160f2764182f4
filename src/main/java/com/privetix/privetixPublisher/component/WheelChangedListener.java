package com.privetix.privetixPublisher.component;

import com.privetix.baselib.ui.wheel.widget.OnWheelChangedListener;
import com.privetix.baselib.ui.wheel.widget.WheelView;

/**
 * When the first wheel turns to another category, the second wheel takes that category's items.
 * The second wheel's turns are read on OK.
 */
class WheelChangedListener implements OnWheelChangedListener {
    private final WheelSelecter activity;

    WheelChangedListener(WheelSelecter activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == activity.firstWheel) {
            activity.loadSecondWheel(newValue);
        }
    }
}
