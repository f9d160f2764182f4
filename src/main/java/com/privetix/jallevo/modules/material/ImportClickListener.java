/*
 * Forwards a tap on "import" to ImportActivity.startMaterialTask; the listener keeps no state.
 */
package com.privetix.jallevo.modules.material;

import android.view.View;

/**
 * "Import" brings the chosen files in.
 */
class ImportClickListener implements View.OnClickListener {
    private final ImportActivity activity;

    ImportClickListener(ImportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startMaterialTask();
    }
}
