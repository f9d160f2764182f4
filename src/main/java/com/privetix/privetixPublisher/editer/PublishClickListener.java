package com.privetix.privetixPublisher.editer;

import android.view.View;

/**
 * OK keeps the cut. A part under 3 s is refused. Opened without extras, as the publisher and the
 * turn screen open it (mode 0: "cut then publish", Next), the work goes on to be published, through
 * the turn screen when it must be turned; otherwise (mode 1: "cut", OK) the editor closes.
 */
class PublishClickListener implements View.OnClickListener {
    static final int MIN_CUT = 3000;

    private final EditerActivityBase activity;

    PublishClickListener(EditerActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int start = (int) activity.cutBar.getStart();
        int end = (int) activity.cutBar.getEnd();
        if (end - start < MIN_CUT) {
            activity.showLessCutDialog();
            return;
        }
        activity.mediaInfo.setCut(start, end);
        if (activity.mode == 0) {
            if (activity.mediaInfo.needsRotation()) {
                activity.gotoRotationActivity();
            } else {
                activity.gotoPublisherActivity();
            }
        }
        activity.finish();
    }
}
