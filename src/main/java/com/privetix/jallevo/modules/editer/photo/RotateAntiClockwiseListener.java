/*
 * Keeps the activity's rotation angle in step with a quarter turn anticlockwise of its bitmaps.
 */
package com.privetix.jallevo.modules.editer.photo;

import android.view.View;

/**
 * Turns the photo a quarter anticlockwise.
 */
class RotateAntiClockwiseListener implements View.OnClickListener {
    private final PhoEditerActivity activity;

    RotateAntiClockwiseListener(PhoEditerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Adding 270 rather than subtracting 90 keeps the angle in 0..359: 0 becomes 270.
        activity.rotation = (activity.rotation + 270) % 360;
        activity.rotateBitmaps(-90);
    }
}
