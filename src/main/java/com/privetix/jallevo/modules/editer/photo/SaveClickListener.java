package com.privetix.jallevo.modules.editer.photo;

import android.view.View;

/**
 * Save writes the turned and filtered photo over the file.
 */
class SaveClickListener implements View.OnClickListener {
    private final PhoEditerActivity activity;

    SaveClickListener(PhoEditerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveEditedPhoto();
    }
}
