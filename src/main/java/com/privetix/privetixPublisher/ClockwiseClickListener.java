package com.privetix.privetixPublisher;

import android.view.View;

/**
 * Turns the preview a quarter clockwise: the side that is down goes bottom, right, top, left.
 */
class ClockwiseClickListener implements View.OnClickListener {
    private final RotationActivityBase activity;

    ClockwiseClickListener(RotationActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (activity.rotation) {
            case 80:
                activity.rotatePreview(5);
                break;
            case 5:
                activity.rotatePreview(48);
                break;
            case 48:
                activity.rotatePreview(3);
                break;
            default:
                activity.rotatePreview(80);
                break;
        }
    }
}
