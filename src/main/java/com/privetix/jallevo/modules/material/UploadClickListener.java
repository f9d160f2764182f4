/*
 * A click only calls the materials screen's showMaterialView; what it shows is decided there.
 */
package com.privetix.jallevo.modules.material;

import android.view.View;

/**
 * Shows the uploads.
 */
class UploadClickListener implements View.OnClickListener {
    private final MaterialActivity activity;

    UploadClickListener(MaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMaterialView();
    }
}
