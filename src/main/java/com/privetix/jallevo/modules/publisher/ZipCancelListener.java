package com.privetix.jallevo.modules.publisher;

import com.privetix.baselib.ui.AlertView;

/**
 * Closing the failure notice ends the publish and its screen.
 */
class ZipCancelListener implements AlertView.OnCancelListener {
    private final PublisherZipActivity activity;

    ZipCancelListener(PublisherZipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        activity.closeActivity();
    }
}
