package com.privetix.jallevo.modules.material;

import android.view.View;

/**
 * Back in the title bar: as the Back key.
 */
class TitlebarBackListener implements View.OnClickListener {
    private final MaterialActivity activity;

    TitlebarBackListener(MaterialActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoading();
    }
}
