/*
 * Rounds each orientation reading from the system to the nearest multiple of 90 degrees. It calls
 * the button's setOrientation only when the result differs from the button's targetOrientation,
 * and it drops unknown readings.
 */
package com.privetix.baselib.ui;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * Turns the button's image to the nearest quarter of the device's orientation.
 */
class RotationListener extends OrientationEventListener {
    private final GravityButton button;

    RotationListener(GravityButton button, Context context) {
        super(context);
        this.button = button;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }
        // Rounds to the nearest quarter: 44 gives 0 and 46 gives 90, and 350 gives 395 / 90 * 90 =
        // 360, which wraps to 0.
        int target = (orientation + 45) / 90 * 90 % 360;
        if (target != button.targetOrientation) {
            button.setOrientation(target);
        }
    }
}
