package com.privetix.jallevo.modules.loginer;

import android.view.View;
import android.widget.LinearLayout;

/**
 * "Find my account" in the forgotten-password help: shows how to get the password back.
 */
class FindAccountListener implements View.OnClickListener {
    private final LinearLayout tips;

    FindAccountListener(LoginerActivity activity, LinearLayout tips) {
        this.tips = tips;
    }

    @Override
    public void onClick(View v) {
        tips.setVisibility(View.VISIBLE);
    }
}
