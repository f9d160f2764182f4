package com.privetix.jallevo.modules.material;

import android.view.View;

import com.privetix.jallevo.modules.material.importer.ImportManager;

/**
 * Cancel stops the import after the file under way; once it is done the button closes the screen.
 */
class LoadingCancelListener implements View.OnClickListener {
    private final ImportLoadingActivity activity;

    LoadingCancelListener(ImportLoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ImportManager.cancel();
        activity.finish();
    }
}
