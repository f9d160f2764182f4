package com.privetix.jallevo.modules.editer.photo;

import android.view.View;

/**
 * The title bar's back leaves the photo as it was last saved.
 */
class BackClickListener implements View.OnClickListener {
    private final PhoEditerActivity activity;

    BackClickListener(PhoEditerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
