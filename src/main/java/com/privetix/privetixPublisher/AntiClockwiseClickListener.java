package com.privetix.privetixPublisher;

import android.view.View;

/**
 * Turns the preview a quarter anticlockwise: the side that is down goes bottom, left, top, right.
 */
class AntiClockwiseClickListener implements View.OnClickListener {
    private final RotationActivityBase activity;

    AntiClockwiseClickListener(RotationActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (activity.rotation) {
            case 80:
                activity.rotatePreview(3);
                break;
            case 3:
                activity.rotatePreview(48);
                break;
            case 48:
                activity.rotatePreview(5);
                break;
            default:
                activity.rotatePreview(80);
                break;
        }
    }
}
