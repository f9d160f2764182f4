/*
 * Closes the import screen when the second cancel button is tapped.
 */
package com.privetix.jallevo.modules.material;

import android.view.View;

/**
 * The second cancel leaves the import screen.
 */
class Cancel2ClickListener implements View.OnClickListener {
    private final ImportActivity activity;

    Cancel2ClickListener(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
