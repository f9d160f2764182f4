/*
 * Keeps the activity's rotation angle in step with a quarter turn clockwise of its bitmaps.
 */
package com.privetix.jallevo.modules.editer.photo;

import android.view.View;

/**
 * Turns the photo a quarter clockwise.
 */
class RotateClockwiseListener implements View.OnClickListener {
    private final PhoEditerActivity activity;

    RotateClockwiseListener(PhoEditerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Keeps the angle in 0..359: 270 plus 90 wraps to 0.
        activity.rotation = (activity.rotation + 90) % 360;
        activity.rotateBitmaps(90);
    }
}
