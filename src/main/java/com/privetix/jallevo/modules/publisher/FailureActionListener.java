/*
 * Closes the failure screen: a click on any view this listener is set on finishes the held
 * PublisherFaileActivity.
 */
package com.privetix.jallevo.modules.publisher;

import android.view.View;

/**
 * Back and OK close the failure notice.
 */
class FailureActionListener implements View.OnClickListener {
    private final PublisherFaileActivity activity;

    FailureActionListener(PublisherFaileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
